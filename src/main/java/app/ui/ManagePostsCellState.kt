/*
 * Describes the manage-posts menu cell as a data class.
 */
package app.ui

import android.content.Context

/**
 * key sits second here, unlike sibling cells, so positional arguments must follow this order.
 */
data class ManagePostsCellState(

    val eventSink: (ManagePostsEvents) -> Unit,
    override  var key:String?=null,
    override val iconId: CompositionKey? = ChipDefaults.videoStackFill,
    override val titleId: Int?,
    val iconUrl: String? = null,
    override val searchIconId: CompositionKey? = ChipDefaults.templatesCards,
    override val titleValue:String?=null,
    override val action: (Context,String) -> Unit

) : ViewState,MenuItem5 {


}
