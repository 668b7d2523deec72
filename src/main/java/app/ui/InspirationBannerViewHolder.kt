/*
 * Shows an inspiration banner card in a RecyclerView list. bind loads either a cover image or a
 * camera icon, then sets the texts and click targets. It next measures the title and subtitle
 * synchronously to pick font sizes and to decide whether the subtitle shows. Finally it reports a
 * SHOW action through eventListener, either at once if the view is attached or through an attach
 * listener. currentItem and isBound let a repeat bind of the same topic id skip all work once an
 * earlier bind has finished, and a null item clears that state.
 */
package app.ui

import Y.ACListenerS121S0200000_22
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.drawable.TuxIconDrawable
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS381S0200000_22
import kotlin.jvm.internal.AwS416S0200000_22
import kotlin.jvm.internal.AwS549S0100000_22
import kotlin.jvm.internal.AwS563S0100000_1

/**
 * 灵感中心条幅的ViewHolder
 */
class InspirationBannerViewHolder(
    parent: ViewGroup,
    val eventListener: AwemeListPresenter3
) : RecyclerView.ViewHolder(parent.context.getInflater().inflateView(R.layout.f0i, parent, false)), CardListHolder {

    val spacer: View = itemView.findViewById(R.id.efv)
    val placeholderIcon: SmartImageView = itemView.findViewById(R.id.l58)
    val titleText: TuxTextView = itemView.findViewById(R.id.znl)
    val subtitleText: TuxTextView = itemView.findViewById(R.id.zkj)
    val actionButton: BannerActionButton = itemView.findViewById(R.id.cdd)
    val clickContainer: View = itemView.findViewById(R.id.dp_)
    val bottomDivider: View = itemView.findViewById(R.id.fm9)
    val handler = BPEAHandler(Looper.getMainLooper())
    /**
     * Last bound item. bind compares it by searchTopicId at its start and by equality before
     * reporting SHOW.
     */
    var currentItem: SearchCSIBannerItemModel? = null
    /**
     * True only after bind has applied the measured layout; while it is false, a rebind of the
     * same topic redoes the work.
     */
    var isBound = false
    var imageShowTask: ProfileBannerImageShowTask? = null
    /**
     * Created on first access, then cast to TextLineCounter2 in bind, where it measures line
     * counts.
     */
    val textMeasurer = LazyFactory2.createLazy(AwS549S0100000_22(this, 2959))

    init {
        // 默认隐藏 spacer
        spacer.setVisibility(8)

        actionButton.setOnVariantChangedListener(AwS563S0100000_1(this, 382));
    }
    /**
     * Each call returns a new rounded 8dp rectangle, so the placeholder and failure slots get
     * separate drawables. The fill is set only if the theme attribute resolves to a color.
     */
    fun createPlaceholderBackground(): GradientDrawable {
        return GradientDrawable().apply {
            setShape(GradientDrawable.RECTANGLE)
            cornerRadius = 8.toDp().toFloat()
            ThemeAttrResolver2.resolveColor(R.attr.zc,itemView.context)?.let { setColor(it) }
        }
    }

    override fun bind(item: SearchCSIBannerItemModel?, isLastCard: Boolean) {
        // Runs before the early return, so the divider (0 visible, 8 gone) follows isLastCard even
        // when the same item is rebound.
        bottomDivider.setVisibility(if (isLastCard) 0 else 8)
        item?.let {
            // Two items with null topic ids also match here.
            if (currentItem?.searchTopicId == item.searchTopicId && isBound) {
                return
            } else {
                currentItem = item
            }
            // Cleared so that an unfinished bind never lets the next same-topic bind return early.
            isBound = false
            spacer.setVisibility(8)

            // Spacer height and text sizes are reset to defaults before measurement replaces them.
            spacer.updateLayoutParams { height = 0 }

            titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f.toFloat())
            subtitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f.toFloat())
            // 默认先展示副标题区域，后续再根据测量结果决定是否隐藏
            subtitleText.setVisibility(0)
            isBound = false
            // The icon is 24dp by default and grows to 40dp only when a cover URI exists.
            placeholderIcon.layoutParams.width = 24.toDp().toPixels()
            placeholderIcon.layoutParams.height = 24.toDp().toPixels()
            val url = item.coverUri
            if (!url.isNullOrEmpty()) {
                placeholderIcon.layoutParams.width = 40.toDp().toPixels()
                placeholderIcon.layoutParams.height = 40.toDp().toPixels()
                val urlModel = url.createImageUrlModel()

                // Load start time, handed to the load listener together with the item.
                val t0 = System.currentTimeMillis()
                urlModel.create().apply {
                    imageView = placeholderIcon
                    placeholderDrawable = createPlaceholderBackground()
                    failureDrawable = createPlaceholderBackground()
                    imageDecoder = ProfileBannerImageLoadListener(
                        this@InspirationBannerViewHolder,
                        item,
                        t0
                    )
                    circleOptions = ImageRoundingConfig(ImageRequestBuilder3().apply { ratio = 8.toDp() })
                }.loadImage()
            } else {
                // Without a cover, a camera icon (the hash variant when iconType is 2) is the
                // placeholder while item.imageUrl loads.
                val drawable = TuxIconDrawable(
                    itemView.context, if (item.iconType == 2) R.raw.icon_camera_hash_fill else {
                        R.raw.icon_camera_fill
                    }
                )
                drawable.LJII(24.toDp().toPixels())
                drawable.LJ(24.toDp().toPixels())
                drawable.LJI(R.attr.zd, itemView.context)
                item.imageUrl.toImageUrlModel().create().apply {
                    placeholderDrawable = drawable
                    imageView = placeholderIcon
                }.loadImage()
            }
            titleText.text = item.title
            subtitleText.text = item.subtitle
            actionButton.text = item.buttonText ?: "Create"

            // First filter whose key matches the item's primary scene, or null when none does;
            // every click listener receives it.
            val filter =
                BannerFilters.filters.firstOrNull { it.filterKey == item.primaryScene }
            val createAction = AwS381S0200000_22(this, item, 171 + 112)
            val buttonAction = AwS416S0200000_22(createAction, item, 171)
            val action = AwS416S0200000_22(createAction, item, 170)

            // The button gets buttonAction, while the icon and the whole card share action; the
            // inner container has its own listener.
            actionButton.bindClick(ButtonClickListener3(this, item, filter, buttonAction))

            placeholderIcon.setClickable(true)
            placeholderIcon.bindClick(ImageClickListener(this, item, filter, action))

            itemView.bindClick(TextClickListener2(this, item, filter, action))
            clickContainer.bindClick(ACListenerS121S0200000_22(this, item, 89))

           // Null texts are measured as empty.
           val effectiveTitle = item.title ?: ""
            val effectiveSubtitle = item.subtitle ?: ""


            // 同步测量并决定最终字号与排版
            val measurer = textMeasurer.value as TextLineCounter2
            // 可用宽度：优先取父 LinearLayout 的测量宽度，否则取容器宽度（或屏幕宽度）减去内边距，最小为 100
            val titleParent = measurer.textView.parent
            // Example: on a first bind before layout, both widths are 0, so a 1080px screen gives
            // max(1080 minus HORIZONTAL_PADDING, 100).
            val measureAvailableContentWidth: Int
            if (titleParent is LinearLayout && titleParent.measuredWidth > 0) {
                measureAvailableContentWidth = titleParent.measuredWidth
            } else {
                val containerWidth = measurer.container.measuredWidth
                if (containerWidth > 0) {
                    measureAvailableContentWidth =
                        (containerWidth - TextLineCounter2.HORIZONTAL_PADDING).coerceAtLeast(100)
                } else {
                    measureAvailableContentWidth =
                        (measurer.container.resources.displayMetrics.widthPixels - TextLineCounter2.HORIZONTAL_PADDING)
                            .coerceAtLeast(100)
                }
            }
            // 先尝试单行（14sp），再尝试12sp；若仍超过1行则不展示副标题
            var adoptedTitleSp: Float
            var showSubtitle: Boolean
            var titleLines: Int
            // Example: a title that wraps at 14sp but fits one line at 12sp is shown at 12sp with
            // the subtitle. If it wraps at both sizes, it stays at 14sp and the subtitle is
            // hidden.
            run {
            val lines = measurer.countLines(14f, effectiveTitle, measureAvailableContentWidth)
                if (lines <= 1) {
                    adoptedTitleSp = 14f
                    showSubtitle = true
                    titleLines = lines
                } else {
                    val l2 = measurer.countLines(12f, effectiveTitle, measureAvailableContentWidth)
                    if (l2 <= 1) {
                        adoptedTitleSp = 12f
                        showSubtitle = true
                        titleLines = l2
                    } else {
                        adoptedTitleSp = 14f
                        showSubtitle = false
                        titleLines = lines
                    }
                }
            }
            var adoptedSubtitleSp = 13f
            // Inline subtitle sizing helper: prefer level-1 size (13sp), then level-2 (12sp), else result flag
            var subtitleAdopted = TextLineCounter2.LINES_SINGLE
            var adoptedSubtitleLines = 0
            // The subtitle is measured only when it will show. A subtitle that wraps even at 12sp
            // keeps 13sp and sets LINES_MULTI instead of LINES_SINGLE.
            if (showSubtitle && effectiveSubtitle.isNotEmpty()) {
                val l1 = measurer.countLines(13f, effectiveSubtitle, measureAvailableContentWidth)
                if (l1 <= 1) {
                    adoptedSubtitleSp = 13f
                    subtitleAdopted = TextLineCounter2.LINES_SINGLE
                    adoptedSubtitleLines = l1
                } else {
                    val l2 = measurer.countLines(12f, effectiveSubtitle, measureAvailableContentWidth)
                    if (l2 <= 1f) {
                        adoptedSubtitleSp = 12f
                        subtitleAdopted = TextLineCounter2.LINES_SINGLE
                        adoptedSubtitleLines = l2
                    } else {
                        adoptedSubtitleSp = 13f
                        subtitleAdopted = TextLineCounter2.LINES_MULTI
                        adoptedSubtitleLines = l2
                    }
                }
            } else {
                adoptedSubtitleSp = 13f
                subtitleAdopted = TextLineCounter2.LINES_SINGLE
                adoptedSubtitleLines = 0
            }
            // 最终是否显示副标题
            val finalShowSubtitle = showSubtitle && effectiveSubtitle.isNotEmpty()

            // Marks the bind complete, which enables the early return for the next bind of this
            // topic.
            isBound = true
            titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, adoptedTitleSp)
            // A hidden subtitle keeps the 13sp set at the start of bind.
            subtitleText.setVisibility(if (finalShowSubtitle) 0 else 8)
            if (finalShowSubtitle) {
                subtitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, adoptedSubtitleSp)
            }

            // Spacer height takes the LINES_SINGLE or LINES_MULTI value chosen above, and then the
            // spacer is shown.
            spacer.updateLayoutParams { height = subtitleAdopted }
            spacer.requestLayout()

            spacer.setVisibility(0)

            // When attached, SHOW is reported at once if this item is still current; the spacer
            // was just made visible, so that check passes. Otherwise the item is handed to an
            // attach-state listener on itemView.
            if (itemView.isAttachedToWindow) {
                if (currentItem == item) {
                    if (spacer.getVisibility() == 0) {
                        this.reportEvent(item, CardAction2.SHOW, null)
                    }
                }
            } else {
                itemView.addOnAttachStateChangeListener(
                    AttachStateChangeListener(itemView, this, item, 3)
                )
            }
        } ?: run {
            // A null item hides the spacer and clears currentItem and isBound, so the next
            // non-null bind runs in full.
            spacer.setVisibility(8)
            currentItem = null
            isBound = false
        }
    }

    /**
     * 将当前卡片事件转发回父列表的 eventListener
     */
    fun reportEvent(item: SearchCSIBannerItemModel?, action: CardAction2, extras: Map<String, Any>?) {
        eventListener.logEvent(item, action, extras)
    }
}
