/*
 * Coroutine continuation for SystemShareActivity.handleVersionScopeCheck. It stores the suspended
 * call's state (label, result, scope and activity references). When it is resumed, it calls that
 * method again and passes itself as the continuation, so the method continues from the stored
 * label.
 */
package app.ui;

import com.ss.android.ugc.aweme.share.SystemShareActivity;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.share.SystemShareActivity", f = "SystemShareActivity.kt", l = 1284, m = "handleVersionScopeCheck")
public final class HandleVersionScopeCheckContinuation extends ContinuationImpl2 {
    public SystemShareActivity shareActivity;

    public int label;

    public final SystemShareActivity hostActivity;

    public VersionScope coroutineScope;

    public Object result;


    public HandleVersionScopeCheckContinuation(SystemShareActivity hostSystemShareActivity, Continuation<? super HandleVersionScopeCheckContinuation> continuation) {
        super((Continuation) continuation);
    this.hostActivity = hostSystemShareActivity;
    }

        @Override
        public final Object invokeSuspend(Object obj) {
            TraceSection.begin("SystemShareActivity@a089.handleVersionScopeCheck$1");
            this.result = obj;
            // Setting the sign bit of the label is the standard Kotlin coroutine marker that this
            // continuation is being resumed rather than newly created.
            this.label |= Integer.MIN_VALUE;
            SystemShareActivity systemShareActivity = this.hostActivity;
            Object checkResult = systemShareActivity.handleVersionScopeCheck(null, this);
            TraceSection.end("SystemShareActivity@a089.handleVersionScopeCheck$1");
            return checkResult;
        }

}
