package app.ui

import com.bytedance.android.live.slot.ISlotService
import com.bytedance.ies.sdk.widgets.RecyclableWidgetManager
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS193S0000000_17

class BillboardWidgetLoader(
  val widgetManager: RecyclableWidgetManager
) : WidgetLoadAction<Any>() {

  val slotService: Lazy<ISlotService> = LazyFactory2.create(AFwS193S0000000_17.`get$arr$`(12))

  override fun run(): Any? {
    widgetManager.load(
      R.id.g29,
      slotService.value.getECBillboardWatcherSlotWidget(),
    )
    return null
  }
}
