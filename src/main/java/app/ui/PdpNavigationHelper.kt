package app.ui

import android.content.Context
import android.content.Intent
import android.view.View
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.SmartRouter
import com.bytedance.router.monitor.RouterPageMonitor
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.richtextcontainer.model.SeaPdpBtm
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.starter.IPdpStarter

/**
 * Utility object for PDP navigation.
 *
 * This object consolidates navigation-related functionality for PDP components, including:
 * - Cut price SKU panel opening
 * - Coupon, rank, out-of-app and default routing
 * - BTM parsing (key building, segment extraction)
 * - Edge-to-edge flag lookup
 */
object PdpNavigationHelper {

    // ==================== BTM Parsing ====================

    /**
     * Builds a BTM key from the given BTM object.
     *
     * <p>Constructs a key from the btm's c value and the body entry of its d map, in the format
     * "c.body". Returns null if any required field is missing or blank.</p>
     *
     * @param btm The BTM object to build a key from
     * @return The built BTM key, or null if invalid
     */
    fun buildBtmKey(btm: SeaPdpBtm?): String? {
        // Both c and the body entry must be non-blank. For example, c "click" with body "coupon"
        // gives "click.coupon".
        val eventName = btm?.c
        val body = btm?.d?.get(BtmKey.BODY.value)
        return if (eventName.isNullOrBlank() || body.isNullOrBlank()) {
            null
        } else {
            buildString {
                append(eventName)
                append('.')
                append(body)
            }
        }
    }

    /**
     * Extracts the second segment from a dot-separated string.
     *
     * <p>Splits the input string by "." delimiter and returns the second element.
     * Returns null if the string is null/empty or has fewer than 2 segments.</p>
     *
     * @param value The dot-separated string to extract from
     * @return The second segment, or null if not available
     */
    fun secondSegment(value: String?): String? {
        return if (value.isNullOrEmpty()) null else {
            // For example, "a.b.c" gives "b" and "abc" gives null. "a." gives "", because split
            // keeps the trailing empty segment.
            value.split(".").getOrNull(1)
        }
    }

    // ==================== Coupon Navigation ====================

    /**
     * Navigates to a destination based on the navigation type.
     *
     * <p>CUT_PRICE opens the SKU panel; for any other type a non-blank URL is routed.</p>
     *
     * @param context The Android context
     * @param viewModel The SEA PDP view model
     * @param url The destination URL
     * @param couponType The type of navigation target
     * @param extraParams Query parameter names keyed by tracker param key
     * @param traceInfo Trace information for tracking
     * @param view The view that triggered the navigation
     */
    fun navigateTo(
        context: Context,
        viewModel: SeaPdpViewModel,
        url: String?,
        couponType: Int,
        extraParams: Map<String, String>?,
        traceInfo: String?,
        view: View?
    ) {
        // The cut price path ignores url and extraParams.
        if (couponType == CouponType.CUT_PRICE.value) {
            navigateToCutPrice(viewModel, traceInfo, view)
        } else {
            navigateToCoupon(context, viewModel, url, couponType, extraParams, traceInfo)
        }
    }

    /**
     * Navigates to cut price by opening the SKU panel with enter_method tracking.
     *
     * @param viewModel The SEA PDP view model
     * @param traceInfo Trace information for tracking
     * @param view The view that triggered the navigation
     */
    private fun navigateToCutPrice(
        viewModel: SeaPdpViewModel,
        traceInfo: String?,
        view: View?
    ) {
        // A fresh map on each call, so enter_method is always pdp_cut_price_banner. Only view,
        // this map and traceInfo come from the caller.
        val extraParams = HashMap<String, String>()
        extraParams["enter_method"] = "pdp_cut_price_banner"

        viewModel.openSkuPanel(
            view,
            17,
            null,
            false,
            null,
            null,
            false,
            false,
            extraParams,
            null,
            null,
            traceInfo
        )
    }

    /**
     * Navigates to a destination URL.
     *
     * <p>Appends the extra query parameters and, unless the target is out of the app, the BCM params.
     * For COUPON type: Uses the navigator with coupon-specific parameters and the original URL.
     * For RANK type: Routes with rank-specific tracking fields.
     * For OUT_APP type: Starts a VIEW intent.
     * For other types: Uses SmartRouter.</p>
     *
     * @param context The Android context
     * @param viewModel The SEA PDP view model
     * @param url The destination URL
     * @param couponType The type of navigation target
     * @param extraParams Query parameter names keyed by tracker param key
     * @param traceInfo Trace information for tracking
     */
    private fun navigateToCoupon(
        context: Context,
        viewModel: SeaPdpViewModel,
        url: String?,
        couponType: Int,
        extraParams: Map<String, String>?,
        traceInfo: String?
    ) {
        // A blank url means no navigation at all for any non-cut-price type.
        if (url.isNullOrBlank()) return

        var finalUrl: String = url
        if (extraParams != null) {
            // Each entry names a query parameter (its value, or its key when the value is empty)
            // whose value is read from the tracker's extra params by the entry's key.
            val queryParams = ArrayList<Pair<String?, String?>>()
            for ((key, value) in extraParams) {
                // For example, {"rank_id": ""} appends rank_id, while {"rank_id": "rid"} appends
                // rid. Both take the tracker's "rank_id" value. Entries with no tracker value are
                // dropped.
                var paramName: String? = value
                if (!TextChecker.hasText(paramName)) {
                    paramName = key
                }
                val paramValue = viewModel.pdpTracker?.extraParams?.get(key)?.toString()
                if (TextChecker.hasText(paramName) && TextChecker.hasText(paramValue)) {
                    queryParams.add(Pair(paramName, paramValue))
                }
            }
            if (queryParams.isNotEmpty()) {
                try {
                    // If parsing fails, it is reported as ERR108 and finalUrl keeps no extra
                    // params, but navigation still goes ahead.
                    val builder = UriProtector.parse(finalUrl).buildUpon()
                    for (pair in queryParams) {
                        builder.appendQueryParameter(pair.first, pair.second)
                    }
                    finalUrl = builder.toString()
                } catch (e: Exception) {
                    ErrorReporter12.report(ErrorCode12.ERR108, e, null)
                }
            }
        }

        // BCM params are skipped for OUT_APP targets and when traceInfo is blank.
        finalUrl = if (!traceInfo.isNullOrBlank() && couponType != CouponType.OUT_APP.value) {
            viewModel.bcmParamsHolder.appendBcmParams(traceInfo, finalUrl, null)
        } else {
            finalUrl
        }

        when (couponType) {
            CouponType.COUPON.value -> {
                // This passes the original url, so neither the extra query params nor the BCM
                // params reach coupon navigation.
                DispatchConfig2.navigator.navigate(
                    context,
                    url,
                    viewModel.pdpEnterParam?.trackParams?.get("entrance_info") as? String,
                    viewModel.pdpEnterParam?.trackParams,
                    null,
                    "discounts_module",
                    IPdpStarter.resolveSourceType(viewModel.pdpEnterParam).toString(),
                    viewModel.pdpFlag,
                    viewModel.pdpEnterParam?.sourceInfo,
                    viewModel.skuId,
                    listOf(
                        viewModel.productPack?.sellerInfo?.sellerId.toString()
                    ),
                    false
                )
            }

            CouponType.RANK.value -> {
                // When trackParams is null, the route gets an empty parameter map.
                val intentParams = LinkedHashMap<String, Any?>().apply {
                    val trackInfo = viewModel.pdpEnterParam?.trackParams
                    if (trackInfo != null) {
                        // Only these listed keys are copied from the enter params.
                        val filteredParams = trackInfo.filter {
                            when (it.key) {
                                "enter_from", "enter_from_info", "action_type", "search_entrance", "first_source_page", "source_previous_page" -> true
                                else -> false
                            }
                        }
                        putAll(filteredParams)
                        // Put even when track_id is absent, so the key may map to null.
                        put("parent_track_id", trackInfo["track_id"])
                        put("previous_page", "product_detail")
                        // These fallbacks apply only when the key was not copied, or was copied
                        // with a null value.
                        if (this["first_source_page"] == null) {
                            put("first_source_page", trackInfo["source_page_type"])
                        }
                        if (this["source_previous_page"] == null) {
                            put("source_previous_page", "product_detail")
                        }
                        // Records the time of routing, not the time of entering the page.
                        put("init_time", System.currentTimeMillis())
                    }
                }

                SchemaRouter.route(
                    context,
                    finalUrl,
                    intentParams,
                    false
                ).open()
            }

            CouponType.OUT_APP.value -> {
                try {
                    // A failure to parse or start is reported as ERR109, with no fallback route.
                    val startActivityIntent = Intent("android.intent.action.VIEW", UriProtector.parse(finalUrl))

                    // The monitor dispatch and the start hook run before the launch, in this
                    // order.
                    RouterPageMonitor.dispatcher.dispatchActivityOpReached(
                        context,
                        startActivityIntent,
                        "Context_startActivity_1"
                    )

                    ActivityIntentHook.beforeStart(startActivityIntent, context)
                    ActivityLauncher.startActivity(
                        context,
                        startActivityIntent,
                        LaunchToken("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KO+rbJLD2SDodnumb/RY5LMck70v2KhsdVbRPMKjJ/aJ5C/1qf6X5u+NbTk5rrzC1Utnxqc+H4wdQBmenJ04H6mAqkkilDFZrXXHJENz5WdAIy3gT/T4uqg=", null)
                    )
                } catch (e: Exception) {
                    ErrorReporter12.report(
                        ErrorCode12.ERR109,
                        e,
                        null
                    )
                }
            }

            else -> {
                // Any other type is routed with finalUrl, including both sets of appended params.
                SmartRouter.buildRoute(
                    context,
                    finalUrl
                ).open()
            }
        }
    }

    // ==================== Edge-to-Edge Support ====================

    /**
     * Returns the inverse of the SeaPdpDisableFitEdgeToEdgeExp flag.
     *
     * @return true if the flag is not set
     */
    fun isEdgeToEdgeDisabled(): Boolean {
        // Returns true when the experiment value is false.
        return !SeaPdpDisableFitEdgeToEdgeExp.value
    }
}
