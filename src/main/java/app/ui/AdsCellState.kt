/*
 * Describes one ads cell as a ViewState. It pairs a caller-supplied title text with fixed ads and
 * ads-search icons from CellIcons, leaves the title resource id and icon URL null, and keeps the
 * event sink and the context/URL action for when the cell is used. Equality, hashing and toString
 * are written out by hand over all eight properties.
 */
package app.ui

import android.content.Context

class AdsCellState(titleValue: String, eventSink: AdsClickAction, action: (context: Context, url: String) -> Unit)  : ViewState, KeyedAction {

    val eventSink: (AdsEvent) -> Unit
    override val iconId: CompositionKey?

    override val titleId: Int? = null

    val iconUrl: String?
    override val searchIconId: CompositionKey?

    override val titleValue: String?

    override val action: (context: Context, url: String ) -> Unit
    override var key: String? = null

    init {
        this.eventSink = eventSink
        this.iconId = CellIcons.ads
        this.iconUrl = null
        this.searchIconId = CellIcons.adsSearch
        this.titleValue = titleValue
        this.action = action
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AdsCellState

        // Function values compare by reference unless they override equals. Two cells whose sinks
        // come from separately created lambdas are therefore unequal.
        if (eventSink != other.eventSink) return false
        if (iconId != other.iconId) return false
        if (titleId != other.titleId) return false
        if (iconUrl != other.iconUrl) return false
        if (searchIconId != other.searchIconId) return false
        if (titleValue != other.titleValue) return false
        if (action != other.action) return false
        // key is mutable yet part of equality and the hash, so set it before the cell goes into a
        // hash-based set or map; changing it afterwards changes hashCode.
        if (key != other.key) return false

        return true
    }

    override fun hashCode(): Int {
        var result = eventSink.hashCode()
        result = 31 * result + (iconId?.hashCode() ?: 0)
        result = 31 * result + (titleId?.hashCode() ?: 0)
        result = 31 * result + (iconUrl?.hashCode() ?: 0)
        result = 31 * result + (searchIconId?.hashCode() ?: 0)
        result = 31 * result + (titleValue?.hashCode() ?: 0)
        result = 31 * result + action.hashCode()
        result = 31 * result + (key?.hashCode() ?: 0)

        return result
    }

    override fun toString(): String {
        return "AdsCellState(eventSink=$eventSink, iconId=$iconId, titleId=$titleId, iconUrl=$iconUrl, searchIconId=$searchIconId, titleValue=$titleValue, action=$action, key=$key)"
    }


}
