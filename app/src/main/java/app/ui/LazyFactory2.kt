package app.ui

/**
 * Lazy values (kotlin.lazy) under the names that the files call: each computes its value once, on
 * first read, and holds it.
 */
object LazyFactory2 {
    /** A value that initializer computes on first read, under a lock. */
    @JvmStatic fun <T> create(initializer: () -> T): Lazy<T> = kotlin.lazy(initializer)

    /** A value that initializer computes on first read, guarded as mode says. */
    @JvmStatic fun <T> create(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> = kotlin.lazy(mode, initializer)

    @JvmStatic fun <T> createLazy(initializer: () -> T): Lazy<T> = create(initializer)

    @JvmStatic fun <T> lazy(initializer: () -> T): Lazy<T> = create(initializer)

    @JvmStatic fun <T> getSetting(initializer: () -> T): Lazy<T> = create(initializer)

    @JvmStatic fun <T> createValue(initializer: () -> T): Lazy<T> = create(initializer)

    @JvmStatic fun <T> createDefault(initializer: () -> T): Lazy<T> = create(initializer)

    @JvmStatic fun <T> lazyOf(initializer: () -> T): Lazy<T> = create(initializer)

    @JvmStatic fun <T> createDeferred(initializer: () -> T): Lazy<T> = create(initializer)

    @JvmStatic fun <T> createdSource(initializer: () -> T): Lazy<T> = create(initializer)

    @JvmStatic fun <T> deferredSetting(initializer: () -> T): Lazy<T> = create(initializer)

    @JvmStatic fun <T> of(initializer: () -> T): Lazy<T> = create(initializer)

    @JvmStatic fun <T> lazyValue(initializer: () -> T): Lazy<T> = create(initializer)

    @JvmStatic fun <T> deferred(initializer: () -> T): Lazy<T> = create(initializer)

    @JvmStatic fun <T> createFromKey(initializer: () -> T): Lazy<T> = create(initializer)

    @JvmStatic fun <T> defer(initializer: () -> T): Lazy<T> = create(initializer)

    @JvmStatic fun <T> createSimple(initializer: () -> T): Lazy<T> = create(initializer)

    @JvmStatic fun <T> createLazyValue(initializer: () -> T): Lazy<T> = create(initializer)

    @JvmStatic fun <T> deferredOf(initializer: () -> T): Lazy<T> = create(initializer)

    @JvmStatic fun <T> defer2(initializer: () -> T): Lazy<T> = create(initializer)

    @JvmStatic fun <T> provide(initializer: () -> T): Lazy<T> = create(initializer)

    @JvmStatic fun <T> lazyFor(initializer: () -> T): Lazy<T> = create(initializer)

    @JvmStatic fun <T> thisLazy(initializer: () -> T): Lazy<T> = create(initializer)

    @JvmStatic fun <T> wrap(initializer: () -> T): Lazy<T> = create(initializer)

    @JvmStatic fun <T> createLazyDefault(initializer: () -> T): Lazy<T> = create(initializer)

    @JvmStatic fun <T> createSingle(initializer: () -> T): Lazy<T> = create(initializer)

    @JvmStatic fun <T> lazyValueOf(initializer: () -> T): Lazy<T> = create(initializer)

    @JvmStatic fun <T> createMultiLock(initializer: () -> T): Lazy<T> = create(initializer)

    @JvmStatic fun <T> createSynchronized(initializer: () -> T): Lazy<T> = create(initializer)

    @JvmStatic fun <T> LIZIZ(initializer: () -> T): Lazy<T> = create(initializer)

    @JvmStatic fun <T> ofSupplier(initializer: () -> T): Lazy<T> = create(initializer)

    @JvmStatic fun <T> lazyFrom(initializer: () -> T): Lazy<T> = create(initializer)

    @JvmStatic fun <T> run(initializer: () -> T): Lazy<T> = create(initializer)

    @JvmStatic fun <T> produceLazy2(initializer: () -> T): Lazy<T> = create(initializer)

    @JvmStatic fun <T> createArray(initializer: () -> T): Lazy<T> = create(initializer)

    @JvmStatic fun <T> createFromArray(initializer: () -> T): Lazy<T> = create(initializer)

    @JvmStatic fun <T> newLazy(initializer: () -> T): Lazy<T> = create(initializer)

    @JvmStatic fun <T> lazyNamed(initializer: () -> T): Lazy<T> = create(initializer)

    @JvmStatic fun <T> createByKey(initializer: () -> T): Lazy<T> = create(initializer)

    @JvmStatic fun <T> createValue(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> = create(mode, initializer)

    @JvmStatic fun <T> createLazy(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> = create(mode, initializer)

    @JvmStatic fun <T> lazy(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> = create(mode, initializer)

    /** A value computed on first read without a lock. */
    @JvmStatic fun <T> kNone(initializer: () -> T): Lazy<T> = create(LazyThreadSafetyMode.NONE, initializer)

    @JvmStatic fun <T> createLazyWithMode(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> = create(mode, initializer)

    @JvmStatic fun <T> lazyWithMode(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> = create(mode, initializer)

    @JvmStatic fun <T> createWithMode(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> = create(mode, initializer)
}
