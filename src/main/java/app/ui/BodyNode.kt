/*
 * Models the body of a page as a tracked node. It holds the page's GroupNode sections and style
 * info, and hands nodeId to ComponentEvent3 as the event name and itemData as the event data.
 */
package app.ui

import com.bytedance.goda.v2.model.dto.EventParam
import com.bytedance.goda.v2.model.dto.GodaV2Style
import com.google.gson.n

/**
 * nodeId defaults to "body", so a caller that omits it gets that fixed event name.
 */
data class BodyNode(
    override val nodeId: String = "body",
    override val trackData: TrackData?,
    override val trackTemplate: Map<String, EventParam>?,
    override val backupTrackTemplates: List<Map<String, EventParam>>? = null,
    override val itemData: n?,
    val itemDataModel: Any?,
    val groups: List<GroupNode>?,
    val styleInfo: GodaV2Style?,
    override val dataContext: GodaV2DataContext,
) : ComponentEvent3(
    eventName = nodeId,
    eventData = itemData,
    trackData = trackData,
    trackTemplate = trackTemplate,
    backupTrackTemplates = null,
    dataContext = dataContext,
    itemDataModel = itemDataModel
)
