package app.ecommerce.clicks

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.ui.ActionMarker3
import app.ui.ActionParams2
import app.ui.AddressCandidateHolder
import app.ui.AddressEditTracker
import app.ui.AddressItemView
import app.ui.AnalyticsEventsKt
import app.ui.BooleanHolder
import app.ui.BundleHelper
import app.ui.CheckoutViewsKt
import app.ui.ContentViewGroup
import app.ui.CoroutineLauncher6
import app.ui.DefaultLoadConfig
import app.ui.DeferredValue2
import app.ui.DialogData2
import app.ui.EmptyCoroutineScope
import app.ui.Job2
import app.ui.JumpUserRightCoroutine
import app.ui.LaneParamsProvider
import app.ui.LifecycleUtils2
import app.ui.MapUtils
import app.ui.MeasurementModuleData
import app.ui.OrderSubmitSkuAdapter
import app.ui.OrderSummary
import app.ui.PdpPolicyMarker
import app.ui.PdpTrackerHelper
import app.ui.PolicyCoroutine
import app.ui.PromotionWaistView
import app.ui.SchemaJumper
import app.ui.SchemaRouter
import app.ui.SeaWaistView
import app.ui.SheetBuilder
import app.ui.ShopPolicyCoroutine2
import app.ui.SkuInfoVO
import app.ui.SummaryBillItem
import app.ui.SummaryItemView
import app.ui.ThrottledClickListener7
import app.ui.ToastBuilder6
import app.ui.TrackParamsHelper
import app.ui.UsAddressItem
import app.ui.ValueBox
import app.ui.ViewEventBinder3
import app.ui.ViewUtils5
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.SmartRouter
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.address.associate.AddressAssociateFragment
import com.ss.android.ugc.aweme.ecommerce.base.address.associate.AddressAssociateViewModel
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Address
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.CandInputData
import com.ss.android.ugc.aweme.ecommerce.base.address.list.AddressAdapter
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.Button
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.ReachableAddress
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.payment.ShippingFeeDialogFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.sea.summary.SubBillItemData
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.sea.summary.SummaryCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.LinkRichText
import com.ss.android.ugc.aweme.ecommerce.base.pdp.module.productmeasurements.ProductMeasurementsVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PromotionWaist
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.UserRightDetail
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.review.onereview.PdpReviewViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.shoppolicies.PdpPolicyHolder
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel
import com.ss.android.ugc.aweme.ecommerce.base.review.repo.dto.ReviewItemStruct
import com.ss.android.ugc.aweme.ecommerce.base.review.repo.dto.ReviewMedia
import com.ss.android.ugc.aweme.ecommerce.tts.addresslist.us.addressitem.UsAddressItemVH
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.ugc.tools.utils.KeyboardUtils
import kotlin.jvm.internal.AFwS179S0000000_5
import kotlin.jvm.internal.AFwS225S0000000_5
import kotlin.jvm.internal.AwS216S0300000_5
import kotlin.jvm.internal.AwS532S0100000_5
import kotlin.jvm.internal.AwS567S0100000_5
import kotlin.jvm.internal.AwS95S0400000_5

class ClickListener : ThrottledClickListener7 {
    // Selects which click handler runs.
    @JvmField
    val kind: Int
    @JvmField
    var capture0: Any?
    @JvmField
    var capture1: Any?
    @JvmField
    var capture2: Any?
    @JvmField
    var capture3: Any?

    // Kinds 9 and 10 store the captured values in their own order.
    constructor(
        address: Address,
        holder: AddressAdapter.AddressViewHolder,
        reachableAddress: ReachableAddress,
        itemView: AddressItemView,
        kind: Int
    ) : super(700) {
        this.kind = kind
        when (kind) {
            9 -> {
                this.capture0 = holder
                this.capture1 = address
                this.capture2 = reachableAddress
                this.capture3 = itemView
            }
            10 -> {
                this.capture0 = itemView
                this.capture1 = holder
                this.capture2 = address
                this.capture3 = reachableAddress
            }
            else -> {
                this.capture0 = holder
                this.capture1 = address
                this.capture2 = itemView
                this.capture3 = reachableAddress
            }
        }
    }

    constructor(capture0: Any?, capture1: Any?, capture2: Any?, capture3: Any?, kind: Int) : super(700) {
        this.kind = kind
        this.capture0 = capture0
        this.capture1 = capture1
        this.capture2 = capture2
        this.capture3 = capture3
    }

    override fun onThrottledClick(view: View?) {
        when (kind) {
            0 -> onRightDetailClick(view)
            1 -> onSummaryItemClick(view)
            2 -> onServiceFeeClick(view)
            3 -> onPolicyClick(view)
            4 -> onReviewEntranceClick(view)
            5 -> onAddressItemClick(view)
            6 -> onAddressButtonClick(view)
            7 -> onShopPolicyClick(view)
            8 -> onWaistJumpClick(view)
            9 -> onAddressReachableClick(view)
            10 -> onAddressHintClick(view)
            11 -> onAddressEditClick(view)
            12 -> onLinkRichTextClick(view)
            13 -> onTopCloseClick(view)
            14 -> onVoucherRemindCloseClick(view)
            15 -> onVoucherRemindCloseAltClick(view)
            16 -> onPromotionWaistClick(view)
            17 -> onReviewMediaClick(view)
            18 -> onCandidateSelectClick(view)
            19 -> onPromotionJumpClick(view)
            else -> super.onThrottledClick(view)
        }
    }

    fun onRightDetailClick(view: View?) {
        if (view != null) {
            val orderSubmitSkuAdapter = this.capture0 as OrderSubmitSkuAdapter
            val variComponent = this.capture1 as HashMap<*, *>
            ViewEventBinder3.bindEvent(orderSubmitSkuAdapter.trackNode, ActionParams2(), AwS567S0100000_5(variComponent, 91))
            CoroutineLauncher6.launch(
                EmptyCoroutineScope.instance,
                null,
                null,
                JumpUserRightCoroutine(
                    this.capture2 as SkuInfoVO,
                    orderSubmitSkuAdapter,
                    this.capture3 as UserRightDetail,
                    variComponent,
                    null
                ),
                3
            )
        }
    }

    fun onSummaryItemClick(view: View?) {
        if (view != null) {
            val orderSummary = this.capture0 as OrderSummary?
            val billItems = orderSummary?.billItems
            val pdpState = HashMap<String, Any?>()
            billItems?.forEach { item ->
                item.itemType?.let { itemType ->
                    pdpState[itemType.toString()] = item.itemPrice
                }
            }
            val summaryCell = this.capture2 as SummaryCell
            ViewEventBinder3.bindEvent(this.capture1 as SummaryItemView, ActionMarker3(), AwS567S0100000_5(summaryCell, 190))
            val safeActivity = summaryCell.activity
            if (safeActivity != null) {
                val dataSource = Bundle()
                BundleHelper.put(dataSource, view, null)
                ViewUtils5.putString("name", (this.capture3 as SummaryBillItem).itemName, dataSource)
                val sbi = this.capture3 as SummaryBillItem
                ViewUtils5.putParcelable(
                    dataSource,
                    "sub_items",
                    SubBillItemData(
                        sbi.itemName,
                        sbi.itemPrice,
                        sbi.itemSubtitle,
                        sbi.link,
                        sbi.itemTextColor,
                        sbi.itemType,
                        sbi.itemText,
                        sbi.subItems
                    )
                )
                ViewUtils5.putString("price", (this.capture3 as SummaryBillItem).itemPrice, dataSource)
                ViewUtils5.putString("explain_text", (this.capture3 as SummaryBillItem).itemExplain, dataSource)
                val fragmentManager = safeActivity.supportFragmentManager
                val builder = SheetBuilder(false, 0)
                builder.setState(0)
                val fragment: Fragment = ShippingFeeDialogFragment()
                fragment.arguments = dataSource
                val sheet = builder.sheet
                sheet.contentFragment = fragment
                sheet.draggable = false
                sheet.show(fragmentManager, "OSPShippingFeeDialogFragment")
            }
        }
    }

    fun onServiceFeeClick(view: View?) {
        if (view != null) {
            val root = this.capture0 as View
            val sbi = this.capture1 as SummaryBillItem
            val container = CheckoutViewsKt.createBonusContainer(root.context, sbi)
            val sheet = CheckoutViewsKt.createBottomSheet(container, sbi.itemName, false, false, null, 60)
            val sheetAction = AwS532S0100000_5(sheet, 620)
            val buyButton = container.getBuyServiceFeeButtonFromXml()
            ViewUtils5.setClickListener(TaggedClickListener(sheetAction, 51), buyButton)
            val act = this.capture2 as Fragment?
            if (act != null) {
                val fm = act.fragmentManager
                if (fm != null) {
                    CheckoutViewsKt.showSheet(sheet, fm, null, null, 12)
                }
            }
            val arg3 = this.capture3 as Function0<*>?
            arg3?.invoke()
        }
    }

    fun onPolicyClick(view: View?) {
        if (view != null) {
            val reviewEntry = this.capture0 as PdpPolicyHolder
            LifecycleUtils2.launchInFragment(
                reviewEntry.fragment,
                PolicyCoroutine(
                    this.capture1 as Map<*, *>,
                    this.capture2 as DeferredValue2,
                    reviewEntry,
                    this.capture3 as PdpPolicyMarker,
                    null
                )
            )
        }
    }

    fun onReviewEntranceClick(view: View?) {
        if (view != null) {
            val media = this.capture0 as ReviewMedia
            val holder = this.capture1 as com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.sea.listitem.review.onereview.PdpReviewViewHolder
            val reviewEntryPoint = this.capture2 as ReviewItemStruct
            if (media.mediaType == 1) {
                val controller = holder.viewModel.couponController
                controller?.sendReviewAction(reviewEntryPoint, "pic")
            } else {
                if (media.mediaType == 2) {
                    val controller = holder.viewModel.couponController
                    controller?.sendReviewAction(reviewEntryPoint, "video")
                }
            }
            val stateHolder = holder.viewModel.stateHolder
            val stopNestedScrollParentView = this.capture3 as ContentViewGroup
            val review = reviewEntryPoint.review
            stateHolder.trackReviewEntrance(
                stopNestedScrollParentView,
                "review_entrance",
                "review",
                1,
                review?.reviewId,
                holder.viewModel.reviewTracker.sessionId,
                null
            )
        }
    }

    fun onAddressItemClick(view: View?) {
        if (view != null) {
            val addressHolder = this.capture0 as UsAddressItemVH
            val itemView = addressHolder.itemView
            val usAddressItem = this.capture3 as UsAddressItem
            val address = this.capture2 as Address
            ViewEventBinder3.bindEvent(itemView, ActionParams2(), AwS216S0300000_5(address, addressHolder, usAddressItem, 25))
            if ((this.capture1 as BooleanHolder).element) {
                if (addressHolder.config.isSelectMode() || addressHolder.config.isPickMode()) {
                    addressHolder.config.selectAddress(address)
                    return
                }
                addressHolder.config.showAddressPanel(
                    view.context,
                    LaneParamsProvider.getLaneParams(view),
                    address,
                    null,
                    null,
                    addressHolder.itemPosition,
                    null,
                    null
                )
            } else {
                val hintType = addressHolder.config.hintType
                if (hintType != null && hintType == 4 && usAddressItem.isDefaultAddress == false) {
                    val toastText = usAddressItem.toastText
                    if (toastText != null) {
                        val toast = ToastBuilder6(addressHolder.itemView)
                        toast.setText(toastText)
                        toast.show()
                        return
                    }
                }
            }
        }
    }

    fun onAddressButtonClick(view: View?) {
        if (view != null) {
            val btn = this.capture0 as Button
            val addressHolder = this.capture1 as UsAddressItemVH
            val type = btn.type
            if (type == null) return

            if (type == 1) {
                addressHolder.config.showAddressPanel(
                    view.context,
                    LaneParamsProvider.getLaneParams(view),
                    this.capture2 as Address,
                    null,
                    null,
                    addressHolder.itemPosition,
                    btn.params,
                    "c95166.d16671"
                )
                ViewEventBinder3.bindEvent(
                    addressHolder.itemView,
                    ActionMarker3(),
                    AwS567S0100000_5(addressHolder, 594)
                )
            } else if (type == 2) {
                addressHolder.config.requestAddressHint(
                    (this.capture3 as UsAddressItem).addressId,
                    AwS95S0400000_5(addressHolder, view, this.capture2 as Address, btn, 8)
                )
                ViewEventBinder3.bindEvent(
                    addressHolder.itemView,
                    ActionMarker3(),
                    AwS567S0100000_5(addressHolder, 595)
                )
                return
            }
        }
    }

    fun onShopPolicyClick(view: View?) {
        if (view != null) {
            val p3r = this.capture0 as com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.sea.listitem.shoppolicies.PdpPolicyHolder
            LifecycleUtils2.launchInFragment(
                p3r.fragment,
                ShopPolicyCoroutine2(
                    this.capture1 as Map<*, *>,
                    this.capture2 as DeferredValue2,
                    p3r,
                    this.capture3 as PdpPolicyMarker,
                    null
                )
            )
        }
    }

    fun onWaistJumpClick(view: View?) {
        if (view != null) {
            val jumpSchema = (this.capture0 as PromotionWaist).jumpSchema
            val p2r = this.capture1 as DialogData2
            val ctx = (this.capture2 as SeaWaistView).context
            val enterParam = (this.capture3 as SeaPdpViewModel).enterParam
            if (jumpSchema != null && jumpSchema.schemaType > 0 && jumpSchema.schema != null) {
                val schemaType = jumpSchema.schemaType
                if (schemaType == 1 || schemaType == 2) {
                    val set = LinkedHashMap<String, Any?>()
                    if (enterParam != null) {
                        enterParam.trackParams?.let { params ->
                            set.putAll(params)
                        }
                    }
                    for (entry in TrackParamsHelper.extract(p2r).entries) {
                        val value = entry.value
                        if (value != null && entry.key != "trackParams") {
                            set[entry.key] = value
                        }
                    }
                    set["previous_page"] = "product_detail"
                    set["start_click_time"] = System.currentTimeMillis()
                    set["init_time"] = System.currentTimeMillis()
                    SchemaRouter.buildSchema(
                        ctx,
                        jumpSchema.schema,
                        MapUtils.mapOf(Pair("trackParams", set)),
                        false
                    ).open()
                }
            }
            val seaWaistView = this.capture2 as SeaWaistView
            ViewEventBinder3.bindEvent(seaWaistView, DefaultLoadConfig(), AwS567S0100000_5(seaWaistView, 753))
        }
    }

    fun onAddressReachableClick(view: View?) {
        if (view != null) {
            val adapterVH = this.capture0 as AddressAdapter.AddressViewHolder
            val address = this.capture1 as Address
            adapterVH.showAddressAlert(address.isValid(), "other", this.capture2 as ReachableAddress)
            if ((this.capture3 as AddressItemView).reachable) {
                adapterVH.state.selectAddressItem(address)
            }
        }
    }

    fun onAddressHintClick(view: View?) {
        if (view != null) {
            val mainView = this.capture0 as AddressItemView
            val hintText = mainView.hintText
            if (hintText != null && hintText.isNotBlank()) {
                val vhImpl = this.capture1 as AddressAdapter.AddressViewHolder
                val address = this.capture2 as Address
                val reachableAddress = this.capture3 as ReachableAddress
                vhImpl.showAddressAlert(address.isValid(), "other", reachableAddress)
                vhImpl.state.showAddressPanel(
                    view.context,
                    LaneParamsProvider.getLaneParams(view),
                    address,
                    mainView.hintText,
                    reachableAddress.addressInvalidType,
                    if (vhImpl.state.hasHeader()) vhImpl.itemPosition else vhImpl.itemPosition - 1,
                    null,
                    null
                )
            }
        }
    }

    fun onAddressEditClick(view: View?) {
        if (view != null) {
            val vhImpl = this.capture0 as AddressAdapter.AddressViewHolder
            val address = this.capture1 as Address
            val addressItemView = this.capture2 as AddressItemView
            val reachableAddress = this.capture3 as ReachableAddress
            vhImpl.state.showAddressPanel(
                view.context,
                LaneParamsProvider.getLaneParams(view),
                address,
                addressItemView.hintText,
                reachableAddress.addressInvalidType,
                if (vhImpl.state.hasHeader()) vhImpl.itemPosition else vhImpl.itemPosition - 1,
                null,
                null
            )
            vhImpl.showAddressAlert(address.isValid(), "edit", reachableAddress)
        }
    }

    fun onLinkRichTextClick(view: View?) {
        if (view != null) {
            ViewEventBinder3.bindEvent(this.capture0 as TuxTextView, ActionParams2(), AFwS225S0000000_5.`get$arr$`(399))
            val b3r = this.capture1 as LinkRichText
            val p0 = this.capture2 as ProductMeasurementsVH
            if (b3r.link == null) {
                (p0.pdpViewModel.value as PdpViewModel)
                    .openSizeGuide(p0.fragment, (this.capture3 as MeasurementModuleData).sizeGuide)
                return
            }
            SmartRouter.buildRoute(p0.itemView.context, UriProtector.parse(b3r.link).toString()).open()
        }
    }

    fun onTopCloseClick(view: View?) {
        if (view != null) {
            AnalyticsEventsKt.reportEvent(
                this.capture0 as DialogData2?,
                this.capture1 as HashMap<*, *>?,
                "close_button",
                "pdp_top"
            )
            val rootView = this.capture2 as View
            ViewUtils5.applyVisibility(8, rootView.findViewById<ConstraintLayout>(R.id.rlf))
            (this.capture3 as PdpViewModel).lastLoadTime = -1L
        }
    }

    fun onVoucherRemindCloseClick(view: View?) {
        if (view != null) {
            ViewUtils5.setVisibility(8, this.capture0 as View?)
            val job = (this.capture1 as ValueBox).element as Job2?
            job?.cancel(null)
            AnalyticsEventsKt.reportEvent(
                this.capture2 as DialogData2?,
                this.capture3 as Map<*, *>?,
                "close_button",
                "top_voucher_remind"
            )
        }
    }

    fun onVoucherRemindCloseAltClick(view: View?) {
        if (view != null) {
            ViewUtils5.setVisibility(8, this.capture0 as View?)
            val job = (this.capture1 as ValueBox).element as Job2?
            job?.cancel(null)
            AnalyticsEventsKt.reportEvent(
                this.capture2 as DialogData2?,
                this.capture3 as Map<*, *>?,
                "close_button",
                "top_voucher_remind"
            )
        }
    }

    fun onPromotionWaistClick(view: View?) {
        if (view != null) {
            val promotionWaist = this.capture0 as PromotionWaist
            val tailComponent = promotionWaist.tailComponent
            val waistView = this.capture2 as View
            SchemaJumper.openSchema(
                tailComponent?.jumpSchema,
                this.capture1 as DialogData2?,
                waistView.context,
                (this.capture3 as PdpViewModel).enterParam
            )
            ViewEventBinder3.bindEventWith(
                waistView,
                ActionParams2(),
                AFwS179S0000000_5.`get$arr$`(419),
                AwS567S0100000_5(promotionWaist, 850)
            )
        }
    }

    fun onReviewMediaClick(view: View?) {
        if (view != null) {
            val media = this.capture0 as ReviewMedia
            val holder = this.capture1 as PdpReviewViewHolder
            val reviewItem = this.capture2 as ReviewItemStruct
            if (media.mediaType == 1) {
                val tracker = holder.viewModel.tracker
                if (tracker != null) {
                    tracker.sendReviewEvent(reviewItem, "pic")
                }
            } else if (media.mediaType == 2) {
                val tracker = holder.viewModel.tracker
                if (tracker != null) {
                    tracker.sendReviewEvent(reviewItem, "video")
                }
            }

            val reviewState = holder.viewModel.reviewState
            val stopNestedScrollParentView = this.capture3 as ContentViewGroup
            val reviewId = reviewItem.review?.reviewId
            val sessionId = holder.viewModel.sessionHolder.sessionId
            val daInfo = holder.viewModel.productPack?.review?.daInfo
            PdpTrackerHelper.trackReviewEntrance(
                reviewState,
                stopNestedScrollParentView,
                "review_entrance",
                "review",
                1,
                reviewId,
                sessionId,
                daInfo,
                64
            )
        }
    }

    fun onCandidateSelectClick(view: View?) {
        if (view != null) {
            val fragment = this.capture0 as AddressAssociateFragment
            val ctx = fragment.context
            if (ctx != null) {
                KeyboardUtils.hideKeyboard(ctx, fragment.editText)
                val editText = fragment.editText
                editText?.clearFocus()
            }
            (this.capture1 as AddressAssociateViewModel)
                .dispatchAddressSelection(fragment, this.capture2 as CandInputData?, "candidate")
            val candInputData = this.capture2 as CandInputData?
            AddressEditTracker.selectionSource =
                if (candInputData?.placeType == 4) "default_rec" else "select_rec"
            AddressEditTracker.selectionPosition = (this.capture3 as AddressCandidateHolder).bindingAdapterPosition
        }
    }

    fun onPromotionJumpClick(view: View?) {
        if (view != null) {
            val promotion = this.capture0 as PromotionWaist
            val waistView = this.capture2 as PromotionWaistView
            SchemaJumper.openSchema(
                promotion.jumpSchema,
                this.capture1 as DialogData2?,
                waistView.context,
                (this.capture3 as PdpViewModel).enterParam
            )
            ViewEventBinder3.bindEvent(
                waistView,
                DefaultLoadConfig(),
                AwS567S0100000_5(waistView, 909)
            )
        }
    }
}
