package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object ParallelImageUrlLoadFlag {
  val flag = lazy(AFwS178S0000000_4.`get$arr$`(2816))
  // Without the internal build check or the parallel-load toggle, the value is read from settings.
  val isEnabled: Boolean get() = if (!InternalBuildCheck.isEnabled && !ParallelLoadToggle.isEnabled) SettingsProvider.getPrimaryProvider().getBoolean(31744, "creative_tools_parallel_multiple_image_url_loading_optimization", true, false) else flag.value
}
