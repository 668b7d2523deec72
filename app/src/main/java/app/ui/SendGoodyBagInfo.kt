/*
 * Bundles a send flag, required source, optional guide strings and a weakly held callback;
 * toString labels them SendGoodyBag.
 */
package app.ui

import java.lang.ref.WeakReference

data class SendGoodyBagInfo(
    val send: Boolean = true,
    val source: String,
    val guideReason: String = "",
    val guideFrom: String = "",
    val callback: WeakReference<CoHostInviteCallback>? = null
) {
    override fun toString(): String =
        "SendGoodyBag(send=$send, source=$source, guideReason=$guideReason, guideFrom=$guideFrom, callback=$callback)"
}
