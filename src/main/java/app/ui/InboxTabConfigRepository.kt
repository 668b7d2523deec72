/*
 * Stores a per-user inbox tab flag, keyed by the current user id, both in a memory map and as JSON
 * in a single-process Keva repo. Loading and caching are synchronized on the object, so a load
 * cannot interleave with a write to the two levels. The network fetch runs without the lock and
 * takes it only when caching its result.
 */
package app.ui

import android.os.SystemClock
import com.bytedance.keva.Keva
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.reflect.TypeToken
import com.google.gson.s
import com.ss.android.ugc.aweme.ecommerce.base.messagecenter.util.EcInboxTabConfig
import com.ss.android.ugc.aweme.ecommerce.dependency.account.AccountDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.account.IAccountDependencyService
import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 会话 Tab 配置仓库
 *
 * 缓存: ConcurrentHashMap(内存) → Keva(本地) → 网络
 * - getInboxTabConfig: 有缓存 → 后台刷新；无缓存 → 直接请求网络
 * - fetchInboxTabConfig: 请求网络，更新缓存，失败返回 null
 */
object InboxTabConfigRepository {
    val configCache = ConcurrentHashMap<String, EcInboxTabConfig>()
    val kevaLazy = lazy {
        Keva.getRepo("inbox_tab_config", Keva.Mode.SINGLE_PROCESS)
    }

    /**
     * Both branches initialise the service locator. The gated branch also reports load time and
     * whether a service was created before userId is read.
     */
    fun getCurrentUserId(): String {
        if (MonsterPluginGate.isEnabled()) {
            ServiceLocator.init()
            val startLoadTime = SystemClock.elapsedRealtime()
            val iAccountDependencyService = AccountDependencyService.createIAccountDependencyServicebyMonsterPlugin(false)
            val success = iAccountDependencyService != null
            EcomSaasReporter.reportServiceLoad(
                startLoadTime,
                1,
                IAccountDependencyService::class.java.name,
                iAccountDependencyService?.javaClass?.name,
                success
            )
            return iAccountDependencyService!!.userId
        } else {
            ServiceLocator.init()
            return ServiceLocator.registry.get(IAccountDependencyService::class.java).userId
        }
    }

    @OptIn(ExperimentalStdlibApi::class)
    @Synchronized
    fun loadCachedConfig(): EcInboxTabConfig? {
        // The key embeds the user id, e.g. user 42 gives inbox_tabs_cache_key_42, so accounts
        // never share a cached config.
        val cacheKey = "inbox_tabs_cache_key_${getCurrentUserId()}"

        // A memory hit skips Keva. A value parsed from Keva is returned without being put into the
        // map, so later misses parse it again.
        configCache[cacheKey]?.let { return it }

        val json = kevaLazy.value.getString(cacheKey, null) ?: return null

        return try {
            val gson = JsonMapUtils.gson
            val hostConfig = ServiceLocator.getHostConfig()
            // Host config selects how the target type is built, via Kotlin typeOf or a Gson
            // TypeToken.
            val type = if (hostConfig != null && hostConfig.useTypeOf) {
                typeOf<EcInboxTabConfig>().javaType
            } else {
                object : TypeToken<EcInboxTabConfig>() {}.type
            }
            val parsed: Any? = GsonProtectorUtils.fromJson(gson, json, type)
            parsed as? EcInboxTabConfig
        } catch (e: s) {
            null
        }
    }

    /**
     * 获取会话 Tab 配置
     *
     * 策略:
     * - 有缓存: 返回缓存，并在 scope 中后台 fetch
     * - 无缓存: 调用 fetchInboxTabConfig(), 失败返回 null
     */
    suspend fun getInboxTabConfig(scope: CoroutineScope): EcInboxTabConfig? {
        val cached = loadCachedConfig()
        if (cached != null) {
            // The refresh is fire-and-forget: its result reaches the cache for the next call, not
            // this return value.
            scope.launch {
                fetchInboxTabConfig()
            }
            return cached
        }

        return fetchInboxTabConfig()
    }

    /**
     * 主动请求网络获取会话 Tab 配置
     * 失败时返回 null
     */
    suspend fun fetchInboxTabConfig(): EcInboxTabConfig? {
        return try {
            val creatorPermissionResponse =
                    ConversationApi.fetcher.fetchCreatorPermission()
            // Requires both the permission flag and an is_new_design extra equal to the string
            // "true"; a null extras map counts as false.
            val isEcPermission = creatorPermissionResponse.isEcPermission
                    && creatorPermissionResponse.extra?.get("is_new_design") == "true"

            val inboxTabConfig = if (isEcPermission) {
                EcInboxTabConfig(true)
            } else {
                EcInboxTabConfig(false)
            }

            cacheConfig(inboxTabConfig)

            inboxTabConfig
        } catch (e: Exception) {
            // Any failure is reported and yields null without touching either cache level.
            e.report()
            return null
        }
    }

    @Synchronized
    fun cacheConfig(config: EcInboxTabConfig) {
        val cacheKey = "inbox_tabs_cache_key_${getCurrentUserId()}"
        configCache[cacheKey] = config
        // Memory is written before Keva, and both writes happen under the lock.
        kevaLazy.value.storeString(cacheKey, JsonMapUtils.toJson(config))
    }
}
