/*
 * Runnable that adjusts the title layout of a game-detail page. It runs only while the fragment's
 * view model is absent or not yet marked ready. It applies a ConstraintSetBuilder to the title
 * inside its parent and then gives that parent a 52dp end margin. run wraps the work in a begin
 * and end trace and swallows any throwable that ExceptionGuard reports as handled.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.host.gamedetail.GameDetailMixPageBaseFragment;

public final class InitSetViewTask implements Runnable {
    public final GameDetailMixPageBaseFragment fragment;

    public final void adjustLayout() {
        GameDetailMixPageBaseFragment pageFragment = fragment;
        GameDetailMixPageHost host = pageFragment.viewModel;
        // When the view model exists and is ready, the layout is left as it is.
        if (host == null || !host.ready) {
            View view = pageFragment.titleView;
            if (view != null) {
                ViewParent parent = view.getParent();
                ViewGroup.MarginLayoutParams marginParams = null;
                View layoutList;
                // getParent can return a non-View parent, such as the view root, and then the
                // parent is treated as absent.
                if (parent instanceof View) {
                    layoutList = (View) parent;
                } else {
                    layoutList = null;
                }
                ConstraintSetBuilder constraintSet = new ConstraintSetBuilder();
                boolean isConstraintLayout = layoutList instanceof ConstraintLayout;
                // The builder receives the parent only if it is a ConstraintLayout. In every other
                // case null is passed to both setLayout and applyTo.
                constraintSet.setLayout(isConstraintLayout ? (ConstraintLayout) layoutList : null);
                constraintSet.connect(view.getId(), 7, 0, 7, 0);
                constraintSet.setHorizontalBias(0.5f, view.getId());
                constraintSet.applyTo(isConstraintLayout ? (ConstraintLayout) layoutList : null);
                // The title view and its parent are read again here. The same parent feeds both
                // the constraint step above and the margin step below.
                View titleView = pageFragment.titleView;
                ViewParent titleParent;
                if (titleView != null) {
                    titleParent = titleView.getParent();
                } else {
                    titleParent = null;
                }
                View verticalLayout;
                ViewGroup.LayoutParams layoutParams;
                if (titleParent instanceof View) {
                    verticalLayout = (View) titleParent;
                    layoutParams = verticalLayout.getLayoutParams();
                } else {
                    verticalLayout = null;
                    layoutParams = null;
                }
                // Only MarginLayoutParams can hold a margin. For any other type, marginParams
                // stays null and that null is what gets applied below. Example: at density 3, 52dp
                // becomes 156px.
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    marginParams = (ViewGroup.MarginLayoutParams) layoutParams;
                    marginParams.setMarginEnd(DimensionUtils2.px(DpConverter2.dp(52)));
                }
                if (verticalLayout != null) {
                    ViewUtils5.applyLayoutParams(verticalLayout, marginParams);
                }
            }
        }
    }

    @Override
    public final void run() {
        TraceLogger.begin("GameDetailMixPageBaseFragment@91f6.initSetView$2");
        try {
            adjustLayout();
        } catch (Throwable e) {
            if (!ExceptionGuard.isHandled(e)) {
                throw e;
            }
        }
        TraceLogger.end("GameDetailMixPageBaseFragment@91f6.initSetView$2");
    }

    public InitSetViewTask(GameDetailMixPageBaseFragment gameDetailMixPageBaseFragment) {
        this.fragment = gameDetailMixPageBaseFragment;
    }
}
