/*
 * Continuation object for the suspend method pickIMContact of QuickShareButtonAssem. When resumed,
 * it stores the resumed value, sets the sign bit of label and re-enters pickIMContact with itself
 * as the continuation. The call is wrapped in trace begin and end calls under a fixed label.
 */
package app.ui;

import com.ss.android.ugc.aweme.internalshare.impl.feedquickshare.QuickShareButtonAssem;

@SuspendDebugInfo(c = "com.ss.android.ugc.aweme.internalshare.impl.feedquickshare.QuickShareButtonAssem", f = "QuickShareButtonAssem.kt", l = {760, 772}, m = "pickIMContact")
public final class PickIMContactContinuation extends SuspendContinuationImpl {
    // Value passed to invokeSuspend, stored before pickIMContact is re-entered.
    public Object result;
    // State-machine step counter shared with pickIMContact; invokeSuspend ORs in Integer.MIN_VALUE
    // before re-entry.
    public int label;
    // Assem whose pickIMContact this continuation resumes.
    public final QuickShareButtonAssem assem;

    public PickIMContactContinuation(QuickShareButtonAssem quickShareButtonAssem, ContinuationHandle<? super PickIMContactContinuation> continuation) {
        super((ContinuationHandle) continuation);
        this.assem = quickShareButtonAssem;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The same label must go to begin and end so the trace section pairs up.
        String str = "QuickShareButtonAssem@fab9.pickIMContact$1";
        TraceLogger.begin(str);
        this.result = obj;
        // Flags the continuation as resumed for the suspend state machine
        this.label |= Integer.MIN_VALUE;
        // This continuation is passed as the last argument so pickIMContact resumes from its saved
        // step rather than starting over.
        Object outcome = this.assem.pickIMContact(null, null, this);
        // end runs only when pickIMContact returns; if it throws, the trace section is left open.
        TraceLogger.end(str);
        return outcome;
    }
}
