/*
 * Passes each battleSetting value to onSettingsListChanged, null becoming an empty string.
 */
package app.ui

private suspend fun PlayerOverlayLandscapeLayout.collectBattleSetting() {
    playerChannel.battleSetting.collect {
        onSettingsListChanged(it ?: "")
    }
}
