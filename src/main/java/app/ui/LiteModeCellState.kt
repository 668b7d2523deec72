/*
 * Describes the lite-mode cell as a ViewState. Unlike the text-titled cells, its title is a
 * resource id, titleValue is always null, and the icon URL is null. Its icons are
 * CellIcons.liteMode and CellIcons.liteModeSearch. Besides the event sink and the context/URL
 * action it carries a mutable key, and equals, hashCode and toString cover all eight properties.
 */
package app.ui

import android.content.Context

class LiteModeCellState(titleId: Int?, eventSink: LiteModeEventHandler, action: (context: Context, url: String) -> Unit)  : ViewState, KeyedAction {

    val eventSink: (LiteModeCellEvent) -> Unit
    override val iconId: CompositionKey?

    override val titleId: Int?

    val iconUrl: String?
    override val searchIconId: CompositionKey?

    override val titleValue: String? = null

    override val action: (context: Context, url: String ) -> Unit
    override var key: String? = null

    init {
        this.eventSink = eventSink
        this.iconId = CellIcons.liteMode
        // A null titleId is stored as is, leaving the cell with neither a resource title nor a
        // text title.
        this.titleId = titleId
        this.iconUrl = null
        this.searchIconId = CellIcons.liteModeSearch

        this.action = action
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class check comes first, so a different cell type never equals this one, even with
        // matching field values.
        if (javaClass != other?.javaClass) return false

        other as LiteModeCellState

        if (eventSink != other.eventSink) return false
        if (iconId != other.iconId) return false
        if (titleId != other.titleId) return false
        if (iconUrl != other.iconUrl) return false
        if (searchIconId != other.searchIconId) return false
        if (titleValue != other.titleValue) return false
        if (action != other.action) return false
        if (key != other.key) return false

        return true
    }

    /**
     * Folds the properties in declaration order with multiplier 31, counting nulls as 0. Because
     * equals compares the same eight properties, equal cells hash alike.
     */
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
        return "LiteModeCellState(eventSink=$eventSink, iconId=$iconId, titleId=$titleId, iconUrl=$iconUrl, searchIconId=$searchIconId, titleValue=$titleValue, action=$action, key=$key)"
    }


}
