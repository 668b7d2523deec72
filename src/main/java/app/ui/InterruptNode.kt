/*
 * An event node without conditions that, when fired, starts the target's action group named in its
 * extra params and then evaluates all of its children.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import kotlin.jvm.internal.AwS538S0100000_11

class InterruptNode(
    extraParams: Map<String, Any?>?,
    val target: FcpStandardTemplateContextWrapper?,
    paramsProvider: AwS538S0100000_11?
) : ConditionalEventNode("interrupt", paramsProvider, extraParams, null) {

    override fun fire(
        params: VideoItemParams?,
        extraParams: Map<String, Any?>?
    ) {
        val actionStore = target?.actionStore
        val actionGroup = extraParams?.get("action_group")
        // Only a String value under "action_group" is dispatched; any other value is ignored.
        if (actionGroup is String) {
            actionStore?.dispatchStart(actionGroup)
        }
        // A null list means every child node is evaluated.
        triggerMatching(null)
    }
}
