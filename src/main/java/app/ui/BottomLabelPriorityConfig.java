/*
 * Supplies the set of bottom label keys treated as priority, read once at class load from the
 * setting fcp_annotation_bottom_label_priority_list, with the five built-in keys as the fallback.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

import java.util.Set;

public final class BottomLabelPriorityConfig {

    public static final Set<String> defaultPriorityKeys = SetFactory.setOf(new String[]{"annotation_container_paid_partnership_label", "annotation_container_label_featured", "annotation_container_bottom_label_aigc", "annotation_container_bottom_label_ad_aigc", "annotation_container_series_purchase_label"});

    public static final Set<String> priorityKeys;

    static {
        Set configured = (Set) SettingsManager.getInstance().getValue("fcp_annotation_bottom_label_priority_list", Set.class, defaultPriorityKeys);
        // A null setting value also falls back to the defaults.
        priorityKeys = configured != null ? configured : defaultPriorityKeys;
    }
}
