/*
 * Finds a method declared directly on a class by name through reflection, and makes it accessible
 * before returning it.
 */
package app.ui;

import java.lang.reflect.Method;

public final class ReflectionMethodFinder {

    public static volatile boolean initialized;

    public static Method findDeclaredMethod(Class owner, String methodName) {
        // Only the first name match is returned, so other overloads are skipped; inherited methods
        // are not searched, and null means no match.
        for (Method method : owner.getDeclaredMethods()) {
            if (methodName.equals(method.getName())) {
                method.setAccessible(true);
                return method;
            }
        }
        return null;
    }
}
