/*
 * Groups experiment configs. Three of them are lambdas whose defaults build a new default config
 * on each call, so creation can be deferred or varied. comboGetByUserConfig is a plain value built
 * with false.
 */
package app.ui

import com.bytedance.im.core.client.configs.DeferredMigrationConfig
import com.bytedance.im.core.client.configs.LastShowMessageQueryOptimisationConfig
import com.bytedance.im.core.client.configs.SessionScopeConfig

data class GlobalExperimentConfig(
  val lastShowMessageQueryOptimisationConfig: () -> LastShowMessageQueryOptimisationConfig =
    { LastShowMessageQueryOptimisationConfig() },
  val sessionScopeConfig: () -> SessionScopeConfig = { SessionScopeConfig() },
  val comboGetByUserConfig: ComboGetByUserConfig = ComboGetByUserConfig(false),
  val deferredMigrationConfig: () -> DeferredMigrationConfig =
    { DeferredMigrationConfig() }
)
