package app.ui;

import android.content.Intent;

public final class SafeIntentExtraReader {
    public static final SafeIntentExtraReader INSTANCE = new SafeIntentExtraReader();

    // Returns null when the extra cannot be read.
    public static String getStringExtraSafely(Intent intent, String key) {
        try {
            return intent.getStringExtra(key);
        } catch (Exception e) {
            return null;
        }
    }
}
