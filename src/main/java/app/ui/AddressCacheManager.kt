/*
 * Keeps a list of address cache entries as one JSON string under the key "address_list_cache" in
 * kevaRepo. getCache parses that string and returns the first entry whose cacheType matches, or a
 * default model. updateCache parses the same string, reads the current region and uid from host
 * services, rebuilds the list and writes it all back. Every call parses the whole string again,
 * and each write replaces the stored value.
 */
package app.ui

import android.os.SystemClock
import com.google.gson.reflect.TypeToken
import com.google.gson.s
import com.ss.android.ugc.aweme.ecommerce.base.address.cache.data.AddressCacheModel
import com.ss.android.ugc.aweme.ecommerce.dependency.account.AccountDependencyService
import com.ss.android.ugc.aweme.ecommerce.dependency.location.LocationDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.account.IAccountDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.location.ILocationDependencyService
import java.lang.reflect.Type
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * 地址缓存管理器
 *
 * 负责从 Keva 存储读取/写入地址列表缓存，
 * 按 region + uid 隔离。
 */
@OptIn(ExperimentalStdlibApi::class)
internal object AddressCacheManager {

    /**
     * Four cases give the same default model AddressCacheModel(0L, "", 1, "", ""): a missing key,
     * unparsable JSON, no matching cacheType, or any exception.
     */
    fun getCache(cacheKey: Int): AddressCacheModel {
        return try {
            val keva = kevaRepo
            if (!keva.contains("address_list_cache")) {
                return AddressCacheModel(0L, "", 1, "", "")
            }
            val rawJson = keva.getString("address_list_cache", null)
            val cacheList: List<AddressCacheModel> = (
                try {
                    // The flag only chooses how the List<AddressCacheModel> type is built for
                    // Gson, either through Kotlin reflection or through a TypeToken.
                    val type: Type = if (ECommerceHost.config?.featureFlagsLambdaKotlinTypeEnabled == true) {
                        typeOf<List<AddressCacheModel>>().javaType
                    } else {
                        object : TypeToken<List<AddressCacheModel>>() {}.type
                    }
                    // A value that is not a List makes the safe cast return null, and a failure
                    // caught by the `s` clause also returns null. Either way the elvis falls back
                    // to an empty list, so a corrupt cache reads as no match.
                    GsonHolder.getGson().fromJson<Any>(rawJson, type) as? List<AddressCacheModel>
                } catch (e: s) {
                    null
                }
                ) ?: emptyList()
            val matched = cacheList.firstOrNull { it.cacheType == cacheKey }
            matched ?: AddressCacheModel(0L, "", 1, "", "")
        } catch (e: Exception) {
            ErrorReporter.report(
                ErrorCode.ERR78,
                RuntimeException("getCache Exception: ${e.message}"),
                null,
            )
            AddressCacheModel(0L, "", 1, "", "")
        }
    }

    /**
     * 更新指定 scene 的缓存。
     *
     * @param sceneKey  缓存区分键
     * @param cacheValue 缓存值，为空时只清除该 scene 的旧缓存
     */
    fun updateCache(sceneKey: Int, cacheValue: String) {
        // Read failures are reported and treated as an empty list, so the write still happens. A
        // corrupt stored value is then replaced by a list that holds at most the new entry.
        val existingList: List<AddressCacheModel> = try {
            val existing = kevaRepo
            if (existing.contains("address_list_cache")) {
                val rawJson = existing.getString("address_list_cache", null)
                (
                    try {
                        val type: Type = if (ECommerceHost.config?.featureFlagsLambdaKotlinTypeEnabled == true) {
                            typeOf<List<AddressCacheModel>>().javaType
                        } else {
                            object : TypeToken<List<AddressCacheModel>>() {}.type
                        }
                        GsonHolder.getGson().fromJson<Any>(rawJson, type) as? List<AddressCacheModel>
                    } catch (e: s) {
                        null
                    }
                    ) ?: emptyList()
            } else {
                emptyList()
            }
        } catch (e: Exception) {
            ErrorReporter.report(
                ErrorCode.ERR78,
                RuntimeException("updateCache Exception: ${e.message}"),
                null,
            )
            emptyList()
        }

        // With the plugin switch on, the service comes from the plugin factory, and its creation
        // is timed from start and reported to ServiceLoadMonitor with its class name and whether
        // it exists. Otherwise it comes from the host service manager. checkInit runs first on
        // both paths.
        val locationService: IECommerceHostService?
        if (MonsterPluginSwitch.isEnabled()) {
            ECommerceHost.checkInit()
            val start = SystemClock.elapsedRealtime()
            locationService = LocationDependencyService.createILocationDependencyServicebyMonsterPlugin(false)
            ServiceLoadMonitor.onServiceCreated(
                start,
                1,
                ILocationDependencyService::class.java.name,
                locationService?.javaClass?.name,
                locationService != null,
            )
        } else {
            ECommerceHost.checkInit()
            locationService = ECommerceHost.serviceManager.getService(ILocationDependencyService::class.java)
        }
        val region = (locationService as ILocationDependencyService).currentRegionCode

        // The account service is resolved the same two ways, to read userId.
        val accountService: IECommerceHostService?
        if (MonsterPluginSwitch.isEnabled()) {
            ECommerceHost.checkInit()
            val start = SystemClock.elapsedRealtime()
            accountService = AccountDependencyService.createIAccountDependencyServicebyMonsterPlugin(false)
            ServiceLoadMonitor.onServiceCreated(
                start,
                1,
                IAccountDependencyService::class.java.name,
                accountService?.javaClass?.name,
                accountService != null,
            )
        } else {
            ECommerceHost.checkInit()
            accountService = ECommerceHost.serviceManager.getService(IAccountDependencyService::class.java)
        }
        val uid = (accountService as IAccountDependencyService).userId

        // Drops the old sceneKey entry and every entry from another region or uid. Example:
        // entries (type 0, region A, u1), (type 2, A, u1) and (type 1, B, u1), updated for scene 2
        // in region A as u1, keep only type 0, and then the new type 2 entry is appended.
        val updated = existingList.filter { item ->
            if (item.cacheType == sceneKey) {
                return@filter false
            }
            item.region == region && item.uid == uid
        }.toMutableList()

        // An empty cacheValue appends nothing, so the update only clears sceneKey.
        if (cacheValue.isNotEmpty()) {
            updated.add(
                AddressCacheModel(
                    cacheTimestamp = System.currentTimeMillis(),
                    cacheValue = cacheValue,
                    cacheType = sceneKey,
                    region = region,
                    uid = uid,
                )
            )
        }

        // An empty list is still written as JSON; the key is not removed.
        kevaRepo.storeString("address_list_cache", GsonHolder.toJson(updated))
    }
}
