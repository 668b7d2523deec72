/*
 * Zero-argument Kotlin function that logs the same price-change sheet "not now" event name and
 * fields as PriceSheetNotNowAction. It uses the show entrance, prices, month count and renewal
 * time captured at construction.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PriceSheetNotNowAltAction extends Lambda implements Function0 {
    public final String showEntrance;
    public final String oldPrice;
    public final String newPrice;
    public final int subscribeMonth;
    public final String renewalTime;

    public PriceSheetNotNowAltAction(String showEntrance, String oldPrice, String newPrice, int subscribeMonth, String renewalTime) {
        // Arity 0 matches Function0, so invoke takes no arguments.
        super(0);
        this.showEntrance = showEntrance;
        this.oldPrice = oldPrice;
        this.newPrice = newPrice;
        this.subscribeMonth = subscribeMonth;
        this.renewalTime = renewalTime;
    }

    @Override
    public final Object invoke() {
        EventLogBuilder createEvent = EventFactory.createEvent("livesdk_subscription_change_price_sheet_not_now");
        createEvent.setChannelGlobals();
        createEvent.putValue(this.showEntrance, "show_entrance");
        // Show type and subscribe type are hard-coded rather than passed in.
        createEvent.putValue("notify_and_consent", "show_type");
        createEvent.putValue(this.oldPrice, "old_price");
        createEvent.putValue(this.newPrice, "new_price");
        createEvent.putValue(this.subscribeMonth, "subscribe_month");
        createEvent.putValue("auto_sub", "subscribe_type");
        createEvent.putValue(this.renewalTime, "renewal_time");
        // The event is sent once for each invoke call.
        createEvent.send();
        // Returns Unit; callers use this function only for its effect.
        return Unit.INSTANCE;
    }
}
