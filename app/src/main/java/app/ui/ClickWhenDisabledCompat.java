/*
 * Declares a single-method interface through which a view can switch clicks on or off while it is
 * disabled.
 */
package app.ui;

public interface ClickWhenDisabledCompat {
    void setAllowClickWhenDisabledCompat(boolean allowClickWhenDisabled);
}
