/*
 * Builds the card-number field of a payment form: an edit text with a scan icon, a clear icon and
 * a row of card-brand icons beside it. bind stores the element and payment method and installs a
 * length-limited PaymentElementWatcher. It also wires focus and indicator listeners, restores an
 * earlier value and sends scan-icon taps to requestOcr. refreshScanImage looks up a sub-method's
 * icon in paymentList, which bind fills, so bind must run first. It passes that icon to
 * renderScanIcons, which reuses SmartImageView children in the scan wrapper.
 */
package app.ui

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.ElementDTO
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentElement
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.tiktok.lite.R

class CardNumberInput(context: Context) : BasePaymentInput(context, null, 0) {

    override val contentViewLayoutId: Int
        get() = R.layout.ans
    override var paymentMethod: PaymentMethod? = null
    override var elementDTO: ElementDTO? = null

    /**
     * Holds the bound method's sub payment methods; refreshScanImage searches it by id.
     */
    var paymentList: List<PaymentMethod>? = null

    var currentPaymentId: String? = null

    var lastOcrValue: String? = null

    var paymentLogger: PaymentLogger? = null

    /**
     * Updated by the edit-text focus listener set up in bind, just before focusChange runs.
     */
    var textHasFocus: Boolean = false

    /**
     * Kept so a repeated bind can detach the earlier watcher; otherwise each rebind would stack
     * another watcher on the same edit text.
     */
    private var textWatcher: PaymentElementWatcher? = null

    var focusChange: (Boolean) -> Unit = {}
    var inputType: String = ""
    /**
     * Runs when the scan icon is tapped, after the tap is tracked and the OCR logger event starts.
     */
    var requestOcr: () -> Unit = {}

    /**
     * Padding in renderScanIcons: medium before the first brand icon, small after every icon but
     * the last.
     */
    private val smallGapPx: Int = ScreenUtils.dpToPx(4f, context).toInt()
    private val mediumGapPx: Int = ScreenUtils.dpToPx(6f, context).toInt()
    /**
     * Fixed size of each brand icon created in renderScanIcons; weight 1 is set on top of it.
     */
    private val scanWidthPx: Int = ScreenUtils.dpToPx(25f, context).toInt()
    private val scanHeightPx: Int = ScreenUtils.dpToPx(16f, context).toInt()

    var onPaymentMethodIdentify: (PaymentMethod) -> Unit = {}

    /**
     * Applied to every rendered brand icon, giving corners of radius 2dp.
     */
    val circleOption = CircleOptions(CircleOptionsBuilder().apply {
        radius = ScreenUtils.dpToPx(2f, context)
    })

    override var onValueChange: (List<PaymentElement>) -> Unit = {}

    // Views are looked up on first access and cached afterwards
    private var scanIconView: TuxIconView? = null
    private var clearIconView: TuxIconView? = null
    private var scanWrapper: LinearLayoutCompat? = null
    private var delimiterView: View? = null

    var iconScanningFromXml: TuxIconView
        get() = scanIconView ?: findViewById<TuxIconView>(R.id.jiu).also { scanIconView = it }
        set(value) {
            scanIconView = value
        }

    var iconClearFromXml: TuxIconView
        get() = clearIconView ?: findViewById<TuxIconView>(R.id.jie).also { clearIconView = it }
        set(value) {
            clearIconView = value
        }

    var scanWrapperFromXml: LinearLayoutCompat
        get() = scanWrapper ?: findViewById<LinearLayoutCompat>(R.id.tbf).also { scanWrapper = it }
        set(value) {
            scanWrapper = value
        }

    var delimiterFromXml: View
        get() = delimiterView ?: findViewById<View>(R.id.f__).also { delimiterView = it }
        set(value) {
            delimiterView = value
        }

    override val inputView
        get() = inputWithIndicatorFromXml

    val allCardIcons: List<String>
        get() = emptyList()

    // The card number is reported without the spaces used for formatting
    override val value: List<PaymentElement>
        get() = listOf(
            PaymentElement(
                elementId = elementDTO?.id,
                paramName = elementDTO?.paramName,
                paramValue = TextAccessGuard.getText(
                    inputWithIndicatorEditTextFromXml,
                    AccessToken(
                        "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KO+rbJLD2SDodnumb/RY5KwLk70s3LAv+ax35YxxIKud/4cdYdQ6sKp2JjPA42b0LEIGfxxR6r1SiA==",
                        null
                    )
                ).toString().replace(" ", ""),
                needEncryption = elementDTO?.needEncryption,
                needCopy = false
            )
        )

    override fun bind(
        elementDTO: ElementDTO,
        paymentMethod: PaymentMethod,
        paymentMethodInfo: List<PaymentElement>?,
        bindCallback: Any?
    ) {
        super.bind(elementDTO, paymentMethod, paymentMethodInfo, bindCallback)
        // In right-to-left locales the digits keep left-to-right order but align to the view's
        // end.
        if (AwemeRTLUtil.isRtl(context)) {
            inputView.inputWithIndicatorEditTextFromXml.layoutDirection = View.LAYOUT_DIRECTION_LTR
            inputView.inputWithIndicatorEditTextFromXml.textAlignment = View.TEXT_ALIGNMENT_VIEW_END
        }
        this@CardNumberInput.paymentMethod = paymentMethod
        this@CardNumberInput.elementDTO = elementDTO
        paymentList = paymentMethod.subPaymentMethods

        PaymentTracker.needGrantMethodShow("payment_method")

        iconScanningFromXml.isVisible = OcrFeatureFlag.isFeatureOpened()
        iconClearFromXml.setOnClickListener {
            inputWithIndicatorEditTextFromXml.text?.clear()
        }

        textWatcher?.let {
            inputWithIndicatorEditTextFromXml.removeTextChangedListener(it)
        }

        // The maximum length falls back to 19 when the configuration or its maxLength is null.
        textWatcher =
            PaymentElementWatcher(this, inputWithIndicatorEditTextFromXml, elementDTO.configuration?.maxLength ?: 19)
        inputWithIndicatorEditTextFromXml.addTextChangedListener(textWatcher)
        inputWithIndicatorFromXml.setOnEditTextFocusChangeListener { _, flag ->
            textHasFocus = flag
            focusChange(flag)
        }
        inputWithIndicatorFromXml.setOnIndicatorVisibleChangeListener { _, isViewShown ->
            onIndicatorVisibleChangeListener(isViewShown)
        }
        // Only the first element restores text, and only when its value is non-empty.
        paymentMethodInfo?.getOrNull(0)?.paramValue?.takeIf { it.isNotEmpty() }?.let {
            inputWithIndicatorFromXml.setText(it)
        }

        inputWithIndicatorEditTextFromXml.imeOptions = EditorInfo.IME_ACTION_DONE
        iconScanningFromXml.setOnClickListener {
            PaymentTracker.xTrackEvent(
                paymentMethod,
                "cardNumberInput_tap_scanIcon", mapOf(
                    "inputType" to inputType
                )
            )
            paymentLogger?.eventStart("card_number_ocr")
            requestOcr.invoke()
        }

        // The OCR logger event also starts at bind time whenever the scan icon is shown. The same
        // event starts again on each tap.
        if (iconScanningFromXml.isVisible) {
            paymentLogger?.eventStart("card_number_ocr")
        }
    }

    // A null id clears the icons; an empty id leaves them unchanged
    fun refreshScanImage(paymentId: String?) {
        if (paymentId != null) {
            if (paymentId.isNotEmpty()) {
                val iconUrl = paymentList?.find { it.id == paymentId }?.iconUrl
                renderScanIcons(listOf(iconUrl))
            }
            return
        }
        renderScanIcons(emptyList())
    }

    private fun renderScanIcons(iconNames: List<String?>) {
        // The delimiter shows only when there are icons and the indicator's click container is
        // visible.
        setDelimiterVisible(
            iconNames.isNotEmpty() &&
                inputWithIndicatorFromXml.inputWithIndicatorClickContainerFromXml.visibility == View.VISIBLE
        )
        val container = scanWrapperFromXml
        // The wrapper is made visible even for an empty list.
        if (container.isVisible.not()) {
            container.isVisible = true
        }
        val iconSize = iconNames.size
        // Caps the row at six: eight names render only the first six.
        val iconToRender = if (iconSize > 6) {
            iconNames.subList(0, 6)
        } else iconNames

        // Creates only the missing children. With four existing children and two names, nothing is
        // added.
        for (index in container.childCount until iconToRender.size) {
            val scanIcon = SmartImageView(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    scanWidthPx, scanHeightPx
                ).apply {
                    weight = 1f
                }
                setBackgroundResource(R.drawable.b1w)
            }
            container.addView(scanIcon)
        }

        // Surplus children are hidden instead of removed so a later call can reuse them. In the
        // four-child, two-name case, children 2 and 3 are hidden.
        for (index in iconToRender.size until container.childCount) {
            container.getChildAt(index)?.isVisible = false
        }

        // Children that are not SmartImageView are skipped by the safe cast.
        for (index in iconToRender.indices) {
            (container.getChildAt(index) as? SmartImageView)?.let { iconView ->
                iconView.isVisible = true

                AwemeRTLUtil.updatePaddingRelative(
                    iconView,
                    start = if (index == 0) mediumGapPx else 0,
                    end = if (index == iconToRender.lastIndex) 0 else smallGapPx
                )

                // Null or empty names become a single space before loading. The placeholder comes
                // from the theme attribute.
                val iconUrl = iconToRender[index]?.takeIf { it.isNotEmpty() } ?: " "
                val request = ImageLoader.load(iconUrl)
                request.placeholder = ThemeAttrResolver.getResIdByAttr(R.attr.c6, iconView.context)
                request.scaleType = ScaleType.FIT_XY
                request.targetView = iconView
                request.display()
                iconView.setCircleOptions(circleOption)
            }
        }

        // With an empty edit text, every child just configured is removed, so the next call builds
        // the icons again. The wrapper stays visible.
        if (TextUtils.isEmpty(inputWithIndicatorFromXml.text)) {
            container.removeAllViews()
        }
    }

    fun setDelimiterVisible(shouldVisible: Boolean) {
        delimiterFromXml.isVisible = shouldVisible
    }
}
