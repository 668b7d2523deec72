/*
 * Reads and writes boolean flags in the Keva repository named cke_main_action_store_repo; a key
 * never stored reads as false.
 */
package app.ui;

import com.bytedance.keva.Keva;

public final class CkeActionStore {
    public static final int ZERO = 0;

    public static boolean getActionFlag(String key) {
        return Keva.getRepo("cke_main_action_store_repo").getBoolean(key, false);
    }

    public static void setActionFlag(String key, boolean value) {
        Keva.getRepo("cke_main_action_store_repo").storeBoolean(key, value);
    }
}
