/*
 * Connects a shared toolbar item list to two scenes: a compact toolbar added to a host container
 * and a list panel pushed onto the navigation stack. Every item operation forwards to the item
 * list, whose listeners make both scenes rebuild their adapters. Tapping the toolbar's list calls
 * setToolbarVisible(true), which hides the toolbar and pushes the panel; when the panel's view is
 * destroyed its callback calls setToolbarVisible(false), which shows the toolbar again. The
 * selected index doubles as the layout mode.
 */
package app.ui

import android.view.GestureDetector
import android.view.View
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.component.ShortVideoComponent

class FtcToolbarComponent(
    private val navigator: SceneHost,
    override val diContainer: DiContainer,
    private val containerId: Int,
    private val initialItems: List<BulletinItemState>,
    private val initialSelectedItem: BulletinItemState,
    private val onReady: (() -> Unit)?,
    layoutMode: Int,
    private val itemList: ToolbarItemList,
) : BaseComponent(), FtcToolbarApiComponent, DiContainerOwner {

    private val shortVideoContext = diContainer.resolve(ShortVideoContext::class.java, null)
    private val shortVideoComponent = diContainer.resolve(ShortVideoComponent::class.java, null)

    override val apiComponent: FtcToolbarApiComponent = this

    val speedApiComponent: FTCSpeedApiComponent by DiComponentLazy.of(
        diContainer,
        FTCSpeedApiComponent::class.java,
        null
    )

    private val visibleState = lazy { SettableLiveEvent<Boolean>() }
    /**
     * Both scenes are lazy single instances, so repeated calls refer to the same objects and the
     * stack check in setToolbarVisible can detect an already pushed panel.
     */
    private val toolbarScene = lazy { FtcToolbarScene(itemList, getVisibleState()) }
    private val panelScene = lazy {
        FtcListScene(itemList) {
            setToolbarVisible(false)
        }
    }

    /**
     * Set at construction so the toolbar already has its selected index when it first builds its
     * adapter, since that index limits how many leading items it shows.
     */
    init {
        itemList.setSelectedIndex(layoutMode)
    }

    private fun getPanelScene(): FtcListScene = panelScene.value

    fun getVisibleState(): SettableLiveEvent<Boolean> {
        return visibleState.value
    }

    /**
     * True means the panel is shown and the toolbar hidden; false only shows the toolbar again,
     * because the panel closes itself. Without a navigation scene, both cases do nothing.
     */
    override fun setToolbarVisible(visible: Boolean) {
        if (NavigationUtils.findNavigationScene(navigator) == null) {
            return
        }
        val nav = NavigationUtils.findNavigationScene(navigator)
        if (visible) {
            if (getToolbarScene().isVisible()) {
                navigator.hide(getToolbarScene())
            }
            // Skips the push if the panel is already on the stack, so repeated taps do not push it
            // twice.
            if (!SceneNavigationHelper.containsScene(getPanelScene(), nav))
                nav.push(
                    getPanelScene(),
                    (SceneOptionsBuilder().also {
                        it.translucent = true
                        it.panelSpec = BasePanelSpec()
                    }).build()
                )
        } else {
            if (!getToolbarScene().isVisible()) {
                navigator.show(getToolbarScene())
            }
        }
    }

    override fun setLayoutMode(mode: Int) {
        itemList.setSelectedIndex(mode)
    }

    override fun findItemByType(type: Int): BulletinItemState? {
        return getToolbarScene().findItemByType(type)
    }

    /**
     * Copies the current items and appends to the copy, so the list is replaced in a single
     * setItems call rather than one call per added item.
     */
    override fun addItems(items: List<BulletinItemState>) {
        val allItems = ArrayList(itemList.getItems())
        allItems.addAll(items)
        itemList.setItems(allItems)
    }

    override fun selectItem(item: BulletinItemState) {
        itemList.selectItem(item)
    }

    override fun addItem(item: BulletinItemState) {
        itemList.addItem(item)
    }

    override fun findItemView(type: Int): View? {
        return getToolbarScene().findItemView(type)
    }

    override fun onCreate() {
        super.onCreate()
        // onReady runs before the initial items and selection are applied and before the toolbar
        // scene is attached.
        onReady?.invoke()
        itemList.setItems(initialItems)
        itemList.setSelectedItem(initialSelectedItem)
        navigator.add(containerId, getToolbarScene(), "FTCToolbarScene")
        getToolbarScene().let {
            val onItemClickListener = {
                setToolbarVisible(true)
            }
            // Touches on the toolbar's list go through this gesture detector to the touch
            // listener, which is given the callback that opens the panel.
            val gestureDetector = GestureDetector(it.sceneContext, GestureListener(it, 0))
            it.recyclerView.setClickable(true)

            val recyclerTouchListener = RecyclerTouchListener(gestureDetector, it, onItemClickListener)
            it.recyclerView.addOnItemTouchListener(recyclerTouchListener)
        }

        // A reset always shows the toolbar list again; the hidden event below switches it between
        // GONE and VISIBLE.
        shortVideoComponent.getToolbarResetEvent().observe(this) {
            getToolbarScene().recyclerView.visibility = View.VISIBLE
        }

        shortVideoComponent.getToolbarHiddenEvent().observe(this) {
            if (it)
                getToolbarScene().recyclerView.visibility = View.GONE
            else
                getToolbarScene().recyclerView.visibility = View.VISIBLE
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so when the flag is on the first item of type 3 is selected again
        // each time; with no such item nothing changes.
        if (ConfigFlags.enabled) {
            // select the item of type 3 by default
            val item = itemList.getItems()?.find { it.type == 3 }
            item?.let {
                itemList.selectItem(it)
            }
        }
    }

    override fun removeItem(item: BulletinItemState) {
        itemList.removeItem(item)
    }
    fun getToolbarScene(): FtcToolbarScene = toolbarScene.value

    override fun setItems(items: List<BulletinItemState>) {
        itemList.setItems(items)
    }

    override fun getLayoutMode(): Int {
        return itemList.getSelectedIndex()
    }

    /**
     * Each remove drops only the first equal entry, so duplicates in the list need matching
     * duplicates in items; entries not present are ignored.
     */
    override fun removeItems(items: List<BulletinItemState>) {
        val list = ArrayList(itemList.getItems())
        items.forEach {
            list.remove(it)
        }
        itemList.setItems(list)
    }

}
