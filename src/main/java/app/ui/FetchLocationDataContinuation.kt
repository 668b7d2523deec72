/*
 * Reads the anchor's location settings through the room function service, then passes the result
 * (possibly null) to fetchLocationFragment on the IO dispatcher, with the whole step wrapped in
 * one named trace section.
 */
package app.ui

import com.bytedance.android.live.function.IRoomFunctionService
import com.bytedance.android.livesdk.broadcast.preview.widget.setting.LiveLocationScopeSettingFragment
import kotlinx.coroutines.withContext

suspend fun fetchLocationData(fragment: LiveLocationScopeSettingFragment) {
    TraceSection.begin("LiveLocationScopeSettingFragment@eca1.fetchLocationData\$1")
    val data = ServiceLocator.getService(IRoomFunctionService::class.java).readLocationSettings()
    withContext(IoDispatcher.dispatcher) {
        fetchLocationFragment(data, fragment)
    }
    TraceSection.end("LiveLocationScopeSettingFragment@eca1.fetchLocationData\$1")
}
