/*
 * Carries an archive pin toggle; post and postSticky hand this event to EventBus2 and return it,
 * so a call can be chained.
 */
package app.ui

import com.ss.android.ugc.governance.eventbus.IEvent

data class ArchivePinChangeEvent(
    val isPin: Boolean
) : IEvent {

    val enterMethod: String = "archive_setting_page"

    override fun post(): IEvent {
        EventBus2.post(this)
        return this
    }

    override fun postSticky(): IEvent {
        EventBus2.postSticky(this)
        return this
    }

    /**
     * enterMethod never changes, so this hash still agrees with the generated equals, which
     * compares only isPin.
     */
    override fun hashCode(): Int = isPin.hashCode() * 31 + enterMethod.hashCode()

    override fun toString(): String = "ArchivePinChangeEvent(isPin=$isPin, enterMethod=$enterMethod)"

}
