/*
 * Global registry that maps a class to a function turning its instances into an AigcDataSource;
 * ObjectConverter reads it.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class ConverterRegistry {
    public static final Map<Class<?>, Function1<Object, AigcDataSource>> converters = new LinkedHashMap<>();

    public static void register(Class cls, Function1 function1) {
        Map map = converters;
        // The first registration wins; later registrations for the same class are ignored.
        if (map.containsKey(cls)) {
            return;
        }
        FunctionArityCheck.check(1, function1);
        map.put(cls, function1);
    }
}
