/*
 * Fills an EventParams map for a payment-method page result event. The two fixed keys, the success
 * flag and the three durations are always written. Each of the seven string fields is written only
 * when it is non-null, so an absent value leaves its key out instead of storing null.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PaymentResultEventBuilder extends LambdaBase implements Function1 {
    public final long $apiDuration;
    public final String $checkoutMethod;
    public final long $duration;
    public final String $entranceForm;
    public final String $entranceInfo;
    public final String $errorCode;
    public final String $failReason;
    public final String $orderId;
    public final String $sourcePageType;
    public final boolean $success;

    /**
     * Parameter order differs from field order: j is apiDuration, j2 is duration, str is
     * checkoutMethod, str2 is errorCode and str3 is failReason. str4 to str7 are entrance info,
     * entrance form, source page type and order id, and z is success.
     */
    public PaymentResultEventBuilder(long j, long j2, String str, String str2, String str3, String str4, String str5, String str6, String str7, boolean z) {
        super(1);
        this.$checkoutMethod = str;
        this.$success = z;
        this.$errorCode = str2;
        this.$failReason = str3;
        this.$apiDuration = j;
        this.$duration = j2;
        this.$entranceInfo = str4;
        this.$entranceForm = str5;
        this.$sourcePageType = str6;
        this.$orderId = str7;
    }

    @Override
    public final Object invoke(Object obj) {
        EventParams eventParams = (EventParams) obj;
        eventParams.put("EVENT_ORIGIN_FEATURE", "TEMAI");
        eventParams.put("page_name", "payment_method");
        // The checkout method is reported under the previous_page key.
        if (this.$checkoutMethod != null) {
            eventParams.put("previous_page", this.$checkoutMethod);
        }
        // Stored as 1 or 0 rather than as a boolean.
        eventParams.put("is_success", this.$success ? 1 : 0);
        if (this.$errorCode != null) {
            eventParams.put("error_code", this.$errorCode);
        }
        if (this.$failReason != null) {
            eventParams.put("fail_reason", this.$failReason);
        }
        eventParams.put("api_duration", this.$apiDuration);
        eventParams.put("duration", this.$duration);
        // The sum of both durations; for example 120 plus 80 gives 200.
        eventParams.put("total_duration", this.$apiDuration + this.$duration);
        if (this.$entranceInfo != null) {
            eventParams.put("entrance_info", this.$entranceInfo);
        }
        if (this.$entranceForm != null) {
            eventParams.put("entrance_form", this.$entranceForm);
        }
        if (this.$sourcePageType != null) {
            eventParams.put("source_page_type", this.$sourcePageType);
        }
        if (this.$orderId != null) {
            eventParams.put("order_id", this.$orderId);
        }
        return Unit.INSTANCE;
    }
}
