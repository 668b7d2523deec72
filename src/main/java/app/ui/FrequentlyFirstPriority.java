/*
 * Singleton function object that gives a feed item its group priority. invoke passes the item to
 * GroupPriorities.groupPriorityFrequentlyFirst and boxes the int, so an item of type 19 yields 1
 * and an unlisted type yields 6.
 */
package app.ui;

import com.bytedance.android.livesdk.model.FeedItem;

import kotlin.jvm.functions.Function1;

public final class FrequentlyFirstPriority extends FunctionReferenceBase implements Function1<FeedItem, Integer> {
    public static final FrequentlyFirstPriority INSTANCE = new FrequentlyFirstPriority();

    public FrequentlyFirstPriority() {
        super(1, GroupPriorities.class, "groupPriorityFrequentlyFirst", "groupPriorityFrequentlyFirst(Lcom/bytedance/android/livesdk/model/FeedItem;)I", 1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Integer invoke(FeedItem feedItem) {
        FeedItem feedItem2 = feedItem;
        return Integer.valueOf(GroupPriorities.groupPriorityFrequentlyFirst(feedItem2));
    }
}
