/*
 * Returns no event parameters. When the ecommerce live service is available, it parses the
 * banner's customizedInfo JSON into a map with Gson and asks the service to open product detail
 * with that map. It falls back to an empty map when parsing throws or yields no map. The returned
 * map is empty in every case.
 */
package app.ui

import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.gson.s
import com.ss.android.ugc.aweme.ecommercelive.audience.common.service.IEcommerceLiveService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import java.lang.reflect.Type
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * Ecommerce live banner event provider.
 */
class EcommerceLiveBannerEvents(context: BannerViewModel) : BaseParamsProvider(context) {

    @OptIn(ExperimentalStdlibApi::class)
    override fun getExtraEventParams(): Map<String, String> {
        // Inside apply, openProductDetail is called on the service. A missing service skips
        // parsing and opening entirely.
        pluggableSpi(IEcommerceLiveService::class.java)?.apply {
            val dataStr = context.bannerStruct?.customizedInfo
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
                // A result that is not a HashMap becomes null through the safe cast, the same as a
                // caught parse failure.
                parsed as? HashMap<String, Any?>
            } catch (e: s) {
                null
            }
            openProductDetail(null, customConfig ?: HashMap())
        }
        return emptyMap()
    }
}
