/*
 * Single animation listener serving two floating add-on widgets, with its behavior picked by the
 * kind number given at construction: kinds 0 to 2 act on a PdpAddonFloatWidget and kinds 3 to 5 on
 * a SeaPdpAddonFloatWidget. onAnimationStart and onAnimationEnd route through a switch to static
 * helpers that change the widget's animating and expanded flags or hide its float view. Each start
 * helper that raises animating has a matching end helper that clears it, so the flag brackets one
 * run of the animation. Kind and target must agree, because every helper casts target without
 * checking and a mismatch throws ClassCastException.
 */
package app.ui;

import android.view.View;
import android.view.animation.Animation;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.widget.SeaPdpAddonFloatWidget;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.widget.PdpAddonFloatWidget;

public class AddonFloatAnimationListener implements Animation.AnimationListener {

    /**
     * Chooses the behavior: 0-2 target a PdpAddonFloatWidget and 3-5 a SeaPdpAddonFloatWidget; any
     * other value makes all three callbacks do nothing.
     */
    public final int kind;
    /**
     * Widget the callbacks change; its runtime type must match kind, or the casts in the helpers
     * fail.
     */
    public Object target;

    public AddonFloatAnimationListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // ==================== PdpAddonFloatWidget animations (kinds 0-2) ====================

    public static final void hiddenPdpFloat(AddonFloatAnimationListener self, Animation animation) {
        PdpAddonFloatWidget w = (PdpAddonFloatWidget) self.target;
        View v = w.floatView;
        // A widget without a float view is left alone; the view is set INVISIBLE rather than GONE,
        // so it keeps its space in the layout.
        if (v != null) {
            ViewUtils5.setViewVisibility(View.INVISIBLE, v);
        }
    }

    public static final void showPdpFloat(AddonFloatAnimationListener self, Animation animation) {
        PdpAddonFloatWidget w = (PdpAddonFloatWidget) self.target;
        // Ends the run begun by startPdpFloat: it clears animating and leaves expanded false, as
        // the start set it.
        w.animating = false;
    }

    public static final void expandPdpFloat(AddonFloatAnimationListener self, Animation animation) {
        PdpAddonFloatWidget w = (PdpAddonFloatWidget) self.target;
        // Expanded becomes true only when the animation ends, so during the run the widget reports
        // not expanded while animating is true.
        w.expanded = true;
        w.animating = false;
    }

    // ==================== SeaPdpAddonFloatWidget animations (kinds 3-5) ====================

    public static final void hiddenSeaFloat(AddonFloatAnimationListener self, Animation animation) {
        SeaPdpAddonFloatWidget w = (SeaPdpAddonFloatWidget) self.target;
        View v = w.floatView;
        if (v != null) {
            ViewUtils5.setViewVisibility(View.INVISIBLE, v);
        }
    }

    public static final void showSeaFloat(AddonFloatAnimationListener self, Animation animation) {
        SeaPdpAddonFloatWidget w = (SeaPdpAddonFloatWidget) self.target;
        w.animating = false;
    }

    public static final void expandSeaFloat(AddonFloatAnimationListener self, Animation animation) {
        SeaPdpAddonFloatWidget w = (SeaPdpAddonFloatWidget) self.target;
        w.expanded = true;
        w.animating = false;
    }

    // ==================== Animation.AnimationListener methods ====================

    @Override
    public final void onAnimationEnd(Animation animation) {
        // For kinds 1, 2, 4 and 5, ending clears the animating flag raised at start; kinds 0 and 3
        // only hide the float view and never touch the flags.
        switch (kind) {
            case 0: hiddenPdpFloat(this, animation); return;
            case 1: showPdpFloat(this, animation); return;
            case 2: expandPdpFloat(this, animation); return;
            case 3: hiddenSeaFloat(this, animation); return;
            case 4: showSeaFloat(this, animation); return;
            case 5: expandSeaFloat(this, animation); return;
            default: return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        // No kind reacts to a repeat
        switch (kind) {
            case 0: return;
            case 1: return;
            case 2: return;
            case 3: return;
            case 4: return;
            case 5: return;
            default: return;
        }
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        // Kinds 0 and 3 do no start work; kinds 1 and 4 also reset expanded to false, while kinds
        // 2 and 5 only raise animating.
        switch (kind) {
            case 0: return;
            case 1: startPdpFloat(this, animation); return;
            case 2: startPdpAlt(this, animation); return;
            case 3: return;
            case 4: startSeaAlt(this, animation); return;
            case 5: startSeaFloat(this, animation); return;
            default: return;
        }
    }

    public static final void startPdpFloat(AddonFloatAnimationListener self, Animation animation) {
        PdpAddonFloatWidget w = (PdpAddonFloatWidget) self.target;
        w.expanded = false;
        w.animating = true;
    }

    public static final void startPdpAlt(AddonFloatAnimationListener self, Animation animation) {
        PdpAddonFloatWidget w = (PdpAddonFloatWidget) self.target;
        w.animating = true;
    }

    public static final void startSeaAlt(AddonFloatAnimationListener self, Animation animation) {
        SeaPdpAddonFloatWidget w = (SeaPdpAddonFloatWidget) self.target;
        w.expanded = false;
        w.animating = true;
    }

    public static final void startSeaFloat(AddonFloatAnimationListener self, Animation animation) {
        SeaPdpAddonFloatWidget w = (SeaPdpAddonFloatWidget) self.target;
        w.animating = true;
    }
}
