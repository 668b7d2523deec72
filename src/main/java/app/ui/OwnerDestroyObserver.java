/*
 * Tears down an EnterRoomSession2 on ON_DESTROY when the owner hash captured at construction
 * equals the session's retryCount field. It then clears the session's active flag, session,
 * retrying flag and last config, and unregisters the session's stored observer. Unlike
 * ActivityDestroyObserver, it does not check the owner's type or whether it is finishing.
 */
package app.ui;

import androidx.lifecycle.GenericLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class OwnerDestroyObserver implements GenericLifecycleObserver {
    public final EnterRoomSession2 host;
    public final int ownerHash;
    public final LifecycleOwner lifecycleOwner;

    public OwnerDestroyObserver(EnterRoomSession2 session, int ownerHash, LifecycleOwner lifecycleOwner) {
        this.host = session;
        this.ownerHash = ownerHash;
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        EnterRoomSession2 enterroomsession = this.host;
        int hash = this.ownerHash;
        LifecycleOwner ownerCopy = this.lifecycleOwner;
        enterroomsession.getClass();

        if (Lifecycle.Event.ON_DESTROY.equals(event) && hash == enterroomsession.retryCount) {
            enterroomsession.active = false;
            enterroomsession.session = null;
            enterroomsession.retrying = false;
            enterroomsession.lastConfig = null;

            // Removes the observer from the owner captured at construction, not from the owner
            // passed to this callback.
            ownerCopy.getLifecycle().removeObserver(enterroomsession.lifecycleObserver);
            enterroomsession.lifecycleObserver = null;
        }
    }
}
