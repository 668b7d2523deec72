/*
 * Lookup tables that turn AssetType and EnterMethod4 ordinals into case numbers 1 to 3 for switch
 * statements. Each array is sized to its enum's current values. If a listed constant is missing at
 * runtime, the NoSuchFieldError is caught, that slot stays 0, and the remaining slots still fill.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.AssetType;

public final class AssetTypeSwitchMap2 {
    public static final int[] $SwitchMap$com$ss$android$ugc$effectmanager$effect$model$AssetType;
    public static final int[] $SwitchMap$X$EnterMethod4;

    static {
        int[] assetTypes = new int[AssetType.values().length];
        // Slots for constants not listed here stay 0, which matches no case.
        try {
            assetTypes[AssetType.SOUND_SYNC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            assetTypes[AssetType.AUTOCUT_AI_TEMPLATE_V2.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            assetTypes[AssetType.AUTOCUT_AI_TEMPLATE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$ss$android$ugc$effectmanager$effect$model$AssetType = assetTypes;
        // Built the same way as the AssetType table above.
        int[] enterMethods = new int[EnterMethod4.values().length];
        try {
            enterMethods[EnterMethod4.PAGE_SWIPE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            enterMethods[EnterMethod4.AUTO_SHOW.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            enterMethods[EnterMethod4.BOTTOM_BUTTON.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$X$EnterMethod4 = enterMethods;
    }
}
