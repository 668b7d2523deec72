/*
 * Finds a field by name on a class or its superclasses below Object, makes it accessible and
 * remembers the answer, misses included, in a shared map keyed by class name plus field name. The
 * static initializer fetches Class.getDeclaredField reflectively once. findField then calls it
 * through ApiCallHooks.invokeReflective when that fetch succeeded, and falls back to a direct
 * getDeclaredField call otherwise.
 */
package app.ui;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;

public final class FieldLookup {
    public static final HashMap<String, Field> cache = new HashMap<>();
    public static final Method getDeclaredFieldMethod;

    public static Field findField(Class<?> cls, String fieldName) {
        String cacheKey = cls.getName() + "." + fieldName;
        HashMap<String, Field> hashMap = cache;
        // A stored null also counts as a hit, so a field found missing once is answered as null
        // without walking the hierarchy again.
        if (hashMap.containsKey(cacheKey)) {
            return hashMap.get(cacheKey);
        }
        Field field = null;
        // Walks from the given class upward and stops before Object, so fields declared on Object
        // are never returned.
        for (; cls != null && cls != Object.class; cls = cls.getSuperclass()) {
            try {
                Method method = getDeclaredFieldMethod;
                if (method != null) {
                    field = (Field) ApiCallHooks.invokeReflective(method, cls, new Object[]{fieldName}, new EncodedText("dzBzEgAjS8/YVFkiQFyNY/5YsGxLrjrnefn6WvofFe5V6Gw2EWE1prX9z9ZoO+131uf+kaQ7jxp8EEf7KgMImDVvBw==", null));
                } else {
                    field = cls.getDeclaredField(fieldName);
                }
                field.setAccessible(true);
            } catch (Throwable unused) {
            }
            // A lookup that threw leaves field null here, so the loop moves on to the superclass.
            if (field != null) {
                cache.put(cacheKey, field);
                return field;
            }
        }
        cache.put(cacheKey, null);
        return null;
    }

    static {
        Method method;
        try {
            method = Class.class.getDeclaredMethod("getDeclaredField", String.class);
            method.setAccessible(true);
        } catch (Throwable unused) {
            method = null;
        }
        getDeclaredFieldMethod = method;
    }
}
