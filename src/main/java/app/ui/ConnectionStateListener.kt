/*
 * Schedules the host's registerUserAuthManager when the state enters AVAILABLE from any other
 * state; every other transition does nothing.
 */
package app.ui

class ConnectionStateListener(
    val host: UserVideoViewHolder
) : StateObserver {
    override fun onChange(from: TTLook, to: TTLook) {
        when (to) {
            TTLook.AVAILABLE -> {
                if (from != TTLook.AVAILABLE) {
                    ThreadUtils2.postDelayed(0L, host::registerUserAuthManager)
                }
            }
            else -> {

            }
        }
    }
}
