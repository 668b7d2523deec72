package app.ui;

import java.lang.reflect.Type;
import java.util.List;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.reflect.KType;
import kotlin.reflect.TypesJVMKt;

/** The Kotlin runtime's type helpers: a KType's Java type (kotlin.reflect.TypesJVMKt) and TypeIntrinsics' casts. */
public final class TypeUtils {
    public static Type toJavaType(KType type) {
        return TypesJVMKt.getJavaType(type);
    }

    public static Type toType(KType type) {
        return toJavaType(type);
    }

    public static Type javaType(KType type) {
        return toJavaType(type);
    }

    public static Type getJavaType(KType type) {
        return toJavaType(type);
    }

    public static Type typeOf(Class klass) {
        return toJavaType(kotlin.jvm.internal.Reflection.typeOf(klass));
    }

    public static List asMutableList(Object list) {
        return TypeIntrinsics.asMutableList(list);
    }
}
