/*
 * Two process-wide concurrent maps keyed by string, one holding reflected Method objects and one
 * holding a Boolean flag per missing-method key.
 */
package app.ui;

import java.lang.reflect.Method;
import java.util.concurrent.ConcurrentHashMap;

public final class MethodCache {
    public static final ConcurrentHashMap<String, Method> methodCache = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<String, Boolean> missingMethods = new ConcurrentHashMap<>();
}
