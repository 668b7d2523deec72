/*
 * Drives a RecyclerView of template clip slots in which picked media models replace placeholder
 * entries one at a time. selectedIndex marks the slot that receives the next picked model. After
 * each fill, selection moves to the next slot for which the inherited isSelected check holds, and
 * onMediaListChanged passes that slot's extra data to the registered listener. extraDataList is
 * aligned with mediaList by position and supplies each slot's required duration and material type,
 * which onBindViewHolder renders. textTooWide is computed by setItemClickListener and read on
 * every bind to choose between the long and short duration label.
 */
package app.ui

import Y.ActionConsumer3
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.cutsame.CutSameVideoImageExtraData
import com.ss.android.ugc.tiktok.lite.R
import java.math.BigDecimal
import java.util.UUID

/**
 * style picks the drawable returned by iconRes.
 */
class CutSameClipAdapter(
    val style: ThemeStyle,
    val enabledCheck: () -> Boolean,
) : VideoImageMixedBaseAdapter(), ListenerRegistry7 {

    /**
     * Receives the selected slot's extra data from onMediaListChanged and is assigned through
     * registerListener.
     */
    var listener: ClipSelectListener? = null
    var extraDataHolder: Popup2? = null
    /**
     * Set by setItemClickListener when any formatted duration label exceeds the width limit;
     * onBindViewHolder then shows the bare number instead of the formatted string.
     */
    var textTooWide = false
    /**
     * Index of the slot that the next addMediaData fills, or -1 for none; methods check it against
     * 0 until itemCount before using it.
     */
    var selectedIndex = -1

    /**
     * Prefers the current selection and falls back to the first slot passing isSelected, or -1
     * when no slot passes.
     */
    override val maxCount get() = selectedIndex.takeIf { it in 0 until itemCount } ?: getSelectedCount()
    /**
     * Returns the index of the first item for which isSelected holds, or -1 when no item does.
     */
    override fun getSelectedCount() = mediaList.indexOfFirst { isSelected(it) }
    /**
     * Extra data aligned with that first selectable slot; null when the index is -1 or lies beyond
     * extraDataList.
     */
    override val selectedExtraData get() = getSelectedCount().takeIf { it in extraDataList.indices }?.let { extraDataList[it] }
    /**
     * The listener is called only when selectedIndex has a matching extra-data entry, so a -1
     * selection or a shorter extraDataList produces no callback.
     */
    override fun onMediaListChanged() {
        if (selectedIndex in extraDataList.indices) listener?.onClipChanged(extraDataList[selectedIndex])
    }
    override val iconRes get() = if (style == ThemeStyle.LIGHT) R.drawable.a9m else R.drawable.a9l

    // Searches after the current slot first, then wraps around to the start.
    fun findNextSelectable() = selectedIndex.let { start ->
        ((start + 1) until itemCount).find { isSelected(mediaList[it]) }
            ?: (0 until start).find { isSelected(mediaList[it]) }
            ?: -1
    }

    /**
     * Re-announces and redraws the current slot, and does nothing when selectedIndex is out of
     * range, such as -1 after the last slot is filled.
     */
    fun refreshSelectedItem() {
        if (selectedIndex in 0 until itemCount) {
            onMediaListChanged()
            notifyItemChanged(selectedIndex)
        }
    }

    override fun registerListener(mediaListener: MediaListener) {
        listener = mediaListener
    }

    /**
     * Puts the picked model into the selected slot, then advances the selection through
     * findNextSelectable. For example, with 4 slots and selectedIndex 1, slots 2, 3 and 0 are
     * tried in that order. The old slot is redrawn, and the new one is announced and redrawn; if
     * no slot qualifies, selectedIndex becomes -1 and only the old slot updates.
     */
    override fun addMediaData(model: TikTokMediaModel) {
        // Without a valid selection the model is dropped.
        if (selectedIndex !in 0 until itemCount) return
        val index = selectedIndex
        mediaList.removeAt(index)
        mediaList.add(index, model)
        selectedIndex = findNextSelectable()
        notifyItemChanged(index)
        refreshSelectedItem()
    }

    /**
     * Fills consecutive slots starting at the first selectable one and skips items that would land
     * past the end. For example, start 2 with 5 slots and 4 items fills slots 2 to 4 and ignores
     * the last item.
     */
    override fun addAllMediaData(list: List<TikTokMediaModel>) {
        val start = getSelectedCount()
        if (start !in 0 until itemCount) return
        (list as ArrayList<TikTokMediaModel>).forEachIndexed { i, item ->
            val index = start + i
            if (index < itemCount) {
                mediaList.removeAt(index)
                mediaList.add(index, item)
            }
        }
        // Selection moves to whichever slot now first passes isSelected, not to the slot after the
        // last one filled.
        selectedIndex = getSelectedCount()
        // Notifies list.size + 1 rows from start, which covers the filled slots plus the following
        // one.
        notifyItemRangeChanged(start, list.size + 1)
        refreshSelectedItem()
    }

    // Measures every duration label to decide whether the short text form is needed.
    override fun setItemClickListener(mixedView: VideoImageMixedView) {
        // A temporary label is attached to mixedView only for measuring and is removed on both
        // exit paths.
        val tipView = TuxTextView(mixedView.context)
        tipView.setTuxFont(72)
        mixedView.addView(tipView)
        for (extraData in extraDataList) {
            // Converts milliseconds to seconds truncated to one decimal. For example, 1299 ms
            // gives 1.2, and anything under 100 ms gives 0.0, which the next line raises to 0.1.
            var duration = BigDecimal((extraData.extraDuration / 1000f).toDouble()).setScale(1, BigDecimal.ROUND_DOWN).toFloat()
            if (duration < 0.1f) duration = 0.1f
            tipView.text = mixedView.context.resources.getString(R.string.ld7, duration)
            // measure(0, 0) passes UNSPECIFIED specs, so measuredWidth is the text's natural
            // width.
            tipView.measure(0, 0)
            // The first label wider than the 40 dp limit ends the scan and sets textTooWide; if no
            // label is, the flag is cleared.
            if (tipView.measuredWidth > DimensionUtils2.adjust(DpConverter2.toPx(40))) {
                ViewUtils5.removeFromParent(tipView, mixedView)
                textTooWide = true
                return
            }
        }
        ViewUtils5.removeFromParent(tipView, mixedView)
        textTooWide = false
    }

    /**
     * Turns the slot holding the given model, matched by mediaId and path, back into a fresh
     * placeholder. That slot becomes selected and is announced before the swap, and the previously
     * selected slot is redrawn too; no match means no change.
     */
    override fun replaceWithPlaceholder(model: TikTokMediaModel?) {
        val target = model ?: return
        for (i in mediaList.indices) {
            if (mediaList[i].mediaId == target.mediaId && TextUtils.equals(mediaList[i].path, target.path)) {
                if (i >= 0) {
                    val previous = selectedIndex
                    selectedIndex = i
                    onMediaListChanged()
                    mediaList.remove(target)
                    mediaList.add(i, createPlaceholderModel())
                    notifyItemChanged(i)
                    if (previous in 0 until itemCount) {
                        notifyItemChanged(previous)
                    }
                }
                break
            }
        }
    }

    /**
     * Replaces the reference without notifying, so rows reflect the new durations only when they
     * are next redrawn.
     */
    override fun setExtraDataList(list: ArrayList<CutSameVideoImageExtraData>) {
        extraDataList = list
    }

    /**
     * After the base class swaps the list, selection resets to the first slot passing isSelected,
     * and that slot is announced and redrawn.
     */
    override fun replaceMediaData(list: List<TikTokMediaModel>) {
        super.replaceMediaData(list)
        selectedIndex = getSelectedCount()
        refreshSelectedItem()
    }

    /**
     * Moves the selection to the first item whose id matches the model. Selecting the already
     * selected slot, or a model not in the list, changes nothing. Otherwise the new slot is
     * redrawn and announced, and the old one is redrawn if it was valid.
     */
    override fun selectMediaModel(model: TikTokMediaModel?) {
        val target = model ?: return
        var index = -1
        for (i in mediaList.indices) {
            if (TextUtils.equals(mediaList[i].id, target.id)) {
                index = i
                break
            }
        }
        var previous = selectedIndex
        if (previous == index) return
        if (previous !in 0 until mediaList.size) previous = -1
        if (index != -1) {
            selectedIndex = index
            notifyItemChanged(index)
            onMediaListChanged()
            if (previous != -1) notifyItemChanged(previous)
        }
    }

    /**
     * Returns the required duration in milliseconds for a slot, or 0 when the slot has no extra
     * data.
     */
    fun getClipDuration(position: Int) = if (hasExtraDataAt(position)) extraDataList[position].extraDuration else 0L

    /**
     * Checks that the list is non-empty and the position is in range, and treats a null entry as
     * missing.
     */
    fun hasExtraDataAt(position: Int) = !ListUtils12.isListEmpty(extraDataList) && position in extraDataList.indices && extraDataList[position] != null

    /**
     * Applies a drag by notifying the move first, then moving the model; for example, from 0 to 2
     * turns [a, b, c] into [b, c, a]. extraDataList is not reordered here, so durations stay with
     * positions.
     */
    override fun moveItem(holder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) {
        val from = holder.adapterPosition
        val to = target.adapterPosition
        if (from < mediaList.size && to < mediaList.size) {
            notifyItemMoved(from, to)
            mediaList.add(to, mediaList.removeAt(from))
        }
    }

    /**
     * Appends count placeholders, none when count is 0. selected is applied only when it lies in 0
     * until count, and then the whole list is rebound.
     */
    override fun setPlaceholderCount(count: Int, selected: Int) {
        for (i in 1..count) mediaList.add(createPlaceholderModel())
        if (selected in 0 until count) selectedIndex = selected
        onMediaListChanged()
        notifyDataSetChanged()
    }

    /**
     * Binds only PlaceholderSlotHolder rows and leaves other holders untouched.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val placeholder = holder as? PlaceholderSlotHolder ?: return
        val model = mediaList[position]
        placeholder.bind(model, placeholder, position)
        val context = placeholder.itemView.context
        ViewUtils5.setViewVisibility(8, placeholder.durationContainer)
        ViewUtils5.setMaxLines(placeholder.titleView, 0)
        // The slot's required duration is copied onto the model before isSelected runs;
        // getClipDuration yields 0 where extraDataList has no entry.
        model?.clipDuration = placeholder.owner.getClipDuration(position)

        // Selectable slots get a centred title, a badge chosen by material type, and the selected
        // mark only at selectedIndex. Filled slots get the clip hint and, for longer videos, the
        // clip badge.
        val selected = placeholder.owner.isSelected(model)
        if (selected) {
            model?.canClip = false
            ViewUtils5.setViewVisibility(8, placeholder.clipHint)
            ViewUtils5.setViewVisibility(8, placeholder.clipBadge)
            val lp = placeholder.titleView.layoutParams
            if (lp is FrameLayout.LayoutParams) {
                lp.gravity = Gravity.CENTER
            }
            // Only the exact strings video and image show a badge; any other type, or missing
            // extra data, hides it.
            val type = placeholder.owner.let { if (it.hasExtraDataAt(position)) it.extraDataList[position].materialType else null }
            when {
                type == "video" -> {
                    placeholder.badgeIcon.setIconRes(R.raw.icon_video_fill)
                    ViewUtils.showView(placeholder.badgeIcon)
                }
                type == "image" -> {
                    placeholder.badgeIcon.setIconRes(R.raw.icon_image_alt_1_fill)
                    ViewUtils.showView(placeholder.badgeIcon)
                }
                else -> ViewUtils.hideView(placeholder.badgeIcon)
            }
            val textColor = ThemeAttrResolver2.resolveAttr(R.attr.a0t, context)
            // -1, the int for opaque white, is used when the theme attribute does not resolve.
            placeholder.titleView.setTextColor(textColor ?: -1)
            ViewUtils5.setViewVisibility(if (position == placeholder.owner.selectedIndex) 0 else 8, placeholder.selectedMark)
        } else {
            ViewUtils5.setViewVisibility(0, placeholder.clipHint)
            ViewUtils.hideView(placeholder.badgeIcon)
            val textColor = ThemeAttrResolver2.resolveAttr(R.attr.e5, context)
            placeholder.titleView.setTextColor(textColor ?: -1)
            model?.let {
                // Recorded clips get their cover loaded on an IO scheduler and applied to the
                // thumbnail on the main scheduler. The requested width is cachedWidth scaled by
                // height/width; for example, 1080x1920 with cachedWidth 100 gives about 177.8.
                if (it.isFromRecord) {
                    val view = placeholder.thumbnailView
                    val width = it.height.toFloat() / it.width * placeholder.cachedWidth
                    ApiCall2.fetch(VideoFrameSourceA(it, placeholder, width))
                        .subscribeOn(IoScheduler2.create())
                        .observeOn(MainScheduler.create())
                        .subscribe(ActionConsumer3(view, 74), UnifiedTemplateRecordCoverCallback3.INSTANCE)
                }
                // A video that is neither an image nor recorded and is longer than the slot needs
                // can be trimmed. For example, duration 8000 against clipDuration 5000 sets
                // canClip and pins the title to the bottom.
                if (!it.isImage() && !it.isFromRecord && it.duration > it.clipDuration) {
                    ViewUtils5.setViewVisibility(0, placeholder.clipBadge)
                    val lp = placeholder.titleView.layoutParams
                    if (lp is FrameLayout.LayoutParams) {
                        lp.gravity = Gravity.BOTTOM
                    }
                    it.canClip = true
                } else {
                    ViewUtils5.setViewVisibility(8, placeholder.clipBadge)
                    val lp = placeholder.titleView.layoutParams
                    if (lp is FrameLayout.LayoutParams) {
                        lp.gravity = Gravity.CENTER
                    }
                    it.canClip = false
                }
            } ?: kotlin.run {
                ViewUtils5.setViewVisibility(8, placeholder.clipBadge)
                val lp = placeholder.titleView.layoutParams
                if (lp is FrameLayout.LayoutParams) {
                    lp.gravity = Gravity.CENTER
                }
            }
            ViewUtils5.setViewVisibility(8, placeholder.selectedMark)
        }

        // textTooWide chooses the formatted string or the bare number for every row alike.
        val duration = durationToSeconds(placeholder.owner.getClipDuration(position))
        if (!placeholder.owner.textTooWide) {
            placeholder.titleView.text = context.resources.getString(R.string.ld7, duration)
        } else {
            placeholder.titleView.text = duration.toString()
        }
    }

    /**
     * Creates a PlaceholderSlotHolder and tags its view with values derived from group; failures
     * while tagging are swallowed.
     */
    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = PlaceholderSlotHolder(this, group)
        try {
            holder.itemView?.setTag(R.id.ec2, ViewTagHelper.tagOf(group))
        } catch (_: Throwable) {
        }
        holder.itemView.setTag(R.id.xrv, group.hashCode())
        // A freshly created item view must not already have a parent; detach it if it does.
        try {
            if (holder.itemView.parent != null) {
                val sb = StringBuffer()
                sb.append("onCreateViewHolder getParent() != null crash hook, holder ")
                sb.append(PlaceholderSlotHolder::class.java.name)
                sb.append(" parent ")
                sb.append(group.javaClass.name)
                sb.append(" viewType ")
                sb.append(viewType)
                // Detaching is on by default. The catch_onCreateViewHolder_crash setting can turn
                // it off, and a failing settings lookup keeps the default.
                var isCatchCrashEnabled = true
                try {
                    val manager = SettingsManager.getInstance()
                    isCatchCrashEnabled = manager.getBooleanValue("catch_onCreateViewHolder_crash", true)
                } catch (_: Exception) {
                }
                if (isCatchCrashEnabled) {
                    val message = sb.toString()
                    // The message is reported before the view is detached.
                    ErrorReporter22.reportMessage(message)
                    val parent = holder.itemView.parent as? ViewGroup
                    if (parent != null) {
                        ViewUtils5.removeFromParent(holder.itemView, parent)
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception during the check goes to both reporters, and the holder is still
            // returned.
            ExceptionReporter2.report(e)
            ErrorReporter5.report(e)
        }
        // Records the holder class name in CrashContext on every creation.
        CrashContext.holderClassName = PlaceholderSlotHolder::class.java.name
        return holder
    }

    companion object {
        /**
         * Each placeholder gets a random UUID id, so the id lookup in selectMediaModel tells
         * placeholders apart. Path and thumbnail are empty, duration is 0 and type is 4.
         */
        @JvmStatic
        fun createPlaceholderModel(): TikTokMediaModel {
            val config = MediaConfigFactory.createDefaultConfig()
            val model = config.createModel(UUID.randomUUID().toString(), MediaSource4.MEDIA_STORE)
            model.setFilePath("")
            model.thumbnail = ""
            model.duration = 0L
            model.type = 4
            return model
        }
    }
}
