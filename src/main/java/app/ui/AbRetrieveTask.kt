/*
 * Reads the device id and fetches the mock config URI. It then builds an upload API against the
 * base URL and sends both values to syncAbSettings. Any exception along the way is logged, not
 * thrown.
 */
package app.ui

import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.ss.android.deviceregister.DeviceRegisterManager
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.tools.AVApi
import kotlinx.coroutines.withContext

class AbRetrieveTask {
    suspend fun run() {
        TraceLogger.begin("AbRetrieveTask@a2e.run\$1\$1")

        try {
            val deviceId = CastLongProtector.parseLong(DeviceRegisterManager.getDeviceId())
            // Only the URI lookup is switched to the main dispatcher; the other steps run in the
            // caller's context.
            val abMockConfigUri: String? = withContext(CoroutineDispatchers.mainDispatcher) {
                AbMockConfigUriTask().run()
            }

            val api =
                ServiceLocator30.get().networkService.createRetrofit(
                    ServiceManager.get()
                        .getService(AVApi::class.java)
                        .getBaseUrl(),
                    true,
                    UploadAbSettingsApi::class.java
                )
            // With no URI the sync call is skipped, though the API object has already been built.
            if (abMockConfigUri != null) {
                api.syncAbSettings(deviceId, abMockConfigUri)
            }
        } catch (e: Exception) {
            ToolsLog.error("abretrieve", "onDataUpdate error: ${e.message}")
        }

        // This runs after the catch, so the trace section closes even when a step fails.
        TraceLogger.end("AbRetrieveTask@a2e.run\$1\$1")
    }
}
