/*
 * Picks the key for a shared view model: a value stored in the Bundle first, then the caller's
 * fallback, then a fixed default.
 */
package app.ui;

import android.os.Bundle;

public final class SharedViewModelKeyResolver {
    public static final int DEFAULT_FLAGS = 0;

    // Bits of flags mark parameters that were left at their default (null).
    public static String resolve(Bundle bundle, String fallbackKey, int flags) {
        // Flags 3 with both arguments given clears both, so the fixed key is returned.
        if ((flags & 1) != 0) {
            bundle = null;
        }
        if ((flags & 2) != 0) {
            fallbackKey = null;
        }
        if (bundle != null) {
            // The bundle is read under the same string that is also the final default key.
            String key = bundle.getString("photo_shared_vm_unique_key");
            if (key != null) {
                return key;
            }
        }
        if (fallbackKey == null) {
            return "photo_shared_vm_unique_key";
        }
        return fallbackKey;
    }
}
