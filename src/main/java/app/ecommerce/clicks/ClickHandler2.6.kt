package app.ecommerce.clicks

import app.ui.ActionMarker3
import app.ui.ActionParams2
import app.ui.AddressHolder
import app.ui.AddressTracker
import app.ui.BannerView2
import app.ui.BooleanHolder
import app.ui.BtmTokens
import app.ui.CartBenefitBubble
import app.ui.CoinTaskDialog
import app.ui.ContextProvider
import app.ui.CouponItem
import app.ui.DialogHelper
import app.ui.EcomSaasReporter
import app.ui.EcomSaasSwitchGate
import app.ui.EntryData
import app.ui.ErrorReporter22
import app.ui.EventTracker25
import app.ui.FloatParser
import app.ui.FragmentUtils2
import app.ui.HideRunnable
import app.ui.InboxShopMigrationManager
import app.ui.LaneParamsProvider
import app.ui.MovePartialAssetsDataItem
import app.ui.NavButtonType
import app.ui.NonEmptyStrings
import app.ui.OnViewClickEventTracker
import app.ui.PaymentDataSource
import app.ui.PaymentMethodView
import app.ui.PlaceOrderButtonGroupView
import app.ui.SchemaRouter
import app.ui.ServiceLocator9
import app.ui.StringBuilderUtils
import app.ui.TextSheetBuilder
import app.ui.ThrottledClickListener7
import app.ui.ViewEventBinder3
import app.ui.ViewUtils5

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.SmartRouter
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.messagecenter.MoveReminderViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.osp.auction.AuctionPaymentCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.bottom.OspBottomViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.billingaddress.BillingAddressViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.billingaddress.viewholder.SameShippingAddressElementViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.Banner
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.LinkRichText
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.global.listitem.header.UsHeaderVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.global.listitem.shop.USSESSellerModuleV2VH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.sea.listitem.shoprecommend.SeaShopRecommendVO
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.LiveInfo
import com.ss.android.ugc.aweme.ecommerce.base.pdp.widget.PdpHeadNavBarWidget
import com.ss.android.ugc.aweme.ecommerce.base.pdp.widget.UsPdpBottomNavBarWidget
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.widget.SkuWidget
import com.ss.android.ugc.aweme.ecommerce.dependency.log.LogDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.event.ILogDependencyService
import com.ss.android.ugc.aweme.ecommerce.service.cartservice.cartbenefit.model.CartBenefitInfo
import com.ss.android.ugc.aweme.ecommerce.showcase.service.vo.StoreIdentityLabelData

import android.os.SystemClock
import android.view.View

import kotlin.jvm.internal.AFwS240S0000000_14
import kotlin.jvm.internal.AFwS247S0000000_18
import kotlin.jvm.internal.AwS377S0200000_18
import kotlin.jvm.internal.AwS4S3100000_5
import kotlin.jvm.internal.AwS580S0100000_18

open class ClickHandler2: ThrottledClickListener7() {
    @JvmField
    var target: Any? = null
    @JvmField
    var extra: Any? = null

    companion object {
        @JvmStatic
        fun clickAddPayment(handler: ClickHandler2, view: View?) {
            view?.let {
                EventTracker25.trackEvent("livesdk_tiktokec_button_click", hashMapOf(
                        "page_name" to "live_auction_info_needed",
                        "button_name" to "add",
                        "button_type" to "payment_method"
                ))

                (handler.target as AuctionPaymentCell).getViewModel().openAddPayment((handler.extra as View).context, LaneParamsProvider.create(view))
            }
        }

        @JvmStatic
        fun clickActivate(handler: ClickHandler2, view: View?){
            view?.let {
                (handler.target as PaymentMethodView).onActivateClickListener()
                EventTracker25.trackPaymentMethod(handler.extra as PaymentMethod, null)
            }
        }

        @JvmStatic
        fun clickSingleButton(handler: ClickHandler2, view: View?) {
            view?.let {
                val viewModel = handler.target as OspBottomViewModel
                if (!viewModel.isClicking) {
                    viewModel.extraParams["button_view_name"] = (handler.extra as PlaceOrderButtonGroupView).getSingleButton().text
                    (handler.target as OspBottomViewModel).onPlaceOrderCheck()
                }
            }
        }

        @JvmStatic
        fun clickPrimaryButton(handler: ClickHandler2, view: View?) {
            view?.let {
                val viewModel = handler.target as OspBottomViewModel
                if (!viewModel.isClicking) {
                    viewModel.extraParams["button_view_name"] = (handler.extra as PlaceOrderButtonGroupView).getRightButton().text
                    (handler.target as OspBottomViewModel).onPlaceOrderCheck()
                }
            }
        }

        @JvmStatic
        fun clickSkuBtn(handler: ClickHandler2, view: View?) {
            view?.let {
                (handler.target as SkuWidget).getViewModel().selectSku((handler.target as SkuWidget).hostFragment)
                ViewEventBinder3.dispatchView(handler.extra as TuxTextView, OnViewClickEventTracker(), AwS580S0100000_18(handler.target as SkuWidget, 765))
            }
        }

        @JvmStatic
        fun clickViewMore(handler: ClickHandler2, view: View?) {
            view?.let {
                (handler.target as SeaShopRecommendVO).let { target ->
                    if (target.shopRecommendData?.feedList == null) {
                        return
                    }
                    if (target.enterSchema == null) {
                        ErrorReporter22.report("PdpViewModel_sameRecommend schema is null")
                        return
                    }
                    (handler.extra as com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.sea.listitem.shoprecommend.SeaPdpShopRecommendVH).let { vh ->
                        val curList = vh.getViewModel().listHolder.getCurrentItems()
                        val oldList = vh.getViewModel().listHolder.getItems(null)
                        val vm = vh.getViewModel()
                        vm.sameRecommend(vh.itemView.context, target.enterSchema,
                                vm.productPack?.sellerInfo?.sellerId, vm.productPack?.sellerInfo?.rating?.let { FloatParser.getValue(it) },
                                "pdp_shop_view_more", null, vh.getViewModel().getBodyContentType(),
                                curList, oldList, "pdp_shop_view_more",
                                navButtonType = NavButtonType.SHOP_RECOMMEND, btm = "c2791.d9360")
                    }
                }
            }
        }

        @JvmStatic
        fun clickLowPriceRecSeeMore(handler: ClickHandler2, view: View?) {
            view?.let {
                (handler.target as com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.lowpricerecommendation.PdpRecommendVH).let { vh ->
                    vh.openSameRecommendSchema()
                    vh.getSeaViewModel().tracker?.reportModuleClick("lower_price_rec",
                            elementRank = "0", params = handler.extra as Map<String, Any?>)
                }
            }
        }

        @JvmStatic
        fun clickLowPriceRecMore(handler: ClickHandler2, view: View?) {
            view?.let {
                (handler.target as com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.lowpricerecommendation.PdpRecommendVH).let { vh ->
                    vh.openSameRecommendSchema()
                    val recommendViewModel = vh.getRecommendViewModel()
                    ViewEventBinder3.dispatch(vh, OnViewClickEventTracker(),
                            AwS377S0200000_18(recommendViewModel, handler.extra as Map<String, Any?>, 188))
                }
            }
        }

        @JvmStatic
        fun openMoveToShopOrder(handler: ClickHandler2, view: View?) {
            view?.let {
                var url = ""
                try {
                    if (NonEmptyStrings.isNonEmpty((handler.target as MovePartialAssetsDataItem).url)) {
                        url = (handler.target as MovePartialAssetsDataItem).url
                        try {
                            val builder = UriProtector.parse(url).buildUpon()
                            builder.appendQueryParameter("source_btm_token",
                                    (handler.extra as MoveReminderViewHolder).getViewModel().summary?.sourceToken?.let {
                                        BtmTokens.appendToken(it, "c97835.d47137", null)
                                    })
                            url = builder.toString()
                        } catch (ignored: Exception) {
                            // falls back to the url without the token
                        }
                        SmartRouter.buildRoute((handler.extra as MoveReminderViewHolder).getActionButton().context, url).open()
                    }
                } catch (e: Exception) {
                    // resolve the log service through the plugin loader when it is enabled
                    val service: IECommerceHostService?
                    if (EcomSaasSwitchGate.isEnabled()) {
                        ServiceLocator9.instance.ensureInitialized()
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        service = LogDependencyService.createILogDependencyServicebyMonsterPlugin(false)
                        val found = service != null
                        EcomSaasReporter.reportServiceCreated(elapsedRealtime, 1, ILogDependencyService::class.java.name,
                                service?.javaClass?.name, found)
                    } else {
                        ServiceLocator9.instance.ensureInitialized()
                        service = ServiceLocator9.registry.getService(ILogDependencyService::class.java)
                    }
                    (service as ILogDependencyService).commonLogE("ecomdev/MoveReminderViewHolder",
                            StringBuilderUtils.finish(
                                    StringBuilderUtils.newBuilder()
                                            .append("SmartRouter error:").append(e.message)))
                }
                InboxShopMigrationManager.recordClick(EntryData.CLICK_GOTO_SHOP_BUTTON, false,
                        (handler.extra as MoveReminderViewHolder).getViewModel().summary?.sourceToken)
            }
        }

        @JvmStatic
        fun onPdpHeadNavBarClose(handler: ClickHandler2, view: View?) {
            view?.let {
                (handler.target as PdpHeadNavBarWidget).let { target ->
                    ViewEventBinder3.dispatch(target.pdpFragment, ActionParams2(),
                            AwS580S0100000_18(handler.extra as LiveInfo, 670))
                    target.getViewModel().eventTracker?.let {
                        it.sendEvent("close")
                    }
                    target.getViewModel().attachFragment(FragmentUtils2.findFragment(target.pdpFragment), target.pdpFragment)
                }
            }
        }

        @JvmStatic
        fun clickViewCoinDetails(handler: ClickHandler2, view: View?) {
            view?.let {
                (handler.target as CouponItem?)?.promotionInfo?.detailInfo?.let { detail ->
                    TextSheetBuilder((handler.extra as View).context).let { builder ->
                        builder.setTitle(detail.title)
                        builder.setMessage(detail.content)
                        DialogHelper.configure(builder, AwS580S0100000_18(detail, 713))
                        val dialog = CoinTaskDialog(builder)
                        dialog.show()
                    }
                }
            }
        }

        @JvmStatic
        fun onCartBenefitBubbleClick(handler: ClickHandler2, view: View?) {
            view?.let {
                (handler.target as CartBenefitBubble).let { bubble ->
                    bubble.pendingRunnable?.let {
                        HandlerHook.viewRemoveCallbacks(view, it)
                        HandlerHook.viewRemoveCallbacks(view, bubble.pendingHideRunnable)
                        bubble.pendingRunnable = null
                        bubble.pendingHideRunnable = null
                    }
                    ViewUtils5.setVisibility(View.GONE, view)
                    bubble.benefitView?.let {
                        HandlerHook.viewPostDelay(it,
                                HideRunnable(bubble, 117), 300L)
                    }
                    bubble.layoutListener.showBenefit(handler.extra as CartBenefitInfo)
                    bubble.eventListener?.onBenefitShown(handler.extra as CartBenefitInfo)
                }
            }
        }

        @JvmStatic
        fun onShopBadgeClicked(handler: ClickHandler2, view: View?) {
            view?.let {
                SmartRouter.buildRoute((handler.extra as USSESSellerModuleV2VH).itemView.context,
                        (handler.target as StoreIdentityLabelData).explanationSchema).open()
                (handler.extra as USSESSellerModuleV2VH).getViewModel().eventTracker?.trackModule(
                        "shop_badge", null, null, (handler.extra as USSESSellerModuleV2VH).getShopId(), null, null, null)
            }
        }

        @JvmStatic
        fun bottomNavBarOpenLink(handler: ClickHandler2, view: View?) {
            view?.let {
                (handler.target as LinkRichText).link?.let {
                    SchemaRouter.build(ContextProvider.getContext(handler.extra as UsPdpBottomNavBarWidget), it, emptyMap(), false).open()
                }
                ViewEventBinder3.dispatch((handler.extra as UsPdpBottomNavBarWidget).pdpFragment, ActionParams2(),
                        AFwS247S0000000_18.`get$arr$`(543))
            }
        }

        @JvmStatic
        fun onUseShippingAddressClick(handler: ClickHandler2, v: View?) {
            v?.let {
                AddressTracker.trackClick("use_shipping_address", null)
                val vmLazy = (handler.target as SameShippingAddressElementViewHolder).vmLazy
                val vm = vmLazy.value as BillingAddressViewModel
                val address = (handler.extra as AddressHolder).address
                (vm.state.items)?.forEach {
                    if (it is PaymentDataSource) {
                        (it as PaymentDataSource).payload = null
                    }
                }
                vm.selectAddress(address)
                vm.reload()
                vm.setState(AFwS240S0000000_14.`get$arr$`(508))
            }
        }

        @JvmStatic
        fun onBannerClick(handler: ClickHandler2, view: View?) {
            view?.let {
                (handler.target as BannerView2).reportClick(handler.extra as Banner)
                (handler.extra as Banner).schema?.let {
                    SmartRouter.buildRoute((handler.target as BannerView2).context, it).open()
                }
            }
        }

        @JvmStatic
        fun onHeaderVideoMuteClick(handler: ClickHandler2, view: View?) {
            view?.let {
                val vh = handler.target as UsHeaderVH
                // a video that has not started yet is only resumed
                if (!vh.getVideoPlayer().isStarted()) {
                    vh.getVideoPlayer().resume()
                    return
                }
                if (vh.getVideoPlayer().isMute()) {
                    vh.getVideoPlayer().unmute()
                } else {
                    vh.getVideoPlayer().mute()
                }
                vh.getViewModel().eventTracker?.let { tracker ->
                    val model = vh.getViewModel()
                    val pageName = model.getTrackPageName(null)
                    val muteStatus = if ((handler.extra as BooleanHolder).element) "mute" else "unmute"
                    val daInfo = vh.getViewModel().productPack?.baseInfo?.headerVideo?.daInfo
                    tracker.getTrackNode()?.let {
                        ViewEventBinder3.dispatch(it, ActionMarker3(),
                                AwS4S3100000_5(tracker, pageName, muteStatus, daInfo, 3))
                    }
                }
            }
        }
    }
}
