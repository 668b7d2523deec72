/*
 * Singleton log tag "AiPhotoComment", used by the photo download callbacks.
 */
package app.ui;

public final class AiPhotoCommentLog extends LogTag12 {
    public static final AiPhotoCommentLog INSTANCE = new AiPhotoCommentLog();

    public AiPhotoCommentLog() {
        super("AiPhotoComment", null);
    }
}
