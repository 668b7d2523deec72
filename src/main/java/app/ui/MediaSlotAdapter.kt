/*
 * Keeps a run of placeholder slots in the inherited mediaList and fills them one at a time.
 * fillPlaceholders seeds the empty slots, and addMediaData overwrites the slot reported by
 * selectedCount. selectMedia, updateDragToPosition and setDragToPosition move the highlight or the
 * preview border by notifying only the rows affected. selectedIndex, previousIndex and the
 * inherited dragToPosition are shared state read by these methods, and each index is checked
 * against itemCount before a notify. Binding dims and disables a slot whose model sits at index 0
 * to 2 in the parent holder unless it is selected, and view creation detaches an item view that
 * already has a parent.
 */
package app.ui

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.cutsame.CutSameVideoImageExtraData
import com.ss.android.ugc.tiktok.lite.R
import java.util.UUID

/**
 * 槽位式适配器：预先填充占位符，选中素材后替换当前槽位，并记录选中/拖动位置。
 */
class MediaSlotAdapter : VideoImageMixedBaseAdapter() {
    /**
     * Highlighted slot, with -1 meaning none. It is written by selectMedia, fillPlaceholders,
     * setMediaList and addMediaData.
     */
    var selectedIndex: Int = -1
    /**
     * Drag target from before the latest move, kept so its preview border can be cleared.
     */
    var previousIndex: Int = -1
    /**
     * Resolved through getService on first access and reused afterwards.
     */
    val modelFactory: MediaModelFactory by createLazy { getService(MediaModelFactory::class.java) }

    /**
     * Uses selectedIndex when it points at an existing row and otherwise falls back to
     * selectedCount. For example, selectedIndex -1 with 5 items gives selectedCount.
     */
    override val maxCount: Int
        get() = selectedIndex.takeIf { it in 0..<itemCount } ?: selectedCount

    /**
     * Position of the first model that isSelected accepts, or -1 when none does. addMediaData
     * fills the slot at this position.
     */
    override val selectedCount: Int
        get() = mediaList.indexOfFirst { isSelected(it) }

    /**
     * Extra data for that slot, or null when selectedCount is -1 or past the end. For example,
     * slot 3 with 3 entries gives null.
     */
    override val selectedExtraData: CutSameVideoImageExtraData?
        get() = selectedCount.takeIf { it in 0..<extraDataList.size }
            ?.let { extraDataList[it] }

    /**
     * Builds an empty slot with a random UUID id, so every placeholder differs in the id
     * comparisons made by selectMedia. It has a blank path and thumbnail, zero duration and type
     * 4.
     */
    private fun createPlaceholderModel(): TikTokMediaModel =
        modelFactory.getModel(UUID.randomUUID().toString(), MediaSource4.MEDIA_STORE).apply {
            path = ""
            thumbnail = ""
            duration = 0L
            type = 4
        }

    /**
     * Overwrites the current slot in place rather than inserting, so the list length and the
     * placeholders after it stay unchanged. Nothing happens when there is no valid slot.
     */
    override fun addMediaData(model: TikTokMediaModel?) {
        val slotIndex = selectedCount
        if (slotIndex in 0..<itemCount) {
            mediaList.removeAt(slotIndex)
            mediaList.add(slotIndex, model)
            notifyItemChanged(slotIndex)
            // Recomputed after the write so the highlight follows whatever slot selectedCount now
            // reports, and that row is redrawn as well.
            selectedIndex = selectedCount
            if (selectedIndex in 0..<itemCount) {
                notifyItemChanged(selectedIndex)
            }
        }
    }

    override fun appendMediaData(model: TikTokMediaModel?) {
        super.appendMediaData(model)
        // 追加后在末尾补一个空的占位槽
        mediaList.add(createPlaceholderModel())
        // After the add, the last row is the new placeholder.
        notifyItemChanged(itemCount - 1)
    }

    /**
     * Stores the list as given without notifying, so visible rows keep their old extra data until
     * they are rebound.
     */
    override fun setExtraDataList(list: ArrayList<CutSameVideoImageExtraData>?) {
        extraDataList = list
    }

    /**
     * After the parent replaces the list, the highlight resets to the first selected slot and only
     * that row is redrawn.
     */
    override fun setMediaList(mediaList: List<TikTokMediaModel?>?) {
        super.setMediaList(mediaList)
        selectedIndex = selectedCount
        if (selectedIndex in 0..<itemCount) {
            notifyItemChanged(selectedIndex)
        }
    }

    /**
     * Moves the preview border to the row holding mediaModel. It clears the old target and marks
     * the new one with the previewBorder payload. It returns the new position, or null when
     * indexOf gives -1.
     */
    override fun updateDragToPosition(mediaModel: TikTokMediaModel?): Int? {
        previousIndex = dragToPosition
        dragToPosition = mediaList.indexOf(mediaModel)
        if (previousIndex > -1 && previousIndex < itemCount) {
            notifyItemChanged(previousIndex, "previewBorder")
        }
        return if (dragToPosition > -1 && dragToPosition < itemCount) {
            notifyItemChanged(dragToPosition, "previewBorder")
            dragToPosition
        } else {
            null
        }
    }

    /**
     * Clears the border on the old target but, unlike updateDragToPosition, does not notify the
     * new position; the new value is stored without a range check.
     */
    override fun setDragToPosition(dragToPosition: Int) {
        previousIndex = this.dragToPosition
        if (previousIndex > -1 && previousIndex < itemCount) {
            notifyItemChanged(previousIndex, "previewBorder")
        }
        this.dragToPosition = dragToPosition
    }

    /**
     * Finds the slot by comparing ids as strings. A null model or an id not in the list leaves the
     * selection unchanged. For example, with selectedIndex 2, a model at 4 redraws rows 4 and 2.
     */
    override fun selectMedia(model: TikTokMediaModel?) {
        model?.let {
            var curIndex = -1
            for (i in 0..<mediaList.size) {
                if (TextUtils.equals(
                        mediaList[i].id.toString(),
                        it.id.toString()
                    )
                ) {
                    curIndex = i
                    break
                }
            }

            if (selectedIndex == curIndex) {
                return
            }

            // An out-of-range previous index is treated as none so no invalid row is notified.
            var preSelectedIndex = selectedIndex
            if (preSelectedIndex < 0 || preSelectedIndex >= mediaList.size) {
                preSelectedIndex = -1
            }

            if (curIndex != -1) {
                selectedIndex = curIndex
                notifyItemChanged(selectedIndex)
                if (preSelectedIndex != -1) {
                    notifyItemChanged(preSelectedIndex)
                }
            }
        }
    }

    /**
     * Appends num placeholders after any existing items and highlights position only when it is
     * below num. For example, num 3 with position 5 leaves selectedIndex as it was.
     */
    override fun fillPlaceholders(num: Int, position: Int) {
        for (i in 1..num) {
            mediaList.add(createPlaceholderModel())
        }
        if (position in 0..<num) {
            selectedIndex = position
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as MediaSlotItemHolder

        val model = mediaList[position]
        holder.bind(
            model,
            holder,
            position
        )
        ViewUtils5.setVisibility(View.GONE, holder.durationContainer)
        ViewUtils5.setTextVisibility(holder.durationText, View.VISIBLE)
        holder.durationText.setShadowLayer(0f, 0f, 0f, android.R.color.transparent)
        // Null when model is null; the nullable range check below is then false, so the row stays
        // enabled.
        val index = model?.let { holder.parentHolder.indexOfModel(it) }

        // Models at index 0 to 2 that are not selected are dimmed to 0.34 alpha, made unclickable
        // and lose the select indicator. Every other row is enabled at full alpha, and its
        // indicator is shown only when it is unselected.
        if (index in 0..2 && !holder.parentHolder.isSelected(model)) {
            holder.itemView.setClickable(false)
            holder.itemView.setEnabled(false)
            ViewUtils5.setAlpha(holder.itemView, 0.34f)
            ViewUtils5.setVisibility(View.GONE, holder.selectIndicator)
        } else {
            holder.itemView.setClickable(true)
            holder.itemView.setEnabled(true)
            ViewUtils5.setAlpha(holder.itemView, 1.0f)

            val selected = holder.parentHolder.isSelected(model)

            if (selected) {
                ViewUtils5.setVisibility(View.GONE, holder.selectIndicator)
            } else {
                ViewUtils5.setVisibility(View.VISIBLE, holder.selectIndicator)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder = MediaSlotItemHolder(this, parent)
        // Failures while setting the parent tag are ignored so creation continues.
        try {
            val itemView: View? = holder.itemView
            if (itemView != null) {
                itemView.setTag(R.id.ec2, ViewHolderTagHelper.getParentTag(parent))
            }
        } catch (e: Throwable) {
        }
        holder.itemView.setTag(R.id.xrv, parent.hashCode())
        try {
            if (holder.itemView.parent != null) {
                // Defaults to true and stays true if the settings lookup throws.
                var catchCrash = true
                try {
                    SettingsManager.getInstance()
                    catchCrash = SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                }
                // When enabled, logs the holder, parent and view type, then detaches the view from
                // its current parent.
                if (catchCrash) {
                    HookLogger.log(
                        StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(MediaSlotItemHolder::class.java.name).append(" parent ")
                            .append(parent.javaClass.name).append(" viewType ").append(viewType).toString()
                    )
                    // itemView 已挂在别的父布局上时先摘下来
                    val itemParent = holder.itemView.parent as ViewGroup?
                    if (itemParent != null) {
                        ViewUtils5.removeFromParent(holder.itemView, itemParent)
                    }
                }
            }
        } catch (e: Exception) {
            // Errors in this check are reported to both reporters instead of failing creation.
            ExceptionMonitor.report(e)
            CrashReporter.report(e)
        }
        ViewHolderTracker.lastHolderName = MediaSlotItemHolder::class.java.name
        return holder
    }
}
