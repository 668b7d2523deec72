/*
 * When its kit view renders, registers the review bridge events through PoiReviewEventHandler's
 * singleton.
 */
package app.ui;

public final class ReviewsPageLifecycle extends KitLinkedNode {
    @Override
    public final void onRender(KitView view) {
        PoiReviewEventHandler.INSTANCE.registerBridgeEvents();
    }
}
