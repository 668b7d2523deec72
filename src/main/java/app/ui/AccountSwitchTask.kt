/*
 * Turns an account change into events: while the session is logged in it dispatches LOGIN for
 * newUid, first dispatching LOGOUT for oldUid when the uids differ; once logged out it dispatches
 * only LOGOUT for newUid.
 */
package app.ui

class AccountSwitchTask(
    val session: AccountSession,
    val oldUid: String,
    val newUid: String,
    val event: AccountEventReceiver
) : AccountChangeListener7 {

    override fun onAccountChanged() {
        if (!session.isLoggedOut()) {
            session.tracer.flush()
            if (oldUid != newUid) {
                "account switch, different uid, $oldUid logout"
                session.tracer.flush()
                event.dispatch(AccountEvent.LOGOUT, oldUid)
            }
            event.dispatch(AccountEvent.LOGIN, newUid)
        } else {
            event.dispatch(AccountEvent.LOGOUT, newUid)
        }
    }
}
