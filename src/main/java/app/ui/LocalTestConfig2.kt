/*
 * Computed once when the object loads: true only for the "local_test" channel.
 */
package app.ui

object LocalTestConfig2 {
    val IS_LOCAL_TEST: Boolean = "local_test" == AppContextHolder20.channelName
}
