/*
 * Gathers a snapshot of region signals into a RequestModel and submits it through the region
 * manager with a fetch reason. The signals are SIM, network and locale values, time zone settings,
 * app store region, VPN and proxy state, and SIM cards. The work happens only when RegionStore
 * reports ready; otherwise run just traces and flushes. The reason comes from the last request
 * time and the stored previous request compared with the new snapshot. The update event decides
 * only when neither differs. Each device probe turns a failure into a default value rather than
 * aborting.
 */
package app.ui

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import com.bytedance.i18n.region.network.model.AppStoreInfo
import com.bytedance.i18n.region.network.model.RequestModel
import com.bytedance.i18n.region.network.model.SimInfoModel
import com.bytedance.i18n.region.network.model.VpnProxyInfo
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import java.util.Locale
import java.util.TimeZone

/**
 * Runnable holding the triggering event, which may be null, and the callback. The callback is
 * stored as a (Boolean, String) function so it can go straight to submitRegionRequest.
 */
class RegionInfoUploadTask(
    @JvmField val event: UpdateEvent?,
    callback: ClearSessionCallback
) : Runnable {
    @JvmField
    val callback: Function2<Boolean, String, Unit> = callback

    override fun run() {
        TraceLogger.begin("RegionClient@ca6e.uploadRegionInfoAsyncDelayed\$core_release\$1L")
        // Method-ID recording is checked on entry and flushed at the end only if enabled. The
        // inner ID gets the same treatment inside the ready branch.
        val recordOuter = MethodIDManager.shouldRecord(137836)
        if (RegionStore.isReady()) {
            val regionManager = RegionStore.regionManager
            val recordInner = MethodIDManager.shouldRecord(137837)
            val config = regionManager.config

            val simRegion = RegionNetworkUtils.getSimRegion(config.context) ?: ""
            // True when a proxy with a non-empty host exists. The proxy comes from the
            // global-proxy helper or from the default proxy, depending on
            // checkPhysicalNetworkProxy. A missing ConnectivityManager or any exception gives
            // false.
            val useVpn = run {
                try {
                    val cm =
                        SystemCallProxy.systemService(config.context, "connectivity") as? ConnectivityManager
                    if (cm != null) {
                        val proxy =
                            if (config.checkPhysicalNetworkProxy) RegionNetworkUtils.getGlobalProxy(cm)
                            else cm.defaultProxy
                        proxy != null && !proxy.host.isNullOrEmpty()
                    } else false
                } catch (_: Exception) { false }
            }
            val networkCountry = RegionNetworkUtils.getNetworkCountry(config.context) ?: ""
            // Each value reads the locale getter again
            val locale = (config.localeGetter?.invoke()) ?: Locale.getDefault()
            // systemRegion is the locale's display tag, and legacyLocale is its toString form,
            // such as en_US. systemLang is a cached code for it. The getter runs separately for
            // each value.
            val systemRegion = SystemCallProxy.displayTag(locale)
            val legacyLocale = ((config.localeGetter?.invoke()) ?: Locale.getDefault()).toString()
            val localeTag = (config.localeGetter?.invoke()) ?: Locale.getDefault()
            val systemLang = LocaleCodeCache.getLocaleCode(localeTag)

            val timeZone = TimeZone.getDefault().id

            // Maps the auto_time_zone global setting: 1 stays 1, 0 becomes 2, and any other value,
            // a missing setting or an exception becomes 3.
            val autoTimeZone = run {
                kotlin.runCatching {
                    val autoTime = Settings.Global.getInt(
                        config.context.contentResolver,
                        "auto_time_zone"
                    )
                    when (autoTime) {
                        0 -> 2
                        1 -> 1
                        else -> 3
                    }
                }.getOrElse { 3 }
            }

            val appStoreRegion = run {
                val storeRegion = GpRegionCache.storeRegion.get()
                // With a cached store region, getAndSet marks it read and returns the previous
                // flag. So the first snapshot after the region appears reports false, and later
                // ones report true. With no region the flag is only read, and the reported boolean
                // is false either way.
                val storeRegionRead =
                    if (storeRegion != null) GpRegionCache.hasBeenRead.getAndSet(true)
                    else GpRegionCache.hasBeenRead.get()
                // True only for ConnectionResult.SUCCESS. Any other code or an exception gives
                // false.
                val gmsAvailable = runCatching {
                    SystemCallProxy.isGooglePlayServicesAvailable(
                        GoogleApiAvailability.getInstance(),
                        config.context
                    ) == ConnectionResult.SUCCESS
                }.getOrDefault(false)
                AppStoreInfo(
                    storeRegion ?: "",
                    storeRegion != null && storeRegionRead,
                    gmsAvailable
                )
            }
            val regionSource = run {
                // The first argument reports whether the active network has a VPN transport. It is
                // false with no manager, no network, no capabilities or an exception. The second
                // argument is the proxy flag computed above.
                val vpnInfo = VpnProxyInfo(
                    run {
                        val cm = SystemCallProxy.systemService(config.context, "connectivity") as? ConnectivityManager
                        if (cm != null) {
                            try {
                                val network = cm.activeNetwork
                                val caps = if (network != null) ApiCallHooks.getNetworkCapabilities(
                                    cm,
                                    network,
                                    ApiCallInfo("dzBzEgAjS8/YVFkiQFyNN/m6abexR8WXbuK7oK77lcoPOEm8bxuE56mklKUJqdM=", null)
                                ) else null
                                caps?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true
                            } catch (_: Exception) { false }
                        } else false
                    },
                    useVpn,
                    if (useVpn && config.domainProxyCheckList.isNotEmpty()) {
                        // Built only when a proxy is in use and the list is non-empty. Each domain
                        // maps to true when no exclusion entry matches it and false when one does.
                        // It maps to null when there is no manager or proxy, or when an exception
                        // occurs.
                        val proxyResult = config.domainProxyCheckList.associateWith { domain ->
                            try {
                                val cm = SystemCallProxy.systemService(config.context, "connectivity") as? ConnectivityManager
                                if (cm != null) {
                                    val proxy = if (config.checkPhysicalNetworkProxy) RegionNetworkUtils.getGlobalProxy(cm) else cm.defaultProxy
                                    proxy?.let {
                                        val exclusions = it.exclusionList ?: emptyArray()
                                        !exclusions.any { ex -> RegionNetworkUtils.matchesExclusion(domain, ex) }
                                    }
                                } else null
                            } catch (_: Exception) { null }
                        }
                        proxyResult
                    } else null
                )
                vpnInfo
            }
            // On API 24+ with more than one active modem, every modem is queried. Otherwise only
            // the default SIM is queried, and only if it is ready. activeModemCount is used from
            // API 30, phoneCount before that. An empty result or a failure ends as null rather
            // than an empty list.
            val multiSimInfos = run {
                val allSims = runCatching {
                    val tm = SystemCallProxy.systemService(config.context, "phone")
                    if (tm is TelephonyManager) {
                        val activeModemCount = if (Build.VERSION.SDK_INT >= 30) tm.activeModemCount else tm.phoneCount
                        when {
                            Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && activeModemCount > 1 ->
                                SimInfoProvider.querySimsAllModems(tm)
                            tm.simState == TelephonyManager.SIM_STATE_READY -> CollectionUtils.copyOf(
                                SimInfoProvider.querySims(tm, listOf("default"))
                            )
                            else -> emptyList()
                        }
                    } else emptyList()
                }.getOrElse { emptyList() }
                allSims.map {
                    SimInfoModel(
                        it.simOperator,
                        it.operatorName,
                        it.countryCode,
                        it.displayName,
                        it.isRoaming,
                        it.types
                    )
                }.ifEmpty { null }
            }
            // simRegion fills two consecutive fields. The 0 and null arguments are fixed for every
            // request from this task.
            val currentRequest = RequestModel(
                networkCountry,
                systemRegion,
                legacyLocale,
                simRegion,
                simRegion,
                systemLang,
                timeZone,
                autoTimeZone,
                appStoreRegion,
                regionSource,
                0,
                null,
                System.currentTimeMillis(),
                null,
                multiSimInfos
            )

            // The previous request is parsed from the region_parameters preference. An empty or
            // unparsable string gives null, which never equals the new snapshot.
            val lastJson = regionManager.preferenceStore.preferences.getString("region_parameters", "") ?: ""
            val lastRequest = runCatching {
                RegionJson.fromJson(lastJson, RequestModel::class.java)
            }.getOrNull()

            // Reasons are checked in order. No previous request time gives COLD_START, and a
            // passed expiry gives CACHE_EXPIRED. A different snapshot gives FOREGROUND; otherwise
            // the event decides. Expiry is cacheExpiryMillis when positive, else
            // refreshIntervalMillis. Example: last 1,000, expiry 500, now 1,600; since 1,500 <
            // 1,600, the reason is CACHE_EXPIRED.
            val endChainTypeValue = if (regionManager.lastRequestTime == 0L) {
                FetchReason.COLD_START
            } else {
                val cacheExpiry = regionManager.cacheExpiryMillis.let { if (it > 0) it else regionManager.refreshIntervalMillis }
                if (regionManager.lastRequestTime + cacheExpiry < System.currentTimeMillis()) {
                    FetchReason.CACHE_EXPIRED
                } else {
                    if (currentRequest != lastRequest) FetchReason.FOREGROUND
                    else when (event) {
                        // A null event or an unmapped event falls to UNKNOWN. IP_LOCATION_UPDATED
                        // is reported as IP_DIFF_PUSH.
                        UpdateEvent.LOG_IN -> FetchReason.LOG_IN
                        UpdateEvent.LOG_OUT -> FetchReason.LOG_OUT
                        UpdateEvent.COUNTRY_UPDATED -> FetchReason.COUNTRY_UPDATED
                        UpdateEvent.GP_REGION_CHANGED -> FetchReason.GP_REGION_CHANGED
                        UpdateEvent.IP_LOCATION_UPDATED -> FetchReason.IP_DIFF_PUSH
                        UpdateEvent.ACCOUNT_SWITCHED -> FetchReason.ACCOUNT_SWITCHED
                        else -> FetchReason.UNKNOWN
                    }
                }
            }
            // The final argument is always 1 from this task.
            regionManager.submitRegionRequest(endChainTypeValue, currentRequest, callback, 1)

            if (recordInner) {
                MethodIDManager.flush()
            }
        }
        if (recordOuter) {
            MethodIDManager.flush()
        }
        // Uses the same label as begin, so the trace section pairs up whether or not the store was
        // ready.
        TraceLogger.end("RegionClient@ca6e.uploadRegionInfoAsyncDelayed\$core_release\$1L")
    }
}
