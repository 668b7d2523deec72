package app.ui

object ModeHolder {
    val modeOne = 1
    val modeTwo = 2

    /**
     * Caches the pref object itself, not its value; modeOne and modeTwo are plain constants.
     */
    val config by lazy { SettingsManager.getPref(CommonGatekeeperKey.MODE_HOLDER) }
}
