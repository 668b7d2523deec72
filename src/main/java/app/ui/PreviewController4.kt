package app.ui

import android.view.Surface
import com.ss.android.vesdk.VEDisplaySettings
import com.ss.android.vesdk.VESize
import kotlin.jvm.internal.AFwS215S0000000_34
import kotlin.jvm.internal.AwS561S0100000_34

class PreviewController4(
    val session: RecordSession,
    outputInfo: OutputInfo,
) : PreviewTarget {
    val frameLazy = lazy(AFwS215S0000000_34.`get$arr$`(276))

    val frameListenerLazy = lazy(AwS561S0100000_34(this, 1230))

    val renderLazy = lazy(AFwS215S0000000_34.`get$arr$`(277))

    val surfaceLazy = lazy(AFwS215S0000000_34.`get$arr$`(278))

    val renderTarget: Subject<String> = renderLazy.value as Subject<String>

    val outputTarget: Subject<String> = surfaceLazy.value as Subject<String>

    override fun init() {
        session.listener = RecordListenerImpl(this)
    }

    override fun getOutput(): Subject<String> = outputTarget

    override fun getOutputTarget(): Subject<String> = renderTarget

    override fun setFrameListener() {
        synchronized(session) {
            session.recorder.LJJLIIIJILLIZJL(RecorderListener(session))
        }
    }

    override fun setSurface(surface: Surface?) {
        synchronized(session) {
            session.recorder.LJFF(surface)
        }
    }

    override fun setZoom() {
        synchronized(session) {
            session.recorder.LJJLI(1.0f, RecorderCallback(session))
        }
    }

    override fun setRenderSize(width: Int, height: Int) {
        synchronized(session) {
            val displaySettings = session.recorder.LJIILJJIL()
            val renderSize = displaySettings.renderSize
            // Only rebuild the display settings when the aspect ratio changes
            if (renderSize.width.toDouble() / renderSize.height != width.toDouble() / height) {
                val updatedSettings = VEDisplaySettings.Builder(displaySettings).apply {
                    setRenderSize(VESize(width, height))
                }.build()
                session.recorder.LJJIJLIJ(updatedSettings)
            }
        }
    }

    override fun enableRecording() {
        synchronized(session) {
            session.recorder.LJIIJ(true)
        }
    }
}
