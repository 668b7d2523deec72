/*
 * Holds the display state for a settings cell built from constructor arguments: icons, title,
 * optional icon URL and title text, key, an event sink for ReferralCellEvent, a tap action and a
 * badge flag. The companion's withBadgeVisible gives a new instance with a different badge while
 * reusing every other property, including the sink and action references. The two states therefore
 * compare unequal only on badgeVisible. hashCode starts from the badge hash and folds in the other
 * eight properties as result * 31 + part.
 */
package app.ui

import android.content.Context

class ReferralInviteFriendsCellState(iconId: CompositionKey?, searchIcon: CompositionKey?, titleId: Int?, iconUrl: String?, titleValue: String?, key: String?, eventSink: (ReferralCellEvent) -> Unit, action: (Context, String) -> Unit, badgeVisible: Boolean) : ViewState, KeyedAction {
    override val action: (Context, String) -> Unit
    val badgeVisible: Boolean
    val eventSink: (ReferralCellEvent) -> Unit
    override val iconId: CompositionKey?
    val iconUrl: String?
    override var key: String?
    override val searchIcon: CompositionKey?
    override val titleId: Int?
    override val titleValue: String?
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReferralInviteFriendsCellState) return false
        if (badgeVisible != other.badgeVisible) return false
        if (eventSink != other.eventSink) return false
        if (iconId != other.iconId) return false
        if (titleId != other.titleId) return false
        if (iconUrl != other.iconUrl) return false
        if (searchIcon != other.searchIcon) return false
        if (titleValue != other.titleValue) return false
        if (action != other.action) return false
        // key stays mutable but is compared here and hashed, so changing it changes both results;
        // copies made by withBadgeVisible take its value at the time of the call.
        if (key != other.key) return false
        return true
    }

    override fun hashCode(): Int {
        var result = ViewUtils.hashBoolean(badgeVisible)
        result = result * 31 + eventSink.hashCode()
        result = result * 31 + (iconId?.id ?: 0)
        result = result * 31 + (titleId?.hashCode() ?: 0)
        // Nullable parts add 0 when null; for example, with iconUrl, titleValue and key all null,
        // each of those three steps only multiplies result by 31.
        result = result * 31 + (iconUrl?.hashCode() ?: 0)
        result = result * 31 + (searchIcon?.id ?: 0)
        result = result * 31 + (titleValue?.hashCode() ?: 0)
        result = result * 31 + action.hashCode()
        result = result * 31 + (key?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ReferralInviteFriendsCellState(badgeVisible=" + this.badgeVisible + ", eventSink=" + this.eventSink + ", iconId=" + this.iconId + ", titleId=" + this.titleId + ", iconUrl=" + this.iconUrl + ", searchIconId=" + this.searchIcon + ", titleValue=" + this.titleValue + ", action=" + this.action + ", key=" + this.key + ")"
    }

    init {
        this.iconId = iconId
        this.iconUrl = iconUrl
        this.searchIcon = searchIcon
        this.titleId = titleId
        this.titleValue = titleValue
        this.key = key
        this.eventSink = eventSink
        this.action = action
        this.badgeVisible = badgeVisible
    }

    companion object {
        // Copy of the given state that differs only in badge visibility.
        @JvmStatic
        fun withBadgeVisible(cellState: ReferralInviteFriendsCellState, badgeVisible: Boolean): ReferralInviteFriendsCellState {
            // Argument order matches the constructor, which differs from the order in which the
            // properties are declared.
            return ReferralInviteFriendsCellState(cellState.iconId, cellState.searchIcon, cellState.titleId, cellState.iconUrl, cellState.titleValue, cellState.key, cellState.eventSink, cellState.action, badgeVisible)
        }
    }
}
