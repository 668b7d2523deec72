package app.ui;

import kotlin.jvm.internal.PropertyReference1;
import kotlin.jvm.internal.ReflectionFactory;
import kotlin.reflect.KClass;
import kotlin.reflect.KProperty1;
import kotlin.reflect.KType;
import kotlin.reflect.KTypeProjection;
import kotlin.text.StringsKt;

/**
 * The Kotlin runtime's reflection entry, kotlin.jvm.internal.Reflection, under the name the files
 * give it, with the number parsing that they also call on it.
 */
public final class Reflection {
    public static final ReflectionFactory factory = new ReflectionFactory();
    public static final Reflection INSTANCE = new Reflection();

    public static KClass getOrCreateKotlinClass(Class javaClass) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(javaClass);
    }

    public static KClass getKotlinClass(Class javaClass) {
        return getOrCreateKotlinClass(javaClass);
    }

    public static KClass createKotlinClass(Class javaClass) {
        return kotlin.jvm.internal.Reflection.createKotlinClass(javaClass);
    }

    public static KProperty1 property1(PropertyReference1 property) {
        return kotlin.jvm.internal.Reflection.property1(property);
    }

    public static KType typeOf(Class klass, KTypeProjection... arguments) {
        return kotlin.jvm.internal.Reflection.typeOf(klass, arguments);
    }

    public static Integer parseIntOrNull(String text) {
        return StringsKt.toIntOrNull(text);
    }

    public static Long parseLongOrNull(String text) {
        return StringsKt.toLongOrNull(text);
    }
}
