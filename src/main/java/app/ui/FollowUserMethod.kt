/*
 * Bridge handler that dispatches on scenario. followUser runs SpecialSceneHandler.handle on a
 * background coroutine. Any other scenario is posted to EventBus as an AnoleJSBEvent carrying the
 * method name, container id and params.
 */
package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel

/**
 * Handles the Anole common bridge call: the followUser scenario runs in a coroutine,
 * other scenarios are posted as events to the container.
 */
class FollowUserMethod : AnoleCommonDeclaration() {

    /**
     * One scope per instance, backed by the background dispatcher.
     */
    val scope = CoroutineScopeFactory2.createScope(
        CoroutineDispatchers.backgroundDispatcher
    )

    override fun handle(
        params: XBaseParamModel,
        result: CompletionBlock<XBaseResultModel>,
        bridgeType: BridgeContext?
    ) {
        val commonParams = params as AnoleCommonParams
        // A missing context or container id returns without invoking result.
        val context = IBridgeSdkContext ?: return
        val containerId = context.getContainerID() ?: return

        if (commonParams.scenario != "followUser") {
            EventBus.post(
                AnoleJSBEvent(
                    getName(),
                    containerId,
                    commonParams
                )
            )
            return
        }

        // handle returns before this coroutine runs, and result is not passed to
        // SpecialSceneHandler.
        scope.launch {
            SpecialSceneHandler.handle(this@FollowUserMethod, commonParams)
        }
    }
}
