/*
 * Keeps a set of connection-type listeners and, on reset, passes each one the current effective
 * connection type from TTNetInit; start and stop do nothing and destroy drops all listeners.
 */
package app.ui;

import com.bytedance.ttnet.TTNetInit;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PerfNotifier implements PerfComponent {
    /**
     * LinkedHashSet keeps registration order and ignores a listener added twice.
     */
    public final Set<Function1<Integer, Unit>> listeners = new LinkedHashSet();

    public final void addListener(ConnectionTypeListener listener) {
        this.listeners.add(listener);
    }

    // Notifies every listener of the current effective connection type.
    @Override
    public final synchronized void reset() {
        if (!this.listeners.isEmpty()) {
            // The type is read once per reset, so every listener sees the same value.
            int effectiveConnectionType = TTNetInit.getEffectiveConnectionType();
            for (Function1<Integer, Unit> function1 : this.listeners) {
                function1.invoke(Integer.valueOf(effectiveConnectionType));
            }
        }
    }

    @Override
    public final void start() {
    }

    @Override
    public final void stop() {
    }

    @Override
    public final void destroy() {
        this.listeners.clear();
    }
}
