/*
 * Function object with the same mapping as the singleton frequently-first function: invoke hands
 * the feed item to groupPriorityFrequentlyFirst and boxes the result. For example, type 101 gives
 * 4 and type 21 gives -1. Callers construct their own instances.
 */
package app.ui;

import com.bytedance.android.livesdk.model.FeedItem;

import kotlin.jvm.functions.Function1;

public final class FrequentlyFirstPriorityAlt extends FunctionReferenceBase implements Function1<FeedItem, Integer> {
    public static final int DEFAULT = 0;

    static {
        new FrequentlyFirstPriorityAlt();
    }

    public FrequentlyFirstPriorityAlt() {
        super(1, GroupPriorities.class, "groupPriorityFrequentlyFirst", "groupPriorityFrequentlyFirst(Lcom/bytedance/android/livesdk/model/FeedItem;)I", 1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Integer invoke(FeedItem feedItem) {
        FeedItem feedItem2 = feedItem;
        return Integer.valueOf(GroupPriorities.groupPriorityFrequentlyFirst(feedItem2));
    }
}
