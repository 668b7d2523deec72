/*
 * Adds chain fields to an event's outgoing params map. A lazily built index from event name to
 * chain rule decides whether a bcm_chain is built in event mode 1. A separate logger setting can
 * then attach a btm_list, reusing that chain when one exists. Settings fields are read once when
 * the instance is constructed.
 */
package app.ui

import com.bytedance.android.btm.impl.setting.BcmChainEventConfig
import org.json.JSONObject

class BcmEventParamsFiller : EventParamsProcessor {
    val chainMode = BtmSettings.settings.chainInLogger.eventMode

    /**
     * True for event modes 1 and 2, though fillEventParams only builds a bcm_chain in mode 1.
     */
    val chainEnabled = chainMode == 1 || chainMode == 2

    val chainBtm = BtmSettings.settings.chainInLogger.btm
    val excludeBtm = BtmSettings.settings.chainInLogger.excludeBtm

    /**
     * When two rules list the same event name, the later rule in eventChain wins, because each
     * assignment overwrites the key.
     */
    val configMap = lazy {
        val tempMap = mutableMapOf<String, BcmChainEventConfig>()
        val eventChain = BtmSettings.eventChain
        eventChain.forEach { rule ->
            val eventNames = rule.eventNames
            eventNames?.forEach { eventName -> tempMap[eventName] = rule }
        }
        tempMap
    }

    override fun fillEventParams(
        bcmEvent: String?, currentPageBtm: String,
        paramsJSON: JSONObject?, params: MutableMap<String, Any?>
    ) {
        if (bcmEvent == null || currentPageBtm.isEmpty()) {
            return
        }

        var chain: BcmChain? = null
        if (chainMode == 1) {
            // Stores the built chain so the btm_list step below can reuse it and can tell that a
            // bcm_chain was added.
            fun callback(newChain: BcmChain): Any? {
                chain = newChain
                return newChain.toJSON()
            }

            // An event that already carries bcm_chain keeps it, and no new chain is built.
            if (paramsJSON == null || !paramsJSON.has("bcm_chain")) {
                val config = configMap.value[bcmEvent]
                if (config != null) {
                    // 并且事件埋点在用户配置的事件范围内
                    val strictMode = config.mode == 1
                    // A rule with an empty btm list uses the global one: rule btm [] with global
                    // ["a"] checks the page against ["a"].
                    val chainBtms = config.btm.ifEmpty { chainBtm }
                    val excludeBtms = config.excludeBtm.ifEmpty { excludeBtm }
                    if (isBtmIn(
                            chainBtms,
                            currentPageBtm,
                            excludeBtms,
                            strictMode
                        )
                    ) {
                        // 拼接 unit 信息
                        val newChain =
                            BcmChainProvider.getChainByBtmId(config.depth, currentPageBtm, BtmChainConfig.paramBtms)

                        // 首个 unit 的 show_id 与事件一致时, 用事件的 btm 回填该 unit, 否则上报格式化后的 unit btm
                        val model = BtmSettings.bugfixModel
                        val overrideValue =
                            SettingsOverrides.resolve(model, "fix_bcm_chain_0_btm", model.fixBcmChain0Btm)
                        // A non-Int override falls back to the model's own value, and the result
                        // is written back to the model.
                        val fixBcmChain0Btm = overrideValue as? Int ?: model.fixBcmChain0Btm
                        model.fixBcmChain0Btm = fixBcmChain0Btm
                        if (fixBcmChain0Btm == 1) {
                            val lastUnitNode: PageNode? = newChain.chainItems.getOrNull(index = 0)
                            // If paramsJSON is null, the safe call yields null, which never equals
                            // a non-null showId, so nothing is backfilled.
                            if (lastUnitNode != null && lastUnitNode.showId != null &&
                                lastUnitNode.showId == paramsJSON?.optString("btm_show_id")
                            ) {
                                paramsJSON?.optString("btm")?.takeIf(String::isNotEmpty)?.let { btm ->
                                    lastUnitNode.btm = btm
                                } ?: run {
                                    params["btm"] = BtmUtils.formatBtmInfoV2(lastUnitNode.btm)
                                }
                            }
                        }

                        params["bcm_chain"] = callback(newChain)
                    }
                }
            }
        }

        // 事件是否纳入上报范围
        if (BtmSettings.logger == 1) {
            // When event is 0, an event that already got a bcm_chain gets no btm_list.
            if (chain != null && BtmSettings.event == 0) return
            val unitEvent = BtmSettings.unitEvent == 1
            val btmList = BtmSettings.btm
            val innerBtmList = BtmSettings.innerBtm
            // With unit events on, the test is inverted, so any event missing from the inner list
            // counts.
            val inRange = when {
                unitEvent -> !isEventIn(bcmEvent, innerBtmList)
                else -> isEventIn(bcmEvent, btmList)
            }
            if (inRange) {
                if (chain == null) {
                    // Built only when the bcm_chain step produced none, and it uses the global
                    // chain depth instead of a rule depth.
                    chain = BcmChainProvider.getChainByBtmId(
                        BtmSettings.chainDepth, currentPageBtm, BtmChainConfig.paramBtms)
                }
                params["btm_list"] = chain?.let { it.toJsonNode().toString() }
            }
        }
    }
}
