/*
 * Reads a stored keyboard height from a named key-value repository.
 */
package app.ui;

import com.bytedance.keva.Keva;

public final class KeyboardHeightHelper {

    public static final int cachedHeight = 0;

    public static int getSavedKeyboardHeight() {
        // Returns 0 when no HEIGHT value has been stored yet.
        return Keva.getRepo("STUDIO_KEYBOARD_HEIGHT_HELPER").getInt("HEIGHT", 0);
    }
}
