/*
 * Holds the inputs for one AIGC creation request: business key, job type, creation id, creation
 * model and two optional extras.
 */
package app.ui

import com.ss.android.ugc.aweme.aikit.api.create.generation.AICreateBusinessExtra
import com.ss.android.ugc.aweme.creative.model.aigc.AIGCCreationModel

data class AIGCCreateParam(
    val aigcBusinessKey: BusinessKey,
    val jobType: String,
    val creationId: String,
    val aigcCreationModel: AIGCCreationModel,
    val businessExtra: AICreateBusinessExtra?,
    val bizExtra: Map<String, String>?,
)
