/*
 * Backs a RecyclerView strip of image cards plus an add-image card. It loads each thumbnail from a
 * local path, a `.raw` file, a remote URL or a UrlModel, and decorates the card with a cover/order
 * badge, live-photo icon, bottom label and drag handle. Under NewLayoutGate, cards and badges are
 * sized by each item's imageSizeMultiplier, animated only on binds inside visibleStart..visibleEnd
 * while the item's shouldAnimationOnBind flag is set. Drag reordering must run beginSwap, then
 * repeated swapItems, then endSwap. These share isSwapping, coverIndex and the pending start
 * position, and endSwap either reverts the net move or reports it. Badge sizes are cached from the
 * first laid-out badge and reused by later animations.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.net.Uri
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.creative.model.album.LivePhotoPreviewMode
import com.ss.android.ugc.tiktok.lite.R

// 封面图片列表适配器，负责图片卡片、添加按钮、序号角标与拖拽交换
class CoverAdapter(
    val isCoverFixed: () -> Boolean,
    val isLastSlotSwappable: () -> Boolean,
    val isCoverSwapEnabled: () -> Boolean,
) : RecyclerAdapter<RecyclerView.ViewHolder>() {

    // 当前封面在列表中的位置
    var coverIndex = 0

    // 决定图片底部文字标签是否显示
    var photoAddVisibility: PhotoAddVisibilityProvider? = null

    // 拖拽交换回调接口
    var swapListener: ImageSwapListener? = null
    // item点击事件监听
    var itemClickListener: View.OnClickListener? = null
    var dragHelper: DragTouchHelper? = null
    var dragCallback: DragCallback? = null

    // 拖拽替换过程中被拖动的卡片起始位置
    private var pendingFromPosition: Int? = null
    // 拖拽开始时的封面位置
    private var pendingCoverIndex = 0
    // 是否正在进行拖拽替换操作
    var isSwapping = false

    // 添加图片按钮ViewHolder
    private var addViewHolder: AddImageViewHolder? = null

    // 需要执行入场动画的item范围
    var visibleStart: Int? = null
    /**
     * Treated as an inclusive range. Both bounds must be non-null before any entry animation
     * plays; a flagged item outside the range jumps straight to its final size instead.
     */
    var visibleEnd: Int? = null

    // 缓存的角标高度与宽度（供动画使用）
    var heightOverride: Int? = null
    /**
     * Width filled in by the global-layout listener that bindSwapLabel adds. Null or 0 means not
     * captured yet, and each bind keeps adding a listener until a non-zero width arrives.
     * Animations fall back to the thumbnail width when it is null.
     */
    var sizeOverride: Int? = null

    // 角标文字大小默认值（供动画使用）
    var textSizeDefault: Float? = null

    var hasOverlay = false

    var isEditable = false

    // 适配器数据集
    var items: MutableList<ImageItem2> = ArrayList(0)

    // 图片缩放系数
    var scaleFactor = 1.0f

    /**
     * 统计缩略图类型的数据项数量
     */
    fun getThumbnailNumber(): Int {
        // Counts only entries whose type equals THUMBNAIL, so ADD entries and any other types are
        // excluded; an empty list gives 0.
        return items.count { it.type == ImageItemType.THUMBNAIL.type }
    }

    // 获取列表数据项总数
    override fun getItemCount(): Int {
        return items.size
    }

    // 开始拖拽替换操作，记录起始位置
    fun beginSwap(viewHolder: RecyclerView.ViewHolder) {
        // The guard makes repeated calls during one drag harmless. Only the first call records the
        // start position and cover index and notifies the listener, because isSwapping is set
        // after the block.
        AVLog.logWithLevel(EffectLogLevel.DEBUG, "Begin Image Swap")
        if (!isSwapping) {
            // bindingAdapterPosition can be RecyclerView.NO_POSITION (-1) when the holder is not
            // bound to this adapter; endSwap later uses the recorded value as the source index.
            pendingFromPosition = viewHolder.bindingAdapterPosition
            pendingCoverIndex = coverIndex
            if (pendingFromPosition != null) {
                swapListener?.onSwapStart()
            }
            // With FeatureFlags off, badges use the old style, which is shown only on one card.
            // Dragging the card at 0 hides its own badge at once. Any other drag rebinds position
            // 0; that rebind runs on a later layout pass, by which time isSwapping is already
            // true, so bindSwapLabel can hide the badge.
            if (!FeatureFlags.isEnabled()) {
                if (pendingFromPosition != null && pendingFromPosition == 0) {
                    val label = viewHolder.itemView.findViewById<TuxTextView?>(R.id.k2i)
                    if (label != null) {
                        ViewExtensions.setViewVisibility(label, View.GONE)
                    }
                } else {
                    notifyItemChanged(0)
                }
            }

            // 拖拽开始后隐藏添加图片按钮
            addViewHolder?.itemView?.let { ViewVisibility.hide(it) }
        }
        isSwapping = true
    }

    fun isSwappablePosition(position: Int): Boolean {
        // With a fixed cover and a swappable last slot, every index 0..size-1 is allowed;
        // otherwise the last index is excluded. Example: 5 items gives 0..4 in the first case and
        // 0..3 in the second. Negative positions such as NO_POSITION are always rejected.
        val lastIndex = if (isCoverFixed.invoke() && isLastSlotSwappable.invoke()) {
            items.size
        } else {
            items.size - 1
        }
        return position >= 0 && position < lastIndex
    }

    fun getItemAt(position: Int): ImageItem2? {
        // Bounds-checked lookup so callers can pass NO_POSITION or stale positions and get null
        // instead of an IndexOutOfBoundsException.
        return if (position >= 0 && position < items.size) {
            items[position]
        } else {
            null
        }
    }

    // 结束拖拽替换操作，处理列表数据重新排序并刷新界面内容
    fun endSwap(viewHolder: RecyclerView.ViewHolder) {
        // Does nothing unless beginSwap recorded a start. Clearing the value first makes a second
        // endSwap for the same drag a no-op.
        pendingFromPosition?.let { from ->
            pendingFromPosition = null
            // The dragged card's current position after all swapItems steps. Example: dragging
            // from 1 over two neighbours ends with to = 3.
            val to = viewHolder.bindingAdapterPosition
            if (G1Gate.isEnabled()) {
                // A missing listener counts as a refusal, so with G1Gate on and no listener every
                // drop is reverted.
                val canDrop = swapListener?.canDrop(from, to) ?: false
                if (!canDrop) {
                    // 不允许放下时把数据还原到拖拽前的顺序
                    val removeItem = items.removeAt(to)
                    items.add(from, removeItem)
                    notifyItemMoved(to, from)
                    if (FeatureFlags.isEnabled()) {
                        val min = minOf(from, to)
                        val max = maxOf(from, to)
                        // Rebinds every position between the two ends with the partial payload, so
                        // only badges refresh. Example: from=1, to=3 gives start 1 and count 3.
                        notifyItemRangeChanged(min, max - min + 1, PartialRefreshPayload(0))
                    }
                    // swapItems may have moved coverIndex during the drag; the refused drop
                    // restores the value captured at beginSwap.
                    coverIndex = pendingCoverIndex
                    isSwapping = false
                    addViewHolder?.itemView?.let { ViewVisibility.show(it) }
                    return
                }
            }
            AVLog.logWithLevel(EffectLogLevel.DEBUG, "End Image Swap: $from -> $to")
            // Reports only the net move of the whole drag, not the individual steps already sent
            // through onItemMoved.
            swapListener?.onSwapped(from, to)
            isSwapping = false
            // With G0Gate on, a cover index left anywhere but 0 is handed to onDragCancel and then
            // reset to 0, so the first card becomes the cover after every accepted drop.
            if (G0Gate.isEnabled() && coverIndex != 0) {
                AVLog.logWithLevel(
                    EffectLogLevel.DEBUG,
                    "New cover set by swap, old cover index: $coverIndex",
                )
                swapListener?.onDragCancel(coverIndex)
                coverIndex = 0
            }
            // The new style refreshes the whole moved span's badges through the partial payload.
            // The old style fully rebinds position 0, whose badge was hidden in beginSwap, and the
            // drop target.
            if (FeatureFlags.isEnabled()) {
                val min = minOf(from, to)
                val max = maxOf(from, to)
                notifyItemRangeChanged(min, max - min + 1, PartialRefreshPayload(0))
            } else {
                notifyItemChanged(0)
                notifyItemChanged(to)
            }

            isSwapping = false

            // 拖拽结束后重新显示添加图片按钮
            addViewHolder?.itemView?.let { ViewVisibility.show(it) }
        }
    }

    // 根据位置获取item视图类型（添加按钮或图片类型）
    override fun getItemViewType(position: Int): Int {
        // Only ADD entries get the ADD type; onCreateViewHolder treats every other value as an
        // image card, whatever the base adapter returns.
        if (items[position].type == ImageItemType.ADD.type) return ImageItemType.ADD.type
        return super.getItemViewType(position)
    }

    /**
     * 绑定卡片上的封面/序号角标
     *
     * @param holder 卡片 ViewHolder
     * @param position 卡片位置
     */
    fun bindSwapLabel(holder: RecyclerView.ViewHolder, position: Int) {
        // The badge view must exist in the image card layout, since the result is used without a
        // null check. The 6/3 dp padding is a default that the new-layout branches overwrite.
        val label = holder.itemView.findViewById<TuxTextView>(R.id.k2i)
        label.setPadding(
            PxRounding.round(DpConverter.toDp(6)),
            PxRounding.round(DpConverter.toDp(3)),
            PxRounding.round(DpConverter.toDp(6)),
            PxRounding.round(DpConverter.toDp(3)),
        )
        val itemGap = ImageSizeConfig.itemSpacing
        // The alternate background is used only when the adapter-wide scaleFactor counts as scaled
        // and FeatureFlags is on.
        if (RatioProvider.isScaled(scaleFactor) && FeatureFlags.isEnabled()) {
            label.setBackgroundResource(R.drawable.a79)
        } else {
            label.setBackgroundResource(R.drawable.a78)
        }

        // Width is capped to the card width. It loses 26 dp on preview cards, where
        // onBindViewHolder shows the top-end drag handle.
        if (G8Gate.isEnabled()) {
            label.setMinTextSize(11f)
            label.maxWidth = PxRounding.round(DpConverter.toDp(ImageSizeConfig.thumbnailRatio)) -
                (if (items[position].isPreview) PxRounding.round(DpConverter.toDp(26)) else 0)
        }

        // 旧样式下角标只显示在封面卡片上
        val shouldShowSwapNumber = if (FeatureFlags.isEnabled()) {
            true
        } else if (G0Gate.isEnabled() && !isCoverFixed.invoke()) {
            !isSwapping && position == 0
        } else {
            position == coverIndex
        }
        val swapLabelVisibility = if (shouldShowSwapNumber) View.VISIBLE else View.GONE

        // 尚未缓存角标尺寸时，在布局完成后记录
        if (sizeOverride == 0 || sizeOverride == null) {
            // The listener keeps overwriting the cached width and height on every later layout
            // pass of that badge. Later binds stop adding listeners once a non-zero width is
            // stored.
            val vto = label.viewTreeObserver
            if (vto != null) {
                val listener = ViewTreeObserver.OnGlobalLayoutListener {
                    sizeOverride = label.width
                    heightOverride = label.height
                }
                vto.addOnGlobalLayoutListener(listener)
                ListenerUtils.registerObserver(vto, listener, ViewTreeObserver.OnGlobalLayoutListener::class.java)
            }
        }
        // Captured once from the first bound badge. A reported size of 0 falls back to 13 dp
        // rounded to pixels; all later animations start from this value.
        if (textSizeDefault == null) {
            val scaledTextSize = label.textSize
            textSizeDefault = if (scaledTextSize == 0f) {
                PxRounding.round(DpConverter.toDp(13)).toFloat()
            } else {
                scaledTextSize
            }
        }
        // Every path in this block returns, so the code after it only runs for the old layout. A
        // position with no item leaves the badge untouched.
        if (NewLayoutGate.isEnabled()) {
            val cardItem = getItemAt(position) ?: return
            if (!shouldShowSwapNumber) {
                ViewExtensions.setViewVisibility(label, View.GONE)
                return
            }
            if (!FeatureFlags.isEnabled()) {
                // Non-animated bind sets the final state directly. A scaled card gets 0 alpha and
                // a text size and box at 20%, then is hidden; for example a 40 px default becomes
                // 8 px. A full-size card is simply made visible.
                if (!cardItem.shouldAnimationOnBind) {
                    if (RatioProvider.isScaled(cardItem.imageSizeMultiplier)) {
                        ViewExtensions.setViewAlpha(label, 0f)
                        val textSize = textSizeDefault ?: PxRounding.round(DpConverter.toDp(13)).toFloat()
                        label.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize * 0.2f)

                        val layoutParams = label.layoutParams
                        layoutParams.height = ((heightOverride ?: ImageSizeConfig.cornerRadius) * 0.2f).toInt()

                        label.layoutParams.width =
                            (PxRounding.round(DpConverter.toDp(ImageSizeConfig.thumbnailRatio)) * 0.2f).toInt()
                        ViewExtensions.setViewVisibility(label, View.GONE)
                    } else {
                        ViewExtensions.setViewVisibility(label, View.VISIBLE)
                    }
                    return
                }
                // Animated bind: a scaled card shrinks 1→0.2 while fading out and is hidden at the
                // end; a full-size card grows 0.2→1 while fading in. Base sizes come from the
                // cached width/height, falling back to thumbnail width and cornerRadius.
                if (RatioProvider.isScaled(cardItem.imageSizeMultiplier)) {
                    ViewExtensions.setViewVisibility(label, View.VISIBLE)
                    animateTextCard(
                        label = label,
                        startWidth = sizeOverride ?: PxRounding.round(DpConverter.toDp(ImageSizeConfig.thumbnailRatio)),
                        startHeight = heightOverride ?: ImageSizeConfig.cornerRadius,
                        startScale = 1f,
                        endScale = 0.2f,
                        textSizeDefault = textSizeDefault ?: PxRounding.round(DpConverter.toDp(13)).toFloat(),
                        startAlpha = 1f,
                        endAlpha = 0f,
                    ) {
                        ViewExtensions.setViewVisibility(label, View.GONE)
                    }
                } else {
                    ViewExtensions.setViewVisibility(label, View.VISIBLE)
                    animateTextCard(
                        label = label,
                        startWidth = sizeOverride ?: PxRounding.round(DpConverter.toDp(ImageSizeConfig.thumbnailRatio)),
                        startHeight = heightOverride ?: ImageSizeConfig.cornerRadius,
                        startScale = 0.2f,
                        endScale = 1f,
                        textSizeDefault = textSizeDefault ?: PxRounding.round(DpConverter.toDp(13)).toFloat(),
                        startAlpha = 0f,
                        endAlpha = 1f,
                    ) {
                        ViewExtensions.setViewVisibility(label, View.VISIBLE)
                    }
                }
                return
            }
            // New-style badge sizes: 15 dp minimum for scaled cards and 20 dp for full-size cards,
            // each rounded to whole pixels.
            val smallSize = PxRounding.round(DpConverter.toDp(15))
            val largeSize = PxRounding.round(DpConverter.toDp(20))

            // Non-animated bind: a scaled card shows only its 1-based number in a small
            // wrap-content box. A full-size card shows the mms string at position 0 and the
            // 1-based number elsewhere, e.g. position 2 shows "3".
            if (!cardItem.shouldAnimationOnBind) {
                if (RatioProvider.isScaled(cardItem.imageSizeMultiplier)) {
                    label.layoutParams.width =
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    label.layoutParams.height =
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    label.minWidth = smallSize
                    label.minHeight = smallSize
                    label.setPadding(
                        PxRounding.round(DpConverter.toDp(4)),
                        PxRounding.round(DpConverter.toDp(1)),
                        PxRounding.round(DpConverter.toDp(4)),
                        PxRounding.round(DpConverter.toDp(1)),
                    )
                    label.text = (position + 1).toString()
                    label.setTuxFont(92)
                    ViewExtensions.setViewVisibility(label, View.VISIBLE)
                } else {
                    label.layoutParams.width =
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    label.layoutParams.height =
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    label.minWidth = largeSize
                    label.minHeight = largeSize
                    label.setPadding(
                        PxRounding.round(DpConverter.toDp(5.5)),
                        PxRounding.round(DpConverter.toDp(1.5)),
                        PxRounding.round(DpConverter.toDp(5.5)),
                        PxRounding.round(DpConverter.toDp(1.5)),
                    )
                    label.text = if (position == 0) {
                        ResourceUtils.getString(R.string.mms)
                    } else {
                        (position + 1).toString()
                    }
                    label.setTuxFont(62)
                    ViewExtensions.setViewVisibility(label, View.VISIBLE)
                }
                return
            }
            // Animated bind resizes a square box between the two sizes over 200 ms. A growing card
            // shows its number during the animation and switches to the mms text for position 0
            // only at the end. Min sizes are set at the end so the box keeps the final size.
            if (!RatioProvider.isScaled(cardItem.imageSizeMultiplier)) {
                label.setPadding(0, 0, 0, 0)
                label.gravity = Gravity.CENTER
                ViewExtensions.setViewVisibility(label, View.VISIBLE)
                label.text = (position + 1).toString()
                animateWidthThen(
                    label = label,
                    startWidth = smallSize,
                    endWidth = largeSize,
                ) {
                    label.minWidth = largeSize
                    label.minHeight = largeSize
                    label.text = if (position == 0) {
                        ResourceUtils.getString(R.string.mms)
                    } else {
                        (position + 1).toString()
                    }
                }
            } else {
                label.setPadding(0, 0, 0, 0)
                label.gravity = Gravity.CENTER
                label.text = (position + 1).toString()
                ViewExtensions.setViewVisibility(label, View.VISIBLE)
                label.setTuxFont(92)
                animateWidthThen(
                    label = label,
                    startWidth = largeSize,
                    endWidth = smallSize,
                ) {
                    label.minWidth = smallSize
                    label.minHeight = smallSize
                    label.text = (position + 1).toString()
                }
            }
            return
        }
        // Old-layout path: visibility follows shouldShowSwapNumber. Text and padding are set only
        // under FeatureFlags; otherwise the badge keeps whatever text it already has.
        ViewExtensions.setViewVisibility(label, swapLabelVisibility)
        if (shouldShowSwapNumber && FeatureFlags.isEnabled()) {
            label.setPadding(
                PxRounding.round(DpConverter.toDp(5.5)),
                PxRounding.round(DpConverter.toDp(1.5)),
                PxRounding.round(DpConverter.toDp(5.5)),
                PxRounding.round(DpConverter.toDp(1.5)),
            )
            if (position == 0) {
                label.text = ResourceUtils.getString(R.string.mms)
            } else {
                label.text = (position + 1).toString()
            }
        }
    }

    // 交换两个数据项位置，并通知列表更新动画
    fun swapItems(viewHolder: RecyclerView.ViewHolder, targetViewHolder: RecyclerView.ViewHolder) {
        // Called for each step while a card is dragged over a neighbour. Both positions must pass
        // isSwappablePosition, so a step onto a locked last slot is ignored and the list is
        // unchanged.
        val from = viewHolder.bindingAdapterPosition
        val to = targetViewHolder.bindingAdapterPosition

        AVLog.logWithLevel(EffectLogLevel.DEBUG, "Image Swap: $from -> $to")

        if (!isSwappablePosition(from) || !isSwappablePosition(to)) {
            return
        }

        // The cover index follows the cover card. Example with coverIndex=2: moving 2→3 makes it
        // 3; moving another card 3→2 pushes the cover card to 3. This holds for steps between
        // neighbouring positions.
        if (from == coverIndex) {
            AVLog.logWithLevel(
                EffectLogLevel.DEBUG,
                "Update imagesCoverIndicatorIndex by from == imagesCoverIndicatorIndex, newIndex: $to",
            )
            coverIndex = to
        } else if (to == coverIndex) {
            AVLog.logWithLevel(
                EffectLogLevel.DEBUG,
                "Update imagesCoverIndicatorIndex by to == imagesCoverIndicatorIndex, newIndex: $from",
            )
            coverIndex = from
        }

        // 交换数据列表中的元素位置
        items.add(to, items.removeAt(from))
        notifyItemMoved(from, to)
        // Sent after every step; endSwap later reports the overall result separately.
        swapListener?.onItemMoved()
    }

    // 绑定不同类型的ViewHolder数据及动画
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Keeps the add holder so beginSwap/endSwap can hide and show it. A bind that lands
        // mid-drag hides it right away.
        if (holder is AddImageViewHolder) {
            addViewHolder = holder
            if (isSwapping) {
                ViewExtensions.applyVisibility(View.GONE, holder.itemView)
            }
            // Corner radius is 4 dp only when scaleFactor is scaled and FeatureFlags is on, else 8
            // dp. The image cards use the same rule.
            val cornerDp = if (!RatioProvider.isScaled(scaleFactor) || !FeatureFlags.isEnabled()) 8 else 4
            val addIcon = holder.icon
            val backgroundBuilder = BackgroundDrawableBuilder()
            backgroundBuilder.colorAttr = R.attr.zc
            backgroundBuilder.cornerRadius = DpConverter.toDp(cornerDp)
            addIcon.background = backgroundBuilder.build(holder.itemView.context)
            if (NewLayoutGate.isEnabled()) {
                val cardItem = getItemAt(position)
                if (cardItem != null) {
                    // Entry animation plays only with the flag set, both range bounds set and the
                    // position inside the range. It scales from 1 (or thumbnailScaleFactor) to the
                    // item's multiplier, with the glyph going 20→12 dp or 12→20 dp. If the range
                    // is unset, the layout is left untouched.
                    if (cardItem.shouldAnimationOnBind) {
                        val start = visibleStart
                        val end = visibleEnd
                        if (start != null && end != null) {
                            if (start <= position && position <= end) {
                                if (RatioProvider.isScaled(cardItem.imageSizeMultiplier)) {
                                    animateIconCard(
                                        this,
                                        addIcon,
                                        PxRounding.round(DpConverter.toDp(ImageSizeConfig.thumbnailRatio)),
                                        PxRounding.round(DpConverter.toDp(ImageSizeConfig.maxRatio)),
                                        1f,
                                        cardItem.imageSizeMultiplier,
                                        PxRounding.round(DpConverter.toDp(20)),
                                        PxRounding.round(DpConverter.toDp(12)),
                                    )
                                } else {
                                    animateIconCard(
                                        this,
                                        addIcon,
                                        PxRounding.round(DpConverter.toDp(ImageSizeConfig.thumbnailRatio)),
                                        PxRounding.round(DpConverter.toDp(ImageSizeConfig.maxRatio)),
                                        ImageSizeConfig.thumbnailScaleFactor.value,
                                        cardItem.imageSizeMultiplier,
                                        PxRounding.round(DpConverter.toDp(12)),
                                        PxRounding.round(DpConverter.toDp(20)),
                                    )
                                }
                            } else {
                                // Outside the visible range the final state is applied at once.
                                // The box is base size × multiplier, e.g. a 200 px base with
                                // multiplier 0.5 gives 100 px, and the glyph is 12 dp when scaled,
                                // else 20 dp. The flag is then cleared.
                                val layoutParams = addIcon.layoutParams
                                layoutParams.height = (PxRounding.round(DpConverter.toDp(ImageSizeConfig.maxRatio)) *
                                    cardItem.imageSizeMultiplier).toInt()
                                layoutParams.width = (PxRounding.round(DpConverter.toDp(ImageSizeConfig.thumbnailRatio)) *
                                    cardItem.imageSizeMultiplier).toInt()
                                val iconSize = if (RatioProvider.isScaled(cardItem.imageSizeMultiplier)) 12 else 20
                                addIcon.setIconWidth(PxRounding.round(DpConverter.toDp(iconSize)))
                                addIcon.setIconHeight(PxRounding.round(DpConverter.toDp(iconSize)))
                                cardItem.shouldAnimationOnBind = false
                            }
                        }
                    } else {
                        val layoutParams = addIcon.layoutParams
                        layoutParams.height = (PxRounding.round(DpConverter.toDp(ImageSizeConfig.maxRatio)) *
                            cardItem.imageSizeMultiplier).toInt()
                        layoutParams.width = (PxRounding.round(DpConverter.toDp(ImageSizeConfig.thumbnailRatio)) *
                            cardItem.imageSizeMultiplier).toInt()
                        val iconSize = if (RatioProvider.isScaled(cardItem.imageSizeMultiplier)) 12 else 20
                        addIcon.setIconWidth(PxRounding.round(DpConverter.toDp(iconSize)))
                        addIcon.setIconHeight(PxRounding.round(DpConverter.toDp(iconSize)))
                    }
                }
            } else {
                // Without the new layout the add card always uses the unscaled base size.
                val layoutParams = addIcon.layoutParams
                layoutParams.height = PxRounding.round(DpConverter.toDp(ImageSizeConfig.maxRatio))
                layoutParams.width = PxRounding.round(DpConverter.toDp(ImageSizeConfig.thumbnailRatio))
            }
            ViewExtensions.setClickListener(AdapterClickListener(this, 7, 42), addIcon)
            // Cleared on every add-card bind, so the entry animation plays at most once per item.
            items[position].shouldAnimationOnBind = false
            return
        }
        val image = holder.itemView.findViewById<CoverImageView>(R.id.k2f)
        // Corner radius for the image: 4 dp only when scaleFactor is scaled and FeatureFlags is
        // on, otherwise 8 dp; the same value is passed to the scale step below.
        val bgOutStroke = if (!RatioProvider.isScaled(scaleFactor) || !FeatureFlags.isEnabled()) {
            8
        } else {
            4
        }
        // 主题色可用时为图片设置圆角描边
        val borderColor = ThemeUtils.resolveThemedColor(R.attr.zc, image.context)
        // Rounding and the 1 dp border are applied only when the theme attribute resolves;
        // otherwise the image keeps its current hierarchy settings.
        if (borderColor != null) {
            val roundingParams = CornerRoundingParams.fromCornersRadius(
                PxRounding.round(DpConverter.toDp(bgOutStroke)).toFloat(),
            )
            roundingParams.setBorder(PxRounding.round(DpConverter.toDp(1)).toFloat(), borderColor)
            image.hierarchy.applyRounding(roundingParams)
        }

        if (NewLayoutGate.isEnabled()) {
            val cardItem = getItemAt(position)
            if (cardItem != null) {
                // An animated bind changes only the width, from the base width × start scale to ×
                // multiplier; the height keeps its previous value. Outside the range both
                // dimensions jump to base × multiplier and the flag is cleared. With no range set,
                // the unscaled base size is used.
                if (cardItem.shouldAnimationOnBind) {
                    val start = visibleStart
                    if (start != null && visibleEnd != null) {
                        val end = visibleEnd
                        if (end != null) {
                            if (start <= position && position <= end) {
                                if (RatioProvider.isScaled(cardItem.imageSizeMultiplier)) {
                                    animateViewSize(
                                        imageView = image,
                                        startWidth = PxRounding.round(DpConverter.toDp(ImageSizeConfig.thumbnailRatio)),
                                        startScale = 1f,
                                        endScale = cardItem.imageSizeMultiplier,
                                    )
                                } else {
                                    animateViewSize(
                                        imageView = image,
                                        startWidth = PxRounding.round(DpConverter.toDp(ImageSizeConfig.thumbnailRatio)),
                                        startScale = ImageSizeConfig.thumbnailScaleFactor.value,
                                        endScale = cardItem.imageSizeMultiplier,
                                    )
                                }
                            } else {
                                val layoutParams = image.layoutParams
                                layoutParams.width = (PxRounding.round(DpConverter.toDp(ImageSizeConfig.thumbnailRatio)) *
                                    cardItem.imageSizeMultiplier).toInt()
                                layoutParams.height = (PxRounding.round(DpConverter.toDp(ImageSizeConfig.maxRatio)) *
                                    cardItem.imageSizeMultiplier).toInt()
                                cardItem.shouldAnimationOnBind = false
                            }
                        }
                    } else {
                        val layoutParams = image.layoutParams
                        layoutParams.width = PxRounding.round(DpConverter.toDp(ImageSizeConfig.thumbnailRatio))
                        layoutParams.height = PxRounding.round(DpConverter.toDp(ImageSizeConfig.maxRatio))
                    }
                } else {
                    // Unflagged binds, such as scroll recycling or refreshes, apply the final
                    // scaled size with no animation.
                    val layoutParams = image.layoutParams
                    layoutParams.width = (PxRounding.round(DpConverter.toDp(ImageSizeConfig.thumbnailRatio)) *
                        cardItem.imageSizeMultiplier).toInt()
                    layoutParams.height = (PxRounding.round(DpConverter.toDp(ImageSizeConfig.maxRatio)) *
                        cardItem.imageSizeMultiplier).toInt()
                }
            }
        } else {
            image.layoutParams.run {
                width = PxRounding.round(DpConverter.toDp(ImageSizeConfig.thumbnailRatio))
                height = PxRounding.round(DpConverter.toDp(ImageSizeConfig.maxRatio))
            }
        }
        ImageScaleApplier.applyScale(image, DimenUtils.dp2px(bgOutStroke))
        // 以图片路径作为tag，路径未变化时不重复加载
        val imagesFrameIndex = items[position].path
        // Skips reloading when the view already shows this path. When the path is empty, the tag
        // is replaced by the UrlModel uri instead.
        if (imagesFrameIndex != image.tag) {
            image.tag = imagesFrameIndex
            val context = holder.itemView.context
            val circularSize = PxRounding.round(DpConverter.toDp(ImageSizeConfig.thumbnailRatio))
            val circularRadius = PxRounding.round(DpConverter.toDp(ImageSizeConfig.maxRatio))

            // Three sources. An empty path falls back to the item's UrlModel, or only a background
            // colour if that is null. A `.raw` suffix is decoded asynchronously with the item's
            // width and height. Anything else loads as a URI, with local paths converted to a file
            // URI first.
            if (TextUtils.isEmpty(imagesFrameIndex)) {
                // 本地path为空时使用线上封面的URL模型加载
                val urlModel: UrlModel? = items[position].urlModel
                if (urlModel != null) {
                    image.tag = urlModel.uri
                    image.setBackgroundColor(ColorResolver.resolveColor(R.attr.bu, context))
                    ImageLoadHelper.loadModel(image, urlModel, circularSize, circularRadius)
                } else {
                    // 本地path和线上urlModel均为空时只设置背景色
                    image.setBackgroundColor(ColorResolver.resolveColor(R.attr.bu, context))
                }
            } else if (imagesFrameIndex.endsWith(".raw")) {
                RawImageDecoder.loadBitmapAsyncWithDefaults(
                    path = imagesFrameIndex,
                    width = items[position].width,
                    height = items[position].height,
                    callback = RawImageCallback(image, circularSize, circularRadius),
                )
            } else {
                val remote = FileUtils.isRemote(imagesFrameIndex)
                val loadSource = if (!remote) Uri.fromFile(LocalFile(imagesFrameIndex)).toString() else imagesFrameIndex
                ImageLoadHelper.loadUri(image, loadSource, circularSize, circularRadius)
            }
        }
        ViewExtensions.setSafeClickListener(
            image,
            View.OnClickListener {
                // Clicks are forwarded only when not dragging and the card is still attached to a
                // parent, so a drag's touch or a detached recycled view never opens the item.
                val listener = itemClickListener
                if (listener != null && !isSwapping && holder.itemView.parent != null) {
                    listener.onClick(holder.itemView)
                }
            },
        )
        // 拦截长按事件，避免打断拖拽
        image.setOnLongClickListener { true }

        // Runs after image sizing and before the live-photo icon, which is set up separately.
        bindSwapLabel(holder, position)

        // 动图角标
        val livePhotoIcon = holder.itemView.findViewById<TuxIconView>(R.id.mj8)
        if (G8Gate.isEnabled() && livePhotoIcon != null) {
            val iconSize = PxRounding.round(DpConverter.toDp(14))
            livePhotoIcon.setIconHeight(iconSize)
            livePhotoIcon.setIconWidth(iconSize)
            val layoutParams = livePhotoIcon.layoutParams
            layoutParams.height = iconSize
            layoutParams.width = iconSize
        }
        val cardItem = getItemAt(position)
        if (cardItem != null) {
            // Order matters. Scaled cards in the new layout hide the icon before the live-photo
            // check. Live photos then pick by preview mode: LIVE_PHOTO shows the live icon, LOOP
            // shows the unlimited icon only when UnlimitedLivePhotoGate is on, and STATIC hides
            // it. Every other item hides it.
            when {
                // 新布局下缩小的卡片不显示 Live Photo 角标
                NewLayoutGate.isEnabled() && RatioProvider.isScaled(cardItem.imageSizeMultiplier) -> {
                    livePhotoIcon?.let { ViewVisibility.hide(it) }
                }

                LivePhotoGate.isEnabled() && cardItem.isLivePhotoType -> {
                    when (cardItem.livePhotoPreviewMode) {
                        LivePhotoPreviewMode.LIVE_PHOTO -> {
                            livePhotoIcon?.let { ViewVisibility.show(it) }
                            val icon = IconDrawableBuilder()
                            icon.iconRes = R.raw.icon_live_photo
                            val context = holder.itemView.context
                            icon.iconColor = if (context != null) ThemeUtils.resolveThemedColor(R.attr.e5, context) else null
                            livePhotoIcon.setTuxIcon(icon)
                        }

                        LivePhotoPreviewMode.LOOP -> {
                            if (UnlimitedLivePhotoGate.isEnabled()) {
                                livePhotoIcon?.let { ViewVisibility.show(it) }
                                val icon = IconDrawableBuilder()
                                icon.iconRes = R.raw.icon_live_photo_unlimited
                                val context = holder.itemView.context
                                icon.iconColor = if (context != null) ThemeUtils.resolveThemedColor(R.attr.e5, context) else null
                                livePhotoIcon.setTuxIcon(icon)
                            } else {
                                livePhotoIcon?.let { ViewVisibility.hide(it) }
                            }
                        }

                        LivePhotoPreviewMode.STATIC -> {
                            livePhotoIcon?.let { ViewVisibility.hide(it) }
                        }
                    }
                }

                else -> {
                    livePhotoIcon?.let { ViewVisibility.hide(it) }
                }
            }
        }

        // 图片底部文字标签
        val photoAdd = holder.itemView.findViewById<TuxTextView>(R.id.k2j)

        // 动图角标可见时为其让出宽度
        val photoAddBg = holder.itemView.findViewById<View>(R.id.mj8)
        val marginEnd = if (photoAddBg != null && photoAddBg.visibility == View.VISIBLE) {
            PxRounding.round(DpConverter.toDp(20))
        } else {
            0
        }

        // The label width is the thumbnail width minus 20 dp when the live icon is visible.
        // Example: 200 px becomes 200 minus the 20 dp in pixels.
        val photoAddWidth = PxRounding.round(DpConverter.toDp(ImageSizeConfig.thumbnailRatio)) - marginEnd
        photoAdd.layoutParams.width = photoAddWidth

        ViewExtensions.setViewAlpha(photoAdd, 1f)
        ViewExtensions.setClickListener(PhotoLabelClickListener(this, position), photoAdd)

        if (!NewLayoutGate.isEnabled()) {
            // Old layout: shown only when not dragging and a provider exists and says to show it;
            // a null provider always hides the label.
            val visibilityProvider = photoAddVisibility
            ViewExtensions.setViewVisibility(
                photoAdd,
                if (!isSwapping && visibilityProvider != null && visibilityProvider.shouldShow()) {
                    View.VISIBLE
                } else {
                    View.GONE
                },
            )
        } else {
            val labelItem = getItemAt(position)
            if (labelItem != null) {
                val visibilityProvider = photoAddVisibility
                // New layout uses the same show condition. An animated bind shrinks-and-fades or
                // grows-and-fades over 200 ms from 13 dp text and labelHeight. A non-animated
                // scaled card is set to 20% size and hidden, e.g. a 200 px wide label becomes 40
                // px.
                if (!isSwapping && visibilityProvider != null && visibilityProvider.shouldShow()) {
                    if (labelItem.shouldAnimationOnBind) {
                        if (RatioProvider.isScaled(labelItem.imageSizeMultiplier)) {
                            ViewExtensions.setViewVisibility(photoAdd, View.VISIBLE)
                            animateTextCard(
                                label = photoAdd,
                                startWidth = photoAddWidth,
                                startHeight = ImageSizeConfig.labelHeight,
                                startScale = 1f,
                                endScale = 0.2f,
                                textSizeDefault = PxRounding.round(DpConverter.toDp(13)).toFloat(),
                                startAlpha = 1f,
                                endAlpha = 0f,
                            ) {
                                ViewExtensions.setViewVisibility(photoAdd, View.GONE)
                            }
                        } else {
                            ViewExtensions.setViewVisibility(photoAdd, View.VISIBLE)
                            animateTextCard(
                                label = photoAdd,
                                startWidth = photoAddWidth,
                                startHeight = ImageSizeConfig.labelHeight,
                                startScale = 0.2f,
                                endScale = 1f,
                                textSizeDefault = PxRounding.round(DpConverter.toDp(13)).toFloat(),
                                startAlpha = 0f,
                                endAlpha = 1f,
                            ) {
                                ViewExtensions.setViewVisibility(photoAdd, View.VISIBLE)
                            }
                        }
                    } else if (RatioProvider.isScaled(labelItem.imageSizeMultiplier)) {
                        photoAdd.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            PxRounding.round(DpConverter.toDp(13)).toFloat() * 0.2f,
                        )
                        ViewExtensions.setViewVisibility(photoAdd, View.GONE)
                        ViewExtensions.setViewAlpha(photoAdd, 0f)
                        photoAdd.layoutParams.width = (photoAddWidth * 0.2f).toInt()
                        photoAdd.layoutParams.height = (ImageSizeConfig.labelHeight * 0.2f).toInt()
                    } else {
                        ViewExtensions.setViewAlpha(photoAdd, 1f)
                        ViewExtensions.setViewVisibility(photoAdd, View.VISIBLE)
                    }
                } else {
                    ViewExtensions.setViewVisibility(photoAdd, View.GONE)
                }
            }
        }

        // 拖动句柄图标
        if (G1Gate.isEnabled()) {
            // Handle is shown only on isPreview cards. Under G8Gate it is pinned top-end at 14 dp
            // with 6 dp right padding, and scaled cards in the new layout always hide it.
            val iconDrag = holder.itemView.findViewById<View>(R.id.k2l)
            val isOverlayCard = items[position].isPreview

            if (G8Gate.isEnabled()) {
                val dragLayoutParams = iconDrag.layoutParams
                if (dragLayoutParams is FrameLayout.LayoutParams) {
                    dragLayoutParams.gravity = Gravity.TOP or Gravity.END
                }
                val dragIconSize = PxRounding.round(DpConverter.toDp(14))
                val layoutParams = iconDrag.layoutParams
                layoutParams.height = dragIconSize
                layoutParams.width = dragIconSize
                ViewPadding.updatePadding(
                    iconDrag,
                    right = PxRounding.round(DpConverter.toDp(6)),
                )
                // 新布局下缩小的卡片不显示拖动句柄
                if (NewLayoutGate.isEnabled() && RatioProvider.isScaled(items[position].imageSizeMultiplier)) {
                    ViewVisibility.hide(iconDrag)
                } else {
                    ViewExtensions.applyVisibility(if (isOverlayCard) View.VISIBLE else View.GONE, iconDrag)
                }
            } else {
                ViewExtensions.applyVisibility(if (isOverlayCard) View.VISIBLE else View.GONE, iconDrag)
            }
        }

        // 绑定完成后清除入场动画标记
        items[position].shouldAnimationOnBind = false
    }

    // 根据viewType创建对应ViewHolder实例
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only the ADD type gets the add layout; every other type inflates the image layout, whose
        // root must be a FrameLayout or the cast throws.
        val vh: RecyclerView.ViewHolder = if (viewType == ImageItemType.ADD.type) {
            val view = ViewExtensions.inflate(
                ViewExtensions.layoutInflaterOf(viewGroup.context),
                R.layout.d0t,
                viewGroup,
                false,
            )
            AddImageViewHolder(view)
        } else {
            val view = ViewExtensions.inflate(
                ViewExtensions.layoutInflaterOf(viewGroup.context),
                R.layout.sz,
                viewGroup,
                false,
            ) as FrameLayout
            ImageViewHolder(view)
        }
        try {
            // Copies a tag found on the parent into the item view; any failure here is swallowed
            // so creation continues.
            vh.itemView?.setTag(R.id.ec2, ViewTagUtils.findTag(viewGroup))
        } catch (t: Throwable) {
        }
        vh.itemView.setTag(R.id.xrv, viewGroup.hashCode())
        try {
            // A freshly inflated, unattached view should have no parent. If it does, the case is
            // reported and the view detached, unless the setting turns that off; a failed settings
            // read keeps the default of true. Exceptions in this block are reported, not rethrown.
            if (vh.itemView.parent != null) {
                var catchCrashSwitch = true
                try {
                    catchCrashSwitch = SettingsManager.LIZLLL().LIZ("catch_onCreateViewHolder_crash", true)
                } catch (throwable: Exception) {
                }
                if (catchCrashSwitch) {
                    ErrorReporter.report(
                        "onCreateViewHolder getParent() != null crash hook, holder ${vh.javaClass.name} parent ${viewGroup.javaClass.name} viewType $viewType",
                    )
                    val parent = vh.itemView.parent as ViewGroup?
                    if (parent != null) {
                        ViewExtensions.removeFromParent(vh.itemView, parent)
                    }
                }
            }
        } catch (t: Exception) {
            ExceptionMonitor.report(t)
            ErrorLogger.log(t)
        }
        // Records the holder class most recently created.
        CrashContext.holderClassName = vh.javaClass.name
        return vh
    }

    // 支持带payload的增量绑定，避免全量刷新
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // Empty payloads mean a full bind. The add card ignores payload updates, since its state
        // changes only through full binds.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
            return
        }
        if (holder is AddImageViewHolder) {
            return
        }
        // PartialRefreshPayload, sent by endSwap under FeatureFlags, rebinds only the badge so
        // images are not reset. Any other payload falls back to a full bind.
        if (payloads.isNotEmpty() && payloads.any { it is PartialRefreshPayload } && FeatureFlags.isEnabled()) {
            bindSwapLabel(holder, position)
            return
        }
        onBindViewHolder(holder, position)
    }

    companion object {

        /**
         * Animates only the width from startWidth × startScale to startWidth × endScale over 200
         * ms; e.g. 300 px from 1 to 0.5 ends at 150 px. Reassigning layoutParams requests a new
         * layout on each frame.
         */
        fun animateViewSize(imageView: CoverImageView, startWidth: Int, startScale: Float, endScale: Float) {
            ValueAnimator.ofFloat(startScale, endScale).apply {
                addUpdateListener { animation ->
                    val scale = animation.animatedValue as Float
                    imageView.layoutParams = imageView.layoutParams.apply {
                        width = (startWidth * scale).toInt()
                    }
                }
                duration = 200
                interpolator = AccelerateDecelerateInterpolator()
                start()
            }
        }

        /**
         * Animates a square box: width and height both take each int value between the two sizes
         * over 200 ms. onEnd runs when the animator ends, which on Android also happens after a
         * cancel.
         */
        fun animateWidthThen(
            label: TuxTextView,
            startWidth: Int,
            endWidth: Int,
            onEnd: () -> Unit,
        ) {
            ValueAnimator.ofInt(startWidth, endWidth).apply {
                addUpdateListener { animation ->
                    val size = animation.animatedValue as Int
                    label.layoutParams = label.layoutParams.apply {
                        width = size
                        height = size
                    }
                }
                duration = 200
                addListener(
                    object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            onEnd()
                        }
                    },
                )
                start()
            }
        }

        /**
         * Plays the card scale, applied by IconAnimListener against the base width and height,
         * together with the glyph size change, both over 200 ms.
         */
        fun animateIconCard(
            adapter: CoverAdapter,
            image: TuxIconView,
            startWidth: Int,
            startHeight: Int,
            startScale: Float,
            endScale: Float,
            startIconSize: Int,
            endIconSize: Int,
        ) {
            val scaleAnimator = ValueAnimator.ofFloat(startScale, endScale).apply {
                addUpdateListener(IconAnimListener(image, startWidth, startHeight))
                duration = 200
                interpolator = AccelerateDecelerateInterpolator()
            }

            val iconSizeAnimator = ValueAnimator.ofInt(startIconSize, endIconSize).apply {
                addUpdateListener { animation ->
                    val size = animation.animatedValue as Int
                    image.setIconWidth(size)
                    image.setIconHeight(size)
                }
                duration = 200
            }

            val animatorSet = AnimatorSet()
            animatorSet.playTogether(scaleAnimator, iconSizeAnimator)
            animatorSet.start()
            animatorSet.addListener(object : AnimatorListenerAdapter() {})
            scaleAnimator.start()
        }

        /**
         * Runs the scale (applied by BadgeAnimListener from the base width, height and text size)
         * and the alpha fade together for 200 ms. onEnd fires once the whole set ends, so callers
         * use it to set the final visibility.
         */
        fun animateTextCard(
            label: TuxTextView,
            startWidth: Int,
            startHeight: Int,
            startScale: Float,
            endScale: Float,
            textSizeDefault: Float,
            startAlpha: Float,
            endAlpha: Float,
            onEnd: () -> Unit,
        ) {
            val scaleAnimator = ValueAnimator.ofFloat(startScale, endScale).apply {
                addUpdateListener(BadgeAnimListener(label, startWidth, startHeight, textSizeDefault))
                duration = 200
            }

            val alphaAnimator = ValueAnimator.ofFloat(startAlpha, endAlpha).apply {
                addUpdateListener { animation ->
                    label.alpha = animation.animatedValue as Float
                }
                duration = 200
            }

            AnimatorSet().apply {
                playTogether(scaleAnimator, alphaAnimator)
                start()
                addListener(
                    object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            onEnd()
                        }
                    },
                )
            }
        }
    }
}
