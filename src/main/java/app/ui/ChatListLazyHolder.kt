package app.ui

/**
 * Container for lazily initialized values.
 * Each value is created on first access.
 */
class ChatListLazyHolder {
    /**
     * Each value calls createHandler on its own first access. No two of the six share one lazy
     * value.
     */
    val cacheLazy: DeferredValue2<Any?> = LazyFactory2.createLazy { createHandler() }
    val draftLazy: DeferredValue2<Any?> = LazyFactory2.createLazy { createHandler() }
    val statusLazy: DeferredValue2<Any?> = LazyFactory2.createLazy { createHandler() }
    val pinLazy: DeferredValue2<Any?> = LazyFactory2.createLazy { createHandler() }
    val badgeLazy: DeferredValue2<Any?> = LazyFactory2.createLazy { createHandler() }
    val unreadCountLazy: DeferredValue2<Any?> = LazyFactory2.createLazy { createHandler() }
}
