/*
 * No-op IInboxLiveService. Every void method does nothing and every query returns a fixed empty or
 * default value, so callers get no live cell classes, no mapped live items and a scroll state of
 * 0.
 */
package app.ui;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.powerlist.PowerCell;
import com.ss.android.ugc.aweme.inbox.IInboxLiveService;
import com.ss.android.ugc.aweme.inbox.response.InboxLiveNotice;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class InboxLiveServiceImpl implements IInboxLiveService {
    @Override
    public void watchLive(Context context, InboxLiveNotice item, int pos) {
    }

    @Override
    public void recordRoomInfoList(List<InboxLiveNotice> dataList) {
    }

    @Override
    public Set<Long> getInboxCellMobSet() {
        // Returns null, not an empty set, so callers must check for null before using it.
        return null;
    }

    @Override
    public int getInboxSkyLightListScrollState() {
        return 0;
    }

    @Override
    public void callResumeAnimation(RecyclerView.ViewHolder holder, AnimationType6 liveEnterItemType) {
    }

    @Override
    public void callPauseAnimation(RecyclerView.ViewHolder holder, AnimationType6 liveEnterItemType) {
    }

    @Override
    public void realPauseAnimation(RecyclerView.ViewHolder holder) {
    }

    @Override
    public Class<? extends PowerCell<? extends InboxLiveNoticeItem>>[] getLiveCells() {
        // Zero live cell classes, as a new empty array on each call.
        return new Class[0];
    }

    @Override
    public void compensateLiveShow(RecyclerView.ViewHolder holder) {
    }

    @Override
    public void updateInboxListScrollState(int state) {
    }

    @Override
    public List<InboxLiveNoticeItem> mapLiveItems(List<InboxLiveNotice> dataList, boolean isLoadMore, boolean isPreload) {
        // A fresh mutable empty list on each call, whatever the input list and flags.
        return new ArrayList<>();
    }

    @Override
    public InboxLiveNoticeItem mapLiveItem(InboxLiveNotice item, boolean isPreload, int position) {
        // Each call builds a new SimpleInboxLiveNoticeItem from null and false, ignoring item,
        // isPreload and position.
        return new SimpleInboxLiveNoticeItem(null, false);
    }

}
