/*
 * Two concurrent maps, keyed by class and shared across the process: registered factories and
 * cached constructors, both read by InstanceFactory.
 */
package app.ui;

import java.lang.reflect.Constructor;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;

public final class FactoryRegistry {

    public static final ConcurrentHashMap<Class<?>, Function0<Holder2<?>>> factories = new ConcurrentHashMap<>();

    public static final ConcurrentHashMap<Class<?>, Constructor<?>> constructors = new ConcurrentHashMap<>();

    public static void registerFactory(Class clazz, Function0 factory) {
        // A later registration for the same class replaces the earlier one.
        factories.put(clazz, factory);
    }
}
