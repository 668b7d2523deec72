/*
 * Helpers over an AutoPickModel's public fields, so a null model throws NullPointerException.
 * hasContent tells whether the model carries anything. apply stores the theme name and cluster id,
 * even when null, and then maps a free-form pick type onto one of five lowercase keys.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.AutoPickModel;

import java.util.Locale;

import kotlin.text.StringsKt;

/** 自动选片 AutoPickModel 工具方法 */
public final class AutoPickModelUtils {
    /**
     * True when themeName or clusterId is non-null and not blank, otherwise only when mediaList is
     * non-empty; a blank theme, a null cluster and one media item gives true.
     */
    public static final boolean hasContent(AutoPickModel autoPickModel) {
        String themeName = autoPickModel.themeName;
        if (themeName == null || StringsKt.isBlank((CharSequence) themeName)) {
            String clusterId = autoPickModel.clusterId;
            if (clusterId == null || StringsKt.isBlank(clusterId)) {
                if (!autoPickModel.mediaList.isEmpty()) return true;
            } else return true;
        } else return true;

        return false;
    }

    public static final void apply(AutoPickModel autoPickModel, String themeName, String clusterId, String rawPickType) {
        autoPickModel.themeName = themeName;
        autoPickModel.clusterId = clusterId;
        if (rawPickType != null) {
            String trimmed = StringsKt.trim((CharSequence) rawPickType).toString();
            if (trimmed != null) {
                String upper = trimmed.toUpperCase(Locale.US);
                if (upper != null) {
                    String normalized = StringsKt.replace(upper, '-', '_', false);
                    if (normalized != null) {
                        // Prefixes are tried in this order on the trimmed, US-uppercased text with
                        // hyphens turned into underscores, so "weekly" maps to week and
                        // "on-this-day" maps to on_this_day.
                        String pickType = (StringsKt.startsWith(normalized, "ON_THIS_DAY", false) || StringsKt.startsWith(normalized, "ONTHISDAY", false)) ? "on_this_day" : (StringsKt.startsWith(normalized, "WEEK", false) ? "week" : (StringsKt.startsWith(normalized, "REVERSE", false) ? "reverse" : (StringsKt.startsWith(normalized, "RECAP", false) ? "recap" : (StringsKt.startsWith(normalized, "DAILY", false) ? "daily" : null))));

                        // Unrecognised types leave the model's pickType untouched
                        if (pickType != null) {
                            autoPickModel.pickType = pickType;
                        }
                    }
                }
            }
        }
    }
}
