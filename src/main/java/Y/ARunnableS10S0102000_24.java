/*
 * Runs one of three UI tasks chosen by kind, each inside a trace section whose begin and end
 * labels match. Kind 0 recomputes the height, top margin and line limit of a DanmakuPresentAssem's
 * container from a view's top and bottom. Kind 1 passes two ints to the comment page's
 * scroll-state listener, and kind 2 scrolls a LinearLayoutManager to a position with an offset.
 * The object in target and the meaning of firstArg and secondArg depend on kind, so kind must
 * match the target passed in. Throwables that ExceptionFilter.isIgnorable accepts are swallowed,
 * and all others are rethrown.
 */
package Y;

import X.AwemeUtils;
import X.DimensionUtils2;
import X.DpConverter2;
import X.ExceptionFilter;
import X.FragmentUtils2;
import X.HostActivity;
import X.ItemHolder5;
import X.MainActivityScopes;
import X.MainToolBarAbilityHelper;
import X.OnCountChangedListener;
import X.ScreenUtils3;
import X.StringBuilderUtils;
import X.TraceLogger;
import X.ViewUtils5;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bytedance.tiktok.homepage.mainfragment.ability.IMFToolBarAbility;
import com.ss.android.ugc.aweme.DanmakuPresentAssem;
import com.ss.android.ugc.aweme.comment.model.CommentCommonModel;
import com.ss.android.ugc.aweme.comment.model.CommentContextSource;
import com.ss.android.ugc.aweme.commentv2.commentpage.landscapevideo.LandscapeCommentPageContainer;
import com.ss.android.ugc.aweme.feed.model.Video;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.scope.MainActivityScope;

public class ARunnableS10S0102000_24 implements Runnable {
    // Selects which task run() performs
    public final int kind;
    /**
     * Cast in run() to DanmakuPresentAssem for kind 0, to LandscapeCommentPageContainer for kind 1
     * and to LinearLayoutManager for kind 2; only kind 2 checks it for null.
     */
    public Object target;
    /**
     * Kind 0: the view top in pixels; kind 1: first argument of onCountChanged; kind 2: adapter
     * position to scroll to.
     */
    public int firstArg;
    /**
     * Kind 0: the view bottom in pixels; kind 1: second argument of onCountChanged; kind 2: pixel
     * offset passed to scrollToPositionWithOffset.
     */
    public int secondArg;

    public ARunnableS10S0102000_24(Object target, int firstArg, int secondArg, int kind) {
        this.kind = kind;
        this.target = target;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    /**
     * Does nothing unless the assem's root view exists and has a parent. Otherwise it decides
     * whether the new top and bottom moved far enough, stores them, finds an anchor line, and
     * sizes the container to fit up to three lines above that anchor while staying below the top
     * bars.
     */
    public final void tryInitLayout() {
        View view = ((DanmakuPresentAssem) this.target).rootView;
        if (view != null && view.getParent() != null) {
            DanmakuPresentAssem assem = (DanmakuPresentAssem) this.target;
            int viewTop = this.firstArg;
            int viewBottom = this.secondArg;
            ItemHolder5 holder = assem.itemHolder;
            // Skip the relayout when the position moved by less than 10px
            checkChange: {
                // Portrait videos without fake-landscape info track only the top. An unchanged top
                // or a move under 10px returns, so with a stored top of 100 a new top of 105
                // returns, while 115 breaks out and relayouts. Any other video falls through to
                // the check below.
                if (!AwemeUtils.isLandscape(((VideoItemParams) (holder != null ? holder.item : null)).getAweme())) {
                    ItemHolder5 currentHolder = assem.itemHolder;
                    Video video = ((VideoItemParams) (currentHolder != null ? currentHolder.item : null)).getAweme().getVideo();
                    if (video == null || video.getFakeLandscapeInfo() == null) {
                        int lastTop = assem.lastViewTop;
                        if (lastTop != viewTop) {
                            if (Math.abs(lastTop - viewTop) < 10) {
                                return;
                            }
                            break checkChange;
                        }
                        return;
                    }
                }
                // Landscape and fake-landscape videos return only when both the top and the bottom
                // stay within 10px of the stored values; a larger move on either edge causes a
                // relayout.
                int lastTop = assem.lastViewTop;
                if (lastTop == viewTop || Math.abs(lastTop - viewTop) < 10) {
                    int lastBottom = assem.lastViewBottom;
                    if (lastBottom == viewBottom || Math.abs(lastBottom - viewBottom) < 10) {
                        return;
                    }
                }
            }
            // Stored before the layout work so that the next call compares against this position.
            assem.lastViewTop = viewTop;
            assem.lastViewBottom = viewBottom;
            ItemHolder5 layoutHolder = assem.itemHolder;
            int anchorY;
            computeAnchor: {
                // The anchor is the line the danmaku must stay above. For portrait it is the view
                // top; otherwise it is a fraction of the view's height given by
                // getFakeLandscapeInfo().getTop(). For example, top 200, bottom 1200 and fraction
                // 0.25 give 200 + 1000 * 0.25 = 450.
                if (!AwemeUtils.isLandscape(((VideoItemParams) (layoutHolder != null ? layoutHolder.item : null)).getAweme())) {
                    ItemHolder5 currentHolder = assem.itemHolder;
                    Video video = ((VideoItemParams) (currentHolder != null ? currentHolder.item : null)).getAweme().getVideo();
                    if (video == null || video.getFakeLandscapeInfo() == null) {
                        anchorY = viewTop;
                        break computeAnchor;
                    }
                }
                float top = viewTop;
                float range = viewBottom - viewTop;
                ItemHolder5 currentHolder = assem.itemHolder;
                anchorY = (int) (top + range * ((VideoItemParams) (currentHolder != null ? currentHolder.item : null)).getAweme().getVideo()
                        .getFakeLandscapeInfo().getTop());
            }
            // Toolbar height comes from the main activity's toolbar ability when the activity, its
            // scope and a reported height all exist; otherwise 58dp is converted to pixels and
            // rounded.
            HostActivity activity = FragmentUtils2.getActivity(assem);
            MainActivityScope scope;
            IMFToolBarAbility ability;
            if (activity != null && (scope = MainActivityScopes.getScope(activity)) != null) {
                ability = MainToolBarAbilityHelper.getToolBarAbility(scope);
            } else {
                ability = null;
            }
            Context context = assem.getContext_2();
            // Without a context the status bar counts as 0 px.
            int statusBarHeight = context != null ? ScreenUtils3.getStatusBarHeight(context) : 0;
            Integer toolBarHeight;
            int toolBarHeightValue;
            if (ability != null && (toolBarHeight = ability.getToolBarHeight()) != null) {
                toolBarHeightValue = toolBarHeight;
            } else {
                toolBarHeightValue = DimensionUtils2.roundToInt(DpConverter2.dpToPx(58));
            }
            int topBarBottom = statusBarHeight + toolBarHeightValue;
            Fragment fragment = FragmentUtils2.getFragment(assem);
            View fragmentView;
            View topBarView;
            int bottom;
            // A top bar view found by id in the fragment's view supplies its bottom edge; if the
            // fragment, its view or a match is missing, it counts as 0.
            if (fragment != null && (fragmentView = fragment.getView()) != null
                    && (topBarView = fragmentView.findViewById(DanmakuPresentAssem.Companion.getTopBarId())) != null) {
                bottom = topBarView.getBottom();
            } else {
                bottom = 0;
            }
            // The danmaku may not start above the lower of the measured top bar bottom and status
            // bar plus toolbar, and never above 0.
            int minTop = Math.max(bottom, Math.max(topBarBottom, 0));
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) assem.getContainerView().getLayoutParams();
            float margin = assem.layoutConfig.getMargin();
            float lineHeight = assem.layoutConfig.getLineHeight();
            float lineSpacing = assem.layoutConfig.getLineSpacing();
            // top is the highest allowed top edge. Each line-count test below requires that line
            // block plus a margin on both sides to fit between minTop and the anchor.
            float top = minTop + margin;
            float anchor = anchorY;
            // Fit as many lines (3, 2 or 1) as the space above the anchor allows
            if (assem.layoutConfig.getThreeLineHeight() + top + margin <= anchor) {
                // Three lines take 3 line heights and 4 spacings, and the top margin puts the
                // block's bottom at anchor - margin + lineSpacing / 2. With lineHeight 40, spacing
                // 8, margin 10 and anchor 450, the height is 120 + 32 = 152 and the topMargin is
                // 450 - 10 - 152 + 4 = 292.
                layoutParams.height = (int) (lineHeight * 3 + 4 * lineSpacing);
                layoutParams.topMargin = (int) (anchor - margin - layoutParams.height + lineSpacing / 2);
                // maxLines publishes the chosen row count so the controller agrees with the height
                // set above.
                assem.danmakuController.maxLines.setValue(3);
            } else if (assem.layoutConfig.getTwoLineHeight() + top + margin <= anchor) {
                float two = 2;
                // Same scheme with 2 line heights and 3 spacings.
                layoutParams.height = (int) (lineHeight * two + 3 * lineSpacing);
                layoutParams.topMargin = (int) (anchor - margin - layoutParams.height + lineSpacing / two);
                assem.danmakuController.maxLines.setValue(2);
            } else if (assem.layoutConfig.getOneLineHeight() + top + margin <= anchor) {
                layoutParams.height = (int) (lineHeight + lineSpacing);
                layoutParams.topMargin = (int) (anchor - margin - layoutParams.height + lineSpacing / 2);
                assem.danmakuController.maxLines.setValue(1);
            } else {
                // When not even one line fits above the anchor, a single line is pinned at the
                // minimum top instead and may overlap the anchor.
                layoutParams.height = (int) (lineHeight + lineSpacing);
                layoutParams.topMargin = (int) top;
                assem.danmakuController.maxLines.setValue(1);
            }
            // The message reports minTop, the chosen height, viewTop and the status bar height, or
            // null without a context; the builder is then handed to StringBuilderUtils.release.
            StringBuilder builder = StringBuilderUtils.obtain().append("initLayout: bottomHeight ").append(minTop).append(", height ")
                    .append(layoutParams.height).append(", viewTop: ").append(viewTop).append(", statusBarHeight:");
            Context logContext = assem.getContext_2();
            StringBuilderUtils.release(builder.append(logContext != null ? Integer.valueOf(ScreenUtils3.getStatusBarHeight(logContext)) : null));
            // The edited params take effect only once they are set back on the container view.
            ViewUtils5.setLayoutParams(assem.getContainerView(), layoutParams);
        }
    }

    /**
     * Dispatches on kind; any other value does nothing.
     */
    public final void run() {
        int type = this.kind;
        if (type == 0) {
            TraceLogger.begin("DanmakuPresentAssem@1c48.tryInitLayout$1");
            try {
                tryInitLayout();
            } catch (Throwable e) {
                // Errors that the filter does not mark as ignorable propagate out of run().
                if (!ExceptionFilter.isIgnorable(e)) {
                    throw e;
                }
            }
            TraceLogger.end("DanmakuPresentAssem@1c48.tryInitLayout$1");
        } else if (type == 1) {
            TraceLogger.begin("LandscapeCommentPageContainer@dfb5.onViewCreated$1$3$onStateChanged$1");
            try {
                // Any link in the chain to the listener may be null, and in that case the
                // notification is dropped.
                CommentContextSource source = ((LandscapeCommentPageContainer) this.target).getCommentContextSource();
                if (source != null) {
                    CommentCommonModel commonModel = source.getCommonModel();
                    if (commonModel != null) {
                        OnCountChangedListener scrollStateChangedListener = commonModel.getScrollStateChangedListener();
                        if (scrollStateChangedListener != null) {
                            scrollStateChangedListener.onCountChanged(this.firstArg, this.secondArg);
                        }
                    }
                }
            } catch (Throwable e) {
                if (!ExceptionFilter.isIgnorable(e)) {
                    throw e;
                }
            }
            TraceLogger.end("LandscapeCommentPageContainer@dfb5.onViewCreated$1$3$onStateChanged$1");
        } else if (type == 2) {
            TraceLogger.begin("PostModeNestHeaderComponent@e60e.interceptCommentListScrollToPos$1");
            try {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) this.target;
                if (linearLayoutManager != null) {
                    linearLayoutManager.scrollToPositionWithOffset(this.firstArg, this.secondArg);
                }
            } catch (Throwable e) {
                if (!ExceptionFilter.isIgnorable(e)) {
                    throw e;
                }
            }
            TraceLogger.end("PostModeNestHeaderComponent@e60e.interceptCommentListScrollToPos$1");
        }
    }

    /**
     * Prefixes the default Object string with kind, which tells apart instances that share this
     * class.
     */
    public String toString() {
        return this.kind + "_" + super.toString();
    }
}
