/*
 * Stateless shared consumer that logs a warning with the throwable's message when fetching
 * still-in-line data fails, bracketed by a trace section.
 */
package app.ui;

public final class MultiGuestStillInLineErrorHandler<T> implements Consumer2 {
    public static final MultiGuestStillInLineErrorHandler INSTANCE = new MultiGuestStillInLineErrorHandler();

    @Override
    public final void accept(Object t) {
        TraceSection.begin("MultiGuestUserInfoFragment@21f9.fetchStillInLineData$1$3");
        // The incoming value is cast without a check, so it must be a Throwable.
        Throwable throwable = (Throwable) t;
        Logger20.warn("MultiGuestUserInfoFragment", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("fetchStillInLineData fail: ").append(throwable.getMessage())));
        TraceSection.end("MultiGuestUserInfoFragment@21f9.fetchStillInLineData$1$3");
    }
}
