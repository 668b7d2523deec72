/*
 * Singleton whose one method reads the mini_drama_lynx_service_for_iap boolean from
 * SettingsManager2 on each call; nothing is cached in this class.
 */
package app.ui;

public final class MiniDramaLynxServiceFlag {

    public static final MiniDramaLynxServiceFlag INSTANCE;

    static {
        INSTANCE = new MiniDramaLynxServiceFlag();
    }

    public static final boolean isLynxServiceEnabled() {
        return SettingsManager2.getInstance().getBooleanValue(31744, "mini_drama_lynx_service_for_iap", true, false);
    }
}
