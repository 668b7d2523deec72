/*
 * Carries a named bridge event, its container ID and parameter model through EventBus2; post and
 * postSticky publish it and return the same event for chaining.
 */
package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel
import com.ss.android.ugc.governance.eventbus.IEvent

data class AnoleJSBEvent(
    val eventName: String,
    val containerID: String,
    val params: XBaseParamModel,
) : IEvent {

    override fun postSticky(): IEvent {
        EventBus2.postSticky(this)
        return this
    }

    override fun post(): IEvent {
        EventBus2.post(this)
        return this
    }
}
