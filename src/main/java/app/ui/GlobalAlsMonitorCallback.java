/*
 * Records the first timing value reported for each component class and monitor kind under the
 * store's current key. The store maps each key to a map from class simple name to an EnumMap of
 * kind to value.
 */
package app.ui;

import java.util.EnumMap;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.text.a0;

public final class GlobalAlsMonitorCallback implements ThreeArgCallback {
    @Override
    public final Object invoke(Object navHostFragment, Object alsMonitorKind, Object obj3) {
        // The third argument must be a Number; its long value is what gets stored.
        long longValue = ((Number) obj3).longValue();
        HashMap hashMap = (HashMap) AlsMonitorStore.lazyStore.getValue();
        String str = AlsMonitorStore.currentKey;
        HashMap hashMap2 = (HashMap) hashMap.get(str);
        // When the current key has no entry, an error is logged and nothing is recorded; entries
        // for keys are never created here.
        if (hashMap2 == null) {
            ToolsLog.error(LogModule.TAG, StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("GlobalALSComponentMonitor ").append(str).append(" has no info")));
            return Unit.INSTANCE;
        }
        String name = navHostFragment.getClass().getName();
        String substringAfterLast = a0.LJJLIIIJLLLLLLLZ('.', name, name);
        Object obj4 = hashMap2.get(substringAfterLast);
        if (obj4 == null) {
            obj4 = new EnumMap(AlsMonitorKind.class);
            hashMap2.put(substringAfterLast, obj4);
        }
        EnumMap enumMap = (EnumMap) obj4;
        // Only the first value per kind is kept; later reports for the same class and kind leave
        // it unchanged.
        if (enumMap.get(alsMonitorKind) == null) {
            enumMap.put(alsMonitorKind, Long.valueOf(longValue));
        }
        return Unit.INSTANCE;
    }
}
