/*
 * Reacts to live-room events for a single-feed content assem by scanning the items of its content
 * view model and matching each item's live room id against the event. Matching items are marked
 * watched, passed to the assem, or redrawn through the assem's panel. setCallback stores the feed
 * callback on the assem and asks for more items, and isLoading reports the loading flag of the
 * paged state.
 */
package app.ui;

import android.text.TextUtils;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct;
import com.ss.android.ugc.aweme.feed.panel.BaseListFragmentPanel;
import com.ss.android.ugc.aweme.toptab.panel.LiveSingleFeedFragmentPanel;
import com.ss.android.ugc.aweme.toptab.ui.LiveSingleFeedContentAssem;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LiveFeedRoomListener implements LiveRoomListener {
    public final LiveSingleFeedContentAssem assem;

    public LiveFeedRoomListener(LiveSingleFeedContentAssem liveSingleFeedContentAssem) {
        this.assem = liveSingleFeedContentAssem;
    }

    @Override
    public final void removeLiveAweme(long j) {
        // Walks indexes from last to first, reading the size once; an empty list starts at -1, so
        // the body never runs.
        for (int size = ((CopyOnWriteArrayList) this.assem.getContentVM18().items).size() - 1 ; size > -1 ; size--) {
            Aweme aweme = ListProtector.get(this.assem.getContentVM18().items, size);
            LiveRoomStruct newLiveRoomDataExt = AwemeExtKt.getNewLiveRoomDataExt(aweme);
            if (newLiveRoomDataExt != null && newLiveRoomDataExt.id == j) {
                this.assem.isLiveFeedItem(aweme);
            }
        }
    }

    @Override
    public final void markWatched(long j) {
        int index = 0;
        for (Object item : this.assem.getContentVM18().items) {
            int nextIndex = index + 1;
            // The index is negative only after the counter wraps past Integer.MAX_VALUE; throw
            // null keeps this branch from ever falling through.
            if (index < 0) {
                ListUtils16.throwIndexOverflow();
                throw null;
            }
            Aweme aweme = (Aweme) item;
            LiveRoomStruct newLiveRoomDataExt = AwemeExtKt.getNewLiveRoomDataExt(aweme);
            // Every item with a matching id is flagged, not only the first, so duplicate rooms all
            // become watched.
            if (newLiveRoomDataExt != null && newLiveRoomDataExt.id == j) {
                LiveRoomStruct newLiveRoomDataExt2 = AwemeExtKt.getNewLiveRoomDataExt(aweme);
                if (newLiveRoomDataExt2 != null) {
                    newLiveRoomDataExt2.isWatched = true;
                }
            }
            index = nextIndex;
        }
    }

    @Override
    public final void refreshRoom(Map<String, String> map) {
        String str;
        String obj;
        // The room id arrives as a string under the key roomId, so each item's numeric id is
        // compared as its decimal string, e.g. 42 becomes "42".
        String str2 = (String) ((HashMap) map).get("roomId");
        int index = 0;
        for (Object item : (CopyOnWriteArrayList) this.assem.getContentVM18().items) {
            int nextIndex = index + 1;
            if (index < 0) {
                ListUtils16.throwIndexOverflow();
                throw null;
            }
            LiveRoomStruct newLiveRoomDataExt = AwemeExtKt.getNewLiveRoomDataExt((Aweme) item);
            if (newLiveRoomDataExt == null || (obj = Long.valueOf(newLiveRoomDataExt.id).toString()) == null) {
                str = null;
            } else {
                str = obj;
            }
            // TextUtils.equals treats two nulls as equal, so if roomId is absent, any item without
            // live room data is redrawn.
            if (TextUtils.equals(str, str2)) {
                BaseListFragmentPanel baseListFragmentPanel = this.assem.panel;
                if (baseListFragmentPanel != null) {
                    baseListFragmentPanel.notifyItemChanged(index, false);
                }
            }
            index = nextIndex;
        }
        // The panel's lastEventTime is reset to 0 after the scan, whether or not any item matched.
        LiveSingleFeedFragmentPanel liveSingleFeedFragmentPanel = this.assem.panel;
        if (liveSingleFeedFragmentPanel != null) {
            liveSingleFeedFragmentPanel.lastEventTime = 0L;
        }
    }

    @Override
    public final void setCallback(FeedCallback2 feedCallback2) {
        // The callback is stored first, so it is already set on the assem when requestLoadMore
        // runs.
        this.assem.cachedState = feedCallback2;
        this.assem.requestLoadMore();
    }

    @Override
    public final boolean isLoading() {
        // Casts the view model's current state to PagedListState and returns its loading flag.
        return ((PagedListState) this.assem.getContentVM18().getState()).loading;
    }
}
