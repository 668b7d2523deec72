package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel
import com.ss.android.ugc.governance.eventbus.IEvent

data class AnoleJSBEvent(
    val eventName: String,
    val containerID: String,
    val params: XBaseParamModel,
) : IEvent {

    /**
     * Both post methods return this event so a call can be chained.
     */
    override fun postSticky(): IEvent {
        EventBus3.postSticky(this)
        return this
    }

    override fun post(): IEvent {
        EventBus3.post(this)
        return this
    }
}
