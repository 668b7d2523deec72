/*
 * Coroutine continuation for C2PAAIGCManager.generateC2PAWithTimeOut. The media model and AIGC
 * info are kept here while the method is suspended, and resuming calls the method again with this
 * object so it picks up from the stored label.
 */
package app.ui;

import com.ss.android.ugc.aweme.mediachoose.helper.AIGCInfo;
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.C2PAAIGCManager", f = "C2PAAIGCManager.kt", l = 163, m = "generateC2PAWithTimeOut")
public final class GenerateC2PAWithTimeOutContinuation extends ContinuationImpl {

    public final C2PAAIGCManager manager;

    public int label;

    public Object result;
    /**
     * Saved across the suspension so the method can still reach them after it resumes.
     */
    public MediaModel mediaModel;
    public AIGCInfo aigcInfo;

    public GenerateC2PAWithTimeOutContinuation(C2PAAIGCManager manager, Continuation<? super GenerateC2PAWithTimeOutContinuation> continuation) {
        super((Continuation) continuation);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("C2PAAIGCManager@54f1.generateC2PAWithTimeOut$1");
        this.result = obj;
        // The sign bit flags a resumption, which tells the method to continue from this object's
        // label instead of starting over.
        this.label |= Integer.MIN_VALUE;
        Object returnValue = manager.generateC2PAWithTimeOut(null, null, 0L, null, this);
        TraceLogger.endSection("C2PAAIGCManager@54f1.generateC2PAWithTimeOut$1");
        return returnValue;
    }
}
