/*
 * Resolves the cast source address for a SourceLink by asking its wrapped ByteCastSource inside
 * CastExecutor. A non-empty IP is written back into the link's cast params and pushed to its
 * linker.
 */
package app.ui

import com.bytedance.android.livesdk.game.multidevicesdk.dualdevice.ICastSource.CastSourceDetectParams
import com.bytedance.android.livesdk.livesetting.broadcast.GamePhoneAsCameraEnableSetting

class CastSourceIpResolver(val link: SourceLink) {
    fun resolveIp(params: CastSourceDetectParams): String? {
        // With the phone-as-camera setting off, this branch only runs detection and returns its
        // Boolean as text, "true" or "false", rather than an IP.
        if (!GamePhoneAsCameraEnableSetting.enable()) {
            val wrapper = link.sourceWrapper ?: return null
            val ip = params.ip
            val port = params.port
            var detected = false
            CastExecutor.execute {
                detected = wrapper.source?.detectCastSource(ip, port) == true
            }
            return detected.toString()
        }

        val wrapper = link.sourceWrapper ?: return null
        val ip = params.ip
        val port = params.port
        var castSourceIp: String? = ""
        CastExecutor.execute {
            castSourceIp = wrapper.source?.getCastSourceIP(ip, port)
        }
        // A null IP returns null, and an empty string is returned without touching the params.
        val result = castSourceIp ?: return null
        if (result.isNotEmpty()) {
            link.castParams?.let {
                it.ip = result
                link.linker?.setParams(it)
            }
        }

        return result
    }
}
