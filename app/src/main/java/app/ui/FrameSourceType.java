/*
 * Three frame sources: an RGBA array, an image file or a texture.
 */
package app.ui;

public enum FrameSourceType {
    RGBA_ARRAY,
    IMAGE_FILE,
    TEXTURE
}
