/*
 * Validates a bridge request's preload parameters and forwards a Myna template preload to
 * PdpPreloadManager, suspending until a callback resumes the coroutine. The checks run in order:
 * action, then type, then template, then the container type. The first failing check returns an
 * INVALID_INPUT_PARAMS result.
 */
package app.ui

import com.tiktok.myna.preload.MynaTemplatePreloadInfo
import kotlinx.coroutines.suspendCancellableCoroutine

class PreloadActionHandler(private val config: AbilityHost) : ActionHandler7 {
    override suspend fun handle(
        actionParams: Map<String, Any?>?,
        headers: Map<String, Any?>,
        communityContext: SeaPdpCommunicationContext,
    ): SeaPdpActionResult2 {
        val actionStr = actionParams?.get("action") as? String
        val type = actionParams?.get("type") as? String
        val template = actionParams?.get("template") as? String
        // A missing or unparseable count becomes 0 and is not rejected.
        val count = IntParser.parse(actionParams?.get("count")) ?: 0
        if (actionStr.isNullOrEmpty()) {
            return SeaPdpActionResult2(
                BridgeStatus.INVALID_INPUT_PARAMS,
                "action is null"
            )
        }
        // The action string must equal the value of a PreloadType3 entry. Any other non-empty
        // string returns an error that names it.
        val action = PreloadType3.entries
            .firstOrNull { it.value == actionStr }
            ?:  return SeaPdpActionResult2(
            BridgeStatus.INVALID_INPUT_PARAMS,
            "unknown preload type $actionStr"
        )
        if (type.isNullOrEmpty()) {
            return SeaPdpActionResult2(
                BridgeStatus.INVALID_INPUT_PARAMS,
                "type is null"
            )
        }
        if (template.isNullOrEmpty()) {
            return SeaPdpActionResult2(
                BridgeStatus.INVALID_INPUT_PARAMS,
                "template is null"
            )
        }
        if (ContainerType7.MYNA.value != type) { // only Myna containers are supported
            return SeaPdpActionResult2(
                BridgeStatus.INVALID_INPUT_PARAMS,
                "unknown container type $type"
            )
        }
        // The template string fills both of the first two constructor arguments.
        val info = MynaTemplatePreloadInfo(template, template, count)
        // The continuation goes to PreloadCallbackImpl with the action, so this call returns only
        // once that callback resumes it.
        return suspendCancellableCoroutine {
            PdpPreloadManager.preload(action, info, PreloadCallbackImpl(action, it))
            it.invokeOnCancellation {

            }
        }
    }
}
