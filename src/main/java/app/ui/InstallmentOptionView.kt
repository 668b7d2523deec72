/*
 * Selectable installment option row: init inflates its layout into this frame, and bind fills
 * title, description, an optional link row and an extra-info line, then picks the container
 * background. Each child view is looked up by id on first access and cached in a nullable field,
 * which the public setters can replace. Selection takes two inputs: bind stores isSelected in
 * checked, then calls setChecked with hasRedPoint. setChecked combines both to choose one of three
 * backgrounds.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.tiktok.lite.R

class InstallmentOptionView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {
    /**
     * Backing fields for the child views below; each stays null until its getter first runs or its
     * setter is called.
     */
    private var installmentTitleCache: TuxTextView? = null
    private var installmentDescCache: TuxTextView? = null
    private var installmentLinkContainerCache: LinearLayout? = null
    private var installmentLinkCache: TuxTextView? = null
    private var containerCache: LinearLayout? = null
    private var extraInfoCache: TuxTextView? = null

    var onClick: (() -> Unit)? = null

    /**
     * Written from isSelected in bind and read only by setChecked, where it matters only when
     * setChecked receives true.
     */
    private var checked: Boolean = false

    /**
     * Returns the cached view if present, otherwise finds it by id and caches the result; the
     * other FromXml properties below follow the same pattern with their own ids.
     */
    var installmentTitleFromXml: TuxTextView
        get() {
            val cached = installmentTitleCache
            if (cached != null) return cached
            val resolved = findViewById<TuxTextView>(R.id.kf4)
            installmentTitleCache = resolved
            return resolved
        }
        set(value) {
            installmentTitleCache = value
        }

    var installmentDescFromXml: TuxTextView
        get() {
            val cached = installmentDescCache
            if (cached != null) return cached
            val resolved = findViewById<TuxTextView>(R.id.kew)
            installmentDescCache = resolved
            return resolved
        }
        set(value) {
            installmentDescCache = value
        }

    var installmentLinkContainerFromXml: LinearLayout
        get() {
            val cached = installmentLinkContainerCache
            if (cached != null) return cached
            val resolved = findViewById<LinearLayout>(R.id.kf0)
            installmentLinkContainerCache = resolved
            return resolved
        }
        set(value) {
            installmentLinkContainerCache = value
        }

    var installmentLinkFromXml: TuxTextView
        get() {
            val cached = installmentLinkCache
            if (cached != null) return cached
            val resolved = findViewById<TuxTextView>(R.id.kez)
            installmentLinkCache = resolved
            return resolved
        }
        set(value) {
            installmentLinkCache = value
        }

    var containerFromXml: LinearLayout
        get() {
            val cached = containerCache
            if (cached != null) return cached
            val resolved = findViewById<LinearLayout>(R.id.efv)
            containerCache = resolved
            return resolved
        }
        set(value) {
            containerCache = value
        }

    var extraInfoFromXml: TuxTextView
        get() {
            val cached = extraInfoCache
            if (cached != null) return cached
            val resolved = findViewById<TuxTextView>(R.id.h4_)
            extraInfoCache = resolved
            return resolved
        }
        set(value) {
            extraInfoCache = value
        }

    init {
        // Inflating here puts the children in place before any getter above looks them up.
        ViewExtensionsKt2.inflate(R.layout.ahx, this, true)
    }

    fun bind(
        title: String?,
        desc: String?,
        hasRedPoint: Boolean?,
        showLinkBtn: Boolean?,
        linkText: String?,
        isSelected: Boolean,
        onClickListener: (() -> Unit),
        promotionClick: ((PaymentMethod) -> Unit)?,
        payPayment: PaymentMethod?
    ) {
        // A null title or description leaves whatever text the view already holds.
        if (title != null) {
            installmentTitleFromXml.text = title
        }
        if (desc != null) {
            installmentDescFromXml.text = desc
        }
        // A null showLinkBtn counts as false and hides the link container; linkText is applied
        // only when the link is shown.
        val showLink = showLinkBtn == true
        if (showLink) {
            ViewVisibility4.setVisibilityState(0, installmentLinkContainerFromXml)
            if (linkText != null) {
                installmentLinkFromXml.text = linkText
            }
        } else {
            ViewExtensionsKt2.hide(installmentLinkContainerFromXml)
        }

        // The listener goes on the inner container, not on this frame, and calls the lambda passed
        // to this bind.
        ViewUtils5.setListener(
            { onClickListener() },
            containerFromXml
        )

        // Falls back to the method's extra info when there is no promotion text.
        val promotionDesc = payPayment?.getPromotionDesc(hasRedPoint == true)
        // A non-null promotion description that fails isNonEmpty is handled the same as null.
        val effectiveExtra = if ((promotionDesc == null) || !NonEmptyStrings.isNonEmpty(promotionDesc)) {
            payPayment?.extraInfo
        } else {
            promotionDesc
        }

        // The extra-info line is shown only when the chosen text is non-null and passes
        // isNonEmpty; the red-point flag becomes bindPromotionText's visible argument, and
        // alignLeft is fixed at 1.
        if (NonEmptyStrings.isNonEmpty(effectiveExtra) && (effectiveExtra != null)) {
            ViewVisibility4.setVisibilityState(0, extraInfoFromXml)
            val visible = (hasRedPoint == true)
            PipoBnplHelper.bindPromotionText(
                promotionText = effectiveExtra,
                context = context,
                extraInfoTv = extraInfoFromXml,
                visible = visible,
                alignLeft = 1,
                paymentMethod = payPayment,
                promotionClick = promotionClick
            )
        } else {
            ViewExtensionsKt2.hide(extraInfoFromXml)
        }

        // checked must be stored before setChecked runs, because setChecked reads it to choose
        // between the two selected backgrounds.
        this.checked = (isSelected == true)
        setChecked(hasRedPoint == true)
    }

    /**
     * Example: selected true with checked true gives b2q; selected true with checked false gives
     * b2o; selected false gives b2s whatever checked holds.
     */
    internal fun setChecked(selected: Boolean) {
        val drawableRes = if (selected) {
            if (checked) R.drawable.b2q else R.drawable.b2o
        } else {
            R.drawable.b2s
        }
        containerFromXml.setBackgroundResource(drawableRes)
    }
}
