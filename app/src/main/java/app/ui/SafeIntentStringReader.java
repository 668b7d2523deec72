/*
 * Reads a string extra from an Intent and returns null instead of throwing when the read fails,
 * including when the intent itself is null.
 */
package app.ui;

import android.content.Intent;

public final class SafeIntentStringReader {
    public static final SafeIntentStringReader INSTANCE = new SafeIntentStringReader();

    // Returns null when the extra cannot be read.
    public static String getStringExtraSafely(Intent intent, String name) {
        try {
            return intent.getStringExtra(name);
        } catch (Exception e) {
            return null;
        }
    }
}
