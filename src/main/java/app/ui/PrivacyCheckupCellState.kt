/*
 * Fixed-icon settings cell state: the icon and search icon come from SettingsIcons, iconUrl and
 * titleValue stay null, key is mutable and starts null, and only the title id, event sink and
 * action are passed in. The three value methods cover the same eight properties in the same order,
 * so equality and hashing also depend on the sink and action objects.
 */
package app.ui

import android.content.Context

class PrivacyCheckupCellState(
    override val titleId: Int?,
    eventSink: PrivacyCheckupEventSink,
    override val action: Function2<Context, String, Unit>
) : ViewState, KeyedAction {
    /**
     * The sink argument is kept under a function type and is compared and hashed with the rest.
     */
    val eventSink: (PrivacyCheckupEvent) -> Unit = eventSink
    override val iconId: IconRes? = SettingsIcons.privacyCheckup
    val iconUrl: String? = null
    override val searchIconId: IconRes? = SettingsIcons.privacyCheckupSearch
    override val titleValue: String? = null
    /**
     * Reassigning key changes the results of equals and hashCode, which matters for cells already
     * stored in hash sets or maps.
     */
    override var key: String? = null
    override fun equals(other: Any?): Boolean  {
        if (this === other) return true
        if (other !is PrivacyCheckupCellState) return false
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
        // Equal IconRes values need the same resId for hashing to stay consistent with equals.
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
        // Each step multiplies by 31 and adds the next code; with eight inputs the sink hash is
        // multiplied by 31 seven times, and Int overflow wraps.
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
    override fun toString(): String  {
        var stringBuilder = StringBuilderUtils.newBuilder()
        stringBuilder.append("PrivacyCheckupCellState(eventSink=")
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
