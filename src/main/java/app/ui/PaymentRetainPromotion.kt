/*
 * Decides whether to show two payment retention prompts and builds their views. showPromotion
 * gates a switch-payment-method dialog on a settings flag, a RetainInfo whose scene matches, the
 * active payment method and per-window frequency limits read as JSON from OSPKV, and calls
 * completion whenever a gate fails. The companion handles the save-card prompt:
 * shouldShowPromotion checks its limits, recordSaveCardShown appends the current time to the
 * stored windows, and showSaveCardPromotion builds a bottom sheet through buildContentView and
 * createDialogButton. The companion flags and the OSPKV key "ec_add_card_retention_promotion" are
 * shared across instances, and showSaveCardPromotion records before it shows without calling
 * shouldShowPromotion itself.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package app.ui

import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.tux.input.TuxTextView
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.ss.android.ugc.aweme.ecommerce.api.model.DialogButton
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.CommonRetainDisplayInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.HeaderBlock
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.RetainInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.util.TimeStampRecorder
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.util.TimeStampStore
import com.ss.android.ugc.tiktok.lite.R
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * showPromotion ends in exactly one of two ways: completion when nothing is shown, or
 * dismissListener once the dialog has been built.
 */
class PaymentRetainPromotion : PaymentFlowDelegate {
    /**
     * Only a RetainInfo whose scene equals this value is used by showPromotion.
     */
    val scene: String = "switch_payment_method"

    override fun showPromotion(
        context: Context,
        activePaymentMethod: PaymentMethod?,
        retainInfoList: List<RetainInfo>?,
        completion: () -> Unit,
        dismissListener: DialogListener
    ) {
        // The setting defaults to false, so a missing value takes the disabled path.
        val isExpEnable = SettingsManager.inst().getBooleanValue(
            "ec_payment_bnpl_switch_promotion", false
        )
        if (!isExpEnable) {
            completion.invoke()
            // Whether the stored switch-promotion history is cleared here is controlled separately
            // by PromotionConfig.
            if (PromotionConfig.getInstance().eraseWhenNotHitAb) {
                OSPKV.erase("ec_switch_payment_promotion")
            }
            return
        }
        // A null list is handled here; an empty list falls through to firstOrNull below, which
        // yields null and takes the same path.
        if (retainInfoList == null) {
            completion.invoke()
            if (PromotionConfig.getInstance().eraseWhenNoConfig) {
                OSPKV.erase("ec_switch_payment_promotion")
            }
            return
        }
        // If several entries share the scene, the first one wins.
        val info = retainInfoList.firstOrNull { it.scene == scene } ?: run {
            completion.invoke()
            if (PromotionConfig.getInstance().eraseWhenNoConfig) {
                OSPKV.erase("ec_switch_payment_promotion")
            }
            return
        }

        try {
            // check if need show
            val paymentMethodsList = info.paymentMethodsList
            // With no active method the id passed to contains is null. The companion flag
            // promotionShown blocks the dialog once it is true.
            if (paymentMethodsList == null || !paymentMethodsList.contains(activePaymentMethod?.id) ||
                promotionShown) {
                return completion.invoke()
            }

            // Times are in whole seconds, so stored timestamps and windowSec must both be seconds.
            val now = System.currentTimeMillis() / 1000
            // The fallback is a serialized empty TimeStampStore, so the parser always receives a
            // string.
            val recordsStr = OSPKV.getString(
                "ec_switch_payment_promotion",
                JsonUtil.toJson(TimeStampStore()))
            val store = try {
                val gson: Gson = JsonUtil.getGson()
                val config = GsonTypeSettings.getConfig()
                // The target type comes from GsonTypeSettings; a null or non-TimeStampStore result
                // becomes an empty store.
                gson.fromJson<Any?>(recordsStr,
                    if (config != null && config.useKotlinTypeOf) typeOf<TimeStampStore>().javaType
                    else object : TypeToken<TimeStampStore>() {}.type) as? TimeStampStore ?: TimeStampStore()
            } catch (e: JsonSyntaxException) {
                // Malformed JSON counts as no history; other exceptions reach the outer catch.
                TimeStampStore()
            }
            // check frequency limit.
            var pass = true
            // Example: windowSec 86400, limit 1, now 1000000 gives start 913600; stored [900000,
            // 950000] counts 1, so pass becomes false. A null limit list leaves pass true.
            info.frequencyLimitList?.let {
                it.forEach { limit ->
                    val start = now - limit.windowSec
                    // A limit whose window has no matching recorder counts 0 and passes.
                    val records = store.recorders.firstOrNull { it.window == limit.windowSec }
                    val count = records?.records?.filter { it >= start }?.size ?: 0
                    // Any single failing limit blocks the dialog.
                    if (count >= limit.limit) pass = false
                }
            }
            if (!pass) return completion.invoke()
        } catch (e: Exception) {
            // On any error the dialog is skipped and completion is still called.
            ECCrashUtil.reportError()
            return completion.invoke()
        }

        // build dialog
        val displayInfo = info.payloadTemplate?.displayInfo ?: return completion.invoke()
        displayInfo.let {
            // Once the dialog is built, the outcome goes through dismissListener rather than
            // completion. With no displayInfo, nothing is shown and completion is called.
            val builder = TextSheetBuilder(context)
            val imageUrl: String? = it.iconUrl
            val contentLayout = ConstraintLayout(context).also {
                ViewUtils.setConstraintLayoutParams(it, ConstraintLayout.LayoutParams(-1, -2))
                // Padding is 16dp start, 24dp top, 16dp end and 0 bottom, converted with dp2pxInt
                // and then toIntPx.
                it.setPaddingRelative(DimensionUtils.toIntPx(DimensionHelper.dp2pxInt(16)), DimensionUtils.toIntPx(
                    DimensionHelper.dp2pxInt(24)), DimensionUtils.toIntPx(DimensionHelper.dp2pxInt(16)),
                    DimensionUtils.toIntPx(DimensionHelper.dp2pxInt(0)))
                // The 278x119dp image is centered by constraining all four edges to the parent.
                val imageView = SmartImageView(context).also {
                    ViewUtils.setImageViewParams(it, ConstraintLayout.LayoutParams(
                        DimensionUtils.toIntPx(DimensionHelper.dp2pxInt(278)),
                        DimensionUtils.toIntPx(DimensionHelper.dp2pxInt(119)))
                        .apply {
                            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                        })
                    // A null iconUrl is replaced by a one-space string so fromUrl always gets a
                    // non-null value.
                    val intent = ImageRequestFactory.fromUrl(imageUrl ?: " ")
                    intent.placeholderDrawable = ThemeAttrResolver.getDrawable(R.attr.c6, context)
                    intent.controllerListener = ImageScaleType.FIT_CENTER
                    intent.requestListener = ImageScaleType.FIT_CENTER
                    intent.target = it
                    ViewUtils.loadImage(intent)
                }
                it.addView(imageView)
            }
            builder.setCustomView(contentLayout)

            builder.setTitle2(it.title)
            builder.setMessage(it.text)
            // Confirm, close and dismiss all report true, so the listener cannot tell which of
            // them ended the dialog.
            builder.setConfirmButton {
                dismissListener.onDismiss(true)
            }
            builder.setOnCloseListener {
                dismissListener.onDismiss(true)
            }

            builder.setOnDismissListener {
                dismissListener.onDismiss(true)
            }
            val tuxDialog = CoinTaskDialog(builder)
            tuxDialog.show()
        }
    }

    companion object {
        /**
         * Process-wide flag. recordSaveCardShown sets it, after which shouldShowPromotion returns
         * false. Nothing in this file clears it.
         */
        var saveCardRecorded = false
        /**
         * When true, showPromotion calls completion without building the dialog.
         */
        var promotionShown = false
        const val SAVE_CARD_RETAIN_TYPE = "retain_type_save_card"

        /**
         * Matches on type rather than scene; the first match is used.
         */
        fun findSaveCardRetainInfo(retainInfoList: List<RetainInfo>?): RetainInfo? {
            return retainInfoList?.firstOrNull { it.type ==
                SAVE_CARD_RETAIN_TYPE }
        }

        /**
         * Returns false when there is no save-card info, when a show was already recorded, when a
         * limit is reached or when an error occurs. Returns true when no limits are configured.
         */
        fun shouldShowPromotion(retainInfoList: List<RetainInfo>?): Boolean {
            val info = findSaveCardRetainInfo(retainInfoList) ?: return false
            return try {
                if (saveCardRecorded) {
                    return false
                }

                val frequencyLimit = info.frequencyLimitList
                // A null list, an empty list or a null first element all mean no limit, so the
                // prompt may show.
                if (frequencyLimit?.firstOrNull() == null) {
                    return true
                }

                val now = System.currentTimeMillis() / 1000
                // The default store has one empty recorder for each configured window. It is both
                // the fallback for a missing key and the parse fallback.
                val defaultStore = TimeStampStore(frequencyLimit?.map {
                    TimeStampRecorder(it.windowSec, emptyList())
                } ?: emptyList())
                // This key is separate from the switch-promotion key, so the two prompts keep
                // independent histories.
                val recordsStr = OSPKV.getString(
                    "ec_add_card_retention_promotion",
                    JsonUtil.toJson(defaultStore)
                )
                val store = try {
                    val gson: Gson = JsonUtil.getGson()
                    val config = GsonTypeSettings.getConfig()
                    gson.fromJson<Any?>(
                        recordsStr,
                        if (config != null && config.useKotlinTypeOf) typeOf<TimeStampStore>().javaType
                        else object : TypeToken<TimeStampStore>() {}.type
                    ) as? TimeStampStore
                        ?: defaultStore
                } catch (e: JsonSyntaxException) {
                    defaultStore
                }

                var pass = true
                // Each limit counts the timestamps inside its own window. For example, window 3600
                // with limit 2 and stored [6500, 9000] at now 10000 gives start 6400 and count 2,
                // so the check fails.
                frequencyLimit?.forEach { limit ->
                    val start = now - limit.windowSec
                    val records = store.recorders.firstOrNull {
                            record -> record.window == limit.windowSec }
                    val count = records?.records?.filter { it >= start }?.size ?: 0
                    if (count >= limit.limit) pass = false
                }

                pass
            } catch (e: Exception) {
                ECCrashUtil.reportError()
                // Errors fail closed: the prompt is not shown.
                false
            }
        }

        /**
         * Prunes each configured window, appends now to it and writes the store back. Recorders
         * for windows no longer configured are dropped, because only defaultStore's windows are
         * kept.
         */
        fun recordSaveCardShown(info: RetainInfo) {
            val now = System.currentTimeMillis() / 1000
            val frequencyLimit = info.frequencyLimitList

            val defaultStore = TimeStampStore(
                frequencyLimit?.map {
                    TimeStampRecorder(it.windowSec, emptyList())
                } ?: emptyList()
            )
            val existingRecordStr = OSPKV.getString(
                "ec_add_card_retention_promotion",
                JsonUtil.toJson(defaultStore)
            )

            val store = try {
                val gson: Gson = JsonUtil.getGson()
                val config = GsonTypeSettings.getConfig()
                // Parsed through GsonProtectorUtils here, while the two readers above call
                // gson.fromJson directly; the type selection is the same.
                GsonProtectorUtils.fromJson(
                    gson,
                    existingRecordStr,
                    if (config != null && config.useKotlinTypeOf) typeOf<TimeStampStore>().javaType
                    else object : TypeToken<TimeStampStore>() {}.type
                ) as? TimeStampStore
                    ?: defaultStore
            } catch (e: JsonSyntaxException) {
                defaultStore
            }

            // keep only the configured windows, merging in the stored timestamps
            val newRecorders = defaultStore.recorders.map {
                    recorder ->
                val existingRecorder = store.recorders.firstOrNull { it.window == recorder.window }
                val existingRecords = existingRecorder?.records ?: emptyList()
                val validRecords = ArrayList<Long>().also {
                    it.addAll(existingRecords.filter { record -> record >= now - recorder.window })
                    it.add(now)
                }.toList()
                TimeStampRecorder(recorder.window, validRecords)
            }

            val newStore = TimeStampStore(newRecorders)
            OSPKV.storeString(
                "ec_add_card_retention_promotion",
                JsonUtil.toJson(newStore)
            )

            // Set only after the store is written, so an exception from storeString leaves the
            // flag false.
            saveCardRecorded = true
        }

        fun showSaveCardPromotion(
            context: Context,
            retainInfoList: List<RetainInfo>?,
            callbacks: (ActionEvent) -> Unit
        ) {
            // Guards callbacks so only the first event is delivered. For example, tapping OK sends
            // CLICK_OK, and the dismiss that follows sends CLICK_ESCAPE, which is dropped.
            val called = AtomicBoolean(false)
            val completion: (ActionEvent) -> Unit = { actionEvent ->
                if (called.compareAndSet(false, true)) {
                    callbacks.invoke(actionEvent)
                }
            }

            try {
                // A HostActivity is required because the sheet is shown through its
                // supportFragmentManager.
                val activity = context as? HostActivity
                if (activity == null) {
                    completion.invoke(ActionEvent.CLICK_CLOSE)
                    return
                }

                val info = findSaveCardRetainInfo(retainInfoList)
                if (info == null) {
                    completion.invoke(ActionEvent.CLICK_CLOSE)
                    return
                }

                val payload = info.payloadTemplate

                val commonRetainDisplayInfo = payload?.commonRetainDisplayInfo
                if (commonRetainDisplayInfo == null) {
                    completion.invoke(ActionEvent.CLICK_CLOSE)
                    return
                }

                val headerInfo = commonRetainDisplayInfo.header
                // Null buttons become an empty list, so both button slots produce no view.
                val dialogButtons = commonRetainDisplayInfo.dialogButtons ?: emptyList()
                val contentView = buildContentView(
                    context,
                    headerInfo,
                    commonRetainDisplayInfo,
                    dialogButtons,
                    completion
                )

                val sheetConfig = SheetConfig(false, 0)
                sheetConfig.state = 1

                sheetConfig.sheet.apply {
                    displayFloatingBar = true
                    this.contentView = contentView
                    isHideWhenContentView = false
                    hideable = false
                    isDraggableOnContentView = true
                    canceledOnTouchOutside = true
                    // Cancel and dismiss both map to CLICK_ESCAPE; the guard above keeps only
                    // whichever event arrives first.
                    cancelListener = DialogInterface.OnCancelListener {
                        completion.invoke(ActionEvent.CLICK_ESCAPE)
                    }
                    listener = object : DialogInterface.OnDismissListener {
                        override fun onDismiss(dialogInterface: DialogInterface?) {
                            completion.invoke(ActionEvent.CLICK_ESCAPE)
                        }
                    }
                }

                val screenHeight = ScreenUtils.getScreenHeight()
                // The sheet is fixed at 73% of the screen height; for example, a 2000px screen
                // gives 1460px.
                val sheetHeight = (screenHeight * 0.73).toInt()
                sheetConfig.sheet.apply {
                    this.fixedHeightPx = sheetHeight
                }
                // Recorded before show. If show throws, the record is already written and the
                // catch reports CLICK_CLOSE.
                recordSaveCardShown(info)
                sheetConfig.sheet.show(
                    activity.supportFragmentManager, "save_common_retain")
            } catch (e: Throwable) {
                // Catches Throwable, so any failure while building or showing still delivers a
                // single CLICK_CLOSE.
                ECCrashUtil.exception(e)
                completion.invoke(ActionEvent.CLICK_CLOSE)
            }
        }

        /**
         * Builds a vertical column: a scrollable region holding the header image, title and
         * content rows, followed by the button row.
         */
        fun buildContentView(
            context: Context,
            headerInfo: HeaderBlock?,
            commonRetainDisplayInfo: CommonRetainDisplayInfo,
            dialogButtons: List<DialogButton>,
            completion: (ActionEvent) -> Unit
        ): View {
            return LinearLayout(context).apply {
                ViewUtils.setLinearLayoutParams(this, LinearLayout.LayoutParams(-1, -1))
                orientation = LinearLayout.VERTICAL
                setPaddingRelative(
                    DimensionUtils.toIntPx(DimensionHelper.dp2pxInt(32)),
                    DimensionUtils.toIntPx(DimensionHelper.dp2pxInt(40)),
                    DimensionUtils.toIntPx(DimensionHelper.dp2pxInt(32)),
                    DimensionUtils.toIntPx(DimensionHelper.dp2pxInt(24))
                )

                val scrollView = ObservableScrollView(context).apply {
                    // Height 0 with weight 1 lets the scroll view take the space left above the
                    // buttons.
                    val params = LinearLayout.LayoutParams(-1, 0, 1f)
                    ViewUtils.setScrollViewParams(this, params)
                    isFillViewport = true
                }

                val innerLayout = LinearLayout(context).apply {
                    ViewUtils.setLinearLayoutParams(this, LinearLayout.LayoutParams(-1, -2))
                    orientation = LinearLayout.VERTICAL
                }

                // Uses let rather than ?.let, so this block runs even without a header. The image
                // view is always added and falls back to the default drawable when there is no
                // icon or image.
                headerInfo?.icon.let { it ->
                    val imageView = SmartImageView(context).apply {
                        ViewUtils.setImageViewParams(this, LinearLayout.LayoutParams(-1, DimensionUtils.toIntPx(
                            DimensionHelper.dp2pxInt(147))))
                        scaleType = ImageView.ScaleType.FIT_CENTER
                    }

                    val defaultDrawable = DrawableBuilder().apply { resId = R.drawable.qb }.build(context)

                    val image = it?.requireImage(context)
                    if (image != null) {
                        // A null or empty uri is replaced by a one-space string before loading.
                        val url = image.uri?.let {
                            uri ->
                            if (uri.isNotEmpty()) uri else " "
                        } ?: " "
                        val imageLoader = UriImageLoader.load(url)
                        imageLoader.placeholderDrawable = ThemeAttrResolver.getDrawable(
                            R.attr.c6, context)
                        imageLoader.controllerListener = ImageScaleType.FIT_CENTER
                        imageLoader.requestListener = ImageScaleType.FIT_CENTER
                        imageLoader.target = imageView
                        // This image loads through loadSafelyWithCallback with a listener bound to
                        // the view, unlike the content icons, which use ViewUtils.loadImage.
                        imageLoader.loadSafelyWithCallback(ImageViewLoadListener(imageView, 0))
                    } else {
                        imageView.setImageDrawable(defaultDrawable)
                    }

                    innerLayout.addView(imageView)
                }

                headerInfo?.let { h ->
                    h.title?.takeIf { !it.isBlank() }?.let { title ->
                        innerLayout.addView(TuxTextView(context).apply {
                            val titleParams = LinearLayout.LayoutParams(-1, -2)
                            titleParams.bottomMargin = DimensionUtils.toIntPx(
                                DimensionHelper.dp2pxInt(28))
                            ViewUtils.setTextViewParams(this, titleParams)
                            setTuxFont(123)
                            setTextColorRes(R.attr.a0r)
                            setTextSizeSp(28f)
                            text = BoldSpanFormatter.applyBold(title)
                            gravity = Gravity.CENTER_HORIZONTAL
                        })
                    }
                }

                // Each content block with non-blank text becomes one horizontal row. Blocks with
                // null or blank text are skipped entirely, including their icon.
                commonRetainDisplayInfo.content?.forEachIndexed { index, contentBlock ->
                    contentBlock.text?.takeIf { !it.isBlank() }?.let { text ->
                        val contentContainer = LinearLayout(context).apply {
                            ViewUtils.setLinearLayoutParams(this, LinearLayout.LayoutParams(-1, -2).apply {
                                bottomMargin = DimensionUtils.toIntPx(
                                    DimensionHelper.dp2pxInt(24))
                            })
                            orientation = LinearLayout.HORIZONTAL
                            gravity = Gravity.TOP
                        }

                        // icon
                        contentBlock.prefixIcon?.let { icon ->
                            val image = icon.requireImage(context)
                            // When requireImage returns null, no icon view is added and the text
                            // starts at the row's start edge.
                            if (image != null) {
                                val iconView = SmartImageView(context).apply {
                                    val iconParams = LinearLayout.LayoutParams(
                                        DensityUtils.dp2px(24),
                                        DensityUtils.dp2px(24)
                                    ).apply {
                                        marginEnd = DimensionUtils.toIntPx(
                                            DimensionHelper.dp2pxInt(12))
                                    }
                                    ViewUtils.setImageViewParams(this, iconParams)

                                    val url = image.uri?.let { uri ->
                                        if (uri.isNotEmpty()) uri else " "
                                    } ?: " "
                                    val imageLoader = UriImageLoader.load(url)
                                    imageLoader.placeholderDrawable =
                                        ThemeAttrResolver.getDrawable(R.attr.c6, context)
                                    imageLoader.controllerListener = ImageScaleType.FIT_CENTER
                                    imageLoader.requestListener = ImageScaleType.FIT_CENTER
                                    imageLoader.target = this
                                    ViewUtils.loadImage(imageLoader)
                                }
                                contentContainer.addView(iconView)
                            }
                        }

                        contentContainer.addView(TuxTextView(context).apply {
                            ViewUtils.setTextViewParams(this, LinearLayout.LayoutParams(-1, -2))
                            setTuxFont(41)
                            setTextColorRes(R.attr.a0t)
                            this.text = BoldSpanFormatter.applyBold(text)
                        })
                        innerLayout.addView(contentContainer)
                    }
                }

                if (innerLayout.childCount != 0) {
                    scrollView.addView(innerLayout)
                    addView(scrollView)
                }

                val buttonContainer = LinearLayout(context).apply {
                    ViewUtils.setLinearLayoutParams(this, LinearLayout.LayoutParams(-1, -2).apply {
                        topMargin = DimensionUtils.toIntPx(
                            DimensionHelper.dp2pxInt(16))
                    })
                    // A buttonDirection of 1 lays the buttons out side by side; null or any other
                    // value stacks them vertically.
                    orientation = commonRetainDisplayInfo.buttonDirection?.let {
                        if (it == 1) LinearLayout.HORIZONTAL
                        else LinearLayout.VERTICAL
                    } ?: LinearLayout.VERTICAL
                }

                val leftDialogButton = dialogButtons.getOrNull(0)
                val rightDialogButton = dialogButtons.getOrNull(1)
                // Only the first two entries are used. Index 0 becomes the cancel button with
                // fallback style 0; index 1 becomes the OK button with fallback style -1.
                val leftButton = createDialogButton(context, leftDialogButton,
                    0, this) { completion.invoke(ActionEvent.CLICK_CANCEL) }
                val rightButton = createDialogButton(context, rightDialogButton,
                    -1, this) { completion.invoke(ActionEvent.CLICK_OK) }

                // Horizontal layout splits the width equally with an 8dp gap after the left
                // button; vertical layout gives each button full width with 8dp above the right
                // one.
                if (commonRetainDisplayInfo.buttonDirection?.let {
                        it == 1 } == true) {
                    leftButton?.let { button ->
                        val params = LinearLayout.LayoutParams(0, DimensionUtils.toIntPx(
                            DimensionHelper.dp2pxInt(52)), 1f)
                        params.marginEnd = DimensionUtils.toIntPx(DimensionHelper.dp2pxInt(8))
                        ViewUtils.setButtonParams(button, params)
                        buttonContainer.addView(button)
                    }
                    rightButton?.let { button ->
                        ViewUtils.setButtonParams(button, LinearLayout.LayoutParams(0,
                            DimensionUtils.toIntPx(DimensionHelper.dp2pxInt(52)), 1f))
                        buttonContainer.addView(button)
                    }
                } else {
                    leftButton?.let { button ->
                        ViewUtils.setButtonParams(button, LinearLayout.LayoutParams(-1,
                            DimensionUtils.toIntPx(DimensionHelper.dp2pxInt(52))))
                        buttonContainer.addView(button)
                    }
                    rightButton?.let { button ->
                        val paramsDescription = LinearLayout.LayoutParams(-1,
                            DimensionUtils.toIntPx(DimensionHelper.dp2pxInt(52)))
                        paramsDescription.topMargin = DimensionUtils.toIntPx(
                            DimensionHelper.dp2pxInt(8))
                        ViewUtils.setButtonParams(button, paramsDescription)
                        buttonContainer.addView(button)
                    }
                }

                addView(buttonContainer)
            }
        }

        /**
         * Returns null when the button is absent or its text is null or blank; the caller then
         * adds nothing for that slot.
         */
        fun createDialogButton(
            context: Context,
            dialogButton: DialogButton?,
            fallbackStyle: Int,
            rootView: View,
            completion: () -> Unit)
                : TuxButton? {
            return dialogButton?.let { btn ->
                val text = btn.text ?: return null
                if (text.isBlank()) return null

                // Style values 1, 2 and 0 map to 1, 5 and 0; any other value, including null, uses
                // the caller's fallbackStyle.
                val style = when (btn.dialogButtonStyle) {
                    1 -> 1
                    2 -> 5
                    0 -> 0
                    else -> fallbackStyle
                }

                TuxButton(context).apply {
                    setButtonSize(3)
                    setButtonVariant(style)
                    setText(text)
                    ViewUtils.setClickListener(this, View.OnClickListener {
                        completion.invoke()
                    })
                }
            }
        }
    }

}
