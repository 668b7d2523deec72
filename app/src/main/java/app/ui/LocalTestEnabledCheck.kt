/*
 * Returns true only when the channel held by AppContextHolder20 is exactly local_test.
 */
package app.ui

class LocalTestEnabledCheck : Function0<Boolean> {
    override fun invoke(): Boolean {
        return AppContextHolder20.channel == "local_test"
    }
}
