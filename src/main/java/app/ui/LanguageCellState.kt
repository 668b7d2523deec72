/*
 * Holds the display state for a settings cell built entirely from constructor arguments: icons,
 * title, optional icon URL and title text, key, an event sink for LanguageCellEvent, a tap action
 * and a showHighlightAnimation flag. Properties are set once in init, and only key can change
 * afterward. equals, hashCode and toString all cover the same nine properties, with the flag
 * checked and hashed first.
 */
package app.ui

import android.content.Context

class LanguageCellState(iconId: CompositionKey?, searchIcon: CompositionKey?, titleId: Int?, iconUrl: String?, titleValue: String?, key: String?, eventSink: (LanguageCellEvent) -> Unit, action: (Context, String) -> Unit, showHighlightAnimation: Boolean) : ViewState, KeyedAction {
    override val action: (Context, String) -> Unit
    val eventSink: (LanguageCellEvent) -> Unit
    override val iconId: CompositionKey?
    override val searchIcon: CompositionKey?
    override val titleId: Int?
    override var key: String?
    val iconUrl: String?
    val showHighlightAnimation: Boolean
    override val titleValue: String?
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LanguageCellState) return false
        if (showHighlightAnimation != other.showHighlightAnimation) return false
        // Sink and action are compared with equals on the function values, so states built with
        // distinct lambda objects do not match.
        if (eventSink != other.eventSink) return false
        if (iconId != other.iconId) return false
        if (titleId != other.titleId) return false
        if (iconUrl != other.iconUrl) return false
        if (searchIcon != other.searchIcon) return false
        if (titleValue != other.titleValue) return false
        if (action != other.action) return false
        if (key != other.key) return false
        return true
    }

    override fun hashCode(): Int {
        // Starts from the flag's hash and folds each later property in as result * 31 + part; a
        // nullable field that is null adds 0, and icon keys add their id.
        var result = ViewUtils.hashBoolean(showHighlightAnimation)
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
        return "LanguageCellState(showHighlightAnimation=" + this.showHighlightAnimation + ", eventSink=" + this.eventSink + ", iconId=" + this.iconId + ", titleId=" + this.titleId + ", iconUrl=" + this.iconUrl + ", searchIconId=" + this.searchIcon + ", titleValue=" + this.titleValue + ", action=" + this.action + ", key=" + this.key + ")"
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
        // The flag is set only here, and the class offers no copy helper, so a changed flag needs
        // a new instance from the constructor.
        this.showHighlightAnimation = showHighlightAnimation
    }
}
