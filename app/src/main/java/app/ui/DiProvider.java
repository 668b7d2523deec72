package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Delegates that read a component from a scene's DiContainer when first used: the required forms
 * throw when the container has none, the optional ones answer null.
 */
public final class DiProvider {
    private DiProvider() {
    }

    public static <T> Lazy<T> inject(DiContainer container, Class<T> type, String name) {
        return LazyKt.lazy(() -> container.get(type, name));
    }

    public static <T> Lazy<T> provide(DiContainer container, Class<T> type, String name) {
        return inject(container, type, name);
    }

    public static <T> Lazy<T> lazyInject(DiContainer container, Class<T> type, String name) {
        return inject(container, type, name);
    }

    public static <T> Lazy<T> provideLazy(DiContainer container, Class<T> type, String name) {
        return inject(container, type, name);
    }

    public static <T> Lazy<T> injectLazy(DiContainer container, Class<T> type, String name) {
        return inject(container, type, name);
    }

    public static <T> Lazy<T> resolve(DiContainer container, Class<T> type, String name) {
        return inject(container, type, name);
    }

    public static <T> Lazy<T> injectOptional(DiContainer container, Class<T> type, String name) {
        return LazyKt.lazy(() -> container.injectOrNull(type, name));
    }

    public static <T> Lazy<T> lazyInjectOrNull(DiContainer container, Class<T> type, String name) {
        return injectOptional(container, type, name);
    }

    public static <T> Lazy<T> optional(DiContainer container, Class<T> type, String name) {
        return injectOptional(container, type, name);
    }

    public static <T> Lazy<T> injectOrNull(DiContainer container, Class<T> type, String name) {
        return injectOptional(container, type, name);
    }

    public static <T> Lazy<T> required(DiContainer container, Class<T> type, String name) {
        return inject(container, type, name);
    }

    public static <T> Lazy<T> resolveRequired(DiContainer container, Class<T> type, String name) {
        return inject(container, type, name);
    }

    public static <T> Lazy<T> injectApi(DiContainer container, Class<T> type, String name) {
        return inject(container, type, name);
    }

    public static <T> Lazy<T> service(DiContainer container, Class<T> type, String name) {
        return inject(container, type, name);
    }

    public static <T> Lazy<T> serviceDelegate(DiContainer container, Class<T> type, String name) {
        return inject(container, type, name);
    }

    public static <T> Lazy<T> propertyDelegate(DiContainer container, Class<T> type, String name) {
        return inject(container, type, name);
    }

    public static <T> Lazy<T> resolveOptional(DiContainer container, Class<T> type, String name) {
        return injectOptional(container, type, name);
    }

    public static <T> Lazy<T> optionalResolve(DiContainer container, Class<T> type, String name) {
        return injectOptional(container, type, name);
    }

    public static <T> Lazy<T> injectNullable(DiContainer container, Class<T> type, String name) {
        return injectOptional(container, type, name);
    }
}
