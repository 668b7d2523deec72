/*
 * Manages the media rows of a cut-same template picker, where each row is either a chosen media
 * model or an empty placeholder slot waiting to be filled. The row count follows extraDataList,
 * while mediaList holds the model for each slot. selectedIndex is a pending selection that
 * refreshSelection copies into state.selectedPosition before redrawing and scrolling to that row.
 * The add, replace, select and reset methods edit mediaList, move the selection to a suitable
 * slot, and call refreshSelection and state.updateOverlay. onBindViewHolder caches per-holder
 * values so it only restyles or reloads a row's image when those values change.
 */
package app.ui

import android.net.Uri
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.cutsame.CutSameVideoImageExtraData
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.vesdk.VEMediaParser

class CutSameMediaAdapter(val state: CutSameTemplateView) : VideoImageMixedBaseAdapter() {

    /**
     * Called by refreshSelection with the newly selected position and false.
     */
    var onSelectionChanged: ((Int, Boolean) -> Unit)? = null

    var positionListener: ((Int) -> Unit)? = null

    /**
     * Index of the slot to select next, or -1 when there is none; refreshSelection skips any value
     * outside mediaList.
     */
    var selectedIndex: Int = -1

    /**
     * Chooses between two placeholder drawables depending on whether dark mode is on.
     */
    override fun getPlaceholderIcon(): Int {
        return if (ThemeUtils.isDarkMode()) R.drawable.ahl else R.drawable.ahm
    }

    /**
     * Pushes selectedIndex into the shared state, redraws that row, notifies the listener and
     * scrolls to it; an out-of-range index leaves everything unchanged.
     */
    fun refreshSelection() {
        if (selectedIndex < 0 || selectedIndex >= mediaList.size) return
        state.selectedPosition = selectedIndex
        this.notifyItemChanged(state.selectedPosition)
        onSelectionChanged?.invoke(state.selectedPosition, false)
        state.scrollToItem(state.selectedPosition)
    }

    /**
     * Appends count fresh placeholders at the end of mediaList. singlePosition is used as is when
     * it lies in 0 until count; for example, count 3 and singlePosition 1 give selectedIndex 1.
     * Any other value keeps the old selectedIndex, and refreshSelection is not called here.
     */
    override fun addPlaceholders(count: Int, singlePosition: Int) {
        val start = mediaList.size
        for (i in 1..count) {
            mediaList.add(createPlaceholderModel())
        }
        if (singlePosition in 0 until count) {
            selectedIndex = singlePosition
        }
        this.notifyItemRangeInserted(start, count)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Rows beyond extraDataList, or holders of another type, are left untouched.
        if (position >= extraDataList.size || holder !is MvViewHolder) return
        val model: TikTokMediaModel? = ListProtector.get(mediaList, position)
        // These four comparisons against values cached in the holder decide which work below can
        // be skipped. For example, rebinding the same model after the selection moved gives sameId
        // true and selectionChanged true, so the row is restyled but its image is not reloaded.
        val sameId = model?.id == holder.mediaId
        val samePath = model?.mediaPath == holder.mediaPath
        val selectionChanged = holder.wasSelected != (position == holder.adapter.state.selectedPosition)
        val placeholderChanged = holder.wasSelectable != holder.adapter.isPlaceholder(model)
        holder.mediaId = model?.id
        holder.mediaPath = model?.mediaPath
        holder.wasSelected = position == holder.adapter.state.selectedPosition
        holder.wasSelectable = holder.adapter.isPlaceholder(model)
        // The overlay is hidden and the duration shown on every bind; updateOverlayVisibility
        // later decides whether the overlay returns.
        ViewHelper.setVisibility(View.GONE, holder.overlayView)
        ViewHelper.setViewVisibility(holder.durationView, 0)
        if (model != null) {
            // The clip length comes from the holder for this position, and the canClip test below
            // compares against it.
            model.clipDuration = holder.getClipDuration(position)
        }
        // Placeholder rows show the material type icon taken from extraDataList instead of an
        // image, and can never be clipped.
        if (holder.adapter.isPlaceholder(model)) {
            if (model != null) {
                model.canClip = false
            }
            ViewVisibilityHelper.hide(holder.gradientView)
            if (!sameId || placeholderChanged || selectionChanged) {
                ViewHelper.setVisibility(View.GONE, holder.borderView)
                (holder.durationView.layoutParams as? FrameLayout.LayoutParams)?.gravity = Gravity.CENTER
                val materialType = holder.adapter.extraDataList.getOrNull(position)?.materialType
                if (materialType == "video") {
                    holder.typeIconView.setIconRes(R.raw.icon_video_fill)
                    ViewVisibilityHelper.show(holder.typeIconView)
                } else if (materialType == "image") {
                    holder.typeIconView.setIconRes(R.raw.icon_image_alt_1_fill)
                    ViewVisibilityHelper.show(holder.typeIconView)
                } else {
                    ViewVisibilityHelper.hide(holder.typeIconView)
                }
                holder.durationView.setTextColor(AttrColorResolver.resolveColor(R.attr.a0t, holder.context) ?: -1)
            }
            holder.updateOverlayVisibility(position)
            // The placeholder image is rebuilt only when the slot's id or placeholder state
            // changed, so redraws caused only by a selection change keep the current controller.
            if (!sameId || placeholderChanged) {
                val imageView = holder.imageView
                if (imageView != null) {
                    val controllerBuilder = DraweeHelper.newControllerBuilder()
                    controllerBuilder.oldController = holder.imageView?.controller
                    controllerBuilder.autoPlayAnimations = true
                    imageView.controller = controllerBuilder.build()
                }
                holder.imageView?.hierarchy?.setChildDrawable(
                    DrawableLoader.getDrawable(holder.context, holder.adapter.getPlaceholderIcon()),
                    1
                )
            }
        } else {
            ViewHelper.setVisibility(View.VISIBLE, holder.gradientView)
            if (!sameId || placeholderChanged || selectionChanged) {
                ViewHelper.setVisibility(View.VISIBLE, holder.borderView)
                ViewVisibilityHelper.hide(holder.typeIconView)
                holder.durationView.setTextColor(AttrColorResolver.resolveColor(R.attr.e5, holder.context) ?: -1)
            }
            if (model != null) {
                if (!sameId || placeholderChanged) {
                    // Only videos not from recording that are longer than their clip can be
                    // clipped. For example, duration 10000 with clipDuration 3000 sets canClip and
                    // moves the duration label to the bottom.
                    if (!model.isImage() && !model.isFromRecord && model.duration > model.clipDuration) {
                        (holder.durationView.layoutParams as? FrameLayout.LayoutParams)?.gravity = Gravity.BOTTOM
                        model.canClip = true
                    } else {
                        (holder.durationView.layoutParams as? FrameLayout.LayoutParams)?.gravity = Gravity.CENTER
                        model.canClip = false
                    }
                    // The thumbnail is reloaded only when the media path or the placeholder state
                    // changed.
                    if (!samePath || placeholderChanged) {
                        holder.imageView?.hierarchy?.let { hierarchy ->
                            val roundingParams = RoundCornerParams()
                            roundingParams.setCornersRadius(DimenUtils.toPx(8f))
                            hierarchy.setRoundingParams(roundingParams)
                        }
                        if (model.isVideo() && MediaFormatUtils.needsVeParser(model)) {
                            // Cover is read through the VE parser and applied once the view is laid out
                            val parser = VEMediaParser()
                            // The parser is initialised right away, and the thumbnail is applied
                            // in a runnable posted to the item view.
                            parser.init(model.mediaPath)
                            HandlerHook.viewPost(holder.itemView, Runnable {
                                holder.showParsedThumbnail(model, parser)
                            })
                        } else {
                            // Photo-picker items with an absolute path load from that file,
                            // special types load from their thumbnail string or Uri.EMPTY, and all
                            // other items load from the media path. A null result falls back to a
                            // bare file URI.
                            val uri = when {
                                model.loadSource == MediaLoadSource.PHOTO_PICKER &&
                                    !TextUtils.isEmpty(model.absolutePath) ->
                                    Uri.fromFile(ProtectedFile(model.absolutePath))
                                MediaCountUtils.isSpecialType(model) ->
                                    model.thumbnail?.let { UriProtector.parse(it) } ?: Uri.EMPTY
                                else -> MediaUriUtils.getUriFromPath(model.mediaPath)
                            } ?: UriProtector.parse("file://")
                            // Thumbnails are requested at low priority and resized to 56 dp
                            // square.
                            val requestBuilder = ThumbRequestBuilder.newBuilderWithSource(uri)
                            requestBuilder.loadPriority = LoadPriority.LOW
                            requestBuilder.resizeOptions = ResizeSize(DensityUtils.dp2px(56.0), DensityUtils.dp2px(56.0))
                            val request = requestBuilder.build()
                            val controllerBuilder = DraweeHelper.newControllerBuilder()
                            controllerBuilder.oldController = holder.imageView?.controller
                            controllerBuilder.imageRequest = request
                            controllerBuilder.autoPlayAnimations = true
                            controllerBuilder.controllerListener = ThumbControllerListener(holder)
                            val controller = controllerBuilder.build()
                            holder.imageView?.controller = controller
                            holder.imageView?.hierarchy?.setChildDrawable(
                                DrawableLoader.getDrawable(holder.itemView.context, holder.adapter.getPlaceholderIcon()),
                                1
                            )
                        }
                    }
                }
            } else if (!sameId) {
                (holder.durationView.layoutParams as? FrameLayout.LayoutParams)?.gravity = Gravity.CENTER
            }
            holder.updateOverlayVisibility(position)
        }
        // The duration text is rebuilt only when the slot's id changed.
        if (!sameId) {
            val seconds = ClipDurationFormatter.toSeconds(holder.getClipDuration(position))
            holder.durationView.text = holder.context.resources.getString(R.string.ld7, seconds)
        }
        if (!samePath && model != null) {
            val path = model.mediaPath
            if (!path.isNullOrEmpty()) {
                model.mediaPath
            }
        }
    }

    /**
     * Creates an MvViewHolder and tags its item view with a tracer tag and the parent's hash code.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder = MvViewHolder(this, parent)
        try {
            val itemView: View? = holder.itemView
            itemView?.setTag(R.id.ec2, ViewHolderTracer.tagOf(parent))
        } catch (e: Throwable) {
        }
        holder.itemView.setTag(R.id.xrv, parent.hashCode())
        try {
            // If the new item view already has a parent, the remote setting decides whether to log
            // it and detach the view. The setting defaults to true, and the default also applies
            // when reading it throws. Any other exception is reported and logged rather than
            // thrown.
            if (holder.itemView.parent != null) {
                var catchCrash = true
                try {
                    SettingsManager.LIZLLL()
                    catchCrash = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                }
                if (catchCrash) {
                    CrashLogger.log(
                        StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(MvViewHolder::class.java.name).append(" parent ").append(parent.javaClass.name)
                            .append(" viewType ").append(viewType).toString()
                    )
                    val itemParent = holder.itemView.parent as ViewGroup?
                    if (itemParent != null) {
                        ViewHelper.removeViewFromParent(holder.itemView, itemParent)
                    }
                }
            }
        } catch (e: Exception) {
            ExceptionReporter.report(e)
            ExceptionLogger.log(e)
        }
        ViewHolderCreateTracker.lastHolderClassName = MvViewHolder::class.java.name
        return holder
    }

    /**
     * Puts mediaData in the selected slot, then moves the selection to the next placeholder after
     * it, or else to the first one before it, or to -1 if none is left. For example, with rows 0
     * to 4, row 2 selected and placeholders at 0 and 4, the selection moves to 4. If only row 0
     * were a placeholder, it would move to 0.
     */
    override fun addMediaData(mediaData: TikTokMediaModel) {
        selectedIndex = state.selectedPosition
        if (selectedIndex < 0 || selectedIndex >= itemCount) return
        ListProtector.remove(mediaList, selectedIndex)
        ListProtector.add(mediaList, selectedIndex, mediaData)
        val currentSelected = selectedIndex
        val firstPlaceholderAfter = (currentSelected + 1 until itemCount).firstOrNull { pos ->
            isPlaceholder(ListProtector.get(mediaList, pos))
        }

        selectedIndex = firstPlaceholderAfter ?: (0 until currentSelected).firstOrNull { pos ->
            isPlaceholder(ListProtector.get(mediaList, pos))
        } ?: -1

        // The filled row is redrawn here, and refreshSelection redraws the newly selected row.
        notifyItemChanged(currentSelected)
        refreshSelection()
        state.updateOverlay()
    }

    /**
     * Fills consecutive slots starting at the index from getSelectedCount; items that would land
     * past the end of mediaList are dropped.
     */
    override fun addAllMediaData(mediaDataList: List<TikTokMediaModel>) {
        val firstIndex = getSelectedCount()
        if (firstIndex < 0 || firstIndex >= itemCount) return
        for ((idx, mediaData) in mediaDataList.withIndex()) {
            val targetIndex = firstIndex + idx
            if (targetIndex < mediaList.size) {
                ListProtector.remove(mediaList, targetIndex)
                ListProtector.add(mediaList, targetIndex, mediaData)
            }
        }
        selectedIndex = getSelectedCount()
        // The range covers one row past the filled items. For example, firstIndex 2 with 3 items
        // redraws rows 2 to 5.
        notifyItemRangeChanged(firstIndex, mediaDataList.size + 1)
        refreshSelection()
        state.updateOverlay()
    }

    /**
     * Finds the first row whose mediaPath and mediaKey both match, turns it back into a fresh
     * placeholder and selects it. The previously selected row is redrawn too, and nothing happens
     * if no row matches.
     */
    override fun replaceMediaData(mediaData: TikTokMediaModel?) {
        if (mediaData == null) return
        for (idx in mediaList.indices) {
            if (ListProtector.get(mediaList, idx).mediaPath == mediaData.mediaPath &&
                ListProtector.get(mediaList, idx).mediaKey == mediaData.mediaKey
            ) {
                val targetIndex = idx
                if (targetIndex >= 0) {
                    val lastSelectedIndex = selectedIndex
                    selectedIndex = targetIndex
                    ListProtector.remove(mediaList, targetIndex)
                    ListProtector.add(mediaList, targetIndex, createPlaceholderModel())
                    notifyItemChanged(targetIndex)
                    if (lastSelectedIndex in 0 until itemCount) {
                        notifyItemChanged(lastSelectedIndex)
                    }
                    state.selectedPosition = selectedIndex
                    refreshSelection()
                    state.updateOverlay()
                }
                return
            }
        }
    }

    /**
     * Selects the first row whose id has the same string form as mediaData's. An id that is not
     * found, or that is already selected, changes nothing. Otherwise the previously selected row
     * is redrawn so it loses its highlight.
     */
    override fun selectMedia(mediaData: TikTokMediaModel?) {
        if (mediaData == null) return
        val size = mediaList.size
        val index = (0 until size).firstOrNull { i ->
            ListProtector.get(mediaList, i).id.toString() == mediaData.id.toString()
        } ?: -1
        val currentSelected = selectedIndex
        if (currentSelected == index) return
        val lastSelectedIndex = currentSelected.takeIf { it in 0 until size } ?: -1
        if (index != -1) {
            selectedIndex = index
            refreshSelection()
            if (lastSelectedIndex != -1) {
                notifyItemChanged(lastSelectedIndex)
            }
        }
    }

    /**
     * Replaces every model, then selects through getSelectedCount; refreshSelection runs before
     * the full redraw.
     */
    override fun resetMediaData(list: List<TikTokMediaModel>) {
        this.mediaList.clear()
        this.mediaList.addAll(list)
        selectedIndex = getSelectedCount()
        refreshSelection()
        notifyDataSetChanged()
    }

    override fun setExtraDataList(list: ArrayList<CutSameVideoImageExtraData>?) {
        extraDataList = list ?: ArrayList()
    }

    /**
     * Returns the selected position while it is within mediaList, otherwise the index of the first
     * placeholder, or -1 when there is none.
     */
    override fun getSelectedCount(): Int {
        // 首先尝试 selectedPosition
        if (state.selectedPosition in 0 until mediaList.size) {
            return state.selectedPosition
        }
        // 遍历找到第一个占位符
        for (i in mediaList.indices) {
            if (isPlaceholder(ListProtector.get(mediaList, i))) {
                return i
            }
        }
        return -1 // 没有找到占位符
    }

    /**
     * A null model counts as a placeholder. Special types never do, and any other model does only
     * when both its path and its thumbnail are empty.
     */
    override fun isPlaceholder(model: TikTokMediaModel?): Boolean {
        return model?.let {
            when {
                MediaCountUtils.isSpecialType(it) -> false
                TextUtils.isEmpty(it.mediaPath) && TextUtils.isEmpty(it.thumbnail) -> true
                else -> false
            }
        } ?: true
    }

    override fun getMaxCount(): Int {
        TODO("Not yet implemented")
    }

    override fun getExtraData(): CutSameVideoImageExtraData {
        TODO("Not yet implemented")
    }

    override fun release() {
    }

    /**
     * The row count comes from extraDataList, not mediaList, so setExtraDataList decides how many
     * slots exist.
     */
    override fun getItemCount(): Int {
        return extraDataList.size
    }

    companion object {
        @JvmStatic
        fun createPlaceholderModel(): TikTokMediaModel {
            // Each placeholder gets a random UUID as its id, so no two share an id, and the sameId
            // check in onBindViewHolder sees a refilled slot as changed. The empty path and
            // thumbnail make isPlaceholder true unless the model is a special type.
            return MediaConfigFactory.createDefaultConfig()
                .createModel(
                    java.util.UUID.randomUUID().toString(),
                    MediaLoadSource.MEDIA_STORE
                )
                .apply {
                    setMediaPath("")
                    thumbnail = ""
                    duration = 0
                    type = 1
                }
        }
    }
}
