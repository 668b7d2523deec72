/*
 * Suspending operations over stored and fetched mention items. Fetching by ids yields the items
 * paired with a Boolean, and the cache read takes a MentionListRecommendCacheContinuation rather
 * than a generic Continuation.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.common.MentionDataItem;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

public interface MentionListDataSource {
    Object clearMentions(Continuation<? super Unit> continuation);

    Object fetchMentionsByIds(int count, List<Long> ids, Continuation<? super Pair<? extends List<MentionDataItem>, Boolean>> continuation);

    Object filterMentions(List<MentionDataItem> list, Continuation<? super List<MentionDataItem>> continuation);

    Object getRecommendCache(MentionListRecommendCacheContinuation continuation);

    Object saveMentions(List mentions, Continuation continuation);
}
