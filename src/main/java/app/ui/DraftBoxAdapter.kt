/*
 * Feeds a RecyclerView with draft entries, using each entry's `size` value as its view type, which
 * picks the holder built in onCreateViewHolder. Callers load data through replaceItems,
 * appendItems, updateTaskItem and removeLoadMoreItem, and each sends its own change notice.
 * bindHolder serves both onBindViewHolder overloads: it copies the adapter's edit, selection and
 * scene state into async-task holders and their items. When a footer is enabled, binding the last
 * position asks the load-more callback for the next page. All item holders share one
 * main-dispatcher coroutine scope, and attach and detach events are passed on to holders that have
 * lifecycle hooks.
 */
package app.ui

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Space
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.services.external.ui.TimePortalProfileViewHolderLifecycle
import com.ss.android.ugc.aweme.tools.draft.draftbox.DraftBoxFragment
import com.ss.android.ugc.aweme.tools.draft.draftbox.viewholders.DraftBoxNormalBadgeItemViewHolder
import com.ss.android.ugc.aweme.tools.draft.draftbox.viewholders.DraftBoxNormalItemViewHolder
import com.ss.android.ugc.aweme.tools.draft.draftbox.viewholders.DraftBoxTaskBadgeItemViewHolder
import com.ss.android.ugc.aweme.tools.draft.draftbox.viewholders.DraftBoxTaskItemViewHolder
import com.ss.android.ugc.aweme.tools.draft.draftbox.viewholders.DraftItemBaseBgViewHolder
import com.ss.android.ugc.tiktok.lite.R

/**
 * Adapter for the draft box list.
 */
class DraftBoxAdapter(
    val callback: AiPlaygroundParams
) : RecyclerAdapter() {

    var fragment: DraftBoxFragment? = null
    var loadMoreCallback: FragmentLoadMoreCallback? = null
    /**
     * Only when this is true does the adapter keep `footer` at the end of the list and trigger
     * paging on the last bind.
     */
    var hasFooter: Boolean = false
    var footer: DraftPositionItem? = null
    /**
     * This field, isSelected and draftScene are pushed into each async-task holder and its item on
     * every bind, so flipping one and rebinding with "edit_mode_change" refreshes the rows.
     */
    var isEditMode: Boolean = false
    var isSelected: Boolean = false
    var draftScene: Int = 0

    val items: MutableList<DraftItem> = mutableListOf()
    // Creation ids whose draft show has already been reported
    val shownCreationIds: MutableSet<String> = mutableSetOf()
    /**
     * The job runs on the main dispatcher, and every draft item holder gets the scope built from
     * it.
     */
    val job: Job4 = CoroutineContextHolder.newJob()
    val scope: _01yz = CoroutineScopeFactory.create(Dispatchers2.main.plus(job))

    fun appendItems(list: List<DraftItem>) {
        // The footer is pulled out first so that the appended entries land before it and it stays
        // last.
        if (hasFooter && footer != null) {
            MapUtils7.asMutable(items).also { mutable ->
                mutable.remove(footer!!)
            }
        }
        items.addAll(list)
        if (hasFooter && footer != null) {
            items.add(footer!!)
        }
        // Counts back list.size from the end of the list. Without a footer, 4 items plus 3
        // appended gives 7 and a start of 4.
        val startIndex = items.size - list.size
        notifyItemRangeInserted(startIndex, list.size)
    }

    fun bindHolder(holder: BaseViewHolder15<out DraftItem?>, position: Int, isNewItem: Boolean) {
        // A position outside the list binds nothing and skips the load-more check.
        val item = ListUtils10.getOrNull(position, items) ?: return
        if (holder is DraftItemBaseBgViewHolder && item is AsyncTaskInfo) {
            // Only the first bind of a creation id keeps its show report, so rebinding or
            // scrolling back never reports the same draft twice.
            if (shownCreationIds.contains(item.creationId)) {
                item.needReportDraftShow = false
            } else {
                shownCreationIds += item.creationId
            }
            with(holder) {
                isEditMode = this@DraftBoxAdapter.isEditMode
                isSelected = this@DraftBoxAdapter.isSelected
                this.draftScene = this@DraftBoxAdapter.draftScene
            }
            item.isEditMode = isEditMode
            item.isSelected = isSelected

            with(holder) {
                bindItemState(item)
                bindData(item, position)
                // Full binds pass true, while an edit-mode payload rebind passes false and skips
                // bindExtra.
                if (isNewItem) {
                    bindExtra(position, item)
                }
            }
        } else {
            @Suppress("UNCHECKED_CAST")
            val rawHolder = holder as BaseViewHolder15<DraftItem>
            rawHolder.bind(item, position)
        }

        loadMoreCallback?.let { callback ->
            if (hasFooter && position == itemCount - 1) {
                with(callback) {
                    fragment.onLoadMore(
                        "onLoadMore",
                        fragment.pagingConfig.cursor,
                        sortParams,
                        filterParams,
                        extraParams
                    )
                }
            }
        }
    }

    /**
     * Walks backward from the end and removes only the last entry whose type is 108, the type that
     * builds SafeLoadMoreViewHolder.
     */
    fun removeLoadMoreItem() {
        items.listIterator(items.size).let { iterator ->
            while (iterator.hasPrevious()) {
                val item = iterator.previous()
                if (item.size == 108) {
                    items.remove(item)
                    // After removal, items.size is the index the entry held when it was last in
                    // the list.
                    notifyItemRemoved(items.size)
                    break
                }
            }
        }
    }

    /**
     * Replaces the whole list and sends a full refresh instead of range notices.
     */
    fun replaceItems(list: List<DraftItem>) {
        items.clear()
        items.addAll(list)
        // A fresh footer is added only for a non-empty list whose last entry is not already a
        // load-more item (type 108). An empty list gets no footer.
        if (hasFooter) {
            val last = ListUtils10.lastOrNull(list)
            if (last != null && last.size != 108) {
                footer = DraftPositionItem(0)
                items.add(footer!!)
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Replaces the first task with a matching creation id, then returns. Without a match the list
     * stays unchanged and nothing is notified.
     */
    fun updateTaskItem(updatedTask: AsyncTaskInfo) {
        items.iterator().forEach { item ->
            if (item is AsyncTaskInfo && item.creationId == updatedTask.creationId) {
                val index = items.indexOf(item)
                ListProtector.set(items, index, updatedTask)
                notifyItemChanged(index)
                return
            }
        }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // A missing position gives 0, which onCreateViewHolder rejects with "wrong draft type".
        return ListUtils10.getOrNull(position, items)?.size ?: 0
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val layoutManager = recyclerView.layoutManager
        // Span sizes are set only for grid layouts, and other layout managers keep their defaults.
        if (layoutManager is GridLayoutManager) {
            layoutManager.spanSizeLookup = GridSpanSizeLookup4(this, layoutManager, 1)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        @Suppress("UNCHECKED_CAST")
        val draftHolder = holder as BaseViewHolder15<DraftItem?>
        bindHolder(draftHolder, position, isNewItem = true)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any?>
    ) {
        @Suppress("UNCHECKED_CAST")
        val draftHolder = holder as BaseViewHolder15<DraftItem?>
        // No payload means RecyclerView wants a full bind.
        if (payloads.isEmpty()) {
            bindHolder(draftHolder, position, isNewItem = true)
            return
        }
        when {
            // If both payloads arrive together, the edit-mode rebind wins and the progress-only
            // path is skipped.
            payloads.contains("edit_mode_change") -> {
                bindHolder(draftHolder, position, isNewItem = false)
            }
            payloads.contains("task_progress_change") -> {
                val item = ListProtector.get(items, position)
                // bindSilently gets the item at this position only when both the item and the
                // holder fit the async-task types. Any other payload is ignored.
                if (item is AsyncTaskInfo && draftHolder is DraftItemBaseBgViewHolder) {
                    val baseHolder = draftHolder as? DraftItemBaseBgViewHolder
                    baseHolder?.bindSilently(item)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        // Holder creation needs an Activity for the spacer and the portal views, and fails without
        // one.
        val activity = ActivityResolver2.resolveActivity(context)
            ?: throw RuntimeException("no activity")

        val viewHolder: RecyclerView.ViewHolder = when (viewType) {
            // Types 106, 114, 119 and 118 all inflate layout cyo and differ only in the holder
            // class wrapped around it.
            106 -> ViewUtils2.getInflater(context).let { inflater ->
                val view = ViewUtils2.inflate(inflater, R.layout.cyo, parent, false)
                DraftBoxNormalItemViewHolder(view, callback, scope, fragment)
            }

            114 -> ViewUtils2.getInflater(context).let { inflater ->
                val view = ViewUtils2.inflate(inflater, R.layout.cyo, parent, false)
                DraftBoxTaskItemViewHolder(view, callback, scope, fragment)
            }

            119 -> ViewUtils2.getInflater(context).let { inflater ->
                val view = ViewUtils2.inflate(inflater, R.layout.cyo, parent, false)
                DraftBoxTaskBadgeItemViewHolder(view, callback, scope, fragment)
            }

            115 -> SpacerViewHolder3(Space(activity))

            118 -> ViewUtils2.getInflater(context).let { inflater ->
                val view = ViewUtils2.inflate(inflater, R.layout.cyo, parent, false)
                DraftBoxNormalBadgeItemViewHolder(view, callback, scope, fragment)
            }

            112 -> ViewUtils2.getInflater(context).let { inflater ->
                val view = ViewUtils2.inflate(inflater, R.layout.cyn, parent, false)
                DraftBoxViewHolder(view, fragment)
            }

            111 -> {
                val portalContext = TimePortalContext(DraftBoxType.DRAFT)
                val view = ViewUtils2.inflate(ViewUtils2.getInflater(context), R.layout.eo5, parent, false)
                TimePortalHeaderHolder(view, activity, portalContext).let { header ->
                    ActionViewHolder5(header)
                }
            }

            113 -> {
                // Each creation of this type reloads the static sdkEnabled flag before building
                // the portal view.
                DraftBoxSdkHolder.sdkEnabled = SdkFlagProvider.isEnabled()
                val portalContext = TimePortalContext(DraftBoxType.DRAFT)
                val sdkView = ItemViewFactory2.create(parent, activity, portalContext)
                TimePortalViewHolder2(sdkView)
            }

            117 -> {
                val view = ViewUtils2.inflate(ViewUtils2.getInflater(context), R.layout.cz0, parent, false)
                LoadMoreFooterViewHolder2(view)
            }

            108 -> {
                val view = ViewUtils2.inflate(ViewUtils2.getInflater(context), R.layout.cyx, parent, false)
                SafeLoadMoreViewHolder(view, loadMoreCallback)
            }

            else -> throw RuntimeException("wrong draft type")
        }

        if (viewHolder is DraftItemBaseBgViewHolder) {
            val baseHolder = viewHolder as DraftItemBaseBgViewHolder
            // For async-task holders with a layout resource, that layout is inflated into the lazy
            // FrameLayout container. Any failure is swallowed, and the holder is kept without it.
            runCatching {
                baseHolder.layoutRes?.let { res ->
                    val inflated = ViewUtils2.inflateLayout(
                        res,
                        ViewUtils2.getInflater(baseHolder.itemView.context),
                        null
                    )
                    (baseHolder.containerLazy.value as FrameLayout).addView(inflated)
                }
            }
        }

        try {
            // Tags the view with the fragment found from the parent, and lookup failures are
            // ignored.
            viewHolder.itemView?.setTag(R.id.ec2, FragmentFinder.findFragment(parent))
        } catch (e: Throwable) {
            // ignore
        }

        // Records which parent instance created this view.
        viewHolder.itemView.setTag(R.id.xrv, parent.hashCode())

        // Detach an item view that already has a parent before the RecyclerView adds it
        try {
            if (viewHolder.itemView.parent != null) {
                // Detaching stays on unless the setting turns it off. A failed settings read
                // counts as on.
                val enabled = try {
                    SettingsManager.getInstance().let {
                        SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true)
                    }
                } catch (e: Exception) {
                    true
                }
                if (enabled) {
                    ErrorReporter19.report(
                        "onCreateViewHolder getParent() != null crash hook, holder ${viewHolder.javaClass.name} parent ${parent.javaClass.name} viewType $viewType"
                    )
                    val parentView = viewHolder.itemView.parent as ViewGroup?
                    if (parentView != null) {
                        // The attached view is reported and then removed from its old parent.
                        ViewUtils2.removeFromParent(viewHolder.itemView, parentView)
                    }
                }
            }
        } catch (t: Exception) {
            t.report()
            t.log()
        }

        // Records the class of the holder created most recently.
        CrashContext.holderName = viewHolder.javaClass.name
        return viewHolder
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        @Suppress("UNCHECKED_CAST")
        val draftHolder = holder as BaseViewHolder15<DraftItem?>
        super.onViewAttachedToWindow(draftHolder)
        // Forwards attach events only to holders that implement the portal lifecycle.
        if (draftHolder is TimePortalProfileViewHolderLifecycle) {
            draftHolder.onViewAttachedFromWindow()
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        @Suppress("UNCHECKED_CAST")
        val draftHolder = holder as BaseViewHolder15<DraftItem?>
        super.onViewDetachedFromWindow(draftHolder)
        // `when` picks the first matching type, so a holder of both types gets only the portal
        // callback.
        when (draftHolder) {
            is TimePortalProfileViewHolderLifecycle -> draftHolder.onViewDetachedFromWindow()
            is DraftItemBaseBgViewHolder -> draftHolder.onViewDetachedFromWindow()
        }
    }
}
