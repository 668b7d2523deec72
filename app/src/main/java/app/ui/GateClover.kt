package app.ui

@Suppress("KDocUnresolvedReference")
object GateClover {
    /**
     * Public lazy level; getValue returns the same cached Int.
     */
    val level by lazy {
        getPref(CommonGatekeeperKey.GATE_CLOVER).value
    }

    fun getValue(): Int {
        return level
    }
}
