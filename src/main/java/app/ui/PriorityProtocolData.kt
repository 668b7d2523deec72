/*
 * Bundles a priority protocol with its finish callback, pending flag and a LiveData that is
 * created lazily on first use.
 */
package app.ui

import androidx.lifecycle.MutableLiveData
import com.ss.android.ugc.feed.platform.container.protocol.priority.PriorityProtocol

data class PriorityProtocolData<T : PriorityProtocol>(
        val protocol: T,
        val finishCallback: (T, Boolean) -> Unit,
        val needPending: Boolean?
) {
    val liveData by lazy { MutableLiveData<Boolean>() }

    /**
     * Equality and hashCode depend only on the protocol, so two entries for the same protocol
     * count as equal whatever their callbacks.
     */
    override fun equals(other: Any?): Boolean {
        val anotherPriority = (other as? PriorityProtocolData<*>)?.protocol
        return protocol == anotherPriority
    }

    override fun hashCode(): Int {
        return protocol.hashCode()
    }

    override fun toString(): String {
        return "PriorityProtocolData(priority=$protocol, finish=$finishCallback, needPending=$needPending)"
    }
}
