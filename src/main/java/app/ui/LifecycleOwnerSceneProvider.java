/*
 * Gives the popup system a dismissible scene tied to a lifecycle owner and a host activity, and
 * checks each of these references for null before using it.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleOwnerSceneProvider implements PopupContext3 {
    
    public final LifecycleOwner owner;
    public final HostActivity host;
    
    public LifecycleOwnerSceneProvider(LifecycleOwner owner, HostActivity host) {
        this.owner = owner;
        this.host = host;
    }
    
    @Override
    public boolean isDismissible() {
        return true;
    }
    
    /**
     * Returns true only in CREATED, STARTED or RESUMED. INITIALIZED, DESTROYED, or a null owner,
     * lifecycle or state gives false.
     */
    @Override
    public boolean isLifecycleReady() {
        // Checks Lifecycle state before showing
        if (owner == null) return false;
        
        Lifecycle lifecycle = owner.getLifecycle();
        if (lifecycle == null) return false;
        
        Lifecycle.State state = lifecycle.getCurrentState();
        return state != null && state.isAtLeast(Lifecycle.State.CREATED);
    }
    
    @Override
    public String getSceneId() {
        return SceneIdHelper.getSceneClassName(this);
    }
    
    @Override
    public PopupRequest createContext() {
        // Validates nullable references before creating context
        if (host == null) return null;
        if (owner == null) return null;
        
        return new PopupRequest(host, owner, null);
    }
}
