/*
 * Collects request query parameters in a HashMap and keeps only entries whose value is non-null
 * and non-empty.
 */
package app.ui;

import android.text.TextUtils;

import java.util.HashMap;

public final class RoomParamsBuilder2 {
    public final HashMap<String, String> params;

    /**
     * A null or empty value leaves any earlier entry for the key unchanged; it does not remove it.
     */
    public final void put(String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            this.params.put(key, value);
        }

    }

    public RoomParamsBuilder2(int capacityHint) {
        this.params = new HashMap(64);
    }

    public RoomParamsBuilder2() {
        this.params = new HashMap();
    }
}
