/*
 * Finds a class's methods marked with AnnotatedMethodMarker, keyed by name, and memoizes each
 * class's map in a static table so that reflection runs once per class.
 */
package app.ui;

import java.lang.reflect.Method;
import java.util.HashMap;

public final class AnnotatedMethodCache {
    public static final HashMap<Class, HashMap<String, Method>> cache = new HashMap<>();

    public static HashMap<String, Method> findAnnotatedMethods(Class<?> clz) {
        if (cache.containsKey(clz)) {
            return cache.get(clz);
        }
        HashMap<String, Method> methods = new HashMap<>();
        for (Method m : clz.getDeclaredMethods()) {
            if (m.getAnnotation(AnnotatedMethodMarker.class) != null) {
                methods.put(m.getName(), m);
            }
        }
        // Superclass entries are merged in after the class's own, so an inherited method with the
        // same name replaces the subclass entry.
        Class<?> superClz = clz.getSuperclass();
        if (superClz != null) {
            methods.putAll(findAnnotatedMethods(superClz));
        }
        cache.put(clz, methods);
        return methods;
    }
}
