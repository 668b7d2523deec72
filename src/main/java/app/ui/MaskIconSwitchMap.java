/*
 * Fills, once at class load, ordinal-to-case tables for switches over MaskType and
 * IconTypeComponent. Mask types get cases 1 to 5 in the order SAFETY, NUDE, PHOTO_SWAP_INITIATE,
 * PHOTO_SWAP_REPLY and NO_MASK. Icon types get cases 1 to 6, from LOADING through RESTRICTED. Any
 * constant not listed keeps 0.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.message.template.component.IconTypeComponent;

// Switch tables for mask types and icon types
public final class MaskIconSwitchMap {
    public static final int[] $SwitchMap$app$ui$MaskType;
    public static final int[] $SwitchMap$com$ss$android$ugc$aweme$im$message$template$component$IconTypeComponent;

    static {
        int[] maskMap = new int[MaskType.values().length];
        // Each assignment has its own NoSuchFieldError guard, so one missing constant skips only
        // its own slot and the remaining slots are still filled.
        try {
            maskMap[MaskType.SAFETY_MASK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            maskMap[MaskType.NUDE_MASK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            maskMap[MaskType.PHOTO_SWAP_INITIATE_MASK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            maskMap[MaskType.PHOTO_SWAP_REPLY_MASK.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            maskMap[MaskType.NO_MASK.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$MaskType = maskMap;
        // The icon table is sized from IconTypeComponent.values(), so constants beyond the six
        // listed leave their slots at 0.
        int[] iconMap = new int[IconTypeComponent.values().length];
        try {
            iconMap[IconTypeComponent.LOADING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            // For example, indexing iconMap with DEFAULT's ordinal yields 2, which lets a switch
            // pick its second case.
            iconMap[IconTypeComponent.DEFAULT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iconMap[IconTypeComponent.SERVER_ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iconMap[IconTypeComponent.ABNORMAL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            iconMap[IconTypeComponent.MODERATION.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            iconMap[IconTypeComponent.RESTRICTED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ss$android$ugc$aweme$im$message$template$component$IconTypeComponent = iconMap;
    }
}
