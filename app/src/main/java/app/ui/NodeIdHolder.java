/*
 * Holds the ids of matched users as a list of Long, starting from a shared empty list and replaced
 * as a whole each time setNodes is called.
 */
package app.ui;

import kotlin.collections.EmptyList;
import java.util.ArrayList;
import java.util.List;

public final class NodeIdHolder {
    public static final EmptyList EMPTY_NODES = EmptyList.INSTANCE;
    /**
     * Starts as the shared empty singleton, so the list is non-null before setNodes first runs.
     */
    public List<Long> nodeIds = EMPTY_NODES;

    public final void setNodes(List<MatchUser> matchUsers) {
        // matchUsers must be non-null because the loop iterates it directly; an empty input yields
        // a fresh empty list.
        ArrayList<Long> arrayList = new ArrayList<>(CollectionUtils2.sizeOrDefault(matchUsers, 10));
        for (MatchUser matchUser : matchUsers) {
            arrayList.add(Long.valueOf(matchUser.userId));
        }
        this.nodeIds = arrayList;
    }
}
