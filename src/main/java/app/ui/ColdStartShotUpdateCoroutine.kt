/*
 * After an optional 30-second wait, marks the cold-start first-screen shot as done and may reload
 * the feed icon, but only if the owner is not destroyed, the container is still attached and the
 * bound video matches the requested id.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.feed.assem.tikbot.TakoAssem
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun CoroutineScope.coldStartShotUpdate(
    assem: TakoAssem,
    clarityId: String?,
    lifecycleOwner: LifecycleOwner
) {
    TraceSection.begin("TakoAssem@6e4b.scheduleColdStartFirstScreenShotUpdate\$1")
    // The wait happens only while the gate is open; otherwise the checks run at once.
    if (ColdStartGate.isOpen()) {
        delay(30000)
    }
    val currentState = lifecycleOwner.lifecycle.currentState
    val isDestroyed = currentState == Lifecycle.State.DESTROYED
    if (!isDestroyed && assem.containerView().isAttachedToWindow) {
        // The bound item's data is cast to VideoItemParams, and its aweme id is compared below.
        val params = assem.boundItem?.data as VideoItemParams
        val currentAid = params.aweme?.aid
        // A null or empty clarityId matches any video; otherwise it must equal the current aid.
        if (clarityId.isNullOrEmpty() || clarityId == currentAid) {
            val isIconPlay = IconPlayFlag.isEnabled()
            TakoAssem.coldStartShotDone = true
            if (isIconPlay) {
                assem.loadFeedIcon(true)
            }
        }
    }
    TraceSection.end("TakoAssem@6e4b.scheduleColdStartFirstScreenShotUpdate\$1")
}
