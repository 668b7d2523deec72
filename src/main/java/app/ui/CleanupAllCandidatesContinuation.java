/*
 * Holds the resume state for SmartCoverStrategy.cleanupAllCandidates. invokeSuspend stores the
 * value it receives in rawResult, sets the sign bit of label and calls the method again with this
 * object, wrapped in TraceLogger begin and end. This class never writes candidates or current.
 */
package app.ui;

import X._03KS;
import X._03Yr;
import X._0myo;

@_0myo(
        c = "com.ss.android.ugc.aweme.shortvideo.edit.cover.manager.strategy.SmartCoverStrategy",
        f = "SmartCoverStrategy.kt",
        l = {174},
        m = "cleanupAllCandidates")
public final class CleanupAllCandidatesContinuation extends _03Yr {
    public Object candidates;
    public BitmapWithScore current;
    public Object rawResult;
    public int label;
    public final SmartCoverStrategy strategy;

    public CleanupAllCandidatesContinuation(SmartCoverStrategy strategy, _03KS<? super CleanupAllCandidatesContinuation> continuation) {
        super((_03KS) continuation);
        this.strategy = strategy;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SmartCoverStrategy@2987.cleanupAllCandidates$1");
        this.rawResult = obj;
        // Sign bit marks a resumed call so the suspend function reuses this continuation
        this.label |= Integer.MIN_VALUE;
        // The first argument is null and this object supplies the state; the method's result is
        // returned as is.
        Object result = strategy.cleanupAllCandidates(null, this);
        TraceLogger.end("SmartCoverStrategy@2987.cleanupAllCandidates$1");
        return result;
    }
}
