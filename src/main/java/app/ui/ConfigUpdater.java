/*
 * Maps a card state to a copy whose expand-state map also records the given index as expanded or
 * collapsed.
 */
package app.ui;

import java.util.HashMap;
import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function1;

public final class ConfigUpdater extends LambdaBase implements Function1 {
    public final int index;
    public final boolean expanded;

    public ConfigUpdater(int index, boolean expanded) {
        super(1);
        this.index = index;
        this.expanded = expanded;
    }

    @Override
    public final Object invoke(Object obj) {
        SearchPovCardVMState copied = (SearchPovCardVMState) obj;
        HashMap expandedMap = new LinkedHashMap();
        expandedMap.putAll(copied.expandStates);
        // Copying into a new map first leaves the incoming state's map untouched, and an existing
        // entry for this index is replaced.
        expandedMap.put((Object) index, (Object) expanded);
        return SearchPovCardVMState.copy(copied, null, expandedMap, null, null, 0L, null, null, null, null, null, 1021);
    }
}
