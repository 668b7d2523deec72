package app.ecommerce.clicks

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import app.ui.ActionMarker3
import app.ui.ActionParams2
import app.ui.AddonOrder2
import app.ui.AddressActionHandler
import app.ui.AddressInfo3
import app.ui.AppContextHolder
import app.ui.CevShareIconView
import app.ui.ClaimVoucherCoroutine
import app.ui.CoroutineLauncher2
import app.ui.CoroutineLauncher6
import app.ui.CouponItem
import app.ui.DialogData2
import app.ui.EmptyCoroutineContext3
import app.ui.EventTracker25
import app.ui.ExceptionUxHelper
import app.ui.FloatParser
import app.ui.LaneParamsJson
import app.ui.NavButtonType
import app.ui.OrderSubmitCallback4
import app.ui.OrderSummary
import app.ui.OspLambda
import app.ui.PdpActionFunction
import app.ui.RouterExtras
import app.ui.SchemaRouter
import app.ui.ScreenUtils6
import app.ui.ShareAction
import app.ui.SheetConfig7
import app.ui.SkuPanelListener
import app.ui.ThrottledClickListener7
import app.ui.TuxDialogHelper
import app.ui.ViewEventBinder3
import app.ui.ViewIdResolver
import app.ui.ViewUtils5
import app.ui.createBottomSheet
import app.ui.createStyledTextView
import app.ui.showSheet
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.addon.AddonOrderCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.discount.PlatformDiscountsCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.summary.USOrderSummaryCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BonusInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ComboSubSkuExpression
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.LinkRichText
import com.ss.android.ugc.aweme.ecommerce.base.osp.subpage.USCustomizeBundleFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.module.bundledeal.PdpBundleDealVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.global.listitem.deals.PdpCouponPromotionVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.sea.listitem.bundle.SeaPdpBundleDealVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.BundleAddButton
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.BundleInfo
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.LiveInfo
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PDPBenefitInfo
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SellerInfo
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ShareInfo
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.widget.SeaPdpHeadNavBarWidget
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.widget.PdpHeadNavBarWidget
import com.ss.android.ugc.aweme.ecommerce.base.sku.assem.reusedassem.SkuPanelBaseReusedAssem
import com.ss.android.ugc.tiktok.lite.R
import java.util.HashMap
import kotlin.jvm.internal.AFwS195S0000000_18
import kotlin.jvm.internal.AFwS247S0000000_18
import kotlin.jvm.internal.AwS126S1100000_18
import kotlin.jvm.internal.AwS377S0200000_18
import kotlin.jvm.internal.AwS545S0100000_18
import kotlin.jvm.internal.AwS580S0100000_18
import kotlin.jvm.internal.AwS647S0100000_18
import kotlin.text.a0

/**
 * Throttled click listener whose behaviour is chosen by [kind].
 *
 * Each branch runs only when the clicked view is non-null.
 */
open class ClickDispatcher(
    arg0: Any?,
    arg1: Any?,
    arg2: Any?,
    arg3: Any?,
    @JvmField val kind: Int
) : ThrottledClickListener7(700L) {


    /** Places the coupon arguments in the slots that the given [kind] reads. */
    constructor(
        view: View?,
        item: CouponItem?,
        couponVh: PdpCouponPromotionVH?,
        position: Int?,
        kind: Int
    ) : this(
        when (kind) {
            6, 8 -> item
            else -> couponVh
        },
        when (kind) {
            6, 8 -> couponVh
            7 -> item
            else -> view
        },
        when (kind) {
            6, 7, 8 -> view
            else -> item
        },
        position,
        kind
    )

    @JvmField
    var arg0: Any? = arg0
    @JvmField
    var arg1: Any? = arg1
    @JvmField
    var arg2: Any? = arg2

    @JvmField
    var arg3: Any? = arg3

    final override fun onThrottledClick(v: View?) {
        when (kind) {
            0 -> {
                if (v != null) {
                    val redeemInfo = (arg1 as BonusInfo).redeemInfo
                    ExceptionUxHelper.showExceptionUx(
                        arg0 as View,
                        redeemInfo,
                        AFwS195S0000000_18.`get$arr$`(174),
                        AFwS195S0000000_18.`get$arr$`(175),
                        null,
                        null
                    )
                    ViewEventBinder3.bind(
                        arg0 as View,
                        ActionParams2(),
                        OspLambda(arg2 as PlatformDiscountsCell, arg3 as HashMap<*, *>, 16)
                    )
                    ViewEventBinder3.bind(
                        arg0 as View,
                        ActionMarker3(),
                        OrderSubmitCallback4(arg2 as PlatformDiscountsCell, 47)
                    )
                }
                return
            }

            1 -> {
                if (v != null) {
                    val handler = arg0 as AddressActionHandler
                    if (!handler.selected) {
                        handler.select(
                            arg1 as AddressInfo3,
                            arg2 as OrderSubmitAssemViewModel,
                            "select",
                            false
                        )
                        val afterSelect = arg3 as Function1<Boolean, Any?>?
                        afterSelect?.invoke((arg0 as AddressActionHandler).selected)
                    }
                }
                return
            }

            2 -> {
                if (v != null) {
                    val summaryIcon = arg0 as TuxIconView
                    ViewEventBinder3.bind(
                        summaryIcon,
                        ActionMarker3(),
                        AFwS247S0000000_18.`get$arr$`(98)
                    )
                    val orderContent =
                        (arg1 as USOrderSummaryCell).getFragment()?.getFragmentManager()
                    if (orderContent != null) {
                        val sheet = createBottomSheet(
                            createStyledTextView(
                                (arg2 as View).getContext(),
                                R.attr.tj,
                                51,
                                (arg3 as OrderSummary).anchorInfo
                            ),
                            AppContextHolder.get().getString(R.string.sg7),
                            false,
                            false,
                            AwS647S0100000_18(summaryIcon, 7),
                            28
                        )
                        showSheet(
                            sheet,
                            orderContent,
                            null,
                            AwS545S0100000_18(summaryIcon, 1017),
                            4
                        )
                    }
                }
                return
            }

            3 -> {
                if (v != null) {
                    val bundleVh =
                        arg0 as com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.bundle.SeaPdpBundleDealVH
                    bundleVh.getBundleActions().reportBundleClick(
                        arg1 as View,
                        arg2 as BundleInfo,
                        "add_to_cart_blank"
                    )
                    bundleVh.bindAddButton(arg3 as BundleAddButton?, arg2 as BundleInfo)
                }
                return
            }

            4 -> {
                if (v != null) {
                    val link = (arg0 as LinkRichText).link
                    if (link != null) {
                        SchemaRouter.build(arg2 as Context, link, RouterExtras.empty(), false)
                            .open()
                    }
                    ViewEventBinder3.bind(
                        arg1 as TuxTextView,
                        ActionParams2(),
                        AwS580S0100000_18(arg3 as SkuPanelListener, 562)
                    )
                }
                return
            }

            5 -> {
                if (v != null) {
                    val liveNav = arg0 as PdpHeadNavBarWidget
                    ViewEventBinder3.bindView(
                        liveNav.navBarView,
                        ActionParams2(),
                        AwS580S0100000_18(arg1 as LiveInfo, 673)
                    )
                    val link = (arg1 as LiveInfo).link
                    if (link != null && !a0.LJJJ(link)) {
                        val viewModel = liveNav.getViewModel()
                        val seller = arg2 as SellerInfo
                        val sellerId = seller.sellerId
                        val rating = seller.rating
                        var labelType: String? = null
                        val ratingValue = if (rating != null) FloatParser.parseFloat(rating) else null
                        val storeLabel = (arg2 as SellerInfo).storeLabel
                        if (storeLabel != null) {
                            val officialLabel = storeLabel.officialLabel
                            if (officialLabel != null) {
                                labelType = officialLabel.labelTypeStr
                            }
                        }
                        val bodyContentType = (arg0 as PdpHeadNavBarWidget).getViewModel().getBodyContentType()
                        PdpViewModel.launchShowcase(
                            viewModel,
                            arg3 as Context,
                            link,
                            sellerId,
                            ratingValue,
                            "top_bar",
                            labelType,
                            bodyContentType,
                            null,
                            null,
                            "click_top_bar",
                            null,
                            null,
                            null,
                            null,
                            null,
                            NavButtonType.NAV_TOP_BUTTON,
                            "c35259.d44698",
                            null,
                            null,
                            null,
                            949632
                        )
                    }
                }
                return
            }

            6 -> {
                if (v != null) {
                    val voucher = arg0 as CouponItem?
                    if (voucher != null) {
                        val promoType = voucher.promoType
                        if (promoType != null && promoType == 1) {
                            val now = System.currentTimeMillis()
                            val bundleVh = arg1 as PdpCouponPromotionVH
                            if (now - bundleVh.lastClaimTime >= bundleVh.claimTimeGap) {
                                bundleVh.lastClaimTime = now
                                bundleVh.bindItemLongClick(
                                    arg2 as View,
                                    arg0 as CouponItem,
                                    arg3 as Int?,
                                    "claim_button"
                                )
                                val couponController =
                                    (arg1 as PdpCouponPromotionVH).getViewModel77().voucherController
                                val voucherModel = (arg0 as CouponItem).voucher
                                val position = (if (arg3 != null) (arg3 as Int?) else 0)!! + 1
                                CoroutineLauncher6.launch(
                                    couponController.viewModel.viewModelScope,
                                    null,
                                    null,
                                    ClaimVoucherCoroutine(
                                        voucherModel,
                                        v,
                                        couponController,
                                        "discounts_module",
                                        position,
                                        null
                                    ),
                                    3
                                )
                            }
                        }
                    }
                }
                return
            }

            7 -> {
                if (v != null) {
                    val couponController =
                        (arg0 as PdpCouponPromotionVH).getViewModel77().couponController
                    if (couponController != null) {
                        val item = arg1 as CouponItem?
                        couponController.trackExposure(
                            "discounts_module",
                            LaneParamsJson.parseJsonToMap(if (item != null) item.daInfo else null)
                        )
                    }
                    val item = arg1 as CouponItem?
                    val promoType = if (item != null) item.promoType else null
                    if (promoType != null && promoType == 1) {
                        (arg0 as PdpCouponPromotionVH).bindItemLongClick(
                            arg2 as View,
                            arg1 as CouponItem,
                            arg3 as Int?,
                            "add_on_entrance"
                        )
                        val voucher = (arg1 as CouponItem).voucher
                        if (voucher != null) {
                            val fullVapSchema = voucher.getFullVapSchema()
                            if (fullVapSchema != null) {
                                (arg0 as PdpCouponPromotionVH).getViewModel77().voucherController
                                    .openVap(v.getContext(), fullVapSchema, null, null)
                                return
                            }
                        }
                    } else if (promoType != null && promoType == 3) {
                        val couponVh = arg0 as PdpCouponPromotionVH
                        couponVh.bindItemClick(
                            arg2 as View,
                            arg1 as CouponItem,
                            arg3 as Int?,
                            "add_on_entrance"
                        )
                        val linkText = (arg1 as CouponItem).linkText
                        if (linkText != null) {
                            val link = linkText.getLink()
                            if (link != null) {
                                SchemaRouter.build(
                                    (arg2 as View).getContext(),
                                    (arg0 as PdpCouponPromotionVH).getViewModel77()
                                        .urlResolver.resolve(link),
                                    RouterExtras.empty(),
                                    false
                                ).open()
                            }
                        }
                    }
                }
                return
            }

            8 -> {
                if (v != null) {
                    val voucher = arg0 as CouponItem?
                    val promoType = if (voucher != null) voucher.promoType else null
                    if (promoType != null && promoType == 1) {
                        (arg1 as PdpCouponPromotionVH).bindItemLongClick(
                            arg2 as View,
                            arg0 as CouponItem,
                            arg3 as Int?,
                            "card"
                        )
                        val voucher = (arg0 as CouponItem).voucher
                        if (voucher != null) {
                            val fullVapSchema = voucher.getFullVapSchema()
                            if (fullVapSchema != null) {
                                (arg1 as PdpCouponPromotionVH).getViewModel77().voucherController
                                    .openVap(v.getContext(), fullVapSchema, null, null)
                                return
                            }
                        }
                    } else if (promoType != null && promoType == 3) {
                        val couponVh = arg1 as PdpCouponPromotionVH
                        couponVh.bindItemClick(
                            arg2 as View,
                            arg0 as CouponItem,
                            arg3 as Int?,
                            "card"
                        )
                        val linkText = (arg0 as CouponItem).linkText
                        if (linkText != null) {
                            val link = linkText.getLink()
                            if (link != null) {
                                SchemaRouter.build(
                                    (arg2 as View).getContext(),
                                    link,
                                    RouterExtras.empty(),
                                    false
                                ).open()
                            }
                        }
                    }
                }
                return
            }

            9 -> {
                if (v != null) {
                    val couponVh = arg0 as PdpCouponPromotionVH
                    couponVh.bindItemClick(
                        arg1 as View,
                        arg2 as CouponItem,
                        arg3 as Int?,
                        "shop_now"
                    )
                    PdpViewModel.showVoucherDialog(
                        (arg0 as PdpCouponPromotionVH).getViewModel77(),
                        arg1 as View,
                        0,
                        PdpActionFunction(arg0 as PdpCouponPromotionVH, 5),
                        false,
                        null,
                        null, false, false, null, null, 1016
                    )
                }
                return
            }

            10 -> {
                if (v != null) {
                    val activity = TuxDialogHelper.findActivity(v.getContext())
                    if (activity != null) {
                        val shareNav = arg1 as SeaPdpHeadNavBarWidget
                        val navViewModel = shareNav.getViewModel()
                        val hostFragment = shareNav.hostFragment
                        val shareAction = ShareAction(
                            arg3 as ShareInfo,
                            navViewModel,
                            activity,
                            hostFragment,
                            null
                        )
                        CoroutineLauncher2.launchInViewModel(
                            navViewModel,
                            EmptyCoroutineContext3,
                            shareAction
                        )
                    }
                    val shareView = arg0 as View
                    if (shareView is CevShareIconView) {
                        val callbacks = shareView.refreshListener
                        if (callbacks != null) {
                            shareView.getCevShareIconFromXml()
                            callbacks.onRefresh()
                        }
                    }
                    val navWidget = arg1 as SeaPdpHeadNavBarWidget
                    val benefitInfo = arg2 as PDPBenefitInfo
                    navWidget.withState(
                        navWidget.getViewModel(),
                        AwS377S0200000_18(navWidget, benefitInfo, 191)
                    )
                }
                return
            }

            11 -> {
                if (v != null) {
                    val bundleVh = arg0 as SeaPdpBundleDealVH
                    bundleVh.getBundleActions().addToCart(
                        arg1 as View,
                        arg2 as BundleInfo,
                        "add_to_cart_blank"
                    )
                    bundleVh.bindAddButton(arg3 as BundleAddButton?, arg2 as BundleInfo)
                }
                return
            }

            12 -> {
                if (v != null) {
                    ViewEventBinder3.bind(
                        arg0 as LinearLayout,
                        ActionMarker3(),
                        AwS580S0100000_18(arg1 as OrderSubmitAssemViewModel, 830)
                    )
                    val subSkuExpression =
                        (arg1 as OrderSubmitAssemViewModel).configService.getString(
                            "c61704.d79729",
                            null
                        )
                    val bundleOrder = arg2 as Fragment
                    val comboConfig = arg3 as ComboSubSkuExpression?
                    val sheet = SheetConfig7(false, 0)
                    sheet.setState(1)
                    val sheetHeight = ScreenUtils6.getSheetHeight().toInt()
                    sheet.mSheet.fixedHeightPx = sheetHeight
                    val customizeFragment = USCustomizeBundleFragment()
                    val fragmentArgs = Bundle()
                    if (bundleOrder is DialogData2) {
                        ViewIdResolver.putArgs(
                            fragmentArgs,
                            bundleOrder,
                            AwS126S1100000_18(comboConfig, subSkuExpression, 5)
                        )
                    }
                    customizeFragment.setArguments(fragmentArgs)
                    val dialogConfig = sheet.mSheet
                    dialogConfig.contentFragment = customizeFragment
                    dialogConfig.fullScreen = true
                    dialogConfig.hideable = false
                    dialogConfig.useAltSheetLayout = false
                    USCustomizeBundleFragment.bottomSheet = dialogConfig
                    val hostManager = bundleOrder.getFragmentManager()
                    if (hostManager != null) {
                        val sheetDialog = USCustomizeBundleFragment.bottomSheet
                        sheetDialog?.show(hostManager, null as String?)
                    }
                }
                return
            }

            13 -> {
                if (v != null) {
                    val bundleVh = arg0 as PdpBundleDealVH
                    bundleVh.getBundleActions().addToCart(
                        arg1 as View,
                        arg2 as BundleInfo,
                        "add_to_cart_blank"
                    )
                    bundleVh.bindAddButtonInfo(arg3 as BundleAddButton?, arg2 as BundleInfo)
                }
                return
            }

            14 -> {
                if (v != null) {
                    val addonCell = arg0 as AddonOrderCell
                    addonCell.expanded = false
                    EventTracker25.trackEvent(
                        EventTracker25.tracker,
                        "see_more",
                        "add_on_module",
                        null,
                        "order_submit",
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        "product_detail",
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        addonCell.getOrderSubmitViewModel().configService
                            .getValue("c5383.d51277"),
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        -537001996,
                        131071
                    )
                    ViewUtils5.setVisibility(8, arg1 as RelativeLayout?)
                    ViewUtils5.setVisibility(0, arg2 as LinearLayout?)
                    val expandedCell = arg0 as AddonOrderCell
                    val orderBundle = arg3 as AddonOrder2
                    expandedCell.bindOrder(orderBundle, orderBundle.skuInfos, 3)
                }
                return
            }

            15 -> {
                if (v != null) {
                    val helpIcon = arg0 as TuxIconView
                    ViewEventBinder3.bind(
                        helpIcon,
                        ActionMarker3(),
                        AFwS247S0000000_18.`get$arr$`(713)
                    )
                    val orderContent =
                        (arg1 as SkuPanelBaseReusedAssem).getFragmentOrThrow().getFragmentManager()
                    if (orderContent != null) {
                        val sheet = createBottomSheet(
                            createStyledTextView(
                                (arg2 as View).getContext(),
                                R.attr.tj,
                                51,
                                (arg3 as OrderSummary).anchorInfo
                            ),
                            AppContextHolder.get().getString(R.string.sg7),
                            false,
                            false,
                            AwS647S0100000_18(helpIcon, 62),
                            28
                        )
                        showSheet(
                            sheet,
                            orderContent,
                            null,
                            AwS545S0100000_18(helpIcon, 3027),
                            4
                        )
                    }
                }
                return
            }

            else -> super.onThrottledClick(v)
        }
    }
}
