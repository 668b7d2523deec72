/*
 * Static table mapping ProgressButtonState ordinals to switch case numbers: Enabled to 1, Disabled
 * to 2 and Loading to 3. Each assignment is guarded, so a constant missing at runtime leaves its
 * slot at 0 instead of failing class initialization.
 */
package app.ui;

import com.shopify.checkout.models.ProgressButtonState;

public final class ProgressButtonStateSwitchMap {
    public static final int[] $SwitchMap$com$shopify$checkout$models$ProgressButtonState;

    static {
        int[] stateMap = new int[ProgressButtonState.values().length];
        try {
            stateMap[ProgressButtonState.Enabled.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            stateMap[ProgressButtonState.Disabled.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            stateMap[ProgressButtonState.Loading.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$shopify$checkout$models$ProgressButtonState = stateMap;
    }
}
