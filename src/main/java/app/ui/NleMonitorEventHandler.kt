/*
 * Routes monitor events from the native NLE editor by key. Cost, data-source and error events are
 * reported asynchronously through NLEGlobalScope. Cache-save and cache-clean events keep the
 * holder's errors map, keyed by the uuid read from the JSON message: a save stores a
 * NleTimeoutException and a clean removes it. A thread event removes the entry for its uuid and
 * reports it. Keys matching no branch are ignored.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.INLEMonitor
import com.bytedance.ies.nle.editor_jni.NLEEditorJniJNI
import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils
import org.json.JSONObject

class NleMonitorEventHandler(val holder: NleVideoEditor) : INLEMonitor() {
    override fun onEvent(key: String, code: Int, msg: String, time: Long) {
        when (key) {
            // Both keys report the raw message under the key itself, for example {costKey: msg}.
            NLEEditorJniJNI.NLEMonitor_KEY_API_MONITOR_COST_get(), NLEEditorJniJNI.NLEMonitor_KEY_NLE_SET_DATA_SOURCE_get() -> {
                val monitorParams: MutableMap<String, String?> = LinkedHashMap()
                monitorParams[key] = msg
                NLEGlobalScope.launchNle{
                    NleApiCostReport(monitorParams)
                }
            }

            NLEEditorJniJNI.NLEMonitor_KEY_API_MONITOR_THREAD_get() -> {
                // Here msg must be a JSON object, because the JSONObject constructor throws
                // JSONException on anything else.
                val jsonObject =
                    JSONObject(msg)
                val uuid =
                    JSONObjectProtectorUtils.getString(
                        jsonObject,
                        NLEEditorJniJNI.NLEMonitor_PARAM_UUID_get()
                    )
                val future = holder.errors.remove(uuid)
                var exception = future
                // If no entry was saved for the uuid, a fresh NleTimeoutException is reported
                // instead, so the report always carries an exception.
                if (future == null) {
                    exception = NleTimeoutException()
                }
                val monitorParams: MutableMap<String, String?> = HashMap()
                monitorParams["key"] = key
                monitorParams["msg"] = msg
                NLEGlobalScope.launchNle{
                    NleMultiThreadCheckReport(exception, msg, monitorParams)
                }
            }

            NLEEditorJniJNI.NLEMonitor_KEY_API_MONITOR_CACHE_SAVE_get() -> {
                val future = NleTimeoutException()
                val jsonObject =
                    JSONObject(msg)
                val uuid =
                    JSONObjectProtectorUtils.getString(
                        jsonObject,
                        NLEEditorJniJNI.NLEMonitor_PARAM_UUID_get()
                    )
                // put replaces any entry already stored under the same uuid.
                holder.errors.put(uuid, future)
            }

            NLEEditorJniJNI.NLEMonitor_KEY_API_MONITOR_CACHE_CLEAN_get() -> {
                val jsonObject =
                    JSONObject(msg)
                val uuid =
                    JSONObjectProtectorUtils.getString(
                        jsonObject,
                        NLEEditorJniJNI.NLEMonitor_PARAM_UUID_get()
                    )
                holder.errors.remove(uuid)
                logI("NLEMonitor: threadCache size ${holder.errors.size} remove uuid $uuid")
            }

            "resource_type_error", "compile_param_error" -> {
                val errorReporter = NleErrorReporter()
                val monitorParams: MutableMap<String, String?> = HashMap()
                monitorParams["key"] = key
                monitorParams["msg"] = msg
                // The tag follows the key: resource_type_error gives nle_resource_type_error, and
                // compile_param_error gives nle_compile_param_error.
                val tag =
                    if (key == "resource_type_error") "nle_resource_type_error" else "nle_compile_param_error"
                NLEGlobalScope.launchNle{
                    NleBizExceptionReport(tag, errorReporter, msg, monitorParams)
                }
            }
        }
    }
}
