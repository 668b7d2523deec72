/*
 * Per-frame listener on JustWatchedView's hide animator. Each animated value v sets the view's
 * alpha to v, and when the layout params are AssemLayoutParams it also sets the width resolved
 * from the expression 100% - (50 times v)dp. As the hide animator runs from 1 to 0, the subtracted
 * amount shrinks from 50 dp to 0 dp while the view fades out.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.content.Context;

import java.util.Arrays;
import java.util.Locale;

public final class PanelHeightUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final Context context;
    public final JustWatchedView panel;

    public PanelHeightUpdater(JustWatchedView panel, Context context) {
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
            // Locale.US writes the number with a dot, so v = 0.5 gives 100% - 25.00dp rather than
            // 25,00 in locales that use a comma.
            sb.append(ViewUtils2.format(Locale.US, "%.2f", Arrays.copyOf(new Object[]{Float.valueOf(50 * value)}, 1)));
            sb.append("dp");
            String offsetExpression = StringBuilderUtils.buildString(sb);
            params.width = LayoutWidthResolver.resolve(context, offsetExpression, "bottom");
            JustWatchedView justWatchedView = panel;
            ViewAccessChecker.check(justWatchedView);
            // Setting the changed params back through setLayoutParams makes Android lay the view
            // out again with the new width.
            justWatchedView.setLayoutParams(params);
        }
        ViewAccessChecker.check(panel);
        // Alpha is updated on every frame, even when the layout params are of another type and the
        // width is left alone.
        panel.setAlpha(value);
    }
}
