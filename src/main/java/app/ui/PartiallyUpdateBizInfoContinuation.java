/*
 * Keeps the state of a suspended partiallyUpdateBizInfo call and re-enters it on resume.
 * invokeSuspend saves the incoming value to result1, sets the sign bit of label1, and calls
 * partiallyUpdateBizInfo with two nulls and itself. It returns that call's result between the
 * trace begin and end calls.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUserBizInfo;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUserOrgAccountInfo;

/**
 * Coroutine continuation for IMContactManager.partiallyUpdateBizInfo
 */
@DebugInfo(
    c = "com.ss.android.ugc.aweme.im.contacts.impl.helper.IMContactManager",
    f = "IMContactManager.kt",
    l = {526},
    m = "partiallyUpdateBizInfo"
)
public final class PartiallyUpdateBizInfoContinuation extends SuspendContinuationImpl {
    public final IMContactManager2 manager;
    public Object result1;
    public int label1;
    public IMUserOrgAccountInfo param2;
    public Object param3;
    public Object param4;
    public Object param5;
    public int param6;
    public Object param7;
    public IMUserBizInfo param8;
    public Object param0;
    public Object param1;

    public PartiallyUpdateBizInfoContinuation(IMContactManager2 manager, Continuation<? super PartiallyUpdateBizInfoContinuation> continuation) {
        // The outer continuation is given to the base class; this class's own fields keep only the
        // manager plus whatever is stored in its public fields.
        super((Continuation) continuation);
        this.manager = manager;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        TraceLogger.begin("IMContactManager@fb8a.partiallyUpdateBizInfo$1");
        this.result1 = obj;
        this.label1 |= Integer.MIN_VALUE;
        Object var3 = manager.partiallyUpdateBizInfo(null, null, this);
        TraceLogger.end("IMContactManager@fb8a.partiallyUpdateBizInfo$1");
        return var3;
    }
}
