/*
 * Holds the state of MixStudioFlowController.obtainFriendsIDInfo while it is suspended: its fields
 * keep values across the suspension point. On resume, invokeSuspend saves the resumed value and
 * calls the controller method again with this object, so the method continues from the saved
 * label.
 */
package app.ui;

import com.ss.android.ugc.aweme.socialavatar.mixstudio.MixStudioFlowController;

@DebugMetadata(c = "com.ss.android.ugc.aweme.socialavatar.mixstudio.MixStudioFlowController", f = "MixStudioFlowController.kt", l = 146, m = "obtainFriendsIDInfo")
public final class ObtainFriendsIdInfoContinuation extends SuspendContinuationImpl {
    public EnterFromInfo flowResult;
    public Object tempResult;
    public ConversationInfo conversation;
    public Object tempState;
    public int label;
    public final MixStudioFlowController controller;

    public ObtainFriendsIdInfoContinuation(MixStudioFlowController mixStudioFlowController, Continuation<? super ObtainFriendsIdInfoContinuation> continuation) {
        super(continuation);
        this.controller = mixStudioFlowController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("MixStudioFlowController@3326.obtainFriendsIDInfo$1");
        // tempState receives the resumed value so the re-entered method can read it.
        this.tempState = obj;
        // Setting the sign bit of label marks this call as a resumption rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        // The three leading arguments are null; the method draws its state from this continuation,
        // passed last.
        Object obtainFriendsIDInfo = this.controller.obtainFriendsIDInfo(null, null, null, this);
        TraceLogger.end("MixStudioFlowController@3326.obtainFriendsIDInfo$1");
        return obtainFriendsIDInfo;
    }
}
