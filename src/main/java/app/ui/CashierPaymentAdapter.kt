/*
 * Feeds a RecyclerView with the cashier's payment methods, footer and section titles.
 * getItemViewType maps each entry in items to a view type. onCreateViewHolder builds the matching
 * view and detaches it if it already has a parent, and onBindViewHolder fills the view from its
 * entry. createPaymentView wires each payment method view to the CashierViewModel through CVV and
 * operation handlers. The view bound for the selected method is kept in selectedView.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.pipo.cashier.cashier.maincashier.CashierFragment
import com.ss.android.ugc.aweme.pipo.cashier.cashier.maincashier.CashierViewModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS587S0100000_25
import kotlin.jvm.internal.AwS621S0100000_25

class CashierPaymentAdapter(
    val viewModel: CashierViewModel,
    val fragment: CashierFragment
) : RecyclerAdapter() {

    /**
     * Holds a mix of PaymentMethodVO, CashierFooterItem and SectionTitleVO entries; any other type
     * gets view type -1 and a blank View.
     */
    val items = ArrayList<Any>()
    /**
     * Set in onBindViewHolder to the most recently bound view whose method is selected (view type
     * 4).
     */
    var selectedView: PaymentMethodView4? = null

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Defaults to true, so the detach below still runs if reading the setting throws.
        var catchCrash = true
        // Types 1 and 4 share the payment method view; type 4 only marks the selected method. Type
        // -1 or any unknown type gets a plain empty View.
        val holder = when (viewType) {
            1, 4 -> SimpleViewHolder2(createPaymentView(parent))
            2 -> SimpleViewHolder2(ShakeView(parent.context))
            3 -> SimpleViewHolder2(TitleAmountView(parent.context))
            else -> SimpleViewHolder2(View(parent.context))
        }
        try {
            val itemView: View? = holder.itemView
            if (itemView != null) {
                itemView.setTag(R.id.ec2, ViewHolderTagHelper.getParentTag(parent))
            }
        } catch (e: Throwable) {
        }
        // Tags the item view with the hash code of the RecyclerView it was created for.
        holder.itemView.setTag(R.id.xrv, parent.hashCode())
        try {
            // A new item view that is still attached elsewhere would crash the RecyclerView, so detach it.
            if (holder.itemView.parent != null) {
                try {
                    // The catch_onCreateViewHolder_crash setting can switch the detach off. When
                    // it is on, the holder class, parent class and view type are logged before the
                    // view is removed from its current parent.
                    SettingsManager.LIZLLL()
                    catchCrash = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                }
                if (catchCrash) {
                    CrashHookLogger.log(
                        StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(SimpleViewHolder2::class.java.name).append(" parent ").append(parent.javaClass.name)
                            .append(" viewType ").append(viewType).toString()
                    )
                    val attachedParent = holder.itemView.parent as ViewGroup?
                    if (attachedParent != null) {
                        ViewGroupUtils.removeChild(holder.itemView, attachedParent)
                    }
                }
            }
        } catch (e: Exception) {
            // Failures during the detach are reported and logged but not rethrown, so the holder
            // is still returned.
            ExceptionReporter.report(e)
            ExceptionLogger.log(e)
        }
        ViewHolderCreationTracker.lastHolderClassName = SimpleViewHolder2::class.java.name
        return holder
    }

    override fun getItemViewType(position: Int): Int {
        // Example: a PaymentMethodVO whose method is selected gives 4, an unselected one gives 1,
        // a footer gives 2 and a section title gives 3.
        return when (val item = CollectionUtils.orWhen(position, items)) {
            is PaymentMethodVO -> if (item.paymentMethod.isSelected()) 4 else 1
            is CashierFooterItem -> 2
            is SectionTitleVO -> 3
            else -> -1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemView = holder.itemView

        // Every bound item gets 16 dp start and end margins, but only when its layout params
        // support margins.
        val params = itemView.layoutParams
        if (params is ViewGroup.MarginLayoutParams) {
            (params as? ViewGroup.MarginLayoutParams)?.let {
                it.marginStart = 16.0F.dpToPx().toInt()
                it.marginEnd = 16.0F.dpToPx().toInt()
            }
        }

        when (val item = CollectionUtils.orWhen(position, items)) {
            is PaymentMethodVO -> {
                (itemView as? PaymentMethodView4)?.let {
                    it.bindPaymentMethod(
                        item.data,
                        item.paymentMethod,
                        item.options,
                        enabled = true,
                        buttonStyle = ButtonStyle3.NORMAL
                    )
                    // Derives the view type again so that the selected method's view is stored in
                    // selectedView.
                    if (getItemViewType(position) == 4) {
                        selectedView = it
                    }
                }
            }

            is CashierFooterItem -> {
                (itemView as? ShakeView)?.let {
                    (it as CashierFooterController).bind(null)
                }
            }

            is SectionTitleVO -> {
                (itemView as? TitleAmountView)?.let {
                    it.bind(item.title, item.amount)
                }
            }
        }
    }

    /**
     * Builds a payment method view wired to the view model. CVV saving, verification, value
     * changes and copy events go through NeededElementHandler. Bind results, confirmation, method
     * changes and toasts go through OperationHandler. The entry params, fragment and cashier
     * config are then copied onto the view.
     */
    fun createPaymentView(parent: ViewGroup): PaymentMethodView4 {
        val view = PaymentMethodView4(parent.context)
        val enterParams = viewModel.enterParams
        val elementHandler = NeededElementHandler(
            saveCVVInNeededElementDataOperator = SaveCvvDataOperator(viewModel),
            onVerifyNeededElementHandler = VerifyNeededElementHandler(viewModel),
            getMaxLenForCVV = AwS587S0100000_25(this, 337),
            onCVVValueChanged = CvvValueChangedHandler(viewModel),
            onCVVCopyFinishedAndVerified = CvvCopyFinishedHandler(viewModel),
            verifyAtSubmitRegister = CvvVerifyHandler(viewModel)
        )
        // onHideNeedOtherBlock and openMainCashier are left null here.
        val operationHandler = OperationHandler(
            onBindResultCallback = AwS621S0100000_25(this, 104),
            subCashierConfirmCallback = AwS587S0100000_25(this, 338),
            changePaymentMethod = AwS587S0100000_25(this, 339),
            showToast = AwS587S0100000_25(this, 336)
        )
        // Uses the config value current at creation; views created earlier keep the value they
        // were given.
        val config = viewModel.cashierConfig.value as CashierConfig?
        view.enterParams = enterParams
        view.fragment = fragment
        view.elementHandler = elementHandler
        view.operationHandler = operationHandler
        view.cashierConfig = config
        return view
    }
}
