/*
 * A RecyclerView adapter for a list of caption utterances, one row each, with two row types that
 * it creates and rebinds. The adapter also holds state that its holders read while binding: edit
 * mode, rich-text mode, the highlighted index, the focus and cursor positions, and the highlight
 * tags. Highlight changes go out as a payload, so only the colours of the old and new rows are
 * updated and their text is not rebound. Bulk changes (new data, select all, edit mode) change the
 * utterances first and then rebind every row.
 */
package app.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.shortvideo.inlinecaption.CaptionUtterance
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CaptionAdapter(
    var utterances: ArrayList<CaptionUtterance>,
    val inlineEnabled: Boolean = false,
    val inlineEditable: Boolean = false,
    val wordSource: TextStickerEditorApi? = null,
    val editCallback: EditCallback? = null,
    val largeText: Boolean? = null
) : RecyclerAdapter() {
    var focusCallback: ItemFocusCallback? = null

    @JvmField
    val selectedIndex = AtomicCounter(RecyclerView.NO_POSITION)
    var recyclerView: RecyclerView? = null

    var isEditing = false
    var richTextEnabled = false
    var selectionListener: FillerWordClickListener? = null

    var focusedPosition = RecyclerView.NO_POSITION
    var lastPosition = RecyclerView.NO_POSITION
    /**
     * The holder reads this value when the lastPosition row becomes highlighted outside edit mode.
     * A focus click then resets it to -1, so a stored cursor is restored only once.
     */
    var cursorPosition = RecyclerView.NO_POSITION

    var highlightTags: List<CaptionTag> = listOf()
    var dotX = 0f
    var dotY = 0f

    fun getSelectedIndex(): Int {
        return selectedIndex.get()
    }

    fun highlightItem(index: Int) {
        // Returning early on a repeated index avoids two needless notifications for the same row.
        if (index == RecyclerView.NO_POSITION || index == selectedIndex.get()) return
        val lastIndex = selectedIndex.get()
        selectedIndex.set(index)
        try {
            notifyItemChanged(lastIndex, PAYLOAD_HIGHLIGHT)
            notifyItemChanged(index, PAYLOAD_HIGHLIGHT)
        } catch (e: IllegalStateException) {
            ToolsLog.error(
                LogTag.SYNC,
                "highLightItem exception: $e"
            )
        }
    }

    override fun getItemCount(): Int {
        return utterances.size
    }

    override fun getItemViewType(position: Int): Int {
        // Type 2, the editable holder, is chosen only when both flags are true. Any other
        // combination gives type 1.
        return if (inlineEditable && inlineEnabled) {
            2
        } else {
            1
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
        recyclerView.layoutManager
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val v = holder as CaptionViewHolder
        val isHighlight = selectedIndex.get() == position
        v.bind(ListProtector.get(utterances, position), position, isHighlight)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val v = holder as CaptionViewHolder
        val isHighlight = selectedIndex.get() == position
        if (payloads.isEmpty()) {
            v.bind(ListProtector.get(utterances, position), position, isHighlight)
        } else {
            // Only the first payload is checked. A payload that doesn't match the highlight marker
            // leaves the row as it is.
            when (ListUtils.first(payloads).toString()) {
                PAYLOAD_HIGHLIGHT -> {
                    v.updateHighlight(position, isHighlight)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        1 -> LayoutInflater.from(parent.context).inflate(R.layout.fjr, parent, false).let {
            CaptionTextHolder(
                this,
                it,
                parent.context
            )
        }

        2 -> LayoutInflater.from(parent.context).inflate(R.layout.c1e, parent, false).let {
            CaptionItemViewHolder(
                this,
                it,
                parent.context
            )
        }

        else -> throw RuntimeException("wrong caption type")
    }.apply {
        try {
            itemView.setTag(R.id.ec2, ViewTagHelper.tagFor(parent))
        } catch (e: Throwable) {
            // tagging is best effort
        }
        // The item view is tagged with the parent's hash code so the holder can be traced to the
        // RecyclerView that created it.
        itemView.setTag(R.id.xrv, parent.hashCode())
        try {
            // a freshly created item view must not be attached yet; detach it if it is
            if (itemView.parent != null) {
                var catchCrash = true
                try {
                    SettingsManager.LIZLLL()
                    catchCrash = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                    // keep the default
                }
                if (catchCrash) {
                    ErrorReporter.report(
                        StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ${this.javaClass.name} parent ${parent.javaClass.name} viewType $viewType").toString()
                    )
                    (itemView.parent as ViewGroup?)?.let {
                        ViewUtils.removeFromParent(itemView, it)
                    }
                }
            }
        } catch (e: Exception) {
            ExceptionMonitor.ensureNotReached(e)
            CrashLogger.log(e)
        }
        // Keeps the last created holder's class name for error context.
        ErrorContext.lastHolderName = this.javaClass.name
    }

    /**
     * The caller's list must be an ArrayList at runtime, or the cast throws. A new
     * CaptionUtterance is built from each element into a fresh list.
     */
    fun setData(list: List<CaptionUtterance>) {
        val newList = arrayListOf<CaptionUtterance>()
        (list as ArrayList<CaptionUtterance>).forEach {
            newList.add(CaptionUtterance(it))
        }
        utterances = newList
        notifyDataSetChanged()
    }

    fun setAllSelected(isSelected: Boolean) {
        utterances.forEach {
            it.isSelected = isSelected
        }
        // The callback gets the same flag that was applied to every row.
        editCallback?.onPlayingChanged(isSelected)
        notifyDataSetChanged()
    }

    /**
     * Every selection is cleared. With animate, each row is flagged needAnim, so the next bind
     * animates the checkbox and time swap.
     */
    fun setEditMode(scope: LifecycleCoroutineScope, isEdit: Boolean, animate: Boolean) {
        isEditing = isEdit
        utterances.forEach {
            it.isSelected = false
            if (animate) {
                it.needAnim = true
            }
        }
        notifyDataSetChanged()
        if (animate) {
            scope.launch {
                delay(300)
            }
        }
    }

    /**
     * Links the start of the edit text to the end of the checkbox, with a 16dp gap when largeText
     * is true and 12dp when it is false or null. This is the edit-mode layout.
     */
    fun constrainToCheckBox(constraintLayout: ConstraintLayout) {
        with(LayoutConstraints()) {
            clone(constraintLayout)
            // 6 = start side, 7 = end side
            connect(
                R.id.d1v,
                6,
                R.id.tx0,
                7,
                (if (largeText == true) 16 else 12).dp2pxF.toPxInt()
            )
            applyTo(constraintLayout)
        }
    }

    /**
     * The same link, but to the end of the time text. This is the normal layout.
     */
    fun constrainToText(constraintLayout: ConstraintLayout) {
        with(LayoutConstraints()) {
            clone(constraintLayout)
            // 6 = start side, 7 = end side
            connect(
                R.id.d1v,
                6,
                R.id.zjc,
                7,
                (if (largeText == true) 16 else 12).dp2pxF.toPxInt()
            )
            applyTo(constraintLayout)
        }
    }

    companion object {
        /**
         * Used as both the bubble-span line spacing and the edit text's line spacing when a bubble
         * is shown.
         */
        val lineSpacing = 7.dp2pxF
        private const val PAYLOAD_HIGHLIGHT = "payload_highlight"
    }
}
