/*
 * Writes an info line through LinkMicALogger when the create-info response passes ResponseChecker;
 * a failed response produces no log, and the response data is not used further.
 */
package app.ui;

public final class PlaybookCreateInfoConsumer<T> implements ValueConsumer {
    public static final PlaybookCreateInfoConsumer INSTANCE = new PlaybookCreateInfoConsumer();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("PlaybookEditorModel@872e.getCreateInfo$2");
        boolean ok = ResponseChecker.isSuccess((ExtraBaseResponse) obj);
        if (ok) {
            LinkMicALogger.iWithDefaults(12, "Editor_PlaybookEditorModel", "getCreateInfo success", null, null);
        }
        TraceLogger.end("PlaybookEditorModel@872e.getCreateInfo$2");
    }
}
