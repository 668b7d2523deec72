/*
 * Singleton log tag named ImagePreview, nested under PublishLogTag and used by PreviewLogHolder.
 */
package app.ui;

/**
 * Logger for ImagePreview.
 */
public final class PreviewLogger extends LogTag12 {

    public static final PreviewLogger INSTANCE = new PreviewLogger();

    public PreviewLogger() {
        super("ImagePreview", PublishLogTag.INSTANCE);
    }
}
