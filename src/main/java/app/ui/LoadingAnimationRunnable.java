/*
 * Steps a three-row loading indicator forward. Each run finishes the previous row by stopping its
 * dot and showing its tick, then starts the current row's dot and hides its tick. It then advances
 * step and reposts itself on the assem's content view after delayMillis. The assem is held weakly,
 * so once it has been collected a run changes nothing and stops the chain. With step starting at
 * 0, the runs cover steps 0, 1 and 2. Repost stops after step becomes 3, so the dot of the last
 * row keeps animating.
 */
package app.ui;

import android.view.View;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.tabs.aicard.assem.VisualSearchAICardLoadingAssem;

import java.lang.ref.WeakReference;
import java.util.List;

public final class LoadingAnimationRunnable implements Runnable {
    /**
     * This is the delay in milliseconds between steps and is passed to viewPostDelay.
     */
    public long delayMillis = 1000;
    /**
     * step is the index of the row to start; step minus one is the row to finish.
     */
    public int step = 0;
    public final WeakReference<VisualSearchAICardLoadingAssem> assemRef;

    public LoadingAnimationRunnable(WeakReference weakReference) {
        this.assemRef = weakReference;
    }

    @Override
    public final void run() {
        TraceLogger.begin("VisualSearchAICardLoadingAssem$AnimationRunnable@f5bc.run");
        try {
            animateIcons();
        } catch (Throwable th) {
            // Throwables that the filter marks ignorable are swallowed so the trace still ends;
            // all others are rethrown.
            boolean withSwallowException = ExceptionFilter.isIgnorable(th);
            if (!withSwallowException) {
                throw th;
            }
        }
        TraceLogger.end("VisualSearchAICardLoadingAssem$AnimationRunnable@f5bc.run");
    }

    // Stops the previous step's dot, starts the current one, then schedules the next step
    public final void animateIcons() {
        VisualSearchAICardLoadingAssem visualSearchAICardLoadingAssem = this.assemRef.get();
        if (visualSearchAICardLoadingAssem != null) {
            // On the first run this index is -1, so nothing is finished as long as getOrNull
            // returns null there.
            int i = this.step - 1;
            List<StatusDot> list = visualSearchAICardLoadingAssem.checkIcons;
            if (list != null) {
                StatusDot statusDot = (StatusDot) ListUtils17.getOrNull(i, list);
                if (statusDot != null) {
                    List<TuxIconView> list2 = visualSearchAICardLoadingAssem.tickIcons;
                    if (list2 != null) {
                        TuxIconView tuxIconView = (TuxIconView) ListUtils17.getOrNull(i, list2);
                        if (tuxIconView != null) {
                            statusDot.stopAnimation();
                            // 8 is View.GONE and 0 is View.VISIBLE, so the finished row swaps its
                            // dot for a tick.
                            ViewUtils5.setVisibility(statusDot, 8);
                            ViewUtils5.setIconVisibility(tuxIconView, 0);
                        }
                    }
                }
            }
        }
        // The assem is read again here rather than reused, so each half checks on its own whether
        // the assem is still alive.
        VisualSearchAICardLoadingAssem visualSearchAICardLoadingAssem2 = this.assemRef.get();
        if (visualSearchAICardLoadingAssem2 != null) {
            int i2 = this.step;
            List<StatusDot> list3 = visualSearchAICardLoadingAssem2.checkIcons;
            if (list3 != null) {
                StatusDot statusDot2 = (StatusDot) ListUtils17.getOrNull(i2, list3);
                if (statusDot2 != null) {
                    List<TuxIconView> list4 = visualSearchAICardLoadingAssem2.tickIcons;
                    if (list4 != null) {
                        TuxIconView tuxIconView2 = (TuxIconView) ListUtils17.getOrNull(i2, list4);
                        if (tuxIconView2 != null) {
                            statusDot2.startAnimation();
                            ViewUtils5.setVisibility(statusDot2, 0);
                            ViewUtils5.setIconVisibility(tuxIconView2, 8);
                        }
                    }
                }
            }
        }
        // Example trace: step 0 becomes 1 and reposts, 1 becomes 2 and reposts, and 2 becomes 3,
        // which ends the chain.
        int i3 = this.step + 1;
        this.step = i3;
        if (i3 <= 2) {
            ReusedUISlotAssem reusedUISlotAssem2 = this.assemRef.get();
            if (reusedUISlotAssem2 != null) {
                View contentView = reusedUISlotAssem2.getContentView();
                if (contentView != null) {
                    // Without a content view no repost happens and the animation stops at the
                    // current row.
                    HandlerHook.viewPostDelay(contentView, (Runnable) this, this.delayMillis);
                }
            }
        }
    }
}
