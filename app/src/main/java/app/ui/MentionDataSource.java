/*
 * Contract for a cache of mention items. getCache and updateCache follow the suspend convention,
 * taking a Continuation and returning Object; clear and refresh run synchronously.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import com.ss.android.ugc.aweme.creative.model.common.MentionDataItem;

import java.util.List;

public interface MentionDataSource {
    Object getCache(List<MentionDataItem> list, Continuation<? super List<MentionDataItem>> continuation);

    void clear();

    void refresh();

    Object updateCache(List list, Continuation continuation);
}
