/*
 * Writes chain and parameter fields into a page's JSON. A bcm_chain is built when chain mode is 1
 * and the page btm passes the configured filter. A btm_list follows when enabled and reuses that
 * chain, but once a bcm_chain exists it is added only when isDebuggable is non-zero. For
 * BcmPageInfo pages, accepted keys from the page params and from the cached previous-unit params
 * are merged, stripped of configured debug keys and written out.
 */
package app.ui

import com.bytedance.android.bcm.api.model.BcmParams
import com.bytedance.android.bcm.impl.model.BcmPageInfo
import com.bytedance.android.btm.impl.page.model.PageInfo
import org.json.JSONObject

class BcmPageParamsFiller : PageInfoProcessor {
    override fun fillPageParams(info: PageInfo, json: JSONObject) {
        // btmPre keys the previous-unit cache below, while pageBtm drives both chain filters.
        val currentPageBtm = info.btmPre
        BtmLogger.d(TAG, { "fillPageParams info = $info, btmPre = $currentPageBtm" }, false)
        val chainEventConfig = BtmSettings.settings.chainInLogger
        var chain: BcmChain? = null
        if (chainEventConfig.mode == 1) {
            val pageBtm = info.pageBtm
            val strictMode = chainEventConfig.strictMode == 1
            if (isBtmIn(chainEventConfig.pageChainBtm, pageBtm, chainEventConfig.pageChainExcludeBtm, strictMode)) {
                chain = BcmChainProvider.getChainFromPage(
                    info, BtmChainConfig.paramBtms,
                    chainEventConfig.depth, null, true)
                // Called before toJSON, so the serialised chain reflects what fillUnitsChain adds.
                chain.fillUnitsChain()
                json.put("bcm_chain", chain.toJSON())
            }
        }
        if (BtmSettings.chainEnabled == 1 && (chain == null || BtmSettings.isDebuggable != 0)) {
            val value = info.pageBtm
            val appStatus = BtmSettings.appStatus == 1
            val landmarkBtm = BtmSettings.pageFinderBtm
            if (isBtmIn(BtmSettings.paramFillerBtm, value, landmarkBtm, appStatus)) {
                json.putOpt("btm_list", (chain ?: BcmChainProvider.getChainFromPage(
                    info, BtmChainConfig.paramBtms,
                    BtmSettings.chainDepth, null, true)).toJsonNode().toString())
            }
        }
        if (info is BcmPageInfo) {
            // Any exception is only logged, and keys already put on json before the failure stay
            // there.
            kotlin.runCatching {
                val pageParams = BcmParams()
                info.getPageParams()?.forEach { (key, params) ->
                    if (BcmParamsKeyFilter.accept(key)) {
                        pageParams.merge(params)
                    }
                }
                json.putOpt(
                    "btm_page_params",
                    pageParams.filterDebugParams().toJSON()
                )
                val preUnitParams = BcmParams()
                // A missing cache entry leaves preUnitParams empty, and the empty result is still
                // written.
                PageParamsCache[currentPageBtm]?.params?.forEach { (key, params) ->
                    if (BcmParamsKeyFilter.accept(key)) {
                        preUnitParams.merge(params)
                    }
                }
                json.putOpt(
                    "btm_pre_unit_params",
                    preUnitParams.filterDebugParams().toJSON()
                )
            }.onFailure { e -> BtmLogger.d(TAG, { "fillPageParams, ${e.message}" }, false) }
        }
    }

    // Returns a copy without the configured keys, or the params themselves when nothing is configured
    private fun BcmParams.filterDebugParams(): BcmParams {
        val debugConfigParams = BtmSettings.settings.debugConfigParams
        if (debugConfigParams.isEmpty()) {
            return this
        }
        val filtered = copy()
        // Blank keys are skipped and never passed to remove.
        debugConfigParams.forEach { removedKey ->
            if (removedKey.isNotEmpty()) {
                filtered.remove(removedKey)
            }
        }
        return filtered
    }

    companion object {
        private const val TAG = "BcmServiceImpl"
    }
}
