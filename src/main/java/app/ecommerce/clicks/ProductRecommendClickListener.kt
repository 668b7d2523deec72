/*
 * Handles two kinds of product page clicks. Kind 0 opens the key as a route from a shop
 * performance holder and then tracks a learn_more event for the seller service. Kind 1 walks the
 * event names listed in a recommendation header's click events, reports each one on the header
 * layout or logs it by name, and then opens the recommendation link through the page's jump
 * handler. holder and data are cast to the types each kind expects.
 */
package app.ecommerce.clicks

import android.view.View
import app.ui.BaseClickListener
import app.ui.BtmInfo
import app.ui.ButtonClickEvent
import app.ui.EventLogger
import app.ui.LaneParamsJson
import app.ui.ModuleClickEvent
import app.ui.ProductTrackParams
import app.ui.ShopEntranceClickEvent
import app.ui.ShopPerformanceItem
import app.ui.TrackParamsMapper
import app.ui.ViewEventBinder
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.global.listitem.productrecommend.PdpProductRecommendVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.global.listitem.productrecommend.ProductRecommendVO
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.global.listitem.shop.USSESShopPerfVH

class ProductRecommendClickListener(
    val holder: Any?,
    val data: Any?,
    val key: String?,
    val kind: Int
) : BaseClickListener(700L) {
    fun onSellerServiceLearnMoreClick(view: View?) {
        if (view != null) {
            // Navigation comes first; if the view model has no event tracker, the route still
            // opens but nothing is tracked.
            SmartRouter.buildRoute(
                (holder as USSESShopPerfVH).itemView.context,
                key
            ).open()
            val eventTracker = holder.viewModel.eventTracker
            if (eventTracker != null) {
                // data must be a ShopPerformanceItem, whose trackInfo TrackParamsMapper turns into
                // the event's parameter map.
                eventTracker.trackEvent(
                    "seller_service",
                    null,
                    "learn_more",
                    TrackParamsMapper.toMap((data as ShopPerformanceItem).trackInfo),
                    null,
                    null,
                    null
                )
            }
        }
    }

    fun onRecommendClickEvents(view: View?) {
        if (view != null) {
            // For kind 1, holder must be a ProductRecommendVO and data a PdpProductRecommendVH.
            val triggeredEventVariants = (holder as ProductRecommendVO)
                .recommendData.header.triggeredEventVariants
            // With no variants or no click events, the loop is skipped, but the link below is
            // still opened.
            if (triggeredEventVariants != null) {
                val clickEvents = triggeredEventVariants.clickEvents
                if (clickEvents != null) {
                    val iterator = clickEvents.iterator()
                    while (iterator.hasNext()) {
                        val next = iterator.next()

                        val recommendVH: PdpProductRecommendVH = data as PdpProductRecommendVH

                        val recommendFeedData = holder.recommendData

                        // The track key is built from the feed's btmCode and the header's btmCode.
                        // It is rebuilt on each pass, with the same inputs every time.
                        val s = ProductTrackParams.buildTrackKey(
                            recommendFeedData.btmCode,
                            recommendFeedData.header?.btmCode
                        )

                        // Stays null when the holder has no camera parameter, and buildTrackParams
                        // then receives null.
                        var eventParams: Map<String, Any>? = null
                        val it3 = recommendVH.cameraParam
                        if (it3 != null) {
                            eventParams = it3.buildEventMap(BtmInfo(s, null))
                        }
                        // Three names map to typed events on the header layout; any other name is
                        // logged under its own name, and only when an event tracker exists. For
                        // example, ["tiktokec_module_click", "x"] gives one ModuleClickEvent and
                        // then EventLogger.logEvent("x").
                        when (next) {
                            "tiktokec_button_click" -> {
                                ViewEventBinder.report(
                                    recommendVH.headerLayout,
                                    ButtonClickEvent()
                                ) { it.putAll(recommendFeedData.buildTrackParams(eventParams)) }
                            }

                            "tiktokec_module_click" -> {
                                ViewEventBinder.report(
                                    recommendVH.headerLayout,
                                    ModuleClickEvent()
                                ) { it.putAll(recommendFeedData.buildTrackParams(eventParams)) }
                            }

                            "tiktokec_shop_entrance_click" -> {
                                ViewEventBinder.report(
                                    recommendVH.headerLayout,
                                    ShopEntranceClickEvent()
                                ) { it.putAll(recommendFeedData.buildTrackParams(eventParams)) }
                            }

                            else -> {
                                val eventTracker = recommendVH.pdpViewModel.eventTracker
                                if (eventTracker != null) {
                                    EventLogger.logEvent(next) {
                                        eventTracker.buildRecommendParams(recommendFeedData, eventParams)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            (data as PdpProductRecommendVH).pdpViewModel.jumpHandler().openRecommendLink(
                data.itemView,
                key,
                ProductTrackParams.buildTrackKey(
                    holder.recommendData.btmCode,
                    holder.recommendData.header.btmCode
                ),
                buildMap {
                    putAll(LaneParamsJson.parseJsonToMap(holder.recommendData.header.jumpSchemaTrackParams))
                }
            )
        }
    }

    /**
     * Kinds other than 0 and 1 are left to the base class.
     */
    override fun onDebouncedClick(sender: View?) {
        when (kind) {
            0 -> onSellerServiceLearnMoreClick(sender)
            1 -> onRecommendClickEvents(sender)
            else -> super.onDebouncedClick(sender)
        }
    }
}
