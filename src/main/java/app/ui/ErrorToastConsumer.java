/*
 * Shared stateless consumer that casts each incoming value to Throwable and hands it to
 * ErrorLogger.logError, inside a begin/end trace section.
 */
package app.ui;

public final class ErrorToastConsumer<T> implements ValueConsumer {
    public static final ErrorToastConsumer INSTANCE = new ErrorToastConsumer();

    public ErrorToastConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("ProfileAigcIntroFragmentV2@931b.showMaxToast$1$2");
        Throwable th = (Throwable) obj;
        int logLevel = LogConfig.level;
        ErrorLogger.logError(th);
        TraceLogger.end("ProfileAigcIntroFragmentV2@931b.showMaxToast$1$2");
    }
}
