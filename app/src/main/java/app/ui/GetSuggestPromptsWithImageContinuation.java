/*
 * Resumes a suspended getSuggestPromptsWithImage call, which the metadata records with two
 * suspension points. On each resume the delivered value goes into result, label gets its sign bit,
 * and the method is re-entered with this object, whose one int and two long slots can keep plain
 * numbers between steps.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.CreationAsyncTaskManagerImpl;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.CreationAsyncTaskManagerImpl", f = "CreationAsyncTaskManagerImpl.kt", l = {649,
        674}, m = "getSuggestPromptsWithImage")
public final class GetSuggestPromptsWithImageContinuation extends ContinuationImpl {
    // These are primitive slots, so numbers kept here are not boxed. None of them is assigned in
    // this class.
    public int I$0;
    public long J$0;
    public long J$1;
    public int label;
    public Object result;
    public final CreationAsyncTaskManagerImpl this$0;

    public GetSuggestPromptsWithImageContinuation(CreationAsyncTaskManagerImpl $receiver, Continuation<? super GetSuggestPromptsWithImageContinuation> completion) {
        super((Continuation) completion);
        this.this$0 = $receiver;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CreationAsyncTaskManagerImpl@3207.getSuggestPromptsWithImage$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Passes 0 and null for the two leading arguments. The values the resumed call needs are
        // carried by this object instead.
        Object suggestPromptsWithImage = this.this$0.getSuggestPromptsWithImage(0, null, this);
        TraceLogger.end("CreationAsyncTaskManagerImpl@3207.getSuggestPromptsWithImage$1");
        return suggestPromptsWithImage;
    }
}
