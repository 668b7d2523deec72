/*
 * Finds a class's methods marked with AnnotatedMethodMarkerB, keyed by name, and memoizes each
 * class's map in a static table so that reflection runs once per class.
 */
package app.ui;

import java.lang.reflect.Method;
import java.util.HashMap;

public final class AnnotatedMethodCacheB {
    public static final HashMap<Class, HashMap<String, Method>> cache = new HashMap<>();

    public static HashMap<String, Method> findAnnotatedMethodsB(Class<?> clz) {
        if (cache.containsKey(clz)) {
            return cache.get(clz);
        }
        HashMap<String, Method> hashMap = new HashMap<>();
        for (Method m : clz.getDeclaredMethods()) {
            if (m.getAnnotation(AnnotatedMethodMarkerB.class) != null) {
                hashMap.put(m.getName(), m);
            }
        }
        // Superclass entries are merged in after the class's own, so an inherited method with the
        // same name replaces the subclass entry.
        Class<?> superClass = clz.getSuperclass();
        if (superClass != null) {
            hashMap.putAll(findAnnotatedMethodsB(superClass));
        }
        cache.put(clz, hashMap);
        return hashMap;
    }
}
