/*
 * Lifecycle node that updates card instance counts when a container is destroyed and passes render
 * and page-visible events to banner analytics.
 */
package app.ui;

public final class CardLifecycleListener extends KitNodeBase {

    public CardLifecycleListener() {
        super(0);
    }

    @Override
    public void onDestroy() {
        CardInstanceCounter.updateCounts();
    }

    @Override
    public void onRender(KitView kitView) {
        BannerAnalytics.reportLoadFinish(kitView);
    }

    @Override
    public void onPageVisible(KitView kitView) {
        BannerAnalytics.reportPageVisible(kitView);
    }
}
