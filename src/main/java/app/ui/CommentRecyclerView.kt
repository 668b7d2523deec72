/*
 * A RecyclerView that creates its own PowerAdapter and only accepts that adapter. Its methods are
 * thin wrappers that register cell types, chunks, headers, footers and data on the adapter or its
 * primary stub. It starts with a vertical LinearLayoutManager; enableLayoutEngine swaps in a
 * PowerLayoutManager backed by a LayoutManagerHolder, and after that addLayoutItem appends items
 * with consecutive position ranges. refresh queues a CellListUpdater on the adapter, and attach
 * and detach events are passed on to the adapter.
 */
package app.ui

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.powerlist.PowerAdapter
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.ies.powerlist.PowerStub
import com.bytedance.ies.powerlist.header.HeaderAndFooterViewCell
import com.bytedance.ies.powerlist.layout.core.PowerLayoutManager
import java.util.Collections

class CommentRecyclerView : RecyclerView, View.OnAttachStateChangeListener {
    /**
     * Set only by enableLayoutEngine and never cleared here; addLayoutItem throws while it is
     * false.
     */
    var layoutEngineEnabled = false

    constructor(context: Context, attr: AttributeSet?) : this(context, attr, 0)

    lateinit var adapter: PowerAdapter

    /**
     * Non-null only after enableLayoutEngine; holds the layout items and the PowerLayoutManager
     * they are submitted to.
     */
    var layoutHandlerRegistry: LayoutManagerHolder? = null

    constructor(
        context: Context,
        attributeSet: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attributeSet, defStyleAttr) {
        // The adapter is assigned before setAdapter runs, and the setAdapter override throws for
        // anything that is not a PowerAdapter.
        adapter = PowerAdapter(this)
        setAdapter(adapter)
        layoutManager = LinearLayoutManager(context)
        // Registers this view so that onViewAttachedToWindow and onViewDetachedFromWindow pass
        // attach state on to the adapter; a separate AttachStateListener is added as well.
        addOnAttachStateChangeListener(this)
        addOnAttachStateChangeListener(AttachStateListener())
    }

    private val primaryStub: PowerStub
        get() = adapter.primaryStub()

    fun addChunk(chunk: BaseCellRegistry) {
        adapter.addChunk(null, chunk)
    }

    fun addFooter(view: View?) {
        val stub = primaryStub
        if(view == null) return
        // Uses the stub's next header id as both item id and view type: with nextHeaderId 7, the
        // footer gets 7 and the counter becomes 8.
        val id = stub.nextHeaderId
        stub.nextHeaderId = id + 1
        val headerItem = HeaderItem(id, view)
        val footers = stub.footers
        // Appends at the end, so footers keep the order they were added in; the id is then mapped
        // to the shared header and footer cell before the refresh.
        footers.add(footers.size, headerItem)
        stub.viewTypes.put(id, HeaderAndFooterViewCell::class.java)
        stub.refreshFooters()
    }

    fun insertView(index: Int, view: View?) {
        primaryStub.insertView(index, view)
    }

    fun addLayoutItem(layoutItem: LayoutItem) {
        if (!layoutEngineEnabled) {
            throw IllegalStateException("Enable Layout-Engine first")
        }
        layoutHandlerRegistry!!.let {
            // Sums the heights of the items already added to find where the new item's range
            // starts.
            var count = 0
            for (item in it.items) {
                count += item.height()
            }
            val itemCount = layoutItem.count
            // Example: existing heights 3 and 5 give a count of 8, so a new item with count 4 gets
            // the range 8..11; an item with count 0 gets -1..-1.
            if (itemCount > 0) {
                layoutItem.setRange(count, count + itemCount - 1)
            } else {
                layoutItem.setRange(-1, -1)
            }
            it.items.add(layoutItem)
            // Resubmits the whole list each time, so the manager sees every item added so far.
            it.layoutManager?.also { manager -> manager.submitItems(it.items) }
            // One NoAnimationItem turns off item animations for the holder's whole host.
            if (layoutItem is NoAnimationItem) {
                it.host.itemAnimator = null
            }
        }

    }

    fun addListener(handler: PageEventHandler) {
        adapter.addListener(handler)
    }

    fun enableLayoutEngine() {
        // Runs only once; later calls keep the existing manager and holder.
        if (!layoutEngineEnabled) {
            val layoutManager = PowerLayoutManager(context, 0)
            setLayoutManager(layoutManager)
            val handlerRegistry = LayoutManagerHolder(this).also {
                layoutHandlerRegistry = it
                it.layoutManager = layoutManager
            }
            // Submits the holder's list right away, so the new manager starts from the same list
            // that addLayoutItem later extends.
            layoutManager.submitItems(handlerRegistry.items)
            layoutEngineEnabled = true
        }
    }

    fun refresh() {
        adapter.listConfig?.also {
            // With a delayed config, the update is queued only when the RecyclerView is not
            // computing layout; the return keeps it from being queued a second time.
            if (it.isDelayed) {
                ViewDelayer.runWhenNotComputingLayout(adapter.recyclerView) {
                    adapter.enqueueUpdate(CellListUpdater(adapter))
                }
                return
            }
        }
        adapter.enqueueUpdate(CellListUpdater(adapter))
    }

    fun getViewType(
        itemClass: Class<out DiffItem?>?,
        chunkClass: Class<out BaseCellRegistry>?
    ): Int {
        var stub: PowerStub? = null
        // Header and footer items are rejected because their view types come from per-view ids,
        // not from their class.
        if (itemClass == HeaderItem::class.java) {
            throw IllegalStateException("Forbid get type of FixedViewItem")
        }
        val stubs = adapter.stubs
        // Lookup order: the stub whose chunk class matches chunkClass, then the primary stub only
        // when no chunkClass is given, then the adapter-wide cellTypeIds map, and otherwise -1. A
        // chunkClass with no matching stub skips the primary stub.
        val chunkStubs = if (chunkClass == null) null else stubs
        if (chunkStubs != null) {
            for (s in chunkStubs) {
                if (s.chunk.javaClass == chunkClass) {
                    stub = s
                    break
                }
            }
            if (stub != null) {
                val index = adapter.findCellType(stub, itemClass, null)
                if (index != null && index != -1) return index
            }
        }
        val primary = adapter.primaryStub()
        if (primary != null && chunkClass == null) {
            val index = adapter.findCellType(primary, itemClass, null)
            if (index != null && index != -1)
                return index
        }
        return adapter.cellTypeIds[itemClass] ?: -1
    }

    fun setData(provider: ListStateProvider<*>) {
        adapter.setData(provider, null, primaryStub.stateLazy.value)
    }

    fun setChunkData(provider: ListStateProvider<*>, chunk: BaseCellRegistry) {
        adapter.setData(provider, chunk, chunk.state)
    }

    fun registerCellTypes(vararg cellClasses: Class<out PowerCell<*>>?) {
        adapter.registerCellTypes(*cellClasses)
    }

    fun registerViewTypes(vararg cells: CellEntry) {
        adapter.primaryStub()?.let { stub ->
            val cellList = cells.toList()
            // For a duplicate key, associate keeps the last entry, so two entries with the same id
            // leave the later cellClass in viewTypes.
            val idCellMapping = cellList.associate { Pair(it, it.id) }
            val viewTypeCellMapping = cellList.associate { Pair(it.id, it.cellClass) }
            stub.cellIds.putAll(idCellMapping)
            stub.viewTypes.putAll(viewTypeCellMapping)
            cellList.map { it.cellClass }.forEach { stub.addCellType(it) }
            // Does nothing when the adapter has no primary stub; otherwise notifies the host once,
            // after all entries are registered.
            stub.host.notifyDataChanged()
        }
    }

    fun clearFooters() {
        primaryStub.clearFooters()
    }

    fun updateFooters() {
        primaryStub.updateFooters()
    }

    fun removeChunk(chunk: BaseCellRegistry) {
        adapter.run {
            // Removes the chunk's host from both the stub map and the page-host map before
            // destroying the chunk, then marks it detached.
            val host = chunk.host
            val stubMapping = stubs.hostsOf()
            stubMapping.remove(host)
            pageHosts.hostsOfPages().remove(host)
            chunk.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            chunk.onDestroy()
            host.notifyPageChanged()
            chunk.isAttached = false
            // If the page loader belongs to this chunk, its listener receives
            // PowerPageData.DEFAULT before and after onDestroy, and then the loader is dropped.
            if (pageLoader != null && pageLoader?.host == chunk.host) {
                pageLoader?.attachListener?.listener?.invoke(PowerPageData.DEFAULT)
                pageLoader?.onDestroy()
                pageLoader?.attachListener?.listener?.invoke(PowerPageData.DEFAULT)
                pageLoader = null
            }
            PowerAdapter.release(this)
            finishDetach()
        }
    }

    fun addHeader(view: View?) {
        val stub = primaryStub
        if(view != null) stub.addHeaders(Collections.singletonList(view))
    }

    fun removeHeader(view: View?) {
        val stub = primaryStub
        if(view != null) stub.removeHeaders(Collections.singletonList(view))
    }

    fun getAdapterViewTypes() = adapter.viewTypes()

    /**
     * Gives one chunk per stub, in the adapter's stub order.
     */
    val allChunks: List<BaseCellRegistry>
        get() = adapter.stubs.map { it.chunk }

    val footerCount: Int
        get() = primaryStub.footers.size

    val headerCount: Int
        get() = primaryStub.headerCount()

    val listItems: List<DiffItem?>
        get() = adapter.listItems

    val state: ListState<DiffItem>
        get() = adapter.currentState()

    /**
     * 记录布局耗时，上报出错时忽略
     */
    override fun onLayout(
        changed: Boolean,
        l: Int,
        t: Int,
        r: Int,
        b: Int
    ) {
        // cost stays 0 if starting the trace throws, and that zero skips the finish step below.
        var cost: Long = 0
        val traceProvider = adapter.performanceProvider()
        try {
            traceProvider.begin(ListLayoutPerformanceEvent)
            cost = SystemClock.elapsedRealtimeNanos()
        } catch (e: Exception) {
        }
        // Layout runs whatever happens with tracing, because trace errors are swallowed on both
        // sides.
        super.onLayout(changed, l, t, r, b)
        if (cost > 0) {
            try {
                val manager: LayoutManager? = layoutManager
                // Elapsed nanoseconds of the super layout call, reported only when a layout
                // manager is set.
                cost = SystemClock.elapsedRealtimeNanos() - cost
                if (manager != null) {
                    traceProvider.finish(
                        ListLayoutPerformanceEvent,
                        LayoutPerformanceFactory(manager, cost)
                    )
                }
            } catch (e: Exception) {
            }
        }
    }

    override fun onViewAttachedToWindow(view: View) {
        adapter.onAttached()
    }

    override fun onViewDetachedFromWindow(view: View) {
        adapter.onDetached()
    }

    override fun setAdapter(newAdapter: Adapter<*>?) {
        if (newAdapter is PowerAdapter) {
            super.setAdapter(newAdapter)
        } else {
            throw RuntimeException("Not Allow setAdapter in PowerList")
        }
    }

    fun setLifecycleOwner(owner: LifecycleOwner) {
        adapter.setLifecycleOwner(owner)
    }

    fun setListConfig(config: ListConfig) {
        adapter.setListConfig(config, UpdateMode.Direct)
    }

    fun setOrientation(orientation: Int) {
        // Replaces whatever layout manager is set, including one installed by enableLayoutEngine;
        // layoutEngineEnabled keeps its value.
        layoutManager = LinearLayoutManager(context, orientation, false)
    }

    override fun setViewCacheExtension(extension: ViewCacheExtension?) {
        super.setViewCacheExtension(extension)
    }

    fun setViewTypeMap(map: Map<Class<out PowerCell<*>>, Any>?) {
        val dataList = adapter
        // A null map does nothing, and so does a dataChannel with no current value.
        map?.forEach {
            dataList.dataChannel.value?.put(it.key, it.value)
        }
    }
}
