/*
 * Enum with two constants, OVERLAY_COLOR and BITMAP_ONLY, and no other members.
 */
package app.ui;

public enum MaskType3 {
    OVERLAY_COLOR,
    BITMAP_ONLY
}
