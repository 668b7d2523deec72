package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class ExplanationCardShowAfterAnim {

    // Posts the pop card event again after every interval for as long as the scope is active.
    suspend fun showAfterAnim(scope: CoroutineScope, widget: ECExplanationWatcherCardWidgetNativeImpl) {
        while (scope.isActive) {
            // Seconds become milliseconds, so a delaySeconds of 3 waits 3000 ms before each post.
            delay((widget.delaySeconds.value.toInt() * 1000).toLong())
            EventPoster.post(ECPopCardChangeEvent(2, true))
        }
    }
}
