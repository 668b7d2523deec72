/*
 * Carries the context, request manager, event sink and app config used to set up requests.
 */
package app.ui

import android.content.Context

data class RequestInitParam constructor(
    val context: Context,
    val requestService: SocketTaskManager,
    val jsApiCenter: JsApiEventSink,
    val commonAPPData: AppConfig2,
)
