/*
 * Builds the launch key set that ConfigSaver.launchKeys holds lazily and LaunchKeyChecker
 * consults. It merges the flagged entries of the two registry maps in AbConfigRegistry into one
 * HashSet.
 */
package app.ui;

import com.bytedance.ies.abmock.ConfigItem;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function0;

public final class LaunchKeySetProvider extends LambdaBase implements Function0 {
    public LaunchKeySetProvider() {
        super(0);
    }

    // Collects the keys of all config items flagged as launch configs.
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        HashSet hashSet = new HashSet();
        // Each map value is cast to ConfigItem, so a value of any other type throws
        // ClassCastException and the set is not built.
        for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) AbConfigRegistry.configItems).entrySet()) {
            Object key = entry.getKey();
            ConfigItem configItem = (ConfigItem) entry.getValue();
            if (configItem.isLaunch) {
                hashSet.add(key);
            }
        }
        // A key flagged in either map is included. Because the result is a set, a key present in
        // both maps appears once.
        for (Map.Entry entry2 : (Set<Map.Entry>) ((HashMap) AbConfigRegistry.extraItems).entrySet()) {
            Object key2 = entry2.getKey();
            ConfigItem configItem2 = (ConfigItem) entry2.getValue();
            if (configItem2.isLaunch) {
                hashSet.add(key2);
            }
        }
        return hashSet;
    }
}
