/*
 * Waits one second through DelayHelper, then asks the camera fragment to capture a still picture,
 * all inside one trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.pipo.component.nativecamera.NativeCameraPictureTakingFragment

suspend fun captureProcess(component: NativeCameraPictureTakingFragment) {
    TraceSection.begin("NativeCameraPictureTakingFragment@9b39.captureCallback\$1\$process\$1")
    DelayHelper.delay(1000)
    component.captureStillPicture()
    TraceSection.end("NativeCameraPictureTakingFragment@9b39.captureCallback\$1\$process\$1")
}
