/*
 * Runs a step-by-step loading animation on a SearchOnlinePovCardLoadingAssem. Each run first
 * finishes the previous step by hiding its dot and showing its icon. It then starts the current
 * step by activating and showing its dot and hiding its icon. Finally it advances frame and
 * reposts itself on the assem's content view after delayMillis. The assem is reached only through
 * a weak reference that is read again at each stage, so once the assem is gone the runnable
 * changes nothing and stops rescheduling.
 */
package app.ui;

import android.view.View;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.search.pages.result.pov.ui.online.SearchOnlinePovCardLoadingAssem;

import java.lang.ref.WeakReference;
import java.util.List;

public final class LoadingAnimationRunnable2 implements Runnable {
    /**
     * Delay before each repost, in milliseconds; it is read at post time, so a change applies to
     * the next step.
     */
    public long delayMillis = 1000L;
    /**
     * Index of the step that the next run starts; the step just before it is the one that run
     * finishes.
     */
    public int frame = 0;
    public final WeakReference<SearchOnlinePovCardLoadingAssem> assemRef;

    public LoadingAnimationRunnable2(WeakReference weakReference) {
        this.assemRef = weakReference;
    }

    /**
     * A step is changed only when the dot list, the icon list and both entries at that index are
     * all non-null; otherwise that stage is skipped.
     */
    public final void advanceAnimation() {
        // Finish the previous step: hide its dot and show its icon
        SearchOnlinePovCardLoadingAssem assem = this.assemRef.get();
        if (assem != null) {
            int i = this.frame - 1;
            List<StatusDot> list2 = assem.stepViews;
            if (list2 != null) {
                StatusDot statusDot = ListUtils17.getOrNull(i, list2);
                if (statusDot != null) {
                    List<TuxIconView> iconList = assem.stepIcons;
                    if (iconList != null) {
                        TuxIconView tuxIconView2 = ListUtils17.getOrNull(i, iconList);
                        if (tuxIconView2 != null) {
                            statusDot.deactivate();
                            // 8 and 0 are the Android View.GONE and View.VISIBLE values.
                            ViewUtils5.setVisibility(statusDot, 8);
                            ViewUtils5.setViewVisibility(tuxIconView2, 0);
                        }
                    }
                }
            }
        }
        // Start the current step: show its dot and hide its icon
        SearchOnlinePovCardLoadingAssem assem2 = this.assemRef.get();
        if (assem2 != null) {
            int i2 = this.frame;
            List<StatusDot> list = assem2.stepViews;
            if (list != null) {
                StatusDot statusDot2 = ListUtils17.getOrNull(i2, list);
                if (statusDot2 != null) {
                    List<TuxIconView> iconList2 = assem2.stepIcons;
                    if (iconList2 != null) {
                        TuxIconView tuxIconView = ListUtils17.getOrNull(i2, iconList2);
                        if (tuxIconView != null) {
                            statusDot2.activate();
                            ViewUtils5.setVisibility(statusDot2, 0);
                            ViewUtils5.setViewVisibility(tuxIconView, 8);
                        }
                    }
                }
            }
        }
        int i3 = this.frame + 1;
        this.frame = i3;
        // Frames 0, 1 and 2 each get a run; the run that starts step 2 sets frame to 3 and posts
        // nothing more, so step 2 is left active.
        if (i3 <= 2) {
            ReusedUISlotAssem assem3 = this.assemRef.get();
            if (assem3 != null) {
                View view = assem3.getContentView();
                if (view != null) {
                    HandlerHook.viewPostDelay(view, this, this.delayMillis);
                }
            }
        }
    }

    @Override
    public final void run() {
        TraceLogger.begin("SearchOnlinePovCardLoadingAssem$AnimationRunnable@a13b.run");
        try {
            advanceAnimation();
        } catch (Throwable th) {
            // Throwables that the filter accepts are swallowed so the trace end below still runs;
            // any other throwable is rethrown.
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceLogger.end("SearchOnlinePovCardLoadingAssem$AnimationRunnable@a13b.run");
    }
}
