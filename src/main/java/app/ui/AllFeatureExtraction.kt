/*
 * Runs feature extraction for every scene in the set and packs the results into one
 * FeatureExtraction, paired with the counter's value. All scenes are started first, then each is
 * awaited in set order and mapped to a list of strings. The shared IntHolder is bumped once per
 * scene whose task reports true in its second slot, so a reused holder keeps a running total
 * across calls.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.edit.FeatureExtraction

class AllFeatureExtraction(
    private val scenes: Set<String>,
    private val extractor: FeatureExtractionTask2,
    private val params: MixEditingFeatureParam,
    private val firstSource: FrameSource?,
    private val secondSource: FrameSource?,
    private val counter: IntHolder,
    private val path: String
) {
    suspend operator fun invoke(scope: CoroutineScope2): Pair<FeatureExtraction, Int> {
        TraceLogger.begin("MixEditingFeatureExtractionTask@c1fc.getAllFeatureExtraction\$2")
        // Raw algorithm results per scene
        val rawResults = LinkedHashMap<String, Any?>()
        return scenes
            .map { scene ->
                // With the combine flag, the face scene on items runs the relation model
                if (SettingsManager2.getPrimaryProvider().getBoolean(31744, "studio_bach_combine_face_and_relation_result", true, false) && scene == "face" && params.sceneName == "item") {
                    scene to extractor.extractScene(scope, "relation_recog", firstSource, secondSource, params)
                } else {
                    scene to extractor.extractScene(scope, scene, firstSource, secondSource, params)
                }
            }.associate { (scene, task) ->
                val result = if (task.first.isCancelled) null else task.first.await()
                if (task.second) counter.element++
                val value = if (SettingsManager2.getPrimaryProvider().getBoolean(31744, "studio_bach_combine_face_and_relation_result", true, false) && scene == "face" && params.sceneName == "item") {
                    result?.mapNotNull { it.faceResult }
                } else {
                    result?.mapNotNull { it.result }
                }
                rawResults[scene] = result
                scene to value
            }.let { result ->
                val local = extractor.request
                ToolsLog.debug(
                    LogTags.effectLog,
                    "MIX_EDITING_FEATURE_EXTRACTION",
                    "getAllFeatureExtraction -> scene = ${params.sceneName};path = $path ; result = ${result.values}"
                )
                FeatureExtraction(
                    path,
                    extractor.featureType,
                    extractor.modelName,
                    local.sourceType,
                    result,
                    local.tag,
                    local.outputPath,
                    local.format
                ) to counter.element
            }.also {
                TraceLogger.end("MixEditingFeatureExtractionTask@c1fc.getAllFeatureExtraction\$2")
            }
    }
}
