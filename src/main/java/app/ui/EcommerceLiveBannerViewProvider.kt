/*
 * Replaces the default arrow-jump navigation with opening the live shop bag. shouldShow stores the
 * fragment from the video item params. onTailAction later passes that fragment to the ecommerce
 * live service, together with the banner's customizedInfo parsed into a map and the first tail
 * action's schema under the key "schema". onTailAction therefore uses whatever fragment the latest
 * shouldShow saw. Other action types are only logged.
 */
package app.ui

import androidx.fragment.app.Fragment
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.gson.s
import com.ss.android.ugc.aweme.ecommercelive.audience.common.service.IEcommerceLiveService
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.banner.BannerCommonTailAction
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import java.lang.reflect.Type
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class EcommerceLiveBannerViewProvider(
    feedContext: BannerViewModel
) : DefaultBannerViewProvider(
    feedContext
) {

    /**
     * Written by shouldShow and read by the arrow-jump branch. It stays null until shouldShow
     * runs, or when the params carry no fragment.
     */
    var liveFragment: Fragment? = null

    @OptIn(ExperimentalStdlibApi::class)
    override fun onTailAction(type: BannerCommonTailAction.BannerActionType, lv: BannerActionInfo) {
        when (type) {
            BannerCommonTailAction.BannerActionType.BANNER_ACTION_TYPE_ARROW_JUMP -> {
                pluggableSpi(IEcommerceLiveService::class.java)?.apply {
                    val dataStr = feedContext.bannerStruct?.customizedInfo
                    // Caught parse failures and non-HashMap results both lead to the empty map
                    // below.
                    val customConfig = try {
                        val gson: Gson = JsonMapUtils6.getGson()
                        val typeConfig = GsonTypeSettings.getConfig()
                        // The settings decide whether the map type comes from Kotlin reflection or a TypeToken
                        val mapType: Type = if (typeConfig != null && typeConfig.useTypeOf) {
                            typeOf<HashMap<String, Any>>().javaType
                        } else {
                            object : TypeToken<HashMap<String, Any>>() {}.type
                        }
                        val parsed: Any? = GsonProtectorUtils.fromJson(gson, dataStr, mapType)
                        parsed as? HashMap<String, Any?>
                    } catch (e: s) {
                        null
                    }
                    val params = (customConfig ?: HashMap())
                    // Only the first tail action's schema is used; the lv argument is not read.
                    val schemaStr = feedContext.bannerStruct?.bannerUIStruct?.tailAction?.actions?.getOrNull(0)?.schema
                    if (schemaStr != null) {
                        // This overwrites any schema key from customizedInfo. For example,
                        // {"schema":"a"} with tail schema "b" sends "b".
                        params["schema"] = schemaStr
                    }
                    openShopBag(liveFragment, params)
                }
            }
            else -> {
                logger.error("default action is not supported ${type}")
            }
        }
    }

    override fun shouldShow(params: VideoItemParams?): Boolean {
        // Side effect: caches the fragment for a later arrow-jump tail action.
        liveFragment = params?.fragment
        return true
    }
}
