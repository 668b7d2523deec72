/*
 * Restores the saved group-hash state from preferences, or returns null when there is nothing to
 * restore. If a request type was stored and differs from the given one, the store is cleared
 * instead. Otherwise the pieces of the group_hash string are read: the first piece becomes the
 * group count and the rest become the child hash codes.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.a0;

public final class FetchCallable implements CallableTask {
    public final AbTestConfigStore store;
    public final int requestType;

    public FetchCallable(AbTestConfigStore abTestSettingStorage, int requestType) {
        this.store = abTestSettingStorage;
        this.requestType = requestType;
    }

    @Override
    public final Object call() {
        AbTestConfigStore store = this.store;
        int requestType = this.requestType;
        int i = store.prefs().getInt("fetch_request_type", -1);
        // A stored -1 means no type has been saved yet, so the very first fetch never clears the
        // store.
        if (requestType != store.prefs().getInt("fetch_request_type", -1) && i != -1) {
            store.clear();
            return null;
        }
        String string = store.prefs().getString("group_hash", null);
        if (string == null) {
            return null;
        }
        List parts = a0.LJJLI(string, new String[]{","}, 0, 6);
        if (parts == null) {
            return null;
        }
        Integer groupNumRaw = LongParser.toIntOrNull((String) ListProtector.get(parts, 0));
        // A null parse counts as zero groups; with parts ["3","a","b"] the state is 3 groups with
        // children [a, b].
        int groupNum = groupNumRaw != null ? groupNumRaw.intValue() : 0;
        // subList is only a view of parts, so it is copied into a new ArrayList before being
        // stored.
        List childHashCodesRaw = parts.subList(1, parts.size());
        return new GroupHashState(groupNum, new ArrayList(childHashCodesRaw));
    }
}
