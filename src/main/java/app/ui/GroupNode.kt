/*
 * Models one group of ItemNode children inside a body. It reports itself to ComponentEvent3 as an
 * event named by nodeId, with itemData as the event data.
 */
package app.ui

import com.bytedance.goda.v2.model.dto.EventParam
import com.bytedance.goda.v2.model.dto.GodaV2Feature
import com.google.gson.n

data class GroupNode(
    override val nodeId: String,
    override val trackData: TrackData?,
    override val trackTemplate: Map<String, EventParam>?,
    override val backupTrackTemplates: List<Map<String, EventParam>>? = null,
    override val itemData: n?,
    val itemDataModel: Any?,
    val children: List<ItemNode>?,
    val containerInfo: ContainerInfo3?,
    val feature: GodaV2Feature?,
    override val dataContext: GodaV2DataContext
) : ComponentEvent3(
    eventName = nodeId,
    eventData = itemData,
    trackData = trackData,
    trackTemplate = trackTemplate,
    backupTrackTemplates = null,
    dataContext = dataContext,
    itemDataModel = itemDataModel
) {
    /**
     * Because tag is declared in the class body, it is left out of equals, hashCode, toString and
     * copy, and a copied GroupNode starts with tag set to null.
     */
    var tag: Any? = null
}
