/*
 * Picks a reflection factory once at class load, preferring the Kotlin full-reflection
 * implementation found by class name and falling back to a plain ReflectionFactory when that class
 * cannot be loaded, created or cast. Static helpers then build class references, and type
 * references through that single factory: each typeOf variant passes true and each nullableTypeOf
 * variant passes false as the last createType argument, with zero, one or two type projections.
 */
package app.ui;

import java.util.Arrays;
import java.util.Collections;

import kotlin.reflect.KTypeProjection;

public final class ReflectionFactoryHolder {
    public static final ReflectionFactory factory;
    public static final AssemType[] EMPTY_TYPES = new AssemType[0];

    static {
        ReflectionFactory createdFactory = null;
        try {
            // Any of the listed failures is caught and ignored, which leaves the local null so the
            // fallback below applies.
            createdFactory = (ReflectionFactory) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
        } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException e) {
        }
        if (createdFactory == null) {
            createdFactory = new ReflectionFactory();
        }

        factory = createdFactory;
    }

    public static KClassRef2 createKClass(Class<?> javaClass) {
        // This touches the factory and nothing more; the returned reference is built from the Java
        // class alone.
        factory.getClass();
        return new KClassRef2(javaClass);
    }

    public static AssemType[] createAssemTypes(Class<?>[] javaClass) {
        int size = javaClass.length;

        // An empty input returns the shared EMPTY_TYPES array, so every such caller gets the same
        // instance.
        if (size == 0) {
            return EMPTY_TYPES;
        } else {
            AssemType[] result = new AssemType[size];
            int i = 0;
            // The do-while is only reached when size is at least one; with two classes it fills
            // indices 0 and 1, then ++i reaches 2 and the loop ends.
            do {
                result[i] = ReflectionFactoryHolder.createKClass(javaClass[i]);
            } while (++i < size);
            return result;
        }
    }

    public static KClassRef withFlag(KClassRef base) {
        factory.getClass();
        // Copies the reference with bit value 2 set in flags and the other bits kept: flags 1
        // becomes 3, while flags 2 stays 2.
        return new KClassRef(base.kClass, base.arguments, base.typeInfo, base.flags | 2);
    }

    public static void registerProperty(MutablePropertyReference property) {
        factory.getClass();
    }

    public static KClassRef typeOf(Class<?> javaClass) {
        // Each call builds a fresh class reference before asking the factory for a type with no
        // arguments.
        return ReflectionFactoryHolder.factory.createType(ReflectionFactoryHolder.createKClass(javaClass), Collections.emptyList(), true);
    }

    public static KClassRef typeOfSingle(Class<?> javaClass, KTypeProjection projection) {
        return ReflectionFactoryHolder.factory.createType(ReflectionFactoryHolder.createKClass(javaClass), Collections.singletonList(projection), true);
    }

    public static KClassRef typeOfPair(Class<?> javaClass, KTypeProjection firstParam, KTypeProjection secondParam) {
        return ReflectionFactoryHolder.factory.createType(ReflectionFactoryHolder.createKClass(javaClass), Arrays.asList(firstParam, secondParam), true);
    }

    public static KClassRef nullableTypeOf(Class<?> javaClass) {
        return ReflectionFactoryHolder.factory.createType(ReflectionFactoryHolder.createKClass(javaClass), Collections.emptyList(), false);
    }

    public static KClassRef nullableTypeOfSingle(Class<?> javaClass, KTypeProjection projection) {
        return ReflectionFactoryHolder.factory.createType(ReflectionFactoryHolder.createKClass(javaClass), Collections.singletonList(projection), false);
    }

    public static KClassRef nullableTypeOfPair(Class<?> javaClass, KTypeProjection firstParam, KTypeProjection secondParam) {
        return ReflectionFactoryHolder.factory.createType(ReflectionFactoryHolder.createKClass(javaClass), Arrays.asList(firstParam, secondParam), false);
    }
}
