package app.ui

import android.view.SurfaceHolder
import com.bytedance.creativex.camerakit.camera.session.recorder.impl.RecorderImpl
import kotlin.jvm.internal.AFwS270S0000000_32

/** CameraKit: feed the SurfaceHolder Surface to RecorderImpl's MediaController. */
class RecorderSurfaceCallback(val recorder: RecorderImpl) : SurfaceHolder.Callback {
    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) = Unit
    override fun surfaceCreated(holder: SurfaceHolder) {
        recorder.initDuet2()
        recorder.getMediaController().attachSurface(holder.surface, AFwS270S0000000_32.`get$arr$`(260))
    }
    override fun surfaceDestroyed(holder: SurfaceHolder) {
        recorder.getMediaController().detachSurface()
    }
}
