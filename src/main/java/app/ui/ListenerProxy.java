/*
 * Dynamic-proxy handler that forwards each proxied call to up to two gesture listeners through
 * TextUtils6.invokeReflective, passing a new EncodedText built from the same fixed string on every
 * call. For methods returning primitive boolean it calls each non-null target and returns true if
 * either returned true. For other methods it calls the targets and returns null. Any null argument
 * stops the call before either target is reached.
 */
package app.ui;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class ListenerProxy implements InvocationHandler {

    public final ContentViewGestureListener primaryTarget;
    public final EffectParams.OnGestureListener secondaryListener;

    public ListenerProxy(ContentViewGestureListener target, EffectParams.OnGestureListener aMore) {
        primaryTarget = target;
        secondaryListener = aMore;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        String encoded = "dzBzEgAjS8/YVFkiQFyHdNBipZQqLGW/+XSaZ16n1vzpCWh00DsAzSTDNU2hsSRjJWjyHgH2EbO03jhekx+11IcuuRHP6BXFhg==";
        Class<?> aClass = method.getReturnType();
        // Only primitive boolean takes this branch; a method returning boxed Boolean goes down the
        // other path and yields null.
        if (aClass.equals(boolean.class)) {
            // Any null argument short-circuits the dispatch
            if (args != null) {
                for (int i = 0; i < args.length; i++) {
                    if (args[i] == null) {
                        return Boolean.FALSE;
                    }
                }
            }
            boolean primaryResult = false, m = false;
            if (primaryTarget != null) {
                // Both results are computed before they are combined, so the secondary listener
                // still runs when the primary returns true.
                primaryResult = (boolean) TextUtils6.invokeReflective(method, primaryTarget, args, new EncodedText(encoded, null));
            }
            if (secondaryListener != null) {
                m = (boolean) TextUtils6.invokeReflective(method, secondaryListener, args, new EncodedText(encoded, null));
            }
            return primaryResult || m;
        }
        if (args != null) {
            for (int i = 0; i < args.length; i++) {
                if (args[i] == null) {
                    // A null argument here gives null without calling either listener, matching
                    // the false result of the boolean branch.
                    return null;
                }
            }
        }
        if (primaryTarget != null) {
            TextUtils6.invokeReflective(method, primaryTarget, args, new EncodedText(encoded, null));
        }
        if (secondaryListener != null) {
            TextUtils6.invokeReflective(method, secondaryListener, args, new EncodedText(encoded, null));
        }
        return null;
    }
}
