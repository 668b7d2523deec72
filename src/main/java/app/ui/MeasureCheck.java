/*
 * Runnable that reports to the exposure callback whether a view has a usable laid-out size. A zero
 * or negative width or height gives a not-shown result naming the failing dimension, and a
 * positive size gives ExposureState2.AVAILABLE with shown = true.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MeasureCheck implements Runnable {
    public final View view;
    public final Function2<ExposureState2, Boolean, Unit> callback;

    public MeasureCheck(View view, ExposureCallback3 exposureCallback) {
        this.view = view;
        this.callback = exposureCallback;
    }

    /**
     * Width is checked before height, so a 0 x 0 view reports only MEASURE_WIDTH, while a 100 x 0
     * view reports MEASURE_HEIGHT.
     */
    public final void checkSize() {
        int width = view.getWidth();
        int height = view.getHeight();
        if (width <= 0) {
            Function2<ExposureState2, Boolean, Unit> function2 = callback;
            // A null callback makes the check silent.
            if (function2 != null) {
                function2.invoke(ExposureState2.MEASURE_WIDTH, Boolean.FALSE);
                return;
            }
            return;
        }
        if (height <= 0) {
            Function2<ExposureState2, Boolean, Unit> function22 = callback;
            if (function22 != null) {
                function22.invoke(ExposureState2.MEASURE_HEIGHT, Boolean.FALSE);
                return;
            }
            return;
        }
        Function2<ExposureState2, Boolean, Unit> function23 = callback;
        if (function23 != null) {
            function23.invoke(ExposureState2.AVAILABLE, Boolean.TRUE);
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.begin("FcpNodeExposureDetector@7512.isSlotPreciseExposure$measureConditionCheck$1");
        try {
            // Ignorable throwables are swallowed by the filter; others propagate past the trace
            // end.
            checkSize();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("FcpNodeExposureDetector@7512.isSlotPreciseExposure$measureConditionCheck$1");
    }
}
