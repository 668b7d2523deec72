/*
 * UiConfig contract pairing a CartBenefitStyle with enabled and sticky switches.
 */
package app.sizeguide;

import app.ui.CartBenefitStyle;

import uiconfig.UiConfig;

public interface FloatStyleSpec extends UiConfig {
    CartBenefitStyle getStyle();

    boolean isEnabled();

    boolean isSticky();
}
