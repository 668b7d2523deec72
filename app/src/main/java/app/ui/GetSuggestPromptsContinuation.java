/*
 * Resumes a suspended getSuggestPrompts call. Each invokeSuspend records the incoming value, flags
 * label as a resume, and calls getSuggestPrompts again with this object, which is the only state
 * that call receives.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.CreationAsyncTaskManagerImpl;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.CreationAsyncTaskManagerImpl", f = "CreationAsyncTaskManagerImpl.kt", l = 571, m = "getSuggestPrompts")
public final class GetSuggestPromptsContinuation extends ContinuationImpl {
    /**
     * Holds the step reached. Its sign bit is set on every resume below, and the remaining bits
     * are left as they are.
     */
    public int label;
    public Object result;
    public final CreationAsyncTaskManagerImpl this$0;

    public GetSuggestPromptsContinuation(CreationAsyncTaskManagerImpl $receiver, Continuation<? super GetSuggestPromptsContinuation> completion) {
        super((Continuation) completion);
        this.this$0 = $receiver;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CreationAsyncTaskManagerImpl@3207.getSuggestPrompts$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The call takes no argument besides the continuation, so re-entry depends only on this
        // object's fields.
        Object suggestPrompts = this.this$0.getSuggestPrompts(this);
        TraceLogger.end("CreationAsyncTaskManagerImpl@3207.getSuggestPrompts$1");
        return suggestPrompts;
    }
}
