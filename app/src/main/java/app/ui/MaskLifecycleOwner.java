/*
 * Gives a DataChannel-bound object its own Android lifecycle through a LifecycleRegistry that
 * names this instance as owner and is returned by getLifecycle. destroyLifecycle moves that
 * registry to DESTROYED.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class MaskLifecycleOwner implements LifecycleOwner {
    public final DataChannel channel;
    public final LifecycleRegistry lifecycleRegistry;

    public MaskLifecycleOwner(DataChannel dataChannel) {
        this.channel = dataChannel;
        this.lifecycleRegistry = new LifecycleRegistry(this);
    }

    public final void destroyLifecycle() {
        // States rank DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED, so a registry still at
        // INITIALIZED or already DESTROYED is left alone and a repeat call changes nothing.
        if (lifecycleRegistry.getCurrentState().isAtLeast(Lifecycle.State.CREATED) &&
                lifecycleRegistry.getCurrentState() != Lifecycle.State.DESTROYED) {
            lifecycleRegistry.setCurrentState(Lifecycle.State.DESTROYED);
        }
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }
}
