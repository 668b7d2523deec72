/*
 * Maps each image scene to the model that contains it, across all providers. When one scene
 * appears in several models, toMap keeps the last one in provider order.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.resource.EcomResourcePreloadModel
import kotlin.jvm.functions.Function0

internal class PreloadDataBuilder : Function0<Map<String?, EcomResourcePreloadModel>> {
  override fun invoke(): Map<String?, EcomResourcePreloadModel> {
    System.currentTimeMillis()
    val result: Map<String?, EcomResourcePreloadModel> = PreloadRegistry3.providers
      .asSequence()
      .flatMap { it.model().asSequence() }
      .flatMap { model -> model.images.asSequence().map { image -> image.scene to model } }
      .toMap()
    System.currentTimeMillis()
    return result
  }
}
