/*
 * Holds the shared key-value repository where the close-toast shown flag is stored.
 */
package app.ui;

import com.bytedance.keva.Keva;

public final class AnchorPinPrefs {
    public static final AnchorPinPrefs INSTANCE = new AnchorPinPrefs();

    public static final Keva prefs = Keva.getRepo("ecommerce_live_anchor_pin_card_preference");
}
