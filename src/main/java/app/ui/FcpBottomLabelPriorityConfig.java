/*
 * Loads the bottom-label priority set from settings once, when the class is initialized.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

import java.util.Set;

public final class FcpBottomLabelPriorityConfig {
    public static final Set<String> defaultPrioritySet;
    public static final Set<String> prioritySet;

    static {
        // Assigned first because the settings lookup below passes it as the fallback value.
        defaultPrioritySet = BottomTagKeys.defaultKeys;
        prioritySet = (Set) SettingsManager.getInstance().getValue("fcp_bottom_label_priority_list", Set.class, defaultPrioritySet);
    }
}
