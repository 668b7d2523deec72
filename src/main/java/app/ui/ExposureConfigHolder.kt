package app.ui

import com.ss.android.ugc.aweme.commercialize.measurement.exposure.ExposureMeasurementConfig
import kotlin.jvm.internal.AFwS187S0000000_12

class ExposureConfigHolder {
  companion object {
    val config = ExposureMeasurementConfig()
    val lazyConfig = LazyFactory2.createLazy(AFwS187S0000000_12.`get$arr$`(722))
  }
}
