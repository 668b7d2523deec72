/*
 * Pages time-category headers and media cards, with one extra status row at the end whenever
 * loadState is set and is not SUCCESS. getItemCount, getItemViewType and both bind paths derive
 * that row from loadState. loadState is private and written only by setLoadState, which sends the
 * matching insert, remove or change notification. View types are 1000 for media, 2000 for headers
 * or unknown items, and 3000 for the status row. Binding a media item first records its index in
 * the view model's full list and looks up its selection in the handler.
 */
package app.ui

import android.widget.LinearLayout
import android.view.ViewGroup
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.onthisday.OnThisDayTiktokMediaModel
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.onthisday.material.viewmodel.CombinedMaterialListViewModel
import com.ss.android.ugc.tiktok.lite.R
import app.listeners.ClickListenerWrapper
import app.listeners.ItemClickAdapter
import kotlin.jvm.internal.AwS568S0100000_6

/**
 * 适配器：展示素材列表，并在列表末尾显示加载状态
 */
class OnThisDayMediaAdapter(
    val viewModel: CombinedMaterialListViewModel,
    onThisDaySelectionHandler: OnThisDaySelectionHandler,
    val onItemClick: (OnThisDayTiktokMediaModel, Boolean) -> Unit,
    val onSelectionChanged: FourArgCallback<Boolean, OnThisDayTiktokMediaModel, Boolean, Boolean, Unit>,
    val onRetry: () -> Unit
) : BasePagingAdapter<Any>(DIFF_CALLBACK), MaterialDataSource {

    /**
     * This is the selection handler that bindItem asks whether each media item is selected.
     */
    val materialCallback = onThisDaySelectionHandler
    /**
     * When this is null or SUCCESS, no status row is shown.
     */
    private var loadState: LoadState40? = null
    /**
     * This one click handler is shared by every card holder built in onCreateViewHolder.
     */
    val cardClickHandler = ItemClickAdapter(this, 5)

    override val selectedItems: List<Any>
        get() {
            val listDiffer = differ
            // Falls back from the paged list to the snapshot, and to an empty list when neither
            // exists.
            val pagedList = listDiffer.pagedList ?: listDiffer.snapshot ?: return emptyList()
            // 可变列表先包装为快照再返回
            if (!pagedList.isImmutable()) {
                return SnapshotList(pagedList)
            }
            return pagedList
        }

    override fun clearSelection() {
    }

    fun setLoadState(newState: LoadState40?) {
        val previousState = loadState
        // The status row exists exactly when the state is non-null and not SUCCESS; this compares
        // that condition before and after the change.
        val wasShowingIndicator = previousState != null && previousState != LoadState40.SUCCESS
        loadState = newState
        val willShowIndicator = newState != null && newState != LoadState40.SUCCESS

        if (wasShowingIndicator != willShowIndicator) {
            if (willShowIndicator) {
                // The data count is the position just after the last item, which is where the
                // status row sits. For example, with 20 items it is inserted or removed at 20.
                notifyItemInserted(super.getItemCount())
            } else {
                notifyItemRemoved(super.getItemCount())
            }
        } else if (willShowIndicator && previousState != newState) {
            // 状态切换时更新指示器
            notifyItemChanged(itemCount - 1)
        }
    }

    override fun getItemCount(): Int {
        val baseCount = super.getItemCount()
        // For example, 20 data items with a non-SUCCESS state report 21.
        return baseCount + if (loadState != null && loadState != LoadState40.SUCCESS) 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        // The last position is the status row only while it is shown; otherwise it is an ordinary
        // item.
        if (loadState != null && loadState != LoadState40.SUCCESS && position == itemCount - 1) {
            return 3000
        }
        val item = itemAt(position)
        return when {
            item is TimeCategory -> 2000
            item is OnThisDayTiktokMediaModel -> 1000
            else -> 2000
        }
    }

    override fun onBindViewHolder(holder: CardViewHolder2, position: Int) {
        // The status row sits past the data, so it is bound from loadState without looking up an
        // item.
        if (getItemViewType(position) == 3000) {
            (holder as LiveStatusViewHolder).applyState(loadState)
            return
        }
        // An empty payload list asks the holder for a full bind.
        itemAt(position)?.let { bindItem(holder, it, ArrayList()) }
    }

    override fun onBindViewHolder(holder: CardViewHolder2, position: Int, payloads: MutableList<Any>) {
        if (getItemViewType(position) == 3000) {
            (holder as LiveStatusViewHolder).applyState(loadState)
            return
        }
        itemAt(position)?.let { bindItem(holder, it, payloads) }
    }

    fun bindItem(
        holder: CardViewHolder2,
        item: Any?,
        payloads: MutableList<Any>,
    ) {
        when {
            holder is MaterialHeaderViewHolder && item is TimeCategory -> {
                holder.titleView.text = item.title
            }

            holder is OnThisDayMediaViewHolder && item is OnThisDayTiktokMediaModel -> {
                // This linear search over the view model's whole media list runs on every bind.
                val globalIndex = viewModel.mediaList.indexOf(item)
                // Writes the index into the model itself as a side effect of binding.
                item.apply { originIndex = globalIndex }
                val selected = materialCallback.isSelected(item)
                holder.bindWithPayloads(item, payloads, selected)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder2 {
        val viewHolder = if (viewType == 3000) {
            // The status row layout's retry button is wired to onRetry.
            val layout = ViewHelper.inflate(ViewHelper.layoutInflater(parent.context), R.layout.daf, parent, false) as LinearLayout
            val statusView = layout.findViewById<StatusView>(R.id.pc9)
            ViewHelper.setOnClickListener(layout.findViewById<RetryButton>(R.id.pc_), ClickListenerWrapper(onRetry, 288))
            LiveStatusViewHolder(layout, statusView)
        } else {
            CardViewHolderFactory.createViewHolder(parent, viewType, AwS568S0100000_6(this, 559), cardClickHandler)
        }
        // Any failure while tagging the view is swallowed so that holder creation continues.
        try {
            val itemView = viewHolder.itemView
            if (itemView != null) {
                itemView.setTag(R.id.ec2, ViewTagHelper.createTag(parent))
            }
        } catch (e: Throwable) {
        }
        viewHolder.itemView.setTag(R.id.xrv, parent.hashCode())
        try {
            // An item view that already has a parent cannot be added again. While the setting
            // allows it, which is the default and also applies when reading settings fails, the
            // case is reported and the view is detached.
            if (viewHolder.itemView.parent != null) {
                var catchCrash = true
                try {
                    SettingsManager.getInstance()
                    catchCrash = SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                }
                if (catchCrash) {
                    ErrorReporter22.reportMessage(
                        StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(viewHolder.javaClass.name).append(" parent ").append(parent.javaClass.name)
                            .append(" viewType ").append(viewType).toString()
                    )
                    // 从旧的父布局中移除，避免重复添加
                    val oldParent = viewHolder.itemView.parent as ViewGroup?
                    if (oldParent != null) {
                        ViewHelper.removeView(viewHolder.itemView, oldParent)
                    }
                }
            }
        } catch (e: Exception) {
            // Failures in this recovery step are logged and reported rather than rethrown.
            ExceptionLogger.log(e)
            CrashReporter.report(e)
        }
        // Records the class name of the most recently created holder.
        NpthTracesafe.holderClassName = viewHolder.javaClass.name
        return viewHolder
    }

    companion object {
        /**
         * One comparator instance is shared by every adapter.
         */
        val DIFF_CALLBACK = MediaDiffCallback()
    }
}
