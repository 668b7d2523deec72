/*
 * Logs the message of a failure raised during the payment risk step, between begin and end trace
 * markers, through one shared stateless instance. accept casts its argument to Throwable, so any
 * other type throws ClassCastException.
 */
package app.ui;

public final class PaymentRiskErrorLogger<T> implements Consumer2 {
    public static final PaymentRiskErrorLogger INSTANCE = new PaymentRiskErrorLogger();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("PaymentPreRiskHelper@c685.paymentRiskContext$3");
        Throwable throwable = (Throwable) obj;
        Logger16 logger = Logger16.LOGGER;
        logger.getClass();
        // getMessage may be null, in which case the log line ends with the word null after the
        // prefix.
        Logger16.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("throwable: ").append(throwable.getMessage())));
        TraceLogger.end("PaymentPreRiskHelper@c685.paymentRiskContext$3");
    }
}
