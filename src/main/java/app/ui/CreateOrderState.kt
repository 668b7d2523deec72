/*
 * Wraps one captured value and an integer action id into a single-argument function object, so one
 * class can stand in for many different callbacks. Every constructor delegates to the Int-only
 * constructor, which fixes the action id, and then stores its first argument in captured. The
 * parameter type only chooses which overload is called. When the function is called, invoke
 * switches on the action id, casts captured to the type that branch expects, and reads the call
 * argument p1 as input. The action id and captured value must match: a mismatched pair fails with
 * a cast exception at call time, and an unhandled id throws AssertionError.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.bytedance.android.livesdk.model.message.ext.PromotionItem
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.api.model.DialogContent
import com.ss.android.ugc.aweme.ecommerce.api.model.FetchInfo
import com.ss.android.ugc.aweme.ecommerce.api.model.ScreenContent
import com.ss.android.ugc.aweme.ecommerce.base.common.model.Icon
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.Button
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticExpressionArea
import com.ss.android.ugc.aweme.ecommerce.base.oneclickpay.subpage.OcpPolicyFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.bottom.CombinedSkuOrderSubmitBottomWidget
import com.ss.android.ugc.aweme.ecommerce.base.osp.bottom.HalfPageOrderSubmitBottomWidget
import com.ss.android.ugc.aweme.ecommerce.base.osp.bottom.OrderSubmitBottomAssemWidget
import com.ss.android.ugc.aweme.ecommerce.base.osp.bottom.OspBottomViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.combinesku.sku.USCombinedSkuCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.discount.PlatformDiscountsCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.payment.PaymentInfoCell2
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.address.USOspPudoAddressCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.bonus.USHalfPageBonusCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.payment.USPaymentInfoCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.shop.USAggregationOrderSingleSkuCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.usexpress.summary.USHalfPageOrderSummaryFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.page.CombinedSkuOrderSubmitFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.page.HalfPageOrderSubmitFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.page.MiniOspFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.page.OrderSubmitFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.EnterParams
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.subpayment.SubPaymentListViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.view.viewholder.PaymentBannerViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.Announcement
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.Banner
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BonusInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ChangeInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.CheckLawfulResponse
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.CpfElem
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.CreateOrderData
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.CreateOrderRequest
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.IdentityInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.LinkText
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.SkuSelection
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.MiniOspViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.global.listitem.sku.productinterlink.ProductInterlinkItemVO
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.BottomTip
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ExposeUserRight
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SellingPointLabel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.Specification
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.UserRightDetail
import com.ss.android.ugc.aweme.ecommerce.base.pdp.subpage.SecurityFragment
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText
import com.ss.android.ugc.aweme.ecommerce.ug.trending.list.card.voucher.repo.ClaimVoucherResponse
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.gamora.editor.ailive.prompt.AILivePhotoPromptManager
import com.ss.android.ugc.tiktok.lite.R
import org.json.JSONArray
import org.json.JSONObject

// One-argument function whose behaviour is chosen by an action id; the captured value is what
// the chosen action works on.
open class CreateOrderState : Lambda, Function1<Any?, Any?> {
    /**
     * Branch selector read by invoke. It is set once by the Int constructor and never reassigned,
     * so an instance always runs the same branch. The ids invoke handles are 0, 1, 10, 100 and
     * 101.
     */
    @JvmField
    val `$ACTION`: Int
    /**
     * Input for the chosen branch, set by whichever constructor was called. It stays null only
     * after the Int-only constructor or a null argument. Because it is a public mutable field,
     * code holding the instance can replace it before invoke runs, and each branch casts whatever
     * value it holds at that moment.
     */
    @JvmField
    var captured: Any? = null
    /**
     * Base constructor that every other one delegates to. It passes 1 to the Lambda base, the same
     * number of arguments invoke takes.
     */
    constructor(`$returnValueHint`: Int) : super(1) {
        // The id is not validated here, so an unknown value is only noticed when invoke reaches
        // its else branch.
        `$ACTION` = `$returnValueHint`
    }

    /**
     * Each typed constructor below repeats the same two steps: delegate to set the action id, then
     * store the first argument as captured. Nothing in invoke checks which constructor was used,
     * so the cast inside the chosen branch is what ties the stored type to the id.
     */
    constructor(item: PromotionInfo4, `$returnValueHint`: Int) : this(`$returnValueHint`) {
        captured = item
    }

    constructor(entity: MXAggregationOrderVO, `$returnValueHint`: Int) : this(`$returnValueHint`) {
        captured = entity
    }

    constructor(highlights: ProductHighlightsVO, `$returnValueHint`: Int) : this(`$returnValueHint`) {
        captured = highlights
    }

    constructor(skuInfo: SkuInfoVO, `$returnValueHint`: Int) : this(`$returnValueHint`) {
        captured = skuInfo
    }

    constructor(order: ShopOrderInfo, `$returnValueHint`: Int) : this(`$returnValueHint`) {
        captured = order
    }

    constructor(skuMain: CombinedSkuMainOrderInfo, `$returnValueHint`: Int) : this(`$returnValueHint`) {
        captured = skuMain
    }

    /**
     * Pairs with action 1, which casts captured to a nullable HalfMainOrderInfo and reads its
     * quantity control notice.
     */
    constructor(halfMain: HalfMainOrderInfo, `$returnValueHint`: Int) : this(`$returnValueHint`) {
        captured = halfMain
    }

    constructor(priceInfo: USHalfMainOrderSkuPriceInfo, `$returnValueHint`: Int) : this(`$returnValueHint`) {
        captured = priceInfo
    }

    constructor(summary: UsOrderSummaryItem, listener: PdpCardListener, `$returnValueHint`: Int) : this(`$returnValueHint`) {
        captured = summary
    }

    constructor(renderContext: AddressInfo3, `$returnValueHint`: Int) : this(`$returnValueHint`) {
        captured = renderContext
    }

    constructor(expand: USUnreachableExpandVO, `$returnValueHint`: Int) : this(`$returnValueHint`) {
        captured = expand
    }

    constructor(expand: UnreachableExpandVO, `$returnValueHint`: Int) : this(`$returnValueHint`) {
        captured = expand
    }

    constructor(valueBox: ValueBox, `$returnValueHint`: Int) : this(`$returnValueHint`) {
        captured = valueBox
    }

    constructor(holder: CaptureHolderM, `$returnValueHint`: Int) : this(`$returnValueHint`) {
        captured = holder
    }

    constructor(promotion: UsSellerPromotionVO, `$returnValueHint`: Int) : this(`$returnValueHint`) {
        captured = promotion
    }

    constructor(listener: DialogListener, `$returnValueHint`: Int) : this(`$returnValueHint`) {
        captured = listener
    }

    constructor(tracker: OrderSubmitTracker2, `$returnValueHint`: Int) : this(`$returnValueHint`) {
        captured = tracker
    }

    constructor(event: PaymentHintEvent, `$returnValueHint`: Int) : this(`$returnValueHint`) {
        captured = event
    }

    constructor(holder: BooleanHolder, `$returnValueHint`: Int) : this(`$returnValueHint`) {
        captured = holder
    }

    constructor(holder: StringHolder, `$returnValueHint`: Int) : this(`$returnValueHint`) {
        captured = holder
    }

    constructor(helper: PayHelper, `$returnValueHint`: Int) : this(`$returnValueHint`) {
        captured = helper
    }

    constructor(lazy: DeferredValue2, `$returnValueHint`: Int) : this(`$returnValueHint`) {
        captured = lazy
    }

    constructor(message: ShopMessage, `$returnValueHint`: Int) : this(`$returnValueHint`) {
        captured = message
    }

    constructor(status: OrderStatus4, `$returnValueHint`: Int) : this(`$returnValueHint`) {
        captured = status
    }

    constructor(model: CacheScoreModel, `$returnValueHint`: Int) : this(`$returnValueHint`) {
        captured = model
    }

    constructor(callback: ThreeArgCallback, `$returnValueHint`: Int) : this(`$returnValueHint`) {
        captured = callback
    }

    constructor(holder: CaptureHolderZ, `$returnValueHint`: Int) : this(`$returnValueHint`) {
        captured = holder
    }

    constructor(dispatcher: OspClickDispatcher, `$returnValueHint`: Int) : this(`$returnValueHint`) {
        captured = dispatcher
    }

    constructor(params: PreloadLynxCardParam, `$returnValueHint`: Int) : this(`$returnValueHint`) {
        captured = params
    }

    /**
     * An Activity is a Context, so an instance built here with action 0 passes the Context cast in
     * invoke just as one built with the Context constructor does.
     */
    constructor(activity: Activity, `$returnValueHint`: Int) : this(`$returnValueHint`) {
        captured = activity
    }

    /**
     * Pairs with action 0, which resolves a string resource through this Context.
     */
    constructor(context: Context, `$returnValueHint`: Int) : this(`$returnValueHint`) {
        captured = context
    }

    constructor(view: View, `$returnValueHint`: Int) : this(`$returnValueHint`) {
        captured = view
    }

    constructor(layout: FrameLayout, `$returnValueHint`: Int) : this(`$returnValueHint`) {
        captured = layout
    }

    constructor(item: PromotionItem, `$returnValueHint`: Int) : this(`$returnValueHint`) {
        captured = item
    }

    constructor(view: TuxTextView, `$returnValueHint`: Int) : this(`$returnValueHint`) {
        captured = view
    }

    constructor(content: DialogContent, `$returnValueHint`: Int) : this(`$returnValueHint`) {
        captured = content
    }

    constructor(content: ScreenContent, `$returnValueHint`: Int) : this(`$returnValueHint`) {
        captured = content
    }

    constructor(icon: Icon, `$returnValueHint`: Int) : this(`$returnValueHint`) {
        captured = icon
    }

    constructor(button: Button, `$returnValueHint`: Int) : this(`$returnValueHint`) {
        captured = button
    }

    constructor(area: LogisticExpressionArea, `$returnValueHint`: Int) : this(`$returnValueHint`) {
        captured = area
    }

    constructor(fragment: OcpPolicyFragment, `$returnValueHint`: Int) : this(`$returnValueHint`) {
        captured = fragment
    }

    constructor(widget: CombinedSkuOrderSubmitBottomWidget, `$returnValueHint`: Int) : this(`$returnValueHint`) {
        captured = widget
    }

    constructor(widget: HalfPageOrderSubmitBottomWidget, `$returnValueHint`: Int) : this(`$returnValueHint`) {
        captured = widget
    }

    constructor(widget: OrderSubmitBottomAssemWidget, `$returnValueHint`: Int) : this(`$returnValueHint`) {
        captured = widget
    }

    constructor(model: OspBottomViewModel, `$returnValueHint`: Int) : this(`$returnValueHint`) {
        captured = model
    }

    constructor(cell: USCombinedSkuCell, `$returnValueHint`: Int) : this(`$returnValueHint`) {
        captured = cell
    }

    constructor(cell: PlatformDiscountsCell, `$returnValueHint`: Int) : this(`$returnValueHint`) {
        captured = cell
    }

    constructor(cell: PaymentInfoCell2, `$returnValueHint`: Int) : this(`$returnValueHint`) {
        captured = cell
    }

    constructor(cell: USOspPudoAddressCell, `$returnValueHint`: Int) : this(`$returnValueHint`) {
        captured = cell
    }

    constructor(cell: USHalfPageBonusCell, `$returnValueHint`: Int) : this(`$returnValueHint`) {
        captured = cell
    }

    constructor(cell: USPaymentInfoCell, `$returnValueHint`: Int) : this(`$returnValueHint`) {
        captured = cell
    }

    constructor(cell: USAggregationOrderSingleSkuCell, `$returnValueHint`: Int) : this(`$returnValueHint`) {
        captured = cell
    }

    constructor(fragment: USHalfPageOrderSummaryFragment, `$returnValueHint`: Int) : this(`$returnValueHint`) {
        captured = fragment
    }

    constructor(fragment: CombinedSkuOrderSubmitFragment, `$returnValueHint`: Int) : this(`$returnValueHint`) {
        captured = fragment
    }

    /**
     * Pairs with action 100, which also builds a second instance from this same fragment with
     * action 98.
     */
    constructor(fragment: HalfPageOrderSubmitFragment, `$returnValueHint`: Int) : this(`$returnValueHint`) {
        captured = fragment
    }

    constructor(fragment: MiniOspFragment, `$returnValueHint`: Int) : this(`$returnValueHint`) {
        captured = fragment
    }

    /**
     * Pairs with action 101, which reaches the order view model through this fragment again on
     * each use.
     */
    constructor(fragment: OrderSubmitFragment, `$returnValueHint`: Int) : this(`$returnValueHint`) {
        captured = fragment
    }

    constructor(params: EnterParams, `$returnValueHint`: Int) : this(`$returnValueHint`) {
        captured = params
    }

    constructor(method: PaymentMethod, `$returnValueHint`: Int) : this(`$returnValueHint`) {
        captured = method
    }

    constructor(model: SubPaymentListViewModel, `$returnValueHint`: Int) : this(`$returnValueHint`) {
        captured = model
    }

    constructor(holder: PaymentBannerViewHolder, `$returnValueHint`: Int) : this(`$returnValueHint`) {
        captured = holder
    }

    constructor(announcement: Announcement, `$returnValueHint`: Int) : this(`$returnValueHint`) {
        captured = announcement
    }

    constructor(banner: Banner, `$returnValueHint`: Int) : this(`$returnValueHint`) {
        captured = banner
    }

    constructor(data: BillInfoData, `$returnValueHint`: Int) : this(`$returnValueHint`) {
        captured = data
    }

    constructor(info: BonusInfo, `$returnValueHint`: Int) : this(`$returnValueHint`) {
        captured = info
    }

    constructor(response: CheckLawfulResponse, `$returnValueHint`: Int) : this(`$returnValueHint`) {
        captured = response
    }

    constructor(elem: CpfElem, `$returnValueHint`: Int) : this(`$returnValueHint`) {
        captured = elem
    }

    constructor(data: CreateOrderData, `$returnValueHint`: Int) : this(`$returnValueHint`) {
        captured = data
    }

    constructor(request: CreateOrderRequest, `$returnValueHint`: Int) : this(`$returnValueHint`) {
        captured = request
    }

    constructor(info: IdentityInfo, `$returnValueHint`: Int) : this(`$returnValueHint`) {
        captured = info
    }

    constructor(text: LinkText, `$returnValueHint`: Int) : this(`$returnValueHint`) {
        captured = text
    }

    constructor(selection: SkuSelection, `$returnValueHint`: Int) : this(`$returnValueHint`) {
        captured = selection
    }

    constructor(model: MiniOspViewModel, `$returnValueHint`: Int) : this(`$returnValueHint`) {
        captured = model
    }

    constructor(model: OrderSubmitAssemViewModel, `$returnValueHint`: Int) : this(`$returnValueHint`) {
        captured = model
    }

    constructor(vo: ProductInterlinkItemVO, `$returnValueHint`: Int) : this(`$returnValueHint`) {
        captured = vo
    }

    constructor(tip: BottomTip, `$returnValueHint`: Int) : this(`$returnValueHint`) {
        captured = tip
    }

    constructor(right: ExposeUserRight, `$returnValueHint`: Int) : this(`$returnValueHint`) {
        captured = right
    }

    constructor(label: SellingPointLabel, `$returnValueHint`: Int) : this(`$returnValueHint`) {
        captured = label
    }

    constructor(specification: Specification, `$returnValueHint`: Int) : this(`$returnValueHint`) {
        captured = specification
    }

    constructor(detail: UserRightDetail, `$returnValueHint`: Int) : this(`$returnValueHint`) {
        captured = detail
    }

    constructor(fragment: SecurityFragment, `$returnValueHint`: Int) : this(`$returnValueHint`) {
        captured = fragment
    }

    constructor(text: ECRichText, `$returnValueHint`: Int) : this(`$returnValueHint`) {
        captured = text
    }

    constructor(response: ClaimVoucherResponse, `$returnValueHint`: Int) : this(`$returnValueHint`) {
        captured = response
    }

    /**
     * Pairs with action 10, where a null captured Aweme is accepted.
     */
    constructor(aweme: Aweme, `$returnValueHint`: Int) : this(`$returnValueHint`) {
        captured = aweme
    }

    constructor(user: User, `$returnValueHint`: Int) : this(`$returnValueHint`) {
        captured = user
    }

    constructor(manager: AILivePhotoPromptManager, `$returnValueHint`: Int) : this(`$returnValueHint`) {
        captured = manager
    }

    /**
     * With a statically typed Int argument, Kotlin picks this overload over the Any? one below as
     * the more specific type. Both store the value as given.
     */
    constructor(value: Int?, `$returnValueHint`: Int) : this(`$returnValueHint`) {
        captured = value
    }

    constructor(value: Any?, `$returnValueHint`: Int) : this(`$returnValueHint`) {
        captured = value
    }

    /**
     * The collection and map overloads store the reference they receive, so changes made by the
     * collection's owner afterwards are visible through captured.
     */
    constructor(list: ArrayList<*>?, `$returnValueHint`: Int) : this(`$returnValueHint`) {
        captured = list
    }

    constructor(collection: MutableCollection<out Any?>?, `$returnValueHint`: Int) : this(`$returnValueHint`) {
        captured = collection
    }

    constructor(map: HashMap<*, *>?, `$returnValueHint`: Int) : this(`$returnValueHint`) {
        captured = map
    }

    constructor(list: List<Any?>?, `$returnValueHint`: Int) : this(`$returnValueHint`) {
        captured = list
    }

    constructor(map: Map<*, *>?, `$returnValueHint`: Int) : this(`$returnValueHint`) {
        captured = map
    }

    constructor(set: MutableSet<*>?, `$returnValueHint`: Int) : this(`$returnValueHint`) {
        captured = set
    }

    /**
     * Function objects, including other CreateOrderState instances, are stored by reference like
     * any other value.
     */
    constructor(function: Function0<*>, `$returnValueHint`: Int) : this(`$returnValueHint`) {
        captured = function
    }

    constructor(function: Function1<*, *>, `$returnValueHint`: Int) : this(`$returnValueHint`) {
        captured = function
    }

    constructor(function: Function2<*, *, *>, `$returnValueHint`: Int) : this(`$returnValueHint`) {
        captured = function
    }

    constructor(array: JSONArray, `$returnValueHint`: Int) : this(`$returnValueHint`) {
        captured = array
    }

    constructor(obj: JSONObject, `$returnValueHint`: Int) : this(`$returnValueHint`) {
        captured = obj
    }

    /**
     * Runs the branch for the action id, applied to p1. The result is a String for 0, a Boolean
     * for 10 and Unit for 1, 100 and 101, so callers treating this as a Function1 must cast the
     * result themselves.
     */
    override fun invoke(p1: Any?): Any? {
        // Any action id outside 0, 1, 10, 100 and 101 reaches the else branch and throws
        // AssertionError.
        when (`$ACTION`) {
            // Action 0: p1 must be a Number and is truncated to Int. A null or non-number p1 fails
            // at the cast.
            0 -> {
                val intValue = (p1 as Number).toInt()
                val context = captured as Context
                // Zero selects gk3 and any other value selects gk2, and the number is passed as
                // the format argument in both cases. Example: p1 = 3 gives getString(gk2, 3),
                // while p1 = 0.9 truncates to 0 and gives getString(gk3, 0).
                return context.getString(if (intValue == 0) {
                    R.string.gk3
                } else {
                    R.string.gk2
                }
                , intValue)
            }
            // Action 1: adds entries to the caller's map in place. p1 must be a HashMap, and the
            // only effect is this mutation.
            1 -> {
                val jsonPayload = p1 as HashMap<String, Any?>
                // captured may be null here. Through the safe calls, a null order, a missing
                // quantity control info or a missing notice all leave the map untouched.
                val halfMainOrderInfo = captured as HalfMainOrderInfo?
                val quantityControlInfo = halfMainOrderInfo?.quantityControlInfo
                val noticeDaInfo = quantityControlInfo?.noticeDaInfo
                if (noticeDaInfo != null) {
                    // If parseMap returns null, nothing is added.
                    val extra = JsonMapUtils6.parseMap(noticeDaInfo)
                    if (extra != null) {
                        // putAll overwrites keys the map already holds, so parsed values replace
                        // earlier ones. Example: map {a=1} merged with parsed {a=2, b=3} ends as
                        // {a=2, b=3}.
                        jsonPayload.putAll(extra)
                    }
                }
                // Unit is returned explicitly because invoke is declared to return Any?.
                return kotlin.Unit
            }
            10 -> {
                // Action 10: p1 must be a non-null Aweme, while captured may be null.
                val aid = (p1 as Aweme).aid
                // == is null-safe, so with captured null the aid is compared to null, and the
                // result is true only when p1's aid is also null.
                val aweme = captured as Aweme?
                return aid == aweme?.aid
            }
            // Action 100 runs fixed steps on the captured HalfPageOrderSubmitFragment: reset its
            // view model if isItemSelected is active, push a new state built from the same
            // fragment with action 98, log the quit, then finish the page.
            100 -> {
                val halfPageOrderSubmitFragment = captured as HalfPageOrderSubmitFragment
                // resetState runs only while isItemSelected is active, whereas the updateState
                // call that follows runs in every case.
                if (halfPageOrderSubmitFragment.getViewModel50().isItemSelected.active) {
                    (captured as HalfPageOrderSubmitFragment).getViewModel50().resetState()
                }
                (captured as HalfPageOrderSubmitFragment).getViewModel50().updateState(CreateOrderState((captured as HalfPageOrderSubmitFragment), 98))
                // The quit_checkout event is logged with reportNow = true and page name
                // order_submit before finish() is called on the fragment.
                EventTracker25.logEvent(
                    "quit_checkout",
                    "quit",
                    pageName = "order_submit",
                    reportNow = true,
                )
                (captured as HalfPageOrderSubmitFragment).finish()
                return kotlin.Unit
            }
            // Action 101: p1 may be null. serverIssuedParams is overwritten first in every path,
            // so a null response sets it to null before any fetch or refresh.
            101 -> {
                val response = p1 as FetchInfo?
                (captured as OrderSubmitFragment).getOrderSubmitViewModel().serverIssuedParams = response?.serverIssuedParams
                // fetchAPI chooses the request. 1 fetches the order again with the fragment's
                // context, and 2 refreshes it and posts a product event. Any other value, or a
                // null response, falls through to the change-type refresh after the when.
                when (response?.fetchAPI) {
                    1 -> {
                        (captured as OrderSubmitFragment).getOrderSubmitViewModel().fetchOrder((captured as OrderSubmitFragment).getContext())
                        // Returning here keeps the fallback refresh below from also running after
                        // a fetch.
                        return kotlin.Unit
                    }
                    2 -> {
                        (captured as OrderSubmitFragment).getOrderSubmitViewModel().refreshOrder()
                        // The product id is taken from orderShopDigests and then orderSKUs, each
                        // passed through ListUtils17::firstOrNull. A null at any step leaves
                        // productId null, and then no event is posted.
                        val productId = (captured as OrderSubmitFragment).getOrderSubmitViewModel().orderShopDigests?.let(ListUtils17::firstOrNull)?.orderSKUs?.let(
                            ListUtils17::firstOrNull)?.productId
                        if (productId != null) {
                            // The event is posted only after refreshOrder has been requested.
                            EventBus2.post(ProductIdEvent(productId))
                        }
                        // Returns so that the change-type refresh below is not requested a second
                        // time.
                        return kotlin.Unit
                    }
                    else -> {}
                }
                // Reached when fetchAPI is neither 1 nor 2, including when the response itself is
                // null.
                val value = (captured as OrderSubmitFragment).getOrderSubmitViewModel()
                // A null response or null changeType falls back to ChangeType.DEFAULT.value.
                // Example: a response with fetchAPI 0 and a null changeType refreshes with
                // ChangeInfo(ChangeType.DEFAULT.value, null, null, null).
                val changeType = response?.changeType ?: ChangeType.DEFAULT.value
                // Only the change type is set, and the other three ChangeInfo fields are passed as
                // null.
                value.refreshOrder(changeInfo = ChangeInfo(changeType, null, null, null))
                return kotlin.Unit
            }
            else -> throw AssertionError()
        }
    }
}
