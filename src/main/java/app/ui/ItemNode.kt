/*
 * Models an item that links back to its parent GroupNode and carries mutable action data through
 * ActionHolder. ComponentEvent3 receives its nodeId as the event name and its itemData as the
 * event data.
 */
package app.ui

import com.bytedance.goda.v2.model.dto.EventParam
import com.bytedance.goda.v2.model.dto.GodaV2Feature
import com.bytedance.goda.v2.model.dto.GodaV2Style
import com.google.gson.n

/**
 * backupTrackTemplates has no default here, so every caller must pass it, even as null, and the
 * value is forwarded to ComponentEvent3.
 */
data class ItemNode(
    override val nodeId: String,
    override val trackData: TrackData?,
    override val trackTemplate: Map<String, EventParam>?,
    override val backupTrackTemplates: List<Map<String, EventParam>>?,
    override val itemData: n?,
    val itemDataModel: Any?,
    val containerInfo: ContainerInfo3?,
    val styleInfo: GodaV2Style?,
    val parent: GroupNode?,
    val feature: GodaV2Feature?,
    override val dataContext: GodaV2DataContext,

    override var actionData: Map<String, Any>?
) : ComponentEvent3(
    eventName = nodeId,
    eventData = itemData,
    trackData = trackData,
    trackTemplate = trackTemplate,
    backupTrackTemplates = backupTrackTemplates,
    dataContext = dataContext,
    itemDataModel = itemDataModel
), ActionHolder
