/*
 * Keeps one LowConsumptionStore and builds a new one through factory whenever validator rejects
 * the cached store's userKey. The default validator compares it with the current user id. refresh
 * takes the current store and launches lowConsumptionClickSaver in that store's own scope.
 */
package app.ui

import kotlinx.coroutines.launch

class CachedValueHolder2(
    val factory: () -> LowConsumptionStore = {
        LowConsumptionStore()
    },
    val validator: (String?) -> Boolean = { key ->
        key == AccountUtils.getCurrentUserId()
    }
) {
    companion object {
        val holderLazy by lazy {
            CachedValueHolder2(factory = { LowConsumptionStore() })
        }
    }

    @Volatile
    var cached: LowConsumptionStore? = null

    // Recreates the store when the cached one no longer passes the validator
    fun current(): LowConsumptionStore? {
        if (!validator(cached?.userKey)) {
            cached = factory()
        }
        return cached
    }

    fun refresh() {
        current()?.let {
            it.scope.launch { lowConsumptionClickSaver.invoke(it) }
        }
    }
}
