/*
 * Opens a trace section and passes each value of the ability's business-info flow to a collector
 * tied to the given profile slot.
 */
package app.ui

import Y.TaggedFlowCollector

import com.ss.android.ugc.aweme.im.b2c.api.ability.IMBusinessInfoAbility
import com.ss.android.ugc.aweme.im.sdk.chat.ui.viewholder.template.profileitem.ProfileReusedUISlot

suspend fun bindBusinessInfoContainer(ability: IMBusinessInfoAbility, slot: ProfileReusedUISlot) {
    TraceLogger.begin("ProfileReusedUISlot@2d1.bindBusinessInfoContainer\$1")
    val flow = ability.businessInfoFlow()
    flow.collect(TaggedFlowCollector(slot, 29))
    throw AsyncTaskException()
}
