/*
 * Card load callback that logs each failure, sets lynxFailed in the model's report, and reloads
 * model.getCardSource() while retryCount is below model.cardVersion. When retries run out, the
 * model moves to STOP and then DESTROY. On success it stores, in lynxLoadTime, the time since
 * construction or since the latest onLoadStart.
 */
package app.ui;

public final class LynxLoadRetryListener implements CardLoadCallback {
    public final BaseCardView card;
    public final ShortTouchCardModel model;
    public int retryCount;
    public long startTimeMillis;

    public LynxLoadRetryListener(ShortTouchCardModel shortTouchCardModel, BaseCardView baseCardView) {
        this.model = shortTouchCardModel;
        this.card = baseCardView;
        this.startTimeMillis = System.currentTimeMillis();
    }

    @Override
    public final void onLoadFailed(String str) {
        Logger.log(this.model.logTag, StringBuilderHelpers.build(StringBuilderHelpers.newBuilder().append("download lynx failed, reason: ").append(str)));
        ShortTouchReport shortTouchReport = ShortTouchReporter.getReport(this.model.getReportKey());
        if (shortTouchReport != null) {
            shortTouchReport.lynxFailed = 1;
        }
        int i = this.retryCount;
        ShortTouchCardModel shortTouchCardModel = this.model;
        // Example with a cardVersion of 1: the first failure reloads and sets retryCount to 1, and
        // the second failure fails this check and tears the model down.
        if (i < shortTouchCardModel.cardVersion) {
            this.card.loadCard(shortTouchCardModel.getCardSource());
            this.retryCount++;
            return;
        }
        // Teardown order is STOP, then DESTROY.
        shortTouchCardModel.updateState(ShortTouchState.STOP);
        shortTouchCardModel.updateState(ShortTouchState.DESTROY);
    }

    @Override
    public final void onLoadStart() {
        this.startTimeMillis = System.currentTimeMillis();
    }

    @Override
    public final void onLoadSuccess() {
        this.model.getClass();
        ShortTouchReport shortTouchReport = ShortTouchReporter.getReport(this.model.getReportKey());
        if (shortTouchReport != null) {
            // Example: a timer set at 2000 and success at 2450 store 450. If no report exists for
            // the key, nothing is written.
            shortTouchReport.lynxLoadTime = System.currentTimeMillis() - this.startTimeMillis;
        }
    }
}
