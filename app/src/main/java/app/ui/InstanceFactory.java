/*
 * Creates an instance of the given class. It first tries a factory registered in FactoryRegistry.
 * If there is none, or the factory returns null, it calls the class's no-argument constructor,
 * which is made accessible even if it is private. On Android N and later the constructor is cached
 * in the shared map. Any failure, including a ClassCastException from the final cast, is wrapped
 * in a RuntimeException that names the class.
 */
package app.ui;

import android.os.Build;

import java.lang.reflect.Constructor;
import java.util.function.Function;

import kotlin.jvm.functions.Function0;

public final class InstanceFactory<T, R> implements Function {
    public static final InstanceFactory<Object, Object> INSTANCE = new InstanceFactory();

    @Override
    public final Object apply(Object o) {
        Class<T> clazz = (Class<T>) o;

        Function0<Holder2<?>> factory = FactoryRegistry.factories.get(clazz);

        if (factory != null) {
            Holder2<?> result = factory.invoke();

            if (result != null) {
                return result;
            }
        }

        try {
            Constructor<?> constructor;
            // ConcurrentHashMap.computeIfAbsent takes a java.util.function.Function, which Android
            // offers only from API 24, so older versions look the constructor up on every call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                constructor = FactoryRegistry.constructors.computeIfAbsent(clazz, ConstructorLookup.INSTANCE);
            } else {
                Class<?> cls = clazz;
                constructor = cls.getDeclaredConstructor();
            }

            constructor.setAccessible(true);

            return (Holder2<?>) constructor.newInstance();
        } catch (Exception e) {
            throw new RuntimeException(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Failed to create instance of class ").append(clazz)), e);
        }
    }
}
