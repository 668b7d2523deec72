/*
 * Tracks an active flag, a suspended flag and a set of held integer tokens, and turns changes to
 * them into callbacks. onReadyChanged fires when the derived ready state flips. onActiveChanged
 * fires after activeChanged has been set. The constructor starts a CLALifecycleCollector in the
 * given scope and hands it this instance. dispatchChanges has to run after a state change to
 * deliver anything. While suspended, it only records the pending ready change, and that change
 * goes out on the next call made when not suspended.
 */
package app.ui;

import androidx.lifecycle.LifecycleCoroutineScope;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EffectStateNotifier {
    public boolean active;
    public boolean activeChanged;
    public boolean lastNotified;
    public boolean notifyPending;
    public final Function1<Boolean, Unit> onActiveChanged;
    public final Function1<Boolean, Unit> onReadyChanged;
    public final Function1<Boolean, Unit> onSuspendChanged;
    public boolean suspended;
    /**
     * A LinkedHashSet holds each token once, so adding the same id twice still counts as one held
     * token.
     */
    public final Set<Integer> tokens;

    public EffectStateNotifier(LifecycleCoroutineScope scope, Function1<Boolean, Unit> onReadyChanged, Function1<Boolean, Unit> onActiveChanged, Function1<Boolean, Unit> onSuspendChanged) {
        this.onReadyChanged = onReadyChanged;
        this.onActiveChanged = onActiveChanged;
        this.onSuspendChanged = onSuspendChanged;
        this.tokens = new LinkedHashSet();
        CoroutineLauncher.launch(scope, null, null, new CLALifecycleCollector(this, null), 3);
    }

    // Ready means active with no token held; callbacks are held back while suspended.
    public final void dispatchChanges() {
        boolean z = this.active && this.tokens.isEmpty();
        // If ready flips and flips back while suspended, notifyPending stays set. The next
        // unsuspended call then reports the current value once, even though it equals the value
        // reported before.
        if (z != this.lastNotified) {
            this.notifyPending = true;
            this.lastNotified = z;
        }
        if (!this.suspended) {
            if (this.notifyPending) {
                this.onReadyChanged.invoke(Boolean.valueOf(this.lastNotified));
                this.notifyPending = false;
            }
            // This method never sets activeChanged, only clears it after the callback. Several
            // changes made while suspended are therefore reported once, with the latest active
            // value.
            if (this.activeChanged) {
                this.onActiveChanged.invoke(Boolean.valueOf(this.active));
                this.activeChanged = false;
            }
        }
    }
}
