/*
 * Answers a template-info bridge call by fetching the template through the media bridge, except
 * for users whose account type is 3.
 */
package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock

class AccountTemplateBridge : TemplateInfoMethod() {
    override fun handle(paramModel: TemplateParam, block: CompletionBlock<TemplateResult>, host: BridgeContext2<TemplateService2>) {
        if (ServiceLocator30.getInstance().accountService.currentUser?.accountType == 3) {
            BridgeCallbacks.callFailure(block, 2, "BA Account")
            // Returning here keeps the block from also getting the media bridge's result.
            return
        }
        ServiceLocator30.getInstance().templateMediaBridge.runCallback(
            paramModel.templateId, TemplateSceneMapper.map(),
            { n -> block.onSuccess(n) }) { n: Int, msg: String? ->
            block.onFailure(n, msg)
        }
    }
}
