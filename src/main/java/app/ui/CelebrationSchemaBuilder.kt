/*
 * Builds a celebration page schema by appending the container's extras and the guidance config's
 * event and static params to the configured schema as a query string; any exception is reported
 * and yields an empty result.
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.level.GuidanceConfig
import com.bytedance.android.livesdk.model.message.EntranceGuidanceContainer

object CelebrationSchemaBuilder {
    fun buildSchema(config: GuidanceConfig?, container: EntranceGuidanceContainer?): String {
        return try {
            val rawSchema = config?.displayConfiguration?.interactionConfiguration?.schema ?: ""

            val extraMap = container?.extra ?: mutableMapOf()
            val eventParams = config?.displayConfiguration?.interactionConfiguration?.eventParams ?: mutableMapOf()
            val staticParams = config?.displayConfiguration?.interactionConfiguration?.params ?: mutableMapOf()

            // Later putAll calls overwrite earlier keys, so static params win over event params,
            // which win over container extras.
            val mergedMap = mutableMapOf<String, String>()
            mergedMap.putAll(extraMap)
            mergedMap.putAll(eventParams)
            mergedMap.putAll(staticParams)

            if (mergedMap.isEmpty()) {
                rawSchema
            } else {
                val queryString = mergedMap.filterKeys { it.isNotBlank() }
                    .map { "${it.key}=${it.value}" }
                    .joinToString("&")

                val needConnector = rawSchema.contains("?")
                val connector = if (needConnector) "&" else "?"

                // If every key was blank, the schema is returned unchanged.
                if (queryString.isNotBlank()) {
                    "$rawSchema$connector$queryString"
                } else {
                    rawSchema
                }
            }
        } catch (e: Exception) {
            IESLog1.report("parse Celebration Page schema crash", e)
            ""
        }
    }
}
