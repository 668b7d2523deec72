/*
 * Reports whether a component typed over LinkMicSeiData is still usable by combining a volatile
 * destroyed flag with the state of an optional lifecycle owner, and holds three concurrent maps
 * keyed by name or by callback.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.countdownforallv2.common.component.sei.SeiPlayComponent$1;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LifecycleAwareComponent<T extends LinkMicSeiData> {

    public LifecycleOwner lifecycleOwner = null;

    /**
     * Concurrent maps allow reads and writes from several threads without outside locking.
     */
    public final ConcurrentHashMap<String, Class<?>> classes = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<String, Object> instances = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<Function2<T, Object, Unit>, String> callbackNames = new ConcurrentHashMap<>();

    /**
     * Volatile so that a flag set on one thread is seen by isActive on another.
     */
    public volatile boolean destroyed;

    // Registers a lifecycle observer when an owner is present
    public LifecycleAwareComponent() {
        LifecycleOwner owner = lifecycleOwner;
        if (owner != null) {
            Lifecycle lifecycle = owner.getLifecycle();
            if (lifecycle != null) {
                lifecycle.addObserver(new SeiPlayComponent$1((LifecycleAwareComponent<LinkMicSeiData>) (LifecycleAwareComponent) this));
            }
        }
    }

    // Inactive once the owner's lifecycle is destroyed or the component is marked destroyed
    public final boolean isActive() {
        LifecycleOwner owner = lifecycleOwner;
        if (owner != null) {
            Lifecycle lifecycle = owner.getLifecycle();
            if (lifecycle != null) {
                Lifecycle.State currentState = lifecycle.getCurrentState();
                // A null state counts as active; only a state below INITIALIZED, which in androidx
                // is DESTROYED, returns false.
                if (currentState != null && !currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
                    return false;
                }
            }
        }
        // With no owner or no lifecycle, only the destroyed flag decides.
        return !destroyed;
    }
}
