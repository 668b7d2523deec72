package app.ui

import java.lang.reflect.Type

/**
 * Reads a setting by key from SpringManager and parses it with Gson into the requested type.
 */
class JsonSettingProvider : SettingProvider {
  override fun <T : Any> fromSettings(key: String?, type: Type?, default: T): T {
    if (key != null && type != null) {
      // This key returns false without any lookup.
      if (key == "spark_iab_optimize_pia") {
        @Suppress("UNCHECKED_CAST")
        return false as T
      }
      val result = runCatching {
        SpringManager.getInstance().getValue(key, true)
          .let {
            GsonProvider.getInstance().gson.fromJson<T>(it as String, type)
          }
      }
      // Any exception, including a value that is not a String, falls back to the default.
      if (result.isSuccess) {
        @Suppress("UNCHECKED_CAST")
        return result.getOrNull() as T
      }
    }
    return default
  }
}
