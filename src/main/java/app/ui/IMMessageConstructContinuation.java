/*
 * Resumption frame for IMMessageOpenServiceImpl. When resumed, it stores the incoming result,
 * flags label, and calls constructMessageContentPbWithCache again with itself as the continuation.
 * It returns whatever that call returns, which is either the suspension marker or the final value.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sdk.common.data.service.IMMessageOpenServiceImpl;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sdk.common.data.service.IMMessageOpenServiceImpl", f = "IMMessageOpenServiceImpl.kt", l = {63}, m = "constructMessageContentPbWithCache")
public final class IMMessageConstructContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final IMMessageOpenServiceImpl this$0;

    public IMMessageConstructContinuation(IMMessageOpenServiceImpl iMMessageOpenServiceImpl, Continuation<? super IMMessageConstructContinuation> ks) {
        super((Continuation) ks);
        this.this$0 = iMMessageOpenServiceImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("IMMessageOpenServiceImpl@ba08.constructMessageContentPbWithCache$1");
        // Stored before the re-entry so the called method can read the resumed value from this
        // object.
        this.result = obj;
        // high bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        Object objConstructMessageContentPbWithCache = this.this$0.constructMessageContentPbWithCache(0, null, null, null, this);
        TraceLogger.end("IMMessageOpenServiceImpl@ba08.constructMessageContentPbWithCache$1");
        return objConstructMessageContentPbWithCache;
    }
}
