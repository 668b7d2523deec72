/*
 * Converts between StrokeItem, the editor's list of adjustment entries, and the SDK StrokeParams
 * that describe a cutout stroke. toStrokeParams starts from an all-null StrokeParams and folds
 * each matching entry into it through copyWith. applyStrokeParams goes the other way and rebuilds
 * the entry list from the SDK values. Colors cross the boundary as four floats in red, green,
 * blue, alpha order, each channel divided by 255.
 */
package app.ui;

import android.graphics.Color;

import com.ss.ugc.android.editor.core.StrokeParams;

import java.util.ArrayList;

public final class CutoutStrokeMapper {
    /**
     * 判空
     */
    public static final boolean isEmptyParams(StrokeItem strokeItem) {
        // An item whose style key is empty counts as empty, the same as a null item.
        return strokeItem == null || strokeItem.styleKey.length() == 0;
    }

    /**
     * SDK
     * - 描边参数
     */
    public static final StrokeParams toStrokeParams(StrokeItem strokeItem) {
        // Each matching entry below builds a new StrokeParams with copyWith, passing its value in
        // that field's argument slot; if two entries share a kind, the later one is applied last.
        StrokeParams strokeParams = new StrokeParams(null, null, null, null, null, null, null);
        for (AdjustItem adjustItem : strokeItem.params) {
            if (adjustItem instanceof ColorListItem) {
                int color = ((ColorListItem) adjustItem).color;
                // Example: opaque red, with channels 255, 0, 0 and alpha 255, becomes {1, 0, 0,
                // 1}, every value in the 0 to 1 range.
                strokeParams = StrokeParams.copyWith(strokeParams, new float[]{((float) Color.red(color)) / 255.0f, ((float) Color.green(color)) / 255.0f, ((float) Color.blue(color)) / 255.0f, ((float) Color.alpha(color)) / 255.0f}, null, null, null, null, null, null, 126);
            }
            // A ColorListItem is not a SliderItem, so it skips this block; slider types not listed
            // below fall into the default branch and are ignored.
            SliderItem sliderItem = adjustItem instanceof SliderItem ? (SliderItem) adjustItem : null;
            if (sliderItem != null) {
                switch (sliderItem.type) {
                    case SIZE:
                        strokeParams = StrokeParams.copyWith(strokeParams, null, Float.valueOf(sliderItem.value), null, null, null, null, null, 125);
                        break;
                    case DISTANCE:
                        strokeParams = StrokeParams.copyWith(strokeParams, null, null, Float.valueOf(sliderItem.value), null, null, null, null, 123);
                        break;
                    case OPACITY:
                        strokeParams = StrokeParams.copyWith(strokeParams, null, null, null, Float.valueOf(sliderItem.value), null, null, null, 119);
                        break;
                    case HORIZONTAL_SHIFT:
                        strokeParams = StrokeParams.copyWith(strokeParams, null, null, null, null, Float.valueOf(sliderItem.value), null, null, 111);
                        break;
                    case VERTICAL_SHIFT:
                        strokeParams = StrokeParams.copyWith(strokeParams, null, null, null, null, null, Float.valueOf(sliderItem.value), null, 95);
                        break;
                    case TEXTURE:
                        strokeParams = StrokeParams.copyWith(strokeParams, null, null, null, null, null, null, Float.valueOf(sliderItem.value), 63);
                        break;
                    default:
                        break;
                }
            }
        }
        // Fields for which the item has no matching entry are still null here.
        return strokeParams;
    }

    /**
     * 应用到 StrokeItem
     * - 数值回填
     */
    public static final StrokeItem applyStrokeParams(StrokeItem strokeItem, StrokeParams strokeParams) {
        // 参数为空时原样返回
        if (strokeParams == null) {
            return strokeItem;
        }
        // The list is built fresh, so an entry whose SDK field is null is dropped from the result
        // rather than kept with its old value.
        ArrayList arrayList = new ArrayList();
        for (AdjustItem adjustItem : strokeItem.params) {
            if (adjustItem instanceof ColorListItem) {
                float[] fArr = strokeParams.color;
                if (fArr != null) {
                    // Keeps the entry's palette and replaces only the selected color; the int cast
                    // truncates, so 0.5 becomes channel 127, not 128, and {1, 0, 0, 1} gives
                    // argb(255, 255, 0, 0).
                    arrayList.add(new ColorListItem(((ColorListItem) adjustItem).colors, Color.argb((int) (fArr[3] * 255.0f), (int) (fArr[0] * 255.0f), (int) (fArr[1] * 255.0f), (int) (fArr[2] * 255.0f))));
                }
            }
            SliderItem sliderItem = adjustItem instanceof SliderItem ? (SliderItem) adjustItem : null;
            if (sliderItem != null) {
                switch (sliderItem.type) {
                    case SIZE:
                        Float f = strokeParams.size;
                        if (f != null) {
                            // Rebuilds the slider from the existing entry with the SDK size; each
                            // case below does the same for its own field.
                            arrayList.add(SliderItem.withValue(sliderItem, f.floatValue()));
                            break;
                        } else {
                            break;
                        }
                    case DISTANCE:
                        Float f2 = strokeParams.distance;
                        if (f2 != null) {
                            arrayList.add(SliderItem.withValue(sliderItem, f2.floatValue()));
                            break;
                        } else {
                            break;
                        }
                    case OPACITY:
                        Float f3 = strokeParams.alpha;
                        if (f3 != null) {
                            arrayList.add(SliderItem.withValue(sliderItem, f3.floatValue()));
                            break;
                        } else {
                            break;
                        }
                    case HORIZONTAL_SHIFT:
                        Float f4 = strokeParams.horizontalShift;
                        if (f4 != null) {
                            arrayList.add(SliderItem.withValue(sliderItem, f4.floatValue()));
                            break;
                        } else {
                            break;
                        }
                    case VERTICAL_SHIFT:
                        Float f5 = strokeParams.verticalShift;
                        if (f5 != null) {
                            arrayList.add(SliderItem.withValue(sliderItem, f5.floatValue()));
                            break;
                        } else {
                            break;
                        }
                    case TEXTURE:
                        Float f6 = strokeParams.texture;
                        if (f6 != null) {
                            arrayList.add(SliderItem.withValue(sliderItem, f6.floatValue()));
                            break;
                        } else {
                            break;
                        }
                    default:
                        break;
                }
            }
        }
        // Returns a copy of the item with the rebuilt list in the params slot.
        return StrokeItem.copyWith(strokeItem, null, false, null, null, 0, arrayList, 1023);
    }
}
