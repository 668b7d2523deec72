/*
 * Marks the component as fetching and resets its idea and title shown flags before it requests
 * inspiration data. Results go to an InspirationDataCollector bound to the component. Failures
 * show an error on the main thread, and the fetching flag is cleared in every path.
 */
package app.ui

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Coroutine body launched by ImageInspirationPanelUIComponent.fetchDataAndShow.
fun fetchDataAndShowCoroutine(
    component: ImageInspirationPanelUIComponent
): suspend CoroutineScope.() -> Unit = {
    TraceHelper.begin("ImageInspirationPanelUIComponent@f986.fetchDataAndShow\$1")
    component.isFetching.set(true)
    component.isIdeaShown = false
    component.isTitleShown = false
    try {
        // The inner try handles the errors, and the outer finally clears the flag afterwards.
        try {
            component.getInspirationRepository().fetchInspirationData(
                false,
                component.entrance,
                InspirationDataCollector(component)
            )
        } catch (e: CancellationException) {
            // Cancellation is only logged, and no failure UI is shown.
            LogUtils.e(InspirationConstants.TAG, "receive fetchInspirationData was cancelled", e)
        } catch (e: Exception) {
            LogUtils.e(InspirationConstants.TAG, "Failed to fetch inspiration data", e)
            // The failure view is updated on the main dispatcher.
            withContext(Dispatchers.Main) {
                component.showFetchFailed()
            }
        }
    } finally {
        // Runs on success, on cancellation and on failure, so isFetching never stays true after
        // this block.
        component.isFetching.set(false)
    }
    TraceHelper.end("ImageInspirationPanelUIComponent@f986.fetchDataAndShow\$1")
}
