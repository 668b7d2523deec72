/*
 * Reads the not_clear_hierarchy_data_when_destroy setting from SettingsManager2 whenever invoke
 * runs; NotClearHierarchyDataHolder caches the result in a lazy.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NotClearHierarchyDataFlag extends Lambda implements Function0 {
    public NotClearHierarchyDataFlag() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return SettingsManager2.getInstance().getBooleanSetting(31744, 2, "not_clear_hierarchy_data_when_destroy", true, false);
    }
}
