/*
 * Shows subscription products from productList as selectable package rows, each with price text,
 * trial or promotion text and, for anniversary campaigns, a countdown. onCreateViewHolder inflates
 * a row and detaches it if it already has a parent. onBindViewHolder fills the row from its
 * product and decides whether it becomes the selected row. selectHolder keeps exactly one
 * selectedHolder, restoring the old row's look before styling the new one. onViewRecycled cancels
 * a row's countdown timer.
 */
package app.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.viewmodel.PackagePageViewModel
import com.bytedance.android.livesdk.subscribe.model.SubscriptionProductDetailWithTemplateInfo
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.tiktok.lite.R
import webcast.api.sub.OfferInfo

/**
 * The view model supplies the currently chosen product and receives selectPackage calls when
 * binding picks a default row.
 */
class PackagePageAdapter(
    val viewModel: PackagePageViewModel?,
    val params: Map<String, String>
) : RecyclerAdapter<RecyclerView.ViewHolder>() {

    /**
     * Every row comes from this list; when it is null the item count is zero and binds return at
     * once.
     */
    var productList: List<SubscriptionProductDetailWithTemplateInfo>? = null
    /**
     * The row currently styled as selected; selectHolder resets its background, radio button and
     * clickable text before replacing it.
     */
    var selectedHolder: PackageViewHolder? = null
    /**
     * When true and the view model has no chosen product, binding selects rows whose template type
     * is 2 instead of the row at position 0.
     */
    var pendingAutoSelect = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder = PackageViewHolder(ViewUtilsKt.inflateView(R.layout.hmb, parent, false))
        try {
            // Tagging failures are swallowed so inflation still returns a holder.
            holder.itemView.setTag(R.id.ec2, ViewTagHelper.createTag(parent))
        } catch (e: Throwable) {
            // tagging is best effort
        }
        holder.itemView.setTag(R.id.xrv, parent.hashCode())
        try {
            // A freshly inflated row normally has no parent; if it has one, a setting decides
            // whether to log it and detach the view.
            if (holder.itemView.parent != null) {
                var shouldReportCrash = true
                try {
                    SettingsManager.LIZLLL()
                    // The setting defaults to true and stays true if reading it throws.
                    shouldReportCrash = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                    // fall back to the default
                }
                if (shouldReportCrash) {
                    CrashHookLogger.reportMessage(
                        "onCreateViewHolder getParent() != null crash hook, holder ${PackageViewHolder::class.java.name} parent ${parent.javaClass.name} viewType $viewType"
                    )
                    // detach the freshly inflated view from a parent it should not have
                    val itemParent = holder.itemView.parent as ViewGroup?
                    if (itemParent != null) {
                        // RecyclerView must attach itemView itself, and Android throws
                        // IllegalStateException when adding a view that already has a parent.
                        ViewHelper.removeFromParent(holder.itemView, itemParent)
                    }
                }
            }
        } catch (e: Exception) {
            // Errors in this check are reported, and the holder is still returned.
            ExceptionReporter.report(e)
            ErrorReporter.log(e)
        }
        CrashContext.viewHolderName = PackageViewHolder::class.java.name

        return holder
    }

    override fun getItemCount(): Int {
        return productList?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Binding stops without touching the row when there is no list, no product at this
        // position, or the holder is another type.
        val products = productList ?: return
        val product = ListUtils.elementAt(position, products) as SubscriptionProductDetailWithTemplateInfo? ?: return
        if (holder !is PackageViewHolder) {
            return
        }
        val viewHolder = holder

        // Both the title colour and the title background follow night mode.
        val themeColor = if (LiveThemeUtils.isNightModeEnabled(viewHolder.titleView.context))
            ThemeAttributeResolver.getThemeColor(R.attr.c76, viewHolder.titleView.context)
        else
            ThemeAttributeResolver.getThemeColor(R.attr.ekr, viewHolder.titleView.context)
        viewHolder.titleView.setTextColor(themeColor)

        val drawable = if (LiveThemeUtils.isNightModeEnabled(viewHolder.titleView.context))
            DrawableUtils.loadDrawable(viewHolder.titleView.context, R.drawable.fbt)
        else
            DrawableUtils.loadDrawable(viewHolder.titleView.context, R.drawable.fbr)
        viewHolder.titleView.setBackground(drawable)

        // The radio button is not clickable, so selection changes only through the item click
        // listener.
        viewHolder.radioButton?.setClickable(false)
        viewHolder.templateNameView.setText(product.templateInfo?.tplName ?: "")

        val isCircle = SubscriptionPackageUtils.isMultiMonthCircle(product)
        val hasOffer = SubscriptionPackageUtils.hasOffer(product)
        val isTrial = SubscriptionPackageUtils.isFreeTrial7Days(product)

        if (isTrial) {
            // The trial length comes from the offer duration and falls back to 7 when any link is
            // null. For example, durationValue 14 gives 14 as both the plural quantity and the
            // format argument.
            val trialDays = product.templateInfo?.offerInfo?.freeTrialInfo?.durationValue?.toInt() ?: 7
            viewHolder.priceView.setText(
                ResourceUtils.getQuantityStringFormatted(R.plurals.ei, trialDays, trialDays)
            )
            bindPriceText(viewHolder, product)
            // The tag text combines the trial day count with the display price.
            val tagText = ResourceUtils.getQuantityStringFormatted(
                R.plurals.eh, trialDays, trialDays, PriceUtil.getDisplayPrice(product)
            )
            viewHolder.clickableView.setText(tagText)
            // selectHolder reads this flag and keeps a trial row's clickable text visible when
            // that row is deselected.
            viewHolder.isFreeTrial = true
        } else {
            val priceText = SubscriptionPackageUtils.getPriceText(product, true)
            val span = SubscriptionPackageUtils.isRecurringTemplate(product.templateInfo)
            val spannable = PriceSpanBuilder.buildPriceSpannable(
                viewHolder.priceView, priceText, span, hasOffer
            )
            viewHolder.priceView.setText(spannable)
            ViewUtilsKt.setVisible(viewHolder.priceView)
            val tagDesc = product.templateInfo?.tagInfo?.clickableDesc ?: ""
            viewHolder.clickableView.setText(tagDesc)
            viewHolder.isFreeTrial = false
        }

        val offerInfo: OfferInfo? = product.templateInfo?.offerInfo
        // A missing offer end becomes 0 before it is handed to the countdown.
        val offerEnd = offerInfo?.offerEndTimestamp ?: 0L

        // Promotion title and description are considered only for offer, multi-month circle or
        // trial rows; all other rows hide both views.
        if (hasOffer || isCircle || isTrial) {
            val title = product.templateInfo?.tagInfo?.promotionTitle
            // A null title leaves the title view as it is. Text that hasText rejects hides the
            // view.
            if (title != null) {
                if (ViewUtilsKt.hasText(title)) {
                    viewHolder.titleView.setText(title)
                    ViewUtilsKt.setVisible(viewHolder.titleView)
                } else {
                    ViewUtilsKt.setGone(viewHolder.titleView)
                }
            }

            val desc = product.templateInfo?.tagInfo?.promotionDesc
            if (desc != null) {
                if (ViewUtilsKt.hasText(desc)) {
                    viewHolder.promotionView.setText(desc)
                    // For trials the description text is set, but its view stays hidden.
                    if (isTrial) {
                        ViewUtilsKt.setGone(viewHolder.promotionView)
                    } else {
                        ViewUtilsKt.setVisible(viewHolder.promotionView)
                    }
                } else {
                    ViewUtilsKt.setGone(viewHolder.promotionView)
                }
            }

            // A missing campaign type becomes 0. COMMON and CUSTOM_PROMOTION show the
            // struck-through price, ANNIVERSARY starts a countdown to offerEnd, and any other type
            // shows neither.
            val campaignType = product.templateInfo?.offerInfo?.campaignType ?: 0L
            val type = CampaignTypeResolver.fromValue(campaignType)
            val freePrice = CollectionUtils.asList(arrayOf(CampaignType.COMMON, CampaignType.CUSTOM_PROMOTION))
            if (freePrice.contains(type)) {
                bindPriceText(viewHolder, product)
            } else if (type == CampaignType.ANNIVERSARY) {
                viewHolder.countdownHolder.startCountdown(
                    offerEnd,
                    AnniversaryCountdownEndCallback(viewHolder, this, viewHolder, product, hasOffer),
                    AnniversaryCountdownTickCallback(viewHolder, product, hasOffer)
                )
            }
        } else {
            ViewUtilsKt.setGone(viewHolder.titleView)
            ViewUtilsKt.setGone(viewHolder.promotionView)
        }

        // Selection order: a product already chosen in the view model wins, matched by basePlanId.
        // Otherwise pending auto-select takes type-2 templates. Otherwise position 0 is selected
        // and reported. For example, with no choice and the flag false, binding position 0 calls
        // selectPackage with its iapId and basePlanId.
        val selected = viewModel?.productLiveData?.value
        if (selected != null) {
            // Kotlin equality also treats two null basePlanIds as a match.
            if (selected.templateInfo?.basePlanId == product.templateInfo?.basePlanId) {
                selectHolder(viewHolder)
            }
        } else if (pendingAutoSelect) {
            if (product.templateInfo != null && product.templateInfo?.tplType == 2) {
                viewModel?.selectPackage(product.templateInfo?.iapId, product.templateInfo?.basePlanId)
                selectHolder(viewHolder)
            }
        } else if (position == 0) {
            viewModel?.selectPackage(product.templateInfo?.iapId, product.templateInfo?.basePlanId)
            selectHolder(viewHolder)
        }

        val itemView = holder.itemView
        // The listener gets the adapter, the product and the holder, so a click can act on this
        // row.
        ViewHelper.setOnClick(PackageItemClickListener(this, product, holder), itemView)
    }

    /**
     * The previous row is reset before the new one is styled, so passing the already selected
     * holder still leaves it highlighted and checked.
     */
    fun selectHolder(viewHolder: PackageViewHolder) {
        selectedHolder?.itemView?.let { it.setBackground(it.context.getDrawable(R.drawable.fbh)) }
        viewHolder.itemView.setBackground(viewHolder.itemView.context.getDrawable(R.drawable.fbi))
        selectedHolder?.radioButton?.setChecked(false)
        selectedHolder?.let {
            if (!it.isFreeTrial) {
                it.clickableView?.let { view -> ViewUtilsKt.setGone(view) }
            }
        }
        viewHolder.radioButton.setChecked(true)

        val view = viewHolder.clickableView
        // The clickable text is shown only when it is non-empty.
        ViewUtilsKt.setVisibleOrGone(view, view.text.length > 0)
        selectedHolder = viewHolder
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is PackageViewHolder) {
            val countdownHolder = holder.countdownHolder
            countdownHolder?.let {
                // Cancelling and clearing the timer stops a recycled row from ticking with a
                // countdown started for an earlier product.
                it.countdownTimer?.cancel()
                it.countdownTimer = null
            }
        }
    }

    companion object {
        const val FIRST_INDEX = 0

        @JvmStatic
        fun bindPriceText(viewHolder: PackageViewHolder, product: SubscriptionProductDetailWithTemplateInfo) {
            val originalText = PriceUtil.getDisplayPrice(product)
            val discountView = viewHolder.discountView
            val span = SubscriptionPackageUtils.isRecurringTemplate(product.templateInfo)
            val spannable = PriceUtil.buildStrikethroughText(discountView, originalText, span)
            discountView.setText(spannable)
            ViewUtilsKt.setVisible(discountView)
        }
    }
}
