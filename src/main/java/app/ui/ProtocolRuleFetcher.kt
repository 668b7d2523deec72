/*
 * Fetches the protocol rule by passing the configured ruleCdnUrl to ProtocolRuleApi, reporting and
 * returning null when any exception is thrown.
 */
package app.ui

import com.google.gson.n
import com.ss.android.ugc.aweme.ecommerce.smartcheck.core.rule.ProtocolRuleApi

object ProtocolRuleFetcher {
    val ruleApi by LazyFactory.create<ProtocolRuleApi>()

    suspend fun fetchRule(): n? {
        return try {
            val api = ruleApi
            val ruleCdnUrl = ApiCheckConfig.getConfig().ruleConfig.ruleCdnUrl
            api.getRule(ruleCdnUrl)
        } catch (e: Exception) {
            Logger.report(null)
            null
        }
    }
}
