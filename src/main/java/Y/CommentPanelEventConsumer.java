/*
 * Routes each value from a subscription to one of two handlers, chosen by dispatchId. Id 0 takes
 * the value as a Throwable from a comment like or hate request and reports it through the
 * CommentLikeViewModel held in host. Id 1 takes it as a MusicPlayState and re-lays out the
 * StickerPropDetailFragment held in host as its panel scrolls. The chosen constructor fixes both
 * the handler and the host type, so accept must only receive values of the type that handler casts
 * to. The int field is shared: for id 0 it carries the action type, and for id 1 it keeps the
 * header's top margin between scroll events.
 */
package Y;

import app.ui.AppContextHolder20;
import app.ui.CommentLogger2;
import app.ui.Consumer2;
import app.ui.DataSource13;
import app.ui.ErrorCodeMapper4;
import app.ui.MusicPlayState;
import app.ui.PerfMetric2;
import app.ui.RequestState3;
import app.ui.ScreenUtils10;
import app.ui.SheetFragmentUtils;
import app.ui.TaskExecutor9;
import app.ui.TraceLogger;
import app.ui.ViewUtils5;

import android.view.View;
import android.widget.RelativeLayout;

import com.ss.android.ugc.aweme.comment.perfmonitor.CommentPerfMonitorUtil;
import com.ss.android.ugc.aweme.comment.viewmodel.CommentLikeViewModel;
import com.ss.android.ugc.aweme.prop.fragment.StickerPropDetailFragment;

public class CommentPanelEventConsumer implements Consumer2 {
    /**
     * Fixed at construction; accept switches on it, and any id other than 0 or 1 makes accept do
     * nothing.
     */
    public final int dispatchId;
    /**
     * For dispatch 0 this holds the action type (1 to 4); for dispatch 1 it holds the header
     * margin saved before the 52dp push.
     */
    public int savedTopMargin;
    /**
     * Holds either a CommentLikeViewModel or a StickerPropDetailFragment; the handlers cast it
     * without checking, so it must match dispatchId.
     */
    public Object host;

    public CommentPanelEventConsumer(int actionType, CommentLikeViewModel model, int dispatchId) {
        this.dispatchId = dispatchId;
        this.savedTopMargin = actionType;
        this.host = model;
    }

    /**
     * savedTopMargin starts at 0 here and is only filled once a scroll event reaches
     * marginThreshold.
     */
    public CommentPanelEventConsumer(StickerPropDetailFragment fragment, int dispatchId) {
        this.dispatchId = dispatchId;
        this.host = fragment;
    }

    /**
     * Action types 1 and 2 report a like or unlike failure, and 3 and 4 report a hate or unhate
     * failure. Each of these sets likeErrorState and calls updateLikeStatus with no result.
     */
    public static final void onRequestLikeCommentError(CommentPanelEventConsumer commentPanelEventConsumer, Object obj) {
        String commentStatus;
        TraceLogger.begin("CommentLikeViewModel@72bd.requestLikeComment$3");
        Throwable throwable = (Throwable) obj;
        PerfMetric2 commentStayMonitor = CommentPerfMonitorUtil.commentStayMonitor;
        // errorStartTime and errorEndTime bracket all of the error handling, and the monitor is
        // submitted only after both are set.
        commentStayMonitor.errorStartTime = System.currentTimeMillis();
        int actionType = commentPanelEventConsumer.savedTopMargin;
        if (actionType == 1 || actionType == 2) {
            CommentLikeViewModel commentLikeViewModel = (CommentLikeViewModel) commentPanelEventConsumer.host;
            commentStatus = actionType == 1 ? "like failed" : "unlike failed";
            commentLikeViewModel.likeErrorState.setValue(new RequestState3(commentStatus, throwable));
            CommentLogger2.error("LikeAndHateView", "digg failed");
            commentLikeViewModel.updateLikeStatus(actionType, null, false);
        } else if (actionType == 3 || actionType == 4) {
            CommentLikeViewModel commentLikeViewModel2 = (CommentLikeViewModel) commentPanelEventConsumer.host;
            if (actionType == 3) {
                commentStatus = "hate failed";
            } else {
                commentStatus = "unhate failed";
            }
            commentLikeViewModel2.likeErrorState.setValue(new RequestState3(commentStatus, throwable));
            CommentLogger2.error("LikeAndHateView", "hate failed");
            commentLikeViewModel2.updateLikeStatus(actionType, null, false);
        }
        // Runs for every action type, including values outside 1 to 4, so isRequesting is always
        // cleared and an error message is always emitted.
        CommentLikeViewModel commentLikeViewModel3 = (CommentLikeViewModel) commentPanelEventConsumer.host;
        commentLikeViewModel3.isRequesting = false;
        DataSource13 dataSource13 = commentLikeViewModel3.errorMessageEvent;
        dataSource13.emit(ErrorCodeMapper4.getErrorMessage(AppContextHolder20.getContext(), throwable));
        commentStayMonitor.errorEndTime = System.currentTimeMillis();
        TaskExecutor9.submit(new PerfMonitorCallable(commentStayMonitor, 2));
        TraceLogger.end("CommentLikeViewModel@72bd.requestLikeComment$3");
    }

    /**
     * Returns without any layout change while scrollHandlingDisabled is set. Otherwise it moves
     * the header margin, the sheet offset, and the visibility and alpha of the comment layout
     * according to scrollRatio.
     */
    public static final void onPanelScrollStateChanged(CommentPanelEventConsumer commentPanelEventConsumer, Object obj) {
        TraceLogger.begin("StickerPropDetailFragment@b9bc.subscribePanelScrollState$1");
        MusicPlayState musicPlayState = (MusicPlayState) obj;
        StickerPropDetailFragment fragment = (StickerPropDetailFragment) commentPanelEventConsumer.host;
        if (!fragment.scrollHandlingDisabled) {
            if (musicPlayState.adjustTopMargin) {
                // Example: a topMargin of 100px with dpToPx(52) = 156 becomes 256 when scrollRatio
                // is at or above marginThreshold. Below that threshold, the margin goes back to
                // savedTopMargin.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) fragment.cancelableOnTouchOutside.getLayoutParams();
                // remember the original margin before pushing the header down by 52dp
                params.topMargin = musicPlayState.scrollRatio >= musicPlayState.thresholds.marginThreshold
                        ? (int) ((commentPanelEventConsumer.savedTopMargin = params.topMargin)
                        + ScreenUtils10.dpToPx(52.0f, ((StickerPropDetailFragment) commentPanelEventConsumer.host).getContext()))
                        : commentPanelEventConsumer.savedTopMargin;
                ViewUtils5.setLayoutParams(((StickerPropDetailFragment) commentPanelEventConsumer.host).cancelableOnTouchOutside, params);
            }
            View sheetView = ((StickerPropDetailFragment) commentPanelEventConsumer.host).sheetController;
            // A visibility of 0 is View.VISIBLE, so the sheet offset is only applied while the
            // sheet is shown.
            if (sheetView != null && sheetView.getVisibility() == 0) {
                ViewUtils5.applyOffset(((StickerPropDetailFragment) commentPanelEventConsumer.host).sheetController, SheetFragmentUtils.getSheetOffset(musicPlayState));
            }
            // At or above fadeThreshold, bindClickListeners is hidden (8 is View.GONE) and the
            // comment layout is faded in.
            if (musicPlayState.scrollRatio >= musicPlayState.thresholds.fadeThreshold) {
                ViewUtils5.setVisibility(((StickerPropDetailFragment) commentPanelEventConsumer.host).bindClickListeners, 8);
                // The extra 52dp push happens only when commentCid goes from hidden to visible, so
                // repeated events above the threshold do not keep adding margin.
                if (((StickerPropDetailFragment) commentPanelEventConsumer.host).commentCid.getVisibility() != 0) {
                    ViewUtils5.setViewVisibility(((StickerPropDetailFragment) commentPanelEventConsumer.host).commentCid, 0);
                    RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) ((StickerPropDetailFragment) commentPanelEventConsumer.host).cancelableOnTouchOutside
                            .getLayoutParams();
                    layoutParams3.topMargin = (int) (layoutParams3.topMargin
                            + ScreenUtils10.dpToPx(52.0f, ((StickerPropDetailFragment) commentPanelEventConsumer.host).getContext()));
                    ViewUtils5.setLayoutParams(((StickerPropDetailFragment) commentPanelEventConsumer.host).cancelableOnTouchOutside, layoutParams3);
                }
                StickerPropDetailFragment fragment2 = (StickerPropDetailFragment) commentPanelEventConsumer.host;
                RelativeLayout commentLayout = fragment2.commentCid;
                Float scrollRatio = musicPlayState.scrollRatio;
                // Example: viewTracker 100, scrollRatio 0.8 and dpToPx(52) = 156 give an alpha of
                // 1 - 100 * 0.2 / 156, about 0.87. At scrollRatio 1 the alpha is 1.
                ViewUtils5.setAlpha(commentLayout,
                        1.0f - ((StickerPropDetailFragment) commentPanelEventConsumer.host).viewTracker * (1.0f - scrollRatio)
                        / ScreenUtils10.dpToPx(52.0f, fragment2.getContext()));
            } else {
                // Below fadeThreshold the click area is shown again and commentCid is hidden with
                // an alpha of 0.
                ViewUtils5.setVisibility(((StickerPropDetailFragment) commentPanelEventConsumer.host).bindClickListeners, 0);
                ViewUtils5.setViewVisibility(((StickerPropDetailFragment) commentPanelEventConsumer.host).commentCid, 8);
                ViewUtils5.setAlpha(((StickerPropDetailFragment) commentPanelEventConsumer.host).commentCid, 0.0f);
            }
        }
        TraceLogger.end("StickerPropDetailFragment@b9bc.subscribePanelScrollState$1");
    }

    @Override
    public final void accept(Object obj) {
        // Each id maps to exactly one handler; unknown ids are ignored, and no exception is
        // thrown.
        switch (this.dispatchId) {
            case 0:
                onRequestLikeCommentError(this, obj);
                return;
            case 1:
                onPanelScrollStateChanged(this, obj);
                return;
            default:
                return;
        }
    }
}
