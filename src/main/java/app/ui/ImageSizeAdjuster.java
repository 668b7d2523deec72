/*
 * Image listener that resizes a target view to suit a loaded image's aspect ratio. Failures leave
 * the view unchanged.
 */
package app.ui;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

public final class ImageSizeAdjuster extends AbstractImageDisplayListener {
    public final View targetView;

    public ImageSizeAdjuster(View view) {
        this.targetView = view;
    }

    @Override
    public final void onFailed(Uri uri, View view, Throwable th) {
    }

    @Override
    public final void onCompleted(Uri uri, View view, ImageSize size, Animatable animatable) {
        // Without a size it uses 64 by 90. Their ratio, 1.40625, falls in the 54 dp band.
        float f = (float) (size != null ? size.height : 90);
        float f2 = f / ((float) (size != null ? size.width : 64));
        // Taller images get a narrower width.
        int roundPx;
        if (f2 > 1.7d) {
            roundPx = DimenUtils3.roundPx(DpConverter.dpToPx(50));
        } else if (f2 >= 1.4d) {
            roundPx = DimenUtils3.roundPx(DpConverter.dpToPx(54));
        } else if (f2 >= 1.2d) {
            roundPx = DimenUtils3.roundPx(DpConverter.dpToPx(58));
        } else {
            roundPx = DimenUtils3.roundPx(DpConverter.dpToPx(64));
        }
        // The height is the chosen width times the height-to-width ratio, capped at 90 dp. For
        // example, a ratio of 2.0 gives a width of 50 dp and a height of 100 dp, which the cap
        // cuts to 90 dp.
        Number valueOf = Float.valueOf(((float) roundPx) * f2);
        if (valueOf.floatValue() > ((float) DimenUtils3.roundPx(DpConverter.dpToPx(90)))) {
            valueOf = Integer.valueOf(DimenUtils3.roundPx(DpConverter.dpToPx(90)));
        }
        // The target must already have layout params; the same object is changed and then set back
        // on the view.
        ViewGroup.LayoutParams layoutParams = this.targetView.getLayoutParams();
        layoutParams.width = roundPx;
        layoutParams.height = valueOf.intValue();
        ViewUtils2.setLayoutParams(this.targetView, layoutParams);
    }
}
