/*
 * Shared table of eight landscape width-by-height presets, from 3840x2160 down to 432x240, which
 * ResolutionSelector returns by reference from its width and height lookups.
 */
package app.ui;

/**
 * The 8 resolution presets used by ResolutionSelector.
 */
public final class ResolutionPresets {

    public static final Dimensions4 uhd = new Dimensions4(3840, 2160);      // 3840×2160 max
    public static final Dimensions4 qhd = new Dimensions4(2560, 1440);      // 2560×1440 2K
    public static final Dimensions4 fullHd = new Dimensions4(1920, 1080);   // 1920×1080 1080p
    public static final Dimensions4 hd = new Dimensions4(1280, 720);        // 1280×720 720p
    public static final Dimensions4 qHalfHd = new Dimensions4(960, 540);    // 960×540 540p
    public static final Dimensions4 sd480 = new Dimensions4(864, 480);      // 864×480 480p
    public static final Dimensions4 nHd = new Dimensions4(640, 360);        // 640×360 360p
    /**
     * Returned when a width is below 537 or a height is below 301.
     */
    public static final Dimensions4 lowest = new Dimensions4(432, 240);     // 432×240 fallback

}
