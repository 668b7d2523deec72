/*
 * Describes a bottom sheet for the recommendation-personalization consent, keyed by the companion
 * consentKey. buildResponse puts a title, a status-dependent subtitle, a DONE button, a help link
 * and one toggle into a single UniversalPopup. The current state comes from the compliance
 * service's status LiveData through isPersonalizationDisabled, which sets both the subtitle choice
 * and the toggle's initial status. The DONE entry in dispatchEvents carries a JSON consent payload
 * built from the constructor's CollectConsentParam, while dispatch itself does nothing.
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
 * DSA 推荐个性化弹窗
 *
 * 包含：
 * - consent toggle 映射
 * - 帮助链接
 */
class DsaRecommendationPopup(
    val context: Context,
    val param: CollectConsentParam
) : PopupDispatcher {
    companion object {
        @JvmField
        val consentKey = ConsentType.TT_DSA_RECOMMENDATION_CONSENT.key

        /**
         * 获取帮助页 URL
         */
        @JvmStatic
        fun buildSupportUrl(): String {
            // A missing language service gives an empty alias, which leaves an empty language
            // segment in the returned URL.
            val alias = pluggableSpi(ILanguageService::class.java)?.getAppLanguage() ?: ""
            // Only two aliases are remapped: "he" becomes "he_IL" and "zh-Hant" becomes
            // "zh-Hant-TW"; any other alias, such as "fr", is used unchanged.
            val wvLangCode = when (alias) {
                "he" -> "he_IL"
                "zh-Hant" -> "zh-Hant-TW"
                else -> alias
            }
            return "https://support.tiktok.com/$wvLangCode/using-tiktok/exploring-videos/managing-personalization-on-tiktok"
        }
    }

    /**
     * Looked up lazily and may be null; isPersonalizationDisabled treats null as disabled.
     */
    val complianceService by lazy { pluggableSpi(IComplianceBusinessService::class.java) }

    override fun buildResponse(): TaskExecutor<UniversalPopupResponse> {
        val key = consentKey
        val title = context.getString(R.string.ln6)
        // The when has only an else branch, so avatar is always the holder's context. It picks ln4
        // when personalization is disabled and ln7 otherwise, then appends a space and a %s
        // placeholder that is left unformatted here.
        val subTitle = when (val avatar = AppContextHolder.getContext()) {
            else -> when (isPersonalizationDisabled()) {
                true -> avatar.getString(R.string.ln4)
                false -> avatar.getString(R.string.ln7)
            }
        }.let { "$it %s" }

        val btnTitle = context.getString(R.string.ln5)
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

        val linkText = AppContextHolder.getContext().getString(R.string.lms)
        val linkType = LinkType5.LINK_TYPE_INTERNAL.value
        // The support URL is URL-encoded and passed as the url query parameter of an internal
        // webview deep link. Any exception leaves the link URL empty instead of failing the build.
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

        // The key comes from param, not from the companion consentKey used as popupId. Status is
        // always APPROVE, whatever the toggle shows.
        val consentData = JSONObject()
        consentData.put("key", param.consentKey)
        consentData.put("status", ConsentStatus.APPROVE.i)
        consentData.put("flow", param.flow)
        consentData.put("scenario", param.scenario)
        val eventData = JSONObject()
        eventData.put("consent_data", consentData)
        // The map is keyed by "DONE" to match the button's actionId, and its value is a string
        // such as {"consent_data":{"key":…,"status":…,"flow":…,"scenario":…}}.
        val dispatchEvents = mapOf(
            "DONE" to JsonHelper.stringify(eventData)
        )

        // 构建 DSA Toggle
        val dsaToggleTitle = AppContextHolder.getContext().getString(R.string.ln8)
        // The toggle status is the disabled flag, so it is true when personalization is off or its
        // state is unknown.
        val dsaToggle = DSAToggle(
            title = dsaToggleTitle,
            tooltip = "",
            key = key,
            status = isPersonalizationDisabled()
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
     * Returns true when the service is missing or the LiveData value is null or false. For
     * example, a null service gives null ?: false = false, which is negated to true.
     */
    fun isPersonalizationDisabled(): Boolean {
        return !(complianceService?.getComplianceStatusLiveData()?.value ?: false)
    }

    override fun dispatch(eventName: String, params: Map<String, String>): TaskExecutor<Unit> {
        return TaskExecutor.completed(Unit)
    }
}
