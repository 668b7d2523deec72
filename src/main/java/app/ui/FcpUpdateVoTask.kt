/*
 * Reacts to a parameter change by building an action from the new parameters and the current
 * template, then passing it to the builder's event handler.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import kotlin.jvm.internal.AwS538S0100000_11

class FcpUpdateVoTask(condition: Map<String, Any?>?, taskConfig: BannerTaskConfig2, val config: FcpComponentBuilder?, action: AwS538S0100000_11) : ConditionalEventNode(type = "update_vo", action = action, conditionFields = condition, config = taskConfig) {

    override fun onParamsChanged(param: VideoItemParams, newParams: Map<String, Any?>?) {
        // Ignores param and flattens the new map into key-value pairs; null gives an empty list.
        val pairs = (newParams ?: emptyMap()).entries.map { it.key to it.value }
        config?.let { cfg ->
            val handler = cfg.eventHandler
            // Does nothing if config or its handler is null, and the cast throws if the provider
            // returns a non-template object.
            val template = cfg.dataProvider?.invoke() as FcpTemplateModel<*>?
            handler?.let { it(FcpActionFactory.create(template, pairs), AwS538S0100000_11(this, 1509)) }
        }
    }
}
