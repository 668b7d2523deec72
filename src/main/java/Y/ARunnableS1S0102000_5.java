/*
 * Runnable that performs one of four view layout actions on its target, picking the action by the
 * type code. One puts a view into a hidden, shrunken, offset start state and makes it visible. Two
 * scroll a filter list to a position, reposting themselves while the list still has zero width,
 * for at most three runs. One enlarges a skip button's touch area by a padding on each side. Each
 * case runs inside a trace pair, and throwables are swallowed only when ExceptionFilter accepts
 * them.
 */
package Y;

import common.ExceptionFilter;
import app.ui.FilterGridPresenter;
import app.ui.FilterListPresenter;
import app.ui.TraceLogger;
import app.ui.ViewUtils5;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.ies.ugc.aweme.commercialize.splash.topview.mask.TopViewSkipButton;

public class ARunnableS1S0102000_5 implements Runnable {
    public Object target;
    // Selects which action run() performs
    public final int type;
    /**
     * Used as an x translation in case 0, a list position in cases 1 and 2, and a horizontal
     * padding in case 3.
     */
    public int paddingX;
    /**
     * Used as a y translation in case 0, an attempt counter in cases 1 and 2, and a vertical
     * padding in case 3.
     */
    public int paddingY;

    public ARunnableS1S0102000_5(Object obj, int i, int i2, int i3) {
        this.type = i3;
        this.target = obj;
        this.paddingX = i;
        this.paddingY = i2;
    }

    @Override
    public final void run() {
        String str = "StoryV2AnimController@1246.animateReaction$2$1";
        switch (this.type) {
            case 0:
                TraceLogger.begin(str);
                try {
                    // Start state is alpha 0 and scale 0.4 at the given offsets, so the view is
                    // invisible until something animates it.
                    ViewUtils5.setAlpha((View) target, 0.0f);
                    ViewUtils5.setScaleX((View) target, 0.4f);
                    ViewUtils5.setScaleY((View) target, 0.4f);
                    ViewUtils5.setTranslationX((View) target, this.paddingX);
                    ViewUtils5.setTranslationY((View) target, this.paddingY);
                    // 0 is View.VISIBLE; visibility is set last, after the view is already
                    // transparent, so it does not show at full opacity first.
                    ViewUtils5.setVisibility(0, (View) target);
                } catch (Throwable th) {
                    if (!ExceptionFilter.shouldFilter(th)) {
                        throw th;
                    }
                }
                TraceLogger.end(str);
                return;
            case 1:
                TraceLogger.begin("FilterListView@ad8a.scrollRecyclerViewToPosition$1");
                try {
                    FilterListPresenter filterListView = (FilterListPresenter) target;
                    int paddingX = this.paddingX;
                    // Counter traced from a first post with 0: run 1 sees 1 and reposts, run 2
                    // sees 2 and reposts, run 3 sees 3 and scrolls even if the width is still 0.
                    int paddingY = this.paddingY + 1;
                    // Retry on a later frame while the list has not been laid out yet
                    if (filterListView.recyclerView.getWidth() != 0 || paddingY >= 3) {
                        filterListView.recyclerView.scrollToPosition(paddingX);
                    } else {
                        HandlerHook.viewPost(filterListView.recyclerView, new ARunnableS1S0102000_5(filterListView, paddingX, paddingY, 1));
                    }
                } catch (Throwable th) {
                    if (!ExceptionFilter.shouldFilter(th)) {
                        throw th;
                    }
                }
                TraceLogger.end("FilterListView@ad8a.scrollRecyclerViewToPosition$1");
                return;
            case 2:
                TraceLogger.begin("StoryFilterListView@8c61.scrollRecyclerViewToPosition$1");
                try {
                    FilterGridPresenter storyFilterListView = (FilterGridPresenter) target;
                    int paddingX = this.paddingX;
                    int paddingY = this.paddingY + 1;
                    // Same bounded retry as case 1, reposting with type 2 so the retry stays on
                    // this grid presenter.
                    if (storyFilterListView.recyclerView.getWidth() != 0 || paddingY >= 3) {
                        storyFilterListView.recyclerView.scrollToPosition(paddingX);
                    } else {
                        HandlerHook.viewPost(storyFilterListView.recyclerView, new ARunnableS1S0102000_5(storyFilterListView, paddingX, paddingY, 2));
                    }
                } catch (Throwable th) {
                    if (!ExceptionFilter.shouldFilter(th)) {
                        throw th;
                    }
                }
                TraceLogger.end("StoryFilterListView@8c61.scrollRecyclerViewToPosition$1");
                return;
            case 3:
                TraceLogger.begin("TopViewSkipButton@ed4c.expandHot$1");
                try {
                    expandHot();
                } catch (Throwable th) {
                    if (!ExceptionFilter.shouldFilter(th)) {
                        throw th;
                    }
                }
                TraceLogger.end("TopViewSkipButton@ed4c.expandHot$1");
                return;
            default:
                return;
        }
    }

    /**
     * Grows the hot button by paddingX on left and right and paddingY on top and bottom from its
     * measured size, e.g. width 60 with paddingX 8 becomes 76; each call adds the padding again,
     * and before layout the base size is 0.
     */
    public final void expandHot() {
        ViewGroup.LayoutParams layoutParams = ((TopViewSkipButton) target).getButtonHot().getLayoutParams();
        layoutParams.width = ((TopViewSkipButton) target).getButtonHot().getWidth() + (this.paddingX * 2);
        layoutParams.height = ((TopViewSkipButton) target).getButtonHot().getHeight() + (this.paddingY * 2);
        // The params are changed in place, so setting them back is what makes the new size reach
        // the view.
        ViewUtils5.setLayoutParams(((TopViewSkipButton) target).getButtonHot(), layoutParams);
    }

    public String toString() {
        // Type code prefix identifies which layout action this instance runs in logs.
        return this.type + "_" + super.toString();
    }
}
