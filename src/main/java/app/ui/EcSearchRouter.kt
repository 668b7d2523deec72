/*
 * Builds a search deep-link URI from entrance data and opens it, then may log a blank-page entry
 * event. setSearchData reads the fields of an optional entrance-data object, hands them to
 * buildSearchUri, routes to the result, logs the event only when the mall entrance code is not
 * allowed, and writes a debug line. A config switch chooses between two copies of that sequence:
 * one lets exceptions escape, the other reports every failure except cancellation. The event
 * source from MallEventReporter fills several query parameters and event fields, so both methods
 * depend on it.
 */
package app.ui

import android.content.Context
import android.net.Uri
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.base.ui.anchor.ICommonFeedApiService
import com.ss.android.ugc.aweme.ecommerce.mall.service.searchentrance.ECMiddleEntranceData
import com.ss.android.ugc.aweme.ecommerce.ug.btm.IEcUgBtmService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.search.ecommerce.IEcomSearchService
import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.CancellationException

object EcSearchRouter {

    /**
     * Assembles the search URI. A fixed set of query parameters is always appended, with several
     * null strings becoming empty values. Four more are appended only when their inputs are
     * present. Parameters appear in the result in the order they are appended.
     */
    @JvmStatic
    fun buildSearchUri(
        searchWord: String?,
        searchWordId: String?,
        searchWordPosition: Number?,
        searchLogId: String?,
        ecHintVoucherInfo: String?,
        promotionInfo: String?,
        attachProducts: String?,
        ecMiddleSearchInfo: String?,
        refreshTime: String?,
        ecomSearchWordExtraInfo: String?,
        btmEntity: BtmEntity?,
        extraBusinessParams: String?,
    ): Uri {
        // The feed service's anchor text becomes group_id. A missing service or null text gives an
        // empty value.
        val mConsumeTaskService = ServiceManager.get().getService(ICommonFeedApiService::class.java)
        val groupId = mConsumeTaskService?.anchorText ?: ""
        val searchWordNotNull = searchWord ?: ""
        // A search mode of 1, or any other non-zero value, routes to "//ec/search". Only 0 routes
        // to "//search".
        val scheme = if (EcConfig.searchMode() != 0) "//ec/search" else "//search"
        // A null searchWordPosition gives hint_position "0", and 3 gives "3". traffic_source_list
        // is always the one-element JSON array "[6]". A target-tab setting of exactly 0 lands on
        // the top tab; any other number lands on the shop tab. enter_from, blankpage_enter_from
        // and search_from all carry the same event source.
        val uriBuilder = Uri.Builder()
            .path(scheme)
            .appendQueryParameter("enter_from", MallEventReporter.eventFrom)
            .appendQueryParameter("group_id", groupId)
            .appendQueryParameter("in_single_stack", "true")
            .appendQueryParameter("set_hint_by_sug_word", "false")
            .appendQueryParameter(
                "target_tab",
                (if (SearchConfigProvider.config().getInt(
                        "TTK_mall_search_land_in_shop_tab",
                        1,
                        true
                    ) == 0
                ) EcPageName.TOP
                else EcPageName.SHOP).tabName
            ) // 默认先去shop
            .appendQueryParameter("keep_tab_position", "true")
            .appendQueryParameter("hint_group_id", searchWordId.orEmpty())
            .appendQueryParameter("hint_imp_id", searchLogId.orEmpty())
            .appendQueryParameter("hint_position", searchWordPosition?.toString() ?: "0")
            .appendQueryParameter("traffic_source_list", JSONArray(listOf(6)).toString() ?: "[]")
            .appendQueryParameter("blankpage_enter_from", MallEventReporter.eventFrom)
            .appendQueryParameter("blankpage_enter_method", "enter")
            .appendQueryParameter("search_from", MallEventReporter.eventFrom)
            .appendQueryParameter("ec_hint_coupon_info", ecHintVoucherInfo.orEmpty())
            .appendQueryParameter("promotion_info", promotionInfo.orEmpty())
            .appendQueryParameter("attach_products", attachProducts.orEmpty())
            .appendQueryParameter("ec_search_extra_info_from_mall", ecMiddleSearchInfo)
            .appendQueryParameter("refresh_time", refreshTime)
        // A blank or whitespace-only word such as "  " leaves search_hint_word out entirely
        // instead of sending an empty value.
        if (searchWordNotNull.isNotBlank()) {
            uriBuilder
                .appendQueryParameter("search_hint_word", searchWordNotNull)
        }
        // The explicit null test lets the compiler treat the value as a non-null String for the
        // append.
        if (StringChecks.isNotEmpty(ecomSearchWordExtraInfo) && ecomSearchWordExtraInfo != null) {
            uriBuilder.appendQueryParameter("ec_search_word_extra_info", ecomSearchWordExtraInfo)
        }
        if (btmEntity != null) {
            // When no service implementation is returned, nothing is attached. Otherwise the
            // service writes its parameters into the same builder before build.
            pluggableSpi(IEcUgBtmService::class.java)?.attachBtm(btmEntity, uriBuilder)
        }
        if (StringChecks.isNotEmpty(extraBusinessParams) && extraBusinessParams != null) {
            uriBuilder.appendQueryParameter("extra_business_params", extraBusinessParams)
        }
        return uriBuilder.build()
    }

    @JvmStatic
    fun setSearchData(context: Context, searchData: ECMiddleEntranceData?, btmEntity: BtmEntity?) {
        // Without the switch, failures are reported instead of thrown.
        if (Config.enableRouterSearchUri()) {
            // Every field is read through a safe call, so a null searchData still yields a URI
            // with only defaults: empty hint values, hint_position "0" and no search_hint_word.
            val word = searchData?.searchWord
            val searchWordId = searchData?.searchWordId
            val searchWordPosition = searchData?.searchWordPosition
            val searchLogId = searchData?.searchLogId
            val ecHintVoucherInfo = searchData?.ecHintVoucherInfo
            val promotionInfo = searchData?.promotionInfo
            val attachProducts = searchData?.attachProducts
            val ecMiddleSearchInfo = searchData?.ecomSearchExtraInfo
            val searchExtraInfo = searchData?.refreshTime
            val ecomSearchWordExtraInfo = searchData?.ecomSearchWordExtraInfo
            val extraBusinessParams = searchData?.extraBusinessParams
            val searchUri = buildSearchUri(
                searchWord = word,
                searchWordId = searchWordId,
                searchWordPosition = searchWordPosition,
                searchLogId = searchLogId,
                ecHintVoucherInfo = ecHintVoucherInfo,
                promotionInfo = promotionInfo,
                attachProducts = attachProducts,
                ecMiddleSearchInfo = ecMiddleSearchInfo,
                refreshTime = searchExtraInfo,
                ecomSearchWordExtraInfo = ecomSearchWordExtraInfo,
                btmEntity = btmEntity,
                extraBusinessParams = extraBusinessParams,
            )
            // Navigation happens before any logging, so the page is already open if the event code
            // below throws.
            SmartRouter.buildRoute(context, searchUri.toString()).open()
            // The blank-page event is logged only when the checker rejects the mall entrance code.
            if (!SearchPositionChecker.isCodeAllowed(EcEntranceType.MALL.value)) {
                val eventParams3 = EventParams3()
                eventParams3.putSanitized("enter_method", "enter")
                eventParams3.putSanitized("enter_from", MallEventReporter.eventFrom)
                eventParams3.putSanitized("search_entrance", MallEventReporter.eventFrom)
                eventParams3.putSanitized("enter_action", "enter")
                var trafficDiversionInfo: String? = null
                if (extraBusinessParams != null) {
                    runCatching {
                        // A parse failure is reported and swallowed even in this branch, leaving
                        // trafficDiversionInfo null. A valid object without "mall_extra_info"
                        // gives an empty string from optString.
                        trafficDiversionInfo = JSONObject(extraBusinessParams).optString("mall_extra_info")
                    }.onFailure { ExceptionReporter.reportException(it) }
                }
                val value = ServiceManager.get().getService(IEcomSearchService::class.java)
                    .buildFilterValue(MallEventReporter.eventFrom, trafficDiversionInfo)
                // Only a non-null result is added, and it goes through putString rather than
                // putSanitized like the other fields.
                if (value != null) {
                    eventParams3.putString("traffic_diversion_info", value)
                }
                EventTracker.logEvent("enter_search_blankpage", eventParams3.build())
            }

            // This line is written on every completed pass, whether or not the event above was
            // logged.
            PaymentLogger2.log(
                "ShopTabV3 setSearchData searchWord $word searchWordId $searchWordId " +
                    "searchWordPosition $searchWordPosition searchLogId $searchLogId"
            )
            // Returning here keeps the fallback block from routing a second time.
            return
        }

        // This runs the same sequence as the branch above, but every step after the first thrown
        // exception is skipped. For example, a routing failure also drops the event and the log
        // line.
        try {
            val word = searchData?.searchWord
            val searchWordId = searchData?.searchWordId
            val searchWordPosition = searchData?.searchWordPosition
            val searchLogId = searchData?.searchLogId
            val ecHintVoucherInfo = searchData?.ecHintVoucherInfo
            val promotionInfo = searchData?.promotionInfo
            val attachProducts = searchData?.attachProducts
            val ecMiddleSearchInfo = searchData?.ecomSearchExtraInfo
            val searchExtraInfo = searchData?.refreshTime
            val ecomSearchWordExtraInfo = searchData?.ecomSearchWordExtraInfo
            val extraBusinessParams = searchData?.extraBusinessParams
            val searchUri = buildSearchUri(
                searchWord = word,
                searchWordId = searchWordId,
                searchWordPosition = searchWordPosition,
                searchLogId = searchLogId,
                ecHintVoucherInfo = ecHintVoucherInfo,
                promotionInfo = promotionInfo,
                attachProducts = attachProducts,
                ecMiddleSearchInfo = ecMiddleSearchInfo,
                refreshTime = searchExtraInfo,
                ecomSearchWordExtraInfo = ecomSearchWordExtraInfo,
                btmEntity = btmEntity,
                extraBusinessParams = extraBusinessParams,
            )
            SmartRouter.buildRoute(context, searchUri.toString()).open()

            if (!SearchPositionChecker.isCodeAllowed(EcEntranceType.MALL.value)) {
                val eventParams3 = EventParams3()
                eventParams3.putSanitized("enter_method", "enter")
                eventParams3.putSanitized("enter_from", MallEventReporter.eventFrom)
                eventParams3.putSanitized("search_entrance", MallEventReporter.eventFrom)
                eventParams3.putSanitized("enter_action", "enter")
                var trafficDiversionInfo: String? = null
                if (extraBusinessParams != null) {
                    runCatching {
                        trafficDiversionInfo = JSONObject(extraBusinessParams).optString("mall_extra_info")
                    }.onFailure { ExceptionReporter.reportException(it) }
                }
                val value = ServiceManager.get().getService(IEcomSearchService::class.java)
                    .buildFilterValue(MallEventReporter.eventFrom, trafficDiversionInfo)
                if (value != null) {
                    eventParams3.putString("traffic_diversion_info", value)
                }
                EventTracker.logEvent("enter_search_blankpage", eventParams3.build())
            }

            PaymentLogger2.log(
                "ShopTabV3 setSearchData searchWord $word searchWordId $searchWordId " +
                    "searchWordPosition $searchWordPosition searchLogId $searchLogId"
            )
        } catch (e: CancellationException) {
            // Cancellation is rethrown before the Throwable catch, so it still propagates instead
            // of being reported as an error.
            throw e
        } catch (e: Throwable) {
            // Any other failure, including Errors, is only reported, and the caller sees a normal
            // return.
            ExceptionReporter.reportException(e)
        }
    }
}
