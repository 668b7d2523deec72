/*
 * Wraps one FcpNodeProtocol as an always-enabled CUSTOM ContentAssemProtocol and hands its run
 * checks to the two injected lambdas. Per-holder state is looked up in holder.componentStates,
 * keyed by this instance. resetState and setState only write debug logs.
 */
package app.ui

import com.ss.android.ugc.feed.platform.componentmanager.FcpNodeProtocol

class FcpComponent2(
    private val source: VideoItemSource12,
    override val protocol: FcpNodeProtocol,
    private val canRunCheck: (String, ComponentState3?) -> Boolean,
    private val decider: (String, ExposureRecord3?, ComponentState3?) -> Boolean
) : ContentAssemProtocol {

    override val type = ComponentType6.CUSTOM
    override val isEnabled: Boolean
        get() = true


    override fun resetState(registry: FcpNodeRegistry) {
        debugLog<FcpComponent<*>> { "'${protocol.getKey()}'[${source.awemeId}] reset()" }
    }

    override fun setState(visible: Boolean, registry: FcpNodeRegistry) {
        debugLog<FcpComponent<*>> { "'${protocol.getKey()}'[${source.awemeId}] set($visible)" }
    }

    override fun canRun(holder: ListItemHolder?): Boolean {
        val state = holder?.componentStates?.get(this)
        return canRunCheck(protocol.getKey(), state)
    }


    /**
     * Returns true at once when the exposure record already lists this protocol's key, and first
     * marks the prep stage active if a state exists. In every other case the decider gets the key,
     * the exposure and the state, and the exposure or the state may be null.
     */
    override fun decide(exposure: ExposureRecord3?, holder: ListItemHolder?): Boolean {
        val state = holder?.componentStates?.get(this)
        debugLog<FcpComponent<*>> { "'${protocol.getKey()}'[${source.awemeId}] shouldRun:" }
        // 列表中已包含当前组件 key 时直接返回 true
        if (exposure?.componentKeys.hasAny() == true && exposure != null) {
            exposure.componentKeys?.let {
                if (it.contains(protocol.getKey())) {
                    state?.prepStage?.active?.value = true
                    return true
                }
            }
        }
        return decider.invoke(protocol.getKey(), exposure, state)
    }
}
