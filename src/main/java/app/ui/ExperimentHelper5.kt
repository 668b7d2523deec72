/*
 * Caches AccountLynx.getTakomarkClickReqaftreg() on first read and returns that Int afterwards.
 */
package app.ui

object ExperimentHelper5 {
    private val valueLazy by lazy { AccountLynx.getTakomarkClickReqaftreg() }

    @JvmStatic
    val value: Int
        get() = valueLazy
}
