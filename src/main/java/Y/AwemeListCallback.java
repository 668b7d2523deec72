/*
 * Routes seven asynchronous result and error callbacks back into the list fragment that started
 * the request; accept() picks one static handler by caseIndex, and each handler casts owner to the
 * fragment type it expects and reads the isRefresh flag captured at construction. Case 0 reports a
 * SlashFragment request error; the other six drive an AwemeListFragmentImpl. The cache handlers
 * either hand cached feed items to the presenter and then refresh, or go straight to a refresh
 * with a reason string. The story and now-archive handlers clear their in-flight flag, update the
 * adapter, then either notify item changes or restore a saved scroll position. Every handler is
 * bracketed by a matching TraceLogger begin/end pair.
 */
package Y;

import app.ui.Consumer2;
import app.ui.ErrorReporter5;
import app.ui.ListUtils6;
import app.ui.NetworkMonitor;
import app.ui.PendingScrollState;
import app.ui.ProfileAwemeAdapter;
import app.ui.StoryLogger;
import app.ui.TraceLogger;

import android.os.Message;
import android.util.Log;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.FeedItemList;
import com.ss.android.ugc.aweme.models.NowArchiveResponse;
import com.ss.android.ugc.aweme.slash.page.SlashFragment;
import com.ss.android.ugc.aweme.story.model.StoryArchDetail;
import com.ss.android.ugc.aweme.story.model.StoryArchDetailResponse;
import com.ss.android.ugc.profile.business.profile.tab.AwemeListFragmentImpl;

import java.util.List;

/**
 * One class serves several call sites; the owner passed in must match the type the chosen handler
 * casts to, or accept() throws ClassCastException.
 */
public class AwemeListCallback implements Consumer2 {
    // Selects which callback body accept() runs.
    public final int caseIndex;

    /**
     * Passed through to startRefresh and onErrorHandled, and in the story and archive handlers it
     * chooses between notifying adapter rows (true) and restoring a pending scroll position
     * (false).
     */
    public boolean isRefresh;
    /**
     * SlashFragment for case 0, AwemeListFragmentImpl for cases 1 to 6.
     */
    public Object owner;

    /**
     * Hands the Throwable and refresh flag to the fragment, then clears isLoading only after the
     * error has been handled.
     */
    public static final void slashStartRequestError(AwemeListCallback awemeListCallback, Object e) {
        TraceLogger.begin("SlashFragment@ca1a.startRequest$4");
        ((SlashFragment) awemeListCallback.owner).onErrorHandled((Throwable) e, awemeListCallback.isRefresh);
        ((SlashFragment) awemeListCallback.owner).isLoading = false;
        TraceLogger.end("SlashFragment@ca1a.startRequest$4");
    }

    /**
     * Receives the cached FeedItemList; an empty list falls back to a refresh, otherwise the cache
     * is shown first and a refresh follows only when the network is up.
     */
    public static final void useCacheSuccess(AwemeListCallback awemeListCallback, Object feedItems) {
        AwemeListFragmentImpl fragmentImpl = (AwemeListFragmentImpl) awemeListCallback.owner;
        boolean refresh = awemeListCallback.isRefresh;
        FeedItemList feedItems2 = (FeedItemList) feedItems;
        fragmentImpl.getClass();
        TraceLogger.begin("AwemeListFragmentImpl@a373.useAwemeCache$1L");
        if (ListUtils6.isEmpty(feedItems2.getItems())) {
            fragmentImpl.startRefresh("fresh_get_cached_post_empty", false, refresh);
        } else {
            // A what=0 message carrying the items is given straight to handleMsg, so the cache is
            // applied synchronously instead of waiting in the handler's queue.
            Message obtainMessage = fragmentImpl.feedPresenter.handlerHost.mHandler.obtainMessage(0);
            obtainMessage.obj = feedItems2;
            fragmentImpl.feedPresenter.handlerHost.handleMsg(obtainMessage);
            fragmentImpl.isPendingRefresh = true;
            fragmentImpl.getActivity();
            boolean z = false;
            // Any exception from the network check is swallowed and treated as offline, because z
            // keeps its false default.
            try {
                z = NetworkMonitor.instance.isNetworkAvailable();
            } catch (Exception e) {
            }
            if (z) {
                fragmentImpl.startRefresh("fresh_after_get_cached_post", false, refresh);
            } else {
                // Offline: no refresh is started, so the cached items stay on screen and
                // isDataCleared is set.
                fragmentImpl.isDataCleared = true;
            }
        }
        TraceLogger.end("AwemeListFragmentImpl@a373.useAwemeCache$1L");
    }

    /**
     * A failed cache read still triggers a refresh, tagged with its own reason string.
     */
    public static final void useCacheError(AwemeListCallback awemeListCallback, Object err) {
        AwemeListFragmentImpl fragmentImpl = (AwemeListFragmentImpl) awemeListCallback.owner;
        boolean refresh = awemeListCallback.isRefresh;
        fragmentImpl.getClass();
        TraceLogger.begin("AwemeListFragmentImpl@a373.useAwemeCache$2L");
        fragmentImpl.startRefresh("fresh_after_get_cached_error", false, refresh);
        TraceLogger.end("AwemeListFragmentImpl@a373.useAwemeCache$2L");
    }

    /**
     * Clears storyRequested, stores the new story detail in the adapter and then updates the row
     * at position 0.
     */
    public static final void refreshStoryEntrySuccess(AwemeListCallback awemeListCallback, Object storyArchDetail) {
        AwemeListFragmentImpl fragmentImpl = (AwemeListFragmentImpl) awemeListCallback.owner;
        boolean refresh = awemeListCallback.isRefresh;
        StoryArchDetailResponse storyArchDetail2 = (StoryArchDetailResponse) storyArchDetail;
        fragmentImpl.getClass();
        TraceLogger.begin("AwemeListFragmentImpl@a373.refreshStoryEntry$1L");
        fragmentImpl.storyRequested = false;
        StoryArchDetail detail = storyArchDetail2.getDetail();
        // Visibility is read before setStoryDetail so it can be compared with the value after the
        // update.
        boolean isStoryShown = fragmentImpl.adapter.isStoryShown();
        fragmentImpl.adapter.setStoryDetail(detail);
        if (fragmentImpl.adapter.isLiveReplayEnabledWithExp()) {
            if (refresh) {
                int i2 = fragmentImpl.displayState;
                // With displayState 1 or 3 no row notification is sent.
                if (!(i2 == 1 || i2 == 3)) {
                    boolean isStoryShown2 = fragmentImpl.adapter.isStoryShown();
                    // Before and after both shown gives notifyItemChanged(0); shown only before
                    // gives notifyItemRemoved(0); shown only after gives notifyItemInserted(0);
                    // hidden both times sends nothing.
                    if (isStoryShown) {
                        if (isStoryShown2) {
                            fragmentImpl.adapter.notifyItemChanged(0);
                        } else {
                            fragmentImpl.adapter.notifyItemRemoved(0);
                        }
                    } else if (isStoryShown2) {
                        fragmentImpl.adapter.notifyItemInserted(0);
                    }
                }
            } else {
                // The saved position is applied once and then dropped, so a later callback cannot
                // restore it again.
                PendingScrollState pendingScrollState = fragmentImpl.pendingScrollState;
                if (pendingScrollState != null) {
                    fragmentImpl.restoreScrollPosition(pendingScrollState.position, pendingScrollState.offset);
                    fragmentImpl.pendingScrollState = null;
                }
            }
        }
        TraceLogger.end("AwemeListFragmentImpl@a373.refreshStoryEntry$1L");
    }

    /**
     * Logs the failure, clears storyRequested and discards any pending scroll state so it is not
     * restored later.
     */
    public static final void refreshStoryEntryError(AwemeListCallback awemeListCallback, Object e) {
        AwemeListFragmentImpl fragmentImpl = (AwemeListFragmentImpl) awemeListCallback.owner;
        Throwable error = (Throwable) e;
        fragmentImpl.getClass();
        TraceLogger.begin("AwemeListFragmentImpl@a373.refreshStoryEntry$2L");
        StoryLogger.instance.getClass();
        String tag = StoryLogger.getTag("profile");
        // Priority 6 is android.util.Log.ERROR; nothing is logged while the reporter is disabled.
        if (ErrorReporter5.enabled) {
            ErrorReporter5.log(6, tag, Log.getStackTraceString(error));
        }
        fragmentImpl.storyRequested = false;
        fragmentImpl.pendingScrollState = null;
        TraceLogger.end("AwemeListFragmentImpl@a373.refreshStoryEntry$2L");
    }

    /**
     * Stores the archive list on the adapter and notifies the live-replay row with the same
     * before/after logic as the story handler.
     */
    public static final void refreshNowArchiveSuccess(AwemeListCallback awemeListCallback, Object nowArchiveResponse) {
        AwemeListFragmentImpl fragmentImpl = (AwemeListFragmentImpl) awemeListCallback.owner;
        boolean refresh = awemeListCallback.isRefresh;
        NowArchiveResponse nowArchiveResponse2 = (NowArchiveResponse) nowArchiveResponse;
        fragmentImpl.getClass();
        TraceLogger.begin("AwemeListFragmentImpl@a373.refreshNowArchiveEntry$1L");
        fragmentImpl.archiveRequested = false;
        List<Aweme> awemes = nowArchiveResponse2.data;
        // Read before nowArchiveList changes, to compare with the state afterwards.
        boolean isLiveReplayShown = fragmentImpl.adapter.isLiveReplayShown();
        fragmentImpl.adapter.isStoryShown();
        ProfileAwemeAdapter profileAwemeAdapter = fragmentImpl.adapter;
        profileAwemeAdapter.nowArchiveList = awemes;
        // True only for a non-null, non-empty list while the archive is shown; a null or empty
        // list gives false.
        profileAwemeAdapter.showPublishGuide = awemes != null && awemes.size() > 0 && profileAwemeAdapter.isNowArchiveShown();
        if (fragmentImpl.adapter.isNowArchiveShown()) {
            if (refresh) {
                int i2 = fragmentImpl.displayState;
                if (!(i2 == 1 || i2 == 3)) {
                    boolean isLiveReplayShown2 = fragmentImpl.adapter.isLiveReplayShown();
                    // The row index is basicItemCount; with 5 basic items, index 5 is changed,
                    // removed or inserted.
                    int basicItemCount = fragmentImpl.adapter.getBasicItemCount();
                    if (isLiveReplayShown) {
                        if (isLiveReplayShown2) {
                            fragmentImpl.adapter.notifyItemChanged(basicItemCount);
                        } else {
                            fragmentImpl.adapter.notifyItemRemoved(basicItemCount);
                        }
                    } else if (isLiveReplayShown2) {
                        fragmentImpl.adapter.notifyItemInserted(basicItemCount);
                    }
                }
            } else {
                PendingScrollState pendingScrollState = fragmentImpl.pendingScrollState;
                if (pendingScrollState != null) {
                    fragmentImpl.restoreScrollPosition(pendingScrollState.position, pendingScrollState.offset);
                    fragmentImpl.pendingScrollState = null;
                }
            }
        }
        TraceLogger.end("AwemeListFragmentImpl@a373.refreshNowArchiveEntry$1L");
    }

    /**
     * Only clears archiveRequested and the pending scroll state; the error itself is not read.
     */
    public static final void refreshNowArchiveError(AwemeListCallback awemeListCallback, Object e) {
        AwemeListFragmentImpl fragmentImpl = (AwemeListFragmentImpl) awemeListCallback.owner;
        fragmentImpl.getClass();
        TraceLogger.begin("AwemeListFragmentImpl@a373.refreshNowArchiveEntry$2L");
        fragmentImpl.archiveRequested = false;
        fragmentImpl.pendingScrollState = null;
        TraceLogger.end("AwemeListFragmentImpl@a373.refreshNowArchiveEntry$2L");
    }

    /**
     * The int argument is stored as caseIndex and fixes the handler for this instance's lifetime.
     */
    public AwemeListCallback(Object obj, boolean z, int i) {
        this.caseIndex = i;
        this.owner = obj;
        this.isRefresh = z;
    }

    @Override
    public final void accept(Object p) {
        // An index outside 0 to 6 does nothing.
        switch (this.caseIndex) {
            case 0:
                slashStartRequestError((AwemeListCallback) this, p);
                return;
            case 1:
                useCacheSuccess((AwemeListCallback) this, p);
                return;
            case 2:
                useCacheError((AwemeListCallback) this, p);
                return;
            case 3:
                refreshStoryEntrySuccess((AwemeListCallback) this, p);
                return;
            case 4:
                refreshStoryEntryError((AwemeListCallback) this, p);
                return;
            case 5:
                refreshNowArchiveSuccess((AwemeListCallback) this, p);
                return;
            case 6:
                refreshNowArchiveError((AwemeListCallback) this, p);
                return;
            default:
                return;
        }
    }
}
