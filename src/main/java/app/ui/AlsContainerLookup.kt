/*
 * Looks up, and creates on demand, the FeatureAlsFactory logic container that an AlsVMContainer
 * keeps for a scene, an activity or a group LogicComponent. The lookup functions never create
 * anything: depending on the variant they throw, return null or report presence. The attach
 * functions create a FeatureAlsLogicContainer when the holder has none, wiring in the owner's
 * lifecycle source, the API center and the object container from the matching OC builder, then run
 * the caller's block on an AttachedComponent and call release. The data{} setup in the builder
 * functions should come first; otherwise a report is sent and a null object container is passed
 * in. The @Synchronized top-level functions here all share the one lock of this file's class.
 */
package app.ui

import android.app.Activity
import androidx.lifecycle.ViewModelProvider
import com.bytedance.als.FeatureAlsLogicContainer
import com.bytedance.als.dsl.AlsVMContainer
import lifecycle.AppContextHolder

/**
 * Thin alias that keeps the throwing behaviour of findLogicContainerForScene.
 */
@Synchronized
fun findLogicContainer(scene: SceneHost6): FeatureAlsFactory = findLogicContainerForScene(scene)

/**
 * Returns the scene's existing logic container and throws ContainerNotFoundException when there is
 * none, so callers must attach first.
 */
@Synchronized
fun findLogicContainerForScene(scene: SceneHost6): FeatureAlsFactory {
    Logger.log("$scene findAlsContainer")
    val holder = ContainerLookup.getContainer(scene, AlsVMContainer::class.java)
    Logger.log("$scene Scene findAlsContainer find AlsVMContainer $holder")
    // Remembered before verifying, so a cleaned container can be told apart from one never created
    val previousExists = holder.logicContainer != null
    holder.verifyScene(scene)
    val container = holder.logicContainer
    if (container != null) {
        Logger.log("$scene return AlsLogicContainer $container")
        return container
    } else {
        // The report runs before either throw; both branches end in an exception, and only the
        // message differs.
        MainThreadExecutor.report {
            previousExists
        }
        if (previousExists) {
            throw ContainerNotFoundException("AlsLogicContainer not found because it was cleaned")
        } else {
            throw ContainerNotFoundException("AlsLogicContainer not found")
        }
    }
}


/**
 * Never-throwing activity lookup that returns null when there is no holder or no logic container.
 * With DebugFlags.useContainerProvider the holder comes from ContainerProvider. Otherwise it comes
 * from the activity's ViewModelStore through AndroidViewModelFactory, bracketed by the
 * ActivityLifecycleHooks callbacks when the activity implements them.
 */
@Synchronized
fun findLogicContainerSafely(activity: HostActivity): FeatureAlsFactory? {
    Logger.log("$activity findAlsContainerSafely")
    val container = if (DebugFlags.useContainerProvider) {
        ContainerProvider.getContainer(activity, AlsVMContainer::class.java) as AlsVMContainer
    } else {
        if (activity is ActivityLifecycleHooks) activity.beforeContainerLookup()
        // A null application yields a null holder, and the method then returns null.
        activity.application?.let {
            val factory = ViewModelProvider.AndroidViewModelFactory.getInstance(it)
            ViewModelProvider(activity.viewModelStore, factory).get(AlsVMContainer::class.java)
        }.also {
            if (activity is ActivityLifecycleHooks) activity.afterContainerLookup()
        }
    }
    // Verification happens before logicContainer is read, so the result reflects the state
    // verifyActivity leaves behind.
    container?.verifyActivity(activity)
    return container?.logicContainer
}


/**
 * With the debug flag off, getContainerOrNull lets a scene without a holder yield null instead of
 * a holder. Either way, nothing is created.
 */
@Synchronized
fun findLogicContainerOrNull(scene: SceneHost6): FeatureAlsFactory? {
    val holder = if (DebugFlags.useContainerProvider) {
        ContainerLookup.getContainer(scene, AlsVMContainer::class.java)
    } else {
        ContainerLookup.getContainerOrNull(
            scene,
            AlsVMContainer::class.java
        )
    }
    return holder?.logicContainer
}


/**
 * Not synchronized. Throws RuntimeException when the group's holder has no logic container yet and
 * otherwise returns that container's diContainerBase.
 */
fun requireGroupObjectContainer(groupLogicComponent: LogicComponent<*>): DiContainer {
    Logger.log("$groupLogicComponent findAlsContainer")
    val goc = GroupContainerProvider.getProvider(groupLogicComponent).get(AlsVMContainer::class.java)
    return (goc.logicContainer ?: throw RuntimeException("AlsLogicContainer not found")).diContainerBase
}

/**
 * Null when the scene has no holder or its holder has no logic container.
 */
@Synchronized
fun findObjectContainerForScene(scene: SceneHost6): DiContainer? = findLogicContainerOrNull(scene)?.diContainerBase


fun requireLogicContainerForActivity(activity: HostActivity): FeatureAlsFactory {
    return findLogicContainerSafely(activity) ?: throw RuntimeException("AlsLogicContainer not found")
}


/**
 * True only when a logic container exists and the holder's owner reference still points to this
 * very activity. A null or cleared reference gives false. Unlike the other activity lookups, this
 * one does not call verifyActivity.
 */
fun isAttachedToActivity(activity: HostActivity): Boolean {
    val alsVMContainer = ContainerProvider.getContainer(activity, AlsVMContainer::class.java) as AlsVMContainer
    return alsVMContainer.logicContainer != null && alsVMContainer.ownerReference?.get() == activity
}


/**
 * Reads the holder's current state without calling verifyScene.
 */
fun hasLogicContainer(scene: SceneHost6): Boolean {
    val alsVMContainer = ContainerLookup.getContainer(scene, AlsVMContainer::class.java)
    return alsVMContainer.logicContainer != null
}


/**
 * Creates the activity's logic container once per holder; later calls reuse it and skip all setup.
 * Its object container comes from the activity OC builder, so configureActivityData should have
 * built one beforehand.
 */
fun attachToActivity(
    activity: HostActivity,
    attach: AttachedComponent.() -> Unit
) {
    Logger.log("$activity FragmentActivity attach{} start")
    Logger.log("$activity findAlsContainer")
    val alsContainer = ContainerProvider.getContainer(activity, AlsVMContainer::class.java) as AlsVMContainer
    alsContainer.verifyActivity(activity)
    if (alsContainer.logicContainer == null) {
        val apiCenter = ApiCenterProvider.getApiCenter(activity)
        val objectContainer = findOCBuilderForActivity(activity, null).objectContainer
        if (objectContainer == null) {
            MainThreadExecutor.report { "activityDataBinder not set" }
        }
        // Reuses the headless lifecycle fragment of the activity, adding it when missing
        val appContextHolder = with(activity.fragmentManager) {
            findFragmentByTag("ALS.ActivityLifecycleFragment") as? AppContextHolder
                ?: AppContextHolder().also {
                    // Running pending transactions right away adds the fragment synchronously, so
                    // a later lookup by tag finds it instead of adding a second one.
                    beginTransaction().add(it, "ALS.ActivityLifecycleFragment").commitAllowingStateLoss()
                    executePendingTransactions()
                }
        }
        // The name is the activity's simple class name, or an empty string when Kotlin reports
        // none, as for anonymous classes.
        alsContainer.logicContainer = FeatureAlsLogicContainer(
            activity::class.simpleName ?: "",
            appContextHolder.registry,
            apiCenter,
            objectContainer,
            alsContainer.containerConfig,
            null
        )
    }

    // Non-null here because the branch above assigns the container whenever it is missing. release
    // runs once the block returns.
    val component = alsContainer.logicContainer!!
    AttachedComponent(component).attach()
    component.release()
    Logger.log("$activity FragmentActivity attach{} start")
}


/**
 * Group counterpart of attachToActivity. The container follows the group component's own
 * lifecycle, and the group must expose a HostActivity through its diContainer.
 */
fun attachToGroup(
    groupLogicComponent: LogicComponent<*>,
    attach: AttachedComponent.() -> Unit
) {
    Logger.log("$groupLogicComponent GroupLogicComponent attach{} start")
    Logger.log("$groupLogicComponent findAlsContainer")
    val alsContainer = GroupContainerProvider.getProvider(groupLogicComponent).get(AlsVMContainer::class.java)
    if (alsContainer.logicContainer == null) {
        // error throws IllegalStateException when the injected Activity is missing or is not a
        // HostActivity.
        val activity = groupLogicComponent.diContainer.getInstance(Activity::class.java, null) as? HostActivity
            ?: error("a fragmentActivity instance is required in component.")
        val apiCenter = ApiCenterProvider.getApiCenter(activity)
        val objectContainer = findOCBuilderForGroup(groupLogicComponent, null).objectContainer
        if (objectContainer == null) {
            MainThreadExecutor.report { "groupComponentDataBinder not set" }
        }
        alsContainer.logicContainer = FeatureAlsLogicContainer(
            groupLogicComponent::class.simpleName ?: "",
            groupLogicComponent.lifecycle,
            apiCenter,
            objectContainer,
            alsContainer.containerConfig,
            null
        )
    }
    val component = alsContainer.logicContainer!!
    AttachedComponent(component).attach()
    component.release()
    Logger.log("$groupLogicComponent GroupLogicComponent attach{} end")
}


/**
 * Unlike the other attach functions, returns the AttachedComponent so the caller keeps it.
 * Creation is delegated with a null stack trace.
 */
fun attachToScene(
    scene: SceneHost6,
    customName: String? = null,
    attach: AttachedComponent.() -> Unit
): AttachedComponent {
    Logger.log("$scene GroupScene attach{} start")
    val component = requireLogicContainerForScene(customName, scene, null)
    val attachedComponent = AttachedComponent(component)
    attachedComponent.attach()
    component.release()
    Logger.log("$scene GroupScene attach{} end")
    return attachedComponent
}


/**
 * Get-or-create for scenes. A new container takes its object container from the holder's
 * ocBuilder, which configureSceneData or findOrCreateObjectContainer sets.
 */
@Synchronized
fun requireLogicContainerForScene(customName: String? = null, scene: SceneHost6, stackTrace: Array<StackTraceElement>? = null): FeatureAlsFactory {
    Logger.log("$scene requireAlsContainer")
    val alsVMContainer = ContainerLookup.getContainer(scene, AlsVMContainer::class.java)
    alsVMContainer.verifyScene(scene)
    if (alsVMContainer.logicContainer == null) {
        Logger.log("$scene create new AlsContainer")
        // The cast requires the scene's activity to be a HostActivity.
        val apiCenter = ApiCenterProvider.getApiCenter(scene.requireActivity() as HostActivity)
        val builder = alsVMContainer.ocBuilder
        val objectContainer = builder?.objectContainer
        if (objectContainer == null) {
            MainThreadExecutor.report { "SceneDataBinder not set" }
        }
        // A blank custom name such as "  " falls back to the scene's simple class name, the same
        // as null does.
        val containerName = if (customName.isNullOrBlank()) {
            scene::class.simpleName
        } else {
            customName
        }

        alsVMContainer.logicContainer = FeatureAlsLogicContainer(
            containerName ?: "",
            scene.lifecycle,
            apiCenter,
            objectContainer,
            alsVMContainer.containerConfig,
            stackTrace,
        )
        // The owner scene is bound only when the container is first created.
        alsVMContainer.bindOwnerScene(scene)
    }

    return alsVMContainer.logicContainer!!
}
