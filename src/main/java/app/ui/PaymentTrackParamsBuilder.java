/*
 * A one-argument function that fills an EventBuilder12 with payment tracking parameters. It writes
 * the creative, log and order ids captured at construction, converts the flag and the two ints to
 * longs, and adds fixed values for the source, platform, success, status and error fields. The
 * order id is written twice, under ORDER_ID and ORDER_REF.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PaymentTrackParamsBuilder extends LambdaBase implements Function1 {
    public final String creativeId;
    public final String logId;
    public final String orderId;
    public final boolean enabled;
    public final int position;
    public final int count;
    /**
     * May be null; page source then defaults to 1.
     */
    public final AdWebModel adWebModel;

    public PaymentTrackParamsBuilder(String creativeId, String logId, String orderId, boolean enabled,
                                     int position, int count, AdWebModel adWebModel) {
        super(1);
        this.creativeId = creativeId;
        this.logId = logId;
        this.orderId = orderId;
        this.enabled = enabled;
        this.position = position;
        this.count = count;
        this.adWebModel = adWebModel;
    }

    @Override
    public final Object invoke(Object builder) {
        EventBuilder12 eventBuilder = (EventBuilder12) builder;
        eventBuilder.withParam(PaymentTrackKeys.CREATIVE_ID, this.creativeId);
        eventBuilder.withParam(PaymentTrackKeys.LOG_ID, this.logId);
        eventBuilder.withParam(PaymentTrackKeys.ORDER_ID, this.orderId);
        // Boxed once and reused for both the error code and the error message entries.
        Long zero = 0L;
        // true is sent as 1 and false as 0; for example, enabled=true gives ENABLED=1.
        eventBuilder.withParam(PaymentTrackKeys.ENABLED, this.enabled ? 1L : 0L);
        eventBuilder.withParam(PaymentTrackKeys.POSITION, (long) this.position);
        eventBuilder.withParam(PaymentTrackKeys.COUNT, (long) this.count);
        eventBuilder.withParam(PaymentTrackKeys.ORDER_REF, this.orderId);
        eventBuilder.withParam(PaymentTrackKeys.SUCCESS, 1L);
        eventBuilder.withParam(PaymentTrackKeys.SOURCE, "iab");
        eventBuilder.withParam(PaymentTrackKeys.PLATFORM, "h5");
        AdWebModel model = this.adWebModel;
        // For a null model the page source is 1; otherwise getPageSource() is widened to long.
        eventBuilder.withParam(PaymentTrackKeys.PAGE_SOURCE, (long) (model != null ? model.getPageSource() : 1));
        eventBuilder.withParam(PaymentTrackKeys.ERROR_CODE, zero);
        // Status is a fixed -1, whatever the fields hold.
        eventBuilder.withParam(PaymentTrackKeys.STATUS, -1L);
        eventBuilder.withParam(PaymentTrackKeys.ERROR_MSG, zero);
        return Unit.INSTANCE;
    }
}
