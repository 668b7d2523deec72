package app.ui

import com.ss.android.ugc.aweme.feed.ab.RealTimeSignalConfigModel
import kotlin.jvm.internal.AFwS214S0000000_33

object RealTimeSignalConfigHolder {
  val configModel: RealTimeSignalConfigModel = RealTimeSignalConfigModel()
  val configLazy: LazyValue<*> = LazyFactory.lazy(AFwS214S0000000_33.`get$arr$`(477))
}
