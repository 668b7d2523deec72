/*
 * KYC onboarding step that records a SessionReplayAction under key and then opens a KYC page. A
 * non-empty url is launched directly, and gets a session_id query parameter when that setting is
 * on. Otherwise a non-empty fallbackUrl is opened through PipoPageOpener. If both are empty,
 * nothing opens. launchUrl either builds a SparkContext whose completion event goes to a
 * KycCompletedListener, or opens a plain Spark page. The listener is kept in the companion, so
 * every KycStep instance shares it.
 */
package app.ui

import android.content.Context

import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.UriProtector

class KycStep(
    val key: String,
    val fallbackUrl: String?,
    val url: String?,
    val urlProvider: () -> String?,
    val sourceTag: String,
) : BaseFlowSession.Step(null) {

    /**
     * [url] 可用时打开它，否则打开 [fallbackUrl]。
     */
    override fun execute(
        host: HostActivity,
        chain: StepCallback3,
        pnsPageId: String,
    ) {
        PendingActionRegistry.actions.put(key, SessionReplayAction(chain, pnsPageId))

        if (StringChecks.isNotEmpty(url)) {
            val originalUrl = url
            if (originalUrl != null) {
                // 构造出的链接未被使用，下面打开的是原始 url 或附带 session_id 的 url
                UriProtector.parse(originalUrl).buildUpon()
                    .appendQueryParameter("source_btm_token", pnsPageId)
                    .build().toString()
                // With the setting on, a missing legacy token becomes an empty string, so
                // "page?a=1" still becomes "page?a=1&session_id=".
                if (SettingsManager.LIZLLL().LIZ("pipo_onboarding_kyc_inject_session_enable", true)) {
                    val token = PipoSessionHelper.getLegacyToken(key) ?: ""
                    val sessionUrl = UriProtector.parse(originalUrl).buildUpon()
                        .appendQueryParameter("session_id", token)
                        .build().toString()
                    launchUrl(host, sessionUrl, key, chain)
                    // Both branches return so that the fallback page is not opened as well.
                    return
                }
                launchUrl(host, originalUrl, key, chain)
                return
            }
        }

        // Reached only when url is null or empty.
        if (StringChecks.isNotEmpty(fallbackUrl)) {
            PipoPageOpener.openPage(
                host, fallbackUrl ?: "", true, true, true, key, sourceTag,
                pnsPageId = pnsPageId
            )
        }

    }

    fun launchUrl(context: Context, url: String, key: String, chain: StepCallback3) {
        if (SettingsManager.LIZLLL().LIZ("pipo_onboarding_kyc_direct_use_spark", true)) {
            try {
                // The shared listener from an earlier launch is unsubscribed before it is
                // replaced, so only the newest KYC page reports its result.
                pendingKycListener?.let {
                    EventBus13.unsubscribe(
                        "PIPO_KYC_COMPLETED",
                        it
                    )
                }
                pendingKycListener = KycCompletedListener(chain, this.key)
                val sparkContext = SparkContext()
                sparkContext.LJJLIIIJL(url)
                // Only SessionClosedEvent messages are acted on; they tell the chain that this
                // step's session closed.
                sparkContext.sendEventListener = { message ->
                    if (SessionClosedEvent.NAME == message.type) {
                        chain.onSessionClosed(this@KycStep)
                    }
                }
                sparkContext.LJJJJLL(KycSparkCallback(this, 6))
                // With Map plus, a tt_uid key already present in the merchant params is overridden
                // by the uid value.
                sparkContext.LJJLI(
                    PipoPageOpener.buildMerchantParams(this.key) +
                        mapOf("tt_uid" to PipoUidUtils.getUidOrDefault())
                )
                pendingKycListener?.let {
                    // The subscription is bound to this SparkContext's containerId.
                    EventBus13.subscribe(
                        "PIPO_KYC_COMPLETED",
                        it,
                        sparkContext.containerId
                    )
                }
                SparkLauncher2(context, sparkContext).open()
            } catch (t: Throwable) {
                // Any Throwable is reported and swallowed, so execute returns normally.
                ErrorReporter22.report(t, "vc open url")
            }
        } else {
            val params = PipoPageOpener.buildMerchantParams(key)
            PipoSparkHelper.openSparkPage(context, url, params, true)
        }
    }

    override val name: String get() = "KYC"

    companion object {

        var pendingKycListener: KycCompletedListener? = null
    }

    var cachedFlag: Boolean? = null

}
