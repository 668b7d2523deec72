package app.ui;

/**
 * Reads the boolean setting "ec_live_anchor_pin_card_close_button_hidden"; defaults to false.
 */
public final class EcLiveAnchorPinCloseHiddenFeature {

    public static boolean isEnabled() {
        // Throwable is caught, so errors as well as exceptions from the read end as false.
        try {
            return SettingsManager2.getPrimaryProvider().getBoolean(
                    31744,
                    "ec_live_anchor_pin_card_close_button_hidden",
                    true,
                    false);
        } catch (Throwable ignored) {
            // A failed settings read falls back to false.
            return false;
        }
    }
}
