/*
 * Supplies host-app context to the xbridge runtime by implementing IHostContextDepend. Most
 * getters delegate to global holders such as AppContextHolder20 and ApplicationHolder, or to
 * services looked up through ServiceManager, and a few return fixed values. getSettings is the
 * only method with real logic. It splits the requested keys by scope and fetches each group in one
 * batch from either the live or the main settings service. It then walks the requests in their
 * original order, converts each value with convertSettingValue, and drops any value that is
 * missing or of a mismatched type.
 */
package app.ui

import android.app.Application
import android.content.Context
import com.bytedance.sdk.xbridge.runtime.depend.IHostContextDepend
import com.google.gson.JsonPrimitive
import com.ss.android.deviceregister.DeviceRegisterManager
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.aweme.local_test.LocalTestApi
import com.ss.android.ugc.aweme.services.IMainService
import com.tiktok.ef.i18n.service.manager.I18nServiceApi
import org.json.JSONArray
import org.json.JSONObject

class HostContextDependImpl : IHostContextDepend {
    override fun getAppId(): Int {
        return 1180
    }

    override fun getAppName(): String? {
        return AppContextHolder20.appName
    }

    override fun getApplication(): Application {
        ComponentManager.deferredInstance
        return ApplicationHolder.instance().application()
    }

    override fun getApplicationContext(): Context {
        // Wraps whatever getApplication returns, so it follows the same holder lookup.
        return getApplication().wrapContext()
    }

    override fun getBoeChannel(): String {
        // The BOE and PPE lanes and their enable flags are read from the LocalTestApi service,
        // which is fetched anew on each call.
        return ServiceManager.get().getService(LocalTestApi::class.java).getBoeLane()
    }

    override fun getChannel(): String {
        return AppContextHolder20.channel
    }

    override fun getCurrentTelcomCarrier(): String {
        return ""
    }

    override fun getDeviceId(): String {
        return DeviceRegisterManager.getDeviceId()
    }

    override fun getExactAppId(): Int {
        return AppContextHolder20.exactAppId
    }

    override fun getFullLanguage(): String {
        // Returns an empty string if the i18n plugin or its manager service is unavailable, or if
        // the manager returns null.
        val managerApi = pluggableSpi(I18nServiceApi::class.java)?.managerService() ?: return ""
        return managerApi.getFullLanguage(AppContextHolder20.appContext()) ?: ""
    }

    override fun getLanguage(): String {
        return LocaleProvider.current().toString()
    }

    override fun getPPEChannel(): String {
        return ServiceManager.get().getService(LocalTestApi::class.java).getPPELane()
    }

    /**
     * Results keep request order but can be shorter than requests, because entries whose value is
     * absent, null or of the wrong type are skipped. Every scope other than "live" is routed to
     * the main settings. A key requested twice yields two results.
     */
    override fun getSettings(requests: List<SettingRequest>): List<SettingResult> {
        val mainKeys = mutableListOf<String>()
        val liveKeys = mutableListOf<String>()
        for (request in requests) {
            if (request.scope == "live") {
                liveKeys.add(request.key)
            } else {
                mainKeys.add(request.key)
            }
        }
        val liveValues = mutableMapOf<String, Any?>()
        // An empty key group skips its service call entirely.
        if (liveKeys.isNotEmpty()) {
            val settings = ServiceManager.get().getService(ILiveOuterService::class.java)
                .getLiveSettingsService().getSettings(liveKeys)
            liveValues.putAll(settings)
        }
        val mainValues = mutableMapOf<String, Any?>()
        if (mainKeys.isNotEmpty()) {
            val settings = ServiceManager.get().getService(IMainService::class.java).getSettings(mainKeys)
            mainValues.putAll(settings)
        }
        val results = mutableListOf<SettingResult>()
        for (request in requests) {
            val entryValue = if (request.scope == "live") {
                liveValues[request.key]
            } else {
                mainValues[request.key]
            }
            // A key the service did not return, or returned as null, produces no result.
            entryValue ?: continue
            val value = convertSettingValue(request.sourceType, entryValue) ?: continue
            results.add(SettingResult(request.key, value))
        }
        return results
    }

    // Returns the value in the form requested by sourceType, or null when it can't be matched.
    private fun convertSettingValue(sourceType: SettingValueType, entryValue: Any): Any? {
        // The outer runCatching turns any exception during conversion into null, so one bad value
        // drops only its own entry.
        return runCatching {
            // Int, Boolean, String, JSONArray and JSONObject values pass through unchanged only
            // when their type matches sourceType. An Int is accepted for NUMBER or INT32, so 5
            // requested as LONG gives null.
            when (entryValue) {
                is Int -> if (sourceType == SettingValueType.NUMBER || sourceType == SettingValueType.INT32) entryValue else null
                is Boolean -> if (sourceType == SettingValueType.BOOL) entryValue else null
                is String -> if (sourceType == SettingValueType.STRING) entryValue else null
                is JsonPrimitive -> runCatching {
                    // A JsonPrimitive is coerced to the requested type. For example, the primitive
                    // 3 requested as BOOL becomes true through asInt != 0, while a non-numeric
                    // primitive goes through asBoolean. If a Gson accessor throws, the inner
                    // runCatching turns that into null.
                    when (sourceType) {
                        SettingValueType.NUMBER -> entryValue.asDouble
                        SettingValueType.LONG -> entryValue.asLong
                        SettingValueType.INT32 -> entryValue.asInt
                        SettingValueType.FLOAT -> entryValue.asFloat
                        SettingValueType.DOUBLE -> entryValue.asDouble
                        SettingValueType.BOOL -> if (entryValue.isNumber) entryValue.asInt != 0 else entryValue.asBoolean
                        SettingValueType.STRING -> entryValue.asString
                        else -> {
                            // ARRAY, OBJECT and any other type that cannot come from a primitive
                            // are logged and dropped.
                            HostLogger.log("XHostContextDependImpl getSettings JsonPrimitive failure to parse sourceType $sourceType entryValue $entryValue")
                            null
                        }
                    }
                }.getOrNull()
                is JSONArray -> if (sourceType == SettingValueType.ARRAY) entryValue else null
                is JSONObject -> if (sourceType == SettingValueType.OBJECT) entryValue else null
                else -> {
                    // Other values go through their JSON form.
                    val json = GsonProvider.get().toJson(entryValue)
                    // The value is serialized with Gson, then parsed first as an object and,
                    // failing that, as an array. A Map therefore ends up as a JSONObject and a
                    // List as a JSONArray, and neither matches a scalar sourceType.
                    val parsed: Any? = try {
                        JSONObject(json)
                    } catch (e: Throwable) {
                        try {
                            JSONArray(json)
                        } catch (ignored: Throwable) {
                            null
                        }
                    }
                    if (sourceType == SettingValueType.OBJECT && parsed is JSONObject ||
                        sourceType == SettingValueType.ARRAY && parsed is JSONArray
                    ) {
                        parsed
                    } else {
                        null
                    }
                }
            }
        }.getOrNull()
    }

    override fun getSkinName(): String {
        // The skin name is always "light".
        return "light"
    }

    override fun getUpdateVersion(): String {
        return AppContextHolder20.getUpdateVersionCode().toString()
    }

    override fun getVersionName(): String {
        return AppContextHolder20.getVersionName()
    }

    override fun isBoeEnable(): Boolean {
        return ServiceManager.get().getService(LocalTestApi::class.java).enableBoe()
    }

    /**
     * Returns true only when the channel is exactly "local_test".
     */
    override fun isDebuggable(): Boolean = "local_test" == AppContextHolder20.channel

    override fun isPPEEnable(): Boolean {
        return ServiceManager.get().getService(LocalTestApi::class.java).enablePpe()
    }

    override fun isTeenMode(): Boolean {
        return UserUtils.isTeenModeEnabled()
    }
}
