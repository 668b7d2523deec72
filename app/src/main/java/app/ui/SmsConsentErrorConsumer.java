/*
 * Error callback that logs "getNeedShowSmsConsentAsync() - error: " followed by the received
 * object, within begin and end trace marks.
 */
package app.ui;

public final class SmsConsentErrorConsumer<T> implements Consumer2 {
    public static final SmsConsentErrorConsumer INSTANCE = new SmsConsentErrorConsumer<>();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("SmsSettingServiceImpl@4945.getNeedShowSmsConsentAsync$1$2");
        int i = OptimizerHelper.blackDenseRegionValue;
        // append(Object) writes the object's toString result, or "null" when the argument is null.
        StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("getNeedShowSmsConsentAsync() - error: ").append(obj));
        TraceLogger.end("SmsSettingServiceImpl@4945.getNeedShowSmsConsentAsync$1$2");
    }
}
