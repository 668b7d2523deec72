/*
 * Holds the resume state for BachScoreCalculator.execute: result keeps the value it is resumed
 * with and label marks progress. invokeSuspend stores the value, sets the sign bit and calls
 * execute again with this object inside a TraceLogger span.
 */
package app.ui;

import X._03KS;
import X._03Yr;
import X._0myo;

@_0myo(
        c = "com.ss.android.ugc.aweme.bach.BachTask",
        f = "BachTask.kt",
        l = {79},
        m = "execute")
public final class BachTaskExecuteContinuation extends _03Yr {
    public Object result;
    public int label;
    public final BachScoreCalculator calculator;

    public BachTaskExecuteContinuation(BachScoreCalculator calculator, _03KS continuation) {
        super(continuation);
        this.calculator = calculator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BachTask@4cb1.execute$1");
        this.result = obj;
        // Sign bit marks a resumed call so the suspend function reuses this continuation
        this.label |= Integer.MIN_VALUE;
        // Uses the calculator captured at construction; whatever execute returns is passed
        // straight back.
        Object result = this.calculator.execute(null, this);
        TraceLogger.end("BachTask@4cb1.execute$1");
        return result;
    }
}
