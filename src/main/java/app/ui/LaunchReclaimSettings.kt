package app.ui

import com.ss.android.ugc.aweme.experiment.LaunchDexReclaimPara
import kotlin.jvm.internal.AFwS178S0000000_4

object LaunchReclaimSettings {
    // 远端实验项定义
    val launchReclaimSetting: LazyValue<LaunchDexReclaimPara?> =
        LazyFactory2.lazy(AFwS178S0000000_4.`get$arr$`(3714))
}
