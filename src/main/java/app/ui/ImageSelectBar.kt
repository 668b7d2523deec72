/*
 * Holds a custom LinearLayout for an image editor: a large preview of the selected image, an "add
 * image" tile shown when nothing is selected, and a horizontal strip of image cells shown in edit
 * mode. bindSelectedImage is the central step: it resolves the selection from
 * TakoImageEditor.images, rebuilds the cell list, switches which views are visible, reapplies row
 * weights and then animates the preview container to the size computePreviewSize derives.
 * onPickResult and setExpanded change the shared image list or the isExpanded flag and then route
 * back through that same layout path. Visibility of selectedPreview is the shared signal that
 * later sizing and layout code reads.
 */
package app.ui

import app.listeners.ContextClickListener
import app.listeners.LayoutClickListener
import app.listeners.PositionRunnable
import app.listeners.TrashClickListener
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.aweme.tako.ccl.model.api.BaseImage
import com.ss.android.ugc.aweme.tako.otherpage.image.edit.TakoImageEditSelectAndPreviewSelectItemCell
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS378S0200000_19
import kotlin.jvm.internal.AwS581S0100000_19

class ImageSelectBar(
    context: Context, set: AttributeSet
) : LinearLayout(context, set, 0) {
    @JvmField
    var imageSelectedListener: ((Boolean) -> Unit)? = null
    @JvmField
    var moduleClickListener: ((Int) -> Unit)? = null


    /**
     * One entry per image in TakoImageEditor.images, in the same order, plus a trailing entry with
     * a null image while the count is under the limit; bindSelectedImage rebuilds it on every
     * call.
     */
    val items = mutableListOf<ImageSelectItem2>()
    /**
     * Set only by bindSelectedImage; images are matched against it by imageUuid rather than by
     * reference.
     */
    var selectedImage: BaseImage? = null
    /**
     * These fields are assigned once in init from the inflated layout, so they are ready before
     * the closing bindSelectedImage call there.
     */
    val previewContainer: FrameLayout?
    val addImageLayout: FrameLayout?
    val contentLayout: LinearLayout?
    val addImageText: TuxTextView
    val selectedPreview: FrameLayout?
    val selectedImageView: SmartImageView?
    val listContainer: FrameLayout?
    val recyclerView: ImageCellList?
    val listBackground: View
    val topDivider: View?
    val bottomSpacer: View?
    val bottomDivider: View?
    val templateIndicator: View?

    fun computePreviewSize(maxHeight: Int): Pair<Int, Int> {
        // Reads visibility rather than selectedImage, so it must run after bindSelectedImage has
        // shown or hidden the preview.
        val hasPreview = selectedPreview?.visibility == View.VISIBLE
        val ratio = if (hasPreview) {
            getWidthHeightRation()
        } else 0.75f
        // In the plain branches padding stays maxHeight, so availableHeight is content height
        // minus maxHeight; the branches that set 16 dp have already subtracted maxHeight inside
        // containerHeight.
        var padding = maxHeight
        val containerHeight: Int

        // Height left for the preview depends on the mode and on which rows are shown
        if (TakoImageEditor.isCreativeMode()) {
            if (isExpanded) {
                // Expanded creative mode subtracts maxHeight plus a zero gap and then the 16 dp
                // padding.
                containerHeight = (contentLayout?.measuredHeight
                    ?: 0) - maxHeight - DimensionUtils2.toPx(DpConverter2.toDp(0))
                padding = DimensionUtils2.toPx(DpConverter2.toDp(16))
            } else {
                containerHeight = contentLayout?.measuredHeight ?: 0
            }
        } else {
            val previewShown = selectedPreview?.visibility == View.VISIBLE
            if (isExpanded) {
                if (previewShown) {
                    // The extra 12 dp and 48 dp reserve room for the rows placed around the
                    // preview when it is visible; collapsed mode with a preview reserves one more
                    // 12 dp gap.
                    containerHeight = (contentLayout?.measuredHeight
                        ?: 0) - maxHeight - DimensionUtils2.toPx(DpConverter2.toDp(12)) -
                            DimensionUtils2.toPx(DpConverter2.toDp(48))
                } else {
                    containerHeight = (contentLayout?.measuredHeight
                        ?: 0) - maxHeight - DimensionUtils2.toPx(DpConverter2.toDp(0))
                }
                padding = DimensionUtils2.toPx(DpConverter2.toDp(16))
            } else if (previewShown) {
                containerHeight = (contentLayout?.measuredHeight
                    ?: 0) - maxHeight - DimensionUtils2.toPx(DpConverter2.toDp(12)) -
                        DimensionUtils2.toPx(DpConverter2.toDp(12)) -
                        DimensionUtils2.toPx(DpConverter2.toDp(48))
                padding = DimensionUtils2.toPx(DpConverter2.toDp(16))
            } else {
                containerHeight = contentLayout?.measuredHeight ?: 0
            }
        }


        // Can go negative if contentLayout has not been measured yet, since a missing layout
        // counts as 0.
        val availableHeight = containerHeight - padding

        return if (isExpanded) {
            if (hasPreview) {
                // Expanded mode fits the image ratio inside a box of screen width minus 48 dp per
                // side and availableHeight; a ratio at or below 1 is fitted by height first.
                // Example: availableHeight 1000 and ratio 9/16 give a width of 562.5, under a 900
                // px limit, so the result is 562 by 1000.
                val availableWidth = ScreenUtils.getScreenWidth(context) -
                        (DimensionUtils2.toPx(DpConverter2.toDp(48)) * 2)
                if (ratio <= 1f) {
                    val widthByHeight = availableHeight * ratio
                    if (widthByHeight > availableWidth)
                        (availableWidth to (availableWidth / ratio).toInt())
                    else
                        (widthByHeight.toInt() to availableHeight)
                } else {
                    // Wider-than-tall images are fitted by width first and clamped to
                    // availableHeight if the derived height exceeds it.
                    val heightByWidth = availableWidth / ratio
                    if (heightByWidth > availableHeight)
                        ((availableHeight * ratio).toInt() to availableHeight)
                    else
                        (availableWidth to heightByWidth.toInt())
                }
            } else {
                (availableHeight * 3 / 4 to availableHeight)
            }
        } else {
            // Collapsed mode uses 36 dp side margins and always fits by width first. Example:
            // availableWidth 1000, availableHeight 1200, ratio 0.75 give a height of 1333, which
            // exceeds 1200, so the result is 900 by 1200.
            val availableWidth = ScreenUtils.getScreenWidth(context) -
                    (DimensionUtils2.toPx(DpConverter2.toDp(36)) * 2)

            if (hasPreview) {
                val heightByWidth = availableWidth / ratio
                if (heightByWidth > availableHeight)
                    ((availableHeight * ratio).toInt() to availableHeight)
                else
                    (availableWidth to heightByWidth.toInt())
            } else {
                // Without a preview a 3:4 placeholder box is used; the integer math truncates, so
                // 1000 wide gives 1333 high.
                val height = availableWidth * 4 / 3
                if (height > availableHeight)
                    availableHeight * 3 / 4 to availableHeight
                else
                    availableWidth to height
            }
        }
    }

    /**
     * The animation starts from the current measured size and ends at the size computed now, so
     * calling it before layout has run starts from 0 by 0.
     */
    fun animatePreview(maxHeight: Int, force: Boolean) {

        previewContainer?.run {
            val currentWidth = measuredWidth
            val currentHeight = measuredHeight
            val targetWidth = computePreviewSize(maxHeight).first
            val targetHeight = computePreviewSize(maxHeight).second
            // Drives a 0 to 1 fraction over 200 ms; PreviewSizeUpdateListener receives both sizes,
            // the container, the force flag and this bar.
            val animator = ValueAnimator.ofFloat(0f, 1f).apply {
                duration = 200
                interpolator = InterpolatorFactory3.createDefault()
                addUpdateListener(
                    PreviewSizeUpdateListener(
                        currentWidth, targetWidth, currentHeight, targetHeight,
                        this@run, force, this@ImageSelectBar
                    )
                )
            }
            animator.start()
        }
    }

    /**
     * Returns the selected image's position, or the one before it when the selection is the last
     * image. Example: with 3 images and the third selected, this gives 1.
     */
    fun getNewPreviewImageIndex(): Int {
        val images = TakoImageEditor.images
        val index = images.indexOf(selectedImage)
        return if (index >= images.size - 1)
            index - 1
        else index
    }

    /**
     * A null argument picks a default from the shared list, using a different picker when video
     * mode is on, so the selection can stay null only if the picker finds nothing.
     */
    fun bindSelectedImage(image: BaseImage?) {
        val images = TakoImageEditor.images
        val resultImage = when {
            image != null -> image
            TemplateSquareVideoConfig.isVideoModeEnabled() -> ListUtils17.pickForVideo(images)
            else -> ListUtils17.pickDefault(images)
        }
        selectedImage = resultImage
        // Cleared and refilled in place because the list object is what gets passed to the cell
        // list state.
        items.clear()
        items += images.map {
            ImageSelectItem2(
                it, it.imageUuid == selectedImage?.imageUuid,
                AwS378S0200000_19(this, it, 87)
            )
        }
        // The trailing null-image entry acts as an add slot and is left out once the image count
        // reaches maxImageCount.
        if (items.size < ImageCountLimits.maxImageCount(null)) {
            items.add(ImageSelectItem2(null, false, AwS581S0100000_19(this, 445)))
        }
        // With no image, the preview and strip are hidden and only the add tile shows; the
        // listener is told false so callers can react to the empty state.
        if (selectedImage == null) {
            selectedPreview?.let { ViewVisibility.hide(it) }
            listContainer?.let { ViewVisibility.hide(it) }
            addImageLayout?.let { ViewVisibility.show(it) }
            imageSelectedListener?.invoke(false)
        } else {
            addImageLayout?.let { ViewVisibility.hide(it) }
            selectedPreview?.let { ViewVisibility.show(it) }
            selectedImageView?.let { TakoImageEditor.loadImage(it, selectedImage) }
            // The cell strip is shown and fed new items only in edit mode; otherwise it keeps
            // whatever visibility it had.
            if (TakoImageEditor.isEditMode()) {
                listContainer?.let { ViewVisibility.show(it) }
                recyclerView?.state?.update(items, null)
            }
            // In video mode the template badge shows only for images whose imageSource is
            // "template".
            if (TemplateSquareVideoConfig.isVideoModeEnabled()) {
                if (selectedImage?.imageSource != "template") {
                    templateIndicator?.let { ViewVisibility.hide(it) }
                } else templateIndicator?.let { ViewVisibility.show(it) }
            }
            imageSelectedListener?.invoke(true)
        }
        // Layout must be reapplied after visibility changes, because applyPreviewLayout reads
        // selectedPreview visibility.
        if (TakoImageEditor.isCreativeMode()) {
            applyCompactLayout()
        } else {
            applyPreviewLayout()
        }
        // Passing 0 as maxHeight means no extra height is reserved above the preview.
        animatePreview(0, false)
    }

    /**
     * Row heights and weights decide how leftover vertical space in the LinearLayout is shared.
     * Both divider states use weight 1, but the top divider loses its 12 dp fixed height when
     * expanded.
     */
    fun applyPreviewLayout() {
        val hasPreview = selectedPreview?.visibility == View.VISIBLE
        topDivider?.run {
            val params = (layoutParams as? LinearLayout.LayoutParams)?.apply {
                if (isExpanded) {
                    height = DimensionUtils2.toPx(DpConverter2.toDp(0))
                    weight = 1f
                } else {
                    height = DimensionUtils2.toPx(DpConverter2.toDp(12))
                    weight = 1f
                }
            }
            ViewCalls.setLayoutParams(this, params)
        }
        // The spacer exists only with a visible preview; it takes a share of extra space only when
        // expanded.
        bottomSpacer?.let { spacer ->
            if (hasPreview) {
                ViewVisibility.show(spacer)
                val params = (spacer.layoutParams as? LinearLayout.LayoutParams)?.apply {
                    height = DimensionUtils2.toPx(DpConverter2.toDp(12))
                    weight = if (isExpanded) 1f else 0f
                }
                ViewCalls.setLayoutParams(spacer, params)
            } else ViewVisibility.hide(spacer)
        }
        // Expanded keeps the bottom divider at a fixed 16 dp, while collapsed lets it also stretch
        // with weight 1.
        bottomDivider?.run {
            val params = (layoutParams as? LinearLayout.LayoutParams)?.apply {
                if (isExpanded) {
                    height = DimensionUtils2.toPx(DpConverter2.toDp(16))
                    weight = 0f
                } else {
                    height = DimensionUtils2.toPx(DpConverter2.toDp(16))
                    weight = 1f
                }
            }
            ViewCalls.setLayoutParams(this, params)
        }
    }

    /**
     * Creative-mode layout hides the spacer in every state, and the bottom divider collapses to 0
     * height unless expanded.
     */
    fun applyCompactLayout() {
        topDivider?.run {
            val params = (layoutParams as? LinearLayout.LayoutParams)?.apply {
                height = DimensionUtils2.toPx(DpConverter2.toDp(0))
                weight = 1f
            }
            ViewCalls.setLayoutParams(this, params)
        }
        bottomSpacer?.let { ViewVisibility.hide(it) }
        bottomDivider?.run {
            val params = (layoutParams as? LinearLayout.LayoutParams)?.apply {
                height = if (isExpanded) DimensionUtils2.toPx(DpConverter2.toDp(16)) else 0
                weight = 1f
            }
            ViewCalls.setLayoutParams(this, params)
        }
    }

    fun setImageSelectedChangedListener(listener: ((Boolean) -> Unit)?) {
        imageSelectedListener = listener
    }

    fun setModuleClickListener(listener: ((Int) -> Unit)?) {
        moduleClickListener = listener
    }

    var isUpdating = false
    /**
     * isSelection true replaces, at each matching position, the image that has the currently
     * selected uuid; false appends the picked image after assigning its standard size code.
     */
    fun onPickResult(result: TakoPhotoPickResult, isSelection: Boolean) {
        if (isSelection) {
            val currentSelectedImage = selectedImage
            val resultImage_ = result.pickedImage
            if (currentSelectedImage != null && resultImage_ != null) {
                // Replace the currently selected image with the picked one
                TakoImageEditor.images.forEachIndexed { index, image ->
                    if (image.imageUuid == currentSelectedImage.imageUuid)
                        ListProtector.set(TakoImageEditor.images, index, resultImage_)
                }
            }
        } else {
            result.pickedImage?.let { image ->
                image.setStdSize(TakoImageEditor.computeStdSize(image.width.toFloat(), image.height.toFloat()))
                TakoImageEditor.images.add(image)
            }
        }
        // Runs even when pickedImage is null, in which case bindSelectedImage falls back to its
        // default pick from the updated list.
        bindSelectedImage(result.pickedImage)
        isUpdating = false
    }

    var isExpanded = false
    /**
     * Expanded uses a 44 dp top margin in creative mode and 14 dp otherwise; collapsed always uses
     * 44 dp, which matches the margin set in init.
     */
    fun setExpanded(index: Int, expanded: Boolean) {
        isExpanded = expanded
        if (expanded) {
            DimensionUtils2.toPx(if (TakoImageEditor.isCreativeMode()) DpConverter2.toDp(44) else DpConverter2.toDp(14))
                .let { margin -> contentLayout?.let { MarginUtils.setTopMargin(margin, it) } }
        } else {
            contentLayout?.let { MarginUtils.setTopMargin(DimensionUtils2.toPx(DpConverter2.toDp(44)), it) }
        }
        if (TakoImageEditor.isCreativeMode()) {
            applyCompactLayout()
        } else {
            applyPreviewLayout()
        }
        // The index is handed to PositionRunnable through HandlerHook.viewPost instead of being
        // used inline, after the new margin and weights have been applied.
        HandlerHook.viewPost(this@ImageSelectBar, PositionRunnable(index, this@ImageSelectBar, 9))
    }

    /**
     * Maps the standard size code from computeStdSize to a width over height ratio; with no
     * selection it uses 3 by 4, and any unknown code also gives 3/4.
     */
    private fun getWidthHeightRation(): Float {
        val width = selectedImage?.width?.toFloat() ?: 3f
        val height = selectedImage?.height?.toFloat() ?: 4f
        return when (TakoImageEditor.computeStdSize(width, height)) {
            1 -> 1f
            2 -> 3f / 4f
            3 -> 4f / 3f
            4 -> 9f / 16f
            5 -> 16f / 9f
            else -> 3f / 4f
        }
    }


    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Inflates the layout first, since every findViewById below depends on it, and ends with
     * bindSelectedImage(null) so the bar opens showing a default selection or the add tile.
     */
    init {
        View.inflate(context, R.layout.frh, this)
        contentLayout = findViewById<LinearLayout>(R.id.wl4).apply {
            MarginUtils.setTopMargin(DimensionUtils2.toPx(DpConverter2.toDp(44)), this)
            ViewCalls.setLayoutClickListener(this, LayoutClickListener(this@ImageSelectBar, this, 61))
        }
        // Allowing the parent to skip child clipping lets this container's background draw beyond
        // its bounds.
        previewContainer = findViewById<FrameLayout>(R.id.wkr).apply {
            background = ToolbarStyleConfig().run allItems@{
                offsetTop = DpConverter2.toDp(1.87)
                offsetBottom = DpConverter2.toDp(9.37)
                colorOverride = if (ThemeUtils.isDarkMode(context))
                    ThemeAttrs.resolveAttr(R.attr.ys, ThemedContexts.wrap(context, false))
                        ?.let { StyleUtils.withAlpha(0.07f, it) }
                else ThemeAttrs.resolveAttr(R.attr.oa, context)
                paddingLeft = DpConverter2.toDp(16)
                buildStyle(context)
            }
            (parent as? ViewGroup)?.clipChildren = false
        }
        addImageLayout = findViewById<FrameLayout>(R.id.wko).apply {
            background = GradientDrawableBuilder().run allItems@{
                cornerRadius = DpConverter2.toDp(16)
                colorAttr = R.attr.zy
                build(context)
            }
            ViewCalls.setContainerClickListener(this, ContextClickListener(this@ImageSelectBar, context, this, 17))
        }
        addImageText = findViewById<TuxTextView>(R.id.wkq).apply {
            // isExpanded is still false during construction, so the label starts visible.
            ViewCalls.setVisibility(this, if (!isExpanded) View.VISIBLE else View.GONE)
            setText(context.getString(R.string.tnl))
        }
        findViewById<TuxIconView>(R.id.wkp).setTuxIcon(IconDrawableBuilder().apply {
            iconRes = R.raw.icon_image_plus
            colorAttr = R.attr.so
            width = DimensionUtils2.toPx(DpConverter2.toDp(32))
            height = DimensionUtils2.toPx(DpConverter2.toDp(32))
        })
        selectedPreview = findViewById(R.id.wl0)
        selectedImageView = findViewById<SmartImageView>(R.id.wkw)?.apply {
            ViewCalls.setImageClickListener(this, ContextClickListener(this@ImageSelectBar, context, this, 18))
        }
        findViewById<TuxIconView>(R.id.wkv).apply {
            setTuxIcon(IconDrawableBuilder().apply {
                iconRes = R.raw.icon_trash_bin_fill
                color = ThemeAttrs.resolveAttr(R.attr.zy, ThemedContexts.wrap(context, false))
                width = DimensionUtils2.toPx(DpConverter2.toDp(16))
                height = DimensionUtils2.toPx(DpConverter2.toDp(16))
            })
            background = GradientDrawableBuilder().run allItems@{
                width = DimensionUtils2.toPx(DpConverter2.toDp(28))
                height = DimensionUtils2.toPx(DpConverter2.toDp(28))
                topLeftRadius = DpConverter2.toDp(14)
                topRightRadius = DpConverter2.toDp(14)
                bottomRightRadius = DpConverter2.toDp(14)
                bottomLeftRadius = DpConverter2.toDp(14)
                defaultColor = ThemeAttrs.resolveAttr(R.attr.yq, ThemedContexts.wrap(context, false)) ?: 0
                build(context)
            }
            ViewCalls.setIconClickListener(this, TrashClickListener(this@ImageSelectBar, 245))
        }
        listContainer = findViewById(R.id.wl1)
        // A horizontal list with view and item animations off and no overscroll glow, so rebinding
        // the items does not animate.
        recyclerView = findViewById<ImageCellList>(R.id.wl3).apply {
            layoutManager = LinearLayoutManager(context).apply { orientation = LinearLayoutManager.HORIZONTAL }
            animation = null
            itemAnimator = null
            overScrollMode = View.OVER_SCROLL_NEVER
            state.loadState = LoadState25.BUFFER
            registerCellTypes(TakoImageEditSelectAndPreviewSelectItemCell::class.java)
            addItemDecoration(SpacingDecoration2(context, 9))
        }
        listBackground = findViewById<View>(R.id.wl2).apply {
            // Picks one of two background drawables depending on layout direction.
            background = if (RtlUtils4.isRtl(context))
                DrawableLoader3.load(context, R.drawable.dfv)
            else
                DrawableLoader3.load(context, R.drawable.dfu)
        }
        topDivider = findViewById(R.id.wkx)
        bottomSpacer = findViewById(R.id.wky)
        bottomDivider = findViewById(R.id.wkz)
        // The template badge and its label and icon are restyled only when video mode is on;
        // otherwise they keep the inflated look.
        templateIndicator = findViewById<View>(R.id.wks)?.apply {
            if (TemplateSquareVideoConfig.isVideoModeEnabled()) {
                StyleUtils.setRoundedOutline(this, DpConverter2.toDp(14))
            }
        }
        findViewById<TextView>(R.id.wku)?.apply {
            if (TemplateSquareVideoConfig.isVideoModeEnabled()) {
                ThemeAttrs.resolveAttr(R.attr.zy, ThemedContexts.wrap(context, false))?.let { setTextColor(it) }
            }
        }
        findViewById<TuxIconView>(R.id.wkt)?.apply {
            if (TemplateSquareVideoConfig.isVideoModeEnabled()) {
                setTuxIcon(IconDrawableBuilder().apply {
                    iconRes = R.raw.icon_arrow_double_direction_fill
                    color = ThemeAttrs.resolveAttr(R.attr.zy, ThemedContexts.wrap(context, false))
                    width = DimensionUtils2.toPx(DpConverter2.toDp(16))
                    height = DimensionUtils2.toPx(DpConverter2.toDp(16))
                })
                ViewCalls.setRotation(this, -90f)
            }
        }
        bindSelectedImage(null)
    }
}
