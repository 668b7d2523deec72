/*
 * Answers device feature queries by name with a benchmark score, a score tier, or a CPU, screen,
 * GL or ABI value read through BXDeviceInfo. The three private helpers fill BXDeviceInfo's static
 * fields on first use, so later queries reuse them. The return code starts at 200 and drops to 1
 * when the answer is an empty string.
 */
package app.ui

import android.content.Context
import android.os.Build
import com.benchmark.device.BXDeviceInfo
import com.ss.ugc.clientai.core.api.FeatureProducer
import com.ss.ugc.clientai.core.api.meta.ReturnCode
import org.json.JSONObject

object DeviceFeatureProducer : FeatureProducer() {
    override var producerName: String = "f_bytebench"
    override fun getFeatureInternal(
        featureName: String,
        params: JSONObject?,
        extra: String?,
        returnCode: ReturnCode?
    ): Any? {
        returnCode?.code = 200
        val result = when (featureName) {
            "overall_score" -> DeviceInfo3.overallScore()
            "overall_score_level" -> {
                // Tiers are checked from the top, so a score that meets highScore gets 2 even
                // though it also meets middleScore. For example, with highScore 80 and middleScore
                // 50, a score of 60 gives 1, and a score of 0 or below gives -1.
                when {
                    DeviceInfo3.overallScore() >= OverAllScoreConfigs.scoreConfig.value.highScore -> 2
                    DeviceInfo3.overallScore() >= OverAllScoreConfigs.scoreConfig.value.middleScore -> 1
                    DeviceInfo3.overallScore() > 0.0f -> 0
                    else -> -1
                }
            }
            else -> {
                // The application context is fetched only for the named device features, because
                // the score branches above do not need it.
                val context = AppContextHolder7.appContext()
                when (featureName) {
                    "model_name" -> cpuInfo().LIZ
                    "brand_name" -> Build.BRAND
                    "core_nums" -> cpuInfo().LIZJ
                    "max_freq" -> cpuInfo().LIZIZ
                    "screen_width" -> screenInfo(context).LIZ
                    "screen_height" -> screenInfo(context).LIZIZ
                    "width_dpi" -> screenInfo(context).LIZJ
                    "height_dpi" -> screenInfo(context).LIZLLL
                    "density" -> screenInfo(context).LJ
                    "density_dpi" -> screenInfo(context).LJFF
                    "screen_inch" -> screenInfo(context).LJI
                    "glVendor" -> glInfo().let { if (it != null) it.vendor else "" }
                    "glRenderer" -> glInfo().let { if (it != null) it.renderer else "" }
                    "glVersion" -> glInfo().let { if (it != null) it.version else "" }
                    "glExtensions" -> glInfo().let { if (it != null) it.extensions else "" }
                    "cpu_abi_list" -> BXDeviceInfo.LJIIIIZZ()
                    else -> ""
                }
            }
        }
        // An unknown name and missing GL info both give an empty string, which marks the query as
        // failed with code 1.
        if (result == "" && returnCode != null) {
            returnCode.code = 1
        }
        return result
    }

    // The device info parts are cached in BXDeviceInfo after the first read.
    private fun cpuInfo() = run {
        // A null field counts as unread, so if the loader returns null it is called again on the
        // next request.
        if (BXDeviceInfo.LIZIZ == null) {
            BXDeviceInfo.LIZIZ = BXDeviceInfo.LIZLLL()
        }
        BXDeviceInfo.LIZIZ
    }

    private fun screenInfo(context: Context) = run {
        if (BXDeviceInfo.LIZ == null) {
            BXDeviceInfo.LIZ = BXDeviceInfo.LJII(context)
        }
        BXDeviceInfo.LIZ
    }

    private fun glInfo() = run {
        if (BXDeviceInfo.LIZJ == null) {
            BXDeviceInfo.LIZJ = BXDeviceInfo.LJ()
        }
        BXDeviceInfo.LIZJ
    }
}
