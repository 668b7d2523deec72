/*
 * Moves two optional views vertically in step with a Float-valued animator. On each update the
 * first view (l0) is placed at the animated value plus the fixed offset f2, and the second view
 * (l1) at the bare animated value. $t picks the body, and both current cases do the same work.
 */
package Y;

import app.ui.ViewUtils5;

import android.animation.ValueAnimator;
import android.view.View;

public class AUListenerS0S0200001_3 implements ValueAnimator.AnimatorUpdateListener {
    public final int $t;
    public Object l0;
    public float f2;
    public Object l1;

    public AUListenerS0S0200001_3(Object obj, Object obj2, float f, int i) {
        this.$t = i;
        this.l0 = obj;
        this.f2 = f;
        this.l1 = obj2;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // $t selects which of the merged listener bodies runs
        switch (this.$t) {
            case 0:
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                View view = (View) this.l0;
                // A null view is skipped, so either view may be absent. Example: f2 = 20 and value
                // 5 put l0 at 25 and l1 at 5.
                if (view != null) {
                    ViewUtils5.setTranslationY(view, this.f2 + floatValue);
                }
                View view2 = (View) this.l1;
                if (view2 != null) {
                    ViewUtils5.setTranslationY(view2, floatValue);
                    return;
                }
                return;
            case 1:
                float floatValue2 = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                View view3 = (View) this.l0;
                if (view3 != null) {
                    ViewUtils5.setTranslationY(view3, this.f2 + floatValue2);
                }
                View view4 = (View) this.l1;
                if (view4 != null) {
                    ViewUtils5.setTranslationY(view4, floatValue2);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
