/*
 * Describes the join-Amplify cell as a ViewState. The title comes from a nullable string argument,
 * the title resource id and icon URL stay null, and CellIcons.joinAmplify serves as both the
 * regular and the search icon. It holds the event sink and the context/URL action, and compares,
 * hashes and prints itself by all eight properties.
 */
package app.ui

import android.content.Context

class JoinAmplifyCellState(titleValue: String?, eventSink: JoinAmplifyEventHandler, action: (context: Context, url: String) -> Unit)  : ViewState, KeyedAction {

    val eventSink: (CellClickCallback20) -> Unit
    override val iconId: CompositionKey?

    override val titleId: Int? = null

    val iconUrl: String?
    override val searchIconId: CompositionKey?

    override val titleValue: String?

    override val action: (context: Context, url: String ) -> Unit
    override var key: String? = null

    init {
        this.eventSink = eventSink
        this.iconId = CellIcons.joinAmplify
        this.iconUrl = null
        // Reuses the icon just set, so both icon ids are CellIcons.joinAmplify; this line has to
        // come after the iconId assignment.
        this.searchIconId = iconId
        this.titleValue = titleValue
        this.action = action
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as JoinAmplifyCellState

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

    override fun hashCode(): Int {
        var result = eventSink.hashCode()
        result = 31 * result + (iconId?.hashCode() ?: 0)
        result = 31 * result + (titleId?.hashCode() ?: 0)
        result = 31 * result + (iconUrl?.hashCode() ?: 0)
        result = 31 * result + (searchIconId?.hashCode() ?: 0)
        // titleValue may be null here, which adds 0 at this step, the same as titleId, which is
        // always null.
        result = 31 * result + (titleValue?.hashCode() ?: 0)
        result = 31 * result + action.hashCode()
        // If every other property is equal, key "a" versus null changes only this last step, by
        // "a".hashCode(), which is 97.
        result = 31 * result + (key?.hashCode() ?: 0)

        return result
    }

    override fun toString(): String {
        return "JoinAmplifyCellState(eventSink=$eventSink, iconId=$iconId, titleId=$titleId, iconUrl=$iconUrl, searchIconId=$searchIconId, titleValue=$titleValue, action=$action, key=$key)"
    }


}
