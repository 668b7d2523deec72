package app.ui

import com.ss.android.ugc.aweme.im.common.utils.IAmbientDataSourceHelper
import kotlin.jvm.internal.AFwS213S0000000_32

object AmbientDataSourceHolder {
  @JvmField
  val helper: DeferredValue2<IAmbientDataSourceHelper> = LazyFactory2.create(AFwS213S0000000_32.`get$arr$`(80))
}
