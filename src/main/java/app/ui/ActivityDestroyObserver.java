/*
 * Tears down an EnterRoomSession2 when its HostActivity is destroyed while finishing. On each
 * lifecycle event it acts only if the owner is a finishing HostActivity, the event is ON_DESTROY
 * and the owner's hashCode equals the session's retryCount field. It then clears the session's
 * active flag, session, retrying flag and last config, and unregisters the session's stored
 * observer from that owner.
 */
package app.ui;

import android.app.Activity;

import androidx.lifecycle.GenericLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class ActivityDestroyObserver implements GenericLifecycleObserver {
    public final EnterRoomSession2 host;

    public ActivityDestroyObserver(EnterRoomSession2 session) {
        this.host = session;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        EnterRoomSession2 enterroomsession2 = this.host;
        // getClass() throws NullPointerException here if no session was passed in, before any
        // state is read.
        enterroomsession2.getClass();

        boolean finishing = lifecycleOwner instanceof HostActivity && ((Activity) lifecycleOwner).isFinishing();
        boolean sDestroy = finishing && Lifecycle.Event.ON_DESTROY.equals(event) && lifecycleOwner.hashCode() == enterroomsession2.retryCount;
        if (finishing && sDestroy) {
            enterroomsession2.active = false;
            enterroomsession2.session = null;
            enterroomsession2.retrying = false;
            enterroomsession2.lastConfig = null;

            // The stored observer is removed before its field is nulled, because removeObserver
            // needs that reference.
            lifecycleOwner.getLifecycle().removeObserver(enterroomsession2.lifecycleObserver);
            enterroomsession2.lifecycleObserver = null;
        }
    }
}
