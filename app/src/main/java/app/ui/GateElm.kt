/*
 * Reads the GATE_ELM Int pref once, lazily; isDisabled is true only for 0.
 */
package app.ui

object GateElm {
    private val lazyValue by lazy { getPref(keyPrefType).value }
    val isDisabled: Boolean
        get() = lazyValue == 0

    private val keyPrefType: RadicalKeyPrefType<Int> get() = CommonGatekeeperKey.GATE_ELM
}
