/*
 * Picks which alert tone settings section to show from the current state value: a loading section,
 * an error section, or, for a Success result, the full sections, which receive all the callbacks.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.ss.android.ugc.aweme.im.push.impl.alerttone.settings.ImNotificationViewModel

class AlertToneSettingsContent(
    private val viewModel: ImNotificationViewModel,
    private val onOptionClick: (AlertToneOption) -> Unit,
    private val onSettingChanged: (SettingItemEvent) -> Unit,
    private val onSettingToggled: (SettingItemEvent) -> Unit,
    private val onRetry: () -> Unit,
    private val onVolumeChanged: (Int) -> Unit,
    private val state: AnimatedFloatState<SettingsState>
) {
    @Composable
    fun ToneSettingsScope.Content() {
        when (val currentState = state.value) {
            is SettingsLoadingState -> LoadingSection()

            is SettingsErrorState -> ErrorSection(onRetry = remember(viewModel) { viewModel::loadSettings })

            is Success -> AlertToneSections(
                state = currentState,
                onOptionClick = onOptionClick,
                onSettingChanged = onSettingChanged,
                onSettingToggled = onSettingToggled,
                onRetry = onRetry,
                onVolumeChanged = onVolumeChanged
            )
        }
    }
}
