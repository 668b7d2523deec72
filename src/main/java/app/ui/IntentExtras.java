/*
 * Helper that copies one string extra from an Intent into event parameters under the same key.
 */
package app.ui;

import android.content.Intent;

public final class IntentExtras {
    public static final IntentExtras INSTANCE = new IntentExtras();

    public static void copyStringExtra(EventParams params, String key, Intent intent) {
        String stringExtra;
        try {
            // Any exception while reading the extra, or a null result, returns early and leaves
            // params untouched.
            stringExtra = intent.getStringExtra(key);
        } catch (Exception unused) {
            return;
        }
        if (stringExtra == null) {
            return;
        }
        params.putString(key, stringExtra);
    }
}
