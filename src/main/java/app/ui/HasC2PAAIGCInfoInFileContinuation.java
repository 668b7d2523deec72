/*
 * Coroutine continuation for C2PAAIGCManager.hasC2PAAIGCInfoInFile. It holds the resumed result
 * and the state label, and on resume it calls the method again with itself inside a trace section.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.C2PAAIGCManager", f = "C2PAAIGCManager.kt", l = 707, m = "hasC2PAAIGCInfoInFile")
public final class HasC2PAAIGCInfoInFileContinuation extends ContinuationImpl {

    public final C2PAAIGCManager builder;

    public int label;

    public Object result;

    public HasC2PAAIGCInfoInFileContinuation(C2PAAIGCManager manager, Continuation<? super HasC2PAAIGCInfoInFileContinuation> continuation) {
        super((Continuation) continuation);
        this.builder = manager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("C2PAAIGCManager@54f1.hasC2PAAIGCInfoInFile$1");
        this.result = obj;
        // Setting the sign bit marks a resumption, so the method reuses this continuation and does
        // not allocate a new one.
        this.label |= Integer.MIN_VALUE;
        Object returnValue = builder.hasC2PAAIGCInfoInFile(null, null, this);
        TraceLogger.endSection("C2PAAIGCManager@54f1.hasC2PAAIGCInfoInFile$1");
        return returnValue;
    }
}
