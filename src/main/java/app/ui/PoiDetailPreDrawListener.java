/*
 * A one-shot pre-draw listener that, before the view's next draw, unregisters itself and hands the
 * saved ratio, attempt and callback to the assem's `waitForValidSize` with the flag false.
 */
package app.ui;

import android.view.View;
import android.view.ViewTreeObserver;

import com.ss.android.ugc.aweme.poi.detail.lynx.PoiDetailLynxAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PoiDetailPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final ViewTreeObserver observer;
    public final PoiDetailLynxAssem assem;
    public final View view;
    public final float ratio;
    public final int attempt;
    public final Function1<Integer, Unit> callback;

    public PoiDetailPreDrawListener(ViewTreeObserver viewTreeObserver, PoiDetailLynxAssem poiDetailLynxAssem, View view, float f, int i, Function1<? super Integer, Unit> function1) {
        this.observer = viewTreeObserver;
        this.assem = poiDetailLynxAssem;
        this.view = view;
        this.ratio = f;
        this.attempt = i;
        this.callback = (Function1<Integer, Unit>) function1;
    }

    @Override
    public final boolean onPreDraw() {
        // The observer stored at registration can stop being alive, and Android's
        // `ViewTreeObserver` throws `IllegalStateException` on a dead one, so removal is guarded.
        if (this.observer.isAlive()) {
            ViewUtils5.removePreDrawListener(this.observer, this);
        }
        this.assem.waitForValidSize(this.view, this.ratio, this.attempt, this.callback, false);
        // Returning true lets the pending draw go ahead; the size check happens inside the assem
        // instead.
        return true;
    }
}
