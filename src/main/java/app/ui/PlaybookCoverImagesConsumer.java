/*
 * Writes an info line through LinkMicALogger when the cover-image fetch response passes
 * ResponseChecker; an unsuccessful response produces no log, and the response itself is not used
 * further.
 */
package app.ui;

public final class PlaybookCoverImagesConsumer<T> implements ValueConsumer {
    public static final PlaybookCoverImagesConsumer INSTANCE = new PlaybookCoverImagesConsumer();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("PlaybookEditorModel@872e.getCoverImages$1");
        boolean ok = ResponseChecker.isSuccess((ExtraBaseResponse) obj);
        if (ok) {
            LinkMicALogger.iWithDefaults(12, "Editor_PlaybookEditorModel", "getImages success", null, null);
        }
        TraceLogger.end("PlaybookEditorModel@872e.getCoverImages$1");
    }
}
