/*
 * Per-frame listener on JustWatchedView's show animator, with the same update as
 * PanelHeightUpdater. For each value v it sets alpha to v and, for AssemLayoutParams, sets the
 * width resolved from 100% - (50 times v)dp. As the show animator runs from 0 to 1, the view fades
 * in while the subtracted amount grows from 0 dp to 50 dp.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.content.Context;

import java.util.Arrays;
import java.util.Locale;

public final class PanelHeightUpdaterAlt implements ValueAnimator.AnimatorUpdateListener {
    public final Context context;
    public final JustWatchedView panel;

    public PanelHeightUpdaterAlt(JustWatchedView panel, Context context) {
        this.panel = panel;
        this.context = context;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator it) {
        float value = (Float) it.getAnimatedValue();
        if (panel.getLayoutParams() instanceof AssemLayoutParams) {
            AssemLayoutParams params = (AssemLayoutParams) panel.getLayoutParams();
            StringBuilder sb = StringBuilderUtils.newBuilder();
            sb.append("100% - ");
            // Formatted with two decimals in Locale.US, so v = 1 gives 100% - 50.00dp on any
            // device.
            sb.append(ViewUtils2.format(Locale.US, "%.2f", Arrays.copyOf(new Object[]{Float.valueOf(50 * value)}, 1)));
            sb.append("dp");
            String offsetExpression = StringBuilderUtils.buildString(sb);
            params.width = LayoutWidthResolver.resolve(context, offsetExpression, "bottom");
            JustWatchedView justWatchedView = panel;
            ViewAccessChecker.check(justWatchedView);
            justWatchedView.setLayoutParams(params);
        }
        ViewAccessChecker.check(panel);
        // Alpha follows the animated value directly, so v = 0.25 leaves the panel a quarter
        // opaque.
        panel.setAlpha(value);
    }
}
