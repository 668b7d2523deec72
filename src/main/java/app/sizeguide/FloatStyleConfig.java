/*
 * Fixed FloatStyleSpec that always gives STYLE_FLOAT_SEA, is always enabled and is never sticky,
 * and stores nothing.
 */
package app.sizeguide;

import app.ui.CartBenefitStyle;

public final class FloatStyleConfig implements FloatStyleSpec {
    @Override
    public CartBenefitStyle getStyle() {
        return CartBenefitStyle.STYLE_FLOAT_SEA;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public boolean isSticky() {
        return false;
    }
}
