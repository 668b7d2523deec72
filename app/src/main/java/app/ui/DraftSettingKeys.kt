package app.ui

/** Lazily initialized draft setting key. */
object DraftSettingKeys {
  /**
   * The key is constant, created on first read under the default synchronized lazy.
   */
  val keylazy = lazy { "draft_setting_config" }
}
