/*
 * Contract for loading mentions remotely as suspend functions. searchMentions is paged by a long
 * cursor and yields a triple of items, Boolean and String; loadRecommend yields a plain list.
 */
package app.ui;

import kotlin.Triple;

import kotlin.coroutines.Continuation;
import com.ss.android.ugc.aweme.creative.model.common.MentionDataItem;

import java.util.List;

public interface MentionRemoteSource {

    Object searchMentions(String query, long cursor, Continuation<? super Triple<? extends List<MentionDataItem>, Boolean, String>> continuation);

    Object loadRecommend(Continuation<? super List<MentionDataItem>> continuation);
}
