package app.ui;

/**
 * Logging entry point for the image preview.
 */
public final class PreviewLogHolder {

    public static final PreviewLogger logger = PreviewLogger.INSTANCE;

    /** Log an info message. */
    public static void log(String tag, String message) {
        // Every message goes through the single shared PreviewLogger instance.
        ToolsLog.info(logger, tag, message);
    }
}
