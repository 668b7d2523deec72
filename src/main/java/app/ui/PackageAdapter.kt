/*
 * Binds a list of subscription products into selectable rows, each showing the template name, a
 * price, an optional struck-through price, trial or description text, promotion title and
 * description, and a countdown for anniversary campaigns. Only one row is highlighted at a time:
 * selectHolder swaps the highlight from selectedHolder to the new holder. onBindViewHolder
 * restores the choice stored in the view model by matching basePlanId, or auto-selects a row and
 * calls requestSubscribe. Row clicks go to PgcPackageSelectClickListener, and recycling a row
 * cancels its countdown timer.
 */
package app.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.livesdk.comp.api.pgcsubscription.PGCSubscriptionProductDetailWithTemplateInfo
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.viewmodel.PackagePageViewModel
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.tiktok.lite.R

class PackageAdapter(
    val viewModel: PackagePageViewModel?,
    val trackingParams: Map<String, String>?
) : RecyclerAdapter<RecyclerView.ViewHolder>() {

    /**
     * Refers to a view holder, not an item position, so it follows the holder object itself.
     */
    var selectedHolder: PgcPackageViewHolder? = null
    /**
     * When true and the view model holds no product, every row whose template has tplType 2 is
     * selected and requested instead of row 0.
     */
    var autoSelectType2: Boolean = false
    var items: List<PGCSubscriptionProductDetailWithTemplateInfo>? = null

    /**
     * The previous holder's highlight is undone before the new one is applied. If holder is
     * already the selected one, its background goes fbh then fbi, and its button is unchecked then
     * checked, so it ends up selected.
     */
    fun selectHolder(holder: PgcPackageViewHolder) {
        // Deselect previous
        selectedHolder?.itemView?.background =
            selectedHolder?.itemView?.context?.getDrawable(R.drawable.fbh)
        // Select new
        holder.itemView.background =
            holder.itemView.context?.getDrawable(R.drawable.fbi)
        selectedHolder?.selectButton?.isChecked = false
        // Hide previous description if not trial
        if (selectedHolder != null && selectedHolder!!.trialBound == false) {
            val desc = selectedHolder?.descriptionView
            if (desc != null) desc.setGone()
        }
        holder.selectButton.isChecked = true
        val descView = holder.descriptionView
        // A row with empty description text stays hidden even while it is selected.
        descView.setVisibleOrGone(descView.text.isNotEmpty())
        selectedHolder = holder
    }

    /**
     * With items null this returns DEFAULT_POSITION, which is 0, so no rows are shown.
     */
    override fun getItemCount(): Int = items?.size ?: DEFAULT_POSITION

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // An out-of-range position or a null list leaves the holder as it is.
        val data = items?.getOrNull(position) ?: return
        if (holder !is PgcPackageViewHolder) return

        // Theming
        val color = if (LiveThemeUtils.isNightModeEnabled(holder.titleView.context)) {
            R.attr.c76
        } else R.attr.ekr
        holder.titleView.setTextColor(ThemeAttributeResolver.resolveColor(color, holder.titleView.context))
        val bg = if (LiveThemeUtils.isNightModeEnabled(holder.titleView.context)) {
            R.drawable.fbt
        } else R.drawable.fbr
        holder.titleView.background = DrawableUtils3.resolveDrawable(holder.titleView.context, bg)

        // The button itself ignores taps; selection comes only through the itemView click listener
        // set at the end of binding.
        holder.selectButton?.isClickable = false

        // Template name
        holder.nameView.text = data.templateInfo?.tplName ?: ""

        val isAutoRenewing = data.isRecurringCircle()
        val isTrial = data.hasActiveOffer()
        val isFreeTrial = data.isFreeTrial7Days()

        if (isFreeTrial) {
            // The day count falls back to 7 when the duration is missing. For example, a
            // durationValue of 14 gives 14 as both the plural quantity and the format argument.
            val days = data.templateInfo?.offerInfo?.freeTrialInfo?.durationValue?.toInt() ?: 7
            holder.priceView.text = DisplayUtils3.getQuantityStringFormatted(R.plurals.ei, days, days)
            // Free-trial rows also show the regular price, struck through, in discountView.
            bindPrice(holder, data)
            holder.descriptionView.text = DisplayUtils3.getQuantityStringFormatted(
                R.plurals.eh, days, days, PriceTextUtils.getPriceDisplay(data)
            )
            // Tells selectHolder not to hide this row's description when another row is selected.
            holder.trialBound = true
        } else {
            val priceStr = PgcSubscriptionHelper.getDisplayPrice(data, true)
            holder.priceView.text = PgcPriceSpanBuilder.buildPgcPriceSpannable(
                holder.priceView, priceStr, data.templateInfo.isOneTimeTemplate(), isTrial
            )
            holder.priceView.setVisible()
            holder.descriptionView.text = data.templateInfo?.tagInfo?.clickableDesc ?: ""
            holder.trialBound = false
        }

        // Promotion
        val offerInfo = data.templateInfo?.offerInfo
        // titleView doubles as the promotion title, so plain rows with no offer, no recurrence and
        // no free trial hide both promotion views.
        if (!isTrial && !isAutoRenewing && !isFreeTrial) {
            holder.titleView.setGone()
            holder.promotionDescView.setGone()
        } else {
            // With no end time, 0L is passed to the countdown.
            val endTimestamp = offerInfo?.offerEndTimestamp ?: 0L
            data.templateInfo?.tagInfo?.promotionTitle?.let { title ->
                if (title.hasText()) {
                    holder.titleView.text = title
                    holder.titleView.setVisible()
                } else {
                    holder.titleView.setGone()
                }
            }
            data.templateInfo?.tagInfo?.promotionDesc?.let { desc ->
                if (desc.hasText()) {
                    holder.promotionDescView.text = desc
                    // For free-trial rows the promotion description text is set but kept hidden.
                    if (isFreeTrial) {
                        holder.promotionDescView.setGone()
                    } else {
                        holder.promotionDescView.setVisible()
                    }
                } else {
                    holder.promotionDescView.setGone()
                }
            }

            val campaignType = CampaignType.fromValue(
                data.templateInfo?.offerInfo?.campaignType ?: 0L
            )
            // COMMON and CUSTOM_PROMOTION show the struck-through price at once. ANNIVERSARY hands
            // price binding and text updates to the countdown callbacks. Any other campaign type
            // gets neither.
            if (listOf(CampaignType.COMMON, CampaignType.CUSTOM_PROMOTION).contains(campaignType)) {
                bindPrice(holder, data)
            } else if (campaignType == CampaignType.ANNIVERSARY) {
                holder.countdownHolder.startCountdown(
                    endTimestamp,
                    PgcPriceBindAction(holder, this, holder, data, isTrial),
                    PgcPackageTextUpdater(data, holder, isTrial)
                )
            }
        }

        // Restore the chosen package, or auto-select one
        if (viewModel?.productDetailData != null && viewModel.productDetailData.value != null) {
            if (viewModel.productDetailData.value?.templateInfo?.basePlanId == data.templateInfo?.basePlanId) {
                selectHolder(holder)
            }
        } else if (autoSelectType2) {
            if (data.templateInfo?.tplType == 2) {
                viewModel?.requestSubscribe(
                    data.templateInfo?.iapId,
                    data.templateInfo?.basePlanId
                )
                selectHolder(holder)
            }
        } else if (position == DEFAULT_POSITION) {
            viewModel?.requestSubscribe(
                data.templateInfo?.iapId,
                data.templateInfo?.basePlanId
            )
            selectHolder(holder)
        }

        // Click listener
        holder.itemView.setClickListener(
            PgcPackageSelectClickListener(this, data, holder)
        )
    }

    /**
     * Inflates layout hmb without attaching it, then tags the view with the parent's hash code.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate = inflateView(R.layout.hmb, parent, false)
        val viewHolder = PgcPackageViewHolder(inflate)
        // A failure while resolving or setting this tag is ignored.
        try {
            viewHolder.itemView.setTag(R.id.ec2, ViewTagHelper.resolveTag(parent))
        } catch (e: Throwable) {}

        viewHolder.itemView.setTag(R.id.xrv, parent.hashCode())

        try {
            // If the new view already has a parent, the setting catch_onCreateViewHolder_crash
            // (default true) decides whether to report it and detach the view. isAvailable stays
            // true when SettingsManager is null or the lookup throws.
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
                            PgcPackageViewHolder::class.java.name + " parent " +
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

        CrashContext.currentHolderClass = PgcPackageViewHolder::class.java.name
        return viewHolder
    }

    /**
     * Cancelling and clearing the timer stops a countdown started for one item before the holder
     * is rebound to another.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is PgcPackageViewHolder) {
            holder.countdownHolder?.let { countdown ->
                countdown.countdownTimer?.cancel()
                countdown.countdownTimer = null
            }
        }
    }

    companion object {
        /**
         * Serves both as the fallback item count and as the row that is selected by default.
         */
        const val DEFAULT_POSITION = 0

        @JvmStatic
        fun bindPrice(holder: PgcPackageViewHolder, data: PGCSubscriptionProductDetailWithTemplateInfo) {
            val displayPrice = PriceTextUtils.getPriceDisplay(data)
            val isOneTime = data.templateInfo.isOneTimeTemplate()
            holder.discountView.text = PriceTextUtils.strikethroughPrice(
                holder.discountView, displayPrice, isOneTime
            )
            holder.discountView.setVisible()
        }
    }
}
