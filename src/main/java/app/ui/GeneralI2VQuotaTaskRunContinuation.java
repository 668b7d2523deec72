/*
 * Holds the suspended state of a quota task's run call: the quota input, the resumed result and a
 * label tracking progress. On resume it stores the result, sets the top bit of the label, and
 * calls quotaTask.execute again with itself as the continuation, between trace begin and end
 * markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.CommonAigcQuotaInput;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.GeneralI2VQuotaTask", f = "GeneralI2VQuotaTask.kt", l = {31, 32, 34}, m = "run")
public final class GeneralI2VQuotaTaskRunContinuation extends SuspendContinuationImpl {
    public CommonAigcQuotaInput quotaInput;
    public Object result;
    public int label;
    public final QuotaTask quotaTask;

    public GeneralI2VQuotaTaskRunContinuation(QuotaTask quotaTask, Continuation<? super GeneralI2VQuotaTaskRunContinuation> continuation) {
        super((Continuation) continuation);
        this.quotaTask = quotaTask;
    }

    // Resumes the suspended run call with the given result.
    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("GeneralI2VQuotaTask@92be.run$1");
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only the sign bit and leaves the lower bits of the label
        // intact.
        this.label = this.label | Integer.MIN_VALUE;
        Object obj2 = this.quotaTask.execute(null, this);
        TraceLogger.end("GeneralI2VQuotaTask@92be.run$1");
        return obj2;
    }
}
