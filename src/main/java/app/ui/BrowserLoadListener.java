/*
 * Load callback for BrowserShortTouchItem that records the outcome in the item's ShortTouchReport.
 * On error it sets a failure flag, and on success it stores the time elapsed since the card's own
 * start time.
 */
package app.ui;

public final class BrowserLoadListener implements CardLoadCallback {
    public final BaseCardView card;
    public final BrowserShortTouchItem item;

    public BrowserLoadListener(BrowserShortTouchItem browserShortTouchItem, BaseCardView baseCardView) {
        this.item = browserShortTouchItem;
        this.card = baseCardView;
        System.currentTimeMillis();
    }

    @Override
    public final void onLoadFailed(String str) {
        BrowserShortTouchItem browserShortTouchItem = this.item;
        // Throws NullPointerException if the item is null, before its report key is built.
        browserShortTouchItem.getClass();
        ShortTouchReport shortTouchReport = ShortTouchReporter.getReport(ReportKeyFactory.createKey(browserShortTouchItem));
        if (shortTouchReport != null) {
            shortTouchReport.loadFailed = 1;
        }
    }

    @Override
    public final void onLoadStart() {
        System.currentTimeMillis();
    }

    @Override
    public final void onLoadSuccess() {
        BrowserShortTouchItem browserShortTouchItem = this.item;
        browserShortTouchItem.getClass();
        ShortTouchReport shortTouchReport = ShortTouchReporter.getReport(ReportKeyFactory.createKey(browserShortTouchItem));
        if (shortTouchReport != null) {
            // Elapsed time comes from card.getStartTime(), not from a timer kept here, so
            // onLoadStart stores nothing. Example: a start time of 5000 and success at 5600 yield
            // a loadTime of 600.
            shortTouchReport.loadTime = System.currentTimeMillis() - this.card.getStartTime();
        }
    }
}
