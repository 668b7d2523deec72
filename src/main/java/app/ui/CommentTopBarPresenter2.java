/*
 * Top bar component for the comment_activity scene. It picks at most one CommentTopBarStruct per
 * video from that video's list, caches the pick by aid, builds a CommentTopBarView for it and
 * counts each build in Keva. selectStruct has to run first, because createDiggView and reportShow
 * only read what it cached. Exposure counts persist per user and struct id. exposedIds is static
 * and lasts for the whole process, so a struct that has been picked once is picked again no matter
 * what its count is.
 */
package app.ui;

import android.content.Context;
import android.util.LruCache;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.IAccountService;
import com.ss.android.ugc.aweme.comment.model.CommentContextSource;
import com.ss.android.ugc.aweme.comment.model.CommentContextSourceKt;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.CommentTopBarStruct;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class CommentTopBarPresenter2 implements CommentComponent, PostModeAwemeViewProvider {
    /**
     * Persistent store holding one exposure count per user and struct id, written by
     * createDiggView and read by selectStruct.
     */
    public final Keva repo = Keva.getRepo("comment_top_bar_activity");
    /**
     * Read once at construction, so a later account switch keeps building keys with the earlier
     * user id.
     */
    public final String userId = ServiceManager.get().getService(IAccountService.class).userService().getCurUserId();
    public Aweme currentAweme;
    public String currentEnterFrom;
    /**
     * Set by markPendingRefresh and consumed by refreshIfPending.
     */
    public boolean pendingRefresh;
    /**
     * Maps aid to the chosen struct, holding at most 10 videos; an evicted aid is filled in again
     * by the next selectStruct call for that video.
     */
    public final LruCache<String, CommentTopBarStruct> structCache = new LruCache<>(10);
    // Ids of top bar structs already picked during this process
    public static final Set<Long> exposedIds = new LinkedHashSet<>();

    @Override
    public String getScene() {
        return "comment_activity";
    }

    @Override
    public int getPriority() {
        return 15;
    }

    @Override
    public Integer getLayoutId(Aweme aweme) {
        return R.layout.a28;
    }

    @Override
    public boolean isAwemeEligible(Aweme aweme) {
        // When this setting is 1, eligibility also requires a cached struct; any other value
        // relies on selectStruct alone.
        if (((Number) AnchorFlagHolder.setting.getValue()).intValue() == 1) {
            return canShowWithStruct(aweme, null, null);
        }
        return selectStruct(null, aweme);
    }

    @Override
    public boolean canShowWithStruct(Aweme aweme, FeedParam2 feedParam2, String str) {
        if (!selectStruct(null, aweme)) {
            return false;
        }
        // When selectStruct returns true it has just cached a struct under this aid, so this
        // re-reads that entry.
        return (aweme == null || aweme.getAid() == null || this.structCache.get(aweme.getAid()) == null) ? false : true;
    }

    @Override
    public boolean selectStruct(CommentContextSource commentContextSource, Aweme aweme) {
        // Returns false for a null aweme, a null aid, or a null or empty struct list.
        if ((aweme != null ? aweme.getAid() : null) != null && aweme != null) {
            List<CommentTopBarStruct> commentTopBarStructList = aweme.getCommentTopBarStructList();
            if (!(commentTopBarStructList == null || commentTopBarStructList.isEmpty())) {
                if (aweme != null) {
                    List<CommentTopBarStruct> commentTopBarStructList2 = aweme.getCommentTopBarStructList();
                    // Structs are tried in CommentTopBarComparator order, and the first acceptable
                    // one wins.
                    List<CommentTopBarStruct> sortedList = commentTopBarStructList2 != null ? ListUtils.sortedWith(new CommentTopBarComparator(), commentTopBarStructList2) : null;
                    if (sortedList != null) {
                        for (CommentTopBarStruct commentTopBarStruct : sortedList) {
                            // An already-picked struct is returned at once without checking its
                            // exposure count.
                            if (exposedIds.contains(commentTopBarStruct.getId())) {
                                this.structCache.put(aweme.getAid(), commentTopBarStruct);
                                return true;
                            }
                            String buildExposureKey = buildExposureKey(this, commentTopBarStruct);
                            // Example: with max exposures 3, a stored count of 2 passes (2 < 3),
                            // while a count of 3 skips this struct and the next one is tried.
                            int i = this.repo.getInt(buildExposureKey, 0);
                            // A max exposure count of 0 means no limit
                            if (!(commentTopBarStruct.getMaxExposures() != 0) || ((long) i) < commentTopBarStruct.getMaxExposures()) {
                                this.structCache.put(aweme.getAid(), commentTopBarStruct);
                                // Recording the id makes every later selection in this process
                                // reuse the struct, whatever its count.
                                exposedIds.add(commentTopBarStruct.getId());
                                return true;
                            }
                        }
                    }
                    return false;
                }
                return false;
            }
        }
        return false;
    }

    /**
     * Builds the Keva key from the presenter's userId and the struct id joined with underscores,
     * so counts are kept apart per user and per struct.
     */
    public static String buildExposureKey(CommentTopBarPresenter2 commentTopBarPresenter2, CommentTopBarStruct commentTopBarStruct) {
        commentTopBarPresenter2.getClass();
        if ("".length() == 0) {
            StringBuilder append = StringBuilderHelper.obtain().append(commentTopBarPresenter2.userId).append('_').append(Long.valueOf(commentTopBarStruct.getId()));
            return StringBuilderHelper.release(append);
        }
        StringBuilder append2 = StringBuilderHelper.obtain().append(commentTopBarPresenter2.userId).append('_').append(Long.valueOf(commentTopBarStruct.getId())).append('_').append("");
        return StringBuilderHelper.release(append2);
    }

    @Override
    public void reportShow(CommentContextSource commentContextSource, Aweme aweme) {
        CommentEventHelper.handleShow(this, aweme, commentContextSource);
        CommentTopBarStruct commentTopBarStruct = null;
        if (!(aweme == null || aweme.getAid() == null)) {
            commentTopBarStruct = this.structCache.get(aweme.getAid());
        }
        EventReporter41 eventReporter41 = EventReporter41.INSTANCE;
        ShowEventType showEventType = ShowEventType.SHOW;
        eventReporter41.getClass();
        EventReporter41.logTopBarEvent(showEventType, commentTopBarStruct != null ? commentTopBarStruct.getId() : null, aweme, this.currentEnterFrom);
    }

    @Override
    public void onAwemeBound(Aweme aweme) {
        reportShow(null, aweme);
    }

    @Override
    public View createTopBarView(Context context, Aweme aweme, CommentContextSource commentContextSource) {
        if (context == null) {
            return null;
        }
        this.currentAweme = aweme;
        String str = null;
        String enterFrom = commentContextSource != null ? CommentContextSourceKt.enterFrom(commentContextSource) : null;
        if (commentContextSource != null) {
            str = CommentContextSourceKt.enterMethod(commentContextSource);
        }
        View createDiggView = createDiggView(context, aweme, enterFrom, str);
        // Full parent width (-1) with a fixed 48dp height.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, DimensionUtils.dpToPx(48));
        if (createDiggView != null) {
            ViewUtils5.setLayoutParams(createDiggView, layoutParams);
            RtlUtils.updatePaddingRelative(createDiggView, DimensionUtils.dpToPx(12), 0, DimensionUtils.dpToPx(12), 0, 16);
        }
        return createDiggView;
    }

    @Override
    public View createDiggView(Context context, Aweme aweme, String str, String str2) {
        CommentTopBarStruct commentTopBarStruct;
        this.currentEnterFrom = str;
        if (aweme != null) {
            String aid = aweme.getAid();
            // Returns null when no struct is cached for this aid, which is the case whenever
            // selectStruct has not accepted one.
            if (!(aid == null || (commentTopBarStruct = this.structCache.get(aid)) == null)) {
                CommentTopBarView commentTopBarView = new CommentTopBarView(context, commentTopBarStruct, aweme, str, new CommentTopBarClickRef(this));
                String buildExposureKey = buildExposureKey(this, commentTopBarStruct);
                // Example: a count of 2 becomes 3. Within this process the struct stays picked
                // through exposedIds, but after a restart, with a max of 3, selectStruct skips it.
                this.repo.storeInt(buildExposureKey, this.repo.getInt(buildExposureKey, 0) + 1);
                return commentTopBarView;
            }
        }
        return null;
    }

    @Override
    public void markPendingRefresh() {
        this.pendingRefresh = true;
    }

    @Override
    public void refreshIfPending(Aweme aweme) {
        // The flag is cleared before reporting, so each markPendingRefresh yields at most one show
        // report.
        if (this.pendingRefresh) {
            this.pendingRefresh = false;
            reportShow(null, aweme);
        }
    }

    @Override
    public void onRelease() {
    }
}
