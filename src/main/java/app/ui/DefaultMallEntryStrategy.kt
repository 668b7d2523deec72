/*
 * Decides whether a mall entry carries a usable schema and, if so, rewrites the shared
 * MallEntryParams before entry goes on. accepts returns true when mallRouteSchema, mallSchema or
 * landingPageSchema is non-blank; otherwise it clears the tracked landing deeplink. For tab
 * clicks, prepare folds mallExtraInfo into mallSchema's query. It then asks the optional popup
 * service for a landing deeplink, delay and route schema, and writes them into params and
 * ShopTabTracker. Last, it derives the landing page type and source from that deeplink.
 */
package app.ui

import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.app.IAwemeApplicationService
import com.ss.android.ugc.aweme.ecommerce.ug.popup.service.IEcUgPopupService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import java.util.UUID

class DefaultMallEntryStrategy : MallRouteStep {

    override fun accepts(params: MallEntryParams): Boolean {
        // A null schema makes ?.isBlank() null, which is not == false, so only a present,
        // non-blank value counts; mallSchema = "  " with the others null returns false.
        if (params.mallRouteSchema?.isBlank() == false || params.mallSchema?.isBlank() == false || params.landingPageSchema?.isBlank() == false) {
            return true
        }
        // A rejected entry leaves no earlier landing deeplink in ShopTabTracker.
        ShopTabTracker.setLandingDeeplink(null)
        return false
    }

    override fun prepare(params: MallEntryParams) {
        // The rewrite runs only for CLICK_TAB with a non-blank mallSchema and a non-null
        // mallExtraInfo. If parse yields null, mallSchema becomes null. Opaque URIs are written
        // back unchanged.
        if (params.mallEnterType == EntryType.CLICK_TAB) {
            // Replace any existing mall_extra_info query parameter with the current one
            params.mallSchema?.takeIf { !it.isBlank() }?.let { schema ->
                params.mallExtraInfo?.let { extraInfo ->
                    params.mallSchema = UriProtector.parse(schema)?.let { uri ->
                        if (uri.isOpaque) uri.toString()
                        else Result.runCatching {
                            // Any exception while building is caught, and getOrDefault keeps the
                            // parsed URI as it was.
                            uri.buildUpon().apply {
                                // If mall_extra_info already exists, the query is cleared and
                                // every other name is re-appended with all its values, so only the
                                // new one remains; a=1&mall_extra_info=old&a=2 becomes
                                // a=1&a=2&mall_extra_info=new.
                                if (UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "mall_extra_info") != null) {
                                    clearQuery()
                                    UriProtector.getQueryParameterNames(uri)
                                        .filter { it != "mall_extra_info" }
                                        .forEach { name ->
                                            UriProtector.getQueryParameters(uri, name).forEach { value ->
                                                appendQueryParameter(name, value)
                                            }
                                        }
                                }
                            }.appendQueryParameter("mall_extra_info", extraInfo).build()
                        }.getOrDefault(uri).toString()
                    }
                }
            }
        }

        // A fresh UUID per call; it is copied to landingUUID only if the returned deeplink
        // mentions ec_ug_landing_uuid.
        val ecUgLandingUUID = UUID.randomUUID().toString()
        // mallRouteSchema takes priority over mallSchema; empty when both are null.
        val currentOriginSchema = params.mallRouteSchema ?: params.mallSchema ?: ""
        val landingDeeplink = params.landingPageSchema
        // If pluggableSpi gives no service or the request returns null, the triple is the incoming
        // deeplink, delay 0 and the origin schema.
        val (newLandingDeeplink, ecDelayDirectLoadHomepageDuration, newMallRouteSchema) = pluggableSpi<IEcUgPopupService>()?.createPopupRequest(
            params.mallPosition.hasMallTab(),
            currentOriginSchema,
            landingDeeplink,
            params.clickTabTime,
            ecUgLandingUUID,
            params.mallExtraInfo,
            params.mallEnterType == EntryType.ROUTE,
            ShopTabTracker.trackingEnabled
        ) ?: ValueTriple(landingDeeplink, 0, currentOriginSchema)
        if (params.mallRouteSchema != null) {
            params.mallRouteSchema = newMallRouteSchema
            params.routerUri = UriProtector.parse(newMallRouteSchema)
        }
        // This gets the same route schema, so when both fields are set, mallSchema ends up equal
        // to mallRouteSchema even with the default triple.
        if (params.mallSchema != null) {
            params.mallSchema = newMallRouteSchema
        }
        ShopTabTracker.setLandingDeeplink(newLandingDeeplink)
        ShopTabTracker.coldStartFlag = ServiceManager.get().getService(IAwemeApplicationService::class.java).isAppHot().not()


        // With a null or blank deeplink, landingUUID, page type, schema source, landingPageSchema
        // and the delay keep their previous values.
        if (newLandingDeeplink.isNullOrBlank()) return

        if (newLandingDeeplink.contains("ec_ug_landing_uuid", ignoreCase = false)) {
            params.landingUUID = ecUgLandingUUID
        }
        val landingUri = UriProtector.parse(newLandingDeeplink)

        // A missing or non-numeric value, or a number matching neither FULL_SCREEN nor
        // NON_FULL_SCREEN, gives UNKNOWN.
        val mallLandingPageType = landingUri.getQueryValue("mall_landing_page_type")?.toIntOrNull()
        params.mallLandingPageType = when (mallLandingPageType) {
            MallLandingPageType.FULL_SCREEN.value -> MallLandingPageType.FULL_SCREEN
            MallLandingPageType.NON_FULL_SCREEN.value -> MallLandingPageType.NON_FULL_SCREEN
            else -> MallLandingPageType.UNKNOWN
        }

        // The two diversion-config sources are kept; any other value, null included, becomes
        // LANDING_DEEPLINK_IN_MALL_SCHEMA.
        when (params.landingPageSchemaFrom) {
            LandingSchemaFrom.MALL_SPARK_VIEW_IN_DIVERSION_CONFIG, LandingSchemaFrom.LANDING_DEEPLINK_IN_MALL_SPARK_VIEW_IN_DIVERSION_CONFIG -> Unit
            else -> params.landingPageSchemaFrom = LandingSchemaFrom.LANDING_DEEPLINK_IN_MALL_SCHEMA
        }
        params.landingPageSchema = newLandingDeeplink
        params.delayLoadHomepageDuration = ecDelayDirectLoadHomepageDuration
    }
}
