/*
 * Throwable raised with a fixed message when a list of image models is empty.
 */
package app.ui;

public final class ImageModelsEmptyException extends Throwable {
    public ImageModelsEmptyException() {
        super("imageModels is empty");
    }
}
