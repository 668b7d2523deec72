/*
 * Matting kinds with no explicit values, so only each constant's name and ordinal identify it.
 */
package app.ui;

public enum MattingType {
    MATTING_TYPE_NONE,
    MATTING_TYPE_PORTRAIT,
    MATTING_TYPE_HEAD,
    MATTING_TYPE_INTERACTIVE,
    MATTING_TYPE_FOLLOW,
    MATTING_TYPE_COMBINE,
    MATTING_TYPE_EXTRA,
    MATTING_TYPE_FACE,
    MATTING_TYPE_SALIENCY;
    
    MattingType() {
    }
}
