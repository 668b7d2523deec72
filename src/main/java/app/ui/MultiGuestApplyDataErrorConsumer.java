/*
 * Provides one shared error consumer that logs the failure message of the apply data check, inside
 * a trace span.
 */
package app.ui;

public final class MultiGuestApplyDataErrorConsumer<T>
implements ValueConsumer {
    public static final MultiGuestApplyDataErrorConsumer INSTANCE = new MultiGuestApplyDataErrorConsumer<>();

    @Override
    public final void accept(Object object) {
        TraceLogger.begin("MultiGuestGuestShareRevenueViewModel@6205.checkAndUpdateApplyData$3");
        Throwable throwable = (Throwable)object;
        // A throwable with no message logs the text "checkAndUpdateApplyData failed:null", because
        // string concatenation turns null into "null".
        AppearLogger.log("checkAndUpdateApplyData failed:" + throwable.getMessage());
        TraceLogger.end("MultiGuestGuestShareRevenueViewModel@6205.checkAndUpdateApplyData$3");
    }
}
