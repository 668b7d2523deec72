/*
 * UiConfig contract with one layout callback, five boolean state queries and a float aspect ratio.
 */
package app.sizeguide;

import uiconfig.UiConfig;

/**
 * Layout specification interface
 */
public interface LayoutSpec extends UiConfig {
    void onLayout();
    boolean isActivated();
    boolean isClickable();
    boolean isDismissible();
    boolean isHidden();
    boolean isAnimated();
    float getAspectRatio();
}
