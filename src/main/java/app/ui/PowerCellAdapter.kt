package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.aweme.relation.usercard.cell.BasePowerCell
import observer.ListStateObserver
import java.lang.reflect.Field
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AFwS187S0000000_12
import kotlin.jvm.internal.AwS406S0200000_12

/**
 * Adapter that maps list items to registered [PowerCell] classes
 * and forwards page calls to the host.
 */
class PowerCellAdapter(host: UserCardHost) : PowerCellAdapterBase(), UserCardPage {

    /**
     * Host page reference.
     */
    private val host: PageHost = host

    /** Set once attached to a RecyclerView */
    private var pageLoaded: Boolean = false

    /** Invoked once attached to a RecyclerView */
    private var pageCallback: Function0<Unit>? = null

    /** Current item list */
    private var itemList: List<out DiffItem>? = null

    /** Page title */
    private var pageTitle: String? = null

    /** Data items */
    private val items: MutableList<DiffItem> = mutableListOf()

    /** Cell class registry mapping item type → cell class */
    private val cellClasses: MutableMap<Type, Class<out PowerCell<*>>> = mutableMapOf()

    /**
     * Reflection field of the cell that receives the created item view.
     */
    private val viewField: LazyValue<Field?> = LazyFactory.createLazy(AFwS187S0000000_12.`get$arr$`(733))

    /** List state for observation */
    private val listState: ListState<DiffItem> = ListState()

    // --- UserCardPage implementation ---

    /**
     * Returns the registered cell classes.
     */
    override fun getCells(): List<AssemType<out PowerCell<*>>> {
        val entrySet = cellClasses
        val resultList = ArrayList<AssemType<out PowerCell<*>>>(entrySet.size)
        entrySet.entries.forEach { entry -> resultList.add(ReflectionFactoryHolder.createKClass(entry.value)) }
        return resultList
    }

    /**
     * Attaches the adapter to the RecyclerView and observes the list state.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        host.bindRecyclerView(recyclerView)
        pageLoaded = true
        pageCallback?.invoke()
        listState.liveData.observe(host.getLifecycleOwner(), ListStateObserver(this, 129))
    }

    /**
     * Removes the list observer when detached from RecyclerView.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        listState.liveData.removeObservers(host.getLifecycleOwner())
    }

    /**
     * Binds item data to the view holder.
     */
    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: DiffItem, position: Int) {
        if (holder is PowerCell<*>) {
            @Suppress("UNCHECKED_CAST")
            (holder as PowerCell<DiffItem>).onBindItemView(item)
        }
    }

    /**
     * Creates a new cell holder based on the registered cell class mapping.
     */
    override fun createViewHolder(parent: ViewGroup, type: AssemType<out DiffItem>): RecyclerView.ViewHolder? {
        val cellClass = cellClasses[ClassResolver.resolveClass(type)] ?: return null
        val cellInstance = cellClass.newInstance() as PowerCell<*>

        // If BasePowerCell, set its host reference
        if (cellInstance is BasePowerCell<*>) {
            cellInstance.host = this
        }

        cellInstance.setParent(host.getLifecycleOwner())
        val layoutId = cellInstance.getLayoutId()

        val itemView: View? = if (layoutId > 0) {
            val context = parent.context
            ViewPreloader.isPreloaded(layoutId, context)
            val activity = TuxDialogHelper.findActivity(context)
            if (activity == null) {
                cellInstance.onCreateItemView(parent)
            } else {
                val inflated = ImageLoader3.inflateView(layoutId, activity)
                ViewPreloader.releaseView(layoutId, context)
                inflated ?: cellInstance.onCreateItemView(parent)
            }
        } else {
            cellInstance.onCreateItemView(parent) ?: cellInstance.onCreateItemView(parent)
        }

        // Inject itemView into the cell's view field
        viewField.value?.set(cellInstance, itemView)
        cellInstance.onItemViewCreated()

        return cellInstance
    }

    /**
     * Called when a cell view is attached to the window.
     */
    override fun onViewAttached(holder: RecyclerView.ViewHolder) {
        if (holder is PowerCell<*>) {
            holder.onViewAttachedToWindow()
        }
    }

    /**
     * Called when a cell view is detached from the window.
     */
    override fun onViewDetached(holder: RecyclerView.ViewHolder) {
        if (holder is PowerCell<*>) {
            holder.onViewDetachedFromWindow()
        }
    }

    /**
     * Unbinds the cell when its view is recycled.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is PowerCell<*>) {
            holder.unBind()
        }
    }

    /**
     * Returns the item types this adapter handles.
     */
    override fun getCellTypes(): List<AssemType<out DiffItem>> {
        val arr = arrayOf<AssemType<*>>(
            ReflectionFactoryHolder.createKClass(TitleAreaItem::class.java),
            ReflectionFactoryHolder.createKClass(InsertedItem::class.java),
            ReflectionFactoryHolder.createKClass(CellEventData::class.java),
            ReflectionFactoryHolder.createKClass(AuthItem::class.java),
            ReflectionFactoryHolder.createKClass(ExtraItem::class.java)
        )
        return ListUtils.toList(arr)
    }

    /**
     * Registers the load result observer.
     */
    override fun registerListener(listener: LoadResult<RecUser>) {
        host.bindPresenter(this)
        host.onViewModelInit(listener)
    }

    /**
     * Binds event listeners.
     */
    override fun bindEvents(listener: TrackerListener) {
        host.addTrackerListener(listener)
    }

    /**
     * Gets the current page title.
     */
    override fun getPageTitle(): String? {
        return pageTitle
    }

    /**
     * Reports data updates (url, state, diffItems).
     */
    override fun reportEvent(url: String?, state: String?, diffItems: MutableList<DiffItem>?) {
        host.updateUserList(url, state, diffItems)
    }

    /**
     * Gets the list state observer.
     */
    override fun getListState(): ListState<DiffItem> {
        return listState
    }

    /**
     * Returns whether the page has been loaded.
     */
    override fun isPageLoaded(): Boolean {
        return pageLoaded
    }

    /**
     * Registers each cell class under the first type argument of its superclass.
     */
    override fun setCellTypes(vararg cellClazzArray: Class<out PowerCell<*>>) {
        for (clazz in cellClazzArray) {
            val genericSuperclass = clazz.getGenericSuperclass() as ParameterizedType
            val typeArray = genericSuperclass.actualTypeArguments
            val firstType = ArrayUtils.first(typeArray) as Type?
            if (firstType != null && cellClasses[firstType] == null) {
                cellClasses[firstType] = clazz
            }
        }
    }

    /**
     * Sets the refreshing state on the host.
     */
    override fun setRefreshing(refreshing: Boolean) {
        host.refreshList(refreshing)
    }

    /**
     * Asks the host to load more.
     */
    override fun refreshLayout() {
        host.loadMore()
    }

    /**
     * Sets the page title.
     */
    override fun setPageTitle(title: String?) {
        this.pageTitle = title
    }

    /**
     * Sets the page callback.
     */
    override fun setPageCallback(callback: AwS406S0200000_12) {
        this.pageCallback = callback
    }

    /**
     * Gets the user card config from the host.
     */
    override fun getConfig(): UserCardConfig {
        return host.getConfig()
    }

    /**
     * Gets the current list state from the host.
     */
    override fun getCurrentState(): LoadResult5 {
        return host.getCurrentState()
    }

    /**
     * Gets the item animator from the host.
     */
    override fun getItemAnimator(): BaseItemAnimator {
        return host.getItemAnimator()
    }

    /**
     * Resets the host.
     */
    override fun reset() {
        host.reset()
    }

    /**
     * Adds a state listener on the host.
     */
    override fun addDecoration(listener: LoadStateListener) {
        host.addStateObserver(listener)
    }

    /**
     * Removes a state listener from the host.
     */
    override fun removeDecoration(listener: LoadStateListener) {
        host.removeStateObserver(listener)
    }

}
