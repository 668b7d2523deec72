/*
 * Pairs a page event with a state; DEFAULT, a refresh reset at state 0, is what removeChunk sends.
 */
package app.ui

data class PowerPageData(val event: PowerPageEvent, val state: PowerPageState) {
    companion object {
        @JvmField
        val DEFAULT = PowerPageData(
            PowerPageResetEvent(RetryDirection.Refresh),
            PowerPageState(0)
        )
    }
}
