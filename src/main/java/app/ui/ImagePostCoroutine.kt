/*
 * Suspending View extension that passes all of its post arguments unchanged to
 * TakoPostImageUtil.launchPostImage, wrapped in begin and end trace markers.
 */
package app.ui

import android.view.View

suspend fun View.imagePost(vid: List<String>, content: String, images: Map<String, String>, isQuik: Boolean, unselectedVid: List<String>) {
    TraceLogger.begin("ImagePostKt@2b52.imagePost$1")
    TakoPostImageUtil.launchPostImage(this, vid, content, images, isQuik, unselectedVid)
    TraceLogger.end("ImagePostKt@2b52.imagePost$1")
}
