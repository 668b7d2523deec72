/*
 * Exposes a fixed AIGCCreationModel as the creation page API and returns itself as the API
 * component. Results, cached results and client task id are all read from the model's generation
 * model.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.aigc.AIGCCreationModel

class AIGCCreationDataSource(
    override val diContainer: DiContainer,
    private val model: AIGCCreationModel
) : BaseComponent2(), AigcCreationPage, DiContainerOwner {

    val self: AigcCreationPage = this

    override val apiComponent: ComponentMarker get() = self

    override val creationModel: AIGCCreationModel
        get() = model

    override var results: List<String>
        get() = creationModel.generationModel.results
        set(value) {
            // Writes go through transformGeneration with a copy of the generation model, so only
            // its results field is replaced.
            creationModel.transformGeneration { it.copy(results = value) }
        }

    override val cachedResults: List<String> get() = creationModel.generationModel.cachedResults

    override val clientTaskId: String get() = creationModel.generationModel.clientTaskId
}
