/*
 * Invocation handler that relays each proxy call to all listeners in a copy-on-write set through
 * ApiCallHooks.invokeReflective, with its own fixed CipherContext.
 */
package app.ui;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerBroadcastHandlerAlt<T extends FeedMarker> implements InvocationHandler {
    /**
     * Iteration works on a snapshot, so registration changes during a call take effect on the next
     * call.
     */
    public final CopyOnWriteArraySet<T> listeners = new CopyOnWriteArraySet<>();

    @Override
    public final Object invoke(Object obj, Method method, Object[] args) {
        Iterator<T> iterator = this.listeners.iterator();
        Object result = null;
        
        while (iterator.hasNext()) {
            T listener = iterator.next();
            // Arguments are copied per listener; a null args array becomes an empty one, and a
            // null method skips the listener.
            if (args != null && method != null) {
                result = ApiCallHooks.invokeReflective(method, listener, Arrays.copyOf(args, args.length), 
                    new CipherContext("dzBzEgAjS8/YVFkiQFyMf71DPq0mQCv9PFyHNEW1HFx2SGhc1S5bXTNLl1WfGG1/cjxmmZxjDDp5e9I=", null));
            } else if (method != null) {
                result = ApiCallHooks.invokeReflective(method, listener, new Object[0], 
                    new CipherContext("dzBzEgAjS8/YVFkiQFyMf71DPq0mQCv9PFyHNEW1HFx2SGhc1S5bXTNLl1WfGG1/cjxmmZxjDDp5e9I=", null));
            }
        }
        
        // Earlier listeners' results are overwritten; only the last listener's return value, or
        // null, reaches the proxy caller.
        return result;
    }
}
