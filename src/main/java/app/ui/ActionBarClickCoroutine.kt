/*
 * Handles an action-bar click. It looks up whether social features are enabled for an id taken
 * from the list. It then runs one of three main-thread follow-ups: one for a lookup result, one
 * for a missing id, and one for a thrown exception.
 */
package app.ui

import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun actionBarClickCoroutine(
    list: List<String>,
    scope: LifecycleCoroutineScope,
    context: Context,
    enabled: Boolean,
    sourceId: String,
    sourceType: String,
    sourceExtra: String,
) {
    TraceSection.begin("AITheaterSocialServiceImpl@1024.onClickAITheaterActionBar\$1")
    try {
        // Only the last element counts, so an empty list or a non-numeric value such as "abc"
        // yields null.
        val id = list.lastOrNull()?.toLongOrNull()
        if (id != null) {
            val (enable, reason) = IMServiceProvider.getService()
                .getSocialEnabled(id, "ai_theater_social_enable")
            withContext(Dispatchers.Main) {
                ActionBarInviteSuspend(enable, list, scope, context, enabled, sourceId, sourceType, reason, sourceExtra)
            }
        } else {
            withContext(Dispatchers.Main) { AITheaterActionBarCoroutine(context) }
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) { AITheaterActionBarSecondCoroutine(context) }
    }
    TraceSection.end("AITheaterSocialServiceImpl@1024.onClickAITheaterActionBar\$1")
}
