/*
 * An event that carries a bulletin dialog's time, texts, source, label and three callbacks, and
 * sends itself through EventBus2 either normally or as sticky.
 */
package app.ui

import com.ss.android.ugc.governance.eventbus.IEvent
import kotlin.jvm.internal.AwS422S0200000_28
import kotlin.jvm.internal.AwS555S0100000_28

class BulletinEvent2(
    val timeMillis: Long,
    val title: String,
    val subtitle: String,
    val source: String,
    onConfirm: AwS422S0200000_28,
    val label: String,
    onCancel: AwS422S0200000_28,
    onComplete: AwS555S0100000_28
) : IEvent {
    /**
     * The wrapper objects are stored here as plain function values.
     */
    val onConfirm: () -> Unit = onConfirm
    val onCancel: () -> Unit = onCancel
    val onComplete: () -> Unit = onComplete

    /**
     * Returns this so posting can be chained.
     */
    override fun post(): IEvent {
        EventBus2.post(this)
        return this
    }

    override fun postSticky(): IEvent {
        EventBus2.postSticky(this)
        return this
    }
}
