/*
 * Continuation run after a collect or uncollect request from the comment action menu. Whatever the
 * task outcome, it first starts the commentReplyMonitor metric and enqueues a callable for it. On
 * success, it sets the comment's collect status, posts a CommentCollectEvent with the aweme from
 * the view model's context source, updates the favorite service and shows a toast.
 * LevelOneSettingGate chooses between two paths. The first anchors a ToastBuilder7 on a fragment
 * and also handles vibration and the long-press panel according to actionMode. The second anchors
 * a ToastBuilder6 on the activity. The trace section is closed and null is returned in every case.
 */
package app.ui;

import callables.IndexedCallable;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ss.android.ugc.aweme.comment.longpresspanel.ui.CommentLongPressFragment;
import com.ss.android.ugc.aweme.comment.model.Comment;
import com.ss.android.ugc.aweme.comment.model.CommentContextSource;
import com.ss.android.ugc.aweme.comment.model.CommentContextSourceKt;
import com.ss.android.ugc.aweme.comment.perfmonitor.CommentPerfMonitorUtil;
import com.ss.android.ugc.aweme.commentv2.commentlist.viewmodel.CommentActionMenuVM;
import com.ss.android.ugc.aweme.shortvideo.sticker.comment.CommentFavoriteServiceImpl;

import java.lang.ref.Reference;

public final class CommentCollectContinuation<TTaskResult, TContinuationResult> implements TaskContinuation {
    public final Comment comment;
    public final int collectStatus;
    public final CommentActionMenuVM viewModel;
    public final int actionMode;
    public final int titleRes;
    public final int iconRes;
    public final int iconTint;
    public final boolean showReport;
    public final Fragment fragment;

    /**
     * Arguments map in order to collectStatus, viewModel, actionMode, titleRes, iconRes, iconTint,
     * showReport and fragment, and are kept unchanged for then.
     */
    public CommentCollectContinuation(Comment comment, int i, CommentActionMenuVM commentActionMenuVM, int i2, int i3, int i4, int i5, boolean z, Fragment fragment) {
        this.comment = comment;
        this.collectStatus = i;
        this.viewModel = commentActionMenuVM;
        this.actionMode = i2;
        this.titleRes = i3;
        this.iconRes = i4;
        this.iconTint = i5;
        this.showReport = z;
        this.fragment = fragment;
    }

    @Override
    public final Object then(TaskExecutor9 task) {
        TraceLogger.beginSection("CommentActionMenuVM@9a0c.commentCollect$1");
        CommentPerfMonitorUtil.INSTANCE.getClass();
        final PerfMetric2 perfMetric = CommentPerfMonitorUtil.commentReplyMonitor;
        // The start time is stamped before the success check, so it is recorded even when the task
        // was cancelled or faulted.
        perfMetric.startTime = System.currentTimeMillis();
        TaskExecutor9.enqueue(new IndexedCallable(perfMetric, 2));
        // Only a successful request updates the comment and shows the toast.
        if (!task.isCancelled() && !task.isFaulted()) {
            this.comment.setCollectStatus(this.collectStatus);
            CommentContextSource commentContextSource = this.viewModel.contextSource;
            // A missing context source still posts the event, with a null aweme.
            EventBus2.post(new CommentCollectEvent(this.comment, commentContextSource != null ? CommentContextSourceKt.aweme(commentContextSource) : null));
            // Unlike CommentCollectAction, the status is stored on the comment exactly as passed.
            CommentFavoriteServiceImpl.getInstance().updateCollectStatus(this.collectStatus, this.comment.getCid());
            if (LevelOneSettingGate.isLevelOne()) {
                CommentActionMenuVM commentActionMenuVM = this.viewModel;
                int actionMode = this.actionMode;
                int titleRes = this.titleRes;
                int iconRes = this.iconRes;
                int iconTint = this.iconTint;
                boolean showReport = this.showReport;
                Fragment fragment = this.fragment;
                commentActionMenuVM.getClass();
                // Mode 1 vibrates with pattern 2 when the fragment still has a context, closes the
                // long-press panel if showReport is set, then shows the toast on the calling
                // fragment.
                if (actionMode == 1) {
                    Context context = fragment.getContext();
                    if (context != null) {
                        new VibratorHelper2(context).playPattern(2);
                    }
                    if (showReport) {
                        Reference reference = commentActionMenuVM.longPressFragmentRef;
                        // The panel is closed only while the referenced long-press fragment has
                        // not been cleared and still has a context.
                        if (reference != null) {
                            Fragment fragment2 = (Fragment) reference.get();
                            if (fragment2 != null) {
                                Context context2 = fragment2.getContext();
                                if (context2 != null) {
                                    String pageId = CommentLongPressFragment._pnsPageId;
                                    LongPressPanelHelper.dismissLongPressPanel(context2);
                                }
                            }
                        }
                    }
                    ToastBuilder7 toastBuilder7 = new ToastBuilder7(fragment);
                    // A zero iconRes means no icon, and the tint is applied only together with an
                    // icon.
                    if (iconRes != 0) {
                        toastBuilder7.setIconRes(iconRes);
                        toastBuilder7.setIconTint(iconTint);
                    }
                    toastBuilder7.setTitle(titleRes);
                    // The toast stays up for 2000 milliseconds on every path.
                    toastBuilder7.setDuration(2000L);
                    toastBuilder7.show();
                } else {
                    Reference reference;
                    Fragment fragment2;
                    ToastBuilder7 toastBuilder72;
                    // Other modes leave the panel open and instead anchor the toast on the
                    // long-press fragment when showReport is set and that fragment is still
                    // referenced; for example, showReport true with a cleared reference falls back
                    // to the calling fragment.
                    if (!showReport || (reference = commentActionMenuVM.longPressFragmentRef) == null || (fragment2 = (Fragment) reference.get()) == null) {
                        toastBuilder72 = new ToastBuilder7(fragment);
                    } else {
                        toastBuilder72 = new ToastBuilder7(fragment2);
                    }
                    if (iconRes != 0) {
                        toastBuilder72.setIconRes(iconRes);
                        toastBuilder72.setIconTint(iconTint);
                    }
                    toastBuilder72.setTitle(titleRes);
                    toastBuilder72.setDuration(2000L);
                    toastBuilder72.show();
                }
            } else {
                CommentActionMenuVM commentActionMenuVM2 = this.viewModel;
                int titleRes2 = this.titleRes;
                int iconRes2 = this.iconRes;
                int iconTint2 = this.iconTint;
                Fragment fragment3 = this.fragment;
                commentActionMenuVM2.getClass();
                // With the gate off, a fragment that has no activity gets no toast, though the
                // status update above has already happened.
                FragmentActivity activity = fragment3.getActivity();
                if (activity != null) {
                    // The two builders differ only in whether the icon and tint are set.
                    if (iconRes2 != 0) {
                        ToastBuilder6 toastBuilder6 = new ToastBuilder6(activity);
                        toastBuilder6.setText(activity.getString(titleRes2));
                        toastBuilder6.setIconRes(iconRes2);
                        toastBuilder6.setIconTint(iconTint2);
                        toastBuilder6.setDuration(2000L);
                        toastBuilder6.show();
                    } else {
                        ToastBuilder6 toastBuilder62 = new ToastBuilder6(activity);
                        toastBuilder62.setText(activity.getString(titleRes2));
                        toastBuilder62.setDuration(2000L);
                        toastBuilder62.show();
                    }
                }
            }
        }
        TraceLogger.endSection("CommentActionMenuVM@9a0c.commentCollect$1");
        return null;
    }
}
