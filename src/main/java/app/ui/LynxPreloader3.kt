/*
 * Prepares product-detail Lynx templates in two ways: it configures a template context's render
 * options and global props from a settings query parameter, and it schedules a bounded number of
 * preload tasks per schema. preloadFromModel reads the air model, finds the product-info card, and
 * calls preloadUpTo either directly or inside a coroutine. preloadUpTo reads and updates the
 * shared preloadCounts map, so repeated calls only add the shortfall. reportPreload sends a
 * preload event with optional schema and error fields.
 */
package app.ui

import android.content.Context
import androidx.lifecycle.lifecycleScope
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.ecommerce.core.ab.LynxCardModel
import com.ss.android.ugc.aweme.ecommerce.core.ab.LynxOptModel
import com.ss.android.ugc.aweme.ecommerce.core.ab.PdpIntegrateLynxAirModel
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import kotlin.jvm.internal.AwS2S1011000_18
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import unnamed.FeatureToggles

object LynxPreloader3 {

    @JvmField
    var preloadEnabled = false

    @JvmField
    val preloadCounts = ConcurrentHashMap<String, Int>()

    /**
     * Render timing is set to PART_ON_LAYOUT and debugging is turned on first, so both apply even
     * when the settings step below returns early. Global props are set only if sessionInfo has an
     * ecAbSetting query parameter that parses to a non-null result. A parse exception is reported
     * under ERR_PDP_LYNX_GET_SETTING, and the props are skipped.
     */
    @JvmStatic
    fun configureLynxSettings(
        sessionInfo: String,
        laActivity: LynxTemplateContext,
        sharedView: Boolean
    ) {
        val renderOptions = RenderOptions2()
        renderOptions.timing = RenderTiming.PART_ON_LAYOUT.id()
        renderOptions.enabled = true
        laActivity.setRenderOptions(renderOptions)
        laActivity.debugEnabled = true

        if (sharedView) laActivity.setTemplateName(FontFamilies.fontNames.joinToString(","))

        val uri = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(UriProtector.parse(sessionInfo), "ecAbSetting")
        if (uri != null) {
            val json = try {
                PdpSettingsParser.parseSettings(JsonParser2.gson().fromJson(uri, SettingInfoListToken().type) as List<*>?)
                    ?: return
            } catch (e: Exception) {
                EcErrorMonitor.report(EcErrorCode.ERR_PDP_LYNX_GET_SETTING, e, null)
                return
            }
            val map = mutableMapOf<String, Any>(
                    "settings" to json,
                    "pdpFavoriteShareButtonsReposition" to SettingsManager2.getPrimaryProvider().getBoolean(31744,
                            "ecom_pdp_favorite_share_buttons_reposition", true, false)
            )
            // client_settings is nested as its own map inside the top-level props rather than
            // merged into them.
            val map2 = mutableMapOf<String, Any>(
                    "ecom_pdp_new_price_style" to SettingsManager2.getPrimaryProvider().getInt(31744, 0,
                            "ecom_pdp_new_price_style", true),
                    "ec_pdp_price_v2_switch" to FeatureToggles.isPriceV2Enabled())
            map["client_settings"] = map2
            laActivity.setGlobalProps(map)
        }
    }

    /**
     * The schema and error_msg keys are added only when those arguments are non-null, so the event
     * omits them instead of carrying nulls.
     */
    fun reportPreload(type: String, result: Int, preloadScene: Int, extra: String? = null, errorMsg: String? = null) {
        val map = mutableMapOf<String, Any?>()
        map["type"] = type
        map["result"] = result
        map["preload_scene"] = preloadScene
        extra?.let { map["schema"] = extra }
        errorMsg?.let { map["error_msg"] = errorMsg }
        EventLogger.report("rd_tiktokec_pdp_preload_resource", map)
    }

    /**
     * Tops preloadCounts[schema] up to targetCount. For example, with 1 recorded and a target of
     * 3, two tasks are scheduled and 3 is stored; a target at or below the recorded count
     * schedules nothing. The count is stored before the tasks run, so it reflects scheduled work,
     * not finished preloads.
     */
    @JvmStatic
    fun preloadUpTo(sceneId: Int, targetCount: Int, schema: String, lazyLoad: Boolean) {
        val current = preloadCounts[schema] ?: 0
        if (current >= targetCount) return

        val needed = targetCount - current
        preloadCounts[schema] = targetCount
        for (i in 0 until needed) {
            PdpTaskScheduler.schedule("pdp_lynx_preload", sceneId.toString(), AwS2S1011000_18(
                schema, lazyLoad, sceneId, 1))
        }
    }

    @JvmStatic
    fun preloadFromModel(context: Context?) {
        val az: PdpIntegrateLynxAirModel = LynxOptManager.getAirModel()
        val opt: LynxOptModel? = az.opt
        if (opt == null || !opt.isPreloadEnabled) return
        val cards = az.renderCardList ?: return
        var lex: LynxCardModel? = null
        for (model in cards) {
            if ("pdp_product_info".equals(model.cardName)) {
                lex = model
                break
            }
        }
        val schema = lex?.schema ?: return
        val lazyLoad = az.opt.isLazyEnabled

        // A missing or non-positive preCreateCount means one preload; the scene id passed on is 11
        // in both branches.
        val targetCount = az.opt.preCreateCount?.takeIf { it > 0 } ?: 1
        if (lazyLoad) {
            val activity = context?.let { TuxDialogHelper.findHostActivity(it) }
            // Without a host activity, the coroutine is launched in EmptyCoroutineScope instead of
            // the activity's lifecycleScope.
            val scope: CoroutineScope = activity?.lifecycleScope ?: EmptyCoroutineScope

            val executor = PdpLynxPreloadHelper.containerTagLazy.value as Executor
            scope.launch(executor.asCoroutineDispatcher().plus(PdpLynxPreload.coroutineScope)) {
                preloadUpTo(11, targetCount, schema, lazyLoad)
            }
        } else {
            preloadUpTo(11, targetCount, schema, lazyLoad)
        }
    }
}
