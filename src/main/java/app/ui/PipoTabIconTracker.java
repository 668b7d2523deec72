/*
 * Logs tab-icon analytics: whether a tab's icon had data and whether it was shown, each keyed by
 * tab position.
 */
package app.ui;

import java.util.Locale;

import kotlin.Pair;

public final class PipoTabIconTracker {
    public static final int DEFAULT_VALUE = 0;

    public static void reportTabIconData(TabPosition tabPos, boolean hasData) {
        Pair[] pairs = new Pair[2];
        // Locale.ROOT keeps the lowercase name the same under every device locale, for example
        // avoiding the Turkish dotless i.
        String position = tabPos.name().toLowerCase(Locale.ROOT);
        pairs[0] = new Pair<>("tab_position", position);
        // The boolean goes out as the integer 1 or 0.
        Integer flag = hasData ? 1 : 0;
        pairs[1] = new Pair<>("has_data", flag);
        EventLogger.log("tiktokec_tab_icon_data_collect", PairMaps.mapOf(pairs));
    }

    public static void reportTabIconResult(TabPosition tabPos, boolean isSuccess) {
        Pair[] pairs = new Pair[2];
        String position = tabPos.name().toLowerCase(Locale.ROOT);
        pairs[0] = new Pair<>("tab_position", position);
        Integer flag = isSuccess ? 1 : 0;
        pairs[1] = new Pair<>("is_success", flag);
        EventLogger.log("tiktokec_tab_icon_show_result", PairMaps.mapOf(pairs));
    }
}
