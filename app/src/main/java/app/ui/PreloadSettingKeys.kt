package app.ui

/** Lazily initialized preload setting key. */
object PreloadSettingKeys {
  /**
   * The key is constant, created on first read under the default synchronized lazy.
   */
  val keylazy = lazy { "preload_setting_config" }
}
