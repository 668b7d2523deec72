/*
 * Keeps one shared BufferedCache that stays valid only for the current user id and inbox name,
 * plus a coroutine scope for cache work.
 */
package app.ui

object BufferedCacheHolder {
    @Volatile
    var cachedValue : BufferedCache = run {
        BufferedCache(
            (ServiceLocator31.get<IAccountUserService>() as AccountUserServiceImpl).getCurUserId(),
            InboxServiceProxy.instance.getInboxName()
        )
    }

    val scope = CoroutineScopeFactory2.create(CoroutineDispatchers.dispatcher)

    val cache: BufferedCache
        get() {
            // A change in either user or inbox name throws away the cached response and resets
            // needMarkRead to false before the new entry is returned.
            if (cachedValue.uid != (ServiceLocator31.get<IAccountUserService>() as AccountUserServiceImpl).getCurUserId() || cachedValue.language != InboxServiceProxy.instance.getInboxName()) {
                cachedValue = BufferedCache(
                    (ServiceLocator31.get<IAccountUserService>() as AccountUserServiceImpl).getCurUserId(),
                    InboxServiceProxy.instance.getInboxName(),
                    null,
                    false
                )
            }
            return cachedValue
        }
}
