/*
 * Settings cell state with a fixed icon and search icon, a caller-given title id, event sink and
 * click action, null iconUrl and titleValue, and a mutable key that starts null. equals checks
 * eight properties in order, hashCode mixes the same eight with multiplier 31, and toString lists
 * them, so two cells match only when their sink and action objects are equal too.
 */
package app.ui

import android.content.Context

class MyQrCodeCellState(
    override val titleId: Int?,
    eventSink: MyQrCodeEventSink,
    override val action: Function2<Context, String, Unit>
) : ViewState, KeyedAction {
    /**
     * Kept under a function type; it takes part in equals and hashCode like every other property.
     */
    val eventSink: (MyQrCodeEvent) -> Unit = eventSink
    override val iconId: IconRes? = SettingsIcons.myQrCode
    val iconUrl: String? = null
    override val searchIconId: IconRes? = SettingsIcons.myQrCodeSearch
    override val titleValue: String? = null
    /**
     * Settable after construction and part of equals and hashCode, so changing it while the cell
     * sits in a hash-based collection leaves it filed under the old hash.
     */
    override var key: String? = null

    override fun equals(other: Any?): Boolean  {
        if (this === other) return true
        if (other !is MyQrCodeCellState) return false
        for ((mine, theirs) in listOf<Pair<Any?, Any?>>(
            eventSink to other.eventSink,
            iconId to other.iconId,
            titleId to other.titleId,
            iconUrl to other.iconUrl,
            searchIconId to other.searchIconId,
            titleValue to other.titleValue,
            action to other.action,
            key to other.key
        )) {
            if (mine != theirs) {
                return false
            }
        }
        return true
    }
    override fun hashCode(): Int {
        // Icons contribute their raw resource value rather than hashCode()
        var iconIdCode = 0
        // For hashCode to agree with equals, equal IconRes values must carry the same resId.
        if (iconId != null) iconIdCode = iconId.resId
        var titleIdCode = 0
        if (titleId != null) titleIdCode = titleId.hashCode()
        var iconUrlCode = 0
        if (iconUrl != null) iconUrlCode = iconUrl.hashCode()
        var searchIconIdCode = 0
        if (searchIconId != null) searchIconIdCode = searchIconId.resId
        var titleValueCode = 0
        if (titleValue != null) titleValueCode = titleValue.hashCode()
        val keyCode = key?.hashCode() ?: 0

        // The seed is the sink hash h; if the action hash a is the only other nonzero input, the
        // result is h*31^7 + a*31, wrapping on overflow.
        var result = eventSink.hashCode()
        result = result * 31 + iconIdCode
        result = result * 31 + titleIdCode
        result = result * 31 + iconUrlCode
        result = result * 31 + searchIconIdCode
        result = result * 31 + titleValueCode
        result = result * 31 + action.hashCode()
        result = result * 31 + keyCode
        return result
    }
    override fun toString(): String {
        var stringBuilder = StringBuilderUtils.newBuilder()
        stringBuilder.append("MyQrCodeCellState(eventSink=")
        stringBuilder.append(eventSink)
        stringBuilder.append(", iconId=")
        stringBuilder.append(iconId)
        stringBuilder.append(", titleId=")
        stringBuilder.append(titleId)
        stringBuilder.append(", iconUrl=")
        stringBuilder.append(iconUrl)
        stringBuilder.append(", searchIconId=")
        stringBuilder.append(searchIconId)
        stringBuilder.append(", titleValue=")
        stringBuilder.append(titleValue)
        stringBuilder.append(", action=")
        stringBuilder.append(action)
        stringBuilder.append(", key=")
        stringBuilder.append(key)
        stringBuilder.append(')')
        return StringBuilderUtils.finish(stringBuilder)
    }
}
