/*
 * Reacts to page visibility by posting a task built around the delegate to the main handler when
 * shown, and does nothing when hidden.
 */
package app.ui

import kotlin.jvm.internal.AwS548S0100000_21

class MusicPageLifecycleListener(@JvmField val delegate: MusicPageDelegate) : PageVisibilityCallback {

    override fun onShown(index: Int) {
        MainHandlerUtils.post(AwS548S0100000_21(delegate, 0x1BD))
    }

    override fun onHidden(index: Int) {
        // no-op
    }

}
