/*
 * Turns an uncaught coroutine failure into a side effect on target, with handlerType, fixed at
 * construction, choosing the branch. Possible effects are logging and posting follow-up work,
 * stopping or finishing monitors, marking load tasks failed, updating view-model state, or passing
 * a PipelineException to a result callback. As a keyed context element, it is added to a coroutine
 * context to take effect. Types outside 0–11 do nothing.
 */
package app.ui

import Y.ARunnableS80S0200000_14
import com.ss.android.ugc.aweme.im.activestatus.impl.analytics.performance.ActivityStatusAccuracyImpl
import com.ss.android.ugc.aweme.im.sharepanel.impl.editshare.vm.ContactSelectVM
import com.ss.android.ugc.aweme.internalshare.impl.viewmodel.SharePanelViewModel
import com.ss.android.ugc.aweme.msg.qrcode.QRGroupCreationMessageVM
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

// 按 handlerType 分派的协程异常处理器，target 为各分支所操作的对象。
class CoroutineErrorHandler5(
    key: ContextKey2<*>,
    @JvmField var target: Any?,
    @JvmField val handlerType: Int,
) : AbstractKeyedElement(key), CoroutineExceptionHandler {

    /**
     * e is the uncaught exception, and no branch reads context.
     */
    override fun handleException(context: CoroutineContext, e: Throwable) {
        when (handlerType) {
            0 -> {
                IMLogger.error(
                    "SharePanelViewModel",
                    "onLoadSuccess failed ${((target as com.ss.android.ugc.aweme.internalshare.impl.viewmodel.SharePanelViewModel).sessionKey)} :",
                    e,
                )
                // The follow-up is handed to MainThreadExecutor2.post rather than run on the
                // failing coroutine's thread.
                ARunnableS80S0200000_14((target as SharePanelViewModel), e, 1).also(MainThreadExecutor2::post)
            }
            1 -> (target as ActivityStatusAccuracyImpl).accuracyMonitor.finish()
            // Branches 9 and 10 wrap e under the step name, preloadResource or downloadResource,
            // so the callback can tell which step failed. A null callback is skipped.
            10 -> (target as ResultCallback4?)?.onError(PipelineException("preloadResource", e))
            11 -> (target as ActivityStatusView).statusMonitor.stop()
            // The exception is reported before it is logged, and the log text includes target's
            // string form.
            2 -> { ErrorReporter19.report(e); logError("ChatListMultiThreadActor,pageKey=" + target as ChatPageContext, e) }
            3 -> (target as ContactSelectVM).let { vm ->
                StringBuilder("coroutine exception: ").append(e).toString()
                vm.sendManager.reset()
            }
            // Only loadState changes; copy keeps every other field.
            4 -> (target as QRGroupCreationMessageVM).setState { copy(loadState = QRGroupLoadState.LOAD_FAIL) }
            5 -> (target as UserGroupLiveViewModel).let { viewModel: UserGroupLiveViewModel -> viewModel.config.tag }
            6 -> (target as ChatContext).let { context: ChatContext -> context.tag }
            // Branches 7 and 8 behave the same.
            7 -> (target as ActivityStatusHolder2).loadTask.markFailed()
            8 -> (target as ActivityStatusHolder2).loadTask.markFailed()
            9 -> (target as ResultCallback4?)?.onError(PipelineException("downloadResource", e))
        }
    }
}
