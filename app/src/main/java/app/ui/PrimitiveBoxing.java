/*
 * Builds two read-only tables when the class loads: one maps each primitive class (and void) to
 * its wrapper class, the other maps back. With them, callers can convert between a reflected
 * primitive type and its boxed type in either direction.
 */
package app.ui;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class PrimitiveBoxing {

    public static final Map<Class<?>, Class<?>> primitiveToBoxed;
    public static final Map<Class<?>, Class<?>> boxedToPrimitive;

    static {
        // A capacity of 16 holds all nine entries without resizing: the default load factor gives
        // a threshold of 12.
        Map<Class<?>, Class<?>> primitiveMap = new LinkedHashMap<Class<?>, Class<?>>(16);
        Map<Class<?>, Class<?>> boxedMap = new LinkedHashMap<Class<?>, Class<?>>(16);

        primitiveMap.put(boolean.class, Boolean.class);
        boxedMap.put(Boolean.class, boolean.class);

        primitiveMap.put(byte.class, Byte.class);
        boxedMap.put(Byte.class, byte.class);

        primitiveMap.put(char.class, Character.class);
        boxedMap.put(Character.class, char.class);

        primitiveMap.put(double.class, Double.class);
        boxedMap.put(Double.class, double.class);

        primitiveMap.put(float.class, Float.class);
        boxedMap.put(Float.class, float.class);

        primitiveMap.put(int.class, Integer.class);
        boxedMap.put(Integer.class, int.class);

        primitiveMap.put(long.class, Long.class);
        boxedMap.put(Long.class, long.class);

        primitiveMap.put(short.class, Short.class);
        boxedMap.put(Short.class, short.class);

        // void is paired with Void, so reflected void return types also resolve.
        primitiveMap.put(void.class, Void.class);
        boxedMap.put(Void.class, void.class);

        // Only the unmodifiable views are published; the local builder maps are not kept anywhere
        // else.
        primitiveToBoxed = Collections.unmodifiableMap(primitiveMap);
        boxedToPrimitive = Collections.unmodifiableMap(boxedMap);
    }
}
