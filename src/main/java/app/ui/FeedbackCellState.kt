/*
 * Describes one feedback menu cell; key is its only mutable field.
 */
package app.ui

import android.content.Context

/**
 * Callers must pass iconId and searchIconId, possibly null, since neither has a default.
 */
data class FeedbackCellState(

     val eventSink: (CellClickCallback27) -> Unit,
     override val iconId: CompositionKey?,
     override val titleId: Int?,
    val iconUrl: String? = null,
     override val searchIconId: CompositionKey?,
     override val titleValue:String?=null,
     override val action: (Context,String) -> Unit,
     override  var key:String?=null

     ) : ViewState,MenuItem5 {


}
