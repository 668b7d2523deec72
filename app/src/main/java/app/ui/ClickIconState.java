/*
 * Holds two mutable icon names, both starting as "normal_click_icon"; the guide dismiss listeners
 * overwrite them.
 */
package app.ui;

public final class ClickIconState {
    public String currentIcon = "normal_click_icon";
    public String secondaryIcon = "normal_click_icon";
}
