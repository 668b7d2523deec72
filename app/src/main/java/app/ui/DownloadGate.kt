package app.ui

object DownloadGate {

    val setting: Lazy<Int> = lazy { Field.default("ly_default_requestmode") }

    /**
     * enabled reads this during object initialization; any nonzero level, including negatives,
     * counts.
     */
    val level: Int
        get() = setting.value

    /** True if the level is not 0; read once when the object is created. */
    val enabled = level != 0
}
