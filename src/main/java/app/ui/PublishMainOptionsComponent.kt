/*
 * Holds the main publish option cells in a UI slot. The first show registers a child-scene
 * callback, and once the scene holder is created that callback loads the main-scenario cell list
 * and adds each cell to the holder's cell container. Cells are created and observed through the
 * options manager taken from the DI container. Option keys of type PublishOptionKey are added
 * through the SAA service; other cells go before a target slot view, at a given index, or at the
 * end. sceneAttached tells onDestroy whether the callback is still registered.
 */
package app.ui

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.offline.tools.debug.gp.IToolsDebugGpService
import com.ss.android.ugc.aweme.services.ICreativeSAAService
import ui.slot.UISlotComponent

class PublishMainOptionsComponent(val host: SceneHost3, private val diContainer: DiContainer) : UISlotComponent(host),
    MainOptionsApiComponent, ApiComponentOwner {

    /**
     * Must be set before addCell runs, otherwise addCell logs the null scene or container and adds
     * nothing.
     */
    var sceneHolder: OptionsCellScene? = null
    private val componentName: String = "PublishMainOptionsComponent"
    private val optionsProvider = LambdaRefB.getArr(121)
    private val showCallback = LambdaRefB.getArr(122)
    private val sceneFactory = CallbackBindingsC(this, 173)

    // Stays true while the child scene callbacks are not registered
    var sceneAttached = true
    /**
     * Registered in show and removed either by itself when the scene appears or by onDestroy.
     */
    private val sceneLifecycleCallback = ChildSceneCallback(this)
    private var optionsLoaded = false
    private var shown = false
    private val optionsManagerApiComponent: PublishOptionsManagerApiComponent by DiProvider.provide(
        diContainer,
        PublishOptionsManagerApiComponent::class.java,
        null
    )

    override fun getShowCallback(): Function0<kotlin.Unit> = showCallback

    override fun getSceneFactory(): Function0<OptionsCellScene> = sceneFactory

    fun loadOptions() {
        // Each cell is added with addView false and index -1, so non-key options without a target
        // slot are appended in list order.
        for (option in optionsManagerApiComponent.getCellList(MainOptionsScenario).getItems()) {
            addCell(option, false, -1)
        }
        optionsLoaded = true
    }

    override fun getApiComponent(): MainOptionsApiComponent = this

    override fun getComponentName(): String = componentName

    override fun getDiContainer(): DiContainer = diContainer

    override fun onCreate() {
        super.onCreate()
        // Watches later changes to the same main scenario cell list through a callback bound to
        // this component.
        optionsManagerApiComponent.observeCells(MainOptionsScenario, CallbackBindingsD(this, 118))
    }

    override fun onDestroy() {
        super.onDestroy()
        // sceneAttached starts as true, so a component that was never shown, or whose callback
        // already fired, skips unregistering.
        if (!sceneAttached) {
            host.unregisterChildSceneLifecycleCallbacks(sceneLifecycleCallback)
        }
    }

    override fun getOptionsProvider(): Function0<MainOptionsState> = optionsProvider

    override fun show() {
        // Registration happens only on the first show, while super.show() runs on every call.
        if (!shown) {
            shown = true
            sceneAttached = false
            host.registerChildSceneLifecycleCallbacks(sceneLifecycleCallback, false)
        }
        super.show()
    }

    fun addCell(option: PublishOptionConfig, addView: Boolean, index: Int) {
        val container = sceneHolder?.cellContainer
        if (sceneHolder == null || container == null) {
            ServiceManager.get().getService(IToolsDebugGpService::class.java).isOpen
            PublishOptionLogger.log("PublishMainOptionsComponent scene=${ sceneHolder } cellContainer is null")
            return
        }
        // The container is passed in as the cell's parent when the cell is created.
        val cell = optionsManagerApiComponent.createCell(option.cellClass, option.viewClass, option.preferScenario, container)
        optionsManagerApiComponent.observeCell(this, option.type, cell, option.stateContainer, option.action)
        // Key-type options are placed by AddCellCallback, which gets the cell, container, addView
        // flag and index, through the SAA service with the host activity.
        if (option.type is PublishOptionKey) {
            ServiceManager.get().getService(ICreativeSAAService::class.java)
                .invokeMethodsSafely(host.requireActivity(), AddCellCallback(option, this, cell, container, addView, index))
        } else {
            val targetSlotViewId = option.targetSlotId
            // A positive targetSlotId names a slot view: if it is found, the cell takes its place;
            // if not, an IllegalArgumentException names the resource, or the bare number if the
            // name lookup fails.
            if (targetSlotViewId > 0) {
                val targetSlotView = host.findViewById(targetSlotViewId)
                if (targetSlotView != null) {
                    cell.itemView.insertViewBefore(targetSlotView, container)
                } else {
                    throw IllegalArgumentException(
                        "targetSlotView(id=${
                            try {
                                ComponentUtils.getContext(this).resources.getResourceName(option.targetSlotId)
                            } catch (e: Resources.NotFoundException) {
                                option.targetSlotId.toString()
                            }
                        }) not found in cellContainer($container")
                }
            } else if (addView && index >= 0) {
                container.addView(cell.itemView, index)
            } else {
                container.addView(cell.itemView)
            }
        }
        // Runs after placement on every path that does not throw.
        optionsManagerApiComponent.unbindCell(cell)
        ToolsLog.info(LogTag10.TAG, "publish option " + option.type.getKey() + " has been add to main container")
    }

    private fun runWithSaaCheck(checkSaa: Boolean, block: Function0<kotlin.Unit>) {
        // With checkSaa the block runs through the SAA service with the host activity; without it
        // the block runs at once.
        if (checkSaa) {
            ServiceManager.get().getService(ICreativeSAAService::class.java)
                .invokeMethodsSafely(host.requireActivity(), CallbackBindingsC(block, 172))
        } else {
            block.invoke()
        }
    }

    // Puts this view where the slot view was, taking over the slot's layout params
    fun View.insertViewBefore(contentView: View, parent: ViewGroup) {
        // The index is read before detaching, because after detaching indexOfChild returns -1; a
        // slot at index 2 is replaced by this view at index 2.
        val contentIndex = parent.indexOfChild(contentView)
        ViewUtils5.detachView(contentView, parent)
        val params = contentView.layoutParams
        // Without slot params the parent's addView(view, index) overload is used, so the parent
        // supplies default params.
        if (params != null) {
            parent.addView(this, contentIndex, params)
        } else {
            parent.addView(this, contentIndex)
        }
    }


}
