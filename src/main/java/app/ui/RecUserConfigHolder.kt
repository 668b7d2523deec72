package app.ui

import com.ss.android.ugc.aweme.friendstab.experiment.FriendsV3RecUserConfig

object RecUserConfigHolder {
  val config = FriendsV3RecUserConfig(false, false)

  // 只需要执行一次
  val lazyRecUserConfig by lazyValue {
    // Cached values overwrite the shared config in place; with no cache both flags stay false.
    val local = SettingsManager.instance().getLocalCacheOnlyIfNecessary(FriendsV3RecUserConfig::class.java, true, false)
    if (local != null) {
      config.returnMode = local.returnMode
      config.canClose = local.canClose
    }
    config
  }
}
