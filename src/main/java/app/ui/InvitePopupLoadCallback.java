/*
 * Result callback for loading a Conversation before an invite popup is shown. On success it passes
 * the conversation, with the stored container, popup response, popup callback and weak dismiss
 * callback, to GroupInvitationImpl.handleInboxType. On error it launches
 * CheckGroupTypeFailureCoroutine on a new main-dispatcher scope with the same values plus the
 * source.
 */
package app.ui;

import android.view.ViewGroup;

import com.ss.android.ugc.aweme.publicgroup.data.model.GroupInvitePopupResponse;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvitePopupLoadCallback implements ResultCallback {
    public final GroupInvitePopupCallback callback;
    public final ViewGroup container;
    public final WeakReference<Function0<Unit>> dismissCallback;
    public final GroupInvitePopupResponse popupResponse;
    public final String source;

    @Override
    public final void onError(ApiError apiError) {
        String str = this.source;
        ViewGroup viewGroup = this.container;
        GroupInvitePopupResponse groupInvitePopupResponse = this.popupResponse;
        GroupInvitePopupCallback groupInvitePopupCallback = this.callback;
        WeakReference<Function0<Unit>> weakReference = this.dismissCallback;
        // The ApiError itself is dropped, and the scope is created fresh on each call and not
        // kept, so nothing here can cancel the launched work.
        CoroutineLauncher.launch(CoroutineScopeFactory.create(CoroutineDispatchers.MAIN), null, null, new CheckGroupTypeFailureCoroutine(str, viewGroup, groupInvitePopupResponse, groupInvitePopupCallback, weakReference, null), 3);
    }

    @Override
    public final void onSuccess(Object obj) {
        // The cast assumes the result is a Conversation; any other type throws ClassCastException.
        Conversation conversation = (Conversation) obj;
        GroupInvitationImpl groupInvitationImpl = GroupInvitationImpl.INSTANCE;
        ViewGroup viewGroup = this.container;
        GroupInvitePopupResponse groupInvitePopupResponse = this.popupResponse;
        GroupInvitePopupCallback groupInvitePopupCallback = this.callback;
        WeakReference<Function0<Unit>> weakReference = this.dismissCallback;
        groupInvitationImpl.getClass();
        GroupInvitationImpl.handleInboxType(viewGroup, conversation, groupInvitePopupResponse, groupInvitePopupCallback, weakReference);
    }

    /**
     * The constructor takes the source last, while onError passes it first to the coroutine.
     */
    public InvitePopupLoadCallback(ViewGroup viewGroup, GroupInvitePopupResponse groupInvitePopupResponse, GroupInvitePopupCallback groupInvitePopupCallback, WeakReference<Function0<Unit>> weakReference, String str) {
        this.container = viewGroup;
        this.popupResponse = groupInvitePopupResponse;
        this.callback = groupInvitePopupCallback;
        this.dismissCallback = weakReference;
        this.source = str;
    }
}
