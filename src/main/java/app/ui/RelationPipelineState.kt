/*
 * Holds a response with its entry strings and an optional Bundle.
 */
package app.ui

import android.os.Bundle

data class RelationPipelineState(
    val response: RelationAuthResponse,
    val enterFrom: String,
    val enterMethod: String,
    val bundle: Bundle?,
)
