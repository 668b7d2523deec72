/*
 * Stateless shared error consumer: accept casts its argument to Throwable and logs it with
 * Logger26.error under the EditImageForSubMethod tag, between same-label TraceLogger begin and end
 * calls.
 */
package app.ui;

public final class EditImageErrorLogger<T> implements Consumer2 {
    public static final EditImageErrorLogger ERROR_LOGGER = new EditImageErrorLogger();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("EditImageForSubMethod@d1f7.startCropFragment$3");
        Logger26.error("EditImageForSubMethod", (Throwable) obj);
        TraceLogger.end("EditImageForSubMethod@d1f7.startCropFragment$3");
    }
}
