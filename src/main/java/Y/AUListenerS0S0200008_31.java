/*
 * Animates a view's transform from a captured starting state toward the values of a style object,
 * reading the targets again on every update. The constructor stores eight starting values in
 * fields f2 to f9: translation X, Y and Z, rotation, rotation X and Y, and scale X and Y. l0
 * supplies the targets and l1 owns the view. Case 0 works on a LynxUI's mView and case 1 on an
 * SDUIHostView's frameCreator. After writing all eight properties, each case notifies the parent
 * when the parent has the expected type.
 */
package Y;

import X.LynxParent;
import X.LynxStyleSnapshot;
import X.LynxStyleSource;
import X.SDUIHostView;
import X.SDUIParent;
import X.SDUIRenderable;
import X.ViewUtils5;

import android.animation.ValueAnimator;

import com.bytedance.sdui.render.tasm.behavior.ui.SDUIBaseUI;
import com.zenlafen.tasm.behavior.ui.LynxUI;
import com.zenlafen.tasm.behavior.ui.UIShadowProxy;

public class AUListenerS0S0200008_31 implements ValueAnimator.AnimatorUpdateListener {
    public final int $t;
    public float f2;
    public Object l0;
    public Object l1;
    public float f3;
    public float f4;
    public float f5;
    public float f6;
    public float f7;
    public float f8;
    public float f9;

    public AUListenerS0S0200008_31(float f, Object obj, Object obj2, float f2, float f3, float f4, float f5, float f6, float f7, float f8, int i) {
        this.$t = i;
        this.f2 = f;
        this.l0 = obj;
        this.l1 = obj2;
        this.f3 = f2;
        this.f4 = f3;
        this.f5 = f4;
        this.f6 = f5;
        this.f7 = f6;
        this.f8 = f7;
        this.f9 = f8;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // $t selects which of the merged listener bodies runs
        switch (this.$t) {
            case 0:
                // The animated fraction is used rather than the animated value, so the animator's
                // value range plays no part. Each property is set to start + (target - start) *
                // fraction.
                float animatedFraction = valueAnimator.getAnimatedFraction();
                // Example: start translation X 10, target 50 and fraction 0.25 give 10 + 40 * 0.25
                // = 20. At fraction 1 every property equals its target.
                ViewUtils5.setTranslationX(((LynxUI) this.l1).mView, this.f2 + ((((LynxStyleSource) this.l0).getTranslationX() - this.f2) * animatedFraction));
                ViewUtils5.setTranslationY(((LynxUI) this.l1).mView, this.f3 + ((((LynxStyleSource) this.l0).getTranslationY() - this.f3) * animatedFraction));
                ((LynxUI) this.l1).mView.setTranslationZ(this.f4 + ((((LynxStyleSource) this.l0).getTranslationZ() - this.f4) * animatedFraction));
                ViewUtils5.setRotation(((LynxUI) this.l1).mView, this.f5 + ((((LynxStyleSource) this.l0).getRotation() - this.f5) * animatedFraction));
                ViewUtils5.setRotationX(((LynxUI) this.l1).mView, this.f6 + ((((LynxStyleSource) this.l0).getRotationX() - this.f6) * animatedFraction));
                ViewUtils5.setRotationY(((LynxUI) this.l1).mView, this.f7 + ((((LynxStyleSource) this.l0).getRotationY() - this.f7) * animatedFraction));
                ViewUtils5.setScaleX(((LynxUI) this.l1).mView, this.f8 + ((((LynxStyleSource) this.l0).getScaleX() - this.f8) * animatedFraction));
                // Scale Y writes the product in the other order, which gives the same
                // interpolation.
                ViewUtils5.setScaleY(((LynxUI) this.l1).mView, this.f9 + (animatedFraction * (((LynxStyleSource) this.l0).getScaleY() - this.f9)));
                // Only a UIShadowProxy parent is notified. Any other parent, including null, ends
                // the update with no further call.
                LynxParent lynxParent = ((LynxUI) this.l1).mParent;
                if (lynxParent instanceof UIShadowProxy) {
                    ((UIShadowProxy) lynxParent).LJJIJLIJ();
                    return;
                }
                return;
            case 1:
                float animatedFraction2 = valueAnimator.getAnimatedFraction();
                // Same interpolation as case 0, with a LynxStyleSnapshot supplying the targets.
                ViewUtils5.setTranslationX(((SDUIHostView) this.l1).frameCreator, this.f2 + ((((LynxStyleSnapshot) this.l0).getTranslationX() - this.f2) * animatedFraction2));
                ViewUtils5.setTranslationY(((SDUIHostView) this.l1).frameCreator, this.f3 + ((((LynxStyleSnapshot) this.l0).getTranslationY() - this.f3) * animatedFraction2));
                ((SDUIHostView) this.l1).frameCreator.setTranslationZ(this.f4 + ((((LynxStyleSnapshot) this.l0).getTranslationZ() - this.f4) * animatedFraction2));
                ViewUtils5.setRotation(((SDUIHostView) this.l1).frameCreator, this.f5 + ((((LynxStyleSnapshot) this.l0).getRotation() - this.f5) * animatedFraction2));
                ViewUtils5.setRotationX(((SDUIHostView) this.l1).frameCreator, this.f6 + ((((LynxStyleSnapshot) this.l0).getRotationX() - this.f6) * animatedFraction2));
                ViewUtils5.setRotationY(((SDUIHostView) this.l1).frameCreator, this.f7 + ((((LynxStyleSnapshot) this.l0).getRotationY() - this.f7) * animatedFraction2));
                ViewUtils5.setScaleX(((SDUIHostView) this.l1).frameCreator, this.f8 + ((((LynxStyleSnapshot) this.l0).getScaleX() - this.f8) * animatedFraction2));
                ViewUtils5.setScaleY(((SDUIHostView) this.l1).frameCreator, this.f9 + (animatedFraction2 * (((LynxStyleSnapshot) this.l0).getScaleY() - this.f9)));
                SDUIParent sDUIParent = ((SDUIHostView) this.l1).parent;
                // Parents that are not SDUIRenderable, or are null, get no call.
                if (sDUIParent instanceof SDUIRenderable) {
                    ((SDUIBaseUI) sDUIParent).LJJJJZ();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
