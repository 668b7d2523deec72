/*
 * Logs a payment risk response as JSON text from JsonMapUtils6.toJson, between begin and end trace
 * markers, through one shared stateless instance that can be passed wherever a Consumer2 is
 * expected.
 */
package app.ui;

public final class PaymentRiskResponseLogger<T> implements Consumer2 {
    public static final PaymentRiskResponseLogger INSTANCE = new PaymentRiskResponseLogger();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("PaymentPreRiskHelper@c685.paymentRiskContext$2");
        Logger16 logger = Logger16.LOGGER;
        logger.getClass();
        Logger16.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("response: ").append(JsonMapUtils6.toJson(obj))));
        TraceLogger.end("PaymentPreRiskHelper@c685.paymentRiskContext$2");
    }
}
