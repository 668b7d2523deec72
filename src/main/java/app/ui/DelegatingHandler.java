/*
 * Adapts a WrappedBridgeMethod to JsbMethodHandler by forwarding the access level, name and
 * handling to the wrapped instance, with no logic of its own.
 */
package app.ui;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

import org.json.JSONException;

public final class DelegatingHandler extends JsbMethodHandler {
    public final WrappedBridgeMethod delegate;

    public DelegatingHandler(WrappedBridgeMethod delegate) {
        this.delegate = delegate;
    }

    @Override
    public final AccessLevel getAccess() {
        // Reads the delegate's public access field directly instead of calling a getter.
        return delegate.access;
    }

    @Override
    public final String getName() {
        return delegate.getName();
    }

    @Override
    public final void realHandle(Map<String, ? extends Object> params, Callback16 callback, BridgeContext2 context)
            throws BridgeException, IOException, IllegalAccessException, InstantiationException,
                   InterruptedException, NoSuchAlgorithmException, JSONException {
        // Every checked exception thrown by the delegate propagates unchanged to the caller.
        delegate.realHandle(params, callback, context);
    }
}
