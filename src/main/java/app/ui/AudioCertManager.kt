/*
 * Keeps one certificate-and-token pair per audio event and chooses which pair to hand back when
 * capture starts or stops. Each lookup falls back to a fixed default certificate when nothing is
 * stored or the stored certificate fails CertUtils.isValid. The stop lookup also depends on
 * captureState, and getCert resets that state to NONE on every stop lookup, so a state set before
 * a stop affects only that one stop.
 */
package app.ui

import com.bytedance.bpea.basics.Cert
import com.bytedance.bpea.basics.findCert
import java.util.EnumMap

class AudioCertManager {

    val certs: MutableMap<AudioEvent, TokenCertExtra> = EnumMap(AudioEvent::class.java)
    var captureState = CaptureState.NONE
    val stopDefault = "audio_stop_default"

    fun putCert(event: AudioEvent, cert: Any?, token: String) {
        // A value that is not a Cert is ignored, so any pair already stored for that event stays
        // in place.
        if (cert is Cert) {
            certs[event] = TokenCertExtra(cert, token)
        }
    }

    fun getCert(event: AudioEvent): TokenCertExtra {
        return when (event) {
            AudioEvent.AUDIO_START -> {
                val cert = certs[event]
                if (cert == null || !CertUtils.isValid(cert.cert)) {
                    TokenCertExtra(findCert("bpea-ttlh_start_audio_capture_default", 1476788497), "")
                } else {
                    cert
                }
            }

            AudioEvent.AUDIO_STOP -> {
                val temp = when (captureState) {
                    CaptureState.NONE -> certs[event]
                    CaptureState.SWITCH -> TokenCertExtra(findCert("bpea-ttls_switch_audio_capture_stop_release", 1476788483), "")
                    CaptureState.ERROR -> TokenCertExtra(findCert("bpea-ttls_stop_audio_capture_with_error", 1476788485), "")
                }
                // Reset before the validity check, so even a failed SWITCH or ERROR lookup clears
                // the state.
                captureState = CaptureState.NONE
                if (temp == null || !CertUtils.isValid(temp.cert)) {
                    // Unlike the start fallback, which carries an empty token, the stop fallback
                    // carries stopDefault as its token.
                    TokenCertExtra(findCert("bpea-ttlh_audio_capture_stop_release_default", 1476788485), stopDefault)
                } else {
                    temp
                }
            }
        }
    }

    companion object {
        @JvmStatic
        val instance: AudioCertManager by lazy { AudioCertManager() }
    }
}
