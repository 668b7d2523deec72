/*
 * Card load callback that retries failed loads and records results in the model's report under
 * loadFailed and loadTime. Each failure is logged with its reason. While retryCount is below
 * model.cardVersion the card reloads model.getCardSource(); once that bound is reached, the model
 * moves to STOP and then DESTROY.
 */
package app.ui;

public final class LynxLoadRetryFallbackListener implements CardLoadCallback {
    public final BaseCardView card;
    public final ShortTouchCardModel model;
    /**
     * Number of reloads issued so far; it is never reset.
     */
    public int retryCount;
    public long startTimeMillis;

    public LynxLoadRetryFallbackListener(ShortTouchCardModel shortTouchCardModel, BaseCardView baseCardView) {
        this.model = shortTouchCardModel;
        this.card = baseCardView;
        this.startTimeMillis = System.currentTimeMillis();
    }

    @Override
    public final void onLoadFailed(String str) {
        Logger.log(this.model.logTag, StringBuilderHelpers.build(StringBuilderHelpers.newBuilder().append("download lynx failed, reason: ").append(str)));
        ShortTouchReport shortTouchReport = ShortTouchReporter.getReport(this.model.getReportKey());
        if (shortTouchReport != null) {
            shortTouchReport.loadFailed = 1;
        }
        int i = this.retryCount;
        ShortTouchCardModel shortTouchCardModel = this.model;
        // Example: a cardVersion of 2 allows two reloads (at retryCount 0 and then 1), so the
        // third failure stops the model. With a cardVersion of 0, the first failure stops it.
        if (i < shortTouchCardModel.cardVersion) {
            this.card.loadCard(shortTouchCardModel.getCardSource());
            this.retryCount++;
            return;
        }
        // STOP is applied before DESTROY.
        shortTouchCardModel.updateState(ShortTouchState.STOP);
        shortTouchCardModel.updateState(ShortTouchState.DESTROY);
    }

    @Override
    public final void onLoadStart() {
        // Restarting the timer here means loadTime covers only the most recently started attempt.
        this.startTimeMillis = System.currentTimeMillis();
    }

    @Override
    public final void onLoadSuccess() {
        this.model.getClass();
        ShortTouchReport shortTouchReport = ShortTouchReporter.getReport(this.model.getReportKey());
        if (shortTouchReport != null) {
            shortTouchReport.loadTime = System.currentTimeMillis() - this.startTimeMillis;
        }
    }
}
