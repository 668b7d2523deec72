/*
 * Reacts to gift status events by moving the panel banner to a newly selected item and logging how
 * long that took in milliseconds under the tag "v2".
 */
package app.ui;

import android.os.SystemClock;

import kotlin.Pair;
import kotlin.Unit;

public final class GiftEventObserver implements LeafConsumer {
    public final GiftPanelTopLeaf2 controller;

    public GiftEventObserver(GiftPanelTopLeaf2 controller) {
        this.controller = controller;
    }

    @Override
    public final void accept(Object arg) {
        GiftStatus status = (GiftStatus) arg;
        if (status instanceof GiftItemOnlyStatus) {
            GiftPanelTopLeaf2 controller = this.controller;
            long startTime = SystemClock.uptimeMillis();
            // The previous item must be saved before currentItem is overwritten with the item from
            // the status. Only GiftItemOnlyStatus events do this; other events are ignored.
            controller.lastItem = controller.currentItem;
            controller.showBanner(
                    controller.currentItem = ((GiftItemOnlyStatus) status).item,
                    BannerOrigin.NORMAL);
            Unit unit = Unit.INSTANCE;
            GiftLogger.logDuration(((Number) new Pair<>(unit, SystemClock.uptimeMillis() - startTime).getSecond())
                    .longValue(), "v2");
        }
    }
}
