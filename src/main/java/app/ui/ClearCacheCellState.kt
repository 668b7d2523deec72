/*
 * Holds the display state for a settings cell built entirely from constructor arguments: icons,
 * title, optional icon URL and title text, key, an event sink for ClearCacheCellEvent, a tap
 * action and a badge flag. The companion's withBadgeVisible changes the badge by producing a new
 * instance that shares every other property, including the same sink and action references. equals
 * and hashCode compare all nine properties, so an old state and its updated copy differ only
 * through badgeVisible.
 */
package app.ui

import android.content.Context

class ClearCacheCellState(iconId: CompositionKey?, searchIcon: CompositionKey?, titleId: Int?, iconUrl: String?, titleValue: String?, key: String?, eventSink: (ClearCacheCellEvent) -> Unit, action: (Context, String) -> Unit, badgeVisible: Boolean) : ViewState, KeyedAction {
    override val action: (Context, String) -> Unit
    val badgeVisible: Boolean
    val eventSink: (ClearCacheCellEvent) -> Unit
    override val iconId: CompositionKey?
    val iconUrl: String?
    override var key: String?
    override val searchIcon: CompositionKey?
    override val titleId: Int?
    override val titleValue: String?
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClearCacheCellState) return false
        // Checked first, so a badge-only change, the case withBadgeVisible produces, is rejected
        // before any function values are compared.
        if (badgeVisible != other.badgeVisible) return false
        if (eventSink != other.eventSink) return false
        if (iconId != other.iconId) return false
        if (titleId != other.titleId) return false
        if (iconUrl != other.iconUrl) return false
        if (searchIcon != other.searchIcon) return false
        if (titleValue != other.titleValue) return false
        if (action != other.action) return false
        // key is the only mutable property, yet it takes part in equals and hashCode, so assigning
        // it changes both results.
        if (key != other.key) return false
        return true
    }

    override fun hashCode(): Int {
        var result = ViewUtils.hashBoolean(badgeVisible)
        result = result * 31 + eventSink.hashCode()
        result = result * 31 + (iconId?.id ?: 0)
        result = result * 31 + (titleId?.hashCode() ?: 0)
        result = result * 31 + (iconUrl?.hashCode() ?: 0)
        result = result * 31 + (searchIcon?.id ?: 0)
        result = result * 31 + (titleValue?.hashCode() ?: 0)
        result = result * 31 + action.hashCode()
        result = result * 31 + (key?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ClearCacheCellState(badgeVisible=" + this.badgeVisible + ", eventSink=" + this.eventSink + ", iconId=" + this.iconId + ", titleId=" + this.titleId + ", iconUrl=" + this.iconUrl + ", searchIconId=" + this.searchIcon + ", titleValue=" + this.titleValue + ", action=" + this.action + ", key=" + this.key + ")"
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
        fun withBadgeVisible(cellState: ClearCacheCellState, badgeVisible: Boolean): ClearCacheCellState {
            // Arguments follow the constructor order, not the property declaration order. For
            // example, a state with badgeVisible true copied with false keeps the same sink and
            // action, so equals on the pair returns false only at the badge check.
            return ClearCacheCellState(cellState.iconId, cellState.searchIcon, cellState.titleId, cellState.iconUrl, cellState.titleValue, cellState.key, cellState.eventSink, cellState.action, badgeVisible)
        }
    }
}
