/*
 * Global layout listener that, while the showcase fragment is visible, resumed and added, measures
 * how much of its container is on screen and stores that in viewableArea. The list bottom is
 * captured once and then reused. A profile appear event carrying the area is logged under the
 * shouldReportAppear flag.
 */
package app.ui;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.ss.android.ugc.aweme.ecommerce.showcase.profile.TabShowcaseFragment;

import org.json.JSONException;
import org.json.JSONObject;

public final class ProfileAppearListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final TabShowcaseFragment fragment;
    public final boolean subtractHeader;
    public final int headerHeight;

    public ProfileAppearListener(TabShowcaseFragment fragment, boolean subtractHeader, int headerHeight) {
        this.fragment = fragment;
        this.subtractHeader = subtractHeader;
        this.headerHeight = headerHeight;
    }

    @Override
    public final void onGlobalLayout() {
        try {
            if (this.fragment.getUserVisibleHint() && this.fragment.isResumed() && this.fragment.isAdded()) {
                Rect rect = new Rect();
                View container = this.fragment.getShowcaseContainer();
                // With no container the rect stays all zero, so the top check below skips the
                // update.
                if (container != null) {
                    container.getGlobalVisibleRect(rect);
                }
                if (rect.top > 0) {
                    // listBottom is taken only while it is not positive, so later layouts keep the
                    // first bottom and only rect.top changes.
                    if (this.fragment.listBottom <= 0) {
                        this.fragment.listBottom = rect.bottom;
                        if (this.subtractHeader) {
                            this.fragment.listBottom -= DimensionUtils2.toIntPx(DpConverter2.dpToPx(this.headerHeight));
                        }
                    }
                    TabShowcaseFragment tabShowcaseFragment = this.fragment;
                    Context context = tabShowcaseFragment.requireContext();
                    // Example: bottom 2000 with a header of 150 px gives listBottom 1850; a top of
                    // 300 then passes 1550 px to pxToDp.
                    tabShowcaseFragment.viewableArea = DpConverter2.pxToDp(this.fragment.listBottom - rect.top, context);
                    TabShowcaseFragment tabShowcaseFragment2 = this.fragment;
                    if (tabShowcaseFragment2.shouldReportAppear) {
                        // The flag is cleared before logging, so repeated layouts log only while
                        // it is still true.
                        tabShowcaseFragment2.shouldReportAppear = false;
                        JSONObject params = new JSONObject().put("enter_method", this.fragment.enterMethod).put("viewable_area", this.fragment.viewableArea);
                        this.fragment.logEvent("profile_appear_event", params);
                    }
                }
            }
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
