/*
 * Holds the state of a suspended buildSelectContactConfig call on the service, including two saved
 * values, the resumed result and a step label. When resumed, it calls that method again and passes
 * itself as the continuation.
 */
package app.ui;

import com.ss.android.ugc.aweme.IMAiGroupShotServiceImpl;

@SuspendDebugInfo(
         c = "com.ss.android.ugc.aweme.IMAiGroupShotServiceImpl",
         f = "IMAiGroupShotServiceImpl.kt",
         l = 191,
         m = "buildSelectContactConfig"
)
public final class BuildSelectContactConfigContinuation
       extends SuspendContinuationImpl {
    public Object savedFirst;
    public Object savedSecond;
    public Object result;
    public int label;



    public final IMAiGroupShotServiceImpl service;

    public BuildSelectContactConfigContinuation(IMAiGroupShotServiceImpl service, SuspendContinuation<? super BuildSelectContactConfigContinuation> completion) {
        super((SuspendContinuation)completion);
        this.service = service;
    }

    /**
     * Stores the resumed value and sets the sign bit of label before calling back in, so label 1
     * becomes -2147483647. The arguments are passed as null, so anything the resumed call needs
     * must come from this object.
     */
    public Object invokeSuspend(Object result) {
        TraceLogger.begin("IMAiGroupShotServiceImpl@5e19.buildSelectContactConfig$1");
        this.result = result;
        this.label |= Integer.MIN_VALUE;

        Object outcome = this.service.buildSelectContactConfig(null, null, this);
        TraceLogger.end("IMAiGroupShotServiceImpl@5e19.buildSelectContactConfig$1");
        return outcome;
    }
}
