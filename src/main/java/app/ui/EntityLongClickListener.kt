/*
 * Handles a long press on an entity by opening an AI-message action sheet, then reporting that the
 * panel was shown. The sheet gets one entity action only when the fragment has a message, and that
 * action routes back through CardActionHandler with the entity's content and highlight flag. The
 * report is sent only when the fragment has an ability host and that host yields a non-null signal
 * state.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.tako.ccl.model.api.EntityIntro
import com.ss.android.ugc.aweme.tako.otherpage.entitysug.TakoEntityInfoSheetFragment
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility

internal class EntityLongClickListener(
    val host: MarkdownHolder,
    val fragment: TakoEntityInfoSheetFragment,
    val intro: EntityIntro
) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        // When the fragment has no ability host, a scope is looked up from the host instead.
        val scope =
            this.fragment.abilityHost ?: FragmentAbilityHost.findScope(this.host, null)
        val msg = this.fragment.message
        val scope2 = this.fragment.abilityHost ?: FragmentAbilityHost.findScope(this.host, null)
        // The content and highlight flag are captured at press time, so the deferred action uses
        // these values rather than rereading the fragment later.
        val content = "${this.intro.content}"
        val highlighted = this.fragment.isHighlighted
        CardActionHandler.handleAiMessageClick(
            this.host,
            scope,
            msg,
            if (msg == null) emptyList() else arrayListOf(
                CardActionHandler.buildAction {
                    CardActionHandler.onEntityActionClick(
                        this.host,
                        scope2,
                        msg,
                        content,
                        highlighted
                    )
                }
            ),
            this.fragment.heightRatio,
            this.fragment.cornerRadius,
            true
        )
        // Unlike the sheet, reporting uses only the fragment's own ability host and has no
        // fallback lookup.
        val scopeInner = this.fragment.abilityHost
        if (scopeInner != null) {
            val contextAbility =
                AbilityResolver.getAbility(scopeInner, ITakoContextAbility::class.java, null)
            val state = contextAbility?.getSignalState()?.value
            if (state != null) {
                EventReporter.reportPanelReportShow(
                    state.enterFrom, state.enterMethod, state.processId,
                    this.fragment.messageId,
                    if (this.fragment.isHighlighted) "highlighted_word" else "segmented_word",
                    "${this.intro.content}"
                )
            }
        }
        // Returning true marks the long press as consumed.
        return true
    }
}
