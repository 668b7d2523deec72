/*
 * Combines a remote integer setting with the device build to decide whether Samsung HEICS media
 * choice is enabled. A nonzero level first requires an SDK above VANILLA_ICE_CREAM and a samsung
 * manufacturer or brand, compared without case. Level 3 then passes any such device, and levels 1
 * and 2 need a model prefix match. Every other value yields false.
 */
package app.ui;

import android.os.Build;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.Regex;
import kotlin.text.RegexOption;
import kotlin.text.StringsKt;

public final class SamsungHeicsSupport {
    private static final List LEVEL_TWO_MODELS;
    private static final List BASE_MODELS;

    static {
        LEVEL_TWO_MODELS = CollectionsKt.listOf(new String[]{"SM-S931", "SM-S936", "SM-S938"});
        BASE_MODELS = CollectionsKt.listOf(new String[]{"SM-S942", "SM-S947", "SM-S948", "SM-K772", "SM-K777", "SM-K778"});
    }

    // True when the model starts with one of the given prefixes.
    private static boolean matchesAnyModel(String model, List prefixes) {
        // The built pattern looks like ^(SM-S942|SM-S947)[A-Z0-9]*$ with case ignored, so SM-S942U
        // matches but SM-S942/DS does not.
        return new Regex(StringBuilderUtils.toStringAndRelease(StringBuilderUtils.newBuilder().append("^(").append(CollectionsKt.joinToString(prefixes, "|", "", "", -1, "...", null)).append(")[A-Z0-9]*$")), RegexOption.IGNORE_CASE).matches(model);
    }

    public static final boolean isSamsungHeicsEnabled() {
        int level = SettingsManager2.getPrimaryProvider().getInt(31744, 0, "tt_samsung_media_choose_enable_heics", true);
        if (level != 0) {
            boolean z = false;
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                return false;
            }
            if (!StringsKt.equals(Build.MANUFACTURER, "samsung", true) && !StringsKt.equals(Build.BRAND, "samsung", true)) {
                return false;
            }
            if (level == 3) {
                return true;
            }
            String model = Build.MODEL;
            if (model == null) {
                model = "";
            }
            if (level == 1 || level == 2) {
                // Level 2 accepts LEVEL_TWO_MODELS as well as BASE_MODELS, while level 1 accepts
                // only BASE_MODELS.
                if (level == 2 && matchesAnyModel(model, LEVEL_TWO_MODELS)) {
                    return true;
                }
                if (matchesAnyModel(model, BASE_MODELS)) {
                    return true;
                }
            }
            return z;
        }
        return false;
    }
}
