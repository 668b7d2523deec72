package app.ui;

/** How an image is scaled into its view. */
public enum ImageScaleType {
    CENTER,
    CENTER_CROP,
    CENTER_INSIDE,
    FIT_CENTER,
    FIT_END,
    FIT_START,
    FIT_XY,
    FOCUS_CROP
}
