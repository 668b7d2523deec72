/*
 * Binds a dynamic card item by collecting the slot's preserve-data flow into a collector built
 * from the item and the slot, inside a begin and end trace section.
 */
package app.ui

import Y.StatefulFlowCollector

import com.ss.android.ugc.aweme.dynamic.card.api.ability.DynamicCardPreserveDataAbility
import com.ss.android.ugc.aweme.im.messagelist.protocols.DynamicCardReusedUISlot

internal suspend fun DynamicCardReusedUISlot.bindDynamicCard(item: DynamicCardItem) {
    TraceLogger.begin(
        "DynamicCardReusedUISlot@db04.onBind\$1",
    )
    // If the cast yields null, nothing is collected and the trace section still closes right away.
    val ability = lazyDispatchers.value as DynamicCardPreserveDataAbility?
    ability?.getPreserveDataFlow()?.collect(
        StatefulFlowCollector(
            item,
            this,
        )
    )
    // Reached only after collect returns, so the traced span covers the whole collection.
    TraceLogger.end(
        "DynamicCardReusedUISlot@db04.onBind\$1",
    )
}
