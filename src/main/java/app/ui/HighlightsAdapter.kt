/*
 * Shows story highlight collections in a RecyclerView, optionally led by an entry for creating a
 * new one. updateItems rebuilds the list and notifies the view, onCreateViewHolder inflates and
 * tags each holder, and onBindViewHolder fills the title and cover and wires input. Press handling
 * takes one of two routes. When an item click or long-click callback is given, the holder gets its
 * own touch and click listeners. Otherwise the shared HighlightsTouchManager attaches a
 * PressAnimator under the rgm tag, which onViewRecycled resets and drops so a reused holder starts
 * clean.
 */
package app.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.callback.HolderTouchListener
import app.ui.click.AddYoursClickListener
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.feed.model.story.highlights.HighlightsListItem
import com.ss.android.ugc.aweme.feed.model.story.highlights.StoryHighlightCollection
import com.ss.android.ugc.tiktok.lite.R

class HighlightsAdapter(
    val onNewClick: (() -> Unit)? = null,
    val onItemClick: ((Int) -> Unit)? = null,
    val onItemLongClick: ((Int) -> Unit)? = null
) : RecyclerAdapter() {

    /**
     * Replaced as a whole by updateItems. Every position used here indexes into this list, and the
     * new-item entry sits at 0 when present.
     */
    var items: List<HighlightsListItem> = mutableListOf()

    /**
     * Optional and set from outside. It is consulted only when neither item callback is given, and
     * on recycle to forget the holder.
     */
    var touchManager: HighlightsTouchManager? = null

    init {
        // Stable ids let RecyclerView match views across full refreshes, so getItemId has to give
        // the same id to the same collection on every call.
        setHasStableIds(true)
    }

    override fun getItemCount(): Int = items.size

    /**
     * Returns the collection behind a position, or null for the new-item entry or when
     * ListProtector.get yields nothing for that position.
     */
    fun getCollectionAt(position: Int): StoryHighlightCollection? {
        return ListProtector.get(items, position)?.let {
            when (it) {
                is HighlightsListItem.CollectionListItem -> it.storyHighlightCollection
                else -> null
            }
        }
    }

    /**
     * The new-item entry reports -1. A collection uses the hash of its collectionId and falls back
     * to the position when the id is null, so a collection at position 3 with no id gets id 3.
     */
    override fun getItemId(position: Int): Long {
        val item = ListProtector.get(items, position)
        return when (item) {
            is HighlightsListItem.NewListItem -> -1L
            is HighlightsListItem.CollectionListItem -> {
                item.storyHighlightCollection.collectionId?.hashCode()?.toLong() ?: position.toLong()
            }
        }
    }

    /**
     * Undoes what binding and the touch manager attached. The PressAnimator is reset so its scale
     * returns to 1 and its pending runnables stop, the listeners and the rgm tag are cleared, and
     * the holder leaves trackedHolders so a later updateHolder builds a new animator instead of
     * reusing this one.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        (holder.itemView.getTag(R.id.rgm) as? PressAnimator)?.reset()
        holder.itemView.setOnTouchListener(null)
        ViewHooks.setDelegateSafely(null, holder.itemView)
        holder.itemView.setTag(R.id.rgm, null)
        touchManager?.trackedHolders?.remove(holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every row uses the same layout; viewType only shows up in the log message below.
        val view = ViewHooks.inflate(ViewHooks.getLayoutInflater(parent.context), R.layout.end, parent, false)
        val holder: RecyclerView.ViewHolder = HighlightViewHolder(view)
        try {
            val itemView = holder.itemView
            if (itemView != null) {
                // Tags the view with a value derived from its parent; any failure here is
                // swallowed so creation goes on.
                itemView.setTag(R.id.ec2, RecyclerParentTags.tagFor(parent))
            }
        } catch (e: Throwable) {
            // tagging is best effort
        }
        holder.itemView.setTag(R.id.xrv, parent.hashCode())
        try {
            // A freshly inflated item view must not be attached yet; detach it if it is.
            if (holder.itemView.parent != null) {
                var catchCrash = true
                try {
                    // Detaching stays on unless the catch_onCreateViewHolder_crash setting reads
                    // false; if reading settings throws, the default true is kept.
                    SettingsManager.LIZLLL()
                    catchCrash = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                    // keep the default
                }
                if (catchCrash) {
                    HookLogger.log(
                        StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(HighlightViewHolder::class.java.name).append(" parent ")
                            .append(parent.javaClass.name)
                            .append(" viewType ").append(viewType).toString()
                    )
                    val currentParent = holder.itemView.parent as ViewGroup?
                    if (currentParent != null) {
                        // Taking the view out of its current parent lets RecyclerView attach it
                        // later without a conflicting parent.
                        ViewHooks.removeView(holder.itemView, currentParent)
                    }
                }
            }
        } catch (e: Exception) {
            // Failures while detaching are reported to both monitors, and the holder is still
            // returned.
            ExceptionMonitor.report(e)
            CrashReporter.report(e)
        }
        ViewHolderTracker.lastCreatedHolderName = HighlightViewHolder::class.java.name
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as HighlightViewHolder
        // Cleared on every bind so a recycled view keeps no leftover background.
        viewHolder.itemView.background = null

        val item = ListProtector.get(items, position)
        when (item) {
            is HighlightsListItem.NewListItem -> {
                // A holder recycled from a collection row may still carry a touch listener and a
                // PressAnimator, so both are dropped and the new-item entry gets no press
                // animation.
                viewHolder.itemView.setOnTouchListener(null)
                viewHolder.itemView.setTag(R.id.rgm, null)
                viewHolder.titleView.text = getStringOrEmpty(R.string.t0p)
                viewHolder.coverView.uiState.value = StoryHighlightCoverUIState(
                    iconSource = IconSource(
                        iconId = IconSet.plusSmall,
                        iconColor = resolveThemeColor(R.attr.a0r)
                    ),
                    backgroundColor = resolveThemeColor(R.attr.zb),
                    borderSize = 1.75f,
                )

                ViewHooks.setDelegateSafely(AddYoursClickListener(this, 15), holder.itemView)
            }
            is HighlightsListItem.CollectionListItem -> {
                viewHolder.titleView.text = item.storyHighlightCollection.title
                val imageList = item.storyHighlightCollection.collectionCoverUrl?.urlList

                // isSelected is passed as true, so every collection cover here shows the selected
                // ring of size 4.
                viewHolder.coverView.uiState.value = StoryHighlightCoverUIState(
                    imageSource = imageList?.let { UrlSource(it) },
                    placeholderColor = resolveThemeColor(R.attr.zc),
                    selectedColor = resolveThemeColor(R.attr.za),
                    isSelected = true,
                    selectedSize = 4f,
                )

                if (onItemClick != null || onItemLongClick != null) {
                    // Cancelling any running animation and setting both scales back to 1 clears
                    // press scaling left over from an earlier binding of this view.
                    viewHolder.coverView.animate().cancel()
                    viewHolder.coverView.resetView()
                    viewHolder.coverView.scaleX = 1f
                    viewHolder.coverView.resetView()
                    viewHolder.coverView.scaleY = 1f
                    viewHolder.itemView.setOnTouchListener(HolderTouchListener(viewHolder, 13))
                    // The position is captured at bind time, so the listeners report the position
                    // the holder had when it was bound.
                    ViewHooks.setDelegateSafely(ItemClickAction(this, position), holder.itemView)
                    holder.itemView.setOnLongClickListener(ItemLongClickListener(this, position))
                } else {
                    ViewHooks.setDelegateSafely(null, holder.itemView)
                    // Without item callbacks, press feedback comes from the touch manager; if none
                    // is set, this holder gets no touch handling here.
                    touchManager?.updateHolder(viewHolder)
                }
            }
        }
    }

    /**
     * Builds a fresh list with the new-item entry first when hasNewItem is set, and wraps each
     * collection as unselected.
     */
    fun updateItems(newCollections: List<StoryHighlightCollection>, hasNewItem: Boolean) {
        val oldSize = items.size
        val newItems = buildList {
            if (hasNewItem) {
                add(HighlightsListItem.NewListItem)
            }
            addAll(newCollections.map { HighlightsListItem.CollectionListItem(it, false) })
        }
        
        items = ArrayList(newItems)

        // A single insertion at position 1 is announced only when the new entry is present and the
        // list grew by exactly one; for example, 3 old items become 3 collections plus the entry,
        // giving 4 = 3 + 1. Any other change refreshes everything.
        if (hasNewItem && items.size == oldSize + 1) {
            notifyItemInserted(1)
        } else {
            notifyDataSetChanged()
        }
    }
}
