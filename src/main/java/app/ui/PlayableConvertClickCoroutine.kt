/*
 * Coroutine body for a playable-convert click that marks the holder's current feed item as
 * disliked through the profile service, inside a trace begin/end pair.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.profile.IProfileService
import kotlinx.coroutines.CoroutineScope

class PlayableConvertClickCoroutine(val holder: StateComponentHolder<*, *>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("AnolePlayableConvertComponentExtKt@6ce4.initClickListener\$1\$1")
        // A payload that is not an Aweme skips the dislike call, and the safe call skips it when
        // no profile service is returned.
        val aweme = holder.`stateHolder`.payload as? Aweme
        if (aweme != null) {
            `pluggableSpi`(IProfileService::class.java)?.`disLikeAweme`(aweme, 0, "", 0, 0)
        }
        TraceLogger.end("AnolePlayableConvertComponentExtKt@6ce4.initClickListener\$1\$1")
    }
}
