package app.ui

object GroupSizeFlag {
    private val lazyValue by lazy { getPref(keyPrefType).value }
    val value: Boolean
        get() = lazyValue > 0

    private val keyPrefType get() = CommonGatekeeperKey.GROUP_SIZE
}
