/*
 * A payment form field with one text input, an optional fixed prefix label, a tips line and an
 * info icon that opens a URL. bindElement sets the view up from an ElementDTO: it swaps in a text
 * watcher chosen by style type, refills the input from a saved element, and shows or hides the
 * icon, tips and prefix. getValue reads the edit text back into a single PaymentElement and puts
 * the configured prefix in front of any non-empty input. The FromXml properties look up their
 * child views on first read and keep them in the private fields.
 */
package app.ui

import android.content.Context
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.ElementDTO
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentElement
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.tiktok.lite.R
import java.util.Collections
import kotlin.text.u
import listeners.UrlClickListener

class PaymentInputView(context: Context) : BasePaymentInput(context, null, 0) {
    private var iconView : TuxIconView? = null
    private var tipsView : TuxTextView? = null
    private var prefixTextView : TuxTextView? = null
    private var textWatcher : TextWatcher? = null
    var focusChange : (Boolean) -> Unit = {}
    /**
     * Called with the edit text's focus state by the focus listener that bindElement installs.
     */
    var onFocusChange : (Boolean) -> Unit = {}
    override var onValueChange : (List<PaymentElement>) -> Unit = {}
    override var elementDTO : ElementDTO? = null
    override var paymentMethod : PaymentMethod? = null
    var inputMethod = ""
    /**
     * Lookup is lazy: a read calls findViewById only while the field is null, so a failed lookup
     * is tried again on the next read, and the setter replaces the kept view.
     */
    var iconFromXml : TuxIconView?
        get() {
            if (iconView == null) {
                iconView = findViewById(R.id.ji4)
            }
            return iconView
        }
        set(value) {
            this.iconView = value
        }

    var tipsFromXml : TuxTextView?
        get() {
            if (tipsView == null) {
                tipsView = findViewById(R.id.x9v)
            }
            return tipsView
        }
        set(value) {
            this.tipsView = value
        }

    var prefixTextViewFromXml : TuxTextView?
        get() {
            if (prefixTextView == null) {
                prefixTextView = findViewById(R.id.qzr)
            }
            return prefixTextView
        }
        set(value) {
            this.prefixTextView = value
        }

    override fun bindElement(
        dto : ElementDTO,
        method : PaymentMethod?,
        list : List<PaymentElement>?,
        extra : Any?
    ) {
        super.bindElement(dto, method, list, extra)
        elementDTO = dto
        paymentMethod = method
        inputWithIndicatorEditTextFromXml.tag = dto.styleType
        inputWithIndicatorFromXml.setOnEditTextFocusChangeListener { _, hasFocus ->
            onFocusChange(hasFocus)
        }
        // The previous watcher is removed before a new one is added, so binding again does not
        // stack watchers on the same edit text and run each of them on every change.
        textWatcher?.let {
            inputWithIndicatorEditTextFromXml.removeTextChangedListener(it)
        }
        // Only the CPF style gets CpfTextWatcher, which is also handed the edit text. Every other
        // style type, including an unknown one, gets PlainTextWatcher.
        textWatcher = if (dto.styleType == InputStyleType.CPF.ordinal) {
            CpfTextWatcher(this, inputWithIndicatorEditTextFromXml)
        } else {
            PlainTextWatcher(this)
        }
        inputWithIndicatorEditTextFromXml.addTextChangedListener(textWatcher)
        // The watcher is attached before this refill, so it also sees the restored text. Only the
        // first saved element is used; an empty list or a null paramValue gives an empty text.
        list?.let { elements ->
            val prefix = dto.configuration?.prefix
            val element = elements.getOrNull(0)
            val paramValue = element?.paramValue ?: ""
            // 回填时去掉配置的前缀
            val text = if (!prefix.isNullOrEmpty()) {
                u.LJJII(paramValue, prefix, "")
            } else {
                paramValue
            }
            inputWithIndicatorFromXml.setText(text)
        }
        // The icon is shown and given a click handler only when notificationUrl passes UrlChecker.
        // Otherwise it is hidden, and its click handler is left as it was.
        val notificationUrl = dto.notificationUrl.takeIf {
            UrlChecker.isValid(it)
        }
        if (notificationUrl != null) {
            ViewUtils.setIconVisibility(iconFromXml, View.VISIBLE)
            ViewUtils.setOnClick(iconFromXml, UrlClickListener(this, notificationUrl, 2))
        } else {
            ViewUtils.setIconVisibility(iconFromXml, View.GONE)
        }

        val string = dto.description
        if (string.isNullOrEmpty()) {
            ViewUtils.setTextVisibility(tipsFromXml, View.GONE)
        } else {
            ViewUtils.setTextVisibility(tipsFromXml, View.VISIBLE)
            tipsFromXml?.setText(dto.description)
        }
        // The prefix label is shown only for a non-empty prefix, the same value that getValue puts
        // in front of the input.
        if (dto.configuration?.prefix.isNullOrEmpty()) {
            ViewUtils.setTextVisibility(prefixTextViewFromXml, View.GONE)
        } else {
            ViewUtils.setTextVisibility(prefixTextViewFromXml, View.VISIBLE)
            prefixTextViewFromXml?.setText(dto.configuration?.prefix)
        }
        inputWithIndicatorEditTextFromXml.imeOptions = EditorInfo.IME_ACTION_DONE
    }

    override fun getInputView() : InputWithIndicatorView? {
        return inputWithIndicatorFromXml
    }

    override fun getValue() : List<PaymentElement> {
        val type = SensitiveApiProxy.getText(
            inputWithIndicatorEditTextFromXml,
            ApiCert(
                "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KO+rbJLD2SDodnumb/RY5KwLk70s3LAv+ax35YxxIKud/4cdYdQ6sKp7KDPJzH/cIkIZXx5A",
                null
            )
        ).toString()
        // CPF is decided from the elementDTO stored in bindElement. Before binding, elementDTO is
        // null, so the raw text is used and no prefix is added.
        val isCpf = elementDTO?.styleType == InputStyleType.CPF.ordinal
        // CPF 输入时去掉格式化用的点和横线
        val inputText = if (isCpf) {
            u.LJJI(u.LJJI(type, ".", "", false), "-", "", false)
        } else {
            type
        }
        var prefixText = ""
        // Empty input gives an empty value with no prefix. Otherwise, with prefix "+55" and input
        // "11999", the value is "+5511999"; a null prefix appends an empty string, so the input is
        // sent alone.
        if (inputText.isNotEmpty()) {
            prefixText = StringBuilderPool.release(
                StringBuilderPool.acquire().append(
                    elementDTO?.configuration?.prefix
                        ?: prefixText
                ).append(inputText)
            )
        }
        // The result always holds exactly one element. Its id, paramName and needEncryption come
        // from elementDTO and are null before binding, and the last flag is always false.
        return Collections.singletonList(
            PaymentElement(
                elementDTO?.id,
                elementDTO?.paramName,
                prefixText,
                elementDTO?.needEncryption,
                false
            )
        )
    }

    override fun getContentViewLayoutId() : Int {
        return R.layout.ant
    }

    override fun getFooterViewLayoutId() : Int {
        return R.layout.anu
    }
}
