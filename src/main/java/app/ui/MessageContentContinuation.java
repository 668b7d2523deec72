/*
 * Continuation object for ConstructMessageCache.constructMessageContentPb, with fields for one
 * int, three objects and a lock. invokeSuspend stores the resumed result, sets the top bit of
 * label and calls the function again, passing itself.
 */
package app.ui;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.im.sdk.common.data.service.IMMessageOpenCacheManager", f = "IMMessageOpenServiceImpl.kt", l = {197, 154}, m = "constructMessageContentPb")
public final class MessageContentContinuation extends SuspendContinuationImpl {
    public int savedInt;
    public Object savedFirst;
    public Object savedSecond;
    public Object savedThird;
    public CacheLock lock;
    public Object result;
    public int label;
    public final ConstructMessageCache owner;

    public MessageContentContinuation(ConstructMessageCache constructMessageCache, CoroutineContinuation<? super MessageContentContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.owner = constructMessageCache;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("IMMessageOpenCacheManager@162a.constructMessageContentPb$1");
        this.result = obj;
        // ORing in the sign bit sets the top bit and keeps the low bits of label as they were.
        this.label |= Integer.MIN_VALUE;
        // On re-entry only this continuation carries state; the other arguments are 0 and null.
        obj = this.owner.constructMessageContentPb(0, null, null, null, this);
        TraceLogger.end("IMMessageOpenCacheManager@162a.constructMessageContentPb$1");
        return obj;
    }
}
