/*
 * Load listener for a MixSparkCard's kit view. It forwards page start, render and load-error
 * callbacks to the card, updating its readiness flags and pending work.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.framework.card.lynx.MixSparkCard;

public final class MixSparkLynxCallback extends KitLinkedNode {
    public final MixSparkCard card;

    public MixSparkLynxCallback(MixSparkCard mixSparkCard) {
        this.card = mixSparkCard;
    }

    @Override
    public final void onLoadErrorInfo(KitView kitView, String str, LoadError loadError) {
        // On error, the card reports code 1201 with a code:message string, enters its failed state
        // and notifies the host event center under the card's type.
        this.card.sparkReady = true;
        MixSparkCard mixSparkCard = this.card;
        mixSparkCard.reportError(1201, StringBuilderOpt.release(StringBuilderOpt.obtain().append(loadError.code).append(':').append(loadError.message)));
        this.card.onLoadingFailed();
        this.card.host.getEventCenter().sendEvent(this.card.cardType.getValue(), "on_lynx_card_load_failed");
    }

    @Override
    public final void onPageStart(KitView kitView, String str) {
        this.card.onLoadingStarted();
    }

    @Override
    public final void onRender(KitView kitView) {
        // A render marks data for a push and clears sparkReady. Any queued task is detached from
        // the card before being posted, so it is posted once.
        this.card.pendingDataPush = true;
        this.card.sparkReady = false;
        PendingCardTask pendingTask = this.card.pendingTask;
        if (pendingTask != null) {
            this.card.pendingTask = null;
            AppThreadUtils.post(new UnitBlockInvoker(pendingTask));
        }
    }
}
