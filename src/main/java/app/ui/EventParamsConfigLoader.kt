/*
 * Loads an EventParamsConfig for each event name and caches it. The config is either the caller's
 * default or one parsed from a JSON asset. getOrLoadConfig is the entry point: under the lock it
 * returns a cached config, or returns the default if a load for that name has already begun, and
 * otherwise marks the name and loads outside the lock. Off the main thread the load runs inline
 * and is stored through cacheConfig. On the main thread the load is posted to MainThreadExecutor
 * and the default is returned in the meantime.
 */
package app.ui

import android.os.Looper

import com.ss.android.ugc.aweme.localservice.passthrough.rules.EventParamsConfig

import java.io.InputStreamReader

object EventParamsConfigLoader {
  val lock = Any()
  val configCache = mutableMapOf<String, EventParamsConfig?>()
  /**
   * A true flag with no cached value means a load for that name is in progress, so callers get the
   * default instead of starting a second load.
   */
  val loadedFlags = mutableMapOf<String, Boolean>()

  /**
   * Any failure while opening or parsing the asset yields null, which loadParamsConfigInternal
   * treats as a signal to use the default.
   */
  fun loadAssetConfig(assetFileName: String): EventParamsConfig? {
    return try {
      AppContextHolder.getContext().assets.open(assetFileName).use { stream ->
        InputStreamReader(stream).use { reader ->
          GsonHelper.fromJson(reader.readText(), EventParamsConfig::class.java)
        }
      }
    } catch (e: Exception) {
      null
    }
  }

  fun cacheConfig(eventName: String, config: EventParamsConfig?) {
    synchronized(lock) {
      configCache[eventName] = config
      // Resetting the flag is harmless for a non-null config, because the cache check in
      // getOrLoadConfig runs first. A null config with a false flag lets the next call try loading
      // again.
      loadedFlags[eventName] = false
    }
  }

  fun getOrLoadConfig(defaultConfig: EventParamsConfig, eventName: String, assetFileName: String): EventParamsConfig {
    return try {
      synchronized(lock) {
        val cached = configCache[eventName]
        if (cached != null) {
          return cached
        }
        val hasAttempted = loadedFlags[eventName] == true
        if (hasAttempted) {
          return defaultConfig
        }
        // The flag is set before the lock is released, so concurrent callers for the same name see
        // it and take the default.
        loadedFlags[eventName] = true
      }
      if (Looper.getMainLooper() != Looper.myLooper()) {
        loadParamsConfigInternal(defaultConfig, eventName, assetFileName, false).also {
          cacheConfig(eventName, it)
        }
      } else {
        MainThreadExecutor.post {
          val result: EventParamsConfig = try {
            loadParamsConfigInternal(defaultConfig, eventName, assetFileName, true)
          } catch (e: Exception) {
            defaultConfig
          }

          synchronized(lock) {
            configCache[eventName] = result
          }
        }
        defaultConfig
      }
    } catch (e: Exception) {
      defaultConfig
    }
  }

  fun loadParamsConfigInternal(
    defaultConfig: EventParamsConfig,
    eventName: String,
    assetFileName: String,
    isAsync: Boolean
  ): EventParamsConfig = try {
    if (!PassThroughGate.isEnabled()) {
      defaultConfig
    } else {
      val startTime = System.currentTimeMillis()
      val localConfigVersion = defaultConfig.configVersion

      // A default that already has a configVersion wins, and the asset is never read. Example:
      // configVersion is null and the asset is missing, so loadAssetConfig returns null, the
      // report gets success false, and the default is returned.
      if (localConfigVersion != null) {
        PassThroughErrorReporter.reportConfigLoad(true, eventName, localConfigVersion, startTime, false, isAsync)
        defaultConfig
      } else {
        val loadedAssetConfig = loadAssetConfig(assetFileName)
        val assetConfigVersion = loadedAssetConfig?.configVersion
        val schemeApplySuccess = loadedAssetConfig != null
        PassThroughErrorReporter.reportConfigLoad(false, eventName, assetConfigVersion, startTime, schemeApplySuccess, isAsync)
        StringBuilder.log(
          StringBuilder.newBuilder().append("loadParamsConfigInternal finish: ").append(eventName).append(", assetConfig: ")
            .append(loadedAssetConfig?.configVersion)
        )
        if (schemeApplySuccess) loadedAssetConfig!! else defaultConfig
      }
    }
  } catch (e: Exception) {
    defaultConfig
  }
}
