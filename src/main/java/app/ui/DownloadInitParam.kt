/*
 * Carries the context, download manager, event sink and app config used to set up downloads.
 */
package app.ui

import android.content.Context

data class DownloadInitParam constructor(
    val context: Context,
    val downloadService: DownloadTaskManager,
    val jsApiCenter: JsApiEventSink,
    val commonAPPData: AppConfig2,
)
