/*
 * Holds one bypass preload config that starts enabled with size 400; the lazy accessor overwrites
 * both fields from the locally cached settings when they exist.
 */
package app.ui

import com.ss.android.ugc.aweme.friendstab.experiment.FriendsV3ByPassPreloadConfig

object ByPassPreloadConfigHolder {
  val bypassConfig =
    FriendsV3ByPassPreloadConfig(true, 400)

  val lazyBypassConfig by lazyValue {
    val local = SettingsManager.instance()
      .getLocalCacheOnlyIfNecessary(FriendsV3ByPassPreloadConfig::class.java, false, false)
    if (local != null) {
      bypassConfig.enable = local.enable
      bypassConfig.size = local.size
    }
    bypassConfig
  }
}
