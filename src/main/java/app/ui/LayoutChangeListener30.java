/*
 * Reacts to view layout changes for three targets chosen by the dispatch type. Type 0 keeps a
 * LinkMicFeedCoverViewManager's spark view horizontally aligned with the view being laid out: it
 * copies that view's left and right insets into the spark view's margins, resizes the Lynx content
 * and re-sends the card-appear signal. Types 1 and 2 run once. They unregister themselves on the
 * first layout change, then either resume a waiting continuation or make a discount template
 * editor report its visible sections.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.zenlafen.tasm.LynxView;
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.assem.DiscountTemplateEditAssem;

import kotlin.Unit;

/**
 * Layout change listener whose behaviour is selected by the dispatch type.
 */
public class LayoutChangeListener30 implements View.OnLayoutChangeListener {
    public LayoutChangeListener30(Object target, int dispatchType) {
        this.dispatchType = dispatchType;
        this.target = target;
    }
    public final int dispatchType;
    public Object target;

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (this.dispatchType) {
               case 0:
                   onLayoutChange$0(this, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                   break;
               case 1:
                   onLayoutChange$1(this, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                   break;
               case 2:
                   onLayoutChange$2(this, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                   break;
           }
    }

    public static final void onLayoutChange$0(LayoutChangeListener30 listener, View liveFeedCoverView, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        ViewGroup.LayoutParams layoutParams;
        // Only changes to the horizontal bounds count; a change in top or bottom alone leaves the
        // spark view untouched.
        if (left != oldLeft || right != oldRight) {
            View view = ((LinkMicFeedCoverViewManager) listener.target).sparkView;
            KitView kitView = null;
            if (view != null) {
                layoutParams = view.getLayoutParams();
            } else {
                layoutParams = null;
            }
            // Nothing happens unless the spark view exists and uses margin layout params, because
            // the alignment is expressed as margins.
            if (!(layoutParams instanceof ViewGroup.MarginLayoutParams)) {
                layoutParams = null;
            }
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            if (marginLayoutParams != null) {
                ViewParent parent = liveFeedCoverView.getParent();
                LinkMicFeedCoverViewManager linkMicFeedCoverViewManager;
                if (!(parent instanceof ViewGroup)) {
                    parent = null;
                }
                View view2 = (View) parent;
                // If the cover has no ViewGroup parent, the margins keep their old values, but
                // logging, the metrics update and the card-appear call still run.
                if (view2 != null) {
                    marginLayoutParams.leftMargin = liveFeedCoverView.getLeft();
                    // The right margin is the gap between the cover's right edge and its parent's
                    // right edge. For a parent 1080 wide and a cover at left 40 with width 1000,
                    // the gap is 1080 - 1000 - 40 = 40.
                    marginLayoutParams.rightMargin = view2.getWidth() - liveFeedCoverView.getWidth() - liveFeedCoverView.getLeft();
                }
                StringBuilder sb = StringBuilderUtils.newBuilder();
                sb.append("layoutChangedListener: leftMargin=");
                sb.append(marginLayoutParams.leftMargin);
                sb.append(" rightMargin=");
                linkMicFeedCoverViewManager = ((LinkMicFeedCoverViewManager) listener.target);
                sb.append(marginLayoutParams.rightMargin);
                Logger26.info("LinkMicFeedCoverViewManager", StringBuilderUtils.build(sb));
                SparkView sparkView = linkMicFeedCoverViewManager.sparkView;
                if (sparkView != null) {
                    kitView = sparkView.getKitView();
                }
                // Screen metrics are updated only when the spark view's kit view is a LynxView,
                // and they use the cover's current width and height.
                if (!(kitView instanceof LynxView)) {
                    kitView = null;
                }
                LynxView lynxView = (LynxView) kitView;
                if (lynxView != null) {
                    lynxView.updateScreenMetrics(liveFeedCoverView.getWidth(), liveFeedCoverView.getHeight());
                }
                linkMicFeedCoverViewManager.sendCardAppear("layoutChanged");
            }
        }

    }

    public static final void onLayoutChange$1(LayoutChangeListener30 LayoutChangeListener$0, View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Unregistering first means later layout passes cannot resume the same continuation a
        // second time.
        v.removeOnLayoutChangeListener(LayoutChangeListener$0);
        ((ResumableContinuation) LayoutChangeListener$0.target).resumeWith(Result2.constructor_impl(Unit.INSTANCE));
    }

    public static final void onLayoutChange$2(LayoutChangeListener30 LayoutChangeListener$0, View it, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // The listener is removed before reporting, so the sections are reported once, after the
        // first layout change only.
        it.removeOnLayoutChangeListener(LayoutChangeListener$0);
        ((DiscountTemplateEditAssem) LayoutChangeListener$0.target).reportVisibleSections();
    }
}
