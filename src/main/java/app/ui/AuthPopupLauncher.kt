/*
 * Turns a JSON parameter string into a permission popup and reports the outcome through an integer
 * callback. showAuthPopup and showEdmPopup only choose type 1 or 2 and pass everything to
 * showPopup. showPopup parses the JSON and rejects calls that lack a title, subtitle or positive
 * button text, then takes one of two paths depending on ChannelsAuthRefactorExp. When the flag is
 * on, it patches a unified-auth config fetched by a fixed key and shows it through
 * IUniAuthGuidePopupApi. Otherwise it builds a GuideOutPushParam and shows it through
 * INoticeService. Both paths wrap the callback in a listener that also receives this launcher.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.notice.api.services.INoticeService
import com.ss.android.ugc.aweme.unifiedauthapi.experiment.ChannelsAuthPushNewUI
import com.ss.android.ugc.aweme.unifiedauthapi.experiment.ChannelsAuthRefactorExp
import com.ss.android.ugc.aweme.unifiedauthapi.model.HeaderView
import com.ss.android.ugc.aweme.unifiedauthapi.model.PanelButtons
import com.ss.android.ugc.aweme.unifiedauthapi.push.IUniAuthGuidePopupApi
import com.ss.android.ugc.tiktok.lite.R

class AuthPopupLauncher: AlveVexBridgeService() {
    /**
     * Type 1 makes the notice path use the customized_ui panel and the cub drawable.
     */
    override fun showAuthPopup(subScene: String, params: String?, callback: (Int) -> Unit) {
        showPopup(subScene, params, 1, callback)
    }

    /**
     * Type 2 makes the notice path use customized_ui_edm and the azo drawable; the refactor path
     * never reads the type.
     */
    override fun showEdmPopup(subScene: String, params: String?, callback: (Int) -> Unit) {
        showPopup(subScene, params, 2, callback)
    }

    fun showPopup(subScene: String, params: String?, type: Int, callback: (Int) -> Unit) {
        // bizParams is null for null or empty params and for any parse failure; a null key or
        // value makes a !! throw inside the try, so that case also ends as null.
        val bizParams = if (params.isNullOrEmpty()) {
            null
        } else {
            try {
                JsonConverter.fromJson(params, HashMap::class.java).mapKeys { it.key!!.toString() }.mapValues { it.value!!.toString() } as? HashMap<String, String>
            } catch (e: Exception) {
                null
            }
        }

        // A missing key becomes an empty string, so the check below treats absent and empty values
        // the same way; negativeBtn and pageName may stay empty.
        val title = bizParams?.get("title") ?: ""
        val subtitle = bizParams?.get("subtitle") ?: ""
        val positiveBtn = bizParams?.get("positiveBtn") ?: ""
        val negativeBtn = bizParams?.get("negativeBtn") ?: ""
        val pageName = bizParams?.get("pageName") ?: ""
        // Example: {"title":"A","subtitle":"B"} has no positiveBtn, so the callback receives -9999
        // and no popup is built on either path.
        if (title.isEmpty() || subtitle.isEmpty() || positiveBtn.isEmpty()) {
            callback(-9999)
            return
        }

        if (ChannelsAuthRefactorExp.enabled()) {
            val config = ServiceManager.get().getService(IUniAuthGuidePopupApi::class.java)!!.getPopupConfig("incentive_dangle")
            // Only these three subScene values replace sceneId, and any other value keeps the
            // fetched config's sceneId; trigger always takes subScene.
            if (subScene == "incentive_task_page_retention") {
                config.sceneId = "incentive_dangle_task_retention"
            } else if (subScene == "incentive_completing_withdrawal") {
                config.sceneId = "incentive_dangle_complete_withdrawal"
            } else if (subScene == "incentive_task_page_check_in") {
                config.sceneId = "incentive_dangle_task_check_in"
            }
            config.trigger = subScene
            config.sysPage = "coin_jsb"
            // Only the first popup instance is patched; a null or empty list leaves the fetched
            // texts as they were, and the filter override below applies only when that first entry
            // is non-null.
            config.popupInstances?.let {
                if (it.isNotEmpty()) {
                    val popupConfig = ListProtector.get(it, 0)
                    if (popupConfig != null) {
                        popupConfig.popupElementsConfig.let { p ->
                            p.title = title
                            p.description = subtitle
                            // With the new-UI flag on, the fetched header and buttons stay and
                            // only the positive text changes, and only when buttons is non-null;
                            // title and description are set in both cases.
                            if (!ChannelsAuthPushNewUI.enabled()) {
                                p.header = HeaderView(R.drawable.cub, null, 1.0f, null, -1, -2, 0.41025641025641024, 0, null)
                                p.buttons = PanelButtons(positiveBtn, negativeBtn, false)
                            } else {
                                p.buttons?.positiveBtnText = positiveBtn
                            }
                        }
                        popupConfig.popupFiltersConfig.pushSysPermissionStatusCheck = 0
                    }
                }
            }
            // Without a top activity or a pluggable IUniAuthGuidePopupApi, this path shows
            // nothing.
            ActivityStack.getTopHolder()?.activity?.findActivity()?.let { activity ->
                pluggableSpi(IUniAuthGuidePopupApi::class.java)?.let { api ->
                    api.showPopup(activity, ResultCallbackListener(callback, this@AuthPopupLauncher), config)
                }
            }
        } else {
            pluggableSpi(INoticeService::class.java)?.let {
                // sc may be null and is passed on unchecked.
                val sc = ActivityStack.getTopHolder()?.activity?.findActivity()
                val popupConfig = GuideOutPushParam().apply {
                    // The pageName from the params is used only on this path.
                    this.pageName = pageName
                    panelType = if (type == 1) "customized_ui" else "customized_ui_edm"
                    this.sceneId = subScene
                    panelElementsConfig = PanelElementsConfig(
                        title,
                        subtitle,
                        PanelHeaderView(if (type == 1) R.drawable.cub else R.drawable.azo, null, DimensionSpec(-1), 0.41025641025641024, 0),
                        false,
                        GuideButtons(positiveBtn, negativeBtn)
                    )
                    panelFilterConfig = PanelFilterConfig(true)
                }

                it.showCustomizedPopup(sc, popupConfig, NotificationPermissionListener(type, callback, this))
            }
        }
    }
}
