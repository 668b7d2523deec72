/*
 * Holds the resume state for SmartCoverStrategy.cleanupOtherCandidates. invokeSuspend keeps the
 * received value in rawResult, sets the sign bit of label and calls the method again inside a
 * TraceLogger span. The candidates, other and current fields are public, and this class never
 * writes them.
 */
package app.ui;

import X._03KS;
import X._03Yr;
import X._0myo;

@_0myo(
        c = "com.ss.android.ugc.aweme.shortvideo.edit.cover.manager.strategy.SmartCoverStrategy",
        f = "SmartCoverStrategy.kt",
        l = {194},
        m = "cleanupOtherCandidates")
public final class CleanupOtherCandidatesContinuation extends _03Yr {
    public Object candidates;
    public Object other;
    public BitmapWithScore current;
    public Object rawResult;
    public int label;
    public final SmartCoverStrategy strategy;

    public CleanupOtherCandidatesContinuation(SmartCoverStrategy strategy, _03KS<? super CleanupOtherCandidatesContinuation> continuation) {
        super((_03KS) continuation);
        this.strategy = strategy;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SmartCoverStrategy@2987.cleanupOtherCandidates$1");
        this.rawResult = obj;
        // Sign bit marks a resumed call so the suspend function reuses this continuation
        this.label |= Integer.MIN_VALUE;
        // Both leading arguments are null and only this object is passed as state; the result goes
        // back unchanged.
        Object result = strategy.cleanupOtherCandidates(null, null, this);
        TraceLogger.end("SmartCoverStrategy@2987.cleanupOtherCandidates$1");
        return result;
    }
}
