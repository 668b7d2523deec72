/*
 * Error consumer for a guest ear feedback status update: logs the status with the throwable's
 * message, then passes false to the optional callback.
 */
package app.ui

class GuestEarFeedbackCallback<T>(
    private val earFeedbackStatus: Int,
    private val callback: Function1<Boolean, Unit>?
) : Consumer2<Throwable> {

    override fun accept(t: Throwable) {
        Logger.warn(
            "OneVn_MultiGuestV3Manager",
            "updateGuestEarFeedbackStatus earFeedbackStatus:$earFeedbackStatus t:${t.message}"
        )
        callback?.invoke(false)
    }
}
