/*
 * Looks up a method declared on the given class, of any visibility, by invoking
 * Class.getDeclaredMethod reflectively, then marks it accessible before returning it.
 */
package app.ui;

import java.lang.reflect.Method;
import java.util.HashMap;

public final class DeclaredMethodFinderAlt {
    public static final int MODE = 0;

    static {
        new HashMap<>();
    }

    public static Method findDeclaredMethod(Class<?> cls, String name, Class<?>... parameterTypes) {
        try {
            // Looks the method up through Class.getDeclaredMethod called reflectively
            Method method = (Method) Class.class.getDeclaredMethod("getDeclaredMethod", String.class, Class[].class)
                    .invoke(cls, name, parameterTypes);
            method.setAccessible(true);
            return method;
        } catch (Throwable unused) {
            // Every Throwable is caught here, so callers must treat null as "not found or not
            // reachable".
            return null;
        }
    }
}
