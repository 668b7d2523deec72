/*
 * Helpers for the affiliate add button. isEligibleForAddButton decides whether the button applies
 * to an aweme. buildUrl and openUrl turn a button url into a routed page with tracking parameters.
 * showAddButtonTooltip shows a tooltip after a click, and its tap goes through
 * AddButtonClickAction. The affiliate service is fetched lazily once and shared by all callers.
 */
package app.ui

import android.content.Context
import android.view.View
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.ecommerce.anchor.utils.AnchorBizUtils
import com.ss.android.ugc.aweme.ecommerce.fyp.affiliate.button.EcProductAddButtonViewModel
import com.ss.android.ugc.aweme.ecommerce.fyp.affiliate.button.model.FypCtaButton
import com.ss.android.ugc.aweme.ecommerce.model.AnchorProductInfo
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.tiktok.lite.R

public object EcProductAddButtonUtils {
    public val affiliateService: AffiliateService by lazy { AffiliateService::class.java.getService() }

    public fun currentAffiliateService(): AffiliateService = affiliateService

    /**
     * Returns true only when anchors are enabled, the aweme is not blocked, it has exactly one
     * anchor product with a productId, and the affiliate service reports the id as not bound.
     */
    public fun isEligibleForAddButton(aweme: Aweme?): Boolean {
        if (!AnchorBizUtils.isAnchorEnabled()) {
            return false
        }
        if (AnchorBizUtils.isAnchorBlocked(aweme)) {
            return false
        }
        val products = AnchorBizUtils.getAnchorProducts(aweme)
        if (products.size == 1) {
            val product: AnchorProductInfo? = products.firstOrNull()
            if (product != null && product.productId != null) {
                val service = currentAffiliateService()
                // The id checked is the aweme's aid parsed as a Long. It is null when aid is
                // missing or not numeric.
                val productId = aweme?.aid?.toLongOrNull()
                val eligible = !service.isProductBound(productId)
                // Records pre_check_fail_success or pre_check_fail_fail, keyed by the aid or an
                // empty string.
                EventTracker.trackEvent(
                    "pre_check_fail_" + if (eligible) "success" else "fail",
                    aweme?.aid ?: ""
                )
                return eligible
            }
        }
        // Reached for zero or several products, or when the single product or its productId is
        // null.
        return false
    }

    public fun buildUrl(
        rawUrl: String,
        productId: Long?,
        enterFrom: String,
        params: Map<String, Any>?
    ): String {
        // Later puts replace earlier ones. Common params go in first, caller params override them,
        // and the four fixed keys override both. For example, a caller channel of "x" ends up as
        // fyp_add_product_button.
        val geccParams = mutableMapOf<String, String?>().apply {
            EventTracker.commonParams.forEach {
                put(it.key, it.value?.toString())
            }
            params?.forEach {
                put(it.key, it.value?.toString())
            }
            // A null productId becomes an empty string rather than null.
            put("product_id", productId?.toString().orEmpty())
            put("enter_from", enterFrom)
            put("channel", "fyp_add_product_button")
            put("is_from_selection_scenarios", "1")
        }
        // The full map is attached as geccParams and geccTeaParams. trackParams and
        // geccCrossTeaParams get only the caller's params. The result is parsed through
        // UriProtector and enter_from is appended as a plain query parameter too.
        val url = rawUrl.appendQueryParams("geccParams", geccParams)
            .appendQueryParams("geccTeaParams", geccParams)
            .let { updatedUrl ->
                val trackParams = mutableMapOf<String, String?>().apply {
                    params?.forEach {
                        put(it.key, it.value?.toString())
                    }
                }
                updatedUrl.appendQueryParams("trackParams", trackParams)
                    .appendQueryParams("geccCrossTeaParams", trackParams)
            }
            .let { UriProtector.parse(it) }
            .buildUpon()
            .appendQueryParameter("enter_from", enterFrom)
            .build()
            .toString()
        return url
    }

    public fun openUrl(
        context: Context,
        productId: Long?,
        rawUrl: String?,
        enterFrom: String,
        params: Map<String, Any>?
    ) {
        // A null or empty url opens nothing. Otherwise the built url is routed from the given
        // context.
        rawUrl?.takeIf { (it.isNotEmpty()) }?.let {
            SmartRouter.buildRoute(context, buildUrl(it, productId, enterFrom, params)).open()
        }
    }

    public fun showAddButtonTooltip(
        tooltipType: Int,
        view: TuxButton,
        clickButton: FypCtaButton?,
        afterClickButton: FypCtaButton?,
        viewModel: EcProductAddButtonViewModel,
        actionName: String,
        onClick: (FypCtaButton?) -> Unit
    ) {
        // Only type 2 shows a tooltip. Other types record a view event and call onClick with
        // clickButton straight away.
        if (tooltipType == 2) {
            val afterClickToast = clickButton?.afterClickText
            val afterClickSubToast = afterClickButton?.text
            // The arguments are placed so that the action's clickButton is afterClickButton. A
            // tooltip tap therefore logs afterClickButton's daInfo and passes it to onClick.
            val clickAction = AddButtonClickAction(
                view, viewModel, afterClickButton, clickButton, onClick, actionName
            )
            // With no afterClickText, nothing is shown and onClick is not called. Example offset:
            // with a 2000 px screen, button top at 1500, height 100, and 44dp as 132 px, the
            // offset is 2000 − 1500 − 100 + 132 = 532.
            if (!afterClickToast.isNullOrEmpty()) {
                // Distance from the button's bottom edge to the bottom of the screen, plus 44dp.
                val afterClickLocation =
                    IntArray(2).also { arr -> view.getLocationOnScreen(arr) }.let { afterClickLocation ->
                        view.resources.displayMetrics.heightPixels + (-afterClickLocation[1] - view.height + dpToPx(
                            44.dp
                        ).toIntPixels())
                    }
                // Any exception while building, showing or queueing the tooltip is caught and
                // dropped.
                runCatching {
                    // Off the main thread, the same text, offset and click action go to a
                    // ShowAddButtonTooltipTask run on BackgroundExecutor.executor.
                    if (MainThreadUtils6.isMainThread()) {
                        val tooltip = TooltipBuilder(view)
                        tooltip.config.anchorGravity = 0
                        tooltip.message(afterClickToast)
                        val config = tooltip.config
                        config.layoutType = 2
                        config.secondaryMessage = afterClickSubToast
                        // Tapping the tooltip runs AddButtonClickAction, which logs the click and
                        // calls onClick.
                        config.onClickListener = View.OnClickListener { clickAction() }
                        tooltip.style(R.style.x2)
                        tooltip.verticalOffset(afterClickLocation)
                        tooltip.showAnimation(true)
                        tooltip.dismissAnimation(true)
                        // The tooltip stays for 3000 ms.
                        tooltip.duration(3_000L)
                        tooltip.acrossPage(false)
                        tooltip.show()
                    } else {
                        BackgroundExecutor.executor.execute(
                            ShowAddButtonTooltipTask(
                                view, afterClickToast, afterClickSubToast, afterClickLocation, clickAction
                            )
                        )
                    }
                }
            }
        } else {
            view.trackClick { Triple("view_name", actionName, 13) }
            onClick(clickButton)
        }
    }
}
