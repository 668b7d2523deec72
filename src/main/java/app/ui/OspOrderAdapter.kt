/*
 * Binds each order group (a DeliveryState) in the order-submission list to one inflated item view.
 * Each row can hold a phone-number input, a nested list of SKUs, a delivery-options section, a
 * freight subtitle block and a direct-pay text. Most of the work happens in onBindViewHolder. On
 * the first bind it builds the nested SKU list through setupRecyclerView, creates a keyboard
 * helper and subscribes to the view model's loading and submit state. Delivery options appear
 * either as selectable rows inside the shipping view or as a single title, price and description
 * block, depending on the order setting's logistics display type. The adapter is its own lifecycle
 * owner and receiver, and it reports the hostLifecycle it was given.
 */
package app.ui

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.marginBottom
import androidx.core.view.marginEnd
import androidx.core.view.marginTop
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticExpressionArea
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.core.vm.OspShopViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.PhoneCredit
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.core.utils.KeyBoardVisibilityUtil
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText
import com.ss.android.ugc.tiktok.lite.R
import kotlin.math.roundToInt

/**
 * Both flags below are fields of the adapter, not of a row. The one-time setup and the
 * coupon-count fetch therefore happen once for the whole list, however many rows are bound.
 */
class OspOrderAdapter(
    val viewModel: OrderSubmitAssemViewModel,
    val shopViewModel: OspShopViewModel,
    val fragment: Fragment,
    val hostActivity: HostActivity,
    val hostLifecycle: Lifecycle
) : ListAdapterBase3<DeliveryState>(ListDiffHelper()), AbilityHostAware {

    /**
     * Set during the first bind and never reset here. It keeps the keyboard helper and the two
     * state subscriptions from being registered again on later binds.
     */
    var isListInitialized = false
    /**
     * Set by the first direct-pay row that triggers fetchCouponCnt. Later direct-pay rows see it
     * and skip the fetch.
     */
    var isCouponShown = false

    /**
     * Created on the first bind only when the item view's context is an ActivityHost. Otherwise it
     * stays null.
     */
    var keyboardUtil: KeyBoardVisibilityUtil? = null
    override fun getUniqueOnlyDefault() = true

    override fun getHostLifecycleOwner(): LifecycleOwner? = null

    /**
     * The adapter acts as its own lifecycle owner, receiver and holder (see also the overrides
     * further down). getLifecycle hands back the hostLifecycle passed to the constructor rather
     * than a lifecycle of its own.
     */
    override fun getOwnLifecycleOwner(): LifecycleOwner = this

    override fun getReceiverForHostVM(): LifecycleReceiver? = null

    override fun getLifecycle() = hostLifecycle

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder below only ever creates OspOrderViewHolder.
        val itemView = (holder as OspOrderViewHolder).contentView
        val item = getItem(position)
        // This runs on every bind, not just the first.
        viewModel.uxCaptureModule.attachActivity(itemView.context)
        if (!isListInitialized) {
            isListInitialized = true
            // setupRecyclerView does nothing when the nested list already has an adapter. This
            // call and the one further down therefore build the nested list only once per item
            // view.
            setupRecyclerView(itemView)
            itemView.context?.let {
                if (it is ActivityHost) {
                    // The context is cast to BaseActivity after only an ActivityHost check. The
                    // number 32 is passed through as it stands. When the keyboard is reported
                    // hidden, the callback clears focus inside this item view.
                    keyboardUtil = KeyBoardVisibilityUtil(it as BaseActivity,
                        32,
                        { isVisible ->
                            if (!isVisible) {
                                itemView.clearFocus()
                            }
                        })
                }
            }
            // Both subscriptions capture the itemView of the row bound first. A loading-state
            // change re-runs setupRecyclerView on that view, which only acts if its nested list
            // still has no adapter.
            selectSubscribe(viewModel, OrderSubmitState::loadingState) { _, _ ->
                setupRecyclerView(itemView)
            }
            // Any change of submitState clears focus in that same first-bound view.
            selectSubscribe(viewModel, OrderSubmitState::submitState) { _, _ ->
                itemView.clearFocus()
            }
        }

        // Only when isFromDirectoryGdpr is set, rows flagged isFromDirectoryClickBuy become
        // INVISIBLE (they still take up space) and binding stops here. All other rows are forced
        // VISIBLE. When the flag is unset, this block leaves visibility alone.
        if (viewModel.isFromDirectoryGdpr) {
            if (item.isFromDirectoryClickBuy == true) {
                ViewUtils5.setVisibility(View.INVISIBLE, itemView)
                return
            } else {
                ViewUtils5.setVisibility(View.VISIBLE, itemView)
            }
        }

        // A logisticsDisplayType of 1 selects the multi-row shipping view and the TOTAL_LOGISTICS
        // area value. Any other value, or a null orderSetting, selects the single-block layout.
        val isTotalShippingDisplay = item.orderSetting?.logisticsDisplayType == 1

        FieldTagUtil.setUnitTag(itemView, true)
        (itemView.findViewById(R.id.nbh) as TextView).setTextOrHide(
            item.delivery?.tipsText, true
        )

        // The phone input appears only for sellerType 1 rows that have a phoneCredit. Rows of that
        // seller type also skip the delivery section below (see shouldSaRegionHidden).
        if (item.sellerType == 1) {
            item.phoneCredit?.let {
                val viewStub = itemView.findViewById(R.id.pqw) as View
                // The visibility before the change is kept so the attach-info helper receives both
                // the old and new values.
                val originVisibility = viewStub.visibility
                viewStub.visibility = View.VISIBLE
                AttachInfoRecomputeHelper.postInitialAttachInfo(originVisibility,
                    View.VISIBLE,
                    viewStub)
                var creditPhone = it
                // Both the isInputPhoneNo flag and a non-empty stored number are required. In that
                // case the field is made non-focusable, and a new PhoneCredit carries the stored
                // number while reusing the item's country code, hint and sample number.
                if (viewModel.phoneNoCreditInfo?.isInputPhoneNo == true
                    && StringChecks.isNotEmpty(viewModel.phoneNoCreditInfo?.phoneNo)) {
                    // A phone number was already entered: show it read-only
                    (itemView.findViewById(R.id.pqw) as PhoneInputView).getInputWithIndicatorEditTextFromXml().setFocusable(false)
                    val real = viewModel.phoneNoCreditInfo
                    creditPhone = PhoneCredit(it.countryCode, real?.phoneNo, it.hint, it.sampleNum)
                } else {
                    // Without a stored number, the focus listener only records when focus was
                    // gained, and resets the time to -1 when focus is lost.
                    var focusStartTime = -1L
                    (itemView.findViewById(R.id.pqw) as PhoneInputView).setOnFocusChangeListener { _, hasFocus ->
                        focusStartTime = if (hasFocus) System.currentTimeMillis() else -1L
                    }
                }
                (itemView.findViewById(R.id.pqw) as PhoneInputView).setPhoneCredit(creditPhone).also {
                    // The credit actually shown, with layout type 1 and the row's seller type, is
                    // written back to the view model. The "mobile_number" show event is reported
                    // on every bind of such a row.
                    viewModel.phoneCredit = creditPhone
                    viewModel.phoneLayoutType = 1
                    viewModel.phoneLayoutSellerType = item.sellerType
                    EventTracker.reportShow("mobile_number", HashMap())
                }
            }
        }

        // The nested list must exist before its adapter is read, including for rows that were not
        // bound first.
        setupRecyclerView(itemView)
        val adapter = (itemView.findViewById(R.id.ukn) as RecyclerView).adapter
        // The SKU list is replaced as a whole, and the nested adapter also gets this row's order
        // setting and shop id. That is why a full notifyDataSetChanged is used rather than a diff.
        if (adapter is OrderSubmitSkuAdapter) {
            adapter.skuList.clear()
            adapter.skuList.addAll(item.skus)
            adapter.orderSetting = item.orderSetting
            adapter.shopId = item.groupInfo?.shopId
            adapter.notifyDataSetChanged()
        }

        val curLogisticArea =
            item.logisticDisplayAreas?.logisticArea
        // Prefer the area of the selected logistics service, else the first one
        val displayArea: LogisticExpressionArea? =
            curLogisticArea?.logisticExpressionAreas?.find { it.extraInfo?.logisticsServiceId == item.selectLogisticsServiceId }
                ?: curLogisticArea?.logisticExpressionAreas?.firstOrNull()

        var additionalAreas: List<ECRichText>?
        additionalAreas = curLogisticArea?.additionalAreas

        // Falls back to 0 when groupInfo or its shopId is null.
        val shopId = item.groupInfo?.shopId ?: 0

        // This single listener handles taps on the shipping titles, prices, description texts and
        // the p9h container. It receives the display area chosen above.
        val logisticAreaListener =
            LogisticAreaClickListener(item,
                DeliveryAddressInfo.DOORSTEP,
                shopViewModel,
                itemView.context,
                null,
                shopId,
                viewModel,
                displayArea,
                if (isTotalShippingDisplay) AreaValue.TOTAL_LOGISTICS else null)

        // The delivery section is drawn only when all three hold: showLogistics is true, the
        // region check returns exactly false, and sellerType is null or anything other than 1.
        // Otherwise the section is hidden in the final else branch.
        val shouldSaRegionHidden =
            item.showLogistics
                    && SgCNRegionFlowLogics.isSaRegionWithSubmitVersion() == false
                    && (item.sellerType == null || item.sellerType != 1)
        if (shouldSaRegionHidden) {
            // The show report is posted to the main thread, so it runs after this bind returns. It
            // is sent even when displayArea is null.
            OspThreads.mainPoster.post {
                viewModel.reportLogisticShow(item, displayArea)
            }
            // With no display area, the section passes the check above but nothing in it is
            // changed here.
            if (displayArea != null) {
                if (isTotalShippingDisplay) {
                    // Multi-row mode: the single-block container p9h is hidden, the item view gets
                    // 12dp padding and the shipping view is shown.
                    ViewGoneHelper.gone(itemView.findViewById(R.id.p9h))
                    ViewPadding.apply(12.dpFloat.roundToInt(), itemView)
                    ViewCompatUtils.setVisibility(View.VISIBLE, itemView.findViewById(R.id.osp_shipping_view))
                    val shippingView = itemView.findViewById(R.id.osp_shipping_view) as OspShippingView
                    val logisticArea = item.logisticDisplayAreas?.logisticArea
                    // itemBinder supplies the link handling for each description text.
                    // selectCallback receives the area the user picks and is shared by the
                    // shipping view and every row's click listener.
                    val itemBinder = OspLogisticItemBindingAdapter(this@OspOrderAdapter, item, displayArea, shopId, itemView)
                    val selectCallback = LogisticSelectCallback(logisticAreaListener, itemView, this@OspOrderAdapter, item)
                    if (logisticArea == null) {
                        shippingView.hide()
                    } else {
                        shippingView.onAreaSelectListener = selectCallback
                        // Rounded 10dp background. Its fill comes from the area's dark or light
                        // colour depending on the theme. The fill stays null when the area has no
                        // backgroundColor or the chosen variant is null.
                        val background = ShapeDrawableBuilder()
                        background.cornerRadius = 10.dpFloat
                        var backgroundColor: Int? = null
                        logisticArea.backgroundColor?.let { color ->
                            val colorText = if (ThemeUtils.isDarkMode(shippingView.context, null)) {
                                color.darkColor
                            } else {
                                color.color
                            }
                            if (colorText != null) {
                                backgroundColor = ColorParser.parse(colorText)
                            }
                        }
                        background.solidColor = backgroundColor
                        shippingView.background = background.build(shippingView.context)
                        // The container is emptied first because a recycled item view may still
                        // hold rows from another order.
                        ViewUtils5.removeAllViews(shippingView.container)

                        // One row per shipping option, separated by dividers
                        val itemViews = ArrayList<LogisticItemView>()
                        val expressionAreas = logisticArea.logisticExpressionAreas
                        // A divider goes before every row except the first, so n options produce n
                        // rows and n−1 dividers. For example, three options give three rows and
                        // two dividers.
                        expressionAreas?.forEachIndexed { index, expressionArea ->
                            if (index > 0) {
                                val group = shippingView.container
                                val divider = View(shippingView.context)
                                val params = LinearLayout.LayoutParams(-1, OspShippingView.dividerHeight)
                                params.topMargin = OspShippingView.dividerTopMargin
                                val horizontalMargin = OspShippingView.dividerHorizontalMargin
                                params.marginStart = horizontalMargin
                                params.marginEnd = horizontalMargin
                                ViewUtils5.setLayoutParams(divider, params)
                                val dividerBackground = ShapeDrawableBuilder()
                                dividerBackground.solidColor = AttrColors.resolve(R.attr.zb, divider.context)
                                divider.background = dividerBackground.build(divider.context)
                                group.addView(divider)
                            }
                            val areaItemView = LogisticItemView(shippingView.context, null, 0)
                            // With more than one option, each row shows a radio reflecting
                            // selectedStatus and its text is indented. The radio is not clickable,
                            // so taps are handled by the row's listener. A single option hides the
                            // radio and sets the start margins to 0.
                            if (expressionAreas.size > 1) {
                                ViewCompatUtils.setVisibility(View.VISIBLE, areaItemView.radioButton)
                                areaItemView.radioButton.isChecked = expressionArea.selectedStatus == true
                                areaItemView.radioButton.isClickable = false
                                val titleView = areaItemView.titleView
                                titleView.applyMargins(LogisticItemView.radioTitleStartMargin,
                                    titleView.marginTop, titleView.marginEnd, titleView.marginBottom)
                                val descView = areaItemView.descContainer
                                descView.applyMargins(LogisticItemView.radioDescStartMargin,
                                    descView.marginTop, descView.marginEnd, descView.marginBottom)
                            } else {
                                ViewGoneHelper.gone(areaItemView.radioButton)
                                val titleView = areaItemView.titleView
                                titleView.applyMargins(0,
                                    titleView.marginTop, titleView.marginEnd, titleView.marginBottom)
                                val descView = areaItemView.descContainer
                                descView.applyMargins(0,
                                    descView.marginTop, descView.marginEnd, descView.marginBottom)
                            }
                            expressionArea.title?.let {
                                areaItemView.titleView.setRichText(it, "osp_delivery_title", null)
                            }
                            expressionArea.logisticPrice?.let {
                                areaItemView.priceView.setRichText(it, "osp_delivery_price", null)
                            }
                            // Each description becomes its own wrap-content text view with a top
                            // margin. Link taps inside it go through itemBinder.
                            expressionArea.logisticsDescriptions?.forEach { text ->
                                val textView = LogisticRichTextView(areaItemView.context)
                                val params = ViewGroup.MarginLayoutParams(-2, -2)
                                params.topMargin = LogisticItemView.descTopMargin
                                LayoutParamsMonitor.record(textView)
                                textView.layoutParams = params
                                textView.text = textView.buildRichText(text, "osp_delivery_content",
                                    itemBinder.invoke(text, textView))
                                textView.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                                textView.gravity = Gravity.START
                                areaItemView.descContainer.addView(textView)
                            }
                            // The first row gets 12dp as its middle padding value and later rows
                            // get 8dp. The outer values are 12dp for every row.
                            val isFirst = index == 0
                            val layoutParams = ItemLayoutParams(-1, -2)
                            LayoutParamsMonitor.record(areaItemView)
                            areaItemView.layoutParams = layoutParams
                            areaItemView.applyPadding(12.dpFloat.roundToInt(),
                                if (isFirst) 12.dpFloat.roundToInt() else 8.dpFloat.roundToInt(),
                                12.dpFloat.roundToInt())
                            // If several rows are marked selected, the last one wins. If none is,
                            // selectedItemView is not set in this loop.
                            if (expressionArea.selectedStatus == true) {
                                shippingView.selectedItemView = areaItemView
                            }
                            shippingView.container.addView(areaItemView)
                            itemViews.add(areaItemView)
                        }
                        // This second pass runs after every row exists, so the selectOnly closure
                        // sees the complete itemViews list. For example, tapping row 2 of 3
                        // unchecks rows 0 and 1, checks row 2 and makes it the shipping view's
                        // selectedItemView.
                        expressionAreas?.forEachIndexed { index, expressionArea ->
                            if (index <= itemViews.size - 1) {
                                val areaItemView = ListProtector.get(itemViews, index) as LogisticItemView
                                val selected = shippingView.selectedItemView
                                val selectOnly = { clicked: LogisticItemView ->
                                    itemViews.forEach { it.radioButton.isChecked = it == clicked }
                                    shippingView.selectedItemView = clicked
                                }
                                // Each row receives the row that was selected at bind time.
                                areaItemView.currentSelected = selected
                                ViewUtils5.setOnClickListener(
                                    LogisticItemClickListener(logisticArea, index, areaItemView, selectCallback,
                                        expressionArea, selectOnly),
                                    areaItemView
                                )
                            }
                        }

                        // The previous click-description view is removed on every bind. A new one
                        // is added only when there is more than one option, clickable is true and
                        // clickDesc is present.
                        val oldDescView = shippingView.clickDescView
                        RemoveViewCausedNPEChecker.recordViewRemovedPoint(shippingView, oldDescView)
                        shippingView.removeView(oldDescView)
                        val clickableAreas = logisticArea.logisticExpressionAreas
                        if (clickableAreas != null && clickableAreas.size > 1 && logisticArea.clickable == true) {
                            logisticArea.clickDesc?.let { clickDesc ->
                                val descView = TuxTextView(shippingView.context)
                                ViewUtils5.applyLayoutParams(descView, LinearLayout.LayoutParams(-1, -2))
                                val horizontalPadding = OspShippingView.descHorizontalPadding
                                descView.applyPadding(horizontalPadding, OspShippingView.descTopPadding, horizontalPadding)
                                descView.text = descView.buildRichText(clickDesc, "osp_delivery_additional")
                                descView.movementMethod = null
                                descView.gravity = Gravity.END
                                shippingView.clickDescView = descView
                                shippingView.addView(descView)
                                shippingView.clickDescView?.let {
                                    // Tapping the description forwards to the shipping view's own
                                    // click handling.
                                    ViewUtils5.setOnClickListener(View.OnClickListener { shippingView.performClick() }, it)
                                }
                                shippingView.clickDescView?.let {
                                    // Attached with empty callbacks.
                                    ViewExtras.attach(it, ViewExtraOptions(), { }, { })
                                }
                            }
                        }
                    }
                } else {
                    // Single-block mode: no padding, the shipping view is hidden, and both the
                    // title and the price open the logistics listener when tapped.
                    ViewPadding.apply(0.dpFloat.roundToInt(), itemView)
                    ViewGoneHelper.gone(itemView.findViewById(R.id.osp_shipping_view))
                    (itemView.findViewById(R.id.tvShippingTitleRich) as TextView)
                        .setRichText(displayArea.title, "osp_delivery_title", null)
                    (itemView.findViewById(R.id.tvShippingTitleRich) as LogisticRichTextView)
                        .setDefaultClickListener { logisticAreaListener.onClick(itemView) }
                    (itemView.findViewById(R.id.yeo) as TextView)
                        .setRichText(displayArea.logisticPrice, "osp_delivery_price", null)
                    (itemView.findViewById(R.id.yeo) as LogisticRichTextView)
                        .setDefaultClickListener { logisticAreaListener.onClick(itemView) }
                    // An area style of 1 gives p9h a theme colour and sv5 a 4dp start padding. Any
                    // other style gives a transparent background and 8dp.
                    ViewCompatUtils.setVisibility(View.VISIBLE, itemView.findViewById(R.id.sv5))
                    ViewCompatUtils.setVisibility(View.VISIBLE, itemView.findViewById(R.id.p9h))
                    (itemView.findViewById(R.id.p9h) as View).setBackgroundColor(
                        if (item.logisticDisplayAreas?.logisticArea?.style == 1)
                            ThemeColors.getColor(R.attr.fq, itemView.context)
                        else Color.TRANSPARENT
                    )
                    ViewPadding.applyStart(
                        if (item.logisticDisplayAreas?.logisticArea?.style == 1)
                            4.dpFloat.roundToInt()
                        else 8.dpFloat.roundToInt(),
                        itemView.findViewById(R.id.sv5)
                    )
                    // Both containers are emptied before refilling, because a recycled item view
                    // may still hold another order's texts.
                    ViewUtils5.removeAllViews(itemView.findViewById(R.id.sv5) as LinearLayout)
                    ViewUtils5.removeAllViews(itemView.findViewById(R.id.a92) as LinearLayout)

                    // Link taps inside a description go to DeliveryLinkClickHandler. Taps anywhere
                    // else on the text go to the shared logistics listener.
                    displayArea.logisticsDescriptions?.forEach {
                        val textView = LogisticRichTextView(itemView.context)
                        textView.text = textView.buildRichText(
                            it,
                            "osp_delivery_content",
                            DeliveryLinkClickHandler(textView.context, shopViewModel, viewModel, item, shopId, displayArea, textView)
                        )
                        textView.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                        textView.gravity = Gravity.START
                        textView.setDefaultClickListener { logisticAreaListener.onClick(itemView) }
                        (itemView.findViewById(R.id.sv5) as ViewGroup).addView(textView)
                    }
                    // The three views a90, a92 and a91 are shown together when additional areas
                    // exist and hidden together when the list is null or empty.
                    if (!additionalAreas.isNullOrEmpty()) {
                        additionalAreas.forEach {
                            val textView = LogisticRichTextView(itemView.context)
                            textView.text = textView.buildRichText(it, "osp_delivery_additional")
                            textView.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                            textView.gravity = Gravity.START
                            textView.setDefaultClickListener { logisticAreaListener.onClick(itemView) }
                            (itemView.findViewById(R.id.a92) as ViewGroup).addView(textView)
                        }
                        ViewCompatUtils.setVisibility(View.VISIBLE, itemView.findViewById(R.id.a90))
                        ViewCompatUtils.setVisibility(View.VISIBLE, itemView.findViewById(R.id.a92))
                        ViewCompatUtils.setVisibility(View.VISIBLE, itemView.findViewById(R.id.a91))
                    } else {
                        ViewGoneHelper.gone(itemView.findViewById(R.id.a90))
                        ViewGoneHelper.gone(itemView.findViewById(R.id.a92))
                        ViewGoneHelper.gone(itemView.findViewById(R.id.a91))
                    }
                }
            }
        } else {
            // When the delivery section is not drawn, both of its containers are removed from the
            // layout.
            ViewUtils5.setVisibility(View.GONE, itemView.findViewById(R.id.p9h))
            ViewUtils5.setVisibility(View.GONE, itemView.findViewById(R.id.osp_shipping_view))
        }

        // xnq is shown whenever the subtitle is non-empty. showBottomAd is called only when
        // groupInfo is present, and it receives the shopId computed above (0 as fallback).
        if (StringChecks.isNotEmpty(item.freightSubtitle)) {
            ViewUtils5.setVisibility(View.VISIBLE, itemView.findViewById(R.id.xnq))
            item.groupInfo?.let {
                OspShopViewModel.showBottomAd(itemView.findViewById(R.id.xnq),
                    viewModel,
                    it,
                    shopId)
            }
        } else {
            ViewUtils5.setVisibility(View.GONE, itemView.findViewById(R.id.xnq))
        }

        // For direct-pay rows, zxm is hidden. The first such row that is not yet marked
        // directPayHandled posts a single fetchCouponCnt for the whole adapter. Rows that are
        // neither direct-pay nor carry directPayText leave zxm as it was.
        if (item.isDirectPay) {
            ViewUtils5.setTextViewVisibility(itemView.findViewById(R.id.zxm) as TuxTextView, View.GONE)
            if (isCouponShown.not() && item.directPayHandled != true) {
                isCouponShown = true
                OspThreads.mainPoster.post {
                    viewModel.fetchCouponCnt()
                }
            }
        } else if (item.directPayText != null) {
            ViewUtils5.setTextViewVisibility(itemView.findViewById(R.id.zxm) as TuxTextView, View.VISIBLE)
            (itemView.findViewById(R.id.zxm) as TextView).text = item.directPayText
        }

        // The p9h listener is set on every bind, including for rows where p9h is hidden.
        ViewUtils5.setOnClickListener(
            View.OnClickListener { logisticAreaListener.onClick(itemView) },
            itemView.findViewById(R.id.p9h)
        )
    }

    override fun getActualLifecycleOwner(): LifecycleOwner = this

    override fun getActualLifecycleOwnerHolder(): LifecycleOwnerHolder2 = this

    override fun getActualReceiver(): LifecycleReceiver = this

    override fun getActualReceiverHolder(): ReceiverHolder<LifecycleReceiver> = this

    /**
     * The view is inflated without being attached, so the holder normally has no parent yet. The
     * try blocks that follow keep any failure in tagging or detaching from stopping the holder
     * from being returned.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflateView: View =
            ItemViewInflater.inflate(parent.context, R.layout.b4g, parent, false)
        val holder: RecyclerView.ViewHolder = OspOrderViewHolder(inflateView)
        try {
            // If building the trace tag throws, the error is ignored and creation continues
            // without the tag.
            holder.itemView.setTag(R.id.ec2, ViewTraceTags.fromParent(parent))
        } catch (e: Throwable) {
        }
        // Tags the item view with the hash of the parent it was created for.
        holder.itemView.setTag(R.id.xrv, parent.hashCode())
        // An inflated item view must not already be attached to a parent
        try {
            // If the view somehow already has a parent, it is logged and detached. This happens
            // only when the catch_onCreateViewHolder_crash setting is true, which is its default
            // and also the value kept when reading the setting throws.
            if (holder.itemView.parent != null) {
                var catchCrash = true
                try {
                    catchCrash = SettingsManager.getInstance().getBooleanValue("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                }
                if (catchCrash) {
                    CrashHookLogger.log(
                        StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(OspOrderViewHolder::class.java.name).append(" parent ")
                            .append(parent.javaClass.name)
                            .append(" viewType ").append(viewType).toString()
                    )
                    val itemParent = holder.itemView.parent as ViewGroup?
                    if (itemParent != null) {
                        ViewUtils5.removeViewFromParent(holder.itemView, itemParent)
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception from the check is reported to both monitors, and the holder is still
            // returned.
            ExceptionMonitor.report(e)
            EnsureReporter.report(e)
        }
        // Records which holder type was created most recently.
        ViewHolderTracker.lastHolderName = OspOrderViewHolder::class.java.name
        return holder
    }

    /**
     * When experiment 6577 is on, the nested SKU list's child views are handed to RecycledPoolUtil
     * as the row is recycled. Under the same flag, setupRecyclerView attaches the view model's
     * shared SKU pool.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (ExperimentSetting6577.isEnabled()) {
            RecycledPoolUtil.removeChildViewsFrom(holder.itemView.findViewById(R.id.ukn) as RecyclerView)
        }
    }

    /**
     * Does nothing once the nested list has an adapter, so it can be called on every bind. The
     * first call sets up a vertical LinearLayoutManager, a spacing decoration with 12, the SKU
     * adapter and no item animator, so full refreshes on rebinding aren't animated.
     */
    fun setupRecyclerView(view: View) {
        if ((view.findViewById(R.id.ukn) as RecyclerView).adapter == null) {

            val adapter = OrderSubmitSkuAdapter(
                fragment,
                view,
                viewModel,
                hostActivity,
            )

            (view.findViewById(R.id.ukn) as RecyclerView).setLayoutManager(LinearLayoutManager(view.context))
            (view.findViewById(R.id.ukn) as RecyclerView).addItemDecoration(
                SpacingItemDecoration12(12)
            )
            (view.findViewById(R.id.ukn) as RecyclerView).setAdapter(adapter)
            (view.findViewById(R.id.ukn) as RecyclerView).setItemAnimator(null)
            // When the experiment is on, nested lists from all rows share the view model's
            // skuRecycledViewPool instead of each keeping its own.
            if (ExperimentSetting6577.isEnabled()) {
                (view.findViewById(R.id.ukn) as RecyclerView).setRecycledViewPool(viewModel.skuRecycledViewPool)
            }
        }
    }

}
