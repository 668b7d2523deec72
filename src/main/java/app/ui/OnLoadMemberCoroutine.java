/*
 * Delivers a loaded contact to a user-query callback from a suspendable block with no suspension
 * points; LoadMemberCallback launches it on the IO dispatcher. invoke has create build a copy tied
 * to the continuation, then runs the body with Unit, which passes the contact to onUserFound once
 * inside trace markers.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendBase;

// Kotlin coroutine body for LoadMemberCallback.onLoadMember().
@SuspendDebugInfo(c = "com.ss.android.ugc.aweme.im.sdk.chat.user.IQueryIMUserCallbackSingle$queryUser$4$4$onLoadMember$1", f = "IQueryIMUserCallbackSingle.kt", l = {}, m = "invokeSuspend")
public final class OnLoadMemberCoroutine extends SuspendBlock implements Function2 {
    public final UserQueryCallback2 callback;
    // Passed on exactly as received from onLoadMember, null included; no lookup happens here.
    public final ContactModel contact;

    public OnLoadMemberCoroutine(UserQueryCallback2 userQueryCallback2, ContactModel contactModel, ResumeHandle<? super OnLoadMemberCoroutine> continuation) {
        super(2, (ResumeHandle) continuation);
        this.callback = userQueryCallback2;
        this.contact = contactModel;
    }

    @Override
    public final ResumeHandle<Unit> create(Object obj, ResumeHandle<?> continuation) {
        return (ResumeHandle<Unit>) (ResumeHandle) new OnLoadMemberCoroutine(this.callback, this.contact, (ResumeHandle) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SuspendBase) (Object) create(obj, (ResumeHandle) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("IQueryIMUserCallbackSingle@d85a.queryUser$4$4$onLoadMember$1");
        SuspendMarkers.suspended();
        ResultUtils.throwOnFailure(obj);
        // Called after the incoming result has passed the failure check.
        this.callback.onUserFound(this.contact);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("IQueryIMUserCallbackSingle@d85a.queryUser$4$4$onLoadMember$1");
        return unit;
    }
}
