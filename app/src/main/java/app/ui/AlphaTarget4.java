/*
 * Adapts a view hierarchy to the alpha-animation interface by reading and writing opacity either
 * on the wrapped root view or on a separately assigned alpha view. The useRootView flag picks the
 * target. With the flag off and no alpha view set, reads return 0 and writes are ignored.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

public final class AlphaTarget4 implements AlphaAnimatable2 {
    public final ViewGroup container;
    public View alphaView;
    public boolean useRootView;
    public final View view;

    @Override // X.AlphaAnimatable2
    public float getAlpha() {
        if (this.useRootView) {
            return this.view.getAlpha();
        }
        View target = this.alphaView;
        if (target != null) {
            return target.getAlpha();
        }
        return 0.0f;
    }

    @Override // X.AlphaAnimatable2
    public void setAlpha(float f) {
        if (this.useRootView) {
            ViewUtils2.setViewAlpha(this.view, f);
        } else {
            View target = this.alphaView;
            if (target != null) {
                ViewUtils2.setViewAlpha(target, f);
            }
        }
    }

    public AlphaTarget4(View view, ViewGroup viewGroup) {
        this.container = viewGroup;
        this.view = view;
    }
}
