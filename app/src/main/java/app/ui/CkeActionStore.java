package app.ui;

import com.bytedance.keva.Keva;

public final class CkeActionStore {
    public static final int ZERO = 0;

    /**
     * A flag reads as false until setActionFlag stores it.
     */
    public static boolean getActionFlag(String str) {
        return Keva.getRepo("cke_main_action_store_repo").getBoolean(str, false);
    }

    public static void setActionFlag(String str, boolean z) {
        Keva.getRepo("cke_main_action_store_repo").storeBoolean(str, z);
    }
}
