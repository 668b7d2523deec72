/*
 * Reads image_edit_go_to_autocut_resize_enable once. Its last argument is true, where most
 * getBoolean reads here pass false.
 */
package app.ui;

public final class ImageEditGoToAutocutResize {

    public static final boolean enabled = SettingsManager2.getPrimaryProvider().getBoolean(31744, "image_edit_go_to_autocut_resize_enable", true, true);
}
