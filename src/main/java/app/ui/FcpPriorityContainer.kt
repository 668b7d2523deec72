/*
 * Routes priority handling either to a MakerRuntime or to a legacy PriorityContainer, chosen per
 * call by useRuntime. In runtime mode it keeps protocol callbacks locally and reports changes to
 * the runtime as FcpPolicyConfig objects through reportPriority; in legacy mode most calls are
 * forwarded to the delegate. bindContainer supplies the view group and priority host that
 * setParams later uses when it moves the selected component's view into the container. onStart
 * sets the started flag and finishBinding clears it; while the flag is set, setParams re-applies
 * the target priority and re-notifies every registered callback.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.bytedance.news.common.service.manager.ServiceManager
import com.ss.android.ugc.IFcpReduxService
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.feed.platform.componentmanager.FcpComponentProtocol
import com.ss.android.ugc.feed.platform.componentmanager.FcpNodeProtocol
import com.ss.android.ugc.feed.platform.container.protocol.priority.PriorityProtocol
import java.util.concurrent.ConcurrentHashMap

/**
 * useRuntime is fixed at construction, so every branching member takes the same path for this
 * instance's lifetime; renderState and priorityContainer come from the legacy delegate in both
 * modes.
 */
class FcpPriorityContainer(
    private val legacyDelegate: PriorityContainer,
    private val runtime: MakerRuntime,
    private val useRuntime: Boolean
) : FcpNodeHolder, AnnotationListener {

    /**
     * Set only by bindContainer; until then the view moves in setParams have no effect and the
     * container getter throws in runtime mode.
     */
    private var containerView: ViewGroup? = null
    private var priorityHost: BottomBarPriorityHost? = null
    private var params: ComponentSelection? = null
    /**
     * True from onStart until finishBinding; gates the priority re-apply block at the end of
     * setParams.
     */
    private var started: Boolean = false
    /**
     * Called with a component root and the label "doModifyViewInternal" before setParams tries to
     * place that view.
     */
    private var viewCallback: ((View, String) -> Unit)? = null

    /**
     * Looked up on first use; when it is null, setupRedux registers no reducer.
     */
    private val reduxService: IFcpReduxService? by lazy { ServiceManager.get().getService(IFcpReduxService::class.java) }

    init {
        // Registers this holder with the runtime as soon as it is constructed, before any binding
        // call.
        runtime.bindingContext(this)
    }

    /**
     * Runtime-mode registry that maps each protocol to its callback; addProtocol fills it,
     * removeProtocol and reset empty it, and setParams replays it while started.
     */
    private val callbacks = ConcurrentHashMap<PriorityProtocol, (PriorityProtocol, Boolean) -> Unit>()
    /**
     * Per protocol, the changed flag that notifyProtocol last passed to its callback.
     */
    private val pendingFlags = ConcurrentHashMap<PriorityProtocol, Boolean>()

    override fun finishBinding() {
        runtime.sceneName
        LongPressMapUtils.refreshState()
        started = false
    }

    override fun setupRedux() {
        // resolveReducer receives an identity lambda; a null service or null result leaves the
        // reducer array empty, while the exchange middleware is registered either way.
        val reducer = reduxService?.resolveReducer { it }
        val reducers = if (reducer != null) arrayOf(reducer) else emptyArray()
        runtime.reducerRegistry(reducers, arrayOf(MiddlewareAdapter(FcpExchangeMiddleware())))
    }

    override fun reset() {
        // In runtime mode every registered protocol is forgotten, so callers must add them again
        // after reset.
        if (useRuntime) {
            runtime.start()
            callbacks.clear()
            pendingFlags.clear()
        } else {
            PriorityContainer.anchorOnPostOrderEvent(legacyDelegate)
        }
    }

    override fun unBind() {
        if (useRuntime) {
            // Clearing params makes the next non-null setParams count as a change and redo the
            // view placement.
            params = null
            runtime.start()
            runtime.dispose()
        } else {
            legacyDelegate.unBind()
        }
    }

    override fun refreshPriority(force: Boolean) {
        if (useRuntime) {
            runtime.priorityMerger()
            // Reports with a null target, so reportPriority takes its branch without a label item;
            // force becomes the pending flag.
            reportPriority(SecondPriorityMarker, null, force)
        } else {
            legacyDelegate.updatePriority()
        }
    }

    override fun setParams(par: ComponentSelection?) {
        // A null selection, or one whose selectedComponents equal the stored ones, skips all view
        // work; only the started block below still runs. Calling setParams twice with the same
        // components places views once.
        if (par != null && params?.selectedComponents != par.selectedComponents) {
            params = par

            runtime.sceneName
            LongPressMapUtils.refreshState()
            // With view reuse on, the existing root is kept and its siblings are hidden; with it
            // off, wrappers are unwrapped and the root is appended.
            if (ViewReuseSetting.isEnabled()) {
                try {
                    // The first FcpComponentProtocol in the iteration order of allNodes is treated
                    // as the selected component, and its nodeKey keys the tracker lookup below.
                    val component = allNodes.values.filterIsInstance<FcpComponentProtocol>().firstOrNull<FcpComponentProtocol>()
                    val selectedKey = component?.nodeKey

                    val componentProtocol = allNodes.values.filterIsInstance<FcpComponentProtocol>().firstOrNull<FcpComponentProtocol>()
                    componentProtocol?.let {
                        val componentRoot = it.view
                        // Skips a missing view and the container itself, because a view group
                        // cannot be added into itself.
                        if (componentRoot != null && componentRoot != containerView) {
                            viewCallback?.invoke(componentRoot, "doModifyViewInternal")

                            val sidUser = runtime.sidUser
                            val targetUser = sidUser?.nodeTracker?.get(selectedKey)
                            // The view is placed only when the tracker has no entry for the key or
                            // the entry's isChanged8 is false.
                            if (targetUser == null || !targetUser.isChanged8) {
                                // Android rejects adding a view that already has a parent, so the
                                // root is detached from its old parent first, and only when it is
                                // not already a child here.
                                if (containerView?.indexOfChild(componentRoot) == -1) {
                                    (componentRoot.parent as? ViewGroup)?.removeView(componentRoot)
                                    containerView?.addView(componentRoot)
                                }
                                containerView?.let { host ->
                                    // Only the component root stays visible among the container's children.
                                    host.children.partition { it != componentRoot }.let { (hidden, visible) ->
                                        visible.forEach { setViewVisibility(View.VISIBLE, it) }
                                        hidden.forEach { setViewVisibility(View.GONE, it) }
                                    }
                                    updateVisibility(View.VISIBLE, host)
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                }
            } else {
                // Unlike the reuse branch, this path has no indexOfChild check or removeView; the
                // container and the root's parent only pass through unwrapIfPossible before the
                // root is appended.
                containerView?.unwrapIfPossible()

                try {
                    val componentProtocol = allNodes.values.filterIsInstance<FcpComponentProtocol>().firstOrNull<FcpComponentProtocol>()
                    componentProtocol?.let {
                        val componentRoot = it.view
                        if (componentRoot != null && componentRoot != containerView) {
                            componentRoot.parent?.let { parent ->
                                if (parent is ViewGroup) {
                                    parent.unwrapIfPossible()
                                }
                            }
                            viewCallback?.invoke(componentRoot, "doModifyViewInternal")
                            containerView?.addView(componentRoot)
                            containerView?.let { updateVisibility(View.VISIBLE, it) }
                        }
                    }
                } catch (e: Exception) {
                }
            }
        }

        // While started, every setParams call, even one with an unchanged selection, pushes the
        // current target to the priority host and re-runs notifyProtocol for each callback, which
        // recomputes its changed flag.
        if (started) {
            runtime.sceneName
            LongPressMapUtils.refreshState()
            priorityHost?.applyPriority(currentTargetPriority())
            if (callbacks.isNotEmpty()) {
                callbacks.forEach { (protocol, callback) ->
                    notifyProtocol(protocol, callback)
                }
            }
        }
    }

    override fun onStart(force: Boolean) {
        runtime.sceneName
        LongPressMapUtils.refreshState()
        started = true
    }

    override fun onPriorityUpdate(protocol: PriorityProtocol?, forced: Boolean, notify: Boolean) {
        if (useRuntime) {
            // Runtime mode ignores forced and passes notify on as the pending flag.
            reportPriority(SecondPriorityMarker, protocol?.priorityKey, notify)
            return
        }

        // Legacy mode: if not forced, a target exists and retryCount has reached 2, the host gets
        // the target's protocol directly. With retryCount 2 and forced false the host path runs;
        // with forced true the count is reset to 0 and priority is recomputed.
        if (!forced && legacyDelegate.target != null && legacyDelegate.retryCount >= 2) {
            val host = legacyDelegate.getPriorityHost()
            host.applyPriority(legacyDelegate.target?.protocol)
        } else {
            legacyDelegate.retryCount = 0
            legacyDelegate.updatePriority()
        }
    }

    override fun addProtocol(
        protocol: PriorityProtocol,
        callback: (PriorityProtocol, Boolean) -> Unit,
        needPending: Boolean?
    ) {
        if (useRuntime) {
            // Replaces any callback already stored for the same protocol and calls it at once;
            // needPending is used only by the legacy delegate.
            callbacks[protocol] = callback
            notifyProtocol(protocol, callback)
        } else {
            legacyDelegate.addProtocol(protocol, callback, needPending)
        }
    }

    override fun onProtocolChanged(protocol: PriorityProtocol, active: Boolean, notify: Boolean, force: Boolean) {
        if (useRuntime) {
            // Unless force is set, the change is dropped when the protocol should not play, is not
            // a StateToggle, or setActive returns false.
            if (!force) {
                if (!protocol.shouldPlay()) {
                    return
                }
                if (protocol !is StateToggle || !protocol.setActive(active)) {
                    return
                }
            }
            val key = protocol.priorityTag
            // Activation reports SecondPriorityMarker and deactivation reports
            // FirstPriorityMarker, the same kind removeProtocol sends.
            val target: ChangeKind =
                if (active) SecondPriorityMarker else FirstPriorityMarker
            reportPriority(target, key, notify)
        } else {
            // Only entries registered with needPending true receive the active value through their
            // LiveData.
            val data = legacyDelegate.getPendingSet()[protocol.priorityKey]
            if (data != null && data.needPending == true) {
                data.liveData.update(active)
            }
        }
    }

    override fun onDetach() {
    }

    override fun onItemParams(param: VideoItemParams) {
    }

    override val registeredPriorityKeys: List<String>
        get() {
            return if (useRuntime) {
                // Runtime mode lists the keys of protocols added through addProtocol.
                callbacks.keys.map { it.priorityKey }
            } else {
                legacyDelegate.getTagSet()
            }
        }

    override val priorityKeys: List<String>
        get() {
            return if (useRuntime) {
                componentMap.keys.filterNotNull()
            } else {
                legacyDelegate.getTagSet()
            }
        }

    /**
     * Always read from the legacy delegate, whatever useRuntime is.
     */
    override val renderState: ComponentType5
        get() = legacyDelegate.componentType

    /**
     * Null when there is no current target; notifyProtocol compares each protocol's key against
     * this value.
     */
    override val currentPriorityTag: String?
        get() = currentTargetPriority()?.priorityKey

    override val nodeMap: Map<String, FcpNodeProtocol>
        get() {
            return if (useRuntime) {
                runtime.fcpNodes
            } else {
                legacyDelegate.getTagAndNodePair()
            }
        }

    override val priorityContainer: PriorityContainer
        get() {
            return legacyDelegate
        }

    override val dispatcher: MakerRuntime
        get() {
            return runtime
        }

    override val componentMap: Map<String, FcpNodeProtocol>
        get() {
            return if (useRuntime) {
                runtime.componentNodes
            } else {
                legacyDelegate.extraNodes()
            }
        }

    override val allNodes: Map<String, FcpNodeProtocol>
        get() {
            return if (useRuntime) {
                runtime.currentNodes
            } else {
                legacyDelegate.currentNodes()
            }
        }

    override val container: ViewGroup
        get() {
            return if (useRuntime) {
                // Throws when bindContainer has not been called or was given a null view group.
                containerView ?: throw Exception("")
            } else {
                legacyDelegate.getContainer()
            }
        }

    override fun bindContainer(
        container: ViewGroup?,
        priorityHost: BottomBarPriorityHost?,
        callback: ((View, String) -> Unit)?
    ) {
        this.containerView = container
        this.priorityHost = priorityHost

        // The legacy delegate receives the same container and host in both modes.
        legacyDelegate.bindContainer(container, priorityHost)
        viewCallback = callback
    }

    /**
     * In runtime mode the first node in allNodes that implements PriorityProtocol is the target,
     * so the result depends on the map's iteration order.
     */
    private fun currentTargetPriority(): PriorityProtocol? {
        if (useRuntime) {
            for (entry in allNodes.entries) {
                val node = entry.value
                if (node is PriorityProtocol) {
                    return node
                }
            }
            return null
        }
        // Debug description of the legacy target.
        val message = "getCurrentTargetPriorityTag() target: ${legacyDelegate.target}; priority: ${legacyDelegate.target?.protocol}; getPriorityTag: ${legacyDelegate.target?.protocol?.priorityKey}"
        return legacyDelegate.target?.protocol
    }

    /**
     * A non-empty target is wrapped in a label item built with "fallback" and an aid derived from
     * the scene name; otherwise the config carries only SecondPriorityMarker and the pending flag.
     */
    private fun reportPriority(kind: ChangeKind, target: String?, pending: Boolean) {
        if (target.isNotNullOrEmpty()) {
            runtime.addCallback(
                FcpPolicyConfig(
                    BottomLabelItemFactory.create(
                        target,
                        "fallback",
                        AidHelper.buildAid(runtime.sceneName)
                    ),
                    kind,
                    pending
                )
            )
        } else {
            runtime.addCallback(
                FcpPolicyConfig(
                    kind = SecondPriorityMarker,
                    pending = pending
                )
            )
        }
    }

    private fun notifyProtocol(
        protocol: PriorityProtocol,
        callback: (PriorityProtocol, Boolean) -> Unit
    ) {
        // True when the protocol's key differs from the current target's key, including when there
        // is no target. With current tag "a" and protocol key "b", the callback receives true.
        val isChanged = protocol.priorityKey != currentPriorityTag
        pendingFlags[protocol] = isChanged
        runtime.sceneName
        LongPressMapUtils.refreshState()
        callback.invoke(protocol, isChanged)
    }

    override fun removeProtocol(protocol: PriorityProtocol, pending: Boolean) {
        if (useRuntime) {
            callbacks.remove(protocol)
            pendingFlags.remove(protocol)
            // Reports the removal by nodeKey, not by priorityKey.
            reportPriority(FirstPriorityMarker, protocol.nodeKey, pending)
        } else {
            legacyDelegate.remove(protocol)
        }
    }

    override fun addProtocolWithListener(
        protocol: PriorityProtocol,
        callback: PriorityCallback2,
        needPending: Boolean?
    ) {
        // Adapts the listener to a plain callback so that it follows the same addProtocol path.
        addProtocol(
            protocol = protocol,
            callback = CallbackAdapter3(callback),
            needPending = needPending
        )
    }
}
