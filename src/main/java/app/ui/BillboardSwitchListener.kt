/*
 * Updates the local auto-display flag in the settings state when the button is toggled, then
 * launches a coroutine that sends the same value to the server through setAutoDisplay.
 */
package app.ui

import android.widget.CompoundButton
import androidx.lifecycle.viewModelScope
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.assem.BillboardSettingsAssem
import kotlinx.coroutines.launch

class BillboardSwitchListener(private val settingsAssem: BillboardSettingsAssem) :
    CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // 更新页面展示
        val settingState = settingsAssem.getGlobalViewModel5()
        // The state changes immediately, so the page shows the toggle before the server call, and
        // rootData is read from the updated state.
        settingState.setStateImmediate { copy(isAutoDisplay = isChecked) }
        // 更新服务端状态
        val state = settingState.state
        val rootData = state.rootData
        settingState.viewModelScope.launch(DispatcherHolder.getFastMainDispatcher()) {
            setAutoDisplay(
                isAutoDisplay = isChecked,
                rootData = rootData,
                viewModel5 = settingState
            )
        }
    }
}
