/*
 * A Runnable holding a target, a position and a boolean flag, whose run() picks one of two tasks
 * by id. Id 0 casts the target to ViewPagerCompat and calls setCurrentItemSafely(position, flag).
 * Id 1 casts it to UsHeaderVH and marks the indicator dot at position as selected or not, based on
 * flag. Both run inside a begin/end trace section, and any other id does nothing.
 */
package Y;

import X.BaseSlideViewPager;
import X.ExceptionFilter;
import X.TraceSection;
import X.ViewPagerCompat;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.global.listitem.header.UsHeaderVH;

public class ARunnableS1S0111000_5 implements Runnable {
    public final int id;
    public Object target;
    public int position;
    public boolean flag;

    /**
     * The pager task always gets flag false; the target is later cast to ViewPagerCompat, not to
     * the BaseSlideViewPager type taken here.
     */
    public ARunnableS1S0111000_5(BaseSlideViewPager viewPager, int position, int id) {
        this.id = id;
        this.target = viewPager;
        this.position = position;
        this.flag = false;
    }

    /**
     * The parameter order here is flag first, then position, unlike the field order used by the
     * pager constructor.
     */
    public ARunnableS1S0111000_5(UsHeaderVH headerVH, boolean flag, int position, int id) {
        this.id = id;
        this.target = headerVH;
        this.flag = flag;
        this.position = position;
    }

    public static final void runSetViewerPosition(ARunnableS1S0111000_5 runnable) {
        TraceSection.begin("ImagePageViewerKt@1fd8.setImageViewerPositionSafely$1");
        try {
            ((ViewPagerCompat) runnable.target).setCurrentItemSafely(runnable.position, runnable.flag);
        } catch (Throwable th) {
            // Accepted errors are swallowed; any other error leaves the section open
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceSection.end("ImagePageViewerKt@1fd8.setImageViewerPositionSafely$1");
    }

    /**
     * The indicator view is fetched when the task runs, not when it is built, so it reflects the
     * header's state at that moment.
     */
    public static final void runUpdateIndicator(ARunnableS1S0111000_5 runnable) {
        TraceSection.begin("UsHeaderVH@4448.updateIndicatorStyleOpt$1$1$1$getImageDarknessAndUpdate$1$1$1$1");
        try {
            ((UsHeaderVH) runnable.target).getImageIndicator().setDotSelected(runnable.position, runnable.flag);
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceSection.end("UsHeaderVH@4448.updateIndicatorStyleOpt$1$1$1$getImageDarknessAndUpdate$1$1$1$1");
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.id) {
            case 0:
                runSetViewerPosition(this);
                return;
            case 1:
                runUpdateIndicator(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        // Prefixes the default identity string with id to tell the two tasks apart in logs.
        return String.valueOf(this.id) + "_" + super.toString();
    }
}
