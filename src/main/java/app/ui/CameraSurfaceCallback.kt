package app.ui

import android.view.SurfaceHolder
import kotlin.jvm.internal.AFwS270S0000000_32

class CameraSurfaceCallback(
    val owner: DuetRecordingController
) : SurfaceHolder.Callback {
    override fun surfaceCreated(holder: SurfaceHolder) {
        owner.startPreview()
        owner.recorderImpl.getMediaController().attachSurface(holder.surface, AFwS270S0000000_32.`get$arr$`(0))
    }

    override fun surfaceChanged(h: SurfaceHolder, fmt: Int, w: Int, ht: Int) = Unit

    override fun surfaceDestroyed(h: SurfaceHolder) {
        owner.recorderImpl.getMediaController().detachSurface()
    }
}
