/*
 * Handles a bridge call that opens a dialog API class looked up by the name in the call's
 * parameters. The incoming model is cast to JoinFansClubParamModel. The rest runs on the main
 * thread: the extra JSON is turned into a map, a request is built from the load URL, host, scene
 * and that map, and the class is invoked with the request.
 */
package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel

class BridgeCallHandler : JoinFansClubMethodBase() {
    override fun handle(
        model: XBaseParamModel,
        block: CompletionBlock<XBaseResultModel>,
        context: BridgeContext
    ) {
        // The cast throws ClassCastException if the bridge passes any other parameter model.
        val paramModel = model as JoinFansClubParamModel
        ThreadUtils.runOnMainThread {
            // If no class matches the name, the main-thread block returns here and nothing is
            // invoked.
            val dialogApiClass =
                JoinFansClubDialogApiJSONUtils.getDialogApiClassByName((paramModel).className)
                    ?: return@runOnMainThread
            val mapFromJson = JsonUtil.parseJSONObjectToMapWithoutNull(paramModel.extra)
            mapFromJson[(paramModel.uid)] = "uid"
            val createStringToRequestMethod = dialogApiClass.createStringToRequestMethod(
                paramModel.loadUrl,
                paramModel.host,
                paramModel.scene,
                mapFromJson
            )
            // The callback passed here has an empty body, so whatever the dialog call produces is
            // not handled in this method.
            JoinFansClubDialogApiJSONUtils.invokeDialogApi(dialogApiClass, createStringToRequestMethod,
                XBridgeCallback { })
        }
    }
}
