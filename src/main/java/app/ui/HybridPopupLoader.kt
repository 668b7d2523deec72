/*
 * Handles hybrid kit load callbacks for a popup. A load error is reported as a failure and ends
 * the task through its dispatcher. A started load is reported as a success and, in one case,
 * reveals the container. A loaded full-screen kit view receives a PageFinder for the page owner.
 * For full-screen tasks the reveal waits for the page to be visible by parking a continuation on
 * task.pendingRequest, which is resumed from outside this class.
 */
package app.ui

import android.view.View
import android.widget.FrameLayout
import com.bytedance.android.btm.api.model.PageFinder
import com.ss.android.ugc.aweme.app.services.InterceptHomeBackPressService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

internal class HybridPopupLoader(
    val task: MixMallPopupView,
    val callback: (Boolean, Pair<Int?, String>?, MutableMap<String, Any?>?) -> Unit,
    val timeout: Long,
    val onStart: () -> Unit,
    val container: FrameLayout,
    val onSuccess: () -> Unit,
    val onFailure: () -> Unit,
) : HybridLoadCallback() {
    override fun onLoadError(status: Int?, message: String?) {
        callback.invoke(
            false,
            status to "lynx error",
            if(message != null) {
                mutableMapOf("lynx_error_info" to message)
            } else {
                null
            }
        )
        task.dispatcher.dismissTask(task, false, PopupDismissReason.LOAD_FAILED)
    }

    override fun onLoading() {
        callback.invoke(true, null, null)
        // The reveal runs only when timeout is zero or negative, or when a pending job exists;
        // with a positive timeout and no job, onLoading reports success and does nothing else.
        if (timeout <= 0L || task.pendingJob != null) {
            // Any pending job is cancelled and dropped before the reveal.
            task.pendingJob?.cancel(null)
            task.pendingJob = null
            CoroutineScope(Dispatchers.Main.immediate).launch {
                if (task.state.isFullScreen()) {
                    if(!task.context.pageState.isPageVisible()) {
                        onStart()
                        // Suspends until the page becomes visible and the request is resumed.
                        suspendCancellableCoroutine<Unit> { continuation ->
                            task.pendingRequest = continuation
                        }
                        task.pendingRequest = null
                    }
                    ServiceManager.get()
                        .getService(InterceptHomeBackPressService::class.java)
                        .register(task)
                }
                ViewUtils.setVisibility(View.VISIBLE, container)
                onSuccess()
                onFailure()
            }
        }
    }

    override fun onLoadSuccess(kitView: KitView) {
        // Non-full-screen tasks get no PageFinder.
        if (task.state.isFullScreen()) {
            // Debug builds let failures surface instead of reporting them.
            if(!AppContextHolder.isDebug()) {
                try {
                    task.pageFinder = PageFinder.via(task.context.pageOwner)
                    // If the kit view has no ModuleRegistry dependency, the finder is only kept on
                    // the task.
                    kitView.hybridContext.getDependency(ModuleRegistry::class.java)
                        ?.put(PageFinder::class.java, task.pageFinder)
                    Result.success(Unit)
                } catch (e: Throwable) {
                    if(e is CancellationException) {
                        throw e
                    }
                    ErrorReporter.report(e)
                    Result.failure<Unit>(e)
                }
            } else {
                task.pageFinder = PageFinder.via(task.context.pageOwner)
                kitView.hybridContext.getDependency(ModuleRegistry::class.java)
                    ?.put(PageFinder::class.java, task.pageFinder)
                Result.success(Unit)
            }
        }
    }
}
