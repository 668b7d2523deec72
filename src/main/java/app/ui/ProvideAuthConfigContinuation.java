/*
 * Continuation object through which AiMusicConfigHelper.provideAuthConfig resumes after it
 * suspends. invokeSuspend saves the delivered result, sets the sign bit of label, and calls
 * provideAuthConfig again with itself, returning whatever that call returns. Begin and end trace
 * markers bracket the re-entry.
 */
package app.ui;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.tools.music.aichoosemusic.AIMusicConfigHelper", f = "AIMusicConfigHelper.kt", l = 154, m = "provideAuthConfig")
public final class ProvideAuthConfigContinuation extends ContinuationImpl2 {
    public int label;
    public Object result;
    public final AiMusicConfigHelper helper;

    public ProvideAuthConfigContinuation(AiMusicConfigHelper helper, Continuation<? super ProvideAuthConfigContinuation> continuation) {
        super((Continuation) continuation);
        this.helper = helper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        BugfixAsyncTrace.begin("AIMusicConfigHelper@fb13.provideAuthConfig$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object obj2 = this.helper.provideAuthConfig(this);
        BugfixAsyncTrace.end("AIMusicConfigHelper@fb13.provideAuthConfig$1");
        return obj2;
    }
}
