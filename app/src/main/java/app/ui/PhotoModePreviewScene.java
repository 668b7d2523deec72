/*
 * A LogTag subclass that passes the label "PhotoModePreview" and a null second argument to its
 * parent. It exposes one shared instance, built in the static initializer.
 */
package app.ui;

public final class PhotoModePreviewScene extends LogTag {
    public static final PhotoModePreviewScene INSTANCE;

    public PhotoModePreviewScene() {
        super("PhotoModePreview", null);
    }

    static {
        PhotoModePreviewScene scene = new PhotoModePreviewScene();
        INSTANCE = scene;
    }
}
