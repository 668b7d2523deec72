/*
 * Image-load callback for SubscriptionIconItem that records load metrics in the item's
 * ShortTouchReport: elapsed milliseconds on success and a failure flag on error. The timer starts
 * at construction and restarts at each onLoadStart.
 */
package app.ui;

import android.graphics.drawable.Animatable;

public final class BigCardImageListener implements ImageLoadListener {
    public final SubscriptionIconItem item;
    /**
     * Wall-clock start of the current load; elapsed time is measured from here.
     */
    public long startTimeMillis;

    public BigCardImageListener(SubscriptionIconItem subscriptionIconItem) {
        this.item = subscriptionIconItem;
        this.startTimeMillis = System.currentTimeMillis();
    }

    @Override
    public void onImageSet(Animatable animatable) {
    }

    @Override
    public void onLoadStart() {
        this.startTimeMillis = System.currentTimeMillis();
    }

    @Override
    public final void onLoadSuccess(int i, int i2, String str) {
        SubscriptionIconItem subscriptionIconItem = this.item;
        // Throws NullPointerException if the item is null, before its report key is built.
        subscriptionIconItem.getClass();
        // If no report exists for this key, nothing is recorded. Example: a start at 1000 and
        // success at 1350 store a loadTime of 350.
        ShortTouchReport shortTouchReport = ShortTouchReporter.getReport(ReportKeyFactory.createKey(subscriptionIconItem));
        if (shortTouchReport != null) {
            shortTouchReport.loadTime = System.currentTimeMillis() - this.startTimeMillis;
        }
    }

    @Override
    public final void onLoadFailed(String str, Exception exc) {
        SubscriptionIconItem subscriptionIconItem = this.item;
        subscriptionIconItem.getClass();
        ShortTouchReport shortTouchReport = ShortTouchReporter.getReport(ReportKeyFactory.createKey(subscriptionIconItem));
        if (shortTouchReport != null) {
            shortTouchReport.loadFailed = 1;
        }
    }
}
