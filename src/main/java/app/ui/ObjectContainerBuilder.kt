/*
 * Builds the object containers, dependency registries that logic containers later use, for
 * activities, group components and scenes. The findOCBuilder functions and
 * findOrCreateObjectContainer get or create a single OCAdapterViewModel per AlsVMContainer and
 * choose its parent container once, at creation. The configure functions then fill that builder's
 * ServiceRegistry with default bindings, optional type checkers and the caller's definitions, and
 * call build. For activities and scenes, data{} is accepted only before an object container
 * exists. The extension getters read back the unnamed Activity and Context bindings and the
 * "applicationContext" Context binding.
 */
package app.ui

import android.app.Activity
import android.content.Context
import com.bytedance.als.FeatureAlsLogicContainer
import com.bytedance.als.dsl.AlsVMContainer
import com.bytedance.als.dsl.OCAdapterViewModel
import com.bytedance.scene.Scene

/**
 * Resolves the unnamed Activity binding from the component's diContainer.
 */
fun <T, A : ComponentMarker> T.getActivity(): Activity where T : BaseComponent2<A>, T : DiContainerOwner {
    return diContainer.getInstance(Activity::class.java, null)
}


fun <T, A : ComponentMarker> T.getContext(): Context where T : BaseComponent2<A>, T : DiContainerOwner {
    return diContainer.getInstance(Context::class.java, null)
}


/**
 * The "applicationContext" qualifier separates this binding from the unnamed Context binding,
 * which configureActivityData binds to the activity itself.
 */
fun <T, A : ComponentMarker> T.getApplicationContext(): Context where T : BaseComponent2<A>, T : DiContainerOwner {
    return diContainer.getInstance(Context::class.java, "applicationContext")
}


/**
 * Fills the activity's registry and builds it. It may run only while no object container exists,
 * so a second call fails the check with IllegalStateException.
 */
fun configureActivityData(
    activity: ActivityHost2,
    definer: ServiceRegistry.() -> Unit
) {
    Logger.log("$activity AppCompatActivity data{} start")
    val activityDataBinder = findOCBuilderForActivity(activity, null)
    // The existence test reads the builder while holding its monitor.
    val containsObjectContainer = synchronized(activityDataBinder) {
        activityDataBinder.objectContainer != null
    }
    check(!containsObjectContainer) { "Can't invoke data{} because previous ObjectContainer has already created" }
    val serviceRegistry = activityDataBinder.serviceRegistries
    // A single binding of the activity is exposed as ActivityHost2, HostActivity and Activity.
    // Context is bound twice: unqualified to the activity and qualified to its appContext.
    val activityBinding = serviceRegistry.bind(ActivityHost2::class.java, null, activity)
    activityBinding.to(HostActivity::class.java)
    activityBinding.to(Activity::class.java)
    serviceRegistry.bind(Context::class.java, null, activity)
    serviceRegistry.bind(
        Context::class.java,
        "applicationContext",
        activity.appContext
    )

    // The single-type checker is added only when its flag is on and containerConfig.ready is
    // false.
    if (DebugFlags.enableActivityTypeCheck && activityDataBinder.containerConfig.ready.not()) {
        serviceRegistry.addChecker(SingleUpperTypeChecker(ActivityHost2::class.java))
    }
    if (DebugFlags.enableUpperTypeCheck) {
        serviceRegistry.addChecker(
            UpperTypeRejecter(BaseComponent2::class.java) {
                "LogicComponent/GroupLogicComponent/Scene/GroupScene subclasses are not recommended to appear in AppCompatActivity data{}"
            }
        )
    }
    // The caller's definitions run after the defaults and checkers are in place.
    serviceRegistry.definer()

    Logger.log("$activity AppCompatActivity data{} start")
    activityDataBinder.build()
}


/**
 * Group variant with no default bindings and no guard against an already built container; only the
 * optional rejecter is added.
 */
fun configureGroupComponentData(
    groupLogicComponent: LogicComponent<*>,
    definer: ServiceRegistry.() -> Unit
) {
    Logger.log("$groupLogicComponent GroupLogicComponent data{} start")
    val groupComponentDataBinder = findOCBuilderForGroup(groupLogicComponent, null)
    val serviceRegistry = groupComponentDataBinder.serviceRegistries
    if (DebugFlags.enableUpperTypeCheck) {
        serviceRegistry.addChecker(
            UpperTypeRejecter(BaseComponent2::class.java) {
                "Scene/GroupScene subclasses are not recommended to appear in GroupLogicComponent data{}"
            }
        )
    }
    serviceRegistry.definer()
    Logger.log("$groupLogicComponent GroupLogicComponent data{} end")
    groupComponentDataBinder.build()
}


/**
 * Creates the activity builder once with a null parent, making the activity container a root.
 * Later calls return the same builder, so stackTrace matters only on the first call.
 */
fun findOCBuilderForActivity(activity: HostActivity, stackTrace: Array<StackTraceElement>? = null): OCAdapterViewModel {
    Logger.log("$activity FragmentActivity findOCBuilder")
    val alsVMContainer = ContainerProvider.getContainer(activity, AlsVMContainer::class.java) as AlsVMContainer
    alsVMContainer.verifyActivity(activity)
    if (alsVMContainer.ocBuilder == null) {
        alsVMContainer.ocBuilder = OCAdapterViewModel(
            activity::class.simpleName ?: "",
            null,
            alsVMContainer.containerConfig,
            stackTrace
        )
    }
    return alsVMContainer.ocBuilder!!
}


@StrategyMarker
fun findOCBuilderForGroup(groupLogicComponent: LogicComponent<*>, stackTrace: Array<StackTraceElement>? = null): OCAdapterViewModel {
    Logger.log("$groupLogicComponent GroupLogicComponent findOCBuilder")
    val groupOCBuilderHolder = GroupContainerProvider.getProvider(groupLogicComponent).get(AlsVMContainer::class.java)

    if (groupOCBuilderHolder.ocBuilder == null) {
        groupOCBuilderHolder.ocBuilder = OCAdapterViewModel(
            groupLogicComponent::class.simpleName ?: "",
            groupLogicComponent.diContainer,
            groupOCBuilderHolder.containerConfig,
            stackTrace
        )
    }
    return groupOCBuilderHolder.ocBuilder!!
}


/**
 * Resolves the scene builder, which decides the parent container. It throws if that builder
 * already produced a container, binds the scene as SceneHost6, runs the definitions and returns
 * the built DiContainer.
 */
fun configureSceneData(
    scene: SceneHost6,
    customName: String? = null,
    tryFindInAncestor: Boolean = DebugFlags.defaultTraverse,
    definer: ServiceRegistry.() -> Unit
): DiContainer {
    Logger.log("$scene GroupScene data{} start")
    val sceneDataBinder = findOrCreateObjectContainer(
        customName,
        scene,
        tryFindInAncestor
    )
    val containsObjectContainer = synchronized(sceneDataBinder) {
        sceneDataBinder.objectContainer != null
    }
    if (containsObjectContainer) {
        Logger.e("ALS Framework", "$scene GroupScene find OCAdapterViewModel ObjectContainer created")
        throw IllegalStateException("Can't invoke data{} because previous ObjectContainer has already created")
    }
    val implicits = sceneDataBinder.serviceRegistries
    implicits.bind(SceneHost6::class.java, null, scene)

    // The single-type checker is added only when its flag is on and containerConfig.interactive is
    // false.
    if (DebugFlags.enableSceneTypeCheck && sceneDataBinder.containerConfig.interactive.not()) {
        implicits.addChecker(SingleUpperTypeChecker(SceneHost6::class.java))
    }
    if (DebugFlags.enableUpperTypeCheck) {
        implicits.addChecker(
            UpperTypeRejecter(BaseComponent2::class.java) {
                "LogicComponent/GroupLogicComponent subclasses are not recommended to appear in GroupScene data{}"
            }
        )
    }
    implicits.definer()
    Logger.log("$scene GroupScene data{} end")

    return sceneDataBinder.build()
}


/**
 * Parent choice at creation, in order: the given parent; with tryFindInAncestor, the nearest
 * SceneHost6 ancestor that has a logic container, else the activity's; without it, the direct
 * SceneHost6 parent, else the activity. Example: scene C under B (no logic container) under A (has
 * one) gets A's container with traversal, but null without it, because B has no logic container.
 */
@Synchronized
fun findOrCreateObjectContainer(
    customName: String? = null,
    scene: Scene,
    tryFindInAncestor: Boolean = false,
    definedParentObjectContainer: DiContainer? = null
): OCAdapterViewModel {
    // A defined parent is only consulted when no builder exists yet.
    var parentObjectContainer = definedParentObjectContainer
    Logger.log("$scene Scene findOCBuilder")
    val alsVMContainer = ContainerLookup.getContainer(scene, AlsVMContainer::class.java)
    Logger.log("$scene Scene findOCBuilder find AlsVMContainer $alsVMContainer, vm owner class: ${alsVMContainer.ownerClass?.name} instance: ${null}")
    alsVMContainer.verifyScene(scene)
    if (alsVMContainer.ocBuilder == null) {
        if (parentObjectContainer != null) {
            Logger.log(
                "$scene Scene findOCBuilder use ObjectContainer  ${parentObjectContainer?.containerName} "
            )
        } else if (tryFindInAncestor) {
            // Only falls back to the activity when no ancestor scene has a logic container
            var targetFound = false
            // The walk starts at the parent, never at the scene itself.
            var currentScene: Scene? = scene.mParentScene
            while (currentScene != null) {
                // Ancestors that are not SceneHost6 are skipped, but the walk goes on past them.
                if (currentScene is SceneHost6 && hasLogicContainer(currentScene)) {
                    Logger.log(
                        "$scene Scene findOCBuilder traverseParent targetScene find  $currentScene "
                    )
                    parentObjectContainer = findObjectContainerForScene(currentScene)
                    targetFound = true
                    break
                }
                currentScene = currentScene.mParentScene
            }
            if (!targetFound) {
                Logger.log(
                    "$scene Scene findOCBuilder traverseParent targetScene not found, use Activity instead} "
                )
                val activity = scene.requireActivity() as ActivityHost2
                // The activity's container is used only if isAttachedToActivity holds; otherwise
                // the parent stays null.
                val container = if (isAttachedToActivity(activity)) findLogicContainerSafely(activity) else null
                parentObjectContainer = (container as FeatureAlsLogicContainer?)?.diContainerBase
            }
        } else {
            // Only the immediate parent is used, and its container may be null when that parent
            // has no logic container.
            val parentScene = scene.mParentScene
            if (parentScene != null && parentScene is SceneHost6) {
                Logger.log(
                    "$scene Scene findOCBuilder use parentScene directly  ${scene.mParentScene?.toString()} "
                )
                parentObjectContainer = findObjectContainerForScene(scene.mParentScene as SceneHost6)
            } else {
                Logger.log(
                    "$scene Scene findOCBuilder use Activity instead} "
                )
                val activity = scene.requireActivity() as ActivityHost2
                val container = if (isAttachedToActivity(activity)) findLogicContainerSafely(activity) else null
                parentObjectContainer = (container as FeatureAlsLogicContainer?)?.diContainerBase
            }
        }
        val parentScene = scene.mParentScene
        Logger.log("$scene Scene findOCBuilder parentScene ${parentScene?.toString()} ")
        if (parentScene is SceneHost6) {
            Logger.log("$scene Scene findOCBuilder parentScene als status ${hasLogicContainer(parentScene)} ")
        }
        Logger.log("$scene Scene findOCBuilder parentObjectContainer name ${parentObjectContainer?.containerName} ")
        val containerName = if (customName.isNullOrBlank()) {
            scene::class.simpleName
        } else {
            customName
        }
        // Scene builders are always created with a null stack trace here.
        val s = OCAdapterViewModel(
            containerName ?: "",
            parentObjectContainer,
            alsVMContainer.containerConfig,
            null
        )
        Logger.log("$scene Scene findOCBuilder create OCAdapterViewModel $s successfully")
        alsVMContainer.ocBuilder = s
        // The owner scene is bound only when the builder is first created.
        alsVMContainer.bindOwnerScene(scene)
    } else {
        Logger.log("$scene Scene findOCBuilder find previous OCAdapterViewModel ${alsVMContainer.ocBuilder} successfully")
    }

    // An existing builder is returned unchanged, so customName and the parent arguments are
    // ignored on repeat calls.
    return alsVMContainer.ocBuilder!!
}
