/*
 * Continuation object used to resume AiMusicConfigOptHelper after it suspends. invokeSuspend
 * stores the delivered result, sets the sign bit of label, and re-enters fetchAuthConfig with
 * itself, passing back whatever that call returns. Begin and end trace markers bracket the call.
 */
package app.ui;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.tools.music.aichoosemusic.AIMusicConfigOptHelper", f = "AIMusicConfigOptHelper.kt", l = 168, m = "provideAuthConfig")
public final class ProvideOptAuthConfigContinuation extends ContinuationImpl2 {
    public int label;
    public Object result;
    public final AiMusicConfigOptHelper helper;

    public ProvideOptAuthConfigContinuation(AiMusicConfigOptHelper helper, Continuation<? super ProvideOptAuthConfigContinuation> continuation) {
        super((Continuation) continuation);
        this.helper = helper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        BugfixAsyncTrace.begin("AIMusicConfigOptHelper@4f22.provideAuthConfig$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object obj2 = this.helper.fetchAuthConfig(this);
        BugfixAsyncTrace.end("AIMusicConfigOptHelper@4f22.provideAuthConfig$1");
        return obj2;
    }
}
