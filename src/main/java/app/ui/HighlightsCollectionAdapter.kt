/*
 * Shows highlight collections in an editing list. Items are handed to the base list adapter and
 * diffed with HighlightsDiffCallback, so a change in one item's selection flag rebinds only that
 * row. onCreateViewHolder inflates and tags holders the same way HighlightsAdapter does.
 * onBindViewHolder draws a plus cover for the new-item entry, or the collection image with a tick
 * badge when the collection is selected. Taps go through AddYoursClickListener or
 * StoryClickListener with this adapter.
 */
package app.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.click.AddYoursClickListener
import app.ui.click.StoryClickListener
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.feed.model.story.highlights.HighlightsListItem
import com.ss.android.ugc.aweme.feed.model.story.highlights.StoryHighlightCollection
import com.ss.android.ugc.tiktok.lite.R

/**
 * All three callbacks are required here, unlike the optional ones in HighlightsAdapter.
 */
class HighlightsCollectionAdapter(
    val onNewClick: () -> Unit,
    val onItemClick: (StoryHighlightCollection) -> Unit,
    val onItemLongClick: (StoryHighlightCollection) -> Unit
) : BaseListAdapter<HighlightsListItem>(HighlightsDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // One layout serves every row; viewType only appears in the log message.
        val view = ViewHooks.inflate(ViewHooks.getLayoutInflater(parent.context), R.layout.fgl, parent, false)
        val holder: RecyclerView.ViewHolder = HighlightEditViewHolder(view)
        try {
            val itemView = holder.itemView
            if (itemView != null) {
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
                    SettingsManager.LIZLLL()
                    // Detaching stays on unless this setting reads false; a failure to read it
                    // keeps the default true.
                    catchCrash = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                    // keep the default
                }
                if (catchCrash) {
                    HookLogger.log(
                        StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(HighlightEditViewHolder::class.java.name).append(" parent ")
                            .append(parent.javaClass.name)
                            .append(" viewType ").append(viewType).toString()
                    )
                    val currentParent = holder.itemView.parent as ViewGroup?
                    if (currentParent != null) {
                        // Takes the view out of its unexpected parent so RecyclerView can attach
                        // it later.
                        ViewHooks.removeView(holder.itemView, currentParent)
                    }
                }
            }
        } catch (e: Exception) {
            // Errors are reported, and the holder is still returned.
            ExceptionMonitor.report(e)
            CrashReporter.report(e)
        }
        ViewHolderTracker.lastCreatedHolderName = HighlightEditViewHolder::class.java.name
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as HighlightEditViewHolder

        // getItem reads the list held by the base adapter; this class keeps no items of its own.
        when (val item = getItem(position)) {
            is HighlightsListItem.NewListItem -> {
                viewHolder.titleView.text = getStringOrEmpty(R.string.t0p)
                // Same plus cover as in HighlightsAdapter, but with a border size of 1 instead of
                // 1.75.
                viewHolder.coverView.uiState.value = StoryHighlightCoverUIState(
                    iconSource = IconSource(
                        iconId = IconSet.plusSmall,
                        iconColor = resolveThemeColor(R.attr.a0r)
                    ),
                    backgroundColor = resolveThemeColor(R.attr.zb),
                    borderSize = 1f,
                )

                ViewHooks.setDelegateSafely(AddYoursClickListener(this, 13), holder.itemView)
            }
            is HighlightsListItem.CollectionListItem -> {
                viewHolder.titleView.text = item.storyHighlightCollection.title

                viewHolder.coverView.uiState.value = StoryHighlightCoverUIState(
                    imageSource = item.storyHighlightCollection.collectionCoverUrl?.urlList?.let {
                        UrlSource(it)
                    },
                    backgroundColor = resolveThemeColor(R.attr.zb),
                    borderSize = 0.25f,
                    iconSource = if (item.isSelected) {
                        // The tick badge appears only for selected items, and unselected ones get
                        // no icon. Because selection is part of item equality, toggling it makes
                        // the diff callback rebind the row.
                        IconSource(
                            iconId = IconSet.tickFillSmall,
                            iconColor = resolveThemeColor(R.attr.ys),
                            backgroundSize = 28f,
                            backgroundColor = resolveThemeColor(R.attr.ym),
                        )
                    } else null
                )

                // The listener receives the bound item itself rather than its position.
                ViewHooks.setDelegateSafely(StoryClickListener(item, this, 3), holder.itemView)
            }
        }
    }
}
