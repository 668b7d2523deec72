/*
 * Invocation handler for a dynamic proxy that broadcasts each interface call to every listener in
 * a set.
 */
package app.ui;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerBroadcastHandler<T extends FeedMarker> implements InvocationHandler {
    /**
     * Copy-on-write, so listeners can be added or removed while a broadcast iterates a snapshot;
     * adding the same listener twice keeps one.
     */
    public final CopyOnWriteArraySet<T> listeners = new CopyOnWriteArraySet<>();

    // Forwards the call to every registered listener and returns the last result
    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) {
        Object result = null;
        
        for (Object listener : this.listeners) {
            // A null method invokes nothing and leaves the result null; null args mean a
            // no-argument call, so an empty array is passed.
            if (args != null && method != null) {
                // Each listener gets its own copy of the arguments, so changes one listener makes
                // to the array do not reach the next.
                result = ApiCallHooks.invokeReflective(
                    method, 
                    listener, 
                    Arrays.copyOf(args, args.length), 
                    new CipherContext("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPq6ZpnP3nxDe74hVJDKfhmNKcVa4TNlNvdxPA==", null)
                );
            } else if (method != null) {
                result = ApiCallHooks.invokeReflective(
                    method, 
                    listener, 
                    new Object[0], 
                    new CipherContext("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPq6ZpnP3nxDe74hVJDKfhmNKcVa4TNlNvdxPA==", null)
                );
            }
        }
        
        // With no listeners the proxy call returns null, which fails for methods returning
        // primitives.
        return result;
    }
}
