/*
 * Coroutine continuation for C2PAAIGCManager.readAudioC2PAWithTimeOut. The media model and AIGC
 * info are kept here while the method is suspended, and resuming calls the method again with this
 * object so it continues from the stored label.
 */
package app.ui;

import com.ss.android.ugc.aweme.mediachoose.helper.AIGCInfo;
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.C2PAAIGCManager", f = "C2PAAIGCManager.kt", l = 500, m = "readAudioC2PAWithTimeOut")
public final class ReadAudioC2PAWithTimeOutContinuation extends ContinuationImpl {

    public final C2PAAIGCManager manager;

    public int label;

    public Object result;
    /**
     * Saved across the suspension point so they are still available after the audio read resumes.
     */
    public MediaModel mediaModel;
    public AIGCInfo aigcInfo;

    public ReadAudioC2PAWithTimeOutContinuation(C2PAAIGCManager manager, Continuation<? super ReadAudioC2PAWithTimeOutContinuation> continuation) {
        super((Continuation) continuation);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("C2PAAIGCManager@54f1.readAudioC2PAWithTimeOut$1");
        this.result = obj;
        // The sign bit flags a resumption, which makes the method continue from this
        // continuation's label instead of starting a fresh call.
        this.label |= Integer.MIN_VALUE;
        Object returnValue = manager.readAudioC2PAWithTimeOut(null, null, 0L, this);
        TraceLogger.endSection("C2PAAIGCManager@54f1.readAudioC2PAWithTimeOut$1");
        return returnValue;
    }
}
