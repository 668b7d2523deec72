/*
 * Holds one shared config object with fixed defaults. On the first read of jatoLazy, it starts
 * observing a live config with observeForever. Each non-null emission copies nine fields into that
 * same object, so readers of jatoConfig see updates in place without the reference changing.
 */
package app.ui

import androidx.lifecycle.Observer
import com.ss.android.ugc.aweme.ecommerce.mixmall.settings.ECMixMallJatoConfigModel

object MixMallJatoConfigHolder {
  val jatoConfig = ECMixMallJatoConfigModel(false, 1000L, false, 1500L, false, 3000L, false, false, 1000L, false)
  val jatoLazy = lazy {
    val liveData = createAddCartJatoConfigLiveData()
    liveData.observeForever(object : Observer<ECMixMallJatoConfigModel> {
      override fun onChanged(value: ECMixMallJatoConfigModel?) {
        // Null emissions keep the current values.
        if (value == null) return
        jatoConfig.apply {
          allowAccountESP32 = value.allowAccountESP32
          boomLoadJsDelay  = value.boomLoadJsDelay
          enableVirtualSerialDebug = value.enableVirtualSerialDebug
          calendarScheduleDelayTime = value.calendarScheduleDelayTime
          changePluginResTimeOutLogic = value.changePluginResTimeOutLogic
          changePluginResTimeOutDelayTime = value.changePluginResTimeOutDelayTime
          recyclerViewNoNestedWithEmojiViewSync  = value.recyclerViewNoNestedWithEmojiViewSync
          fixMallTrackModuleRemovedCrash = value.fixMallTrackModuleRemovedCrash
          destroyIDleHandler = value.destroyIDleHandler
        }
      }
    })
  }
}
