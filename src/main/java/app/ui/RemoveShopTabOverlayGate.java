/*
 * Returns false for a null scene or when setting ec_ug_remove_shop_tab_overlay reads 0. Otherwise
 * it returns false as soon as a0.LJJIIJZLJL accepts the scene against a listed scene, and true if
 * none matches or no list exists.
 */
package app.ui;

import java.util.List;

import kotlin.text.a0;

public final class RemoveShopTabOverlayGate {

    public static boolean isSceneDisabled(String scene) {
        if (scene == null || SettingsManager2.getPrimaryProvider().getIntValue(31744, 0, "ec_ug_remove_shop_tab_overlay", true) == 0) {
            return false;
        }
        List<String> disableScenes = RemoveShopTabOverlayConfig.getConfig().disableScenes;
        if (disableScenes == null) {
            return true;
        }
        for (String str : disableScenes) {
            if (a0.LJJIIJZLJL(scene, str, false)) {
                return false;
            }
        }
        return true;
    }
}
