/*
 * Reads the shortcut settings model once at class load. Each getCurrentItem call then finds the
 * item whose type equals the mutable currentType. Callers set currentType before calling, and it
 * starts as the empty string.
 */
package app.ui;

import com.ss.android.ugc.aweme.experiment.IncentiveLauncherShortcutAddItem;
import com.ss.android.ugc.aweme.experiment.IncentiveLauncherShortcutAddSettingsModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Launcher shortcut configuration for incentive types, read from AB settings.
 */
public final class IncentiveLauncherShortcut {
    public static final IncentiveLauncherShortcutAddSettingsModel settings;
    public static String currentType = "";

    static {
        IncentiveLauncherShortcutAddSettingsModel defaultSettings =
            new IncentiveLauncherShortcutAddSettingsModel(new ArrayList());
        SettingsManager2 provider = SettingsManager2.getPrimaryProvider();
        Class<IncentiveLauncherShortcutAddSettingsModel> clazz =
            IncentiveLauncherShortcutAddSettingsModel.class;
        IncentiveLauncherShortcutAddSettingsModel result =
            (IncentiveLauncherShortcutAddSettingsModel) provider.getModel(
                clazz, defaultSettings, "incentive_launcher_shortcut_add_exp", true);
        // A null model falls back to the default, whose config list is empty, so getCurrentItem
        // then returns null.
        settings = result != null ? result : defaultSettings;
    }

    /**
     * Returns the config item for the current type, or null.
     */
    public static IncentiveLauncherShortcutAddItem getCurrentItem() {
        List<IncentiveLauncherShortcutAddItem> configs = settings.config;
        int capacity = CapacityUtils.mapCapacity(CollectionUtils2.collectionSizeOrDefault(configs, 10));
        if (capacity < 16) {
            capacity = 16;
        }
        LinkedHashMap<String, IncentiveLauncherShortcutAddItem> byType = new LinkedHashMap<>(capacity);
        // The lookup map is rebuilt on every call. Null items are stored under a null key, and for
        // duplicate types the later item wins.
        for (Object obj : configs) {
            IncentiveLauncherShortcutAddItem item = (IncentiveLauncherShortcutAddItem) obj;
            byType.put(item != null ? item.type : null, item);
        }
        // Returns null when no item has currentType as its type.
        return byType.get(currentType);
    }
}
