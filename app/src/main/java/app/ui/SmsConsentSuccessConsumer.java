/*
 * Shared consumer for a successful SMS consent update that ignores its argument.
 */
package app.ui;

public final class SmsConsentSuccessConsumer<T> implements Consumer2 {
    /**
     * 更新consumer
     */
    public static final SmsConsentSuccessConsumer INSTANCE = new SmsConsentSuccessConsumer();

    @Override
    public void accept(Object it) {
        // The only effect is opening and closing this trace section.
        TraceSection.begin("SubPageWithSchemaPushCellKt@21f.SubPageWithSchemaPushCell$4$1");
        TraceSection.end("SubPageWithSchemaPushCellKt@21f.SubPageWithSchemaPushCell$4$1");
    }
}
