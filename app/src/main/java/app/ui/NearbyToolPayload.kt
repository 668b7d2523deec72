/*
 * Payload holding a schema string for a nearby tool.
 */
package app.ui

data class NearbyToolPayload(
    val schema: String
)
