/*
 * Converts an object to an AigcDataSource. It is returned as is when it already is one, otherwise
 * it goes through the converter registered for its runtime class, and the result is null when no
 * converter exists.
 */
package app.ui;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function1;

public final class ObjectConverter {
    public static final AigcDataSource convert(Object obj) {
        if (obj instanceof AigcDataSource) {
            return (AigcDataSource) obj;
        }
        // The lookup uses getClass(), so a subclass does not match a converter registered for its
        // parent.
        Function1 function1 = (Function1) ((LinkedHashMap) ConverterRegistry.converters).get(obj.getClass());
        if (function1 != null) {
            return (AigcDataSource) function1.invoke(obj);
        }
        return null;
    }
}
