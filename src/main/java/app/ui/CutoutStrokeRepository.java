/*
 * Builds stroke presets from downloaded effect resources and holds the palette offered to the
 * user. fromEffect reads the setting block of the effect's extra JSON. A four-float color becomes
 * the selected entry of a color list, and each recognized adjust param becomes a slider with its
 * default and min-max range. The effect's name, first icon URL, ids, derived key, unzip path and
 * SDK extra are then packed into a StrokeItem. Any exception thrown while parsing yields null
 * instead of propagating. The constructor creates a coroutine scope on the IO dispatcher, kept in
 * loader.
 */
package app.ui;

import android.graphics.Color;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CutoutStrokeRepository {
    public final ScopeHolder loader;
    /**
     * Packed ARGB ints written in signed decimal, which is why colors with a full alpha byte
     * appear negative; fromEffect copies this list before inserting into it.
     */
    public static final List<Integer> PRESET_COLORS = ListUtils16.toList(new Integer[]{-1, -3355444, -6710887, -10066330, -12566464, -16777216, -12846, -95616, -109998, -59337, -65536, -4776932, -9786, -20084, -358836, -30432, -36608, -5551561, -396348, -2679, -8704, -16617, -22528, -5540813, -9752, -21823, -40547, -55169, -130817, -7332277, -1580289, -3816193, -7438107, -7838721, -7318017, -12437862, -4727562, -7421191, -12149261, -16483329, -16768001, -13807468, -4132363, -6952979, -10363932, -16724507, -16733747, -16748665, -4590134, -9834322, -16718218, -13308338, -16711861, -15169218, -1447224, -3944633, -7758045, -10844899, -11437773, -12821449, -2436657, -5003615, -7899283, -8953518, -9807281, -11910600, -994611, -2852495, -5812391, -933482, -2254987, -4489899, -1452124, -1194403, -3559582, -4209794, -7824525, -11505831, -9395812, -16739448, -14188941, -7290163, -9388606, -15237474, -5980718, -9793600, -12167309, -3295288, -5663831, -8498580});

    public CutoutStrokeRepository() {
        Dispatcher dispatcher = DispatcherProvider.IO;
        loader = CoroutineScopeFactory2.create(IoDispatcher.INSTANCE);
    }

    /**
     * No key maps to COLOR. An unknown key returns null, which makes fromEffect stop reading
     * further params; optString gives an empty string for a missing effect_key, so such an entry
     * reaches the default branch rather than throwing.
     */
    public static AdjustType2 toAdjustType(String fromKey) {
        switch (fromKey) {
            case "effects_adjust_alpha":
                return AdjustType2.OPACITY;
            case "effects_adjust_horizontal_shift":
                return AdjustType2.HORIZONTAL_SHIFT;
            case "effects_adjust_texture":
                return AdjustType2.TEXTURE;
            case "effects_adjust_size":
                return AdjustType2.SIZE;
            case "effects_adjust_distance":
                return AdjustType2.DISTANCE;
            case "effects_adjust_vertical_shift":
                return AdjustType2.VERTICAL_SHIFT;
            default:
                return null;
        }
    }

    public static StrokeItem fromEffect(Effect effect) {
        Object result;
        // A null effect returns null before any parsing, outside the try block.
        if (effect == null) {
            return null;
        }
        try {
            int color;
            // The opt lookups return null for missing objects or arrays, so each later step skips
            // instead of throwing.
            JSONObject extraJson = EffectExtraHelper.getExtraJson(effect);
            JSONObject optJSONObject = extraJson != null ? extraJson.optJSONObject("setting") : null;
            // [1] - 取出颜色
            JSONArray optJSONArray = optJSONObject != null ? optJSONObject.optJSONArray("matting_stroke_adjust_color") : null;
            Integer num = null;
            if (optJSONArray != null) {
                ArrayList arrayList = new ArrayList();
                // A non-numeric element reads as NaN through optDouble, and the int cast below
                // turns NaN into 0.
                int length = optJSONArray.length();
                for (int i = 0; i < length; i++) {
                    arrayList.add(Float.valueOf((float) optJSONArray.optDouble(i)));
                }
                // Any length other than 4 leaves num null, so no color entry is added.
                if (arrayList.size() == 4) {
                    // Example: [1, 0.5, 0, 1] gives argb(255, 255, 127, 0), since the cast
                    // truncates 127.5.
                    color = Color.argb((int) (((Number) arrayList.get(3)).floatValue() * 255.0f), (int) (((Number) arrayList.get(0)).floatValue() * 255.0f), (int) (((Number) arrayList.get(1)).floatValue() * 255.0f), (int) (((Number) arrayList.get(2)).floatValue() * 255.0f));
                    num = Integer.valueOf(color);
                }
            }
            // [2] - 解析调整子项
            JSONArray optJSONArray2 = optJSONObject != null ? optJSONObject.optJSONArray("effect_adjust_params") : null;
            ArrayList arrayList2 = new ArrayList();
            // The color entry is added first, so when present it sits at index 0 of the params
            // list.
            if (num != null) {
                color = num.intValue();
                ArrayList arrayList3 = new ArrayList(PRESET_COLORS);
                // An effect color missing from the palette is put at the front so it can still be
                // selected; a color already in the palette is not added twice.
                if (!arrayList3.contains(Integer.valueOf(color))) {
                    arrayList3.add(0, Integer.valueOf(color));
                }
                arrayList2.add(new ColorListItem(arrayList3, color));
            }
            if (!(optJSONArray2 == null || optJSONArray2.length() <= 0)) {
                int length2 = optJSONArray2.length();
                for (int i2 = 0; i2 < length2; i2++) {
                    JSONObject optJSONObject2 = optJSONArray2.optJSONObject(i2);
                    if (optJSONObject2 == null) {
                        // A non-object element ends the loop, so later params are not read while
                        // those already added are kept.
                        break;
                    }
                    String optString = optJSONObject2.optString("effect_key");
                    // A missing default, max or min reads as NaN and is carried into the slider
                    // unchanged.
                    double optDouble = optJSONObject2.optDouble("default");
                    double optDouble2 = optJSONObject2.optDouble("max");
                    double optDouble3 = optJSONObject2.optDouble("min");
                    AdjustType2 adjustType = toAdjustType(optString);
                    if (adjustType == null) {
                        // An unrecognized effect_key also ends the loop, dropping every param
                        // after it.
                        break;
                    }
                    // FloatRange takes min first and then max.
                    arrayList2.add(new SliderItem(adjustType, (float) optDouble, new FloatRange((float) optDouble3, (float) optDouble2)));
                }
            }
            // [3] - 最终整合参数
            String name = effect.getName();
            // If getIcon_url() returns null, this call throws and the catch below turns the whole
            // result into null.
            List<String> url_list = effect.getIcon_url().getUrl_list();
            // Falls back to an empty string when no first URL is obtained.
            String str = url_list != null ? (String) ListUtils17.getOrNull(0, url_list) : null;
            if (str == null) {
                str = "";
            }
            String resourceId = effect.getResourceId();
            String effectId = effect.getEffectId();
            // The key combines the resource id with a fixed cutout-stroke tag.
            String key = EffectKeyParser.buildKey(effect.getResourceId(), "editor_pro_cutout_stroke");
            String unzipPath = effect.getUnzipPath();
            String sdkExtra = effect.getSdkExtra();
            result = Result2.constructorImpl(new StrokeItem(name, str, resourceId, effectId, key, unzipPath, sdkExtra, arrayList2, 768));
        } catch (Throwable th) {
            // The failure is wrapped and then turned into null below, so callers see only a
            // StrokeItem or null.
            result = Result2.constructorImpl(new ResultFailure(th));
        }

        return (StrokeItem) (Result2.isFailureImpl(result) ? null : result);
    }
}
