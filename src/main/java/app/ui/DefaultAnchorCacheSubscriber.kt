/*
 * Hides the receiving PoiAnchorView2 when a cache callback reports a true value with
 * MotaState.Mutation for the aweme id the view shows, posting the hide to the main thread.
 */
package app.ui

import android.view.View

class DefaultAnchorCacheSubscriber(receiver: Any) :
    FunSubscriber, FunctionReferenceBase(
        3,
        receiver,
        PoiAnchorView2::class.java,
        "motaCacheSubscriber",
        "motaCacheSubscriber(Ljava/lang/String;Ljava/lang/Object;Lcom/bytedance/mota/storage/motacache/StorageOperation;)V",
        0
    ) {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Unit {
        val poiAnchorView = receiver as PoiAnchorView2
        // A null or non-Boolean value leaves the view as it is.
        if (p2 != null) {
            if (p2 !is Boolean) return
            if (p2 && p3 === MotaState.Mutation && poiAnchorView.musicContext?.aweme?.getAid() == p1) {
                MainThreadHelper.runOnMain {
                    poiAnchorView.setVisibility(View.GONE)
                }
            }
        }
        return
    }
}
