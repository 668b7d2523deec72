/*
 * Turns consent status changes into callbacks: approve runs only on a transition into APPROVE, and
 * reject only on a transition into REJECT, so a repeated status fires nothing. The collection
 * hooks do nothing.
 */
package app.ui

import kotlin.jvm.internal.AwS56S2100000_27

class ConsentChangeCallbacks(
    val approve: AwS56S2100000_27,
    val reject: AwS56S2100000_27
) : ConsentCollectCallback {
    
    override fun onStatusChanged(oldStatus: ConsentStatus, newStatus: ConsentStatus) {
        if (oldStatus != ConsentStatus.APPROVE && newStatus == ConsentStatus.APPROVE) {
            approve.invoke()
        } else if (oldStatus != ConsentStatus.REJECT && newStatus == ConsentStatus.REJECT) {
            reject.invoke()
        }
    }
    override fun onCollectStart() {}
    override fun onCollectSuccess() {}
    override fun onCollectDismiss() {}
    override fun onError(msg: String) {}
    override fun onCollectFailure() {}
}
