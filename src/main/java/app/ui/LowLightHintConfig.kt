/*
 * Supplies the low-light hint settings; config() always returns the built-in DEFAULT_CONFIG.
 */
package app.ui

import com.ss.android.ugc.aweme.property.CameraLowLightHintToastConfig

object LowLightHintConfig {
  /**
   * The lambda runs on first access, after DEFAULT_CONFIG has been set.
   */
  val configLazy: Lazy<CameraLowLightHintToastConfig> = LazyFactory2.createLazy { DEFAULT_CONFIG }

  val DEFAULT_CONFIG = CameraLowLightHintToastConfig(false,"",false,3,3,15,true,60,true,50,800,true,0)

  fun isEnabled(): Boolean {
    return config().enable
  }

  fun config(): CameraLowLightHintToastConfig {
    return configLazy.value
  }
}
