/*
 * Wraps one of thirteen UI or playback actions in a Runnable that carries a target object and one
 * int argument, picked by the task type given at construction. run() dispatches on the type to a
 * static body, and each body casts the target to the type that body needs. The int is used in
 * different ways: as a list position, a progress value, a buffer argument, a counter seed or a
 * config-change code. Every body except run2 sits between TraceLogger.begin and end calls and
 * drops throwables that ExceptionFilter.isRecoverable accepts, rethrowing the rest. The longer
 * bodies delegate to instance helpers for comment layout presets, gift resource progress,
 * auto-play reset on scroll and danmaku config changes.
 */
package Y;

import X.AbilityRegistry;
import X.AbilityScope;
import X.AtomicCounter;
import X.AutoPlayController;
import X.CommentPrefetcher;
import X.DanmakuPlayer;
import X.DanmakuQueue;
import X.DanmakuRenderer;
import X.DanmakuViewHost;
import X.ExceptionFilter;
import X.GiftResourceEntry;
import X.GiftResourceListener;
import X.GiftResourceTask;
import X.ListUtils16;
import X.MusicDownloadCallbacks2;
import X.PlaybackCallback7;
import X.PlayerConfig;
import X.ProgressListener15;
import X.ScrollLockLayout;
import X.SpanConfig;
import X.ThemeStyleHelper;
import X.TraceLogger;
import X.ViewInflater;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.comment.api.IPageActionBarAbility;
import com.ss.android.ugc.aweme.commentv2.commentlist.ui.CommentPowerListAssem;
import com.ss.android.ugc.aweme.music.v2.viewmodel.IMDPAutoPlayAbility;

public class TaskRunnable24 implements Runnable {
    /**
     * Chooses the body in run(). A value outside 0 to 12 matches no case, so run() does nothing.
     */
    public final int taskType;
    /**
     * Its runtime type must match the task type, since each body casts it without an instanceof
     * check (for example Context for 0, CommentPowerListAssem for 1 and 3 to 6, DanmakuPlayer for
     * 11 and 12).
     */
    public Object target;
    /**
     * The single int argument. Its meaning depends on the body that reads it.
     */
    public int index;

    /**
     * Stores the int argument as index. No range check is made, because the bodies read index as a
     * position, a progress value or a code.
     */
    public TaskRunnable24(Object object, int argument, int taskType){
        this.taskType = taskType;
        this.target = object;
        this.index = argument;
    }

    @Override
    public final void run() {
        // Runs the task body selected by the type given at construction.
        switch (taskType){
            case 0:
                run0(this);
                break;
            case 1:
                run1(this);
                break;
            case 2:
                run2(this);
                break;
            case 3:
                run3(this);
                break;
            case 4:
                run4(this);
                break;
            case 5:
                run5(this);
                break;
            case 6:
                run6(this);
                break;
            case 7:
                run7(this);
                break;
            case 8:
                run8(this);
                break;
            case 9:
                run9(this);
                break;
            case 10:
                run10(this);
                break;
            case 11:
                run11(this);
                break;
            case 12:
                run12(this);
                break;
        }
    }

    /**
     * Applies comment layout group values using the target as a Context, as done by
     * reportGroupConfig.
     */
    public static final void run0(TaskRunnable24 task){
        TraceLogger.begin("CommentPerfOptV2@e9fe.onViewMoreReplyClicked$1");
        try {
            task.reportGroupConfig();
        } catch(Throwable th) {
            if (!ExceptionFilter.isRecoverable(th)) {
                throw th;
            }
        }
        TraceLogger.end("CommentPerfOptV2@e9fe.onViewMoreReplyClicked$1");

    }
    public static final void run1(TaskRunnable24 task){
        TraceLogger.begin("CommentPowerListAssem@dc7a.onViewCreated$1$2$onScrolled$2");
        try {
            IPageActionBarAbility iPageActionBarAbility = ((CommentPowerListAssem)task.target).actionBarAbility;
            if (iPageActionBarAbility != null) {
                // Reports the scroll with 0f as the first argument and the index as the second.
                // When no action bar ability is set, nothing is reported.
                iPageActionBarAbility.onActionBarScrolled(0.0f, task.index, null, null);
            }
        } catch(Throwable th) {
            if (!ExceptionFilter.isRecoverable(th)) {
                throw th;
            }
        }
        TraceLogger.end("CommentPowerListAssem@dc7a.onViewCreated$1$2$onScrolled$2");
    }

    /**
     * Forwards the index unchanged to a single listener as a progress value.
     */
    public static final void run10(TaskRunnable24 task){
        TraceLogger.begin("AbsConfig@b9e9.notifyConfigChanged$$inlined$forEach$lambda$1");
        try {
            ((ProgressListener15)task.target).onProgress(task.index);
        } catch(Throwable th) {
            if (!ExceptionFilter.isRecoverable(th)) {
                throw th;
            }
        }
        TraceLogger.end("AbsConfig@b9e9.notifyConfigChanged$$inlined$forEach$lambda$1");
    }

    /**
     * Hands the index directly to the danmaku renderer's clearBuffer.
     */
    public static final void run11(TaskRunnable24 task){
        TraceLogger.begin("AsyncDanmakuController@3623.clearBuffer$1");
        try {
            ((DanmakuPlayer)task.target).renderer.clearBuffer(task.index);
        } catch(Throwable th) {
            if (!ExceptionFilter.isRecoverable(th)) {
                throw th;
            }
        }
        TraceLogger.end("AsyncDanmakuController@3623.clearBuffer$1");
    }

    /**
     * Treats the index as a config-change code handled by applyConfigChange.
     */
    public static final void run12(TaskRunnable24 task){
        TraceLogger.begin("AsyncDanmakuController@3623.onConfigChanged$1");
        try {
            task.applyConfigChange();
        } catch(Throwable th) {
            if (!ExceptionFilter.isRecoverable(th)) {
                throw th;
            }
        }
        TraceLogger.end("AsyncDanmakuController@3623.onConfigChanged$1");
    }

    /**
     * Unlike the other bodies, this one has no trace calls and no throwable filter, so any
     * exception reaches whoever runs the task. The settings object must be non-null, while a
     * missing progressCallback is simply skipped.
     */
    public static final void run2(TaskRunnable24 task){
        PlayerConfig playerConfig = (PlayerConfig)task.target;
        int i = task.index;
        MusicDownloadCallbacks2 musicDownloadCallbacks2 = playerConfig.settings.progressCallback;
        if (musicDownloadCallbacks2 != null) {
            musicDownloadCallbacks2.onProgressUpdate(i, false);
        }
    }

    /**
     * Scrolls so the item at the index sits pendantVisibleRect pixels below the list's start edge,
     * with an offset of 0 when that state value is null. For example, index 4 with a value of 120
     * places item 4 at 120 px. Bodies 4, 5 and 6 repeat this logic and differ only in their trace
     * label.
     */
    public static final void run3(TaskRunnable24 task){
        TraceLogger.begin("CommentPowerListAssem@dc7a.switchListData$9$1");
        try {
            RecyclerView.LayoutManager recyclerView = ((CommentPowerListAssem)task.target).getRecyclerView().getLayoutManager();
            // Layout managers other than LinearLayoutManager and its subclasses are skipped, so in
            // that case no scroll happens.
            if (recyclerView instanceof LinearLayoutManager) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView;
                if (linearLayoutManager != null) {
                    int i = task.index;
                    Integer num = ((CommentPowerListAssem)task.target).getCommentListVM2().getState().pendantVisibleRect;
                    linearLayoutManager.scrollToPositionWithOffset(i, num != null ? num.intValue() : 0);
                }
            }
        } catch(Throwable th) {
            if (!ExceptionFilter.isRecoverable(th)) {
                throw th;
            }
        }
        TraceLogger.end("CommentPowerListAssem@dc7a.switchListData$9$1");
    }

    /**
     * Same scroll as run3, with its own trace label.
     */
    public static final void run4(TaskRunnable24 task){
        TraceLogger.begin("CommentPowerListAssem@dc7a.switchListData$12$1");
        try {
            RecyclerView.LayoutManager recyclerView = ((CommentPowerListAssem)task.target).getRecyclerView().getLayoutManager();
            if (recyclerView instanceof LinearLayoutManager) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView;
                if (linearLayoutManager != null) {
                    int i = task.index;
                    Integer num = ((CommentPowerListAssem)task.target).getCommentListVM2().getState().pendantVisibleRect;
                    linearLayoutManager.scrollToPositionWithOffset(i, num != null ? num.intValue() : 0);
                }
            }
        } catch(Throwable th) {
            if (!ExceptionFilter.isRecoverable(th)) {
                throw th;
            }
        }
        TraceLogger.end("CommentPowerListAssem@dc7a.switchListData$12$1");
    }

    /**
     * Same scroll as run3, with its own trace label.
     */
    public static final void run5(TaskRunnable24 task){
        TraceLogger.begin("CommentPowerListAssem@dc7a.switchListData$3$1");
        try {
            RecyclerView.LayoutManager recyclerView = ((CommentPowerListAssem)task.target).getRecyclerView().getLayoutManager();
            if (recyclerView instanceof LinearLayoutManager) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView;
                if (linearLayoutManager != null) {
                    int i = task.index;
                    Integer num = ((CommentPowerListAssem)task.target).getCommentListVM2().getState().pendantVisibleRect;
                    linearLayoutManager.scrollToPositionWithOffset(i, num != null ? num.intValue() : 0);
                }
            }
        } catch(Throwable th) {
            if (!ExceptionFilter.isRecoverable(th)) {
                throw th;
            }
        }
        TraceLogger.end("CommentPowerListAssem@dc7a.switchListData$3$1");
    }

    /**
     * Same scroll as run3, with its own trace label.
     */
    public static final void run6(TaskRunnable24 task){
        TraceLogger.begin("CommentPowerListAssem@dc7a.switchListData$6$1");
        try {
            RecyclerView.LayoutManager recyclerView = ((CommentPowerListAssem)task.target).getRecyclerView().getLayoutManager();
            if (recyclerView instanceof LinearLayoutManager) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView;
                if (linearLayoutManager != null) {
                    int i = task.index;
                    Integer num = ((CommentPowerListAssem)task.target).getCommentListVM2().getState().pendantVisibleRect;
                    linearLayoutManager.scrollToPositionWithOffset(i, num != null ? num.intValue() : 0);
                }
            }
        } catch(Throwable th) {
            if (!ExceptionFilter.isRecoverable(th)) {
                throw th;
            }
        }
        TraceLogger.end("CommentPowerListAssem@dc7a.switchListData$6$1");
    }

    /**
     * Moves the layout to the page at the index. The true argument asks for a smooth, animated
     * change.
     */
    public static final void run7(TaskRunnable24 task){
        TraceLogger.begin("GiftChoosePanel@3980.setupViews$1$1");
        try {
            ((ScrollLockLayout)task.target).setCurrentItem(task.index, true);
        } catch(Throwable th) {
            if (!ExceptionFilter.isRecoverable(th)) {
                throw th;
            }
        }
        TraceLogger.end("GiftChoosePanel@3980.setupViews$1$1");
    }

    /**
     * Fans the index out as a progress value to every listener registered for the task's resource
     * key.
     */
    public static final void run8(TaskRunnable24 task){
        TraceLogger.begin("CommentGiftResourceFetcher@97b4.onProgress$1");
        try {
            task.notifyProgressListeners();
        } catch(Throwable th) {
            if (!ExceptionFilter.isRecoverable(th)) {
                throw th;
            }
        }
        TraceLogger.end("CommentGiftResourceFetcher@97b4.onProgress$1");
    }

    /**
     * Decides whether auto-play state must be reset after a scroll, as done by autoPlayOnScroll.
     */
    public static final void run9(TaskRunnable24 task){
        TraceLogger.begin("MDPSquareScrollPlayerController@6919.updateFirstFitTypePosition$1");
        try {
            task.autoPlayOnScroll();
        } catch(Throwable th) {
            if (!ExceptionFilter.isRecoverable(th)) {
                throw th;
            }
        }
        TraceLogger.end("MDPSquareScrollPlayerController@6919.updateFirstFitTypePosition$1");
    }

    /**
     * A null target Context gives a null themed context, which is passed on unchanged.
     */
    public final void reportGroupConfig() {
        Context context = (Context)target;
        Context resolveThemedContext = context != null ? ThemeStyleHelper.resolveThemedContext(context) : null;
        CommentPrefetcher commentPrefetcher = CommentPrefetcher.INSTANCE;
        commentPrefetcher.getClass();
        int i4 = CommentPrefetcher.layoutSmall;
        // The three slots all hold the same layoutSmall value, which CommentPrefetcher reads as a
        // static field.
        Integer[] numArr = {Integer.valueOf(i4), Integer.valueOf(i4), Integer.valueOf(i4)};
        // After the group values are set, the lazily obtained counter is increased by index + 3.
        // For example, index 2 adds 5.
        ViewInflater.setGroupValues(resolveThemedContext, "comment_refactor_group_1234567", ListUtils16.toList(numArr));
        ((AtomicCounter) CommentPrefetcher.lazyStickerGroup.getValue()).add(this.index + 3);
    }

    public final void notifyProgressListeners() {
        // Looks up the shared entry for this task's resource key. When no entry exists, no
        // listener is notified.
        GiftResourceEntry entry = SpanConfig.entryMap.get(((GiftResourceTask) this.target).resourceKey);
        if (entry == null) { return; }
        // Listeners receive the same index in the order the entry holds them.
        for (GiftResourceListener listener : entry.listeners){
            listener.onProgress(this.index);
        }

    }

    /**
     * Works only when the layout manager is a GridLayoutManager. In that case it either leaves
     * playback as it is or resets it: the callback gets state 2, the pending index and
     * currentPosition are set to -1, and the view's auto-play ability is reset.
     */
    public final void autoPlayOnScroll(){
        View recyclerView = ((AutoPlayController) target).recyclerView;
        // A missing or detached list view ends the call with no reset.
        if (recyclerView == null || recyclerView.getParent() == null) {
            return;
        } else {
            RecyclerView.LayoutManager recyclerView2 = ((AutoPlayController)target).recyclerView != null ? ((AutoPlayController) this.target).recyclerView.getLayoutManager() : null;
            // Any layout manager other than GridLayoutManager skips both the visibility check and
            // the reset below. The cast to LinearLayoutManager holds because GridLayoutManager
            // extends it.
            if (recyclerView2 instanceof GridLayoutManager) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView2;
                if (linearLayoutManager != null) {
                    // The visible range is inclusive. For example, first 3 and last 7 accept both
                    // the index and the current position when they lie within 3 to 7.
                    int findLastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                    int findFirstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    int indexTemp = this.index;
                    // Both the requested item and the current position are visible: only reset once the item is below the visible top.
                    if (indexTemp >= findFirstVisibleItemPosition && indexTemp <= findLastVisibleItemPosition && ((AutoPlayController)target).currentPosition >= findFirstVisibleItemPosition && ((AutoPlayController)target).currentPosition <= findLastVisibleItemPosition) {
                        // If the item has no laid-out view, the call returns without a reset.
                        View findViewByPosition = linearLayoutManager.findViewByPosition(indexTemp);
                        if (findViewByPosition != null) {
                            int[] iArr = new int[2];
                            findViewByPosition.getLocationOnScreen(iArr);
                            // iArr[1] is the item's top y on screen. A reset happens only when
                            // visibleTop is above it; an equal or greater visibleTop falls to the
                            // return below with no reset.
                            if (((AutoPlayController)target).visibleTop < iArr[1]) {
                                PlaybackCallback7 playbackCallback7 = ((AutoPlayController)target).callback;
                                if (playbackCallback7 != null) {
                                    playbackCallback7.onStateChanged(2);
                                }
                                ((AutoPlayController)target).setPendingIndex(-1);
                                View recyclerView3 = ((AutoPlayController)target).recyclerView;
                                if (recyclerView3 != null) {
                                    IMDPAutoPlayAbility iMDPAutoPlayAbility = AbilityRegistry.getAbility(AbilityScope.forView(recyclerView3, null), IMDPAutoPlayAbility.class, null);
                                    if (iMDPAutoPlayAbility != null) {
                                        iMDPAutoPlayAbility.resetAutoPlay(null);
                                    }
                                }
                                ((AutoPlayController)target).currentPosition = -1;
                                return;
                            }
                            return;
                        }
                        return;
                    }
                }
                // Reached when the index or the current position lies outside the visible range,
                // and it runs the same reset sequence as the visible case.
                PlaybackCallback7 playbackCallback72 = ((AutoPlayController)target).callback;
                if (playbackCallback72 != null) {
                    playbackCallback72.onStateChanged(2);
                }
                ((AutoPlayController)target).setPendingIndex(-1);
                View recyclerView4 = ((AutoPlayController)target).recyclerView;
                if (recyclerView4 != null) {
                    // The ability is looked up from the scope of the list view. If none is
                    // registered, the auto-play reset is skipped but the other reset steps still
                    // run.
                    IMDPAutoPlayAbility iMDPAutoPlayAbility2 = AbilityRegistry.getAbility(AbilityScope.forView(recyclerView4, null), IMDPAutoPlayAbility.class, null);
                    if (iMDPAutoPlayAbility2 != null) {
                        iMDPAutoPlayAbility2.resetAutoPlay(null);
                    }
                }
                ((AutoPlayController)target).currentPosition = -1;
            }

        }
    }



    /**
     * Treats the index as a config-change code. All renderer listeners are notified first, then
     * any code-specific work runs, and the attached view is shown last, whatever the code.
     */
    public final void applyConfigChange(){
        DanmakuRenderer danmakuRenderer = ((DanmakuPlayer)target).renderer;
        int  i = this.index;
        // Listeners receive the raw code before any state below changes.
        for (ProgressListener15 ProgressListener152 : danmakuRenderer.listeners) {
            ProgressListener152.onProgress(i);
        }
        // Only the codes listed below have their own handling. Any other code results only in the
        // listener calls and the final show.
        switch (this.index) {
            case 1100:
                DanmakuViewHost attachedView = ((DanmakuPlayer)target).getAttachedView();
                if (attachedView != null) {
                    // Alpha is stored on a 0 to 255 scale and converted to 0 to 1. For example,
                    // 128 gives about 0.502.
                    attachedView.setAlpha(((DanmakuPlayer)target).config.settings.alpha / 255.0f);
                    break;
                }
                break;
            case 1101:
                DanmakuQueue danmakuQueue = ((DanmakuPlayer)target).timer;
                // Rebases the timer so that its current time becomes the new start offset,
                // measured from now in wall-clock time.
                danmakuQueue.startOffset = danmakuQueue.currentTime;
                danmakuQueue.startWallTime = System.currentTimeMillis();
                break;
            case 1103:
                // A renderer message is dispatched only when the frame setting is off. When it is
                // on, nothing is dispatched.
                if (!((DanmakuPlayer)target).config.settings.frameEnabled) {
                    ((DanmakuPlayer)target).renderer.dispatch(1002, null);
                    break;
                }
                break;
            case 1104:
                // A renderer message is dispatched only when the overlay setting is off. When it
                // is on, nothing is dispatched.
                if (!((DanmakuPlayer)target).config.settings.overlayEnabled) {
                    ((DanmakuPlayer)target).renderer.dispatch(1003, null);
                    break;
                }
                break;
            case 1200:
                ((DanmakuPlayer)target).renderer.restart(((DanmakuPlayer)target).timer.getCurrentTime(), ((DanmakuPlayer)target).playing, true);
                break;
            case 1800:
                // For this code, the attached view is shown here and then once more by the final
                // step after the switch.
                DanmakuViewHost attachedView2 = ((DanmakuPlayer)target).getAttachedView();
                if (attachedView2 != null) {
                    attachedView2.show();
                    break;
                }
                break;
        }
        // Runs after every code, including unknown ones, so any attached view ends up shown.
        DanmakuViewHost attachedView3 = ((DanmakuPlayer)target).getAttachedView();
        if (attachedView3 != null) {
            attachedView3.show();
        }
    }

    @Override
    public String toString() {
        // Prefixes the default Object string with the task type, for example "11_" followed by the
        // class name and hash.
        return  this.taskType + "_" + super.toString();
    }
}
