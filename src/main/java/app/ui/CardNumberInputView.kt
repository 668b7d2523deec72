/*
 * Builds the card number field of a payment form: it reads the views of its layout, shows the name
 * of the bound element and fills the box with any saved value. As the user types, it shows the
 * logos of the card networks that match. bind must run before the field is used, because it stores
 * the payment method, the element and the list of sub-methods that updatePaymentIcon and getValue
 * read later. Actions for OCR, delete, focus and delete-icon visibility are passed out through the
 * callback fields, which the owner sets. getValue gives the typed number back with its spaces
 * removed.
 */
package app.ui

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.LinearLayoutCompat
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.ElementDTO
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentElement
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.tiktok.lite.R
import java.util.Collections

class CardNumberInputView(context: Context) : BasePaymentInput(context, null, 0) {
    // Views are looked up from the layout on first access and cached afterwards
    private var iconScanning: TuxIconView? = null
    /**
     * Each FromXml getter runs findViewById only while its cached field is null. A setter puts in
     * a view of its own, and later reads return that view instead of the one in the layout.
     */
    var iconScanningFromXml: TuxIconView
        get() = iconScanning ?: findViewById<TuxIconView>(R.id.jiu).also { iconScanning = it }
        set(value) {
            iconScanning = value
        }

    private var flOcr: FrameLayout? = null
    var flOcrFromXml: FrameLayout
        get() = flOcr ?: findViewById<FrameLayout>(R.id.hmc).also { flOcr = it }
        set(value) {
            flOcr = value
        }

    private var tvDisplayName: TuxTextView? = null
    var tvDisplayNameFromXml: TuxTextView
        get() = tvDisplayName ?: findViewById<TuxTextView>(R.id.yc5).also { tvDisplayName = it }
        set(value) {
            tvDisplayName = value
        }

    private var iconClear: CloseButtonView? = null
    var iconClearFromXml: CloseButtonView
        get() = iconClear ?: findViewById<CloseButtonView>(R.id.jie).also { iconClear = it }
        set(value) {
            iconClear = value
        }

    private var llCardIconContainer: LinearLayout? = null
    var llCardIconContainerFromXml: LinearLayout
        get() = llCardIconContainer ?: findViewById<LinearLayout>(R.id.mpk).also { llCardIconContainer = it }
        set(value) {
            llCardIconContainer = value
        }

    private var scanWrapper: LinearLayoutCompat? = null
    var scanWrapperFromXml: LinearLayoutCompat
        get() = scanWrapper ?: findViewById<LinearLayoutCompat>(R.id.tbf).also { scanWrapper = it }
        set(value) {
            scanWrapper = value
        }

    private var delimiter: View? = null
    var delimiterFromXml: View
        get() = delimiter ?: findViewById<View>(R.id.f__).also { delimiter = it }
        set(value) {
            delimiter = value
        }

    /**
     * Only the focus listener set in bind writes this, so it stays false until the edit text first
     * gains or loses focus.
     */
    var textHasFocus = false
    override var paymentMethod: PaymentMethod? = null
    override var elementDTO: ElementDTO? = null
    var paymentList: List<PaymentMethod>? = null
    var currentPaymentId: String? = null
    private var textWatcher: PaymentTextWatcher? = null
    var inputType = ""
    /**
     * These callbacks do nothing by default; the owner must set them before bind runs or while it
     * runs.
     */
    var focusChange: (Boolean) -> Unit = {}
    var onPaymentMethodIdentify: (PaymentMethod) -> Unit = { _: PaymentMethod -> }
    var requestOcr: () -> Unit = {}
    var onDelete: () -> Unit = {}
    var onDeleteIconVisibleChange: (Boolean) -> Unit = {}


    /**
     * super.bind runs first, then the fields that updatePaymentIcon and getValue read are stored.
     * Listeners are attached after that, and the saved value is filled in last.
     */
    override fun bind(
        elementDTO: ElementDTO,
        paymentMethod: PaymentMethod,
        elements: List<PaymentElement>?,
        reporter: Any?
    ) {
        super.bind(elementDTO, paymentMethod, elements, reporter)
        this.paymentMethod = paymentMethod
        this.elementDTO = elementDTO
        paymentList = paymentMethod.subPaymentMethods
        CashierSessionManager.report("ccdc_card_info")

        // OCR is shown only while CcdcStatusManager is enabled. Which view that is depends on
        // ocrView.
        ocrView?.visibility = if (CcdcStatusManager.isEnabled()) View.VISIBLE else View.GONE
        tvDisplayNameFromXml.text = elementDTO.displayName
        iconClearFromXml.setOnClickListener {
            onDelete.invoke()
        }

        // The old watcher is removed before a new one is added, so calling bind again does not
        // stack watchers on the same edit text.
        textWatcher?.let {
            inputWithIndicatorEditTextFromXml.removeTextChangedListener(it)
        }
        // With no configured maxLength the limit is 19. Only the first element's paramValue is
        // used below.
        textWatcher = PaymentTextWatcher(this, inputWithIndicatorEditTextFromXml, elementDTO.configuration?.maxLength ?: 19).also {
            inputWithIndicatorEditTextFromXml.addTextChangedListener(it)
        }
        inputWithIndicatorFromXml.setOnEditTextFocusChangeListener { textHasFocus ->
            this.textHasFocus = textHasFocus
            focusChange(textHasFocus)
        }
        inputWithIndicatorFromXml.setOnIndicatorVisibleChangeListener {
            onDeleteIconVisibleChange(it)
        }
        // A null or empty saved value leaves the input as it was.
        elements?.getOrNull(0)?.paramValue?.let {
            if (it.isNotEmpty()) {
                inputWithIndicatorFromXml.setText(it)
            }
        }

        inputWithIndicatorEditTextFromXml.imeOptions = EditorInfo.IME_ACTION_DONE
        // The ocr_view event is tracked only when the view was made visible above.
        ocrView?.let { view ->
            view.setOnClickListener {
                requestOcr.invoke()
            }
            if (view.visibility == View.VISIBLE) {
                PaymentTracker.trackEvent(
                    "card_number_ocr",
                    null
                )
            }
        }
    }

    /**
     * Despite its name, iconUrl is matched against a sub-method's id. For example, "visa" finds
     * the sub-method with id "visa" and shows that one's iconUrl. A null argument clears the
     * icons. An empty string changes nothing. An unknown id gives a one-item list holding null,
     * which loads the " " placeholder URL.
     */
    fun updatePaymentIcon(iconUrl: String?) {
        if (iconUrl != null) {
            if (iconUrl.isNotEmpty()) {
                val iconUrlList = paymentList?.find { it.id == iconUrl }?.iconUrl
                showCardIcons(Collections.singletonList(iconUrlList))
            }
            return
        }
        showCardIcons(emptyList())
    }

    fun showCardIcons(iconUrls: List<String?>) {
        // The delimiter shows only if there are icons to show and the click container of the input
        // is visible.
        setDelimiterVisible(iconUrls.isNotEmpty() && inputWithIndicatorFromXml.inputWithIndicatorClickContainerFromXml.visibility == View.VISIBLE)
        scanWrapperFromXml.resetVisibility()
        val wrapper = scanWrapperFromXml
        RemoveViewCausedNPEChecker.recordViewRemovedPoint(wrapper, null)
        // After removeAllViews, childCount is 0, so the loop below makes one new SmartImageView
        // for each URL kept.
        wrapper.removeAllViews()

        // No more than 7 icons are shown: a list of 9 keeps its first 7.
        val newIconUrls =
            if (iconUrls.size > 7) iconUrls.subList(0, 7) else iconUrls

        for (index in scanWrapperFromXml.childCount until newIconUrls.size) {
            val smartImageView =
                SmartImageView(context).apply {
                    layoutParams = LinearLayout.LayoutParams(iconWidth, iconHeight).apply {
                        weight = 1.0f
                    }
                    setBackgroundResource(R.drawable.b1w)
                }
            scanWrapperFromXml.addView(smartImageView)
        }
        // Children beyond the list size are hidden. Here they were all just removed, so this range
        // is empty.
        for (index in newIconUrls.size until scanWrapperFromXml.childCount) {
            scanWrapperFromXml.getChildAt(index)?.visibility = View.GONE
        }
        for (index in newIconUrls.indices) {
            scanWrapperFromXml.getChildAt(index)?.let {
                if (it is SmartImageView) {
                    (it).setPaddingRelative(
                        right = if (index != newIconUrls.size - 1) iconSpacing else 0
                    )
                    val iconUrl = ListProtector.get(newIconUrls, index) as String?
                    val request = ImageLoader.load(iconUrl?.takeIf { url -> url.isNotEmpty() } ?: " ")
                    request.placeholder = resolveAttr(R.attr.c6, it.context)
                    request.scaleType = ImageScaleType.FIT_XY
                    request.imageView = it
                    request.display()
                    it.setCircleOptions(circleOptions)
                }
            }
        }
        // While the input has no text, all icons just added are removed again and the wrapper
        // layout is reset.
        if (TextUtils.isEmpty(inputWithIndicatorFromXml.text)) {
            val emptyWrapper = scanWrapperFromXml
            RemoveViewCausedNPEChecker.recordViewRemovedPoint(emptyWrapper, null)
            emptyWrapper.removeAllViews()
            scanWrapperFromXml.resetLayout()
        }
    }

    fun setDelimiterVisible(visible: Boolean) {
        delimiterFromXml.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * These sizes are turned into pixels from dp once, when the view is built, and every icon uses
     * them.
     */
    private val iconSpacing = 4.dpToPx()
    private val iconWidth = 25.dpToPx()
    private val iconHeight = 16.dpToPx()
    private val circleOptions = RoundingOptions(RoundingConfig().apply {
        cornerRadius = 2.dpToPx()
    })
    override var onValueChange: (List<PaymentElement>) -> Unit = {}

    override fun getContentViewLayoutId(): Int {
        return R.layout.am9
    }

    /**
     * The flag picks iconScanningFromXml when CCDCLayerFeature is off and flOcrFromXml when it is
     * on.
     */
    val ocrView: View?
        get() = if (!CCDCLayerFeature.isEnabled()) iconScanningFromXml else flOcrFromXml

    override fun getInputView(): InputView {
        return inputWithIndicatorFromXml
    }

    /**
     * getValue always returns one element, built from elementDTO, with every space taken out of
     * the text. For example, "4111 1111 1111 1111" becomes "4111111111111111". If bind has not
     * run, the id, name and encryption flag are null.
     */
    override fun getValue(): List<PaymentElement> {
        // The entered text is read through the protected API with its access token
        val paramValue =
            ProtectedApi.getText(
                inputWithIndicatorEditTextFromXml,
                AccessToken(
                    "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KO+rbJLD2SDodnumb/RY5KwLk70s3LAv+ax35Zl7Ib+d7IIde58Xh1PqZqcfZdpwTaFa9PE8fZDD7JE=",
                    null
                )
            ).toString().replace(" ", "")
        return Collections.singletonList(
            PaymentElement(elementDTO?.id, elementDTO?.paramName, paramValue, elementDTO?.needEncryption, false)
        )
    }

}
