/*
 * Error callback for cover loading: casts the incoming object to a Throwable and logs its message
 * under the LoadCoverHelper tag, between begin and end trace markers.
 */
package app.ui;

/**
 * Consumer that handles cover loading errors by logging the exception.
 */
public final class CoverLoadErrorConsumer<T> implements Consumer2 {

    public static final CoverLoadErrorConsumer INSTANCE = new CoverLoadErrorConsumer();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("LoadCoverHelper@7f4f.load$4");
        // Any argument that is not a Throwable fails here with a ClassCastException.
        Throwable throwable = (Throwable) obj;
        ToolsLog.error("LoadCoverHelper",
                StringBuilderUtils.toText(
                        StringBuilderUtils.newBuilder()
                                .append("Cover loading failed: ")
                                .append(throwable.getMessage())));
        TraceLogger.end("LoadCoverHelper@7f4f.load$4");
    }
}
