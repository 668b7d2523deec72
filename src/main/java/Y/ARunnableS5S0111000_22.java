/*
 * Runs one of three deferred tasks chosen by $t. Each reads a position from i2, a flag from z1 and
 * a target from l0, whose type depends on the task: an AwemePagerAssem for case 0, a
 * SwipeableExplorePager for case 1 and an Aweme for case 2. Each body runs between TraceLogger
 * begin and end calls. A throwable is rethrown unless ExceptionFilter.shouldSwallow accepts it.
 */
package Y;

import X._15A9;

import app.ui.ExceptionFilter;
import app.ui.MathUtils4;
import app.ui.ProfileAwemeAdapter;
import app.ui.SwipeableExplorePager;
import app.ui.TraceLogger;

import androidx.viewpager.widget.PagerAdapter;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.profile.platform.business.tabs.container.AwemePagerAssem;

public class ARunnableS5S0111000_22 implements Runnable {
    public final int $t;
    public boolean z1;
    public Object l0;
    public int i2;

    /**
     * Argument order differs from field order: the first int is stored as i2 and the last int as
     * the selector $t.
     */
    public ARunnableS5S0111000_22(int i, boolean z, Object obj, int i2) {
        this.$t = i2;
        this.i2 = i;
        this.z1 = z;
        this.l0 = obj;
    }

    public static final void run$0(ARunnableS5S0111000_22 aRunnableS5S0111000_22) {
        TraceLogger.begin("AwemePagerAssem@c9ce.setCurrentItem$runnable$1");
        try {
            _15A9 viewPager2 = ((AwemePagerAssem) aRunnableS5S0111000_22.l0).viewPager2;
            // Nothing happens while the assem's viewPager2 field is still null.
            if (viewPager2 != null) {
                viewPager2.LJ(aRunnableS5S0111000_22.i2, aRunnableS5S0111000_22.z1);
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSwallow(th)) {
                throw th;
            }
        }
        TraceLogger.end("AwemePagerAssem@c9ce.setCurrentItem$runnable$1");
    }

    public static final void run$1(ARunnableS5S0111000_22 aRunnableS5S0111000_22) {
        TraceLogger.begin("ExploreViewPagerComponent@6933.updateViewPager$1$1");
        try {
            PagerAdapter adapter = ((SwipeableExplorePager) aRunnableS5S0111000_22.l0).getAdapter();
            if (adapter != null) {
                int count = adapter.getCount();
                // A missing or empty adapter leaves the page unchanged, which also keeps the clamp
                // from getting an upper bound of -1. Example: with 5 pages, an i2 of 7 becomes 4
                // and an i2 of -2 becomes 0.
                if (count > 0) {
                    ((SwipeableExplorePager) aRunnableS5S0111000_22.l0).setCurrentItem(MathUtils4.clamp(aRunnableS5S0111000_22.i2, 0, count - 1), aRunnableS5S0111000_22.z1);
                }
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSwallow(th)) {
                throw th;
            }
        }
        TraceLogger.end("ExploreViewPagerComponent@6933.updateViewPager$1$1");
    }

    public static final void run$2(ARunnableS5S0111000_22 aRunnableS5S0111000_22) {
        TraceLogger.begin("AwemeAdapter@6f5.onBindBasicViewHolder$2");
        try {
            // Forwards the bound Aweme with its position and flag unchanged; no clamping or null
            // check is done here.
            ProfileAwemeAdapter.onAwemeBound((Aweme) aRunnableS5S0111000_22.l0, aRunnableS5S0111000_22.i2, aRunnableS5S0111000_22.z1);
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSwallow(th)) {
                throw th;
            }
        }
        TraceLogger.end("AwemeAdapter@6f5.onBindBasicViewHolder$2");
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Selector values outside 0 to 2 do nothing.
        switch (this.$t) {
            case 0:
                run$0(this);
                return;
            case 1:
                run$1(this);
                return;
            case 2:
                run$2(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        return this.$t + "_" + super.toString();
    }
}
