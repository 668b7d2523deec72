/*
 * After a screen capture, waits a fixed 1000 delay and then clears the fragment's capture-blocked
 * flag.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.galleryviewer.GalleryFragment

suspend fun GalleryCaptureResetJob(fragment: GalleryFragment) {
    TraceLogger.begin("GalleryFragment@7193.screenCaptureCallback$2\$1\$onScreenCaptured$1")
    DelayHelper2.delay(1000)
    // Runs only after the delay returns.
    fragment.captureBlocked = false
    TraceLogger.end("GalleryFragment@7193.screenCaptureCallback$2\$1\$onScreenCaptured$1")
}
