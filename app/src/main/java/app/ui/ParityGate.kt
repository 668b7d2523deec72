package app.ui

object ParityGate {

    val setting: Lazy<Int> = lazy { Field.default("loginFailTmp") }

    /**
     * Only bit 0 matters for isEnabled: 3 gives true, 4 gives false.
     */
    val level by setting

    /** True if the lowest bit of the level is set. */
    val isEnabled get() = level and 1 == 1
}
