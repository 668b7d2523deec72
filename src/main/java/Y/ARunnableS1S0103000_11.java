/*
 * A Runnable that carries one target object and up to three ints, and whose run() picks one of two
 * tasks by id. Id 0 casts the target to PhotoSlideViewPager and smooth-scrolls it with firstInt,
 * secondInt and thirdInt. Id 1 casts it to InteractAreaSizeMobComponent, stores the bottom bar and
 * bottom container sizes for the current video, and then reports them. Each task runs inside a
 * trace section that is begun before the work and ended after it. The id must match the
 * constructor that was used, because the target cast depends on it; any other id does nothing.
 */
package Y;

import X.AdClickHandler;
import X.ComponentMapFactory;
import X.ComponentSizeCache;
import X.ExceptionFilter;
import X.ItemParamsHolder;
import X.PhotoSlideViewPager;
import X.SizeMapHolder;
import X.TraceSection;

import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.feed.platform.cell.interact.mob.ComponentSizeParams;
import com.ss.android.ugc.feed.platform.cell.interact.mob.InteractAreaSizeMobComponent;

import java.util.Map;

public class ARunnableS1S0103000_11 implements Runnable {
    /**
     * Selects the branch in run(): 0 for the scroll and 1 for the size update.
     */
    public final int id;
    /**
     * Holds either a PhotoSlideViewPager or an InteractAreaSizeMobComponent, depending on id.
     */
    public Object target;
    public int firstInt;
    public int secondInt;
    public int thirdInt;

    /**
     * Builds the scroll task, with secondInt fixed at 0, so smoothScrollTo always gets 0 as its
     * third argument.
     */
    public ARunnableS1S0103000_11(PhotoSlideViewPager viewPager, int firstInt, int thirdInt, int id) {
        this.id = id;
        this.target = viewPager;
        this.firstInt = firstInt;
        this.secondInt = 0;
        this.thirdInt = thirdInt;
    }

    /**
     * Builds the size task; updateBottomSizes reads firstInt as bottom bar height, secondInt as
     * container height and thirdInt as container width.
     */
    public ARunnableS1S0103000_11(InteractAreaSizeMobComponent component, int firstInt, int secondInt, int thirdInt, int id) {
        this.id = id;
        this.target = component;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
        this.thirdInt = thirdInt;
    }

    public static final void runSmoothScroll(ARunnableS1S0103000_11 runnable) {
        TraceSection.begin("SlidePhotosViewPagerV2@4fed.smoothScrollTo$$inlined$postDelayed$default$1");
        try {
            PhotoSlideViewPager.smoothScrollTo((PhotoSlideViewPager) runnable.target, runnable.firstInt, runnable.secondInt, runnable.thirdInt);
        } catch (Throwable th) {
            // Accepted errors are swallowed; any other error leaves the section open
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceSection.end("SlidePhotosViewPagerV2@4fed.smoothScrollTo$$inlined$postDelayed$default$1");
    }

    public static final void runBottomSizeChange(ARunnableS1S0103000_11 runnable) {
        TraceSection.begin("InteractAreaSizeMobComponent@5b1e.onBottomSizeChangeInternal$1$1");
        try {
            runnable.updateBottomSizes();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceSection.end("InteractAreaSizeMobComponent@5b1e.onBottomSizeChangeInternal$1$1");
    }

    /**
     * Both size entries are updated in the shared per-video map before one report. A null
     * itemHolder yields null params, so getAweme() throws NullPointerException, which reaches the
     * filter in runBottomSizeChange.
     */
    public final void updateBottomSizes() {
        InteractAreaSizeMobComponent interactAreaSizeMobComponent = (InteractAreaSizeMobComponent) this.target;
        int bottomBarHeight = this.firstInt;
        int containerHeight = this.secondInt;
        int containerWidth = this.thirdInt;
        ItemParamsHolder itemParamsHolder = interactAreaSizeMobComponent.itemHolder;
        String aid = ((VideoItemParams) (itemParamsHolder != null ? itemParamsHolder.params : null)).getAweme().getAid();
        // Sizes are cached per video id
        SizeMapHolder sizeMapHolder = ComponentSizeCache.sizeMaps;
        Object sizes = sizeMapHolder.getOrCreate(aid, ComponentMapFactory.INSTANCE);
        // The map is put under aid explicitly after getOrCreate, so the shared holder contains it
        // whether or not getOrCreate already stored it.
        sizeMapHolder.map.put(aid, sizes);
        Map orCreate = (Map) sizes;
        // The bottom bar width comes from the container view's current width, while
        // bottom_container uses the width passed in; a view not yet laid out reports 0 and falls
        // back to AdClickHandler.defaultWidth, e.g. width 0 and bar height 120 give ("bottom_bar",
        // defaultWidth, 120).
        int width = interactAreaSizeMobComponent.getContainerView().getWidth();
        if (width == 0) {
            width = AdClickHandler.defaultWidth;
        }
        // The bar entry is dropped only when its height is exactly 0, while the container entry
        // below is dropped for any height of 0 or less.
        if (bottomBarHeight == 0) {
            orCreate.remove("bottom_bar");
        } else {
            orCreate.put("bottom_bar", new ComponentSizeParams("bottom_bar", width, bottomBarHeight));
        }
        if (containerHeight <= 0) {
            orCreate.remove("bottom_container");
        } else {
            orCreate.put("bottom_container", new ComponentSizeParams("bottom_container", containerWidth, containerHeight));
        }
        // Reporting comes after both put/remove steps, so it sees the two entries together.
        interactAreaSizeMobComponent.reportSizes();
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.id) {
            case 0:
                runSmoothScroll(this);
                return;
            case 1:
                runBottomSizeChange(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        // Prefixes the default identity string with id, so logs show which task the instance
        // carries.
        return String.valueOf(this.id) + "_" + super.toString();
    }
}
