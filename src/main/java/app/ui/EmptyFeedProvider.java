/*
 * A data-flow strategy that never fetches. Both the initial load and load-more emit one result
 * holding an empty FeedItem list and a new FeedExtra. The room-changed and room-switched callbacks
 * do nothing, and request building is handed to RoomRequestFactory with the given long array.
 */
package app.ui;

import android.util.Pair;

import com.bytedance.android.live.base.model.feed.FeedExtra;
import com.bytedance.android.livesdk.model.FeedItem;
import com.bytedance.android.livesdkapi.session.EnterRoomConfig;

import java.util.Collections;
import java.util.List;

import X._0shM;
import X._0sld;
import X._0sll;
import X._0sno;

public final class EmptyFeedProvider implements DataFlowStrategy {
    @Override
    public final _0sld<ResultWrapper<Pair<List<FeedItem>, FeedExtra>>> loadInitial(String str, FeedDrawParams feedDrawParams, long j) {
        // Every ResultWrapper field besides the value is null, so consumers see no error report,
        // request info, trace id or source.
        _0sno single = _0sno.LJLLL(new ResultWrapper<>(Pair.create(Collections.emptyList(), new FeedExtra()), null, null, null, null, null));
        return new _0shM<>(single);
    }

    @Override
    public final _0sld<ResultWrapper<Pair<List<FeedItem>, FeedExtra>>> loadMoreData(String str, FeedDrawParams feedDrawParams, long j) {
        _0sno single = _0sno.LJLLL(new ResultWrapper<>(Pair.create(Collections.emptyList(), new FeedExtra()), null, null, null, null, null));
        return new _0shM<>(single);
    }

    @Override
    public final void onRoomChanged(EnterRoomConfig enterRoomConfig, EnterRoomConfig enterRoomConfig2) {
    }

    @Override
    public final void onRoomSwitched(EnterRoomConfig enterRoomConfig, boolean z) {
    }

    @Override
    public final _0sll buildRequest(long[] jArr, EnterRoomConfig enterRoomConfig) {
        // The EnterRoomConfig argument is not used; only the id array reaches the factory.
        return RoomRequestFactory.create(jArr);
    }
}
