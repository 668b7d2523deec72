/*
 * Gives an image item access to its group's items and selection callback.
 */
package app.ui;

public final class ImageGroupHolder {
    public final ImageRenderGroup group;

    public ImageGroupHolder(ImageRenderGroup imageRenderGroup) {
        this.group = imageRenderGroup;
    }
}
