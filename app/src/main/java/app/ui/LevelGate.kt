package app.ui

object LevelGate {
    val lazyValue by lazy { getPref(keyPrefType).value }
    fun getLevel(): Int {
        return lazyValue
    }

    fun isValid(): Boolean {
        // Valid only for 1, 2 or 3; 0, 4 or negatives are rejected.
        return getLevel() == 1 || getLevel() == 2 || getLevel() == 3
    }

    private val keyPrefType get() = CommonGatekeeperKey.SUPREME_REDRAIN
}
