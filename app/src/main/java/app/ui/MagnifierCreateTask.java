/*
 * A zero-argument callback that builds a platform Magnifier for the holder's anchor view from the
 * holder's MagnifierConfig, then stores it back on the holder. The show and dismiss tasks read the
 * magnifier from the same holder and do nothing while it is null.
 */
package app.ui;

import android.view.View;
import android.widget.Magnifier;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MagnifierCreateTask extends Lambda implements Function0 {
    /**
     * The holder supplies the anchor view and config and receives the built magnifier.
     */
    public final MagnifierHolder owner;

    public MagnifierCreateTask(MagnifierHolder magnifierHolder) {
        super(0);
        this.owner = magnifierHolder;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        MagnifierHolder magnifierHolder = this.owner;
        View view = magnifierHolder.getAnchorView();
        // With no anchor view, nothing is built and the holder's magnifier is left as it was.
        if (view != null) {
            Magnifier.Builder size = new Magnifier.Builder(view).setSize(magnifierHolder.getConfig().width, magnifierHolder.getConfig().height);
            GradientDrawableBuilder drawableBuilder = new GradientDrawableBuilder();
            drawableBuilder.strokeColorRes = R.attr.tu;
            drawableBuilder.cornerRadius = magnifierHolder.getConfig().cornerRadius;
            // A border 1.5 dp wide, rounded to whole pixels.
            drawableBuilder.strokeWidth = DimenUtils3.roundToPx(DpConverter.dpToPx(1.5d));
            // The border color comes from the config's overlay attribute, so copyWithOverlay
            // changes the frame color.
            drawableBuilder.strokeColorRes = magnifierHolder.getConfig().overlay;
            // Applies the remaining config values in one builder chain, then hands the result to
            // the holder. Later show and dismiss calls act on this instance.
            magnifierHolder.setMagnifier(size.setInitialZoom(magnifierHolder.getConfig().initialZoom).setOverlay(drawableBuilder.build(view.getContext())).setElevation(magnifierHolder.getConfig().elevation).setCornerRadius(magnifierHolder.getConfig().cornerRadius).setClippingEnabled(magnifierHolder.getConfig().clippingEnabled).build());
        }
        return Unit.INSTANCE;
    }
}
