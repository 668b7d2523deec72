/*
 * Routes throttled clicks on e-commerce cards to one of six handlers chosen by the kind given at
 * construction. The base listener is built with 700L, and onThrottledClick dispatches on kind; any
 * unknown kind falls back to the base behaviour. The four untyped slots hold whatever the chosen
 * handler casts them to. The handlers open a landing, detail, schema or showcase page, send
 * feedback for not-interested taps and report tracking events. Each handler does nothing when the
 * view is null.
 */
package app.ecommerce.clicks

import android.view.View
import app.ui.AffiliateProductCardHolder
import app.ui.AwemeEcCardHolder
import app.ui.BaseClickListener
import app.ui.BtmTokens
import app.ui.CardStyleUtils
import app.ui.CouponCardEntity
import app.ui.EcCardEventReporter
import app.ui.EcSearchCardClickHandler
import app.ui.EcSearchFeedCardHolder
import app.ui.EcommerceEntranceHolder
import app.ui.FeatureSwitch
import app.ui.ListUtils
import app.ui.ProductCardFrequency
import app.ui.ProductCardRouter
import app.ui.ProductCardTracker
import com.bytedance.android.bcm.api.model.BcmParams
import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.android.livesdk.message.proto.EcommerceEntrance
import com.ss.android.ugc.aweme.ecommerce.fyp.affiliate.card.model.FypCardCommonButton
import com.ss.android.ugc.aweme.ecommerce.fyp.affiliate.card.model.ProductSelectCardButton
import com.ss.android.ugc.aweme.ecommerce.fyp.affiliate.card.model.ProductSelectInfo
import com.ss.android.ugc.aweme.ecommerce.search.feedcard.bean.EcSearchProductInfo
import com.ss.android.ugc.aweme.ecommerce.showcase.service.IECommerceShowcaseService
import com.ss.android.ugc.aweme.ecommerce.ug.btm.BcmStandardTrackData
import com.ss.android.ugc.aweme.ecommerce.ug.feedeccard.bean.FeedEcCardConfig
import com.ss.android.ugc.aweme.ecommerce.ug.feedeccard.bean.FeedEcCardData
import com.ss.android.ugc.aweme.ecommerce.ug.feedeccard.bean.FeedEcCardStyle
import com.ss.android.ugc.aweme.ecommerce.ug.perf.IMallLandingPerfTracker
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

/**
 * The types in first to fourth depend on kind. For kind 0 they are the search feed card holder,
 * the Aweme, the card style and the card config. For kinds 1 to 3, first and fourth are Aweme and
 * third is a nullable FypCardCommonButton. For kind 4, first and fourth are Aweme and third is an
 * AffiliateProductCardHolder. For kind 5 they are the entrance holder, the entrance, the shop
 * entrance info and a parameter map. A mismatch fails with ClassCastException only at click time.
 */
open class EcCardClickListener(
    @JvmField var first: Any?,
    @JvmField var second: Any?,
    @JvmField var third: Any?,
    @JvmField var fourth: Any?,
    @JvmField val kind: Int
) : BaseClickListener(
    700L
) {

    // Dispatches to the click handler selected by kind
    final override fun onThrottledClick(view: View?) {
            // Kinds 0 to 5 map one to one onto the companion handlers; for example, kind 4 runs
            // pdpClick.
            when (kind) { 0 -> { claimClick(this, view); return } 1 -> { notInterestedClick(this, view); return } 2 -> { notInterestedClickB(this, view); return } 3 -> { notInterestedClickC(this, view); return } 4 -> { pdpClick(this, view); return } 5 -> { shopEntranceClick(this, view); return } else -> { return super.onThrottledClick(view) } }
    }

    companion object {

    @JvmStatic
    fun claimClick(listener: EcCardClickListener, view: View?) {
            // The whole flow is skipped while the holder reports it is not bound.
            if (view != null && (listener.first as EcSearchFeedCardHolder).isBound) {
                val context = view.getContext()
                // The product ids are looked up per Aweme. The list may still be null, and a null
                // list blocks both detail-page paths below.
                val list = AwemeEcCardHolder.getOrCreate(listener.second as Aweme).getProductIds()
                val cardState = (listener.first as EcSearchFeedCardHolder).cardState
                val productList = cardState?.getProductList()
                // Only the first product of the card state feeds the detail page and the BCM
                // params. An empty or missing list gives null info.
                val info: EcSearchProductInfo? = if (cardState != null && productList != null) ListUtils.firstOrNull(productList) else null
                val status = EcSearchFeedCardHolder.getCardStatus(listener.second as Aweme)
                val data: FeedEcCardData? = (listener.first as EcSearchFeedCardHolder).cardState?.getCardData()
                val bcmStandardTrack: BcmStandardTrackData? = data?.bcmStandardTrack
                val viewModel = (listener.first as EcSearchFeedCardHolder).viewModel
                val cardEntity: CouponCardEntity? = viewModel.couponCard.getValue()
                val aweme = listener.second as Aweme
                val viewExtraBundle = listener.third as FeedEcCardStyle
                val feedEcCardConfig = listener.fourth as FeedEcCardConfig
                // Without a coupon entity in the view model, nothing is opened or reported.
                if (cardEntity != null) {
                    // The jump-source token ties the navigation to the clicked view's page. It
                    // carries BCM params built from the track data and the first product, and it
                    // is passed to each navigation call below.
                    val source = BtmSDK.createJumpSourceBtmToken(
                        "a2270.b2001.c00184.d1333",
                        PageFinder.via(view),
                        BcmParams.Companion.fromMap(EcSearchCardClickHandler.buildBcmParams(bcmStandardTrack, info))
                    )
                    // The flag is set before navigation, so it stays set even when neither detail
                    // branch opens a page.
                    EcSearchCardClickHandler.hasClicked = true
                    // With the switch off, the full path runs: perf tracker, navigation, four
                    // reports, then return. With it on, only the openProductDetail step further
                    // down runs.
                    if (!FeatureSwitch.isEnabled()) {
                        val orNull = pluggableSpi<IMallLandingPerfTracker>(IMallLandingPerfTracker::class.java)
                        if (orNull != null) {
                            orNull.onClickMallEntry("fyp_ecom_card_page", null)
                        }
                        // productClickType 2 goes straight to the product detail with the id list
                        // and needs both info and list. Any other type opens the card landing,
                        // which is called even when info or list is null.
                        if (feedEcCardConfig.productClickType == 2) {
                            if (info != null && list != null) {
                                EcSearchCardClickHandler.openProductDetailWithIds(0, context, info, feedEcCardConfig, aweme, "claim_button", source, list)
                            }
                        } else {
                            EcSearchCardClickHandler.openCardLanding(context, "claim_button", aweme, list, info, feedEcCardConfig, viewExtraBundle, source)
                        }
                        EcCardEventReporter.reportCardClick(aweme, feedEcCardConfig, "claim_button")
                        EcCardEventReporter.reportSearchWordsClick(aweme, feedEcCardConfig, list, status, "claim_button")
                        EcCardEventReporter.reportCardStay(aweme, feedEcCardConfig, "click", clickArea = "claim_button")
                        val aid = aweme.getAid()
                        // A missing aid is reported as an empty string.
                        EcCardEventReporter.reportSingleCouponClick(cardEntity, aid ?: "", null, null)
                        return
                    }
                    // This is reached only with the switch on. It opens the detail page without
                    // the id list and sends no reports, yet it still needs both info and list to
                    // be non-null.
                    if (info != null && list != null) {
                        EcSearchCardClickHandler.openProductDetail(0, context, info, feedEcCardConfig, aweme, "claim_button", source)
                    }
                }
            }
    }

    /**
     * Reports a negative card click for first, then sends feedback code 1004 for fourth. It
     * reports the not-interested button, which is null when third is null, and records the click
     * timestamp and action.
     */
    @JvmStatic
    fun notInterestedClick(listener: EcCardClickListener, view: View?) {
            if (view != null) {
            val aweme = listener.first as Aweme
                val linkedHashMap = LinkedHashMap<String, String>()
            linkedHashMap.put("click_area", "Not interested")
            linkedHashMap.put("is_positive_click", "0")
            ProductCardTracker.reportFypCardClick(aweme, linkedHashMap)
            val btn: ProductSelectCardButton? = (listener.third as FypCardCommonButton?)?.getNotInterestedBtn()
            val aweme2 = listener.fourth as Aweme
            CardStyleUtils.sendFeedback(1004, aweme2, null)
                ProductCardTracker.reportButtonClick(aweme2, btn)
                ProductCardFrequency.recordTimestamp("not_interest_clicked_time")
                ProductCardFrequency.recordClickAction(aweme2, true)
            }
    }

    /**
     * Runs the same steps as notInterestedClick, reached through kind 2.
     */
    @JvmStatic
    fun notInterestedClickB(listener: EcCardClickListener, view: View?) {
            if (view != null) {
            val aweme = listener.first as Aweme
                val linkedHashMap = LinkedHashMap<String, String>()
            linkedHashMap.put("click_area", "Not interested")
            linkedHashMap.put("is_positive_click", "0")
            ProductCardTracker.reportFypCardClick(aweme, linkedHashMap)
            val btn: ProductSelectCardButton? = (listener.third as FypCardCommonButton?)?.getNotInterestedBtn()
            val aweme2 = listener.fourth as Aweme
            CardStyleUtils.sendFeedback(1004, aweme2, null)
                ProductCardTracker.reportButtonClick(aweme2, btn)
                ProductCardFrequency.recordTimestamp("not_interest_clicked_time")
                ProductCardFrequency.recordClickAction(aweme2, true)
            }
    }

    /**
     * Runs the same steps again, reached through kind 3.
     */
    @JvmStatic
    fun notInterestedClickC(listener: EcCardClickListener, view: View?) {
            if (view != null) {
            val aweme = listener.first as Aweme
                val linkedHashMap = LinkedHashMap<String, String>()
            linkedHashMap.put("click_area", "Not interested")
            linkedHashMap.put("is_positive_click", "0")
            ProductCardTracker.reportFypCardClick(aweme, linkedHashMap)
            val btn: ProductSelectCardButton? = (listener.third as FypCardCommonButton?)?.getNotInterestedBtn()
            val aweme2 = listener.fourth as Aweme
            CardStyleUtils.sendFeedback(1004, aweme2, null)
                ProductCardTracker.reportButtonClick(aweme2, btn)
                ProductCardFrequency.recordTimestamp("not_interest_clicked_time")
                ProductCardFrequency.recordClickAction(aweme2, true)
            }
    }

    /**
     * Reports a positive PDP click, then opens the first product's card schema from the holder's
     * data. The schema is passed even when it is null because no product exists. Last, it reports
     * a product click at position 0.
     */
    @JvmStatic
    fun pdpClick(listener: EcCardClickListener, view: View?) {
            if (view != null) {
            val aweme = listener.first as Aweme
                val linkedHashMap = LinkedHashMap<String, String>()
            linkedHashMap.put("click_area", "PDP")
            linkedHashMap.put("is_positive_click", "1")
            ProductCardTracker.reportFypCardClick(aweme, linkedHashMap)
            val holder = listener.third as AffiliateProductCardHolder
                val context = holder.rootView.getContext()
                val list1 = holder.cardData.productList
                val info: ProductSelectInfo? = if (list1 != null) ListUtils.firstOrNull(list1) else null
            val cardSchema = info?.getCardSchema()
            ProductCardRouter.openSchema(context, cardSchema)
            val aweme2 = listener.fourth as Aweme
                // The first product is read again for its id; productId stays null when the list
                // is empty or missing.
                var productId: Long? = null
                val list2 = holder.cardData.productList
                if (list2 != null) {
                    val info2 = ListUtils.firstOrNull(list2)
                    if (info2 != null) {
                        productId = info2.getProductId()
                    }
                }
                ProductCardTracker.reportProductClick(aweme2, 0, productId, "product_card", false, null)
            }
    }

    /**
     * Closes the host dialog before opening the showcase. It appends a source token for
     * c2505.d1818 to the entrance schema and passes the shop id, the live-room mode and fourth as
     * extra parameters. The profile card click is reported even when the showcase service is
     * unavailable.
     */
    @JvmStatic
    fun shopEntranceClick(listener: EcCardClickListener, view: View?) {
            if (view != null) {
                val holder = listener.first as EcommerceEntranceHolder
                holder.host.dialog.dismiss()
            val obj1 = BtmTokens.appendSourceToken(
                (listener.second as EcommerceEntrance).schema,
                BtmTokens.createSourceToken(view, "c2505.d1818")
            )
            val orNull = pluggableSpi<IECommerceShowcaseService>(IECommerceShowcaseService::class.java)
            if (orNull != null) {
                orNull.openShowcase(view.getContext(), obj1, (listener.third as EcommerceEntrance.ShopEntranceInfo).shopId, holder.isLiveRoomMode(), "live_half_screen_profile", null, null, listener.fourth as Map<String?, String?>, BtmTokens.createTrackParams(view, "c2505.d1818"))
            }
            EcommerceEntranceHolder.reportProfileCardClick(holder.host)
            }
    }
    }
}
