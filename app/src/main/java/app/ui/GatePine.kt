package app.ui

object GatePine {
    val property by lazy { getPref(keyPrefType).value }

    /**
     * Only exactly 1 counts; the raw property is also public.
     */
    val isLevelOne: Boolean get() = property == 1

    private val keyPrefType get() = CommonGatekeeperKey.GATE_PINE
}
