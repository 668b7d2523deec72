/*
 * Immutable pairing of a Gift with a String key, both set once at construction.
 */
package app.ui;

import com.bytedance.android.livesdk.model.Gift;

public final class GiftGuidePair {
    public final Gift gift;
    public final String key;

    public GiftGuidePair(Gift gift, String key) {
        this.gift = gift;
        this.key = key;
    }
}
