/*
 * Continuation object for C2PAAIGCManager.readAudioC2PA. This class only writes result and label;
 * model and the other public fields are left for readAudioC2PA to use. On resume, invokeSuspend
 * stores the incoming value, sets the high bit of label and calls readAudioC2PA again with null
 * arguments and this object, returning that call's result, bracketed by TraceMachine enter and
 * exit.
 */
package app.ui;

import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.aigc.C2PAAIGCManager", f = "C2PAAIGCManager.kt", l = {455, 459, 465}, m = "readAudioC2PA")
public final class ReadAudioC2paContinuation extends SuspendContinuationImpl {
    public MediaModel model;
    public Object savedObject1;
    public Object savedObject2;
    public Object savedObject3;
    public Object savedObject4;
    public Object savedObject5;
    public Object savedObject6;
    public Object savedObject7;
    public int savedInt1;
    public boolean savedFlag;
    public Object result;
    public int label;
    public final C2PAAIGCManager manager;

    public ReadAudioC2paContinuation(C2PAAIGCManager c2paAigcManager, ContinuationCompat<? super ReadAudioC2paContinuation> continuation) {
        super((ContinuationCompat) continuation);
        this.manager = c2paAigcManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceMachine.enter("C2PAAIGCManager@54f1.readAudioC2PA$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object readMediaAigcInfo = manager.readAudioC2PA(null, null, this);
        TraceMachine.exit("C2PAAIGCManager@54f1.readAudioC2PA$1");
        return readMediaAigcInfo;
    }
}
