/*
 * Supplies an upload auth key to schedule items and reuses a key from the shared task result cache
 * while it is fresh. isItemReady looks for a cached UploadAuthKeyConfig and copies it onto the
 * item. Otherwise chooseNextKey asks the GetAuthKey ability for a key and writes it to every item
 * in the batch. onItemDone stores the item's key back into the cache for 600 seconds, which is the
 * freshness window the readiness check later enforces.
 */
package app.ui

import android.os.SystemClock

import com.ss.android.ugc.aweme.publish.model.UploadAuthKeyConfig

class AuthKeyHandler : BaseScheduleHandler() {

    override val name: String = ABILITY_NAME

    private val abilityProvider by ability<AuthKeyApi>("GetAuthKey")

    override fun isItemReady(
        item: ScheduleItem,
        cache: TaskResultCache?
    ): Boolean {
        val cacheStore = cache ?: return false
        val now = SystemClock.uptimeMillis()
        val entry = cacheStore.entries["AUTH_KEY"] ?: return false
        val ttl = entry.ttlSeconds
        // The TTL is in seconds and the age is in milliseconds. With a TTL of 600, an entry
        // stamped at 5,000 ms expires once uptime reaches 605,000 ms.
        if (ttl != null && now - entry.timestamp >= ttl * 1000L) {
            return false
        }
        val cachedKey = entry.value
        return if (cachedKey is UploadAuthKeyConfig) {
            item.writeExtra("AUTH_KEY", cachedKey)
            true
        } else {
            false
        }
    }

    override suspend fun chooseNextKey(
        context: PipelineContext2,
        items: List<ScheduleItem>,
        otherItems: List<ScheduleItem>
    ): String? {
        val authKey = abilityProvider?.checkAuthKey()
        if (authKey == null) {
            otherItems.forEach { item ->
                item.reportError(
                    code = -20,
                    message = "authKey error",
                    handlerName = name,
                    logId = null,
                    source = ErrorSource.CLIENT
                )
            }
            return "_CONNECT_ID_TERMINATION_ERROR"
        }
        items.forEach { item ->
            item.writeExtra("AUTH_KEY", authKey)
        }
        return "_CONNECT_ID_DEFAULT"
    }

    override fun onItemDone(
        item: ScheduleItem,
        cache: TaskResultCache?
    ) {
        val cacheStore = cache ?: return
        val authKey = item.readExtra<Any>("AUTH_KEY") ?: return
        cacheStore.put(key = "AUTH_KEY", value = authKey, ttlSeconds = 600)
    }

    companion object {
        const val ABILITY_NAME = "AuthKey"
    }
}
