package app.ui

import android.content.Context
import android.graphics.Paint
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.listeners.ActionClickListener
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.model.CollectionDetailModel
import com.ss.android.ugc.aweme.paidseries.broadcaster.before.fragment.PaidSeriesAddedListFragment
import com.ss.android.ugc.aweme.paidseries.broadcaster.before.viewmodel.PaidSeriesAddedSeriesViewModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS196S0000000_19
import kotlin.text.a0

class PaidSeriesAddedAdapter(
    config: PaidSeriesAddedSeriesViewModel,
    val roomId: Long,
    val isReadOnly: Boolean,
    fragment: PaidSeriesAddedListFragment,
    val context: Context
) : RecyclerAdapter() {

    val config: AddedSeriesActionHandler = config
    val owner: LifecycleOwner = fragment
    val priceItems = mutableMapOf<Long, PricesWithCurrency>()
    val pricingService = LazyHelper.create(AFwS196S0000000_19.`get$arr$`(28))
    val collections = mutableListOf<CollectionDetailModel>()
    var selectedCollectionId: Long? = null

    override fun getItemCount(): Int = collections.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as AddedSeriesViewHolder
        val model: CollectionDetailModel = ListProtector.get(collections, position)
        val coverUrl: String = model.collectionCover?.urlList?.let { CollectionUtils.getOrNull(0, it) as String? } ?: ""
        val request = ImageRequestFactory.fromUrl(coverUrl)
        request.target = viewHolder.coverView
        ViewUtils.load(request)
        viewHolder.titleView.text = model.collectionName
        val priceItem = viewHolder.parentAdapter.priceItems[model.collectionId]
        val voucherView = viewHolder.voucherView
        ViewUtils.setVisibility(
            if (priceItem != null && !priceItem.isLoading && StringParser.isNotEmpty(model.voucherTag) && !model.isLimitedFree) 0 else 8,
            voucherView
        )
        voucherView.text = model.voucherTag
        val originalPriceView = viewHolder.originalPriceView
        ViewUtils.setVisibility(
            if (priceItem != null && !priceItem.isLoading && model.discountedPriceInfo != null && !model.isLimitedFree) 0 else 8,
            originalPriceView
        )
        originalPriceView.paintFlags = originalPriceView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        originalPriceView.text = priceItem?.originalPriceText
        if (model.isLimitedFree) {
            ViewUtils.setVisibility(8, viewHolder.priceView)
        } else {
            ViewUtils.setVisibility(0, viewHolder.priceView)
        }
        val priceView = viewHolder.priceView
        priceView.text = if (StringParser.isNotEmpty(priceItem?.discountedPriceText)) {
            priceItem?.discountedPriceText
        } else {
            priceItem?.originalPriceText
        }

        val infoView = viewHolder.infoView
        val builder = SpannableStringBuilder()
        val countSpan = ForegroundColorSpan(
            ThemeAttrResolver.resolveAttr(R.attr.series_info_text_color, viewHolder.parentAdapter.context) ?: 0
        )
        val countStart = builder.length
        builder.append(
            viewHolder.itemView.resources.getQuantityString(
                R.plurals.series_video_count, model.collectionVideoNum, model.collectionVideoNum
            )
        )
        val countEnd = builder.length
        try {
            builder.setSpan(countSpan, countStart, countEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        } catch (e: Throwable) {
        }
        val separatorSpan = ForegroundColorSpan(
            ThemeAttrResolver.resolveAttr(R.attr.series_info_separator_color, viewHolder.parentAdapter.context) ?: 0
        )
        val separatorStart = builder.length
        builder.append(" | ")
        val separatorEnd = builder.length
        try {
            builder.setSpan(separatorSpan, separatorStart, separatorEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        } catch (e: Throwable) {
        }
        val durationSpan = ForegroundColorSpan(
            ThemeAttrResolver.resolveAttr(R.attr.series_info_text_color, viewHolder.parentAdapter.context) ?: 0
        )
        val durationStart = builder.length
        builder.append(DurationFormatter.format(model.collectionTotalDuration, viewHolder.itemView.resources))
        val durationEnd = builder.length
        try {
            builder.setSpan(durationSpan, durationStart, durationEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        } catch (e: Throwable) {
        }
        infoView.text = builder

        val number = viewHolder.parentAdapter.collections.indexOf(model) + 1
        viewHolder.numberingView.text = a0.LJJJJI(2, number.toString())
        val numberingContainer = viewHolder.numberingContainer
        ViewUtils.setVisibility(
            if (viewHolder.parentAdapter.collections.size > 1 && position != 0) 0 else 8,
            numberingContainer
        )
        ViewUtils.setClickListener(viewHolder.numberingContainer, ActionClickListener(viewHolder.parentAdapter, model, 3))
        ViewUtils.setClickListener(viewHolder.secondaryClickView, ActionClickListener(viewHolder.parentAdapter, model, 4))
        val actionButton = viewHolder.actionButton
        ViewUtils.setVisibility(if (!viewHolder.parentAdapter.isReadOnly) 0 else 8, actionButton)

        val selectedId = viewHolder.parentAdapter.selectedCollectionId
        val isSelected = selectedId != null && model.collectionId == selectedId
        viewHolder.selectionOverlay.background.alpha = 204
        ViewUtils.setVisibility(if (isSelected) 0 else 8, viewHolder.selectionOverlay)
        if (isSelected) {
            actionButton.setButtonVariant(1)
            actionButton.setText(actionButton.context.getString(R.string.paid_series_selected))
            ViewUtils.setOnClickListener(actionButton, ActionClickListener(viewHolder.parentAdapter, model, 5))
        } else {
            actionButton.setButtonVariant(0)
            actionButton.setText(actionButton.context.getString(R.string.paid_series_select))
            ViewUtils.setOnClickListener(actionButton, ActionClickListener(viewHolder.parentAdapter, model, 6))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = ViewUtils.inflate(ViewUtils.inflaterFrom(context), R.layout.item_paid_series_added, parent, false)
        val holder: RecyclerView.ViewHolder = AddedSeriesViewHolder(this, view)
        try {
            val itemView = holder.itemView
            if (itemView != null) {
                itemView.setTag(R.id.view_tag_parent_info, ViewTagHelper.create(parent))
            }
        } catch (e: Throwable) {
        }
        holder.itemView.setTag(R.id.view_tag_parent_hash, parent.hashCode())
        // An item view that already has a parent is reported and detached instead of crashing
        try {
            if (holder.itemView.parent != null) {
                var catchCrash = true
                try {
                    SettingsManager.getInstance()
                    catchCrash = SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                }
                if (catchCrash) {
                    ErrorReporter.reportMessage(
                        StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(AddedSeriesViewHolder::class.java.name).append(" parent ")
                            .append(parent.javaClass.name).append(" viewType ").append(viewType).toString()
                    )
                    val itemParent = holder.itemView.parent as ViewGroup?
                    if (itemParent != null) {
                        ViewUtils.detachFromParent(holder.itemView, itemParent)
                    }
                }
            }
        } catch (e: Exception) {
            ExceptionReporter.report(e)
            CrashReporter.report(e)
        }
        CrashContext.lastHolderClass = AddedSeriesViewHolder::class.java.name
        return holder
    }
}
