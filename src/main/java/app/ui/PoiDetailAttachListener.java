/*
 * A one-shot attach listener for a POI Lynx view: once the view reaches a window, it unregisters
 * itself and hands the saved ratio, attempt count and callback to the assem's `waitForLayout`.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.poi.detail.lynx.PoiDetailLynxAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PoiDetailAttachListener implements View.OnAttachStateChangeListener {
    public final PoiDetailLynxAssem assem;
    public final float ratio;
    public final int attempt;
    public final Function1<Integer, Unit> callback;

    public PoiDetailAttachListener(PoiDetailLynxAssem poiDetailLynxAssem, float f, int i, Function1<? super Integer, Unit> function1) {
        this.assem = poiDetailLynxAssem;
        this.ratio = f;
        this.attempt = i;
        this.callback = (Function1<Integer, Unit>) function1;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        // The listener is removed before the hand-off, so a later detach and re-attach cannot
        // start a second wait.
        view.removeOnAttachStateChangeListener(this);
        this.assem.waitForLayout(view, this.ratio, this.attempt, this.callback);
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
    }
}
