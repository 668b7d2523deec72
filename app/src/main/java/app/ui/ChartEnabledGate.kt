package app.ui

object ChartEnabledGate {

    /**
     * enabled forces this during object initialization, not at its own first use.
     */
    val setting: Lazy<Int> = lazy { Field.default("ly_likecard_projectmodel_isnfc") }

    /** True when the setting is 1; read once when the object is created. */
    val enabled = setting.value == 1
}
