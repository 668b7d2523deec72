/*
 * Builds and binds payment rows for a cashier screen. createView inflates the row layout.
 * bindPaymentMethod fills that row's logo, titles, divider and card texts, and hands the first
 * needed visible element to cashierView.showElement together with the row's PaymentElementLayout.
 * bindElement fills such a layout with an input view and wires cashierView callbacks into it.
 * bindFallbackState turns the same row ids into a fallback title state. The object holds no state;
 * everything is written onto the views passed in.
 */
package app.ui

import android.content.Context
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.ElementDTO
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.tiktok.lite.R
import app.ecommerce.clicks.ClickHandler2
import kotlin.jvm.internal.AwS126S1200000_18
import kotlin.jvm.internal.AwS229S0300000_18
import kotlin.jvm.internal.AwS377S0200000_18
import kotlin.jvm.internal.AwS580S0100000_18

object PaymentElementViews {
    /**
     * The activity is resolved from the context before inflating, and attachToRoot is false, so
     * the caller must add the returned view itself.
     */
    fun createView(context: Context, parent: ViewGroup): View =
        ViewUtils5.inflate(ViewUtils5.getActivity(context), R.layout.aij, parent, false)

    /**
     * A null info only hides the layout; listeners, element and stored DTOs keep their earlier
     * values. The listeners are assigned before the paymentMethod check, so they are refreshed
     * even when the method turns out to be missing.
     */
    fun bindElement(
        cashierView: CashierView,
        view: PaymentElementLayout,
        info: PaymentInfo?,
        element: ElementDTO,
    ) {
        if (info == null) {
            ViewExtensionsKt2.hideView(view)
            return
        }
        ViewVisibility4.setVisibility(0, view)
        view.onPaymentInfoChangeListener = AwS580S0100000_18(cashierView, 90)
        view.logVerify = AwS377S0200000_18(cashierView, element, 31)
        (view.element as? PaymentInputView2)?.let {
            // This listener goes onto the element view left from an earlier bind, before that view
            // is replaced below.
            it.setOnFocusChange(AwS377S0200000_18(cashierView, element, 32))
        }
        view.elementDTO = element
        view.paymentInfo = info
        // Without a payment method the new element and info are stored, but the old child view
        // stays in the layout and nothing is rebound.
        val paymentMethod = info.paymentMethod ?: return
        // Only the normal input style gets an input view
        val elementView: PaymentElementView? =
            if (element.styleType == InputStyleType.Normal.ordinal) {
                PaymentInputView2(view.context)
            } else {
                null
            }
        view.element = elementView
        (elementView as? PaymentInputView2)?.setOnFocusChange(AwS377S0200000_18(cashierView, element, 32))
        elementView?.setSizeVariantForInputBox(3)
        elementView?.setNoTitle(true)
        elementView?.setInlineNotification(true)
        // CVV field: numeric, at most 4 digits, masked
        if (element.id == "eg_ccdc_global_cvv") {
            // Runs only when an input view exists and exposes an editText; inputType 2 is
            // InputType.TYPE_CLASS_NUMBER.
            elementView?.editText?.let { editText ->
                editText.inputType = 2
                InputFilterHelper.setMaxLength(editText, 4)
                editText.transformationMethod = PasswordTransformationMethod.getInstance()
            }
        }
        // The removal point is recorded just before the children are cleared, so the checker sees
        // this call site; clearing keeps at most one element view in the layout.
        RemoveViewCausedNPEChecker.recordViewRemovedPoint(view, null)
        view.removeAllViews()
        // Only a PaymentElementView that is also an Android View is added; otherwise the layout
        // stays empty.
        if (elementView is View) {
            view.addView(elementView)
        }
        // Example: child ids [a, b, c] and payment elements for [c, a] give [a, c]. The order
        // follows the child elements, children without a match are dropped, and a duplicate id
        // takes its first match.
        val elements = element.childElements
        // For each child element, the first matching payment element of the method info
        val paymentElements = elements.mapNotNull { domain ->
            info.paymentMethodInfo?.paymentElements?.firstOrNull { payment ->
                payment.element == domain.id
            }
        }
        elementView?.bind(element, paymentElements, null)
        // The verify callback captures the element, the payment method and this layout, so it
        // reflects the values from this bind.
        elementView?.setOnVerify(
            AwS229S0300000_18(
                element,
                paymentMethod,
                view,
                37,
            )
        )
    }

    /**
     * Each optional text is either shown with its value or hidden, so a recycled row keeps no old
     * text from a previous method.
     */
    fun bindPaymentMethod(
        cashierView: CashierView,
        view: View,
        paymentMethod: PaymentMethod?,
        subTitle: String?,
        showDivider: Boolean,
        cardBrand: String?,
        cardExpiry: String?,
        cardHolder: String?,
        cardCountry: String?,
        cardTail: String?,
        info: PaymentInfo?,
    ) {
        val logo = view.findViewById<SmartImageView>(R.id.pit)
        ViewVisibility4.setVisibility(0, logo)
        // The icon load is dispatched to ResourcePool.dispatcher; with no URL the logo stays
        // visible and no new load starts.
        paymentMethod?.iconUrl?.let { url ->
            ResourcePool.dispatcher.execute(
                AwS126S1200000_18(url, view, logo, 0)
            )
        }
        // The ratio is 2dp converted to pixels with the view's context before it is wrapped in the
        // circle options.
        val options = ImageRequestBuilder3().apply {
            ratio = ViewVisibility4.dpToPx(2.0f, view.context)
        }.let { CircleOptions2(it) }
        logo.setCircleOptions(options)
        val title = view.findViewById<TextView>(R.id.piv)
        ViewVisibility4.setVisibility(0, title)
        // A null method or display name sets an empty title.
        title.setText(paymentMethod?.displayName ?: "")
        val desc = view.findViewById<TextView>(R.id.pj8)
        val subDisplayName = paymentMethod?.subDisplayName
        if (subDisplayName != null) {
            ViewVisibility4.setVisibility(0, desc)
            RichTextViews.bindRichText(desc, subDisplayName, "payment_sub_title", null)
        } else {
            ViewExtensionsKt2.hideView(desc)
        }
        // This view is always hidden here; bindFallbackState is the one that shows it.
        ViewExtensionsKt2.hideView(view.findViewById(R.id.pi8))
        val subtitleView = view.findViewById<TextView>(R.id.pi9)
        if (subTitle != null) {
            ViewVisibility4.setVisibility(0, subtitleView)
            subtitleView.text = subTitle
        } else {
            ViewExtensionsKt2.hideView(subtitleView)
        }
        val carousel = view.findViewById<View>(R.id.pia)
        // When showDivider is false, 4 is passed to the same helper rather than calling hideView.
        if (showDivider) {
            ViewVisibility4.setVisibility(0, carousel)
        } else {
            ViewVisibility4.setVisibility(4, carousel)
        }
        val cardLogoContainer = view.findViewById<View>(R.id.pie)
        val cardName = view.findViewById<TextView>(R.id.pim)
        val cardNum = view.findViewById<TextView>(R.id.pj2)
        val cardExpiryText = view.findViewById<TextView>(R.id.pii)
        val cardHolderText = view.findViewById<TextView>(R.id.pji)
        val cardCountryText = view.findViewById<TextView>(R.id.pi_)
        val tipText = view.findViewById<TextView>(R.id.pin)
        val accountNo = view.findViewById<PaymentElementLayout>(R.id.pj7)
        // The container starts hidden, and every branch below that shows a card piece turns it
        // back on.
        ViewExtensionsKt2.hideView(cardLogoContainer)
        // With no needed elements, the account layout is hidden and keyElement becomes null.
        val transformBy = paymentMethod?.neededVisibleElements ?: run {
            ViewExtensionsKt2.hideView(accountNo)
            null
        }
        val keyElement = if (transformBy != null) {
            // Only the first element is shown. If pickFirst finds none, the account layout is
            // hidden as well.
            val element = ListUtils17.pickFirst(transformBy)
            if (element != null) {
                ViewVisibility4.setVisibility(0, cardLogoContainer)
                cashierView.showElement(accountNo, info, element)
                element
            } else {
                ViewExtensionsKt2.hideView(accountNo)
                null
            }
        } else {
            null
        }
        // Brand and tail shown on a single line for these card ids
        if (StringUtils.isNotEmpty(cardBrand) && StringUtils.isNotEmpty(cardTail) && CciPaymentHelper.isCciCardId(paymentMethod?.id)) {
            ViewExtensionsKt2.hideView(cardName)
            ViewExtensionsKt2.hideView(cardNum)
            val text = StringBuilderUtils.toText(
                StringBuilderUtils.newBuilder().append(cardBrand).append(" - ").append(cardTail)
            )
            ViewVisibility4.setVisibility(0, cardLogoContainer)
            ViewVisibility4.setVisibility(0, tipText)
            tipText.text = text
        } else {
            // Fields are checked only for null here. An empty brand or tail that failed the check
            // above still shows a visible, empty view.
            ViewExtensionsKt2.hideView(tipText)
            if (cardBrand != null) {
                ViewVisibility4.setVisibility(0, cardLogoContainer)
                ViewVisibility4.setVisibility(0, cardName)
                cardName.text = cardBrand
            } else {
                ViewExtensionsKt2.hideView(cardName)
            }
            if (cardExpiry != null) {
                ViewVisibility4.setVisibility(0, cardLogoContainer)
                ViewVisibility4.setVisibility(0, cardExpiryText)
                cardExpiryText.text = cardExpiry
            } else {
                ViewExtensionsKt2.hideView(cardExpiryText)
            }
            if (cardHolder != null) {
                ViewVisibility4.setVisibility(0, cardLogoContainer)
                ViewVisibility4.setVisibility(0, cardHolderText)
                cardHolderText.text = cardHolder
            } else {
                ViewExtensionsKt2.hideView(cardHolderText)
            }
            if (cardCountry != null) {
                ViewVisibility4.setVisibility(0, cardLogoContainer)
                ViewVisibility4.setVisibility(0, cardCountryText)
                cardCountryText.text = cardCountry
            } else {
                ViewExtensionsKt2.hideView(cardCountryText)
            }
            if (cardTail != null) {
                ViewVisibility4.setVisibility(0, cardLogoContainer)
                ViewVisibility4.setVisibility(0, cardNum)
                cardNum.text = cardTail
            } else {
                ViewExtensionsKt2.hideView(cardNum)
            }
        }
        // Expiry, holder or country alone therefore leave the container hidden, even though their
        // own texts were made visible.
        if (cardBrand == null && cardTail == null && keyElement == null) {
            ViewExtensionsKt2.hideView(cardLogoContainer)
        }
    }

    /**
     * Reuses the ids of a bound payment row. It hides the logo, shows the hny title coloured by
     * dark mode, shows pi8 and the divider, and hides the card texts.
     */
    fun bindFallbackState(cashierView: CashierView, view: View) {
        ViewExtensionsKt2.hideView(view.findViewById(R.id.pit))
        val title = view.findViewById<TuxTextView>(R.id.piv)
        ViewVisibility4.setVisibility(0, title)
        title.text = title.context.getString(R.string.hny)
        title.setTextColorRes(if (cashierView.isDarkMode()) R.attr.a0v else R.attr.a0r)
        ViewVisibility4.setVisibility(0, view.findViewById(R.id.pi8))
        ViewExtensionsKt2.hideView(view.findViewById(R.id.pi9))
        ViewVisibility4.setVisibility(0, view.findViewById(R.id.pia))
        ViewExtensionsKt2.hideView(view.findViewById(R.id.pim))
        ViewExtensionsKt2.hideView(view.findViewById(R.id.pin))
        ViewExtensionsKt2.hideView(view.findViewById(R.id.pj2))
        ViewExtensionsKt2.hideView(view.findViewById(R.id.yti))
        // ClickHandler2 receives the cashier view and the row and is passed to postWhenLaidOut
        // rather than being run here.
        ViewUtils5.postWhenLaidOut(ClickHandler2(cashierView, view, 19), view)
    }
}
