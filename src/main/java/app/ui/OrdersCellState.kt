/*
 * Settings cell state in which every property, including light and dark icon URLs, a label and a
 * mutable key, comes from the constructor. Equality needs all ten properties to match in
 * declaration order, hashCode folds the same ten with multiplier 31 starting from the icon URL,
 * and toString prints them in that order.
 */
package app.ui

import android.content.Context

class OrdersCellState(
    val iconUrl: String?,
    val iconDarkUrl: String?,
    val label: String?,
    val eventSink: (OrdersCellEvent) -> Unit,
    override val iconId: IconRes?,
    override val titleId: Int?,
    override val searchIconId: IconRes?,
    override val titleValue: String?,
    override val action: Function2<Context, String, Unit>,
    override var key: String?
) : ViewState, KeyedAction {
    override fun equals(other: Any?) :Boolean {
        if (this === other) return true
        if (other !is OrdersCellState) return false
        // Pairs are checked with != in declaration order; a null equals only a null, and the loop
        // returns at the first mismatch.
        for ((mine, theirs) in listOf<Pair<Any?, Any?>>(
            iconUrl to other.iconUrl,
            iconDarkUrl to other.iconDarkUrl,
            label to other.label,
            eventSink to other.eventSink,
            iconId to other.iconId,
            titleId to other.titleId,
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
        var iconUrlCode = 0
        if (iconUrl != null) iconUrlCode = iconUrl.hashCode()
        var iconDarkUrlCode = 0
        if (iconDarkUrl != null) iconDarkUrlCode = iconDarkUrl.hashCode()
        var labelCode = 0
        if (label != null) labelCode = label.hashCode()
        // Icons contribute their raw resource value rather than hashCode()
        var iconIdCode = 0
        // IconRes instances that are equal must share a resId, or equal cells could hash
        // differently.
        if (iconId != null) iconIdCode = iconId.resId
        var titleIdCode = 0
        if (titleId != null) titleIdCode = titleId.hashCode()
        var searchIconIdCode = 0
        if (searchIconId != null) searchIconIdCode = searchIconId.resId
        var titleValueCode = 0
        if (titleValue != null) titleValueCode = titleValue.hashCode()
        // A null key adds 0, as every other null field does.
        val keyCode = key?.hashCode() ?: 0

        // Seeding from the URL code means that null URL, dark URL and label leave 0 until the sink
        // step; with only the sink hash e and action hash a nonzero, the result is e*31^6 + a*31.
        var result = iconUrlCode
        result = result * 31 + iconDarkUrlCode
        result = result * 31 + labelCode
        // eventSink is non-null here, so its hash is taken directly with no 0 fallback.
        result = result * 31 + eventSink.hashCode()
        result = result * 31 + iconIdCode
        result = result * 31 + titleIdCode
        result = result * 31 + searchIconIdCode
        result = result * 31 + titleValueCode
        result = result * 31 + action.hashCode()
        result = result * 31 + keyCode
        return result
    }
    override fun toString(): String {
        var stringBuilder = StringBuilderUtils.newBuilder()
        stringBuilder.append("OrdersCellState(iconUrl=")
        stringBuilder.append(iconUrl)
        stringBuilder.append(", iconDarkUrl=")
        stringBuilder.append(iconDarkUrl)
        stringBuilder.append(", label=")
        stringBuilder.append(label)
        stringBuilder.append(", eventSink=")
        stringBuilder.append(eventSink)
        stringBuilder.append(", iconId=")
        stringBuilder.append(iconId)
        stringBuilder.append(", titleId=")
        stringBuilder.append(titleId)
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
