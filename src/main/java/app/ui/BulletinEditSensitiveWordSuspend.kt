/*
 * After a one-second suspending delay, checks whether the edited text contains any non-blank entry
 * of parentScopes, ignoring case, and turns the game-play ability on or off to match. The ability
 * is resolved from this assem's scope. When it is absent, nothing is toggled, but the trace
 * section is still opened and closed around the work.
 */
package app.ui

import android.text.Editable
import com.ss.android.ugc.aweme.inbox.bulletin.assem.BulletinEditAssem
import com.ss.android.ugc.aweme.inbox.bulletin.editvscope.BulletinEditEventGamePlayAbility
import java.util.Locale

private suspend fun BulletinEditAssem.checkSensitiveWords(name: Editable?) {
    TraceLogger.beginSection("BulletinEditAssem@b1d1.onViewCreated\$1\$1\$afterTextChanged\$1")
    DelayHelper.delay(1000L)
    val gamePlayService = AbilityResolver.getAbility(AbilityResolver.getScope(this), BulletinEditEventGamePlayAbility::class.java, null)
    if (gamePlayService != null) {
        val text = name?.toString()
        val keywords: List<String?>? = this.parentScopes
        // True when the lower-cased text contains any non-blank keyword
        var containsKeyword = false
        // A null or empty text, or a null or empty keyword list, leaves the flag false, so the
        // ability is disabled rather than left unchanged.
        if (text != null && text.isNotEmpty() && keywords != null && keywords.isNotEmpty()) {
            val lowerText = text.lowercase(Locale.ROOT)
            containsKeyword = keywords.any { keyword ->
                keyword != null && !keyword.isBlank() && lowerText.contains(keyword.lowercase(Locale.ROOT), false)
            }
        }
        gamePlayService.setGamePlayEnabled(containsKeyword)
    }
    TraceLogger.endSection("BulletinEditAssem@b1d1.onViewCreated\$1\$1\$afterTextChanged\$1")
}
