/*
 * Packs three UI jobs into one Runnable, and taskIndex chooses the job. The show flag means
 * something different in each job. Job 0 shows or hides the soft keyboard. Job 1 runs a transition
 * loop that reposts itself and reverses direction each time. Job 2 passes a music model and the
 * flag to a listener if one is set.
 */
package Y;

import X.TraceLogger;
import X.ExceptionFilter;
import X.BaseViewHolder;
import X.KeyboardEditText;
import X.MusicDetailAwemeViewHolder;
import X.MusicCellHost;
import X.MusicModelListener;

import android.graphics.drawable.TransitionDrawable;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.base.utils.KeyboardUtils;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;
import com.ss.android.ugc.now.interaction.assem.NowKeyboardInputAssem;

public class UiTaskRunnable implements Runnable {
    public final int taskIndex;
    public Object target;
    public Object payload;
    public boolean show;



    /**
     * Stops as soon as the holder's isTransitionLooping is false. Otherwise it resets the drawable
     * and plays it for 1000 ms, forward when show is false and reversed when it is true.
     */
    public final void runTransitionLoop() {
        if (!((MusicDetailAwemeViewHolder) this.target).isTransitionLooping) {
            return;
        }
        if (this.show) {
            ((TransitionDrawable) this.payload).resetTransition();
            ((TransitionDrawable) this.payload).reverseTransition(1000);
        } else {
            ((TransitionDrawable) this.payload).resetTransition();
            ((TransitionDrawable) this.payload).startTransition(1000);
        }
        BaseViewHolder viewHolder = (MusicDetailAwemeViewHolder) this.target;
        // Reposts a copy with the same taskIndex and an inverted show flag after 1200 ms, which
        // leaves 200 ms idle between runs. For example, a run with show=false plays forward, and
        // the next run plays in reverse.
        HandlerHook.viewPostDelay(viewHolder.rootView, new UiTaskRunnable(viewHolder, (TransitionDrawable) this.payload, !this.show, this.taskIndex), 1200L);
    }

    public static final void runOpenSoftInput(UiTaskRunnable uiTaskRunnable) {
        TraceLogger.begin("NowKeyboardInputAssem@92ef.openSoftInput$1$1");
        try {
            // Showing first logs the assem's focus state, while hiding skips that log.
            if (uiTaskRunnable.show) {
                ((NowKeyboardInputAssem) uiTaskRunnable.target).logFocusState();
                KeyboardUtils.showKeyboard((KeyboardEditText) uiTaskRunnable.payload);
            } else {
                KeyboardUtils.hideKeyboard((KeyboardEditText) uiTaskRunnable.payload);
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.aegis_end("NowKeyboardInputAssem@92ef.openSoftInput$1$1");
    }

    public static final void runTransitionDrawable(UiTaskRunnable uiTaskRunnable) {
        TraceLogger.begin("MusicDetailAwemeViewHolder@87e5.transitionDrawable$1");
        try {
            uiTaskRunnable.runTransitionLoop();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.aegis_end("MusicDetailAwemeViewHolder@87e5.transitionDrawable$1");
    }

    /**
     * Unlike the other two jobs, this one has no trace or throwable filter, so any exception
     * reaches the caller. A null listener means nothing happens.
     */
    public static final void runMusicModelUpdate(UiTaskRunnable uiTaskRunnable) {
        MusicModelListener modelListener = ((MusicCellHost) uiTaskRunnable.target).config.modelListener;
        if (modelListener != null) {
            modelListener.onModelUpdate((MusicModel) uiTaskRunnable.payload, uiTaskRunnable.show);
        }
    }

    @Override
    public final void run() {
        // Any index other than 0, 1 or 2 makes run() do nothing.
        switch (this.taskIndex) {
            case 0: runOpenSoftInput(this); return;
            case 1: runTransitionDrawable(this); return;
            case 2: runMusicModelUpdate(this); return;
        }
    }

    public UiTaskRunnable(Object target, Object payload, boolean show, int taskIndex) {

        this.taskIndex = taskIndex;

        this.target = target;
        this.payload = payload;
        this.show = show;
    }

    @Override
    public String toString() {
        return taskIndex + "_" + super.toString();
    }
}
