/*
 * Loads feed records for a list of aids and returns them in the order requested, storing the list
 * in a ValueBox. The rows are indexed by aid, then looked up once for each requested id.
 */
package app.ui;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FeedRecordLoadAction extends LambdaBase implements Function0 {
    public final List<String> awemeIds;
    public final ValueBox<List<AwemeInfo2>> result;

    public final Object invoke() {
        FeedCacheManager.INSTANCE.getClass();
        List<AwemeInfo2> infos = FeedCacheManager.getDao().getByIds(awemeIds);
        int capacity = MapUtils.mapCapacity(CollectionUtils2.collectionSizeOrDefault(infos, 10));
        // The map capacity is never below 16.
        if (capacity < 16) {
            capacity = 16;
        }

        LinkedHashMap map = new LinkedHashMap<String, AwemeInfo2>(capacity);

        // A later row with the same aid replaces an earlier one; a null row is stored under a null
        // key.
        for (Object item : infos) {
            AwemeInfo2 info = (AwemeInfo2) item;
            map.put(info != null ? info.aid : null, item);
        }

        ValueBox<List<AwemeInfo2>> holder = this.result;
        List<String> ids = this.awemeIds;
        ArrayList ordered = new ArrayList<AwemeInfo2>(CollectionUtils2.collectionSizeOrDefault(ids, 10));

        // A missing id yields a null entry. Example: ids [a, b, c] with rows only for c and a give
        // [a-row, null, c-row]; a repeated id repeats its row.
        for (String id : ids) {
            ordered.add(map.get(id));
        }

        holder.element = ordered;
        return Unit.INSTANCE;
    }

    public FeedRecordLoadAction(List<String> awemeIds, ValueBox<List<AwemeInfo2>> result) {
        super(0);
        this.awemeIds = awemeIds;
        this.result = result;
    }

}
