/*
 * Hides the receiving PoiVideoAnchorView on the main thread when a cache callback gives true with
 * MotaState.Mutation for its aweme id, and only while the view is a Lynx anchor.
 */
package app.ui

import android.view.View

class PoiCardCacheSubscriber(receiver: Any) :
    FunSubscriber, FunctionReferenceBase(
        3,
        receiver,
        PoiVideoAnchorView::class.java,
        "motaCacheSubscriber",
        "motaCacheSubscriber(Ljava/lang/String;Ljava/lang/Object;Lcom/bytedance/mota/storage/motacache/StorageOperation;)V",
        0
    ) {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val poiCardView = receiver as PoiVideoAnchorView
        if (poiCardView.isLynxAnchor() && p2 != null) {
            // A non-Boolean value ends the call with no change.
            if (p2 !is Boolean) return
            if (p2 && p3 === MotaState.Mutation && poiCardView.musicContext?.aweme?.getAid() == p1) {
                MainThreadHelper.runOnMain {
                    poiCardView.setVisibility(View.GONE)
                }
            }
        }
    }
}
