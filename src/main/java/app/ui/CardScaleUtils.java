/*
 * Scales a view by the inverse of the host's scale factor and sets equal opposite margins to
 * offset the change in size.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdkapi.host.IHostConfig;

public final class CardScaleUtils {

    public static final int ZERO = 0;

    public static void applyScaleAdjust(float f, float f2, View view) {
        IHostConfig iHostConfig;
        float f3 = 1;
        float f4 = 1.0f;
        // The factor stays 1 unless an activity exists and the host config service can be found.
        if (!(StaticInstanceHolder.instance.getActivity() == null || (iHostConfig = ServiceLocator26.get(IHostConfig.class)) == null)) {
            f4 = iHostConfig.KU1().LIZIZ();
        }
        float f5 = f3 / f4;
        ViewUtils2.setScaleX(view, f5);
        ViewUtils2.setScaleY(view, f5);
        // Example: a factor of 0.8 gives a scale of 1.25, and with a width of 100, (1.25 - 1) *
        // 100 = 25, split as 12.5 per side before toPx and the cast to int.
        float f6 = (f5 - f3) * f;
        ViewUtils.setLeftMargin((int) ResourceUtils4.toPx(f6 / 2), view);
        ViewUtils.setRightMargin((int) ResourceUtils4.toPx(f6 / 2), view);
        float f7 = (f5 - f3) * f2;
        ViewUtils.setTopMargin((int) ResourceUtils4.toPx(f7 / 2), view);
        ViewUtils.setBottomMargin((int) ResourceUtils4.toPx(f7 / 2), view);
    }
}
