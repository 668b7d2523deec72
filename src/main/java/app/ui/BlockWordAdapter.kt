/*
 * Shows a list of BlockWord entries in a RecyclerView. Each row shows the word's content and a
 * marker that appears only when blockSimilarVersions is 1, and its delete icon passes that row's
 * BlockWord to onWordClick. onCreateViewHolder inflates a row, tags it with its parent, and
 * detaches the view if it is still attached somewhere before returning the holder.
 * onBindViewHolder then fills the holder from the words list.
 */
package app.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bytedance.android.live.broadcast.api.blockword.model.BlockWord
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R

import kotlin.Unit

class BlockWordAdapter(
    @JvmField val onWordClick: (BlockWord) -> Unit,
) : RecyclerAdapter<RecyclerView.ViewHolder>() {

    @JvmField
    val wordBuffer: MutableList<BlockWord> = ArrayList()

    /**
     * getItemCount and onBindViewHolder both read this list, so assigning a new list changes which
     * rows exist and what they show.
     */
    @JvmField
    var words: List<BlockWord> = ArrayList()

    override fun getItemCount(): Int = words.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Out-of-range positions are skipped, leaving the holder as it was; with 5 words, position
        // 5 binds nothing.
        if (position < 0 || position >= words.size) return
        val blockWord = ListProtector.get(words, position)
        if (holder is BlockWordViewHolder) {
            // The listener is reassigned on every bind so a recycled holder reports the word now
            // at its position, not the one it showed before.
            holder.deleteIcon.setDebouncedClickListener {
                onWordClick(blockWord)
            }
            holder.contentView.text = blockWord.content
            // Only the value 1 shows the marker; 0 or any other value hides it with GONE, so it
            // takes no space.
            holder.similarVersionView.setVisibility(
                if (blockWord.blockSimilarVersions == 1) View.VISIBLE else View.GONE
            )
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.gog, parent, false)
        val holder: RecyclerView.ViewHolder = BlockWordViewHolder(view, onWordClick)
        // A failure while building the parent tag is swallowed so the holder is still created.
        try {
            holder.itemView.setTag(R.id.ec2, ViewHolderTags.parentTag(parent))
        } catch (e: Throwable) {
        }
        holder.itemView.setTag(R.id.xrv, parent.hashCode())
        // Guards against an item view that is still attached to another parent
        try {
            if (holder.itemView.parent != null) {
                // Defaults to true, so if reading the setting throws, the stray parent is still
                // detached.
                var catchCrash = true
                try {
                    SettingsManager.LIZLLL()
                    catchCrash = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                }
                if (catchCrash) {
                    CrashHookLogger.log(
                        "onCreateViewHolder getParent() != null crash hook, holder " +
                            BlockWordViewHolder::class.java.name +
                            " parent " + parent.javaClass.name +
                            " viewType " + viewType
                    )
                    val itemParent = holder.itemView.parent as ViewGroup?
                    if (itemParent != null) {
                        itemParent.removeView(holder.itemView)
                    }
                }
            }
        } catch (e: Exception) {
            ExceptionPrinter.print(e)
            ExceptionReporter.report(e)
        }
        // Records the holder class name after every successful creation.
        CrashContext.holderClassName = BlockWordViewHolder::class.java.name
        return holder
    }
}
