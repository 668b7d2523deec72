/*
 * Resumes a suspended getUploadAuthKeyForSuggestPrompts call. The delivered value is kept, label
 * is flagged as a resume, and the method is called again with this continuation alone, since it
 * takes no other argument, with one suspension point recorded in the metadata.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.CreationAsyncTaskManagerImpl;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.CreationAsyncTaskManagerImpl", f = "CreationAsyncTaskManagerImpl.kt", l = 793, m = "getUploadAuthKeyForSuggestPrompts")
public final class GetUploadAuthKeyForSuggestPromptsContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final CreationAsyncTaskManagerImpl this$0;

    public GetUploadAuthKeyForSuggestPromptsContinuation(CreationAsyncTaskManagerImpl $receiver, Continuation<? super GetUploadAuthKeyForSuggestPromptsContinuation> completion) {
        super((Continuation) completion);
        this.this$0 = $receiver;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // The trace section opened here closes after the re-entry returns, so it spans the resumed
        // call.
        TraceLogger.begin("CreationAsyncTaskManagerImpl@3207.getUploadAuthKeyForSuggestPrompts$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The returned object is the finished key result or the suspended marker, and it is passed
        // back unchanged.
        Object uploadAuthKey = this.this$0.getUploadAuthKeyForSuggestPrompts(this);
        TraceLogger.end("CreationAsyncTaskManagerImpl@3207.getUploadAuthKeyForSuggestPrompts$1");
        return uploadAuthKey;
    }
}
