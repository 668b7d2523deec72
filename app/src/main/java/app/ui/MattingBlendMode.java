/*
 * Matting blend modes: normal, preview, and normal with a background.
 */
package app.ui;

public enum MattingBlendMode {
    MATTING_BLEND_MODE_NORMAL, MATTING_BLEND_MODE_PREVIEW, MATTING_BLEND_MODE_NORMAL_WITH_BACKGROUND;
    private MattingBlendMode() {}
}
