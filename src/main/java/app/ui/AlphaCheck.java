/*
 * Runnable that reports a fully transparent view to the exposure callback as ExposureState2.ALPHA
 * with shown = false; a view with any other alpha produces no callback at all.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AlphaCheck implements Runnable {
    public final View view;
    public final Function2<ExposureState2, Boolean, Unit> callback;

    public AlphaCheck(View view, ExposureCallback3 exposureCallback) {
        this.view = view;
        this.callback = exposureCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.begin("FcpNodeExposureDetector@7512.isSlotPreciseExposure$alphaConditionCheck$1");
        try {
            // The comparison is exact, so an alpha of 0.01 does not count as transparent.
            if (0.0f == view.getAlpha()) {
                Function2<ExposureState2, Boolean, Unit> function2 = callback;
                if (function2 != null) {
                    function2.invoke(ExposureState2.ALPHA, Boolean.FALSE);
                }
            }
        } catch (Throwable th) {
            // Non-ignorable throwables are rethrown, and in that case the trace end below is not
            // reached.
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("FcpNodeExposureDetector@7512.isSlotPreciseExposure$alphaConditionCheck$1");
    }
}
