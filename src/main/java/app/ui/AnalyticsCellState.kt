/*
 * Holds the display state for a settings cell whose icon and search icon are fixed to the
 * line-chart pair. The caller supplies the title, event sink, tap action and badge flag. iconUrl
 * and titleValue always stay null and key starts null; equals, hashCode and toString cover all
 * nine properties.
 */
package app.ui

import android.content.Context

class AnalyticsCellState(titleId: Int?, eventSink: (AnalyticsEvent) -> Unit, action: (Context, String) -> Unit, isBadgeVisible: Boolean) : ViewState, KeyedAction {
    override val action: (Context, String) -> Unit
    val eventSink: (AnalyticsEvent) -> Unit
    override val iconId: CompositionKey?
    override val searchIcon: CompositionKey?
    override val titleId: Int?
    override var key: String? = null
    val isBadgeVisible: Boolean
    val iconUrl: String? = null
    override val titleValue: String? = null
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnalyticsCellState) return false
        if (isBadgeVisible != other.isBadgeVisible) return false
        // Function values compare by their own equals, so two states built from different lambda
        // objects are unequal even when the lambdas behave alike.
        if (eventSink != other.eventSink) return false
        if (iconId != other.iconId) return false
        if (titleId != other.titleId) return false
        if (iconUrl != other.iconUrl) return false
        if (searchIcon != other.searchIcon) return false
        if (titleValue != other.titleValue) return false
        if (action != other.action) return false
        // key is mutable, so assigning it after the state is stored in a hash-based collection
        // changes both its equality and its hash.
        if (key != other.key) return false
        return true
    }

    override fun hashCode(): Int {
        var result = ViewUtils.hashBoolean(isBadgeVisible)
        result = result * 31 + eventSink.hashCode()
        // Icon keys contribute their id rather than their hashCode; any nullable field that is
        // null contributes 0.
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
        return "AnalyticsCellState(isBadgeVisible=" + this.isBadgeVisible + ", eventSink=" + this.eventSink + ", iconId=" + this.iconId + ", titleId=" + this.titleId + ", iconUrl=" + this.iconUrl + ", searchIconId=" + this.searchIcon + ", titleValue=" + this.titleValue + ", action=" + this.action + ", key=" + this.key + ")"
    }

    init {
        iconId = IconSet.lineChartFill
        searchIcon = IconSet.lineChart
        this.titleId = titleId
        this.eventSink = eventSink
        this.action = action
        this.isBadgeVisible = isBadgeVisible
    }
}
