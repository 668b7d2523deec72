/*
 * Builds a bottom sheet for the search-personalization consent, keyed by the companion consentKey.
 * It has a title, a subtitle chosen by the compliance service's isFbvEnabled flag, a DONE button,
 * a help link and one toggle. isFbvEnabled is read twice in buildResponse: once for the subtitle
 * and once, negated, for the toggle status. The DONE entry in dispatchEvents holds the JSON
 * consent payload built from the constructor's CollectConsentParam, and dispatch completes at once
 * without acting.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.compliance.api.services.businesses.IComplianceBusinessService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.main.service.ILanguageService
import com.ss.android.ugc.aweme.pns.consent.collector.api.CollectConsentParam
import com.ss.android.ugc.aweme.pns.universalpopup.core.model.DSAToggle
import com.ss.android.ugc.aweme.pns.universalpopup.core.model.StyleExtra
import com.ss.android.ugc.aweme.pns.universalpopup.core.model.UniversalPopup
import com.ss.android.ugc.aweme.pns.universalpopup.core.model.UniversalPopupAction
import com.ss.android.ugc.aweme.pns.universalpopup.core.model.UniversalPopupBodyLinkList
import com.ss.android.ugc.aweme.pns.universalpopup.core.model.UniversalPopupButton
import com.ss.android.ugc.aweme.pns.universalpopup.core.model.UniversalPopupResponse
import com.ss.android.ugc.tiktok.lite.R
import java.net.URLEncoder
import org.json.JSONObject

/**
 * DSA 搜索个性化弹窗
 *
 * 包含：
 * - consent toggle 映射
 * - 帮助链接
 */
class DsaSearchPopup(
    val context: Context,
    val param: CollectConsentParam
) : PopupDispatcher {
    companion object {
        @JvmField
        val consentKey = ConsentType.TT_DSA_SEARCH_CONSENT.key

        /**
         * 获取帮助页 URL
         */
        @JvmStatic
        fun buildSupportUrl(): String {
            // With no language service the alias is empty, so the URL gets an empty language
            // segment.
            val alias = pluggableSpi(ILanguageService::class.java)?.getAppLanguage() ?: ""
            // Only "he" and "zh-Hant" are remapped, to "he_IL" and "zh-Hant-TW"; every other alias
            // passes through as is.
            val wvLangCode = when (alias) {
                "he" -> "he_IL"
                "zh-Hant" -> "zh-Hant-TW"
                else -> alias
            }
            return "https://support.tiktok.com/$wvLangCode/using-tiktok/exploring-videos/managing-personalization-on-tiktok"
        }
    }

    /**
     * Looked up lazily and may be null; both isFbvEnabled reads fall back to false.
     */
    val complianceService by lazy { pluggableSpi(IComplianceBusinessService::class.java) }

    override fun buildResponse(): TaskExecutor<UniversalPopupResponse> {
        val key = consentKey
        val title = context.getString(R.string.mc3)
        // A missing service counts as not enabled and picks mbz. The chosen text gets a trailing
        // space and an unformatted %s placeholder.
        val subTitle = when {
            complianceService?.isFbvEnabled() ?: false -> context.getString(R.string.mc0)
            else -> context.getString(R.string.mbz)
        }.let { "$it %s" }

        val btnTitle =
            context.getString(R.string.mc2)
        val buttons = listOf(
            UniversalPopupButton(
                btnTitle,
                UniversalPopupAction(
                    actionId = "DONE",
                    interAction = true,
                    closePopup = false,
                    dispatchEvent = listOf("update_consent")
                ),
                true,
                0,
                true,
            )
        )

        val linkText = context.getString(R.string.mc1)
        val linkType = LinkType5.LINK_TYPE_INTERNAL.value
        // The help URL is URL-encoded into the url parameter of an internal webview deep link. If
        // anything throws, the link URL becomes an empty string.
        val linkUrl =
            try {
                val loadUrl = buildSupportUrl()
                "aweme://webview?url=" + URLEncoder.encode(loadUrl, "UTF-8")
            } catch (exception: Exception) {
                ""
            }

        val links = arrayOf(
            UniversalPopupBodyLinkList(
                linkText,
                null,
                "UIText1",
                null,
                false,
                UniversalPopupAction(
                    actionId = "1",
                    interAction = false,
                    closePopup = false,
                    linkUrl = linkUrl,
                    linkType = linkType
                )
            )
        ).toList()

        // Uses param.consentKey rather than the companion key, and always records APPROVE.
        val consentData = JSONObject()
        consentData.put("key", param.consentKey)
        consentData.put("status", ConsentStatus.APPROVE.i)
        consentData.put("flow", param.flow)
        consentData.put("scenario", param.scenario)
        val eventData = JSONObject()
        eventData.put("consent_data", consentData)
        // The key "DONE" matches the button's actionId, and the value is the stringified
        // {"consent_data":{…}} object.
        val dispatchEvents = mapOf(
            "DONE" to JsonHelper.stringify(eventData)
        )

        // 构建 DSA Toggle
        val dsaToggleTitle = context.getString(R.string.mc5)
        // The status is the negation of isFbvEnabled: enabled gives false, while disabled or a
        // missing service gives true.
        val dsaToggle = DSAToggle(
            title = dsaToggleTitle,
            tooltip = "",
            key = key,
            status = !(complianceService?.isFbvEnabled() ?: false)
        )

        // 构建 StyleExtra
        val styleExtra = StyleExtra(
            null,
            null,
            listOf(dsaToggle)
        )

        return TaskExecutor.completed(
            UniversalPopupResponse(
                listOf(
                    UniversalPopup(
                        popupId = key,
                        schemaVersion = "v1",
                        businessScene = "dsa_bottom",
                        title = title,
                        content = subTitle,
                        buttons = buttons,
                        links = links,
                        isAgree = false,
                        dispatchEvents = dispatchEvents,
                        enableShadow = true,
                        isV2 = true,
                        styleExtra = styleExtra
                    )
                )
            )
        )
    }

    /**
     * Ignores the event and completes immediately.
     */
    override fun dispatch(eventName: String, params: Map<String, String>): TaskExecutor<Unit> {
        return TaskExecutor.completed(Unit)
    }
}
