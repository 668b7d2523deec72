package app.ui;

public final class SmsConsentErrorConsumer2<T> implements Consumer2 {

    public static final SmsConsentErrorConsumer2 INSTANCE = new SmsConsentErrorConsumer2();

    @Override
    public void accept(Object throwable) {
        TraceSection.begin("SubPageWithSchemaPushCellKt@21f.SubPageWithSchemaPushCell$5$1");
        // throwable must be a Throwable; anything else fails the cast. The only visible effect is
        // the trace section.
        String message = "SmsConsentApi.doUpdateSmsConsentStatus(1) error, error msg: " + (
                (Throwable) throwable).getMessage();
        TraceSection.end("SubPageWithSchemaPushCellKt@21f.SubPageWithSchemaPushCell$5$1");
    }
}
