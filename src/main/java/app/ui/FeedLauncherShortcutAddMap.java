/*
 * Builds, once at class load, a map from shortcut type to its settings item, taken from the
 * settings value with a default model as the fallback.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.launcershortcut.ab.FeedLauncherShortcutAddSettingsModel;
import com.ss.android.ugc.aweme.launcershortcut.ab.FeedLauncherShortcutAddSettingsModelItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Feed launcher shortcut items keyed by type, from AB test settings.
 */
public final class FeedLauncherShortcutAddMap {
    public static final Map<String, FeedLauncherShortcutAddSettingsModelItem> itemsByType;

    static {
        FeedLauncherShortcutAddSettingsModel defaultSettings = new FeedLauncherShortcutAddSettingsModel(null, 1, null);
        FeedLauncherShortcutAddSettingsModel settings = (FeedLauncherShortcutAddSettingsModel)
            SettingsManager.getInstance().getValue(
                "feed_launcher_shortcut_add_settings", FeedLauncherShortcutAddSettingsModel.class, defaultSettings);
        // A null settings value leaves the default model in place, so config is always read from a
        // non-null model.
        if (settings != null) {
            defaultSettings = settings;
        }
        List config = ListUtils17.copyList(defaultSettings.config);
        int capacity = CapacityUtils.mapCapacity(CollectionUtils2.collectionSizeOrDefault(config, 10));
        // The map's initial capacity never falls below 16.
        if (capacity < 16) {
            capacity = 16;
        }
        LinkedHashMap map = new LinkedHashMap(capacity);
        // Assumes the copied list is an ArrayList. When items share a type, the later item takes
        // the first one's position, so types a, b, a give {a: third item, b: second item}.
        for (Object item : (ArrayList) config) {
            map.put(((FeedLauncherShortcutAddSettingsModelItem) item).type, item);
        }
        itemsByType = map;
    }
}
