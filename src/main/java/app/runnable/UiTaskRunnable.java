/*
 * Runs one of nine small UI jobs chosen by taskId, each pairing a loosely typed target with one
 * int. Most jobs scroll a list or scroll view using that int, and one sends an ad event with it.
 * Job 1 treats the target as a friends-feed response and the int as a load type, then passes the
 * response to a coroutine. Each case sits between TraceLogger markers, with an ExceptionFilter
 * check on every case.
 */
package app.runnable;

import app.ui.AdEventBuilder2;
import app.ui.AdEventFactory2;
import app.ui.AdUtils2;
import app.ui.CoroutineContextHolder;
import app.ui.CoroutineLauncher6;
import app.ui.DisplayUtils3;
import app.ui.ExceptionFilter;
import app.ui.FeedLoadType2;
import app.ui.FriendsFeedInsertManager;
import app.ui.InsertFriendsFeedCoroutine;
import app.ui.InsertFriendsFeedResponseCoroutine;
import app.ui.ObservableScrollView2;
import app.ui.StringBuilderUtils;
import app.ui.TraceLogger;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.feed.adapter.widget.hotcomment.PreviewHotCommentWidget;
import com.ss.android.ugc.aweme.feed.adapter.widget.serviceplus.PreviewServicePlusBottomInfoWidget;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;
import com.ss.android.ugc.aweme.feed.model.friends.FriendsFeed;
import com.ss.android.ugc.aweme.friendstab.api.FriendsFeedResponse;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.onthisday.material.MaterialSelectPagingScene;
import com.ss.android.ugc.aweme.upvote.detail.replypanel.assem.RepostReplyListAssem;

import java.util.ArrayList;
import java.util.List;

public class UiTaskRunnable implements Runnable {
    public final int taskId;
    /**
     * Its type depends on taskId: a preview widget for 0 and 4, a FriendsFeedResponse for 1, a
     * MaterialSelectPagingScene for 2 and a RepostReplyListAssem for 3. It is a RecyclerView for
     * 5, an ObservableScrollView2 for 6 and 8, and an AwemeRawAd for 7.
     */
    public Object target;
    /**
     * An item index for the list jobs, a y offset in pixels for jobs 6 and 8, a load type for job
     * 1 and the DisclaimerType value for job 7.
     */
    public int position;

    public UiTaskRunnable(int position, Object target, int i) {
        this.taskId = i;
        this.target = target;
        this.position = position;
    }

    public final void run() {
        // taskId selects which of the merged tasks this instance runs
        switch (this.taskId) {
            case 0:
                UiTaskRunnable uiTaskRunnable = this;
                TraceLogger.begin("PreviewHotCommentWidget@4fa4.startMarquee$1$2");
                try {
                    PreviewHotCommentWidget previewHotCommentWidget = (PreviewHotCommentWidget) uiTaskRunnable.target;
                    // The flag is set before scrolling, and the item is scrolled to with an offset
                    // of 40 dp converted to pixels.
                    previewHotCommentWidget.isAttached = true;
                    previewHotCommentWidget.getListView().scrollToItem(uiTaskRunnable.position, (int) DisplayUtils3.dpToPx(40));
                } catch (Throwable th) {
                    if (!ExceptionFilter.shouldSwallow(th)) {
                        throw th;
                    }
                }
                TraceLogger.end("PreviewHotCommentWidget@4fa4.startMarquee$1$2");
                return;
            case 1:
                uiTaskRunnable = this;
                TraceLogger.begin("FriendsFeedListApi$Companion@1650.getFriendsFeedList$2");
                try {
                    uiTaskRunnable.insertFriendsFeed();
                } catch (Throwable th2) {
                    if (!ExceptionFilter.shouldSwallow(th2)) {
                        throw th2;
                    }
                }
                TraceLogger.end("FriendsFeedListApi$Companion@1650.getFriendsFeedList$2");
                return;
            case 2:
                TraceLogger.begin("MaterialSelectPagingScene@7b25.setAlbumData$3");
                try {
                    RecyclerView recyclerView = ((MaterialSelectPagingScene) this.target).materialList;
                    // The list can be null, in which case the scroll is skipped without error.
                    if (recyclerView != null) {
                        recyclerView.smoothScrollToPosition(this.position);
                    }
                } catch (Throwable th3) {
                    if (!ExceptionFilter.shouldSwallow(th3)) {
                        throw th3;
                    }
                }
                TraceLogger.end("MaterialSelectPagingScene@7b25.setAlbumData$3");
                return;
            case 3:
                uiTaskRunnable = this;
                TraceLogger.begin("RepostReplyListAssem@2015.onViewCreated$4$1");
                try {
                    uiTaskRunnable.autoScrollToNextItem();
                } catch (Throwable th4) {
                    if (!ExceptionFilter.shouldSwallow(th4)) {
                        throw th4;
                    }
                }
                TraceLogger.end("RepostReplyListAssem@2015.onViewCreated$4$1");
                return;
            case 4:
                UiTaskRunnable uiTaskRunnable2 = this;
                TraceLogger.begin("PreviewServicePlusBottomInfoWidget@35a6.startMarquee$1$2");
                try {
                    PreviewServicePlusBottomInfoWidget previewServicePlusBottomInfoWidget = (PreviewServicePlusBottomInfoWidget) uiTaskRunnable2.target;
                    previewServicePlusBottomInfoWidget.isAttached = true;
                    // Same steps as job 0, applied to the service-plus widget's scroll holder.
                    previewServicePlusBottomInfoWidget.getScrollHolder().scrollToItem(uiTaskRunnable2.position, (int) DisplayUtils3.dpToPx(40));
                } catch (Throwable th5) {
                    if (!ExceptionFilter.shouldSwallow(th5)) {
                        throw th5;
                    }
                }
                TraceLogger.end("PreviewServicePlusBottomInfoWidget@35a6.startMarquee$1$2");
                return;
            case 5:
                uiTaskRunnable2 = this;
                TraceLogger.begin("ConfigurationChangeHelper@66bd.refreshRecyclerViewLayout$1$1");
                try {
                    // Position 0 is skipped, so only a later item triggers a scroll.
                    if (uiTaskRunnable2.position > 0) {
                        ((RecyclerView) uiTaskRunnable2.target).scrollToPosition(uiTaskRunnable2.position);
                    }
                } catch (Throwable th6) {
                    if (!ExceptionFilter.shouldSwallow(th6)) {
                        throw th6;
                    }
                }
                TraceLogger.end("ConfigurationChangeHelper@66bd.refreshRecyclerViewLayout$1$1");
                return;
            case 6:
                TraceLogger.begin("UsMaxBidFragmentKt@c0eb.tryScrollToBottom$1");
                try {
                    // Scrolls only while the view still has a parent, and x stays 0.
                    if (((ObservableScrollView2) this.target).getParent() != null) {
                        ((ObservableScrollView2) this.target).scrollTo(0, this.position);
                    }
                } catch (Throwable th7) {
                    if (!ExceptionFilter.shouldSwallow(th7)) {
                        throw th7;
                    }
                }
                TraceLogger.end("UsMaxBidFragmentKt@c0eb.tryScrollToBottom$1");
                return;
            case 7:
                TraceLogger.begin("ReportFeedUIUtils@7608.handleAutoAdDisclaimer$1$onPreDraw$1$1");
                try {
                    AdEventBuilder2 eventBuilder = AdEventFactory2.create("draw_ad", "othershow", (AwemeRawAd) this.target);
                    eventBuilder.putString("auto_disclaimer", "refer");
                    // position is reused here as the DisclaimerType integer, not as an index.
                    eventBuilder.putInt(this.position, "DisclaimerType");
                    eventBuilder.send();
                } catch (Throwable th8) {
                    if (!ExceptionFilter.shouldSwallow(th8)) {
                        throw th8;
                    }
                }
                TraceLogger.end("ReportFeedUIUtils@7608.handleAutoAdDisclaimer$1$onPreDraw$1$1");
                return;
            case 8:
                TraceLogger.begin("MaxBidFragmentKt@5d01.tryScrollToBottom$1");
                try {
                    // Same check and scroll as job 6, under a different trace label.
                    if (((ObservableScrollView2) this.target).getParent() != null) {
                        ((ObservableScrollView2) this.target).scrollTo(0, this.position);
                    }
                } catch (Throwable th9) {
                    if (!ExceptionFilter.shouldSwallow(th9)) {
                        throw th9;
                    }
                }
                TraceLogger.end("MaxBidFragmentKt@5d01.tryScrollToBottom$1");
                return;
            default:
                return;
        }
    }

    /**
     * Called from job 1. It filters the response's feeds and decides which coroutine, if any, to
     * launch in FriendsFeedInsertManager.scope.
     */
    public final void insertFriendsFeed() {
        FriendsFeedInsertManager friendsFeedInsertManager = FriendsFeedInsertManager.INSTANCE;
        FriendsFeedResponse origin = (FriendsFeedResponse) this.target;
        // position serves as the load type compared with FeedLoadType2.REFRESH.
        int i = this.position;
        friendsFeedInsertManager.getClass();
        FriendsFeedResponse response = FriendsFeedResponse.copyWithDefaults(origin, null, 1023);
        StringBuilder builder = StringBuilderUtils.newBuilder().append("insert friends feed to database, origin feedList size = ");
        List<FriendsFeed> list = response.friendFeedData;
        StringBuilderUtils.build(builder.append(list != null ? Integer.valueOf(list.size()) : null));
        // When the filter flag is on, an entry is dropped if its aweme is null or
        // AdUtils2.isExcluded rejects it. A null list stays null.
        if ((Boolean) FriendsFeedInsertManager.filterEnabled.getValue()) {
            List<FriendsFeed> feeds = response.friendFeedData;
            ArrayList<FriendsFeed> filtered;
            if (feeds != null) {
                ArrayList<FriendsFeed> kept = new ArrayList<>();
                for (FriendsFeed friendsFeed : feeds) {
                    Aweme aweme = friendsFeed.getAweme();
                    if (aweme != null && !AdUtils2.isExcluded(aweme)) {
                        kept.add(friendsFeed);
                    }
                }
                filtered = new ArrayList<>(kept);
            } else {
                filtered = null;
            }
            response.friendFeedData = filtered;
        }
        // Worked example: 5 feeds, 2 without an aweme and 1 excluded, leave i2 = 2. That count
        // goes to InsertFriendsFeedResponseCoroutine together with the load type and the response.
        int i2 = 0;
        List<FriendsFeed> remaining = response.friendFeedData;
        if (remaining != null) {
            i2 = remaining.size();
        }
        // An empty or null list launches InsertFriendsFeedCoroutine only for the REFRESH load
        // type. Any other load type returns without launching anything.
        if (i2 == 0) {
            if (i == FeedLoadType2.REFRESH.getType()) {
                CoroutineLauncher6.launch((CoroutineContextHolder) FriendsFeedInsertManager.scope.getValue(), null, null, new InsertFriendsFeedCoroutine(null), 3);
            }
            return;
        }
        CoroutineLauncher6.launch((CoroutineContextHolder) FriendsFeedInsertManager.scope.getValue(), null, null, new InsertFriendsFeedResponseCoroutine(i2, i, response, null), 3);
    }

    /**
     * Called from job 3; brings the item after position into view unless it is already fully
     * visible.
     */
    public final void autoScrollToNextItem() {
        int i;
        // Reads the first and last fully visible positions. A layout manager that is not a
        // LinearLayoutManager yields 0 for both.
        RecyclerView.LayoutManager layoutManager = ((RepostReplyListAssem) this.target).getListView().getLayoutManager();
        LinearLayoutManager linearLayoutManager = null;
        if (layoutManager instanceof LinearLayoutManager) {
            linearLayoutManager = (LinearLayoutManager) layoutManager;
        }
        int findFirstCompletelyVisibleItemPosition = linearLayoutManager != null ? linearLayoutManager.findFirstCompletelyVisibleItemPosition() : 0;
        layoutManager = ((RepostReplyListAssem) this.target).getListView().getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            linearLayoutManager = (LinearLayoutManager) layoutManager;
        } else {
            linearLayoutManager = null;
        }
        if (linearLayoutManager != null) {
            i = linearLayoutManager.findLastCompletelyVisibleItemPosition();
        } else {
            i = 0;
        }
        // Worked example: with items 2 to 5 fully visible, position 3 targets 4 and returns
        // without scrolling, while position 5 targets 6 and smooth-scrolls to it.
        int i2 = this.position + 1;
        if (findFirstCompletelyVisibleItemPosition <= i2 && i2 <= i) {
            return;
        }
        ((RepostReplyListAssem) this.target).getListView().smoothScrollToPosition(this.position + 1);
    }

    /**
     * Same job-numbered identity string as the other runnables.
     */
    public String toString() {
        return this.taskId + "_" + super.toString();
    }
}
