/*
 * Bundles a touch point's parsed configuration sections together with the JSON they came from.
 */
package app.ui

import org.json.JSONObject

/**
 * Only bizType, bizScene and raw are required, and every other field may be null, so callers must
 * handle any missing section.
 */
data class FanClubGuideTouchPointConfig(
        val bizType: String,
        val bizScene: String,
        val bizSceneType: String?,
        val contentConfiguration: ContentConfiguration?,
        val interactionConfiguration: JSONObject?,
        val frequencyConfiguration: FrequencyConfiguration?,
        val triggerConfiguration: TriggerConfiguration?,
        val businessDependencyConfiguration: BusinessDependencyConfiguration?,
        val raw: JSONObject
)
