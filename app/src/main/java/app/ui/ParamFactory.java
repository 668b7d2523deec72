package app.ui;

import kotlin.jvm.functions.Function1;

/**
 * Makes the named parameters of events. Each takes the name under which the value is sent and the
 * function that reads the value (none: the sender gives it); the forms with an owner name a key of
 * that owner's event, whose value the sender gives.
 */
public final class ParamFactory {
    private ParamFactory() {
    }

    public static <T> NamedTransform<T> stringParam(String name, Function1<? super ServiceLocator4, ? extends T> transform) {
        return new NamedTransform<>(name, false, transform);
    }

    public static <T> NamedTransform<T> intParam(String name, Function1<? super ServiceLocator4, ? extends T> transform) {
        return stringParam(name, transform);
    }

    public static <T> NamedTransform<T> createParam(String name, Function1<? super ServiceLocator4, ? extends T> transform) {
        return stringParam(name, transform);
    }

    public static <T> NamedTransform<T> createNamedKey(String name, Function1<? super ServiceLocator4, ? extends T> transform) {
        return stringParam(name, transform);
    }

    public static <T> NamedTransform<T> createFlagParam(String name, Function1<? super ServiceLocator4, ? extends T> transform) {
        return stringParam(name, transform);
    }

    public static <T> NamedTransform<T> createStringKey(String name, Function1<? super ServiceLocator4, ? extends T> transform) {
        return stringParam(name, transform);
    }

    public static <T> NamedTransform<T> param(String name, Function1<? super ServiceLocator4, ? extends T> transform) {
        return stringParam(name, transform);
    }

    public static <T> NamedTransform<T> createIntParam(String name, Function1<? super ServiceLocator4, ? extends T> transform) {
        return stringParam(name, transform);
    }

    public static <T> NamedTransform<T> createValueKey(String name, Function1<? super ServiceLocator4, ? extends T> transform) {
        return stringParam(name, transform);
    }

    public static <T> NamedTransform<T> createKey(String name, Function1<? super ServiceLocator4, ? extends T> transform) {
        return stringParam(name, transform);
    }

    public static <T> NamedTransform<T> complexParam(String name, Function1<? super ServiceLocator4, ? extends T> transform) {
        return stringParam(name, transform);
    }

    public static <T> NamedTransform<T> simpleParam(String name, Function1<? super ServiceLocator4, ? extends T> transform) {
        return stringParam(name, transform);
    }

    public static <T> NamedTransform<T> typedKey(String name, Function1<? super ServiceLocator4, ? extends T> transform) {
        return stringParam(name, transform);
    }

    public static <T> NamedTransform<T> createStringParam(String name, Function1<? super ServiceLocator4, ? extends T> transform) {
        return stringParam(name, transform);
    }

    public static <T> NamedTransform<T> stringKey(String name, Function1<? super ServiceLocator4, ? extends T> transform) {
        return stringParam(name, transform);
    }

    public static <T> NamedTransform<T> create(String name, Function1<? super ServiceLocator4, ? extends T> transform) {
        return stringParam(name, transform);
    }

    public static <T> NamedTransform<T> createString(String name, Function1<? super ServiceLocator4, ? extends T> transform) {
        return stringParam(name, transform);
    }

    public static <T> NamedTransform<T> valueParam(String name, Function1<? super ServiceLocator4, ? extends T> transform) {
        return stringParam(name, transform);
    }

    public static <T> NamedTransform<T> createLong(String name, Function1<? super ServiceLocator4, ? extends T> transform) {
        return stringParam(name, transform);
    }

    public static <T> NamedTransform<T> nullableKey(String name, Function1<? super ServiceLocator4, ? extends T> transform) {
        return stringParam(name, transform);
    }

    public static <T> NamedTransform<T> longParam(String name, Function1<? super ServiceLocator4, ? extends T> transform) {
        return stringParam(name, transform);
    }

    public static <T> NamedTransform<T> flagKey(String name, Function1<? super ServiceLocator4, ? extends T> transform) {
        return stringParam(name, transform);
    }

    public static <T> NamedTransform<T> createOptionalKey(String name, Function1<? super ServiceLocator4, ? extends T> transform) {
        return stringParam(name, transform);
    }

    public static <T> NamedTransform<T> createTypedKey(String name, Function1<? super ServiceLocator4, ? extends T> transform) {
        return stringParam(name, transform);
    }

    public static <T> NamedTransform<T> boolParam(String name, Function1<? super ServiceLocator4, ? extends T> transform) {
        return stringParam(name, transform);
    }

    public static <T> NamedTransform<T> mappedParam(String name, Function1<? super ServiceLocator4, ? extends T> transform) {
        return stringParam(name, transform);
    }

    public static <T> NamedTransform<T> doubleParam(String name, Function1<? super ServiceLocator4, ? extends T> transform) {
        return stringParam(name, transform);
    }

    public static <T> NamedTransform<T> ownedKey(BaseEventParams owner, String name) {
        return stringParam(name, null);
    }

    public static <T> NamedTransform<T> doubleParam(BaseEventParams owner, String name) {
        return stringParam(name, null);
    }

    public static <T> NamedTransform<T> paramFor(BaseEventParams owner, String name) {
        return stringParam(name, null);
    }

    public static <T> NamedTransform<T> createParamFor(BaseEventParams owner, String name) {
        return stringParam(name, null);
    }
}
