/*
 * Feeds each value emitted by the sheet's SettingsViewModel groupsFlow into a
 * SettingGroupCollector for the sheet; the closing trace call runs only after collect returns.
 */
package app.ui

import com.bytedance.android.livesdk.broadcast.settingpage.LiveHostSettingFragmentSheet
import com.bytedance.android.livesdk.broadcast.settingpage.SettingsViewModel

suspend fun onViewCreatedSettingsCollector(sheet: LiveHostSettingFragmentSheet) {
    TraceLogger.begin("LiveHostSettingFragmentSheet@6777.onViewCreated\$1\$1\$2")
    (sheet.viewModelLazy.value as SettingsViewModel).groupsFlow.collect(SettingGroupCollector<Any>(sheet))
    TraceLogger.end("LiveHostSettingFragmentSheet@6777.onViewCreated\$1\$1\$2")
}
