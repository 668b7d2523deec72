/*
 * Backs a horizontal strip of media thumbnails followed by one preview tile, and keeps two kinds
 * of selection state. One is a single highlighted tile, held as `selectedItem` plus
 * `selectedPosition`. The other is a multi-pick order, held in `selectionOrder` and mirrored into
 * each item's `pageIndex`. Clicks flow through `onItemClick` to `selectAt`, optionally gated by an
 * external listener. `addItems`, `resetCounts` and `clearData` change the state, and the caller
 * must trigger a rebind for changes to appear. `onBindViewHolder` reads all of this state,
 * together with `centered`, `compactMargins` and `mediaConfig`, to size tiles and show badges.
 */
package app.ui

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.sticker.ab.ChangeImagePickerUIExperiment
import com.ss.android.ugc.aweme.sticker.ab.EffectUploadPickerFolderUIExperiment
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.tiktok.lite.R
import java.util.Locale

/**
 * Adapter for the media tray strip.
 *
 * Two item flavors:
 * - Media thumbnails at positions 0..N-1.
 * - The trailing preview tile at the last position ([PreviewViewHolder]).
 *
 * Tray supports multi-selection: the order in which items are picked is tracked via
 * [selectionOrder] and shown as a 1-based index on each tile.
 */
class MediaTrayAdapter(
    context: HostActivity,
    val centered: Boolean,
    val previewCallback: (Equalizer3) -> Unit,
    val selectionHandler: FourArgCallback<Boolean, StickerMediaItem, List<Equalizer3>, Map<StickerMediaItem, Int>, Unit>
) : RecyclerAdapter<RecyclerView.ViewHolder>() {

    val context: Context = context

    /**
     * Runs on every click of an unselected tile, before any selection happens, with
     * `previewEffect`, the position and the item.
     */
    @kotlin.jvm.JvmField
    var clickCallback: ItemClickCallback3? = null

    /**
     * -1 means no tile is highlighted. Otherwise it is an index into `items`, and it is never the
     * preview slot.
     */
    var selectedPosition: Int = -1
    /**
     * List order equals adapter position, because the preview tile always sits after the last
     * item.
     */
    val items = ArrayList<StickerMediaItem>()
    /**
     * Maps each picked item to its 1-based pick index. `getSelectedItems` sorts by that value
     * rather than by insertion order.
     */
    val selectionOrder = LinkedHashMap<StickerMediaItem, Int>()

    @kotlin.jvm.JvmField
    var selectedItem: StickerMediaItem? = null

    /**
     * When non-null, a click is passed here first, and the tile is highlighted only if the
     * callback reports `true`.
     */
    @kotlin.jvm.JvmField
    var selectionListener: EffectCallback14? = null

    @kotlin.jvm.JvmField
    var previewEffect: Effect? = null

    /**
     * Chooses 4dp rather than 3dp corner margins for the count badge, and enables the limit hint
     * on unpicked tiles.
     */
    @kotlin.jvm.JvmField
    var compactMargins = false

    /**
     * Supplies `hideSelectedMark` and `maxSelectCount` to binding. When it is null, the mark is
     * shown and the limit counts as 0.
     */
    @kotlin.jvm.JvmField
    var mediaConfig: MediaConfig? = null

    // View of the trailing preview tile, inflated on first use.
    private val previewView by lazy {
        // The view is inflated once with no parent. Every preview holder created later wraps this
        // same instance.
        LayoutInflater.from(context).inflate(
            R.layout.ctm,
            null,
            false
        )
    }

    /**
     * Assigned only in `onCreateViewHolder`. Until then, `showPreview` and `hidePreview` only
     * trigger a rebind.
     */
    var previewHolder: PreviewViewHolder? = null

    /**
     * Selects the tile at [position]; with the new picker UI the selection is also
     * reported to [previewCallback].
     */
    fun selectAt(position: Int) {
        // Rows are notified before `selectedPosition` is overwritten, so the previously
        // highlighted row is the one redrawn as unselected.
        selectedItem = ListProtector.get(items, position)
        notifyItemChanged(selectedPosition)
        notifyItemChanged(position)
        selectedPosition = position
        // The preview payload is built only when the item has a key. A null cover URI or local
        // path is sent as an empty string.
        if (ChangeImagePickerUIExperiment.isEnabled() || EffectUploadPickerFolderUIExperiment.isEnabled()) {
            val item = selectedItem
            val key = item?.imageKey
            if (item != null && key != null) {
                val duration = item.duration
                val status = item.status
                val coverUri = item.coverUri ?: ""
                val localPath = item.localPath ?: ""
                previewCallback(Equalizer3(status, key, coverUri, duration, localPath, "media_tray"))
            }
        }
    }

    /**
     * Inserts a batch of [Equalizer3]s into the tray. Items not yet in the tray are
     * inserted at the front; every item not yet picked gets the next 1-based selection
     * index in [selectionOrder].
     */
    fun addItems(itemsToAdd: List<Equalizer3>) {
        // Items are matched by `imageKey`. Each new item is prepended, so a batch appears
        // reversed. For example, adding A then B to an empty tray gives items [B, A] with A→1 and
        // B→2.
        itemsToAdd.forEach { media ->
            val existing = items.firstOrNull { it.imageKey == media.key } ?: run {
                val newItem = StickerMediaItem(media.key)
                ListProtector.add(items, 0, newItem)
                newItem
            }
            // An item that is already picked keeps its original index, so repeated batches never
            // renumber it.
            if (selectionOrder.containsKey(existing)) return@forEach
            val nextIndex = selectionOrder.size + 1
            selectionOrder[existing] = nextIndex
            existing.pageIndex = nextIndex
        }
    }

    /** Clears all selection state (multi-select counters). */
    fun resetCounts() {
        // Sets `pageIndex` back to -1, the value binding reads as "not picked", so the count
        // badges disappear on the next bind.
        items.forEach { it.pageIndex = -1 }
        selectionOrder.clear()
    }

    /** Number of currently-selected items (i.e. size of [selectionOrder]). */
    val selectionCount: Int
        get() = selectionOrder.size

    /** Builds the outgoing `List<Equalizer3>` for the current [selectionOrder]. */
    fun getSelectedItems(): List<Equalizer3> {
        // For example, {X→2, Y→1} yields [Y, X]. Picked items whose key is null are dropped, so
        // the result can be shorter than `selectionCount`.
        val sortedEntries = selectionOrder.entries.sortedBy { it.value }
        return sortedEntries.mapNotNull { (item, _) ->
            item.imageKey?.let {
                val duration = item.duration
                val status = item.status
                val coverUri = item.coverUri ?: ""
                val localPath = item.localPath ?: ""
                Equalizer3(status, it, coverUri, duration, localPath, "media_tray")
            }
        }
    }

    fun hidePreview() {
        // Zero size plus GONE collapses the tile so it takes no room in the strip. The running
        // animator is cancelled first.
        previewHolder?.apply {
            animator?.cancel()
            itemView.layoutParams = itemView.layoutParams.apply {
                height = 0
                width = 0
            }
            itemView.setVisibility(View.GONE)
        }
        notifyDataSetChanged()
    }

    fun isSelected(item: StickerMediaItem?): Boolean {
        val selected = selectedItem
        // Returns true only when the highlighted item has a non-empty key equal to the given
        // item's key. A null `selectedItem` never matches.
        return !selected?.imageKey.isNullOrEmpty() && selected?.imageKey == item?.imageKey
    }

    /**
     * Selects the item whose key equals [nameKey] and returns its position, or -1 if
     * there is none.
     */
    fun selectByName(nameKey: String?): Int {
        // The key comparison is case-sensitive, and only the first matching item is selected.
        if (TextUtils.isEmpty(nameKey) || items.isEmpty()) return -1
        items.forEachIndexed { index, item ->
            if (nameKey.equals(item.imageKey, ignoreCase = false)) {
                selectedItem = ListProtector.get(items, index)
                // Unlike `selectAt`, this skips notifying when nothing was highlighted before.
                if (selectedPosition >= 0) {
                    notifyItemChanged(selectedPosition)
                }
                notifyItemChanged(index)
                selectedPosition = index
                return index
            }
        }
        return -1
    }

    fun showPreview() {
        previewHolder?.apply {
            // Restores a 50dp square and restarts the animator, undoing the changes made by
            // `hidePreview`.
            animator?.start()
            itemView.layoutParams = itemView.layoutParams.apply {
                height = DisplayUtils.dpToPx(50f, itemView.context).toInt()
                width = DisplayUtils.dpToPx(50f, itemView.context).toInt()
            }
            itemView.setVisibility(View.VISIBLE)
        }
        notifyDataSetChanged()
    }

    /**
     * Click handler for a media tile.
     * - Clicking the selected tile clears the selection.
     * - If [selectionListener] is null, the tile is selected directly.
     * - Otherwise the click is forwarded to [selectionListener], which selects the
     *   tile through its callback.
     */
    fun onItemClick(holder: MediaViewHolder3) {
        // `adapterPosition` is negative while a layout update is pending. The upper bound also
        // rejects the trailing preview tile.
        val position = holder.adapterPosition
        if (position < 0 || position >= items.size) return
        if (position == selectedPosition) {
            selectedItem = null
            notifyItemChanged(selectedPosition)
            selectionListener?.onDismiss()
            selectedPosition = -1
            return
        }
        // Fires even when a listener later refuses the selection.
        clickCallback?.onClick(previewEffect, position, ListProtector.get(items, position))
        if (selectionListener == null) {
            selectAt(position)
        } else {
            val selectedMedia = ListProtector.get(items, position)
            // This records the clicked position on the item and in the shared holder before the
            // listener is asked.
            if (GreenScreenPickerGate.isGreenScreenPickerEnabled()) {
                selectedMedia.selectedIndex = position
                SelectionIndexHolder.currentIndex = position
            }
            // Selection is deferred to the callback's result, so a `false` answer leaves the
            // previous highlight in place.
            selectionListener?.onSelect(selectedMedia) { result ->
                if (result) {
                    selectAt(position)
                }
            }
        }
    }

    fun clearData() {
        // Item objects get `pageIndex` -1 before the list is emptied, so any of them added again
        // start as unpicked.
        items.forEach { it.pageIndex = -1 }
        items.clear()
        selectionOrder.clear()
        selectedItem = null
        selectedPosition = -1
    }

    /** +1 reserved slot for the trailing [PreviewViewHolder]. */
    override fun getItemCount(): Int = 1 + items.size

    /**
     * The last position, which equals `items.size`, is the preview tile (type 1). Every earlier
     * position is a media tile (type 2).
     */
    override fun getItemViewType(position: Int): Int =
        if (position != itemCount - 1) 2 else 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PreviewViewHolder -> {
                // Nothing to bind for the preview tile.
            }
            is MediaViewHolder3 -> {
                val item = ListProtector.get(items, position)
                holder.imageView.visibility =
                    if (this.isSelected(item) && !centered && mediaConfig?.hideSelectedMark != true) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                // In the centered layout, the frame becomes a 50dp square with no side margins.
                // The image inside grows from 44dp to 48dp when the item is highlighted or picked.
                if (centered && !ChangeImagePickerUIExperiment.isEnabled()) {
                    val frame = holder.frame
                    frame.layoutParams = (frame.layoutParams as? ViewGroup.MarginLayoutParams)?.also {
                        it.width = DisplayUtils.dpToPx(50f, frame.context).toInt()
                        it.height = DisplayUtils.dpToPx(50f, frame.context).toInt()
                        it.leftMargin = 0
                        it.rightMargin = 0
                    }

                    val roundedImage = holder.roundedImage
                    val sizeLayoutParams = roundedImage.layoutParams
                    sizeLayoutParams.width = DisplayUtils.dpToPx(
                        if (this.isSelected(item) || selectionOrder.containsKey(item)) 48.0f else 44.0f,
                        roundedImage.context
                    ).toInt()
                    sizeLayoutParams.height = DisplayUtils.dpToPx(
                        if (this.isSelected(item) || selectionOrder.containsKey(item)) 48.0f else 44.0f,
                        roundedImage.context
                    ).toInt()
                    roundedImage.layoutParams = sizeLayoutParams
                    roundedImage.setRectFRadius(DisplayUtils.dpToPxSystem(12.0f))

                    // Only the highlighted tile gets the background drawable. Every other tile
                    // hides it, which clears any state left over from recycling.
                    if (this.isSelected(item)) {
                        val background = holder.backgroundView
                        background.background = DrawableLoader.getDrawable(
                            background.context,
                            R.drawable.ati
                        )
                        background.setVisibility(View.VISIBLE)
                    } else {
                        holder.backgroundView.setVisibility(View.GONE)
                    }
                }

                if (ChangeImagePickerUIExperiment.isEnabled()) {
                    // Under the new picker UI, every tile gets a 6dp right margin whether or not
                    // it is centered.
                    val pxRight = DimensionUtils2.px(DpConverter2.dp(6))
                    (holder.frame.layoutParams as ViewGroup.MarginLayoutParams).let {
                        it.rightMargin = pxRight
                        holder.frame.layoutParams = it
                    }
                }

                // The badge params are rebuilt from the current ones on each bind, so gravity and
                // margins always reflect the current flags.
                val countLayoutParams = FrameLayout.LayoutParams(holder.countText.layoutParams)
                if (centered) {
                    countLayoutParams.gravity = 17
                } else {
                    countLayoutParams.gravity = 8388661
                    if (compactMargins) {
                        countLayoutParams.topMargin =
                            DisplayUtils.dpToPx(4.0f, holder.countText.context).toInt()
                        countLayoutParams.rightMargin =
                            DisplayUtils.dpToPx(4.0f, holder.countText.context).toInt()
                    } else {
                        countLayoutParams.topMargin =
                            DisplayUtils.dpToPx(3.0f, holder.countText.context).toInt()
                        countLayoutParams.rightMargin =
                            DisplayUtils.dpToPx(3.0f, holder.countText.context).toInt()
                    }
                }
                holder.countText.layoutParams = countLayoutParams

                if (centered) {
                    holder.countText.setTextColor(
                        holder.countText.context.resources.getColor(R.color.abh)
                    )
                    holder.countText.background = null
                }

                // A picked item shows its 1-based index. Otherwise, with `compactMargins`, a hint
                // appears once the pick limit is reached. For example, with a limit of 3 and 3
                // picked, every unpicked tile shows the hint.
                if (item.pageIndex != -1) {
                    holder.countText.visibility = View.VISIBLE
                    holder.countText.text = item.pageIndex.toString()
                    holder.hintView.visibility = View.GONE
                } else {
                    holder.countText.visibility = View.GONE
                    if (compactMargins) {
                        if (selectionCount >= (mediaConfig?.maxSelectCount ?: 0)) {
                            holder.hintView.visibility = View.VISIBLE
                        } else {
                            holder.hintView.visibility = View.GONE
                        }
                    }
                }

                val imageUri = UriUtils6.parseUri(item.imageKey)
                // The requested decode size matches the tile size: 50dp when not centered, 44dp
                // when centered and unpicked, and 48dp when centered and picked or highlighted.
                val sizePx = DisplayUtils.dpToPx(
                    if (!centered || (!this.isSelected(item) && !selectionOrder.containsKey(item))) {
                        if (centered) 44.0f else 50.0f
                    } else {
                        48.0f
                    },
                    holder.roundedImage.context
                ).toInt()

                // Status 3 loads the key as a URL string, and every other status loads it as a
                // parsed Uri.
                if (item.status == 3) {
                    ImageLoader7.loadUrl(holder.roundedImage, imageUri.toString(), sizePx, sizePx)
                } else {
                    ImageLoader7.loadUri(holder.roundedImage, imageUri, sizePx, sizePx)
                }

                if (item.status == 2) {
                    // Duration is in milliseconds and is shown in seconds with one decimal, so
                    // 1500 becomes "1.5s".
                    val seconds = item.duration * 1.0f / 1000
                    holder.durationText.text = StringBuilderUtils.build(
                        StringBuilderUtils.newBuilder().append(
                            String.format(Locale.getDefault(), "%.1f", seconds)
                        ).append('s')
                    )
                    holder.durationText.visibility = View.VISIBLE
                } else {
                    holder.durationText.visibility = View.GONE
                }

                if (item.status == 4) {
                    holder.titleView.setVisibility(View.VISIBLE)
                } else {
                    ViewVisibilityUtils.hide(holder.titleView)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        if (viewType == 1) {
            // Each call creates a new holder around the shared lazily inflated view and replaces
            // `previewHolder` with it.
            previewHolder = PreviewViewHolder(previewView)
            holder = previewHolder!!
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.cy4, parent, false)
            val viewHolder = MediaViewHolder3(view)
            holder = viewHolder as RecyclerView.ViewHolder
            // The click listener captures its holder, and `onItemClick` reads the holder's current
            // position at click time rather than the position it had when created.
            view.setOnClickListener { onItemClick(viewHolder) }
        }

        try {
            // A failure while building this tag is swallowed, and the second tag below is still
            // set.
            holder.itemView.setTag(R.id.ec2, ViewTagHelper.tagFor(parent))
        } catch (e: Throwable) {
        }
        holder.itemView.setTag(R.id.xrv, parent.hashCode())

        try {
            // Because the preview view is shared, a new holder can receive a view that is still
            // attached. In that case the event is reported and the view is detached, when the
            // setting allows. The setting defaults to true, including when the lookup throws.
            if (holder.itemView.parent != null) {
                var enabled = true
                try {
                    enabled = SettingsManager.LIZLLL().LIZ("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                }
                if (enabled) {
                    ErrorReporter22.report(
                        StringBuffer()
                            .append("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(holder.javaClass.name)
                            .append(" parent ")
                            .append(parent.javaClass.name)
                            .append(" viewType ")
                            .append(viewType)
                            .toString()
                    )
                    (holder.itemView.parent as ViewGroup?)?.removeView(holder.itemView)
                }
            }
        } catch (exception: Exception) {
            // Any failure in the detach path is logged and reported, and the holder is still
            // returned.
            ExceptionLogger.log(exception)
            ErrorReporter5.report(exception)
        }

        CrashContext.className = holder.javaClass.name
        return holder
    }
}
