package app.ui

object LinkGate {

    /**
     * enabled captures this at object initialization; 1 gives true, and anything else gives false.
     */
    val setting: Lazy<Int> = lazy { Field.default("ly_include_coordinator") }

    /** True if the setting is 1; read once when the object is created. */
    val enabled = setting.value == 1
}
