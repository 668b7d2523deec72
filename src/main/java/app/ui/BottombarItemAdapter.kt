/*
 * Feeds a RecyclerView bottom bar of avatar entries. setItems copies the given list into items,
 * and shows at most four entries plus a trailing "more" entry when there are more than five.
 * onBindViewHolder draws each entry's selected or unselected state and wires its click. A click on
 * a normal entry calls selectItem, which moves the single hasStroke flag and redraws the list,
 * then passes the entry to onItemSelected; the more entry only calls onItemSelected. Clicks and
 * window attachment both send analytics events built from the entry's extra map, with is_select
 * read from hasStroke at that moment.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.livesdkapi.host.ILiveGameService
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.tiktok.lite.R
import java.util.LinkedList

class BottombarItemAdapter(val onItemSelected: (AvatarItem) -> Unit) :
    RecyclerAdapter<RecyclerView.ViewHolder>() {
    /**
     * Index into items of the current selection, written by selectItem and by setItems when the
     * list has more than five entries.
     */
    var selectedIndex = 0
    var selectedItem: AvatarItem? = null
    /**
     * Displayed entries, each a fresh copy of its source, so hasStroke changes never touch the
     * caller's objects.
     */
    val items = LinkedList<AvatarItem>()
    /**
     * Untrimmed copy of the last non-empty list passed to setItems, including the entries hidden
     * behind the more entry.
     */
    val sourceItems = ArrayList<AvatarItem>()

    /**
     * index must lie in 0 until items.size, otherwise the LinkedList lookup throws
     * IndexOutOfBoundsException before any flag changes.
     */
    fun selectItem(index: Int) {
        selectedIndex = index
        selectedItem = items[index]
        // Clearing every flag first leaves exactly one entry stroked, whatever was selected
        // before.
        for (item in items) {
            item.hasStroke = false
        }
        items[index].hasStroke = true
        // A full refresh is used because both the old and the new selected rows change their look.
        notifyDataSetChanged()
    }

    fun setItems(list: List<AvatarItem>) {
        // An empty list is ignored, leaving the previous entries and selection in place.
        if (list.isEmpty()) {
            return
        }
        this.sourceItems.clear()
        this.sourceItems.addAll(list)

        this.items.clear()
        if (list.isNotEmpty()) {
            // Five or fewer entries are shown as they are; five inputs give five rows, while six
            // give four rows plus the more entry.
            if (list.size <= 5) {
                list.forEach { item ->
                    val params = HashMap<String, String>()
                    item.extra.forEach { (key, value) ->
                        params[key] = value
                    }
                    params["extra_list_flag"] = item.name
                    this.items.add(
                        AvatarItem(
                            item.id,
                            item.name,
                            item.icon,
                            false,
                            false,
                            params
                        )
                    )
                }
                // The first row starts stroked; the list is non-empty here, so index 0 exists.
                items[0].hasStroke = true
            } else {
                // Show the first four items and put a "more" entry after them
                val oneChunk = ListUtils10.take(list, 4)
                oneChunk.forEach { item ->
                    val params = HashMap<String, String>()
                    item.extra.forEach { (key, value) ->
                        params[key] = value
                    }
                    params["extra_list_flag"] = item.name
                    this.items.add(
                        AvatarItem(
                            item.id,
                            item.name,
                            item.icon,
                            false,
                            false,
                            params
                        )
                    )
                }
                items[0].hasStroke = true

                // The more entry starts from the first row's extras, which already hold that row's
                // extra_list_flag; the puts below overwrite it and add the button tags.
                val params = HashMap<String, String>()
                items[0].extra.forEach { (key, value) ->
                    params[key] = value
                }
                params["btn_name"] = "more"
                params["bottombar_content_tag"] = "more"
                params["extra_list_flag"] = "more"

                // Built with id -1, an empty icon URL and isMoreItem true, which makes
                // getItemViewType return 1 for it.
                val moreItem = AvatarItem(
                    -1,
                    ServiceLocator12.getService(ILiveGameService::class.java).getMoreButtonName(),
                    "",
                    false,
                    true,
                    params
                )
                // Appended last: for a seven-entry input, items holds five rows, with copies at
                // indices 0 to 3 and the more entry at 4.
                items.add(moreItem)
                selectedIndex = 0
                selectedItem = items[0]
            }
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        return if (items[position].isMoreItem) 1 else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever builds MoreItemViewHolder, so this cast holds for both view
        // types.
        holder as MoreItemViewHolder

        val item = items[position]
        holder.titleView.text = item.name
        // Both labels show the name; the selection state below decides which of the two is
        // visible.
        holder.subtitleView.text = item.name

        holder.iconView.let { iconView ->
            val avatarImage = item.icon
            val builder = ImageLoaderHelpers.newBuilder().setUrl(avatarImage)
            builder.retryEnabled = true
            builder.into(iconView)
        }

        // 0 and 4 are View.VISIBLE and View.INVISIBLE; INVISIBLE keeps the hidden views' space, so
        // switching state does not move the layout around them.
        if (item.hasStroke) {
            ViewUtils5.setVisibility(0, holder.selectedStroke)
            ViewUtils5.setVisibility(0, holder.selectedBadge)
            ViewUtils5.setViewVisibility(holder.titleView, 4)
            ViewUtils5.setViewVisibility(holder.subtitleView, 0)
        } else {
            ViewUtils5.setVisibility(4, holder.selectedStroke)
            ViewUtils5.setVisibility(4, holder.selectedBadge)
            ViewUtils5.setViewVisibility(holder.titleView, 0)
            ViewUtils5.setViewVisibility(holder.subtitleView, 4)
        }

        // The more entry shows its dot, and its click leaves the stroke where it is because
        // selectItem is not called.
        if (holder.viewType == 1) {
            // more item
            ViewUtils5.applyVisibility(holder.dotView, 0)

            val adapter = holder.adapter
            val onClickListener = View.OnClickListener {
                adapter.onItemSelected(item)
                reportBottombarClick(item)
            }

            ViewUtils5.setClickListener(onClickListener, holder.itemView)
            return
        }
        ViewUtils5.applyVisibility(holder.dotView, 4)

        val adapter = holder.adapter
        val onClickListener = View.OnClickListener {
            // The position is read at click time rather than captured at bind; NO_POSITION skips
            // the selection but still notifies and reports.
            val index = holder.bindingAdapterPosition
            if (index != RecyclerView.NO_POSITION) {
                adapter.selectItem(index)
            }
            // selectItem runs first, so when the position still maps to this item, its hasStroke
            // is already true and the click reports is_select as 1.
            adapter.onItemSelected(item)
            reportBottombarClick(item)
        }

        ViewUtils5.setClickListener(onClickListener, holder.itemView)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val layoutInflater = ViewUtils5.getLayoutInflater(parent.context)
        // Both view types inflate the same layout; the holder tells them apart by the viewType
        // given here.
        val view = ViewUtils5.inflate(layoutInflater, R.layout.gla, parent, false)
        val viewHolder = MoreItemViewHolder(this, view, viewType)

        // Any failure while copying the parent's tag onto the item view is swallowed, so creation
        // goes on.
        try {
            val itemView: View? = viewHolder.itemView
            if (itemView != null) {
                itemView.setTag(R.id.ec2, ParentTagProvider.getTag(parent))
            }
        } catch (e: Throwable) {
        }

        viewHolder.itemView.setTag(R.id.xrv, parent.hashCode())
        // An item view that still has a parent is detached here so RecyclerView can add it
        try {
            if (viewHolder.itemView.parent != null) {
                // Defaults to true, so the detach still runs when the settings lookup throws.
                var catchCrash = true
                try {
                    catchCrash = SettingsManager.getInstance()
                        .getBooleanValue("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                }
                if (catchCrash) {
                    CrashLogger.log(
                        StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(MoreItemViewHolder::class.java.name).append(" parent ")
                            .append(parent.javaClass.name).append(" viewType ").append(viewType)
                            .toString()
                    )
                    val currentParent = viewHolder.itemView.parent as ViewGroup?
                    if (currentParent != null) {
                        ViewUtils5.removeView(viewHolder.itemView, currentParent)
                    }
                }
            }
        } catch (e: Exception) {
            // Failures in the detach step are logged and reported, and the holder is still
            // returned.
            ExceptionLogger.log(e)
            ExceptionReporter.report(e)
        }
        CrashContext.viewHolderName = MoreItemViewHolder::class.java.name
        return viewHolder
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        val index = holder.bindingAdapterPosition
        // Skips the event when the holder has no bound position or the position lies past the
        // current items.
        if (index != RecyclerView.NO_POSITION && index < items.size) {
            val item = items[index]
            val event = LiveEventFactory.createEvent("livesdk_bottombar_live_rec_show")
            event.putAllParams(item.extra)

            // Rows of this adapter are always reported as outside the more list.
            event.putValue("0", "is_in_more_list")

            val origSelected = item.hasStroke
            event.putValue(if (origSelected) "1" else "0", "is_select")

            event.send()
        }
    }

    companion object {
        @JvmStatic
        fun reportBottombarClick(item: AvatarItem) {
            val event = LiveEventFactory.createEvent("livesdk_bottombar_live_rec_click")
            event.putAllParams(item.extra)

            event.putValue("0", "is_in_more_list")

            val origSelected = item.hasStroke
            event.putValue(if (origSelected) "1" else "0", "is_select")

            event.send()
        }
    }
}
