/*
 * Holds the suspended state of the repository's fetchGroupInvitePopupResponse call: the step
 * label, the last result and the request. When resumed, invokeSuspend stores the result, marks the
 * label and calls the repository method again with this object, so that the call continues from
 * its saved step; trace markers wrap the call.
 */
package app.ui;

import com.ss.android.ugc.aweme.publicgroup.data.model.GroupInvitePopupRequest;

@DebugMetadata(c = "com.ss.android.ugc.aweme.invitation.repository.GroupInvitationRepository", f = "GroupInvitationRepository.kt", l = 31, m = "fetchGroupInvitePopupResponse")
public final class GroupInvitePopupContinuation extends SuspendContinuationImpl {
    public int label;

    public Object result;

    public GroupInvitePopupRequest request;
    public final GroupInvitationRepository repository;

    public GroupInvitePopupContinuation(GroupInvitationRepository groupInvitationRepository, Continuation<? super GroupInvitePopupContinuation> continuation) {
        super(continuation);
        this.repository = groupInvitationRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MethodTrace.begin("GroupInvitationRepository@acf0.fetchGroupInvitePopupResponse$1");
        this.result = obj;
        // ORing in Integer.MIN_VALUE sets the top bit while keeping the step number in the lower
        // bits.
        this.label |= Integer.MIN_VALUE;
        // The request argument is null and this continuation is passed back, so the call resumes
        // from the state saved here.
        Object response = this.repository.fetchGroupInvitePopupResponse(null, this);
        // end runs only when the call returns; an exception thrown by it skips the closing trace.
        MethodTrace.end("GroupInvitationRepository@acf0.fetchGroupInvitePopupResponse$1");
        return response;
    }
}
