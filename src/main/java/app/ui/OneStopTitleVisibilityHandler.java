/*
 * Animates the title assem's background view from a Boolean second argument: true fades it out to
 * zero alpha over 150 ms with a ViewAnimationListener attached, false fades it in over 200 ms.
 * Nothing happens when the background view is null.
 */
package app.ui;

import adapters.ViewAnimationListener;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.onestopshop.assem.OneStopTitleAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OneStopTitleVisibilityHandler extends ArityLambda implements Function2 {
    public final OneStopTitleAssem assem;

    public OneStopTitleVisibilityHandler(OneStopTitleAssem assem) {
        super(2);
        this.assem = assem;
    }

    @Override
    public final Object invoke(Object ignored, Object isShowBgObj) {
        // The second argument must be a non-null Boolean; anything else throws on the cast or the
        // unboxing.
        boolean isShowBg = ((Boolean) isShowBgObj).booleanValue();
        if (isShowBg) {
            View bg = this.assem.backgroundView;
            if (bg != null) {
                bg.animate()
                        .alpha(0.0f)
                        .setDuration(150L)
                        .setListener(new ViewAnimationListener(bg, 41));
            }
        } else {
            View bg = this.assem.backgroundView;
            if (bg != null) {
                LiveUtilsKt.fadeIn(200L, bg);
            }
        }
        return Unit.INSTANCE;
    }
}
