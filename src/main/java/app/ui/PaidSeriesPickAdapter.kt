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
import app.listeners.PriceLoadObserver
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.feed.model.SeriesCategory
import com.ss.android.ugc.aweme.model.CollectionDetailModel
import com.ss.android.ugc.aweme.service.ISeriesPricingService
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS196S0000000_19
import kotlin.text.a0

class PaidSeriesPickAdapter(
    val config: PaidSeriesActionAdapterParams,
    val owner: LifecycleOwner,
    val context: Context
) : RecyclerAdapter() {

    val priceItems = mutableMapOf<Long, PricesWithCurrency>()
    val pricingService = LazyHelper.create(AFwS196S0000000_19.`get$arr$`(27))
    val collections = mutableListOf<CollectionDetailModel>()
    var selectedCollectionId: Long? = null
    val checkedIdSet = mutableSetOf<Long>()
    val checkedIds = mutableListOf<Long>()

    fun bindCollections(data: CreatorSeriesData) {
        selectedCollectionId = data.selectedCollectionId
        collections.clear()
        collections.addAll(data.allSeries)
        checkedIds.clear()
        checkedIds.addAll(data.checkedIds)
        notifyDataSetChanged()

        val items = mutableListOf<CollectionPriceItem>()
        for (col in data.allSeries) {
            col.priceInfo?.let {
                items.add(CollectionPriceItem(col.collectionId, it, col.discountedPriceInfo, col.singleVideoPriceInfo))
            }
        }
        (pricingService.value as ISeriesPricingService).createPriceLiveData(context, items)
            .observe(owner, PriceLoadObserver(this, 1))
    }

    fun setCollectionChecked(collectionId: Long, checked: Boolean) {
        if (checked) checkedIds.add(collectionId) else checkedIds.remove(collectionId)
        checkedIdSet.remove(collectionId)
        notifyItemChanged(collections.indexOfFirst { it.collectionId == collectionId })
    }

    override fun getItemCount(): Int = collections.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as CollectionPickViewHolder
        val model: CollectionDetailModel = ListProtector.get(collections, position)
        val isChecked = checkedIds.contains(model.collectionId)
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
        priceView.setTextColorRes(viewHolder.parentAdapter.config.priceColor)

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

        if (viewHolder.parentAdapter.config.showNumbering) {
            ViewUtils.setVisibility(0, viewHolder.numberingContainer)
            val number = viewHolder.parentAdapter.collections.indexOf(model) + 1
            viewHolder.numberingView.text = a0.LJJJJI(2, number.toString())
        } else {
            ViewUtils.setVisibility(8, viewHolder.numberingContainer)
        }

        if (viewHolder.parentAdapter.config.completedStateButtonStyle == ButtonStyle.NOBUTTON) {
            ViewUtils.setVisibility(8, viewHolder.actionButton)
            viewHolder.actionButton.setLoading(false)
            viewHolder.coverView.layoutParams.height = DimensionUtils.toPixel(DpConverter.dpToPx(108))
            viewHolder.coverView.layoutParams.width = DimensionUtils.toPixel(DpConverter.dpToPx(108))
            viewHolder.priceView.setTextColorRes(R.attr.series_price_text_color)
            ViewUtils.setVisibility(8, viewHolder.borderlessButton)
            ViewUtils.setVisibility(8, viewHolder.secondaryButton)
            ViewUtils.setVisibility(8, viewHolder.numberingContainer)
        } else if (isChecked) {
            val collectedText = viewHolder.cardView.resources.getString(viewHolder.parentAdapter.config.collectedTextRes)
            ViewUtils.setVisibility(8, viewHolder.actionButton)
            viewHolder.actionButton.setLoading(false)
            when (viewHolder.parentAdapter.config.completedStateButtonStyle) {
                ButtonStyle.SECONDARY -> {
                    viewHolder.secondaryButton.setText(collectedText)
                    ViewUtils.setVisibility(0, viewHolder.secondaryButton)
                    ViewUtils.setVisibility(8, viewHolder.borderlessButton)
                    ViewUtils.setOnClickListener(
                        viewHolder.secondaryButton,
                        ActionClickListener(viewHolder.parentAdapter, model, 1)
                    )
                    viewHolder.secondaryButton.setLoading(viewHolder.parentAdapter.checkedIdSet.contains(model.collectionId))
                }
                ButtonStyle.BORDERLESS -> {
                    viewHolder.borderlessButton.setText(collectedText)
                    ViewUtils.setVisibility(0, viewHolder.borderlessButton)
                    ViewUtils.setVisibility(8, viewHolder.secondaryButton)
                }
                else -> {
                }
            }
        } else {
            ViewUtils.setVisibility(8, viewHolder.secondaryButton)
            ViewUtils.setVisibility(8, viewHolder.borderlessButton)
            val actionButton = viewHolder.actionButton
            // Mini dramas use their own action text when one is configured
            val actionText = if (model.category == SeriesCategory.MINI_DRAMA) {
                viewHolder.parentAdapter.config.miniDramaActionTextRes?.let { viewHolder.cardView.resources.getString(it) }
                    ?: viewHolder.cardView.resources.getString(viewHolder.parentAdapter.config.actionTextRes)
            } else {
                viewHolder.cardView.resources.getString(viewHolder.parentAdapter.config.actionTextRes)
            }
            actionButton.text = actionText
            ViewUtils.setVisibility(0, viewHolder.actionButton)
            ViewUtils.setOnClickListener(viewHolder.actionButton, ActionClickListener(viewHolder.parentAdapter, model, 2))
            viewHolder.secondaryButton.setLoading(false)
            viewHolder.actionButton.setLoading(viewHolder.parentAdapter.checkedIdSet.contains(model.collectionId))
        }

        ViewUtils.bindClickListener(ActionClickListener(viewHolder.parentAdapter, model, 0), viewHolder.cardView)
        val selectedId = viewHolder.parentAdapter.selectedCollectionId
        if (selectedId != null && model.collectionId == selectedId) {
            viewHolder.selectionOverlay.background.alpha = 204
            ViewUtils.setVisibility(0, viewHolder.selectionOverlay)
            val color = ThemeAttrResolver.resolveAttr(R.attr.series_selected_background_color, viewHolder.parentAdapter.context)
            if (color != null) {
                viewHolder.selectionBackground.setBackgroundColor(color)
                viewHolder.selectionBackground.background.alpha = 15
            }
        } else {
            ViewUtils.setVisibility(8, viewHolder.selectionOverlay)
            val color = ThemeAttrResolver.resolveAttr(R.attr.series_background_color, viewHolder.parentAdapter.context)
            if (color != null) {
                viewHolder.selectionBackground.setBackgroundColor(color)
                viewHolder.selectionBackground.background.alpha = 255
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = ViewUtils.inflate(ViewUtils.inflaterFrom(context), R.layout.item_paid_series_pick, parent, false)
        val holder: RecyclerView.ViewHolder = CollectionPickViewHolder(this, view)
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
                            .append(CollectionPickViewHolder::class.java.name).append(" parent ")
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
        CrashContext.lastHolderClass = CollectionPickViewHolder::class.java.name
        return holder
    }
}
