package app.ui

/** Lazily initialized playback setting key. */
object PlaybackSettingKeys {
  /**
   * The key is constant, created on first read under the default synchronized lazy.
   */
  val keylazy = lazy { "playback_setting_config" }
}
