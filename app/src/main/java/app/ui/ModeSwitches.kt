package app.ui

object ModeSwitches {
    private val property by lazy { getPref(keyPrefType).value }

    /**
     * Any nonzero value counts, so 3 or -1 set this but neither level.
     */
    val isAnyEnabled: Boolean = property != 0

    @Suppress("MagicNumber")
    val isLevel2: Boolean = property == 2

    val isLevel1: Boolean = property == 1

    val keyPrefType: RadicalKeyPrefType<Int> get() = CommonGatekeeperKey.MODE_SWITCHES
}
