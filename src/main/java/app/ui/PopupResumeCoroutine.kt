/*
 * Opens a popup route for a host fragment and hands the open result to a waiting coroutine. The
 * optional result callback is wrapped in a PopupResultHandler. FragmentPopupCallback is chosen
 * only when the fixBtm config is on and a pending page record exists; otherwise
 * FallbackPopupCallback is used. openRoute's return value resumes the continuation.
 */
package app.ui

import androidx.fragment.app.Fragment
import com.bytedance.router.SmartRouter
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * 宿主页面 onResume 后打开弹窗路由，并把打开结果交给等待中的协程。
 */
suspend fun loadPopupOnResume(
    fragment: Fragment,
    schema: String,
    openAsPopup: Boolean,
    containerId: Int,
    callback: Function2<Boolean, String, Unit>?,
    keepThrough: Boolean,
    cont: CancellableContinuation<Boolean?>,
    listener: OverlayTrackListener?
) {
    TraceLogger.begin("EcUgShopTabPopupManager@ada3.awaitPopupThenLoad\$2\$lifecycleObserver\$1\$onResume\$1")
    val route = SmartRouter.buildFragmentRoute(fragment, schema)
    val context = fragment.context
    val resultHandler: PopupResultHandler? = if (callback != null) {
        PopupResultHandler(fragment, schema, listener, callback)
    } else {
        null
    }
    val navigateOpt: MixNavigationCallback = if (RemoveShopTabOverlayConfig.getConfig().fixBtm && PageRecordManager.getPendingRecord() != null) {
        FragmentPopupCallback(listener, schema, fragment)
    } else {
        FallbackPopupCallback(listener, schema, fragment)
    }
    val opened: Boolean = DeeplinkHandler.openRoute(route, context, schema, true, openAsPopup, -1, containerId, resultHandler, navigateOpt, keepThrough, true)
    // Resumes only a continuation that is still waiting; one that is already cancelled or
    // completed is left alone.
    if (cont.isActive) {
        cont.resume(opened)
    }
    TraceLogger.end("EcUgShopTabPopupManager@ada3.awaitPopupThenLoad\$2\$lifecycleObserver\$1\$onResume\$1")
}
