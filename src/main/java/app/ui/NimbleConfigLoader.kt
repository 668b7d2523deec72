/*
 * Runs as a coroutine block launched by NimbleConfigHolder. NimbleConfigHolder.config is set only
 * from the string cached in NimbleKevaHolder, read at the start; the fetched layout config goes
 * only into that cache and the debug log. Status problems are sent to NimbleMonitorReporter,
 * thrown Exceptions are logged, and initState is posted as true after the try block in both cases.
 */
package app.ui

import android.util.Log
import com.ss.android.ugc.aweme.nimblecard.model.NimbleJson
import com.ss.android.ugc.aweme.search.pages.result.nimble.model.GetSearchSettingsResponse
import kotlinx.coroutines.CoroutineScope

// 读取本地缓存的 Nimble 配置，再向服务端拉取最新配置并写回 Keva。
internal class NimbleConfigLoader : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("SearchNimbleCardInitializer@9bc5.<init>\$1")
        try {
            val localKevaStr = NimbleKevaHolder.kevaStore.value.getString(KEY_NIMBLE_CONFIG, null)

            // An empty cached string is treated like a missing one, so decode runs only on
            // non-empty text; a failed decode leaves the existing config unchanged.
            val localConfigJson: String? = if (!localKevaStr.isNullOrEmpty()) localKevaStr else null
            if (localConfigJson != null) {
                val localConfig: NimbleJson? = NimbleJsonCodec.decode(localConfigJson)
                if (localConfig != null) {
                    NimbleConfigHolder.config = localConfig
                }
            }

            val gateVal: Int = NimbleIgnoreVersionSetting.lazyValue.value.toInt()
            // When the ignore-version setting is 1 the request sends an empty version; otherwise
            // it sends the cached config's version, or an empty string if there is none. Example:
            // setting 0 and cached version "3" gives {"version":"3"}.
            val useLocalConfig = gateVal == 1

            val versionStr: String? = if (!useLocalConfig) {
                NimbleConfigHolder.config?.version ?: ""
            } else ""
            val pairsMap: Map<String, String> = mapOf("version" to (versionStr ?: ""))
            val reqJson: String? = GsonHolder.toJson(pairsMap)

            // A different operator type would throw ClassCastException here, which the catch block
            // below logs.
            val settingsApi = NimbleConfigHolder.operatorLazy.value.operator as SearchSettingsApi
            val remoteResp: GetSearchSettingsResponse? =
                settingsApi.getSearchSettings(reqJson ?: "") as GetSearchSettingsResponse?

            if (!(remoteResp != null && remoteResp.status_code == 0)) {
                // A null response or any non-zero status_code is reported with scope 3 and the
                // server's status_msg, but a non-null response is still processed below.
                NimbleMonitorReporter.report(
                    scope = 3,
                    extra = remoteResp?.status_msg
                )
            }

            if (remoteResp != null) {
                val layoutCfg = remoteResp.layoutConfigStruct
                if (layoutCfg != null) {
                    val cfgValue = layoutCfg.value
                    if (cfgValue != null) {
                        val parsed: NimbleJson? = NimbleJsonCodec.decode(cfgValue)
                        if (parsed != null) {
                            // Keva only receives a value from here once it has decoded
                            // successfully.
                            NimbleKevaHolder.kevaStore.value.storeString(KEY_NIMBLE_CONFIG, cfgValue)
                            Log.d(TAG, "init: new Config Json: $parsed")
                        } else {
                            // Scope 4 marks a layout config value that came back but could not be
                            // decoded.
                            NimbleMonitorReporter.report(scope = 4)
                        }
                    }
                }
            }
        } catch (ex: Exception) {
            Log.e(TAG, "init: get nimble config failed", ex)
        }

        // LiveData.value may only be set on the main thread, hence the post; it sits after the try
        // block, so observers see true even when loading failed.
        MainThreadExecutor.postDelayed(0L) { NimbleConfigHolder.initState.value = true }
        TraceLogger.end("SearchNimbleCardInitializer@9bc5.<init>\$1")
    }

    companion object {
        private const val KEY_NIMBLE_CONFIG        = "key_nimble_config"
        private const val TAG                      = "SearchNimbleCardInit"
    }
}
