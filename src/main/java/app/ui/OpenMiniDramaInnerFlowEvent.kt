/*
 * Event wrapping one Bundle; post and postSticky pass it to EventBus2 and return the same instance
 * for chaining.
 */
package app.ui

import android.os.Bundle
import com.ss.android.ugc.governance.eventbus.IEvent

data class OpenMiniDramaInnerFlowEvent(
    val bundle: Bundle
) : IEvent {
    override fun post(): IEvent {
        EventBus2.post(this)
        return this
    }

    override fun postSticky(): IEvent {
        EventBus2.postSticky(this)
        return this
    }
}
