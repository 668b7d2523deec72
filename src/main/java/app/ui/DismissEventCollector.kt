/*
 * Registers observers on the sheet's data channel for CloseLiveHostSettingSheet and
 * DismissToolbarPopEvent, each handled by AwS568S0100000_6 built from the sheet and a different
 * number, between matching trace calls. A null channel skips registration silently.
 */
package app.ui

import com.bytedance.android.live.broadcast.api.CloseLiveHostSettingSheet
import com.bytedance.android.live.toolbar.DismissToolbarPopEvent
import com.bytedance.android.livesdk.broadcast.settingpage.LiveHostSettingFragmentSheet
import kotlin.jvm.internal.AwS568S0100000_6

fun dismissEventCollector(sheet: LiveHostSettingFragmentSheet) {
    TraceLogger.begin("LiveHostSettingFragmentSheet@6777.onViewCreated\$2")
    val dataChannel = sheet.dataChannel
    dataChannel?.observeEvent(sheet, CloseLiveHostSettingSheet::class.java, AwS568S0100000_6(sheet, 235))
    val dataChannel2 = sheet.dataChannel
    dataChannel2?.observeEvent(sheet, DismissToolbarPopEvent::class.java, AwS568S0100000_6(sheet, 236))
    TraceLogger.end("LiveHostSettingFragmentSheet@6777.onViewCreated\$2")
}
