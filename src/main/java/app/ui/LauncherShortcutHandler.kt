/*
 * Handles a bridge call that adds a launcher shortcut through the "incentive" executor of
 * ILauncherShortcutService. It reports the shortcut's type, icon, label and schema, then runs the
 * executor with the host context and replies with success set to the executor's added flag.
 */
package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.launcher.service.launchershortcut.ILauncherShortcutService

class LauncherShortcutHandler : ShortcutHandlerBase() {
    
    override fun handle(model: XBaseParamModel, block: CompletionBlock, bridgeContext: BridgeContext2, ) {
        (model as ShortcutParamModel).let {
            val executor = ServiceManager.get()
                .getService(ILauncherShortcutService::class.java)
                .getExecutor("incentive")
            
            // With no executor, the block is answered at once with success false, and the shortcut
            // event is still reported below.
            if (executor == null) {
                val result = ModelFactory.create(ShortcutResultModel::class.java, null).apply {
                    this.success = false
                }
                block.onSuccess(result, "")
            }
            ServiceManager.get().getService(ILauncherShortcutService::class.java).reportShortcutEvent(it.type, it.icon, it.label, it.schema, )

            IBridgeSdkContext?.context?.let { mContext ->
                if (executor != null) {
                    // On this path the reply comes asynchronously from the executor's callback,
                    // and a null enterFrom is passed as an empty string. If the context is null,
                    // nothing is sent from here.
                    executor.execute(mContext, it.enterFrom ?: "") { added ->
                        val result = ModelFactory.create(ShortcutResultModel::class.java, null).apply {
                            this.success = added
                        }
                        block.onSuccess(result, "")
                    }
                }
            }
        }
    }
}
