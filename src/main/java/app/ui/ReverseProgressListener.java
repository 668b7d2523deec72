/*
 * Divides raw progress by divisor and forwards it only after it moves more than one progressSteps
 * step past the last forwarded value, which is kept in the shared DoubleRef. Every raw value is
 * logged.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ReverseProgressListener implements ProgressListener {
    public final Function1<Float, Unit> onProgress;
    public final DoubleRef lastProgress;
    public final int divisor;

    public ReverseProgressListener(int i, DoubleRef doubleRef, Function1<? super Float, Unit> function1) {
        this.divisor = i;
        this.lastProgress = doubleRef;
        this.onProgress = (Function1<Float, Unit>) function1;
    }

    @Override
    public final void onProgress(double d) {
        double d2 = d / this.divisor;
        // With progressSteps 100 and a last value of 0.25, a scaled 0.255 gives 0.5 and is
        // dropped, while 0.27 gives about 2 and is sent.
        if ((d2 - this.lastProgress.element) * CutOptimizedVideoChosenHandler.progressSteps > 1.0d) {
            this.onProgress.invoke(Float.valueOf((float) d2));
            this.lastProgress.element = d2;
        }
        LLog.info(LogTag.TEMPLATE_REVERSE, "TemplateReverseTask", StringBuilderPool.release(StringBuilderPool.obtain().append("Template_Reverse changed progress=").append(d)));
    }
}
