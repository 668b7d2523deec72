/*
 * Two-argument suspend block that, when run, reads the mock configuration URI from UploadALogUtil
 * and returns it as the block's result, with trace begin and end markers around the read. invoke
 * uses create to build a fresh copy bound to the given continuation and runs it at once with Unit,
 * so each call starts from a new instance carrying the same uploadUtil.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendBlock;

@CoroutineMetadata(c = "com.ss.android.ugc.aweme.web.jsbridge.UploadALogUtil$doUploadAllLogs$1$abMockConfigUri$1", f = "UploadALogUtil.kt", l = {}, m = "invokeSuspend")
public final class AbMockConfigUriCoroutine extends SuspendLambda implements Function2 {
    public final UploadALogUtil uploadUtil;

    public AbMockConfigUriCoroutine(UploadALogUtil uploadUtil, Continuation<? super AbMockConfigUriCoroutine> completion) {
        super(2, completion);
        this.uploadUtil = uploadUtil;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        TraceLogger.begin("UploadALogUtil@5934.doUploadAllLogs$1$abMockConfigUri$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // Calling getClass throws if uploadUtil is null, even though the URI is then read through
        // a static method.
        uploadUtil.getClass();
        String  __ignore = UploadALogUtil.getAbMockConfigUri();
        TraceLogger.end("UploadALogUtil@5934.doUploadAllLogs$1$abMockConfigUri$1");
        return __ignore;
    }

    @Override public Object invoke(Object p1, Object p2) {
        return ((SuspendBlock) (Object) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override public Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // The first argument is ignored; only uploadUtil and the completion carry over to the
        // copy.
        return (Continuation<Unit>) (Continuation) new AbMockConfigUriCoroutine(uploadUtil,  (Continuation) completion);
    }
}
