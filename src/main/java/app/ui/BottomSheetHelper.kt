/*
 * Builds the content views and bottom sheets for order-summary, fee and delivery popups from
 * server DTOs, and shows them. Each create function makes a fresh layout object, fills its
 * XML-bound children from the DTO and appends one child view per list entry. In most lists the
 * first entry gets a different top margin from the rest. The sheet builders wrap a content view in
 * a TuxSheet with a titled nav bar, a close icon and a dismiss listener that receives the build
 * timestamp. showSheet runs an optional hook and then hands the sheet to a FragmentManager, so
 * content is built first, then the sheet, then showSheet.
 */
package app.ui

import android.content.Context
import android.os.SystemClock
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticDTO
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.LogisticsDescription
import com.ss.android.ugc.aweme.ecommerce.core.utils.RichTextUtil
import com.ss.android.ugc.aweme.ecommerce.dependency.application.ApplicationDependencyService
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService
import com.ss.android.ugc.tiktok.lite.R

/**
 * Fills a bonus card with two things: a row holding one 50dp icon per popup banner, and a list
 * holding one title/price row per sub item. If either list is null, that part is left empty.
 */
fun createBonusContainer(
    context: Context,
    summaryBillItem: SummaryBillItem
): BonusCardLayout {
    return BonusCardLayout(context, null, 0, 0).apply {
        // 填充动态图标列表
        summaryBillItem.popupBanner?.forEach { banner ->
            val imageView = SmartImageView(this.context)
            ViewHooks.setImageLayoutParams(
                imageView,
                LinearLayout.LayoutParams(
                    NumberUtils.roundToInt(DimensUtils.dp(50)),
                    NumberUtils.roundToInt(DimensUtils.dp(50))
                )
            )
            imageView.setPadding(end = NumberUtils.roundToInt(DimensUtils.dp(8)))

            // The variant is chosen by the context's dark-mode state, so the same banner can load
            // a different URL in each theme.
            val image = if (DarkModeUtils.isDarkMode(this.context)) banner.iconDark else banner.icon
            val request = ImageLoader.load(image)
            // The placeholder drawable is resolved from a theme attribute. It is set on the
            // request, along with the target view, before display is called.
            request.placeholderImageRes = ThemeUtils.resolveThemeDrawable(R.attr.bu, this.context)
            request.targetView = imageView
            ViewHooks.display(request)

            // The circle styling comes from the card's own imageOptions, so every banner icon
            // shares the same options.
            imageView.setCircleOptions(imageOptions)
            bonusImageContainerFromXml.addView(imageView)
        }
        summaryBillItem.subItems?.forEachIndexed { index, item ->
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // The first sub item uses firstItemTopMargin and every later one uses
                // itemTopMargin. With three items, the margins are first, item, item.
                topMargin = if (index == 0) OrderSummaryDimens.firstItemTopMargin else OrderSummaryDimens.itemTopMargin
            }

            bonusItemContainerFromXml.addView(
                ItemRowView(this.context).apply {
                    setTitleWithConfig(ItemTextConfig(text = item.itemName, color = item.itemTextColor, size = item.itemTextFont))
                    setPriceWithConfig(ItemTextConfig(text = item.itemPrice?.priceStr, color = item.itemPrice?.priceTextColor, size = item.itemPrice?.priceTextFont))
                    // Every bonus row gets a separator. Order summary rows instead follow each
                    // item's hasDivider flag.
                    setSeparatorWithConfig(true)
                },
                params
            )
        }
    }
}

/**
 * Builds the fee explanation content. The rich-text body is bound under the label
 * "buy_service_fee_content", and the button text is copied even when the button gets no action.
 */
fun createBuyServiceFeeView(
    context: Context,
    summaryBillItem: SummaryBillItem
): BuyServiceFeeView {
    return BuyServiceFeeView(context, null, 0, 0).apply {
        buyServiceFeeContentFromXml.bindRichText(summaryBillItem.popupExplain, "buy_service_fee_content", null)
        buyServiceFeeButtonFromXml.text = summaryBillItem.popupButton?.text
        // Only buttonStyle 5 sets a click action here, which opens a login guide on the view's
        // context. Any other style, or a null popupButton, sets no handler in this function.
        if (summaryBillItem.popupButton?.buttonStyle == 5) {
            this.context?.let { viewContext ->
                buyServiceFeeButtonFromXml.setClickAction { viewContext.showPayPalLoginGuide() }
            }
        }
    }
}

/**
 * Builds a vertical column with 16dp padding on the start, top and end sides and 8dp at the
 * bottom. It holds one full-width TuxTextView per rich text, and each text is bound under the same
 * label. A null list yields an empty padded column.
 */
fun createRichTextColumn(
    context: Context,
    label: String,
    richTexts: List<ECRichText>?,
): View {
    return LinearLayout(context).apply {
        ViewHooks.setContainerLayoutParams(
            this,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
        orientation = LinearLayout.VERTICAL
        setPaddingRtl(
            start = NumberUtils.roundToInt(DimensUtils.dp(16)),
            top = NumberUtils.roundToInt(DimensUtils.dp(16)),
            end = NumberUtils.roundToInt(DimensUtils.dp(16)),
            bottom = NumberUtils.roundToInt(DimensUtils.dp(8))
        )
        ViewHooks.removeAllViews(this)

        if (richTexts != null) {
            for (richText in richTexts) {
                addView(
                    TuxTextView(context).apply {
                        bindRichText(richText, label, null)

                        ViewHooks.setTextLayoutParams(
                            this,
                            LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                        )
                        // Each text gets an 8dp bottom margin on top of its layout params. With
                        // the column's 8dp bottom padding, the last text ends 16dp above the
                        // column's edge.
                        UiUtils.setBottomMargin(NumberUtils.roundToInt(DimensUtils.dp(8)), this)
                    }
                )
            }
        }
    }
}

/**
 * Fills a next-day delivery card from a LogisticsDescription: name, fee, delivery time, an
 * explanation list and an optional footer.
 */
fun createNextDayDeliveryView(
    context: Context,
    logisticsDescription: LogisticsDescription,
    showAddTitle: Boolean?
): NextDayDeliveryView {
    return NextDayDeliveryView(context).apply {
        // 绑定文本内容
        usOrderSubmitNextDayDeliveryTitleFromXml.text = logisticsDescription.deliveryName
        usOrderSubmitNextDayDeliveryPriceFromXml.apply {
            text = logisticsDescription.shippingFee?.priceStr
            // The fee color is mapped to a color resource by ColorResUtils. The fee string and the
            // color can each be null when shippingFee is null.
            setTextColorRes(ColorResUtils.toColorRes(logisticsDescription.shippingFee?.priceTextColor, null))
        }
        val deliveryTimeView = usOrderSubmitNextDayDeliveryTimeFromXml
        logisticsDescription.logisticsRichText?.let {
            // The delivery time is bound only when logisticsRichText is non-null. Otherwise this
            // view keeps whatever text it already had.
            deliveryTimeView.bindLinkRichText(deliveryTimeView.context, it, 7, 3, null, null, null, null, null)
        }
        usOrderSubmitNextDayDeliveryExplainTitleFromXml.text = logisticsDescription.descriptionTitle

        // 动态填充说明列表（清扫重复）
        val explainBody = usOrderSubmitNextDayDeliveryExplainBodyFromXml
        // Any children already in the explanation body are removed before the descriptions are
        // appended, so each description appears once.
        if (explainBody != null && explainBody.childCount > 0) {
            ViewHooks.removeAllViews(explainBody)
        }
        logisticsDescription.descriptions?.forEachIndexed { index, entity ->
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // The first description gets a 0dp top margin and later ones get 16dp. With three
                // entries, the margins are 0, 16 and 16 dp converted to px.
                topMargin = if (index == 0) UiUtils.dp2px(0) else UiUtils.dp2px(16)
            }
            usOrderSubmitNextDayDeliveryExplainBodyFromXml.addView(
                LogisticRichTextView(this.context).apply {
                    setTuxFont(51)
                    setTextColorRes(R.attr.a0r)

                    bindLinkRichText(this.context, entity, 1, 1, null, null, null, null, null)
                },
                params
            )
        }

        // The footer is shown only when showAddTitle is exactly true. Both null and false take the
        // hidden branch.
        if (showAddTitle == true) {
            usCommerceNextDayDeliveryFooterFromXml.text =
                logisticsDescription.appendixTemplate?.let { RichTextUtil.toText(it, this) { } } ?: ""
            ViewHooks.setVisibilityOf(View.VISIBLE, usCommerceNextDayDeliveryFooterSeparatorFromXml)
            ViewHooks.setVisibility(usCommerceNextDayDeliveryFooterFromXml, View.VISIBLE)
        } else {
            ViewHooks.setVisibilityOf(View.GONE, usCommerceNextDayDeliveryFooterSeparatorFromXml)
            ViewHooks.setVisibility(usCommerceNextDayDeliveryFooterFromXml, View.GONE)
        }
    }
}

fun createOrderSummaryLayer(
    context: Context,
    config: OrderSummaryConfig
): UsOrderSummaryLayer {
    // layoutType is passed to the constructor and is also checked below to adjust the item
    // container.
    return UsOrderSummaryLayer(context, null, 0, config.layoutType).apply {
        // 绑定文本内容
        OrderSummaryTextBinder.bind(usOrderSummaryLayerExplainTextFromXml, config.explainText, false)
        OrderSummaryTextBinder.bind(usOrderSummaryLayerItemTitleFromXml, config.itemTitle, false)

        // 布局类型为 100 时调整条目容器的 goneTopMargin
        if (config.layoutType == 100) {
            (usOrderSummaryLayerItemContainerFromXml.layoutParams as? ConstraintLayout.LayoutParams)
                ?.apply {
                    // This adjustment runs only when layoutType is 100. The cast is as?, so if the
                    // container's params are not ConstraintLayout.LayoutParams the block is
                    // skipped.
                    goneTopMargin = OrderSummaryDimens.spikeGoneTopMargin
                }
        }

        // Each summary item adds a row with a title, a current price and an original price. The
        // top margins follow the same first/other rule as the bonus card.
        config.items?.forEachIndexed { index, item ->
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = if (index == 0) OrderSummaryDimens.firstItemTopMargin else OrderSummaryDimens.itemTopMargin
            }
            usOrderSummaryLayerItemContainerFromXml.addView(
                ItemRowView(this.context).apply {
                    setTitleWithConfig(ItemTextConfig(
                        text = item.itemName,
                        color = item.itemTextColor,
                        size = item.itemTextFont
                    ))
                    setPriceWithConfig(ItemTextConfig(
                        text = item.itemPrice?.priceStr,
                        color = item.itemPrice?.priceTextColor,
                        size = item.itemPrice?.priceTextFont
                    ))
                    setOriginPriceWithConfig(ItemTextConfig(
                        text = item.originalPrice?.priceStr,
                        color = item.originalPrice?.priceTextColor,
                        size = item.originalPrice?.priceTextFont
                    ))
                    // A null hasDivider is treated as false, so the row has no separator.
                    setSeparatorWithConfig(item.hasDivider ?: false)
                },
                params
            )
        }
    }
}


/**
 * Wraps a view in a sheet with a title, plus an optional close icon. startTime is taken here, at
 * build time, and handed to the dismiss listener, so any duration it measures begins before show
 * is called.
 */
fun createBottomSheet(
    view: View, 
    title: String, 
    showCloseAction: Boolean = true, 
    enableDragToDismiss: Boolean = true,
    eventBuilder: SheetEventTracker? = null
): TuxSheet {
    val startTime = SystemClock.elapsedRealtime()
    // 构建弹窗配置
    val navActions = NavBarConfig()
    // The nav bar's dismissible flag follows enableDragToDismiss. The sheet's cancelable flag is
    // set to true below regardless.
    navActions.dismissible = enableDragToDismiss
    navActions.title = NavTitle().apply { text = title }
    if (showCloseAction) {
        val closeAction = NavIconAction()
        closeAction.applyDefaults()
        closeAction.iconRes = R.raw.icon_x_mark_small
        closeAction.tintEnabled = true
        // Tapping close calls navigateUp on the content view's context.
        closeAction.setOnClick { view.context.navigateUp() }
        navActions.setEndActions(arrayOf<NavAction>(closeAction))
    }

    // 创建 TuxSheet
    val sheetBuilder = SheetBuilder(false, 0)
    sheetBuilder.sheet.apply {
        navBarConfig = navActions
        alignment = null
        contentView = view
    }
    // This sheet uses state 0, whereas createScreenRatioSheet uses state 1.
    sheetBuilder.setState(0)
    return sheetBuilder.sheet.apply {
        cancelable = true
        onDismissListener = SheetDismissListener(eventBuilder, startTime, null)
    }
}


/**
 * Builds a sheet with a fixed height equal to the screen width times ratio. It always has a close
 * icon and is dismissible, and its dismiss listener takes startTime and the tracker.
 */
fun createScreenRatioSheet(view: TuxTextView, title: String, ratio: Float, eventBuilder: SheetEventTracker? = null): TuxSheet {
    val startTime = SystemClock.elapsedRealtime()
    val sheetBuilder = SheetBuilder(false, 0)
    // 构建弹窗配置
    val navActions = NavBarConfig()
    navActions.dismissible = true
    navActions.title = NavTitle().apply { text = title }
    val closeAction = NavIconAction()
    closeAction.applyDefaults()
    closeAction.iconRes = R.raw.icon_x_mark_small
    closeAction.tintEnabled = true
    closeAction.setOnClick { view.context.navigateUp() }
    navActions.setEndActions(arrayOf<NavAction>(closeAction))

    // 创建 TuxSheet
    sheetBuilder.sheet.apply {
        navBarConfig = navActions
        alignment = null
        contentView = view
    }
    sheetBuilder.setState(1)

    // 获取应用依赖服务，用于读取屏幕尺寸
    val service: IECommerceHostService?
    if (MonsterPluginSwitch.isEnabled()) {
        // When the plugin switch is on, the service comes from the plugin factory. The report
        // records how long the lookup took, the interface name, the class name found (if any) and
        // whether the lookup succeeded.
        HostServiceManager.ensureInit()
        val lookupStartTime = SystemClock.elapsedRealtime()
        service = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false)
        val found = service != null
        ServiceLoadReporter.report(
            lookupStartTime,
            1,
            IApplicationDependencyService::class.java.name,
            service?.javaClass?.name,
            found
        )
    } else {
        HostServiceManager.ensureInit()
        // When the switch is off, the service is read from the host registry without a timing
        // report. Both branches call ensureInit first.
        service = HostServiceManager.registry.getService(IApplicationDependencyService::class.java)
    }
    // The screen width is read through the service's application context. Example: a 1080px width
    // with ratio 0.5 gives 540px, and with ratio 0.333 gives 359.64, which toInt truncates to 359.
    val sheetHeight = (DisplayUtils.getScreenWidth((service as IApplicationDependencyService).applicationContext) * ratio).toInt()

    return sheetBuilder.sheet.apply {
        fixedHeightPx = sheetHeight
        cancelable = true
        onDismissListener = RatioSheetDismissListener(startTime, eventBuilder)
    }
}

/**
 * Creates a plain text view with 16dp side padding, 24dp top and 48dp bottom. The color and font
 * are taken from the caller.
 */
fun createStyledTextView(
    context: Context,
    colorRes: Int,
    fontSize: Int,
    text: String?
): TuxTextView = TuxTextView(context).apply {
    this.text = text
    setPadding(
        NumberUtils.roundToInt(DimensUtils.dp(16)),
        NumberUtils.roundToInt(DimensUtils.dp(24)),
        NumberUtils.roundToInt(DimensUtils.dp(16)),
        NumberUtils.roundToInt(DimensUtils.dp(48))
    )
    setTextColorRes(colorRes)
    setTuxFont(fontSize)
}

/**
 * Creates a rich-text notice bound under "minimum_amount_notice". Its bottom padding is 60dp
 * rather than 48dp, and no color or font is set here.
 */
fun createMinimumAmountNotice(context: Context, richText: ECRichText): TuxTextView =
    TuxTextView(context).apply {
        bindRichText(richText, "minimum_amount_notice", null)
        setPadding(
            NumberUtils.roundToInt(DimensUtils.dp(16)),
            NumberUtils.roundToInt(DimensUtils.dp(24)),
            NumberUtils.roundToInt(DimensUtils.dp(16)),
            NumberUtils.roundToInt(DimensUtils.dp(60))
        )
    }

/**
 * Creates a view for prebuilt spanned text, with the same padding as createStyledTextView and a
 * fixed theme color and font.
 */
fun createSpannedTextView(context: Context, spanned: Spanned): TuxTextView =
    TuxTextView(context).apply {
        this.text = spanned
        setPadding(
            NumberUtils.roundToInt(DimensUtils.dp(16)),
            NumberUtils.roundToInt(DimensUtils.dp(24)),
            NumberUtils.roundToInt(DimensUtils.dp(16)),
            NumberUtils.roundToInt(DimensUtils.dp(48))
        )
        setTextColorRes(R.attr.a0r)
        setTuxFont(51)
    }

/**
 * Fills a NextDayDeliveryView from a LogisticDTO in the same way as createNextDayDeliveryView.
 * Description fields are read through the nullable logisticsDescription, so a null description
 * leaves the time, explanation title and list empty.
 */
fun createLogisticsViewFromDto(
    context: Context,
    logisticDTO: LogisticDTO
): NextDayDeliveryView {
    return NextDayDeliveryView(context).apply {
        // 绑定文本内容
        usOrderSubmitNextDayDeliveryTitleFromXml.text = logisticDTO.deliveryName
        usOrderSubmitNextDayDeliveryPriceFromXml.apply {
            text = logisticDTO.shippingFee?.priceStr
            setTextColorRes(ColorResUtils.toColorRes(logisticDTO.shippingFee?.priceTextColor, null))
        }
        val deliveryTimeView = usOrderSubmitNextDayDeliveryTimeFromXml
        logisticDTO.logisticsDescription?.logisticsRichText?.let {
            deliveryTimeView.bindLinkRichText(deliveryTimeView.context, it, 7, 3, null, null, null, null, null)
        }
        usOrderSubmitNextDayDeliveryExplainTitleFromXml.text = logisticDTO.logisticsDescription?.descriptionTitle

        // 动态填充说明列表（清扫重复）
        val explainBody = usOrderSubmitNextDayDeliveryExplainBodyFromXml
        if (explainBody != null && explainBody.childCount > 0) {
            ViewHooks.removeAllViews(explainBody)
        }
        logisticDTO.logisticsDescription?.descriptions?.forEachIndexed { index, entity ->
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = if (index == 0) UiUtils.dp2px(0) else UiUtils.dp2px(16)
            }
            usOrderSubmitNextDayDeliveryExplainBodyFromXml.addView(
                LogisticRichTextView(this.context).apply {
                    setTuxFont(51)
                    setTextColorRes(R.attr.a0r)

                    bindLinkRichText(this.context, entity, 1, 1, null, null, null, null, null)
                },
                params
            )
        }
        // This variant has no flag for the footer, so the footer and its separator are always
        // hidden.
        ViewHooks.setVisibilityOf(View.GONE, usCommerceNextDayDeliveryFooterSeparatorFromXml)
        ViewHooks.setVisibility(usCommerceNextDayDeliveryFooterFromXml, View.GONE)
    }
}

/**
 * Shows a prepared sheet. The tag may be null.
 */
fun showSheet(
    sheet: TuxSheet,
    fragmentManager: FragmentManager,
    tag: String? = null,
    beforeShow: (() -> Unit)? = null
) {
    // beforeShow runs synchronously and finishes before show is called, so it can still change the
    // sheet or its content.
    beforeShow?.invoke()
    sheet.show(fragmentManager, tag)
}
