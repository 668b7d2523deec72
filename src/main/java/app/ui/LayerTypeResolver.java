/*
 * Maps one layer type enum onto another and finds a track slot's layer type from its z order. Both
 * methods are static and keep no state between calls.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLETrackSlot;

public final class LayerTypeResolver {
    public static final LayerType toTrackType(LayerType2 type) {
        switch (type) {
            case OVERLAY:
                return LayerType.OVERLAY;
            case STICKER:
                return LayerType.STICKER;
            case FILTER:
                return LayerType.FILTER;
            case EFFECT:
                return LayerType.EFFECT;
            case ADJUST:
                return LayerType.ADJUST;
            case TEXT:
            // TEXT and CAPTION both map to the same TEXT layer type, so this mapping cannot be
            // reversed for those two.
            case CAPTION:
                return LayerType.TEXT;
            default:
                throw new NoWhenBranchException();
        }
    }

    // Finds the layer type whose layer range contains the slot's z order
    public static final LayerType fromTransformZ(NLETrackSlot slot) {
        LayerType[] values = LayerType.values();
        int length = values.length;
        int i = 0;
        while (i < length) {
            LayerType layerType = values[i];
            IntBounds layerRange = layerType.getLayerRange();
            int transformZ = slot.getTransformZ();
            // Ranges include both ends: with a range of 10..19, z values 10 and 19 match, while 20
            // moves on. The first constant in declaration order that matches wins.
            if (layerRange.first > transformZ || transformZ > layerRange.last) {
                i++;
            } else {
                return layerType;
            }
        }
        // Returns null when no range covers the z order.
        return null;
    }
}
