/*
 * A frame callback that checks, on the next frame, whether a POI Lynx view has a usable size. If
 * it does not, the callback asks the assem to keep waiting with the attempt count raised by one.
 * Otherwise it reports the current attempt to the callback.
 */
package app.ui;

import android.view.Choreographer;
import android.view.View;

import com.ss.android.ugc.aweme.poi.detail.lynx.PoiDetailLynxAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PoiDetailLynxFrameCallback implements Choreographer.FrameCallback {
    public final View view;
    public final Function1<Integer, Unit> callback;
    public final int attempt;
    public final PoiDetailLynxAssem assem;
    public final float ratio;

    public PoiDetailLynxFrameCallback(View view, Function1<? super Integer, Unit> function1, int i, PoiDetailLynxAssem poiDetailLynxAssem, float f) {
        this.view = view;
        this.callback = (Function1<Integer, Unit>) function1;
        this.attempt = i;
        this.assem = poiDetailLynxAssem;
        this.ratio = f;
    }

    @Override
    public final void doFrame(long j) {
        // A detached view ends the wait at once and reports the current attempt, since waiting
        // further cannot give it a size.
        if (this.view.isAttachedToWindow()) {
            View view = this.view;
            if (!view.isShown() || view.getWidth() <= 0 || view.getHeight() <= 0) {
                // Example: attempt 2 with width 0 re-enters `waitForValidSize` with 3. This path
                // passes true for the last flag, while the pre-draw listener passes false.
                this.assem.waitForValidSize(this.view, this.ratio, this.attempt + 1, this.callback, true);
                return;
            }
            this.callback.invoke(Integer.valueOf(this.attempt));
            return;
        }
        this.callback.invoke(Integer.valueOf(this.attempt));
    }
}
