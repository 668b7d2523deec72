/*
 * Shows add-yours topic suggestions in a RecyclerView, one AddYoursSelectorView row per topic, and
 * passes each tap to onTopicClick along with the row position and topic. Callers fill the public
 * topics list, and getItemCount and onBindViewHolder read that list directly, so a caller must
 * notify the adapter after changing it. onCreateViewHolder tags each new row view and detaches it
 * from any existing parent before returning it.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.tools.sticker.core.addyours.AddYoursStickerTopicRepoApi.AddYoursAutoSuggestTopicForText
import com.ss.android.ugc.tiktok.lite.R

class AddYoursTopicAdapter2(
    val onTopicClick: (Int, AddYoursAutoSuggestTopicForText) -> Unit
) : RecyclerAdapter() {
    /**
     * Backing list for the rows. It is changed from outside, and this class never notifies
     * RecyclerView of changes itself.
     */
    val topics = ArrayList<AddYoursAutoSuggestTopicForText>()

    override fun getItemCount(): Int {
        return topics.size
    }

    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder?,
        position: Int
    ) {
        val holder = viewHolder as ChatItemViewHolder
        // A position past the end of the list leaves the row unbound instead of throwing; for
        // example, position 3 with three topics is skipped.
        if (topics.size > position) {
            val topic = topics.get(position)
            holder.host.bindTopic(topic, false)
            holder.itemView.setOnClickListener {
                onTopicClick(position, topic)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder? {
        val itemView = AddYoursSelectorView(parent.context)
        val holder: RecyclerView.ViewHolder = ChatItemViewHolder(itemView)
        // Any failure while finding the fragment is swallowed, so the row is still created, only
        // without that tag.
        try {
            if (holder.itemView != null) {
                holder.itemView.setTag(
                    R.id.ec2, FragmentFinder.find(parent)
                )
            }
        } catch (th: Throwable) {
        }
        holder.itemView.setTag(R.id.xrv, parent.hashCode())
        try {
            if (holder.itemView.getParent() != null) {
                // The setting defaults to true, and a failed read keeps that default, so the view
                // is detached unless the setting is read as false.
                var z = true
                try {
                    z = SettingsManager.getInstance().getBooleanValue(
                        "catch_onCreateViewHolder_crash", true
                    )
                } catch (e: Exception) {
                }
                if (z) {
                    MonitorUtils.monitorSendException(
                        StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(ChatItemViewHolder::class.java.getName()).append(
                                " parent "
                            ).append(parent.javaClass.getName()).append(" viewType ").append(viewType)
                            .toString()
                    )
                    // RecyclerView cannot attach a view that already has a parent, so the view is
                    // removed from its parent after the report is sent.
                    val parent = holder.itemView.getParent() as ViewGroup?
                    if (parent != null) {
                        parent.removeView(holder.itemView)
                    }
                }
            }
        } catch (e2: Exception) {
            ExceptionHandler.handleException(e2)
            ErrorCollector.recordException(e2)
        }
        ViewHolderTracker.lastCreatedHolderName = ChatItemViewHolder::class.java.getName()
        return holder
    }
}
