/*
 * Runs one of two deferred list tasks, chosen by type. Type 0 restores the selected tab on a
 * ResourcePagerScene, scrolls that tab's panel and shows the top bar. Type 1 lets a
 * PowerPageLoader prefetch the previous or next page around a bound item. Both use the target,
 * position and offset set by the constructor. For type 0, offset is the panel's scroll offset. For
 * type 1, offset minus position is the distance checked before appending.
 */
package Y;

import X.CancellableContinuation2;
import X.ExceptionFilter;
import X.FeedPagerHost;
import X.ListConfig3;
import X.ResourcePagerScene;
import X.ResourcePanelHolder;
import X.TraceLogger;

import android.view.View;

import com.bytedance.ies.powerlist.page.PowerPageLoader;
import com.bytedance.ies.powerlist.page.PowerPageState;

public class ARunnableS12S0102000_30 implements Runnable {
    public Object target;
    // Selects which run$N body this instance executes
    public final int type;
    public int offset;
    public int position;

    @Override
    public final void run() {
        // Any type other than 0 or 1 does nothing.
        int i = this.type;
        if (i == 0) {
            ARunnableS12S0102000_30.run$0(this);
        } else if (i == 1) {
            ARunnableS12S0102000_30.run$1(this);
        }
    }

    @Override
    public String toString() {
        return this.type + "_" + super.toString();
    }

    /**
     * Argument order is target, position, offset, then type.
     */
    public ARunnableS12S0102000_30(Object obj, int i, int i2, int i3) {
        this.type = i3;
        this.target = obj;
        this.position = i;
        this.offset = i2;
    }

    /**
     * Acts only while the tab layout is attached. It selects the tab first, then scrolls that
     * tab's panel holder to offset. A panel with no holder in panelHolders is skipped. The top bar
     * is shown only if it is hidden.
     */
    public static final void run$0(ARunnableS12S0102000_30 aRunnableS12S0102000_30) {
        TraceLogger.begin("BaseResourcePagerScene@f77a.scrollToSelectedItem$1");
        try {
            View view = ((ResourcePagerScene) aRunnableS12S0102000_30.target).tabLayout;
            if (view != null && view.getParent() != null) {
                ((ResourcePagerScene) aRunnableS12S0102000_30.target).selectTab(aRunnableS12S0102000_30.position);
                FeedPagerHost feedPagerHost = ((ResourcePagerScene) aRunnableS12S0102000_30.target).pagerAdapter;
                if (feedPagerHost != null) {
                    int i = aRunnableS12S0102000_30.position;
                    int i2 = aRunnableS12S0102000_30.offset;
                    ResourcePanelHolder resourcePanelHolder = (ResourcePanelHolder) feedPagerHost.panelHolders.get(i);
                    if (resourcePanelHolder != null) {
                        resourcePanelHolder.scrollToOffset(i2);
                    }
                }
                ResourcePagerScene baseScene2 = (ResourcePagerScene) aRunnableS12S0102000_30.target;
                if (!baseScene2.topBarVisible) {
                    baseScene2.showTopBar();
                }
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSuppress(th)) {
                throw th;
            }
        }
        TraceLogger.end("BaseResourcePagerScene@f77a.scrollToSelectedItem$1");
    }

    public static final void run$1(ARunnableS12S0102000_30 aRunnableS12S0102000_30) {
        TraceLogger.begin("PowerPageLoader@be3.onBindViewHolder$1");
        try {
            aRunnableS12S0102000_30.loadAroundIfNeeded();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSuppress(th)) {
                throw th;
            }
        }
        TraceLogger.end("PowerPageLoader@be3.onBindViewHolder$1");
    }

    /**
     * Prefetches the previous page near the top and the next page near the end, and never starts a
     * load while the same direction's job is still running or its state is not Loaded. The
     * threshold near the top is prependPrefetchDistance, or prefetchDistance when that is
     * negative. For example, -1 and 5 give 5, so positions 0..5 call loadPrevious.
     */
    public final void loadAroundIfNeeded() {
        Integer value = ((PowerPageLoader) this.target).config.prependPrefetchDistance;
        // A negative override falls back to the general prefetch distance
        int intValue = value.intValue() >= 0 ? value.intValue() : ((PowerPageLoader) this.target).config.prefetchDistance;
        if (this.position <= intValue) {
            PowerPageLoader powerPageLoader = (PowerPageLoader) this.target;
            CancellableContinuation2 cancellableContinuation = powerPageLoader.prependJob;
            if ((cancellableContinuation == null || cancellableContinuation.isCancelled() || cancellableContinuation.isCompleted())
                    && powerPageLoader.getState().pageState.loadStates.prepend.status == PowerPageState.Loaded) {
                ((PowerPageLoader) this.target).loadPrevious(null);
            }
        }
        // Worked example with prefetchDistance 5: offset 40 and position 34 give 6 <= 6, so an
        // append is tried, while position 33 gives 7 and is skipped. Appending also needs
        // loadMoreEnabled and a non-null second page key.
        int distance = this.offset - this.position;
        PowerPageLoader powerPageLoader2 = (PowerPageLoader) this.target;
        ListConfig3 listConfig3 = powerPageLoader2.config;
        if (distance <= listConfig3.prefetchDistance + 1 && listConfig3.loadMoreEnabled) {
            CancellableContinuation2 cancellableContinuation2 = powerPageLoader2.appendJob;
            if ((cancellableContinuation2 == null || cancellableContinuation2.isCancelled() || cancellableContinuation2.isCompleted())
                    && powerPageLoader2.getState().pageState.loadStates.append.status == PowerPageState.Loaded) {
                PowerPageLoader powerPageLoader3 = (PowerPageLoader) this.target;
                if (powerPageLoader3.pageKeys.getSecond() != null) {
                    powerPageLoader3.loadNext(null);
                }
            }
        }
    }
}
