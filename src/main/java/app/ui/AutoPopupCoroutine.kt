/*
 * Waits an optional delay, then may open a campaign order page and then an anchor product panel
 * for the current video. The order page opens only when the schema is non-empty, the campaign is
 * unvisited and its aweme id equals the page's. After it opens, the campaign is marked visited;
 * otherwise a debug reason is logged. The panel step runs whether or not the page opened, when the
 * config flag is 1 and the campaign still matches the page's aweme.
 */
package app.ui

import android.net.Uri
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.ecommerce.anchor.settings.InviteAndShareConfig
import com.ss.android.ugc.aweme.ecommerce.anchor.utils.AnchorBizUtils
import kotlinx.coroutines.delay

internal suspend fun autoPopup(config: InviteAndShareConfig, pageContext: MusicPageContext) {
    // Step 1: wait for delay
    val delayMs = config.autoPopupDelay
    // Zero or negative delays skip waiting entirely.
    if (delayMs > 0) {
        delay(delayMs)
    }

    // Step 2: auto popup order page
    val campaign = EcCampaignHelper.currentCampaign
    var schema = config.autoPopupOrderPageSchema

    // With no current campaign the order page step is skipped without logging.
    if (campaign != null) {
        if (schema.isNotEmpty() &&
            !campaign.visited &&
            campaign.awemeId == pageContext.aweme.aid
        ) {
            // Build track params map
            val trackParams = linkedMapOf(
                "enter_from" to pageContext.enterFrom,
                "source_page_type" to "video",
                "previous_page" to "video",
                "source_content_id" to (pageContext.aweme.aid ?: "")
            ).apply {
                // daInfo entries are added after the fixed keys, so a daInfo key such as
                // enter_from replaces the fixed value.
                campaign.model.daInfo?.let { putAll(it) }
            }

            // Append campaign params to popup schema
            try {
                val uri = UriProtector.parse(schema)
                // Only the host is used as authority, and no fragment is copied, so just scheme,
                // host, path and query carry over.
                schema = Uri.Builder().apply {
                    scheme(uri.scheme)
                    authority(uri.host)
                    path(uri.path)
                    for (paramName in UriProtector.getQueryParameterNames(uri)) {
                        appendQueryParameter(
                            paramName,
                            UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                                uri,
                                paramName
                            )
                        )
                    }
                    // Campaign fields are appended after the existing query, so a name already
                    // present appears twice.
                    appendQueryParameter("campaign_type", campaign.model.campaignType.toString())
                    appendQueryParameter("campaign_info", campaign.model.campaignInfo)
                    appendQueryParameter("trackParams", JsonUtils.toJson(trackParams))
                }.build().toString()
            } catch (_: Exception) {
                // silently fallback to original schema
            }

            // Opens the rebuilt schema, or the original one if rebuilding threw.
            SmartRouter.buildRoute(pageContext.activity, schema).open()
            // Marking visited after opening makes any later call take the else branch with "coupon
            // page already visited."
            campaign.visited = true
        } else {
            // Checks run in order: an empty schema is reported first, then a visited campaign, and
            // only then an aid mismatch.
            val reason =
                when {
                    schema.isEmpty() -> "schema is empty"
                    campaign.visited -> "coupon page already visited."
                    else -> "aid not match"
                }
            EcCampaignHelper.logDebug(reason)
        }
    }

    // Step 3: auto popup anchor panel
    if (config.autoPopupAnchorPanel == 1) {
        // The campaign is read again here, and it must match the page's aweme. A visited campaign
        // still gets the panel.
        val campaign2 = EcCampaignHelper.currentCampaign
        if (campaign2 == null || campaign2.awemeId != pageContext.aweme.aid) {
            return
        }

        val anchors = pageContext.aweme.anchors
        // Products are first normalized, then reduced to distinct anchors; the count drives style,
        // type and the single-product flag.
        val distinctProducts = AnchorBizUtils.getDistinctAnchors(AnchorBizUtils.normalizeAnchors(anchors), false)

        // Build anchor panel
        val builder = AnchorPanelConfigHolder()
        builder.config.setPanelStyle(
            AnchorBizUtils.calcPanelStyle(
                distinctProducts.size,
                2
            )
        )
        builder.config.setPanelClickMethod(1)
        builder.config.setEnableMaybeYouLike(
            DualBanner.enableMaybeYouLike(
                pageContext.aweme,
                distinctProducts,
                distinctProducts.size == 1
            )
        )
        builder.config.setEnablePromotionBanner(true)
        builder.config.setEnableSearchEntrance(true)
        builder.config.setEnableClaimVoucher(true)
        val panelConfig = builder.config

        val activity = pageContext.activity
        // Outside a HostActivity the configured panel is built but never shown.
        if (activity is HostActivity) {
            // Exactly one distinct product gives the single type; zero or several give the multi
            // type.
            val type = if (distinctProducts.size == 1) "video_single_anchor" else "video_multi_anchor"
            val productListModel = ProductListBuilder.build(
                pageContext.aweme,
                pageContext,
                type,
                panelConfig,
                type
            )
            AnchorBizUtils.showPanel(activity, productListModel, null, panelConfig, pageContext, null)
        }
    }
}
