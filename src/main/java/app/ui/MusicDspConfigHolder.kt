package app.ui

import com.ss.android.ugc.aweme.dsp.experiment.MusicDspConfig
import kotlin.jvm.internal.AFwS214S0000000_33

object MusicDspConfigHolder {

    @JvmField
    val dspConfigLazy = LazyFactory.create(AFwS214S0000000_33.`get$arr$`(38))

    @JvmField
    val dspAltLazy = LazyFactory.create(AFwS214S0000000_33.`get$arr$`(37))

    @JvmStatic
    fun getDspConfig(): MusicDspConfig {
        return dspConfigLazy.getValue() as MusicDspConfig
    }
}
