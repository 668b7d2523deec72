/*
 * Binds subscription products into selectable rows that show name, price, a struck-through price
 * and promotion texts, using PackageViewHolder3 and layout dzv. Unlike the other package adapter,
 * it does no theming, description or countdown handling. The chosen product is read and written
 * through abilityRef's getProductDetail and setProductDetail, and the autoSelect flag forces row 0
 * once. Binding does no selection while abilityRef is null. Clicks go to PgcPackageClickListener.
 */
package app.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.livesdk.comp.api.pgcsubscription.PGCSubscriptionProductDetailWithTemplateInfo
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.model.ISubPackagePageAbility
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.tiktok.lite.R

class PackageListAdapter6 : RecyclerAdapter<RecyclerView.ViewHolder>() {

    /**
     * When true and no product is stored, every row with template tplType 2 becomes the stored
     * product and is selected.
     */
    var autoSelectType2: Boolean = false
    /**
     * A one-shot flag: the first binding of row 0 clears it and overrides any stored product.
     */
    var autoSelect: Boolean = false
    var selectedHolder: PackageViewHolder3? = null
    var items: List<PGCSubscriptionProductDetailWithTemplateInfo>? = null
    /**
     * Holds the selected product for the page. While it is null, binding never selects a row.
     */
    var abilityRef: ISubPackagePageAbility? = null
    var pageState: PackagePageState? = null

    /**
     * Unchecks the previous holder and resets its header to fbc, then checks the new holder and
     * gives it fbl. The description views are left untouched.
     */
    fun selectHolder(holder: PackageViewHolder3) {
        // Deselect previous
        selectedHolder?.selectButton?.isChecked = false
        selectedHolder?.headerContainer?.background =
            selectedHolder?.headerContainer?.context?.getDrawable(R.drawable.fbc)
        // Select new
        holder.headerContainer.background =
            holder.headerContainer.context.getDrawable(R.drawable.fbl)
        holder.selectButton?.isChecked = true
        selectedHolder = holder
    }

    /**
     * A null list shows no rows.
     */
    override fun getItemCount(): Int = items?.size ?: 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // An out-of-range position or a non-matching holder type is skipped without changes.
        val data = items?.getOrNull(position) ?: return
        if (holder !is PackageViewHolder3) return

        (holder.selectButton)?.isClickable = false

        // Template name
        holder.nameView.text = data.templateInfo?.tplName ?: ""

        val isRecurring = data.isRecurringCircle()
        val isTrial = data.hasActiveOffer()
        val isFreeTrial = data.isFreeTrial7Days()

        if (isFreeTrial) {
            // The day count falls back to 7. For example, a durationValue of 30 gives 30 as both
            // the plural quantity and the format argument.
            val days = data.templateInfo?.offerInfo?.freeTrialInfo?.durationValue?.toInt() ?: 7
            holder.priceView.text = DisplayUtils3.getQuantityStringFormatted(R.plurals.ei, days, days)
            // Free-trial rows also show the struck-through regular price.
            bindPrice(holder, data)
        } else {
            val priceStr = PgcSubscriptionHelper.getDisplayPrice(data, true)
            holder.priceView.text = PgcPriceSpanBuilder.buildPgcPriceSpannable(
                holder.priceView, priceStr, data.templateInfo.isOneTimeTemplate(), isTrial
            )
            holder.priceView.setVisible()
            holder.priceView.text = PgcPriceSpanBuilder.buildPgcPriceSpannable(
                holder.priceView, priceStr, data.templateInfo.isOneTimeTemplate(), isTrial
            )
            holder.priceView.setVisible()
        }

        // Plain rows with no offer, no recurrence and no free trial hide both promotion views.
        if (!isTrial && !isRecurring && !isFreeTrial) {
            holder.promotionTitleView.setGone()
            holder.promotionDescView.setGone()
        } else {
            data.templateInfo?.let { info ->
                info.tagInfo?.promotionTitle?.let { title ->
                    if (title.hasText()) {
                        holder.promotionTitleView.text = title
                        holder.promotionTitleView.setVisible()
                    } else {
                        holder.promotionTitleView.setGone()
                    }
                }
            }

            data.templateInfo?.let { info ->
                info.tagInfo?.promotionDesc?.let { desc ->
                    if (desc.hasText()) {
                        holder.promotionDescView.text = desc
                        // For free-trial rows the promotion description text is set but kept
                        // hidden.
                        if (isFreeTrial) {
                            holder.promotionDescView.setGone()
                        } else {
                            holder.promotionDescView.setVisible()
                        }
                    } else {
                        holder.promotionDescView.setGone()
                    }
                }
            }

            val campaignType = CampaignType.fromValue(
                data.templateInfo?.offerInfo?.campaignType ?: 0L
            )
            // Only COMMON and CUSTOM_PROMOTION add the struck-through price here; every other
            // campaign type, ANNIVERSARY included, adds nothing.
            if (listOf(CampaignType.COMMON, CampaignType.CUSTOM_PROMOTION).contains(campaignType)) {
                bindPrice(holder, data)
            }
        }

        // Restore the chosen package, or auto-select one
        abilityRef?.let { ability ->
            val currentDetail = ability.getProductDetail()
            // Example: with autoSelect true and rows 0 to 2 bound, row 0 is stored and selected
            // and the flag is cleared. Rows 1 and 2 then fall to basePlanId matching against row
            // 0's product. currentDetail is read before this branch runs, so on that first pass it
            // still holds the earlier product.
            if (autoSelect) {
                if (position == 0) {
                    autoSelect = false
                    ability.setProductDetail(data)
                    selectHolder(holder)
                }
            } else if (currentDetail != null) {
                // Matching by basePlanId restores the highlight when a row is rebound after
                // scrolling.
                if (currentDetail.templateInfo?.basePlanId == data.templateInfo?.basePlanId) {
                    selectHolder(holder)
                }
            } else if (autoSelectType2) {
                if (data.templateInfo?.tplType == 2) {
                    ability.setProductDetail(data)
                    selectHolder(holder)
                }
            } else if (position == 0) {
                // With nothing stored and no type-2 preference, row 0 becomes the default choice.
                ability.setProductDetail(data)
                selectHolder(holder)
            }
        }

        // Click listener
        holder.itemView.setClickListener(
            PgcPackageClickListener(this, data, holder)
        )
    }

    /**
     * Inflates layout dzv without attaching it and tags the view with the parent's hash code. A
     * failure in the first tag is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate = inflateView(R.layout.dzv, parent, false)
        val viewHolder = PackageViewHolder3(inflate)
        try {
            viewHolder.itemView.setTag(R.id.ec2, ViewTagHelper.resolveTag(parent))
        } catch (e: Throwable) {}

        viewHolder.itemView.setTag(R.id.xrv, parent.hashCode())

        try {
            // If the new view already has a parent and catch_onCreateViewHolder_crash is true, the
            // default, the case is reported and the view is detached from that parent.
            if (viewHolder.itemView.parent != null) {
                var isAvailable = true
                try {
                    if (SettingsManager.getInstance() != null) {
                        isAvailable = SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true)
                    }
                } catch (e: Exception) {}

                if (isAvailable) {
                    ErrorReporter22.reportMessage(
                        "onCreateViewHolder getParent() != null crash hook, holder " +
                            PackageViewHolder3::class.java.name + " parent " +
                            parent.javaClass.name + " viewType " + viewType
                    )
                    val parentView = viewHolder.itemView.parent as ViewGroup?
                    if (parentView != null) {
                        parentView.removeFromGroup(viewHolder.itemView)
                    }
                }
            }
        } catch (e: Exception) {
            ExceptionReporter2.report(e)
            ErrorReporter5.log(e)
        }

        CrashContext.currentHolderClass = PackageViewHolder3::class.java.name
        return viewHolder
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
    }

    companion object {
        @JvmStatic
        fun bindPrice(holder: PackageViewHolder3, data: PGCSubscriptionProductDetailWithTemplateInfo) {
            val displayPrice = PriceTextUtils.getPriceDisplay(data)
            val isOneTime = data.templateInfo.isOneTimeTemplate()
            holder.originalPriceView.text = PriceTextUtils.strikethroughPrice(
                holder.originalPriceView, displayPrice, isOneTime
            )
            holder.originalPriceView.setVisible()
        }
    }
}
