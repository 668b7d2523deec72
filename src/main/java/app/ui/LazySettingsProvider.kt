package app.ui

/** Reads the setting from the strategy API when invoked. */
class LazySettingsProvider : () -> Any? {
  override fun invoke(): Any? {
    // The strategy API is fetched on every call; nothing is cached between invocations.
    val settingsApi = StrategyApiHolder.getStrategyApi()
    return settingsApi.getSetting { null }
  }
}
