/*
 * Gets the programmed-live API service and requests the live chain for the widget's room, between
 * trace markers, returning the response untyped.
 */
package app.ui

import com.bytedance.android.livesdk.programmedlive.api.ProgrammedLiveApi
import com.bytedance.android.livesdk.programmedlive.ui.CastersWidget

suspend fun castersListContinuation(
    widget: CastersWidget,
): Any? {
    TraceLogger.begin("CastersWidget@cbe4.updateCastersList\$res\$1")
    val api = ApiServiceLocator.getService(ProgrammedLiveApi::class.java) as ProgrammedLiveApi
    val room = widget.room
    // A missing room or id falls back to an empty string rather than failing.
    val s: String = room?.id?.toString() ?: ""
    val result = api.getLiveChain(s)
    TraceLogger.end("CastersWidget@cbe4.updateCastersList\$res\$1")
    return result
}
