/*
 * Bridge handler that clears BitmapUploadTask siblings of the bridge's view. When hideLoading is
 * true it removes each such task entirely; otherwise it only drops the task's image view. It
 * always replies success with an empty result, even when there is no context or view.
 */
package app.ui

import android.view.ViewGroup
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker

class HideLoadingMethod2 : HideWebViewSnapshotMethod() {
    override fun handle(params: XBaseParamModel, callback: CompletionBlock, bridgeContext: BridgeContext2) {
        val coloringParams = params as HideWebViewSnapshotParams
        val ctx = this.IBridgeSdkContext
        if (ctx != null) {
            val contextView = ctx.view
            if (contextView != null) {
                val parent = contextView.parent as ViewGroup
                for (i in 0 until parent.childCount) {
                    val child = parent.getChildAt(i)
                    if (child is BitmapUploadTask) {
                        // A null hideLoading is handled like false, so the task stays and only its
                        // image is removed.
                        if (coloringParams.hideLoading == true) {
                            child.removeFromParent(parent)
                        } else {
                            val view = child.imageView
                            if (view != null) {
                                // Records the removal before removeView, then clears imageView so
                                // the task no longer holds a reference to the image view.
                                RemoveViewCausedNPEChecker.recordViewRemovedPoint(child, view)
                                child.removeView(view)
                            }
                            child.imageView = null
                        }
                    }
                }
            }
        }
        val result = ModelFactory.createModel(HideWebViewSnapshotResult::class.java, null) as XBaseResultModel
        callback.onSuccess(result, "")
    }
}
