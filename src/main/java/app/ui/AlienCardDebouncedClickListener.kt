/*
 * Handles a throttled tap on the alien card entrance by reading state from the fragment, opening
 * the product page and then sending click reports. Product info, card config and search ids from
 * the fragment are collected into an ordered map of tracking fields. The schema link is forced to
 * full screen, and for ec pdp links the map is merged into the link's trackParams value. The
 * resulting string goes to SmartRouter, and then three tracker calls fire, all gated only by the
 * fragment's clickEnabled flag.
 */
package app.ui

import android.view.View
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.ecommerce.search.result.ui.AlienCardLandingDynamicSearchShopFragment
import java.util.concurrent.CancellationException
import org.json.JSONObject

/**
 * Click listener with debounce for the alien card entrance.
 * Handles navigation to product page and click tracking.
 */
class AlienCardDebouncedClickListener(
    private val fragment: AlienCardLandingDynamicSearchShopFragment,
) : ThrottledClickListener(
    timeInMillis = 700L,
) {
    override fun onThrottledClick(view: View?) {
        if (view == null) return

        if (fragment.clickEnabled) {
            val view1 = fragment.coverImage
            val productInfo = fragment.productInfo
            // This passes when productInfo is null, its schema is null, or the schema is
            // non-empty. Only an empty schema string skips exposure and navigation, and the click
            // reports below still run.
            if (productInfo?.schema?.isEmpty() != true) {
                // Report view exposure
                fragment.reportViewExposure(view1)

                // Navigate to product page
                val context = view1.context
                val enterFrom = fragment.enterFrom
                // A null index becomes 0, and the track key later receives currentIndex + 1. For
                // example, index 0 is reported as position 1.
                val currentIndex = fragment.currentIndex ?: 0
                val pi = fragment.productInfo
                // Exposure has already been reported at this point, so a null product info here
                // skips only navigation.
                if (pi != null) {
                    val config = fragment.cardConfig
                    val searchId = fragment.searchId
                    val searchResultId = fragment.productId
                    val rootEnterFromType = fragment.entranceType
                    val internalPageParams = fragment.internalPageParams
                    // This becomes is_ad, which is 1 only when internalPageParams is non-null and
                    // non-empty, and 0 otherwise.
                    val hasAd = internalPageParams != null && !internalPageParams.isEmpty()
                    val schema = pi.schema
                    if (schema == null || schema.length != 0) {
                        val rawSchema = pi.schema
                        var str = ""
                        // A null or blank schema skips the fullScreen rewrite and all tracking
                        // fields, and str is handed to the router unchanged.
                        if (rawSchema != null && rawSchema.isNotBlank()) {
                            str = rawSchema
                            val uri = UriProtector.parse(str)
                            val param1 = UriParamUtil.getParam(uri, "fullScreen")
                            // The param is left alone only when it is already exactly "true". A
                            // missing value or any other value, such as "false", makes withParam
                            // set it to "true".
                            if (param1 != true.toString()) {
                                str = UriParamUtil.withParam(
                                    uri,
                                    "fullScreen",
                                    true.toString(),
                                ).toString()
                            }
                            // LinkedHashMap keeps insertion order, so the fields are merged into
                            // trackParams in the order they are put here. product_id is put twice
                            // with the same value, and the second put overwrites it without moving
                            // the key.
                            val builder = LinkedHashMap<String, Any?>()
                            builder.put("search_id", searchId ?: "")
                            builder.put("search_result_id", searchResultId ?: "")
                            builder.put("search_entrance", enterFrom)
                            builder.put("enter_from_info", "goods_search")
                            builder.put("source_page_type", "goods_search")
                            builder.put("is_ad", if (hasAd) 1 else 0)
                            builder.put("follow_status", -1)
                            builder.put("product_id", pi.productId ?: "")
                            val sellerProductInfo = pi.sellerProductInfo
                            val shopCreatorInfo = sellerProductInfo?.shopCreatorInfo
                            val userId = shopCreatorInfo?.userId ?: ""
                            builder.put("author_id", userId)
                            builder.put("product_id", pi.productId ?: "")
                            builder.put("root_enter_from_type", rootEnterFromType)
                            val platform = pi.platform
                            val safeString = UriParamUtil.toSafeString(platform)
                            // product_source and source_from are added only when their safe
                            // strings are non-blank, so absent values leave no empty keys.
                            if (safeString.isNotBlank()) {
                                builder.put("product_source", safeString)
                            }
                            val safeString2 = UriParamUtil.toSafeString(pi.sourceFrom)
                            if (safeString2.isNotBlank()) {
                                builder.put("source_from", safeString2)
                            }
                            // Traffic source 6 is sent twice, once as a one-element list and once
                            // as a scalar.
                            builder.put(
                                "traffic_source_list",
                                ArrayUtils.toIntList(intArrayOf(6)),
                            )
                            builder.put("traffic_source", 6)
                            builder.put("from_ec_ug", 2)
                            builder.put("need_overlay", 1)
                            builder.put("after_landing_draw", 1)
                            builder.put("entrance_form", enterFrom)
                            if (config != null) {
                                // Prefer a positive sub-condition over the main trigger condition
                                val triggerSubCondition = config.triggerSubCondition
                                // A positive sub-condition wins; otherwise the main condition is
                                // used, or 0 when it is null. For example, sub 3 gives 3, and sub
                                // 0 with main 5 gives 5.
                                val triggerValue = if (triggerSubCondition != null && triggerSubCondition > 0) {
                                    triggerSubCondition
                                } else {
                                    config.triggerCondition ?: 0
                                }
                                val safeString3 = UriParamUtil.toSafeString(triggerValue)
                                val builder1 = StringBuilderUtils.newBuilder()
                                builder1.append("rec_fyp_ecom_card_outer_")
                                builder1.append(safeString3)
                                builder1.append("_module")
                                // With a trigger value of 3 this yields
                                // "rec_fyp_ecom_card_outer_3_module".
                                val str5 = StringBuilderUtils.toStr(builder1)
                                if (str5.isNotBlank()) {
                                    builder.put("source_module", str5)
                                }
                                val safeString4 = UriParamUtil.toSafeString(config.userStatus)
                                // A null contentType falls back to "1" before being passed to the
                                // track key builder.
                                val contentType = (config.contentType ?: "1").toString()
                                val searchCardInfo = config.searchCardInfo
                                val requestId = searchCardInfo?.mallRequestId
                                val safeString5 = UriParamUtil.toSafeString(requestId)
                                // The track key joins the 1-based position, user status, trigger
                                // value, content type, mall request id and product id. The same
                                // safe request id is also reported separately as request_id.
                                val fypShopTabKey = FypShopTabKeyBuilder.buildFypShopTabKey(
                                    currentIndex + 1,
                                    safeString4,
                                    safeString3,
                                    contentType,
                                    safeString5,
                                    UriParamUtil.toSafeString(pi.productId),
                                )
                                builder.put("track_id", fypShopTabKey)
                                val recommendInfo =
                                    config.searchCardInfo?.recommendInfo
                                        ?: ""
                                builder.put("rec_params", recommendInfo)
                                builder.put("request_id", safeString5)
                                builder.put(
                                    "rec_session_id",
                                    UriParamUtil.toSafeString(
                                        config.searchCardInfo?.sessionId,
                                    ),
                                )
                            }
                            builder.put("enter_click_area", "product")
                            builder.put("previous_page", "goods_search")
                            // Merge the tracking params into the trackParams of PDP links
                            try {
                                val uri2 = UriProtector.parse(str)
                                if (uri2 != null) {
                                    // Only links with host "ec" and path "/pdp" are merged.
                                    // CancellationException is rethrown here and in the outer
                                    // catch so that cancellation is not swallowed.
                                    val isPdp = try {
                                        "ec" == uri2.host && "/pdp" == uri2.path
                                    } catch (e: CancellationException) {
                                        throw e
                                    } catch (th: Throwable) {
                                        ErrorReporter.report(th)
                                        false
                                    }
                                    if (isPdp) {
                                        val param2 = UriParamUtil.getParam(uri2, "trackParams")
                                        // A missing or malformed trackParams value falls back to
                                        // an empty JSON object. The loop below then overwrites any
                                        // same-named keys already present in the link with the
                                        // values from the map.
                                        val trackParams = try {
                                            JSONObject(param2)
                                        } catch (th: Throwable) {
                                            JSONObject()
                                        }
                                        for (entry in builder.entries) {
                                            trackParams.put(entry.key, entry.value)
                                        }
                                        val uri3 = UriParamUtil.withParam(
                                            uri2,
                                            "trackParams",
                                            ViewUtils.encode(trackParams),
                                        )
                                        // If withParam returns null, str stays as the full-screen
                                        // link without merged tracking.
                                        if (uri3 != null) {
                                            str = uri3.toString()
                                        }
                                    }
                                }
                            } catch (e: CancellationException) {
                                throw e
                            } catch (th: Throwable) {
                                ErrorReporter.report(th)
                            }
                        }
                        // The route opens with str, which is the merged pdp link, the full-screen
                        // link, or the untouched value when the schema was null or blank.
                        SmartRouter.buildRoute(context, str).open()
                    }
                }
            }

            // Report click events
            val enterFrom2 = fragment.enterFrom
            // These reports run on every tap while clickEnabled is true, even when navigation was
            // skipped. Null search and product ids are sent as empty strings.
            val searchId = fragment.searchId ?: ""
            val productId = fragment.productId ?: ""
            SearchFypTracker.reportSearchResultClick(
                PageFinder.via(fragment.relativeContainer),
                enterFrom2,
                searchId,
                productId,
            )
            val enterFrom3 = fragment.enterFrom
            val searchId2 = fragment.searchId ?: ""
            val productId2 = fragment.productId ?: ""
            SearchFypTracker.reportProductClick(
                PageFinder.via(fragment.relativeContainer),
                enterFrom3,
                searchId2,
                productId2,
            )

            // The entry report is tagged "preview_click" with "-1", and searchResultParam is
            // passed as null when immutableData is absent.
            val immutableData = fragment.immutableData
            SearchFypTracker.reportSearchFypEntry(
                "preview_click",
                "-1",
                immutableData?.searchResultParam,
            )
        }
    }
}
