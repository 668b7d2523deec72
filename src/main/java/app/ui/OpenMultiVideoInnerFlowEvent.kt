/*
 * Event holding a Bundle plus logging and optional tab and load-more data, with isGeneralization
 * false unless set; post and postSticky route it through EventBus2 and return it for chaining.
 */
package app.ui

import android.os.Bundle
import com.ss.android.ugc.governance.eventbus.IEvent

data class OpenMultiVideoInnerFlowEvent(
    val toDetailBundle: Bundle,
    val tabIndex: Int?,
    val logExtra: Map<String, String>,
    val loadMoreConfig: Map<String, Any>?,
    val isGeneralization: Boolean = false,
): IEvent {
    override fun post(): IEvent {
        EventBus2.post(this)
        return this
    }

    override fun postSticky(): IEvent {
        EventBus2.postSticky(this)
        return this
    }
}
