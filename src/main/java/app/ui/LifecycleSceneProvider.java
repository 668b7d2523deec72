/*
 * Supplies a dismissible popup scene bound to a lifecycle owner and a host activity, with no null
 * checks on either.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleSceneProvider implements PopupContext3 {
    
    public final LifecycleOwner owner;
    public final HostActivity host;
    
    public LifecycleSceneProvider(LifecycleOwner owner, HostActivity host) {
        this.owner = owner;
        this.host = host;
    }
    
    @Override
    public boolean isDismissible() {
        return true;
    }
    
    @Override
    public boolean isLifecycleReady() {
        // The owner must be non-null. Readiness means the state is CREATED or later, so an owner
        // in DESTROYED gives false.
        return owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED);
    }
    
    @Override
    public String getSceneId() {
        return SceneIdHelper.getSceneClassName(this);
    }
    
    @Override
    public PopupRequest createContext() {
        return new PopupRequest(host, owner, null);
    }
}
