/*
 * Singleton holding a default HybridMonitorLaunchExpData and a lazy wrapper whose lambda returns
 * that default.
 */
package app.ui

import com.ss.android.ugc.aweme.settings.HybridMonitorLaunchExpData

object HybridMonitorLaunchExpDataHolder {
  val hybridMonitorLaunchExpData: HybridMonitorLaunchExpData = HybridMonitorLaunchExpData(0, false, 4, 8)
  val hybridMonitorLaunchExpDataLazy: LazyValue = LazyFactory2.lazyValue { hybridMonitorLaunchExpData }
}
