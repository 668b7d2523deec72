/*
 * Holds the resume state for BachScoreCalculator.downloadAlgorithmAndCacheConfig: result keeps the
 * received value and label the progress. invokeSuspend stores the value, sets the sign bit and
 * calls the method again with only this object, bracketed by TraceLogger begin and end.
 */
package app.ui;

import X._03KS;
import X._03Yr;
import X._0myo;

@_0myo(
        c = "com.ss.android.ugc.aweme.bach.BachTask",
        f = "BachTask.kt",
        l = {108},
        m = "downloadAlgorithmAndCacheConfig")
public final class DownloadAlgorithmContinuation extends _03Yr {
    public Object result;
    public int label;
    public final BachScoreCalculator calculator;

    public DownloadAlgorithmContinuation(BachScoreCalculator calculator, _03KS continuation) {
        super(continuation);
        this.calculator = calculator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BachTask@4cb1.downloadAlgorithmAndCacheConfig$1");
        this.result = obj;
        // Sign bit marks a resumed call so the suspend function reuses this continuation
        this.label |= Integer.MIN_VALUE;
        // The method takes no other argument, so this object is its only input; its result is
        // returned directly.
        Object result = this.calculator.downloadAlgorithmAndCacheConfig(this);
        TraceLogger.end("BachTask@4cb1.downloadAlgorithmAndCacheConfig$1");
        return result;
    }
}
