/*
 * Holds the resume state for AlgoInitFlag.getAlgoConfig. invokeSuspend stores the value it is
 * resumed with in rawResult, sets the sign bit of label and calls getAlgoConfig again inside a
 * TraceLogger span. The result field is never written in this class.
 */
package app.ui;

import X._03KS;
import X._03Yr;
import X._0myo;

@_0myo(
        c = "com.ss.android.ugc.gamora.editor.timeportal.resource.bach.BachTask",
        f = "BachTask.kt",
        l = {105},
        m = "getAlgoConfig")
public final class GamoraGetAlgoConfigContinuation extends _03Yr {
    public Object result;
    public Object rawResult;
    public int label;
    public final AlgoInitFlag algoInitFlag;

    public GamoraGetAlgoConfigContinuation(AlgoInitFlag algoInitFlag, _03KS<? super GamoraGetAlgoConfigContinuation> continuation) {
        super((_03KS) continuation);
        this.algoInitFlag = algoInitFlag;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BachTask@5a98.getAlgoConfig$1");
        this.rawResult = obj;
        // Sign bit marks a resumed call so the suspend function reuses this continuation
        this.label |= Integer.MIN_VALUE;
        // The first argument is null and this object carries the state; the call's result is
        // returned unchanged.
        Object result = algoInitFlag.getAlgoConfig(null, this);
        TraceLogger.end("BachTask@5a98.getAlgoConfig$1");
        return result;
    }
}
