package app.ui;

/**
 * Each holder starts with its own new settings object, which the caller fills in before capture.
 */
public final class PhotoCaptureRequestHolder {
    public final PhotoCaptureSettings settings = new PhotoCaptureSettings();
}
