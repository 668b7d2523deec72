/*
 * Coroutine body that, when resumed, hands its stored container, conversation, popup response,
 * callback and weak dismiss callback to GroupInvitationImpl.handleInboxType and returns Unit.
 * invoke goes through create to build a fresh instance bound to the given continuation and runs it
 * at once, so each invocation gets its own instance with the same captured values. The body has no
 * suspension points, so it runs straight through between the trace begin and end markers.
 */
package app.ui;

import android.view.ViewGroup;

import com.ss.android.ugc.aweme.publicgroup.data.model.GroupInvitePopupResponse;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.invitation.GroupInvitationImpl$checkGroupTypeForLite$1$onFailure$1$1", f = "GroupInvitationImpl.kt", l = {}, m = "invokeSuspend")
public final class CheckGroupTypeInvokeSuspend extends SuspendLambda implements Function2 {
    // Weak reference: the dismiss function can be garbage-collected while this coroutine still
    // holds it.
    public final GroupInvitePopupCallback callback;
    public final ViewGroup container;
    public final WeakReference<Function0<Unit>> dismissCallback;
    public final Conversation conversation;
    public final GroupInvitePopupResponse popupResponse;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("GroupInvitationImpl@19a2.checkGroupTypeForLite$1$onFailure$1$1");
        // The suspended marker is fetched but discarded, because the body never suspends.
        CoroutineIntrinsics.getCoroutineSuspended();
        // Rethrows if the value resumed with is a failure, before any work is done.
        ResultUtils.throwOnFailure(obj);
        GroupInvitationImpl groupInvitationImpl = GroupInvitationImpl.INSTANCE;
        ViewGroup viewGroup = this.container;
        Conversation conversation = this.conversation;
        GroupInvitePopupResponse groupInvitePopupResponse = this.popupResponse;
        GroupInvitePopupCallback groupInvitePopupCallback = this.callback;
        WeakReference<Function0<Unit>> weakReference = this.dismissCallback;
        groupInvitationImpl.getClass();
        GroupInvitationImpl.handleInboxType(viewGroup, conversation, groupInvitePopupResponse, groupInvitePopupCallback, weakReference);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("GroupInvitationImpl@19a2.checkGroupTypeForLite$1$onFailure$1$1");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CheckGroupTypeInvokeSuspend) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public CheckGroupTypeInvokeSuspend(ViewGroup viewGroup, Conversation conversation, GroupInvitePopupResponse groupInvitePopupResponse, GroupInvitePopupCallback groupInvitePopupCallback, WeakReference<Function0<Unit>> weakReference, Continuation continuation) {
        // Arity 2 matches invoke's two arguments; create ignores the first and keeps only the
        // continuation.
        super(2, continuation);
        this.container = viewGroup;
        this.conversation = conversation;
        this.popupResponse = groupInvitePopupResponse;
        this.callback = groupInvitePopupCallback;
        this.dismissCallback = weakReference;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CheckGroupTypeInvokeSuspend(this.container, this.conversation, this.popupResponse, this.callback, this.dismissCallback, continuation);
    }
}
