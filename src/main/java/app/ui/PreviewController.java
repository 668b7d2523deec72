package app.ui;

/**
 * Every method is keyed by the item string; the reset lambdas pass the item UUID.
 */
public interface PreviewController {
    FloatRect2 getPreviewImage(String url);

    void clearPreview(String url);

    TakoPreviewCornerRadii getCornerRadii(String url);

    void setPlaying(String url, boolean playing);
}
