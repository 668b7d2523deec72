/*
 * Holds a fixed fallback retry config and a settings-backed config that is read only once, on
 * first access.
 */
package app.ui

import com.ss.android.ugc.aweme.im.lightinteract.impl.autofetch.LightInteractionAutoRetryConfig

/**
 * 轻互动自动重试配置
 */
object LightInteractionConfig {

  val defaultConfig = LightInteractionAutoRetryConfig(5, 3, 60)

  val config: LightInteractionAutoRetryConfig by lazy {
    LightInteractionSettings.interactionAutoRetryConfigGetter()
  }
}
