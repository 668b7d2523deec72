/*
 * Reacts to layout changes for two effect-panel variants, choosing the handler from the $id given
 * to the constructor: 0 for the tall panel and 1 for the short panel. The constructor stores a
 * container view group, the panel and an anchor view. Each handler acts only when the container,
 * the anchor, and the panel's content and panel views are all non-null. The tall variant posts its
 * work on the overlay view. The short variant recomputes the overlay height on the spot and stores
 * it on the panel.
 */
package app.ui;

import Y.IndexedRunnable;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.tiktok.lite.R;

public class LayoutHeightChangeListener implements View.OnLayoutChangeListener {
    /**
     * Selects the handler in onLayoutChange; any value other than 0 or 1 makes the listener do
     * nothing.
     */
    public final int $id;
    public Object t;
    public Object panel;
    public Object anchor;

    /**
     * Rather than doing the panel's work inside the layout callback, this hands the panel to a
     * runnable posted on the overlay view. Nothing is posted when the overlay view is null.
     */
    public static final void onLayoutChangeCase0(LayoutHeightChangeListener layoutHeightChangeListener, View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        ViewGroup viewGroup = (ViewGroup) layoutHeightChangeListener.t;
        if (viewGroup != null && ((ConstraintEffectPanelTall) layoutHeightChangeListener.panel).contentView != null && ((ConstraintEffectPanelTall) layoutHeightChangeListener.panel).panelView != null && ((View) layoutHeightChangeListener.anchor) != null) {
            ConstraintEffectPanelTall constraintEffectPanelTall = (ConstraintEffectPanelTall) layoutHeightChangeListener.panel;
            View view2 = constraintEffectPanelTall.overlayView;
            if (view2 != null) {
                HandlerHook.viewPost(view2, new IndexedRunnable(constraintEffectPanelTall, 117));
            }
        }
    }

    public static final void onLayoutChangeCase1(LayoutHeightChangeListener layoutHeightChangeListener, View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        ViewGroup viewGroup = (ViewGroup) layoutHeightChangeListener.t;
        if (viewGroup != null && ((ConstraintEffectPanelShort) layoutHeightChangeListener.panel).contentView != null && ((ConstraintEffectPanelShort) layoutHeightChangeListener.panel).panelView != null && ((View) layoutHeightChangeListener.anchor) != null) {
            ConstraintEffectPanelShort constraintEffectPanelShort = (ConstraintEffectPanelShort) layoutHeightChangeListener.panel;
            if (constraintEffectPanelShort.overlayView != null) {
                int height = constraintEffectPanelShort.contentView.getHeight();
                View view2 = constraintEffectPanelShort.headerView;
                int headerHeight = view2 != null ? view2.getHeight() : 0;
                // The height is 80% of the screen height, minus two dimension offsets, the header
                // height and the content height, truncated to int and capped at 260 dp. For
                // example, a 2000 px screen with offsets of 100 and 50, an 80 px header and a 400
                // px content gives 1600-100-50-80-400 = 970. If 260 dp converts to 780 px, the
                // result is 780.
                int min = Math.min((int) (ResourceUtils4.getScreenHeight() * 0.8d - ResourceUtils4.getDimensionPx(R.dimen.ab6) - ResourceUtils4.getDimensionPx(R.dimen.ab5) - headerHeight
                        - height), (int) ResourceUtils4.dpToPx(260.0f));
                // The previous height is read before panelHeight is overwritten, because the
                // branch below depends on the old value.
                int oldHeight = constraintEffectPanelShort.panelHeight;
                // An unchanged height skips all the work, so repeated layout passes with the same
                // sizes neither reapply margins nor start an animator.
                if (oldHeight != min) {
                    constraintEffectPanelShort.panelHeight = min;
                    LinkConstants2.applyMargins(constraintEffectPanelShort.overlayView, constraintEffectPanelShort.panelView, constraintEffectPanelShort.marginTop, constraintEffectPanelShort.marginBottom, constraintEffectPanelShort.marginStart, constraintEffectPanelShort.marginEnd);
                    // A previous height of zero or less sets the overlay height directly, with no
                    // animation.
                    if (oldHeight <= 0) {
                        LiveUtilsKt.setLayoutHeight(min, constraintEffectPanelShort.overlayView);
                        return;
                    }
                    // Any running animator is cancelled before a new one is stored, so at most one
                    // animator is kept on the panel.
                    Animator animator = constraintEffectPanelShort.panelAnimator;
                    if (animator != null) {
                        animator.cancel();
                    }
                    ValueAnimator ofInt = ValueAnimator.ofInt(constraintEffectPanelShort.panelHeight, min);
                    // The end listener receives the panel and the target height. The animator runs
                    // for 250 ms and is kept in panelAnimator so that the next change can cancel
                    // it.
                    ofInt.addListener(new PanelFadeEndListener(constraintEffectPanelShort, min));
                    ofInt.setDuration(250L);
                    ofInt.start();
                    constraintEffectPanelShort.panelAnimator = ofInt;
                }
            }
        }
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View p0, int p1, int p2, int p3, int p4, int p5, int p6, int p7, int p8) {
        // Passes all nine layout arguments unchanged to the handler chosen by $id.
        switch (this.$id) {
            case 0:
                onLayoutChangeCase0(this, p0, p1, p2, p3, p4, p5, p6, p7, p8);
                return;
            case 1:
                onLayoutChangeCase1(this, p0, p1, p2, p3, p4, p5, p6, p7, p8);
                return;
            default:
                return;
        }
    }

    /**
     * Arguments are the container, the panel, the anchor and then the handler index. The panel
     * argument must match the variant chosen by i, or the handler's cast fails.
     */
    public LayoutHeightChangeListener(Object obj, Object obj2, Object obj3, int i) {
        this.$id = i;
        this.t = obj;
        this.panel = obj2;
        this.anchor = obj3;
    }
}
