/*
 * Frame scale modes; TakePictureAction asks for CENTER_INSIDE on captured frames.
 */
package app.ui;

public enum ScaleMode6 {
    NONE,
    CENTER_INSIDE,
    CENTER_CROP
}
