package app.ui

import com.bytedance.bpea.basics.Cert
import com.ss.android.vesdk.VEAudioCapture
import kotlin.jvm.internal.AFwS198S0000000_20
import kotlin.jvm.internal.AwS561S0100000_34

class AudioCaptureController(
    val session: RecordSession,
    outputInfo: OutputInfo,
) : AudioCaptureHost {

    val stringLazy = lazy(AFwS198S0000000_20.`get$arr$`(129))

    val audioCaptureLazy = lazy(AwS561S0100000_34(this, 1307))

    override fun start(cert: Cert) {
        RecordCaptureUtil.startAudioCapture(
            audioCaptureLazy.value as VEAudioCapture,
            cert,
            EncodedString(
                "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOOlLZzc2TPTVoycpOlUAQEsZXv/uo4q8WTYCzFKOmS/VCmE8RXCIvpFGlWD",
                null
            )
        )
    }

    override fun stop(cert: Cert) {
        (audioCaptureLazy.value as VEAudioCapture).stop(cert)
    }

    override fun release() {
        (audioCaptureLazy.value as VEAudioCapture).removeCaptureListener(session.recorder.LJIIL())
        (audioCaptureLazy.value as VEAudioCapture).release()
    }
}
