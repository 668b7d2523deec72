/*
 * Fills one render-metric event with ten parameters when invoked with an EventBuilder. The keys
 * come from RenderMetricKeys, and the values come from the Anole component model and from values
 * captured at construction. Each call writes the same parameters again from that captured state.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentModel
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd

// Fills the render metric params of an Anole component into an event.
class AnoleRenderParamFiller(
    val componentModel: AnoleComponentModel,
    val anoleUgenLogicSet: AnoleUgenLogicSet,
    val enabled: Boolean?,
    val geckoChannel: String?,
    val ifGeckoChannelFromSchemaValue: String?,
    val isPrerender: Boolean,
    val awemeRawAd: AwemeRawAd?
) : LambdaBase(1), Function1<EventBuilder, Unit> {

    override fun invoke(eventBuilder: EventBuilder) {
        // The keys are read once into locals from RenderMetricKeys' companion. Its init has
        // already built them as long, string or boolean params.
        val componentId: NamedTransform = RenderMetricKeys.componentId
        val componentType: NamedTransform = RenderMetricKeys.componentType
        val renderStrategy: NamedTransform = RenderMetricKeys.renderStrategy
        val hybridContainerIsNull: NamedLogicFilter = RenderMetricKeys.hybridContainerIsNull
        val geckoChannel: NamedTransform = RenderMetricKeys.geckoChannel
        val ifGeckoChannelFromSchema: NamedTransform = RenderMetricKeys.ifGeckoChannelFromSchema
        val geckoExistence: NamedTransform = RenderMetricKeys.geckoExistence
        val geckoStatus: NamedTransform = RenderMetricKeys.geckoStatus
        val isPrerender: NamedTransform = RenderMetricKeys.isPrerender
        val isFallbackRendering: NamedTransform = RenderMetricKeys.isFallbackRendering
        eventBuilder.withParam(componentId, componentModel.id)
        eventBuilder.withParam(componentType, componentModel.type)
        eventBuilder.withParam(renderStrategy, AnoleUgenLogicSet.getRenderStrategyOrDefault(componentModel))
        // Only an explicit true gives true. Both null and false give false.
        eventBuilder.withParam(hybridContainerIsNull, enabled == true)
        eventBuilder.withParam(geckoChannel, this.geckoChannel)
        eventBuilder.withParam(ifGeckoChannelFromSchema, ifGeckoChannelFromSchemaValue)
        // Because of the safe call, a missing Gecko existence stays null instead of becoming 0L.
        // Gecko status below works the same way.
        eventBuilder.withParam(geckoExistence, AnoleComponentInfo.getGeckoExistence(componentModel)?.toLong())
        eventBuilder.withParam(geckoStatus, AnoleComponentInfo.getGeckoStatus(componentModel)?.toLong())
        // is_prerender is a string param, so the flag is sent as "1" or "0".
        eventBuilder.withParam(isPrerender, if (this.isPrerender) "1" else "0")
        // A null ad or null creative id falls back to an empty string before the calculator runs.
        eventBuilder.withParam(isFallbackRendering, AdRenderStatusCalculator.calculate(awemeRawAd?.creativeId?.toString() ?: "", componentModel.type).isFallBackRendering)
    }
}
