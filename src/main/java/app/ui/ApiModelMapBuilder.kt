/*
 * Builds the lookup from api name to preload model used for resource preloading, from the models
 * of every registered provider. Models without a mergeModel form the base map; models with one
 * then splice their images into the image list of the same api. Those images replace any earlier
 * images of the same scene, and the merge entry can override priority and delayMs on the images it
 * keeps. Merged lists are written back only for apis that already have a base model, and the
 * result is returned as a read-only copy.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.resource.EcomResourceImageModel
import com.ss.android.ugc.aweme.ecommerce.resource.EcomResourcePreloadModel
import kotlin.jvm.functions.Function0

internal class ApiModelMapBuilder : Function0<Map<String, EcomResourcePreloadModel>> {
  override fun invoke(): Map<String, EcomResourcePreloadModel> {
    // Only models with a non-empty api and no mergeModel enter the base map; if two such models
    // share an api, associateBy keeps the later one.
    val models = PreloadRegistry3.providers
      .flatMap { provider -> provider.model().filter { it.api.isNotEmpty() && it.mergeModel == null } }
      .associateBy { it.api }
      .toMutableMap()
    val mergeModels = PreloadRegistry3.providers
      .flatMap { provider -> provider.model().filter { it.api.isNotEmpty() && it.mergeModel != null } }
    // With nothing to merge, the base map is returned unchanged as an immutable copy.
    if (mergeModels.isEmpty()) {
      return models.toMap()
    }
    // 带 mergeModel 的配置按 api 合并到已有图片列表中，同 scene 的图片以合并配置为准
    val images = mutableMapOf<String, MutableList<EcomResourceImageModel>>()
    mergeModels.forEach { mergeModel ->
      val result = images.getOrPut(mergeModel.api) {
        models[mergeModel.api]?.images?.toMutableList() ?: mutableListOf()
      }
      mergeModel.images.map { it.scene }.toHashSet().forEach { sceneOrigin ->
        result.removeAll { it.scene == sceneOrigin }
      }
      val mergeModelInfo = mergeModel.mergeModel
      // The override runs only when priority is non-empty or delayMs is set. In that case every
      // kept image gets both values from mergeModel, so a missing one is written as null.
      if (mergeModelInfo != null && !(mergeModelInfo.priority.isNullOrEmpty() && mergeModelInfo.delayMs == null)) {
        val mergeResult = result.map { image ->
          EcomResourceImageModel(
            path = image.path,
            limit = image.limit,
            rgb565 = image.rgb565,
            scene = image.scene,
            native = image.native,
            priority = mergeModelInfo.priority,
            delayMs = mergeModelInfo.delayMs,
            width = image.width,
            height = image.height,
            lowWidth = image.lowWidth,
            lowHeight = image.lowHeight,
            highWidth = image.highWidth,
            highHeight = image.highHeight,
            diskCacheName = image.diskCacheName,
          )
        }
        // The list is cleared and refilled in place because this same list object is the value
        // stored in images.
        result.clear()
        result.addAll(mergeResult)
      }
      // The merge entry's own images are appended last and keep their own priority and delayMs.
      result.addAll(mergeModel.images)
    }

    images.forEach { (api, image) ->
      val model = models[api] ?: return@forEach
      models[api] = EcomResourcePreloadModel(
        api = model.api,
        pageName = model.pageName,
        btmCode = model.btmCode,
        isWebViewResource = model.isWebViewResource,
        images = image,
        mergeModel = model.mergeModel,
      )
    }

    return models.toMap()
  }
}
