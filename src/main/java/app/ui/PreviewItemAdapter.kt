/*
 * Feeds a grid RecyclerView with a header row followed by preview items, mapping each item's
 * viewType to one of three view holders. The header model is built lazily from gridConfig and
 * inserted first, which is why the span lookup widens position 0. Binding reads items through
 * ListProtector and branches on holder class; cover rows depend on isLoading and report clicks
 * through itemListener. View creation tags each item view with its parent and detaches it if it
 * arrives already attached.
 */
package app.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.tiktok.lite.R

internal class PreviewItemAdapter(
    val gridConfig: GridConfigBuilder,
    var itemListener: ItemActionListener?
) : RecyclerAdapter<RecyclerView.ViewHolder>() {

    /**
     * View type ids carried by item models; any other value creates a CoverViewHolder.
     */
    companion object {
        private const val TYPE_ACTION = 1
        private const val TYPE_TEXT_PAIR = 2
    }

    /**
     * Backing list for every position; index 0 holds the header added in init.
     */
    val items = ArrayList<CameoListItem>()
    var isLoading = false
    var isRecycled = false
    var isAttached = false

    val scrollListener = object : RecyclerView.OnScrollListener() {}

    /**
     * Built on first access from gridConfig's preview title and subtitle; init forces it so the
     * header is present before any binding.
     */
    val headerItem by lazy {
        VideoListHeaderItemModel().apply {
            this.title = gridConfig.getPreviewTitle()
            this.subtitle = gridConfig.getPreviewSubtitle()
        }
    }

    init {
        items.add(headerItem)
    }

    override fun getItemCount(): Int = items.count()

    override fun getItemViewType(position: Int): Int = ListProtector.get(items, position).viewType

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is GridLayoutManager) {
            val gridLayoutManager = layoutManager as? GridLayoutManager
            // Position 0, the header, takes 3 spans and every other position takes 1, so items
            // after the header fill single cells.
            gridLayoutManager?.LJIJI(object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (position == 0) {
                        3
                    } else {
                        1
                    }
                }
            })
        }

        // Registered here and removed in onDetachedFromRecyclerView, so the same listener does not
        // stay on a view the adapter has left.
        recyclerView.addOnScrollListener(scrollListener)
    }


    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        recyclerView.removeOnScrollListener(scrollListener)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val item = ListProtector.get(items, position)
        gridConfig.viewHolderProvider
        when (viewHolder) {
            is ActionViewHolder -> {
                // Action rows hide the badge, show and animate the title, then post a runnable
                // that runs later from the container's message queue rather than during binding.
                viewHolder.badge.setVisibility(View.GONE)
                viewHolder.title.setVisibility(View.VISIBLE)
                viewHolder.title.playAnimation()
                viewHolder.container.post(ActionViewHolderRunnable(viewHolder))
            }

            is TextPairViewHolder -> {
                // Only a VideoListHeaderItemModel fills the two text views; an empty title or
                // subtitle leaves the view's previous text in place.
                val headerItem = ListProtector.get(items, position) as? VideoListHeaderItemModel
                if (headerItem != null) {
                    with(viewHolder) {
                        if (headerItem.title.isNotEmpty()) {
                            textView1.text = headerItem.title
                        }
                        if (headerItem.subtitle.isNotEmpty()) {
                            textView2.text = headerItem.subtitle
                        }
                    }
                }
            }

            is CoverViewHolder -> {
                if (!isLoading) {
                    itemListener?.onItemClick(item, position)
                }
                with(viewHolder) {
                    // With isLoading true the loading view is on, the divider is GONE and cover,
                    // title and avatars are skipped; with false the divider shows and content is
                    // bound.
                    loadingView.setLoading(isLoading)
                    divider.setVisibility(if (isLoading) View.GONE else View.VISIBLE)
                    if (!isLoading) {
                        // An empty coverUrl skips the image bind, so a reused holder keeps
                        // whatever cover it showed before.
                        if (item.coverUrl.isNotEmpty()) {
                            ImageLoader.bindImage(cover, UrlModel().apply {
                                urlList = listOf(item.coverUrl)
                                uri = item.coverUrl
                            }, -1, -1)
                        }
                        title.text = item.title
                        // The stack shows the full list count and loads each avatar at its own
                        // index, first drawn on top; an empty list hides the stack.
                        if (item.avatarList.isNotEmpty()) {
                            avatarStack.setVisibility(View.VISIBLE)
                            avatarStack.setTotalCount(item.avatarList.count())
                            avatarStack.setStacking(AvatarStackingOrder.FIRST_ON_TOP)
                            item.avatarList.forEachIndexed { index, it ->
                                AvatarStackView.loadAvatar(avatarStack, index, it, "")
                            }
                        } else {
                            avatarStack.setVisibility(View.GONE)
                        }
                        itemView.setOnClickListener { }
                    }
                }
                // Set after the loading branch, so rows report clicks with their bound item and
                // position whether or not they are loading.
                viewHolder.itemView.setOnClickListener {
                    itemListener?.onItemClick(item, position)
                }
            }
            else -> return
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        gridConfig.viewHolderProvider
        val holder: RecyclerView.ViewHolder = when (viewType) {
            TYPE_ACTION -> ActionViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.ln, parent, false),
                itemListener
            )

            TYPE_TEXT_PAIR -> TextPairViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.lo, parent, false)
            )

            else -> CoverViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.lp, parent, false)
            )
        }

        var catchCrash = true
        try {
            // Tagging with the parent's tag is best effort; any failure is swallowed and creation
            // continues.
            holder.itemView.setTag(R.id.ec2, ViewHolderTags.parentTag(parent))
        } catch (e: Throwable) {
        }
        holder.itemView.setTag(R.id.xrv, parent.hashCode())
        // A freshly created item view must not be attached yet; detach it if the setting allows.
        try {
            // Inflation above passes false for attaching, so a parent here is unexpected; the log
            // line names holder class, parent class and view type.
            if (holder.itemView.parent != null) {
                try {
                    // If reading the setting throws, catchCrash keeps its starting value of true.
                    SettingsManager.LIZLLL()
                    catchCrash = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                }
                if (catchCrash) {
                    CrashHookLogger.log(
                        "onCreateViewHolder getParent() != null crash hook, holder " +
                            holder.javaClass.name + " parent " + parent.javaClass.name +
                            " viewType " + viewType
                    )
                    val itemParent = holder.itemView.parent as ViewGroup?
                    itemParent?.removeView(holder.itemView)
                }
            }
        } catch (e: Exception) {
            // Failures in this path go to both reporters instead of propagating, so a holder is
            // still returned.
            ExceptionMonitor.report(e)
            CrashReporter.report(e)
        }
        // Records the class of the most recently created holder before returning it.
        ViewHolderCreateTracker.lastHolderName = holder.javaClass.name
        return holder
    }
}
