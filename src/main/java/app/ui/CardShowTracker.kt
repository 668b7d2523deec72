/*
 * Builds the show-tracking configuration for a widget inside a card by merging tracking parameters
 * into one string map and passing it to the ConfigBuilder.
 */
package app.ui

import kotlin.jvm.internal.PageLaunchRunnable
import com.bytedance.pipo.stellar.base.model.BaseWidgetDO
import com.bytedance.pipo.stellar.base.model.CardDO

class CardShowTracker(
    val cardContext: CardContext?,
    val cardDO: CardDO,
    val widgetDO: BaseWidgetDO
) : LambdaBase(1), Function1<ConfigBuilder, Unit> {

    override fun invoke(config: ConfigBuilder) {
        // Later sources overwrite earlier ones on key clashes: widget parameters beat card
        // parameters, which beat the context's.
        val params = mutableMapOf<String, Any>().apply {
            cardContext?.trackingProvider?.invoke()?.let {
                putAll(it)
            }
            cardDO.trackingParams?.let {
                putAll(it)
            }
            widgetDO.trackingParams?.let {
                putAll(it)
            }
        }.mapValues { it.value.toString() }.toMutableMap().apply {
            put("event_type", "show")
            // A card_id already in the merged map is kept; only when absent is cardDO.id used, or
            // an empty string if that is null.
            put("card_id", getOrPut("card_id") { cardDO.id ?: "" })
        }
        config.eventParams = params
        config.lookupTable = rangeViewArray()
        config.onShow = PageLaunchRunnable(widgetDO, cardDO)
        config.applyConfig(
            needOnShow = true,
            needOnClick = true,
            visibleThreshold = 0.1f,
            1
        )
        config.setDispatcher(saveViewArray())
    }
}
