/*
 * UiConfig contract for three integer margins: start, end and top.
 */
package app.sizeguide;

import uiconfig.UiConfig;

/**
 * Margin specification
 */
public interface MarginSpec extends UiConfig {
    int getMarginStart();
    int getMarginEnd();
    int getMarginTop();
}
