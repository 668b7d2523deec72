/*
 * Translates the ten photo adjust item keys into three lookups: a fresh map of default settings, a
 * ColorType2 per key, and an alias string per key. buildAdjustInfoMap pairs each key's default
 * value from AdjustItemKt with the unzip path that PhotoEffectRepository finds for that key.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.edit.SingleAdjustInfo;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

public final class AdjustItemMapper {
    public static final Map<String, SingleAdjustInfo> buildAdjustInfoMap() {
        // The order of this list sets the iteration order of the returned LinkedHashMap, with
        // enhance first and noise last.
        List iterable = ListUtils16.asList(new String[]{"adjust_item_enhance", "adjust_item_exposure", "adjust_item_brightness", "adjust_item_contrast", "adjust_item_highlight", "adjust_item_shadow", "adjust_item_saturation", "adjust_item_warmth", "adjust_item_tint", "adjust_item_noise"});
        int capacity = MapCapacityUtils.mapCapacity(CollectionUtils2.collectionSizeOrDefault(iterable, 10));
        // The initial capacity is floored at 16, whatever mapCapacity returns.
        LinkedHashMap result = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        Iterator iterator = iterable.iterator();
        while ((iterator.hasNext())) {
            Object item = iterator.next();
            String key = (String) item;
            // Each call builds a new map and new SingleAdjustInfo objects, so a caller changing
            // the returned map does not affect later calls.
            result.put(item, new SingleAdjustInfo(AdjustItemKt.defaultValueFor(key), PhotoEffectRepository.findUnzipPath(key)));
        }
        return (Map) result;
    }

    public static final ColorType2 toColorType(String key) {
        // A switch on a String calls hashCode on the key, so a null key throws
        // NullPointerException; some names differ here, such as warmth mapping to
        // ADJUST_TEMPERATURE.
        switch (key) {
            case "adjust_item_noise":
                return ColorType2.ADJUST_NOISE;
            case "adjust_item_highlight":
                return ColorType2.ADJUST_HIGHLIGHT;
            case "adjust_item_enhance":
                return ColorType2.ADJUST_ENHANCE;
            case "adjust_item_shadow":
                return ColorType2.ADJUST_SHADOW;
            case "adjust_item_warmth":
                return ColorType2.ADJUST_TEMPERATURE;
            case "adjust_item_exposure":
                return ColorType2.ADJUST_EXPOSURE;
            case "adjust_item_saturation":
                return ColorType2.ADJUST_SATURATION;
            case "adjust_item_tint":
                return ColorType2.ADJUST_TINT;
            case "adjust_item_contrast":
                return ColorType2.ADJUST_CONTRAST;
            case "adjust_item_brightness":
                return ColorType2.ADJUST_BRIGHTNESS;
            default:
                break;
        }
        // Any key outside the ten, including an alias such as "temperature", yields UNKNOWN.
        return ColorType2.UNKNOWN;
    }

    /**
     * The aliases rename several keys: warmth becomes temperature, tint becomes tone, noise
     * becomes grain and enhance becomes color_enhancement.
     */
    public static final Map<String, String> ADJUST_ALIAS_MAP = MapUtilsKt.mapOfPairs(new Pair<>("adjust_item_enhance", "color_enhancement"), new Pair<>("adjust_item_exposure", "exposure"), new Pair<>("adjust_item_brightness", "brightness"), new Pair<>("adjust_item_contrast", "contrast"), new Pair<>("adjust_item_highlight", "highlight"), new Pair<>("adjust_item_shadow", "shadow"), new Pair<>("adjust_item_saturation", "saturation"), new Pair<>("adjust_item_warmth", "temperature"), new Pair<>("adjust_item_tint", "tone"), new Pair<>("adjust_item_noise", "grain"));
}
