/*
 * Maps each MixEditingMaterialType constant's ordinal to a small case number for switch statements
 * over the material type. The table is sized to the enum and built once in the static initializer.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.edit.mixediting.MixEditingMaterialType;

public final class MixEditingMaterialTypeMapping {
    public static final int[] $SwitchMap$com$ss$android$ugc$aweme$creative$model$edit$mixediting$MixEditingMaterialType;

    static {
        int[] mapping = new int[MixEditingMaterialType.values().length];
        // A constant missing at runtime raises NoSuchFieldError, which is ignored, so its slot
        // keeps the default 0, as does any unlisted constant's slot; AIGT, for example, maps to 5.
        try {
            mapping[MixEditingMaterialType.SOUND_SYNC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[MixEditingMaterialType.AI_TEMPLATE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[MixEditingMaterialType.CC_TEMPLATE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[MixEditingMaterialType.PUGC_TEMPLATE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[MixEditingMaterialType.AIGT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$ss$android$ugc$aweme$creative$model$edit$mixediting$MixEditingMaterialType = mapping;
    }
}
