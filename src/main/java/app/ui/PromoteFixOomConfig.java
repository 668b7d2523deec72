/*
 * Reads the cached promote_fix_oom list setting, uses a one-element list holding 0 as its default
 * and as the fallback for null, and returns ListUtils17.isAboveThreshold of that list with 3.0.
 */
package app.ui;

import java.util.ArrayList;

public final class PromoteFixOomConfig {
    public static final ArrayList<Integer> defaultSize = ListUtils16.arrayListOf(new Integer[]{0});

    public static final boolean isPromoteFixOomEnabled() {
        ArrayList tMacList = (ArrayList) SettingsManager2.getPrimaryProvider().getCachedValue(ArrayList.class, defaultSize, "promote_fix_oom", true);
        if (tMacList != null) {
            return ListUtils17.isAboveThreshold(tMacList, 3.0d);
        }
        return ListUtils17.isAboveThreshold(defaultSize, 3.0d);
    }
}
