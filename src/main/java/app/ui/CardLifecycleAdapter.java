/*
 * Card load callback tied to one card, its holder and its config, all fixed at construction.
 * Success marks the card loaded and rebinds the holder with the config's card monitor. A
 * data-ready signal posts a loaded report to the holder's main handler. An error marks the card
 * unloaded, puts the card's view into the holder's card container and tells each listener of the
 * holder's stats reporter.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.mixmall.container.body.sparklite.ECLynxCardViewOptHolder;

import java.util.Map;

public final class CardLifecycleAdapter extends CardLoadCallback {
    public final MallCard card;
    public final ECLynxCardViewOptHolder holder;
    public final CardConfig config;

    @Override
    public final void onLoadSuccess() {
        this.card.setLoaded(true);
        this.holder.rebind(this.config.cardMonitor);
    }

    @Override
    public final void onDataReady(Map<String, Object> map) {
        final ECLynxCardViewOptHolder holder = this.holder;
        // Item and reporter are read when the runnable runs on the handler, not when it is posted,
        // so a reporter cleared in between means no report is sent.
        ViewUtils.post(holder.mainHandler, new Runnable() {
            @Override
            public final void run() {
                IContainerViewStatsReporter iContainerViewStatsReporter;
                MixMallItem lynxItem = holder.lynxItem;
                if (lynxItem != null && (iContainerViewStatsReporter = holder.statsReporter) != null) {
                    iContainerViewStatsReporter.reportLoaded(lynxItem);
                }
            }
        });
    }

    @Override
    public final void onLoadError(Integer num, String str) {
        this.card.setLoaded(false);
        ViewUtils.addToContainer(this.holder.cardContainer, this.card.getView());
        ECLynxCardViewOptHolder eCLynxCardViewOptHolder = this.holder;
        MixMallItem lynxItem = eCLynxCardViewOptHolder.lynxItem;
        // Listeners hear of the failure only when the holder has an item and a stats reporter.
        if (lynxItem != null && eCLynxCardViewOptHolder.statsReporter != null) {
            for (ViewEventListener viewEventListener : eCLynxCardViewOptHolder.statsReporter.getListeners()) {
                viewEventListener.onLoadFailed(lynxItem, str);
            }
        }
    }

    public CardLifecycleAdapter(MallCard mallCard, ECLynxCardViewOptHolder eCLynxCardViewOptHolder, CardConfig cardConfig) {
        this.card = mallCard;
        this.holder = eCLynxCardViewOptHolder;
        this.config = cardConfig;
    }
}
