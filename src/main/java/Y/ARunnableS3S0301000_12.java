/*
 * Runs one of two deferred list tasks chosen by kind, and each task reads the untyped first,
 * second and third fields and the int number in its own way. Kind 0 waits until a pager
 * component's scroll state is 0, reposting itself every 100 ms until then, and then pre-renders
 * feed items. Kind 1 finishes a horizontal user-card insertion by restoring an item animator. Both
 * run under TraceLogger and rethrow any exception that ExceptionFilter does not mark ignorable.
 */
package Y;

import app.ui.BaseItemAnimator2;
import app.ui.DebugLogger;
import app.ui.ExceptionFilter;
import app.ui.FeedRenderer;
import app.ui.PowerList;
import app.ui.PowerListController;
import app.ui.TraceLogger;
import app.ui.UserCardLog;

import com.ss.android.ugc.aweme.feed.panel.BaseListFragmentPanel;
import com.ss.android.ugc.feed.platform.panel.viewpager.ViewPagerComponentTemp;

public class ARunnableS3S0301000_12 implements Runnable {
    // Selects which of the merged bodies run() executes.
    public final int kind;
    public int number;
    public Object first;
    public Object second;
    public Object third;

    public ARunnableS3S0301000_12(int number, Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.number = number;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public static final void runPreRender(ARunnableS3S0301000_12 runnable) {
        TraceLogger.begin("BaseListFragmentPanel@112.preRenderDescriptive$1");
        try {
            runnable.preRenderDescriptive();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("BaseListFragmentPanel@112.preRenderDescriptive$1");
    }

    public static final void runItemRangeInserted(ARunnableS3S0301000_12 runnable) {
        TraceLogger.begin("RelationUserCardHorizontalLayoutController@2910.attach$1$onItemRangeInserted$1");
        try {
            UserCardLog.info("HLayoutController", "insert end!");
            // Here number acts as a flag: zero turns the controller's loading off, and any other
            // value leaves loading as it is. The animator is set in either case.
            if (runnable.number == 0) {
                ((PowerListController) runnable.first).setLoadingEnabled(false);
            }
            ((PowerList) runnable.second).setItemAnimator((BaseItemAnimator2) runnable.third);
        } catch (Throwable th2) {
            if (!ExceptionFilter.isIgnorable(th2)) {
                throw th2;
            }
        }
        TraceLogger.end("RelationUserCardHorizontalLayoutController@2910.attach$1$onItemRangeInserted$1");
    }

    public final void preRenderDescriptive() {
        // Pre-rendering proceeds only at scroll state 0. Otherwise this same runnable is posted
        // again after 100 ms, so it keeps polling until the state reaches 0; each repost goes back
        // through run() as kind 0.
        if (((ViewPagerComponentTemp) this.first).getScrollState() == 0) {
            ((FeedRenderer) this.second).preRender(this.number, ((BaseListFragmentPanel) this.third).getContext(), ((BaseListFragmentPanel) this.third).avatarContainer.getAwemeList());
            DebugLogger.log("BaseListFragmentPanel");
            ((BaseListFragmentPanel) this.third).adaptiveMode.removeCallbacks(this);
            return;
        }
        ((BaseListFragmentPanel) this.third).adaptiveMode.postDelayed(this, 100L);
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                runPreRender(this);
                return;
            case 1:
                runItemRangeInserted(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        return this.kind + "_" + super.toString();
    }
}
