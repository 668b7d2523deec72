package app.ui

/**
 * Holds one flag read through getBoolean(1126), plus a copy of it taken during setup.
 */
object ConfigHolderThirtyFive {
    val lazyValue by lazy { getBoolean(1126) }
    /**
     * A plain property is set when the object is created, so the first touch of this object
     * already forces the read.
     */
    val enabledAtInit = lazyValue
}
