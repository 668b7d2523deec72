/*
 * Enum of duet layouts: unknown, horizontal, vertical, picture-in-picture and green screen.
 */
package app.ui;

public enum DuetLayoutMode {
    VEDuetLayoutUnknown,
    VEDuetLayoutHorizontal,
    VEDuetLayoutVertical,
    VEDuetLayoutPictureInPicture,
    VEDuetLayoutGreenScreen
}
