/*
 * Builds a one-argument state reducer for the cover publish flow. It captures a task index, the
 * task list, an index map, the current publishing task and its status. When it is invoked on a
 * FriendsV3PublishState, it returns a copy of that state carrying these values. The copy also
 * carries a one-based position indicator and a value looked up in the map for the index.
 */
package app.ui;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class CoverPublishFunction extends AbstractLambda implements Function1 {
    public final int $index;
    public final Map<Integer, Integer> $publishTaskIndexMap;
    public final List<ThumbnailBitmap> $publishTasks;
    public final ThumbnailBitmap $publishingTask;
    public final PublishStatus $publishingTaskStatus;

    /**
     * The list and map are held by reference, so changes made to them before invoke are seen in
     * the copy.
     */
    public CoverPublishFunction(int i, List<ThumbnailBitmap> list, Map<Integer, Integer> map, ThumbnailBitmap thumbnailBitmap, PublishStatus publishStatus) {
        super(1);
        this.$index = i;
        this.$publishTasks = list;
        this.$publishTaskIndexMap = map;
        this.$publishingTask = thumbnailBitmap;
        this.$publishingTaskStatus = publishStatus;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object aSStateContent) {
        int intValue;
        FriendsV3PublishState aSStateContent2 = (FriendsV3PublishState) aSStateContent;
        ThumbnailBitmap thumbnailBitmap = this.$publishingTask;
        PublishStatus publishStatus = this.$publishingTaskStatus;
        // The position indicator is one-based over the total count; for example, $index 2 with 5
        // tasks gives the pair (3, 5).
        Pair<Integer, Integer> pair = new Pair<>(Integer.valueOf(this.$index + 1), Integer.valueOf(this.$publishTasks.size()));
        // If $publishTaskIndexMap has no entry for $index, the value 0 is used instead, so a
        // missing mapping never throws.
        Integer num = this.$publishTaskIndexMap.get(Integer.valueOf(this.$index));
        if (num != null) {
            intValue = num.intValue();
        } else {
            intValue = 0;
        }
        // The same list and map instances, not copies of them, are put into the new state.
        FriendsV3PublishState copy$default = FriendsV3PublishState.copy$default(aSStateContent2, thumbnailBitmap, this.$publishTasks, publishStatus, null, pair, this.$index, this.$publishTaskIndexMap, intValue, 0, null, 776);
        return copy$default;
    }
}
