package app.ui

import com.ss.android.ugc.aweme.setting.performance.videoquality.HDRCameraConfig
import kotlin.jvm.internal.AFwS198S0000000_20

class HdrCameraConfigProvider : HdrConfigService {

    companion object {
        val hdrSettingA = LazyFactory2.createLazy(AFwS198S0000000_20.`get$arr$`(88))
        val hdrSettingB = LazyFactory2.createLazy(AFwS198S0000000_20.`get$arr$`(89))
    }

    override fun hdrCameraConfig(): HDRCameraConfig? = null

}
