/*
 * Decides whether a CreativeModel carries AI-generated content and whether a chosen media path
 * matches an earlier generation. getAigcGenerationModels gathers creation models from the AIKit
 * configs, and hasAigcGeneration checks their statuses. toSource maps a stored source name to the
 * Source enum. isSameAigcCreation compares a generation's result path with selected paths.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.Source
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.creative.model.aigc.AIGCCreationModel
import com.ss.android.ugc.aweme.creative.model.aigc.AIGCGenerationModel
import com.ss.android.ugc.aweme.creative.model.common.UsageStatus
import com.ss.android.ugc.aweme.theater.model.AITheaterCreationModel

fun canPublish(creativeModel: CreativeModel): Boolean {
    // A null publish service and a null or false answer from isAigcRequired both give false.
    return CameraServices.getPublishService()?.isAigcRequired(creativeModel) == true
}

fun getAigcGenerationModels(model: CreativeModel): List<AIGCGenerationModel> {
    // mapNotNull drops configs whose creationConfig, provider or provider result is null, so the
    // list can be empty.
    val configs = AIKitServiceLocator.getInstance().getConfigs(true)
    return configs.mapNotNull { cfg ->
        cfg.creationConfig?.creationModelProvider?.invoke(model)
    }.map { creation ->
        creation.toGenerationModel()
    }
}

fun AIGCCreationModel?.toSource(): Source {
    // A null receiver, missing source info, an empty name or a name with no matching Source
    // constant (valueOf throws, runCatching catches) all fall back to AI_THEATER.
    return this?.getSourceInfo()?.source?.takeIf { it.isNotEmpty() }?.let { name ->
        runCatching { Source.valueOf(name) }.getOrNull()
    } ?: Source.AI_THEATER
}

fun hasAigcGeneration(creativeModel: CreativeModel): Boolean {
    val models = getAigcGenerationModels(creativeModel)
    // True when at least one model's status is not NOT_APPLY; an empty list gives false.
    return models.isNotEmpty() && models.any { it.status != UsageStatus.NOT_APPLY }
}

fun AITheaterCreationModel.isSameAigcCreation(selectedPaths: List<String>): Boolean {
    val generatedPath = generationModel.results.resultPath()
    val isValid = isGenerationValid(generationModel)
    // An invalid generation or a null result path fails before selectedPaths is read.
    if (!isValid || generatedPath == null) return false
    if (selectedPaths.contains(generatedPath)) return true
    // Paths differ: treat files with the same name and size as the same creation
    return selectedPaths.any { existing ->
        val a = UriUtils.toFile(existing)
        val b = UriUtils.toFile(generatedPath)
        // Paths UriUtils cannot resolve never match; two files named clip.mp4, each 2048 bytes
        // long, match even in different folders.
        a != null && b != null && a.name == b.name && a.length() == b.length()
    }
}
