/*
 * Builds a state updater that copies a TopicListState with a two-entry list. Index 0 holds the hub
 * id and index 1 holds the count, and each value is cast to int.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class HubQueryLambda extends Lambda implements Function1 {
    public final long $hubId;
    public final long $count;

    public HubQueryLambda(long j, long j2) {
        super(1);
        this.$hubId = j;
        this.$count = j2;
    }

    @Override
    public final Object invoke(Object obj) {
        return TopicListState.copyWith((TopicListState) obj, CollectionUtils.listOf(new IndexedInt[]{new IndexedInt(0, (int) this.$hubId), new IndexedInt(1, (int) this.$count)}), null, null, 6);
    }
}
