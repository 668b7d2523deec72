/*
 * View state holding one non-null one-shot event that carries a list of
 * CommerceAgentActionBarItem, defaulting to a OneShot over an empty list.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.chatagent.api.model.CommerceAgentActionBarItem

internal class CommerceAgentSugDataState(
    /**
     * 重新生成选择事件
     */
    val regenerateSelectEvent: OneShot<List<CommerceAgentActionBarItem>> = OneShot(emptyList())
) : ViewState {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommerceAgentSugDataState) return false

        if (regenerateSelectEvent != other.regenerateSelectEvent) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash is just the event's hash, which matches equals, since equals checks only this
        // field.
        return regenerateSelectEvent.hashCode()
    }

    override fun toString(): String {
        return "CommerceAgentSugDataState(regenerateSelectEvent=$regenerateSelectEvent)"
    }


}
