/*
 * Runs only at the ON_BEFORE_VIEW_CREATE stage, where it gives bundle-type hybrid params a
 * callback built from the context's BindStage service and current session id. It declares no
 * dependencies, so its dependency-ready path always dismisses.
 */
package app.ui

import kotlin.jvm.internal.AwS118S1100000_9

class BridgeCallbackProducer : ViewModelPlugin {
    private val stages = setOf(
        LifecycleStage.ON_BEFORE_VIEW_CREATE
    )

    override fun getLifecycleStages(): Set<LifecycleStage2> = stages

    override fun getPriority() = 10

    override fun getDependencies(): Set<AssemType<out ViewModelPlugin>> = emptySet()

    override fun executeImmediate(input: LifecycleInput): PluginTask<*> {
        val hybridContext = input.hybridContext
        val fmpService = hybridContext?.getService(BindStage::class.java)
        // With a null hybrid context, toString on the null result gives the text "null", so
        // sessionId is never a null reference.
        val sessionId = hybridContext?.currentSessionId.toString()
        val hybridParams = hybridContext?.hybridParams
        // Other param types get no callback, yet the task still reports success.
        if (hybridParams is HybridBundleParams) {
            hybridParams.callback = AwS118S1100000_9(
                fmpService,
                sessionId,
                16
            )
        }
        return SuccessResult15(TaskStatus.SUCCESS)
    }

    override fun executeDependencyReady(input: LifecycleInput): PluginTask<*> = DismissAction6.instance

    override fun destroy() {}
}
