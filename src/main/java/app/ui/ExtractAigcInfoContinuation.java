/*
 * Continuation object for C2PAAIGCManager.extractAIGCInfo. This class itself only writes result
 * and label; the other public fields are left for extractAIGCInfo to use. On resume, invokeSuspend
 * stores the incoming value in result, sets the high bit of label and calls extractAIGCInfo again
 * with placeholder arguments (0L and nulls) and this object, returning whatever that call returns,
 * bracketed by TraceMachine enter and exit.
 */
package app.ui;

import com.ss.android.ugc.aweme.mediachoose.helper.AIGCInfo;
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.aigc.C2PAAIGCManager", f = "C2PAAIGCManager.kt", l = {391, 411}, m = "extractAIGCInfo")
public final class ExtractAigcInfoContinuation extends SuspendContinuationImpl {
    public MediaModel model;
    public Object savedObject1;
    public Object savedObject2;
    public Object savedObject3;
    public AIGCInfo info;
    public Object savedObject4;
    public int savedInt1;
    public long savedLong;
    public int savedInt2;
    public int savedInt3;
    public Object result;
    public int label;
    public final C2PAAIGCManager manager;

    public ExtractAigcInfoContinuation(C2PAAIGCManager c2paAigcManager, ContinuationCompat<? super ExtractAigcInfoContinuation> continuation) {
        super((ContinuationCompat) continuation);
        this.manager = c2paAigcManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceMachine.enter("C2PAAIGCManager@54f1.extractAIGCInfo$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object aIGCInfo = manager.extractAIGCInfo(0L, null, null, null, this);
        TraceMachine.exit("C2PAAIGCManager@54f1.extractAIGCInfo$1");
        return aIGCInfo;
    }
}
