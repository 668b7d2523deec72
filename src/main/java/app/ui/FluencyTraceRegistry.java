/*
 * Maps a UI sign to its active FluencyTrace. It holds the Lynx host weakly so new traces can be
 * created while the host lives.
 */
package app.ui;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import app.lynx.LynxContext;

public final class FluencyTraceRegistry {

    public final Map<Integer, FluencyTrace> traces = new HashMap<>();
    public final WeakReference<LynxContext> hostRef;

    public FluencyTraceRegistry(LynxContext host) {

        this.hostRef = new WeakReference<LynxContext>(host);
    }

}
