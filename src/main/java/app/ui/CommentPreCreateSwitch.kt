package app.ui

internal object CommentPreCreateSwitch {
    private val _value by lazy { SettingsManager.getPref(keyPrefType).value }

    fun isEnabled(): Boolean {
        // Only value 2 enables it; 0, 1 or any other value disables it.
        return _value == 2
    }

    private val keyPrefType: RadicalKeyPrefType
        get() = CommonGatekeeperKey.COMMENT_PRE_CREATE_SWITCH
}
