/*
 * Resolves the content type once, lazily, as the ordinal of customContentType's registry entry, or
 * of UNSUPPORTED when none exists.
 */
package app.ui

import com.ss.android.ugc.aweme.slash.component.BaseComponentData

abstract class BaseContentTypeData : BaseComponentData(), ContentTypeSupplier {

  internal open var customContentType: Int = 60000

  override val contentType: Int by lazy {
    val type =
      (SlashComponentRegistry.getYamlName(customContentType) ?: ComponentType.UNSUPPORTED)
        .ordinal
    // Debug builds throw when ordinal and id differ; release builds return the ordinal.
    return@lazy if (BuildConfig.DEBUG && customContentType != type) {
      throw RuntimeException("类型耦合报警，请检查 ComponentType 是否已使用自定义 yaml 类型占用了相同 id")
    } else {
      type
    }
  }
}
