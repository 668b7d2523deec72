/*
 * Continuation for the action bar assem's suspending subscribeSocialData: it keeps the resume
 * result and the state label, and on resume calls subscribeSocialData again with itself so that
 * method can continue where it stopped.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.b2c.actionbar.BusinessChatActionBarDataControllerAssem;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.b2c.actionbar.BusinessChatActionBarDataControllerAssem", f = "BusinessChatActionBarDataControllerAssem.kt", l = 124, m = "subscribeSocialData")
public final class BusinessChatSubscribeSocialContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final BusinessChatActionBarDataControllerAssem assem;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BusinessChatActionBarDataControllerAssem@ee91.subscribeSocialData$1");
        // Stored before re-entry so subscribeSocialData can read the value it was resumed with.
        this.result = obj;
        // Sign bit marks this continuation as being resumed
        this.label |= 0x80000000;
        // Either the suspension marker or the final value comes back here and is passed up
        // unchanged.
        Object subscribeSocialData = this.assem.subscribeSocialData(this);
        TraceLogger.end("BusinessChatActionBarDataControllerAssem@ee91.subscribeSocialData$1");
        return subscribeSocialData;
    }

    public BusinessChatSubscribeSocialContinuation(BusinessChatActionBarDataControllerAssem businessChatActionBarDataControllerAssem, Continuation<? super BusinessChatSubscribeSocialContinuation> continuation) {
        super((Continuation) continuation);
        this.assem = businessChatActionBarDataControllerAssem;
    }
}
