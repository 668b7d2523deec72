/*
 * Loads the A/B settings for one anchor and copies each switch the server returns into the
 * FlagCache entry keyed by requestId. An entry is made before the request, so a failed fetch, a
 * null response or an absent config still leaves an entry holding false values. Once a config
 * arrives, its five nullable switches are written one by one into the five flag fields.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommercelive.common.infra.api.ServerABSettingsApi

object AnchorAbSettingsLoader {

    suspend fun fetchAbSettings(requestId: String, anchorId: String) {
        // Seeds the entry with explicit false values before the network call; the later
        // FlagEntry() lambdas only matter if this entry is missing.
        LazyCacheUtil.getOrCompute(FlagCache.cache, requestId) { FlagEntry(false, false, false, false) }

        var atmosphereConfig: ServerABSettingsApi.AtmosphereConfig? = null
        try {
            val response = ServerABSettingsApi.fetchForAnchor(anchorId) as ServerABSettingsApi.AnchorABTestResult?
            if (response != null) {
                atmosphereConfig = response.atmosphereConfig
            }
        } catch (error: Exception) {
            // A failed request leaves the config unset
        }

        if (atmosphereConfig == null) {
            return
        }

        Logger.d(
            "checkABSettingForAnchorOrModerator canShowBarrage = ${atmosphereConfig.canShowBarrage}, " +
                "canHotTagShow = ${atmosphereConfig.canHotTagShow}, " +
                "canTopSaleShow = ${atmosphereConfig.canTopSaleShow}, " +
                "canLowStockShow = ${atmosphereConfig.canLowStockShow}, " +
                "canOrderSoldShow = ${atmosphereConfig.canOrderSoldShow}"
        )

        // A null switch is skipped and keeps the value already in the entry; canShowBarrage goes
        // to primaryFlag, and the others follow in order through quinaryFlag.
        atmosphereConfig.canShowBarrage?.let { isShow ->
            (LazyCacheUtil.getOrCompute(FlagCache.cache, requestId) { FlagEntry() } as FlagEntry)
                .primaryFlag = isShow
        }

        atmosphereConfig.canHotTagShow?.let { isShow ->
            (LazyCacheUtil.getOrCompute(FlagCache.cache, requestId) { FlagEntry() } as FlagEntry)
                .secondaryFlag = isShow
        }

        atmosphereConfig.canTopSaleShow?.let { isShow ->
            (LazyCacheUtil.getOrCompute(FlagCache.cache, requestId) { FlagEntry() } as FlagEntry)
                .tertiaryFlag = isShow
        }

        atmosphereConfig.canLowStockShow?.let { isShow ->
            (LazyCacheUtil.getOrCompute(FlagCache.cache, requestId) { FlagEntry() } as FlagEntry)
                .quaternaryFlag = isShow
        }

        atmosphereConfig.canOrderSoldShow?.let { isShow ->
            (LazyCacheUtil.getOrCompute(FlagCache.cache, requestId) { FlagEntry() } as FlagEntry)
                .quinaryFlag = isShow
        }
    }
}
