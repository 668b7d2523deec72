/*
 * Shows two installment option rows from one inflated layout: one row binds a payment method and
 * the other pays with the given method. bind decides which XML row plays which role and stores
 * them as bindItemView and payItemView. It then fills each row with its titles, flags and
 * callbacks. The checked setters act on those stored rows, so they do nothing until bind has run.
 * setLeftPadding works on the inner container at any time.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.tiktok.lite.R

class PaymentItemGroupView(context: Context, set: AttributeSet?) : FrameLayout(context, set, 0) {
    /**
     * The list has two slots, both null at first. After bind, index 0 holds the bind row and index
     * 1 holds the pay row.
     */
    val itemList: MutableList<InstallmentOptionView?> by lazy {
        mutableListOf<InstallmentOptionView?>(null, null)
    }
    /**
     * The view is looked up by id on first read and then remembered. If it isn't found, the field
     * stays null and the lookup is retried on the next read.
     */
    var itemUpperFromXml: InstallmentOptionView? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.bqm)
            }
            return field
        }
    var itemUnderFromXml: InstallmentOptionView? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.bql)
            }
            return field
        }
    var bindItemView: InstallmentOptionView? = null
    var payItemView: InstallmentOptionView? = null
    var containerFromXml: LinearLayout? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.efv)
            }
            return field
        }

    /**
     * Inflates the layout into this view with the attach flag set, before any getter searches for
     * its children.
     */
    init {
        ViewUtils.inflate(R.layout.ahy, this, true)
    }

    fun bind(
        upperTitle: String?,
        upperSubtitle: String?,
        bindTitle: String?,
        bindSubtitle: String?,
        bindHint: String?,
        isSelected: Boolean,
        bindAtTop: Boolean,
        upperFlag: Boolean,
        bindFlag: Boolean,
        onUpperClick: ((PaymentItemGroupView) -> Unit)?,
        method: PaymentMethod,
        onUpperSelect: ((PaymentMethod) -> Unit)?,
        onBindSelect: ((PaymentMethod) -> Unit)?,
        onBindClick: (() -> Unit)?
    ) {
        // When bindAtTop is true, the upper XML row becomes the bind row and the lower one becomes
        // the pay row. When it is false, the roles are swapped.
        if (bindAtTop) {
            ListProtector.set(itemList, 0, itemUpperFromXml)
            ListProtector.set(itemList, 1, itemUnderFromXml)
        } else {
            ListProtector.set(itemList, 0, itemUnderFromXml)
            ListProtector.set(itemList, 1, itemUpperFromXml)
        }
        // These are stored so the checked setters reach the same rows without redoing the
        // ordering.
        payItemView = ListProtector.get(itemList, 1)
        bindItemView = ListProtector.get(itemList, 0)

        val bindItem = ListProtector.get(itemList, 0)
        if (bindItem != null) {
            val onSelect = onBindSelect
            // The bind row gets bindFlag, true as its fourth argument, the hint, and the bind
            // sub-method from the method's sub-item config, which may be null.
            bindItem.bind(
                bindTitle,
                bindSubtitle,
                bindFlag,
                true,
                bindHint,
                isSelected,
                onBindClick,
                onSelect,
                method.bindAndPaySubItemConfig?.bindPaymentMethod
            )
        }

        val payItem = ListProtector.get(itemList, 1)
        if (payItem != null) {
            val paymentMethod = method
            val onSelect = onUpperSelect
            // The pay row gets false where the bind row gets true, and no hint. Its click callback
            // wraps onUpperClick so the caller receives this group view rather than the row.
            payItem.bind(
                upperTitle,
                upperSubtitle,
                upperFlag,
                false,
                null,
                isSelected,
                {
                    onUpperClick?.invoke(this@PaymentItemGroupView)
                },
                onSelect,
                paymentMethod
            )
        }
    }

    /**
     * Padding is applied to the inner container, not to this FrameLayout.
     */
    fun setLeftPadding(padding: Int) {
        val viewGroup = containerFromXml
        ViewUtils.setPaddingLeft(padding, viewGroup)
    }

    /**
     * Does nothing until bind has set payItemView.
     */
    internal fun setPayItemChecked(checked: Boolean) {
        val item = payItemView
        item?.checked = checked
    }

    internal fun setBindItemChecked(checked: Boolean) {
        val item = bindItemView
        item?.checked = checked
    }
}
