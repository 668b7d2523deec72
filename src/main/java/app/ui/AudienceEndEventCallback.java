/*
 * Continuation that receives the audience-end fragment's event-module result. A LiveEventModule
 * binds the fragment's event panel controller with the current user id, the room owner's id,
 * false, the module and the fragment, then posts a runnable carrying the module to the fragment's
 * handler. Any other result, failures included, posts a different runnable instead.
 */
package app.ui;

import Y.CallbackRunnable;
import Y.CodedRunnable;

import com.bytedance.android.livesdk.chatroom.end.newaudienceend.LiveNewAudienceEndFragment;
import com.bytedance.android.livesdk.comp.api.event.api.data.LiveEventModule;
import com.bytedance.android.livesdk.userservice.UserService;

import kotlin.coroutines.CoroutineContext;

public final class AudienceEndEventCallback implements Continuation<LiveEventModule> {
    public final LiveNewAudienceEndFragment fragment;

    @Override
    public final CoroutineContext getContext() {
        return CoroutineDispatchers.dispatcherContext;
    }

    public AudienceEndEventCallback(LiveNewAudienceEndFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void resumeWith(Object obj) {
        if (obj instanceof LiveEventModule) {
            LiveEventModule it = (LiveEventModule) obj;
            // Both ids are turned into strings here; the owner lookup expects the fragment's room
            // and owner to be set.
            this.fragment.eventPanelController.bind(String.valueOf(UserService.getInstance().user().getCurrentUserId()), String.valueOf(this.fragment.room.getOwner().getId()), false, it, this.fragment);
            ViewUtils5.postRunnable(this.fragment.handler, new CallbackRunnable(this, it, 15));
            return;
        }
        // Reached for a failed result or any value that is not a LiveEventModule.
        ViewUtils5.postRunnable(this.fragment.handler, new CodedRunnable(this, 67));
    }
}
