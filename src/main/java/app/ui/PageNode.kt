/*
 * Models the root page node with its style info. It reports itself to ComponentEvent3 as an event
 * named by nodeId, with itemData as the event data, alongside the tracking templates and the data
 * context.
 */
package app.ui

import com.bytedance.goda.v2.model.dto.EventParam
import com.bytedance.goda.v2.model.dto.GodaV2Style
import com.google.gson.n

/**
 * nodeId defaults to "page".
 */
data class PageNode(
    override val nodeId: String = "page",
    override val trackData: TrackData?,
    override val trackTemplate: Map<String, EventParam>?,
    override val backupTrackTemplates: List<Map<String, EventParam>>? = null,
    override val itemData: n?,

    override val dataContext: GodaV2DataContext,

    val itemDataModel: Any?,

    val styleInfo: GodaV2Style?
) : ComponentEvent3(
    eventName = nodeId,
    eventData = itemData,
    trackData = trackData,
    trackTemplate = trackTemplate,
    backupTrackTemplates = null,
    dataContext = dataContext,
    itemDataModel = itemDataModel
)
