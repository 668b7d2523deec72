/*
 * Binds subscription packages from `productInfo` into `PackageViewHolder` rows and tracks the
 * highlighted row in `selectedHolder`. Each bind reads one item from `productListInfo` and its
 * name and counts from `packageSelectionMap`, then fills in price or trial text, counts and
 * promotion tags. Selection is restored from the view model's `selectedProductLiveData` by
 * `basePlanId`. If nothing is selected yet, the first row is published to
 * `productSelectionLiveData` as the default. Taps publish the tapped row's ids and move the
 * highlight through `selectItem`. `productInfo` must be set before the adapter is notified,
 * because the row count is read from it.
 */
package app.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.viewmodel.UpDowngradePackageViewModel
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.tiktok.lite.R

class PackageListAdapter2(
    val viewModel: UpDowngradePackageViewModel?,
    val paramMap: Map<String, String>
) : RecyclerAdapter<RecyclerView.ViewHolder>() {

    companion object {
        const val FIRST_POSITION = 0
    }

    /**
     * Refers to a recycled view rather than a position. `selectItem` resets this holder's
     * background and checkbox before switching the highlight to another holder.
     */
    var selectedHolder: PackageViewHolder? = null
    /**
     * A null value, or a null product list, gives zero rows.
     */
    var productInfo: PgcUpdowngradeProductInfoModel? = null
    /**
     * When true, every bound row gets the disabled background, a disabled checkbox at 0.34 alpha
     * and the themed count colour.
     */
    var isDisabled: Boolean = false

    override fun getItemCount(): Int {
        return productInfo?.productListInfo?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A null item for this position ends the bind without touching the holder.
        val info = productInfo?.productListInfo?.getAt(position) ?: return
        val trial = PgcSubscriptionHelper.isFreeTrial7Days(info)
        if (holder is PackageViewHolder) {
            // A missing `packageId` becomes an empty key. A null `selectionInfo` leaves the name
            // text null and both counts at 0.
            val packageId = info.templateInfo?.packageId ?: ""
            val selectionInfo = productInfo?.packageSelectionMap?.get(packageId)
            holder.packageNameView.text = selectionInfo?.packageName
            if (trial) {
                // Falls back to 7 days when `durationValue` is missing. For example, a duration of
                // 14 passes 14 as both the plural quantity and the format argument.
                val trialDays = info.templateInfo?.offerInfo?.freeTrialInfo?.durationValue?.toInt() ?: 7
                holder.priceView.text =
                    getQuantityStringFormatted(R.plurals.ei, trialDays, trialDays)
                // The regular display price is used twice: as a format argument in the trial
                // description and struck through beside it.
                val dispPrice = PriceTextUtils.getPriceDisplay(info)
                holder.trialDescView.setVisible()
                holder.trialDescView.text =
                    getQuantityStringFormatted(
                        R.plurals.eh, info.templateInfo?.offerInfo?.freeTrialInfo?.durationValue?.toInt()
                            ?: 7, info.templateInfo?.offerInfo?.freeTrialInfo?.durationValue?.toInt() ?: 7, dispPrice
                    )
                holder.trialPriceView.setVisible()
                holder.trialPriceView.text =
                    PriceTextUtils.strikethroughPrice(holder.trialPriceView, dispPrice, PgcSubscriptionHelper.isOneTimeTemplate(info.templateInfo))
                holder.trialPriceView.setVisible()
            } else {
                // Without a trial, the price view shows the styled display price with the
                // final-price flag set to true.
                holder.priceView.text =
                    SpanTextUtils.buildStyledText(
                        holder.priceView,
                        PgcSubscriptionHelper.isOneTimeTemplate(info.templateInfo),
                        PgcSubscriptionHelper.getDisplayPrice(info, true)
                    )
            }
            val coinCount = selectionInfo?.coinCount ?: 0
            val bonusCount = selectionInfo?.bonusCount ?: 0

            // The bonus part appears only when positive. For example, bonus 5 and coins 100 give
            // the bonus plural, " · ", then the coin plural; a bonus of 0 shows the coin plural
            // alone.
            if (bonusCount > 0) {
                holder.countView.text = buildString {
                    append(getQuantityStringFormatted(R.plurals.n_, bonusCount, bonusCount)).append(" · ").append(
                        getQuantityStringFormatted(R.plurals.n9, coinCount, coinCount)
                    )
                }
            } else {
                holder.countView.text = getQuantityStringFormatted(R.plurals.n9, coinCount, coinCount)
            }

            // Each rebind re-checks the view model, so the highlight follows the selected
            // product's `basePlanId` through recycling rather than a fixed position.
            if (viewModel?.selectedProductLiveData?.value != null) {
                if (viewModel?.selectedProductLiveData?.value?.templateInfo?.basePlanId == info.templateInfo?.basePlanId) {
                    selectItem(holder)
                }
            } else {
                // With no selection yet, row 0 becomes the default and is published with empty
                // strings for missing ids, so observers see a selection before any tap.
                if (position == FIRST_POSITION) {
                    viewModel?.let {
                        val selectionResult =
                            ProductSelectionHelperDataB(
                                info.templateInfo?.iapId ?: "",
                                info.templateInfo?.basePlanId ?: ""
                            )
                        it.productSelectionLiveData.value = selectionResult
                    }
                    selectItem(holder)
                }
            }

            // Disabled styling also replaces the background of the holder highlighted so far, in
            // addition to this row's.
            if (isDisabled) {
                val ctx = holder.itemView.context
                val selectedHolder = selectedHolder
                selectedHolder ?.container ?.background = ctx ?.getDrawable(R.drawable.fbo)
                holder.container.background =
                    ctx ?.getDrawable(R.drawable.fbm)
                holder.checkBox.markDisabled()
                holder.checkBox.alpha = 0.34f
                // The count colour comes from a theme attribute and is applied only when it
                // resolves to a non-null value.
                ThemeAttrResolverutils.resolveColorAttr(
                    R.attr.epw,
                    holder.countView.context
                )
                    ?.let {
                        holder.countView.setTextColor(it)
                    }
            }

            // The listener captures this bind's `info`, so a rebind replaces it with the new
            // item's ids.
            holder.itemView.setClickListener {
                val selectionResult =
                    ProductSelectionHelperDataB(
                        info.templateInfo?.iapId ?: "",
                        info.templateInfo?.basePlanId ?: ""
                    )
                viewModel?.productSelectionLiveData?.value = selectionResult

                selectItem(holder)
            }

            val promotionTitle = info.templateInfo?.tagInfo?.promotionTitle
            // A null title leaves the view as it was; an empty title hides it.
            if (promotionTitle != null) {
                if (promotionTitle.hasContent()) {
                    holder.promotionTitleView.text = promotionTitle
                    holder.promotionTitleView.setVisible()
                } else {
                    holder.promotionTitleView.setGone()
                }
            }

            val promotionDesc = info.templateInfo?.tagInfo?.promotionDesc
            // An empty description hides the view, and the return here skips only the price-width
            // adjustment below.
            if (promotionDesc != null) {
                if (!promotionDesc.hasContent()) {
                    holder.promotionDescView.setGone()
                    return
                }
                holder.promotionDescView.text = promotionDesc
                holder.promotionDescView.setVisible()
                // 价格文案的最大宽度需给促销描述留出空间
                val left =
                    screenWidth -
                            holder.promotionDescView.paint.measureText(promotionDesc) -
                            104f.dpToPx().toInt()
                // For example, with a 1080 px screen, a 300 px description and 104 dp at density 3
                // (312 px), the price gets a maximum width of 468 px.
                holder.priceView.maxWidth = left.toInt()
            }
        }
    }

    /**
     * Resets the previous holder to the unselected background and unchecks it, then highlights and
     * checks `holder`. Passing the same holder again ends with it still selected.
     */
    fun selectItem(holder: PackageViewHolder) {
        val ctx = holder.itemView.context
        selectedHolder?.container ?.background = ctx ?.getDrawable(R.drawable.fbh)
        selectedHolder ?.checkBox ?.isChecked = false
        holder.container.background =
            ctx ?.getDrawable(R.drawable.fbi)
        holder.checkBox.isChecked = true
        selectedHolder = holder
    }

    /**
     * Inflates without attaching to the parent. Any failure while setting the tag from
     * `resolveTag` is swallowed, and the parent's `hashCode` is stored under a second tag.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = PackageViewHolder(parent.inflateView(R.layout.e04, attachToRoot = false))
        try {
            holder.itemView?.setTag(R.id.ec2, resolveTag(parent))
        } catch (t: Throwable) {
        }
        holder.itemView.setTag(R.id.xrv, parent.hashCode())

        // If the inflated view already has a parent, a flag is read from `SettingsManager` under
        // `catch_onCreateViewHolder_crash` with a default of true; true is also used if reading
        // throws. When the flag is set, the view is reported and removed from the old parent
        // without dispatch.
        try {
            if (holder.itemView.parent != null) {
                val detachHook = try {
                    SettingsManager.LIZLLL()
                    SettingsManager.LIZ("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                    true
                }
                if (detachHook) {
                    ErrorReporter2.report("onCreateViewHolder getParent() != null crash hook, holder ${PackageViewHolder::class.java.name} parent ${parent.javaClass.name} viewType $viewType")
                    val viewGroup = holder.itemView.parent as ViewGroup?
                    viewGroup ?.removeViewNoDispatch(holder.itemView)
                }
            }
        } catch (e: Exception) {
            // Any exception is sent to both reporters, and the holder is still returned.
            ExceptionReporter2.report(e)
            ErrorReporter5.report(e)
        }
        // Records the class name of the most recently created holder for crash context.
        CrashContextActivityLifecycle.lastViewHolderClassName = PackageViewHolder::class.java.name
        return holder
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
    }
}
