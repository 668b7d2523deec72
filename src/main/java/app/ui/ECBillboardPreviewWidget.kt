package app.ui

import android.content.Context
import com.bytedance.android.live.slot.IFrameSlot
import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.billboard.model.ECBillboard
import kotlin.jvm.internal.AFwS217S0000000_1

class ECBillboardPreviewWidget(context: Context) :
  BillboardWidgetBase(context, 0) {

  var billboardObserver: BillboardEffectSyncHandler? = null

  override fun reportBannerExpose(billboards: List<ECBillboard?>, extra: Map<String, Any?>?) {
    BillboardAuthorTracker.trackExpose(
      roomId = getRoomIdString(),
      liveType = BillboardAuthorTracker.liveStatusName(widgetType),
      userId = getCurrentUserId(),
      billboardIds = billboards.joinIds(";", transform = AFwS217S0000000_1.`get$arr$`(198)),
      count = billboards.size,
      effectType = null,
      effectId = null,
      imageUrl = null,
      extra = extra
    )
  }

  override fun reportBannerClick(billboards: List<ECBillboard?>, extra: Map<String, Any?>?) {
    BillboardAuthorTracker.trackClick(
      roomId = getRoomIdString(),
      liveType = BillboardAuthorTracker.liveStatusName(widgetType),
      billboardIds = billboards.joinIds(";", transform = AFwS217S0000000_1.`get$arr$`(197)),
      effectType = "2",
      businessType = getCurrentUserId(),
      count = billboards.size,
      extra = extra
    )
  }

  override fun reportBannerShow(isReplaced: Boolean, billboards: List<ECBillboard?>, extra: Map<String, Any?>?) {
    BillboardAuthorTracker.trackClick(
      roomId = getRoomIdString(),
      liveType = BillboardAuthorTracker.liveStatusName(widgetType),
      billboardIds = billboards.joinIds(";", transform = AFwS217S0000000_1.`get$arr$`(199)),
      effectType = "1",
      businessType = getCurrentUserId(),
      count = billboards.size,
      extra = extra
    )
  }

  override fun getSlotType(): SlotType {
    return SlotType.SLOT_LIVE_EC_BILLBOARD_PREVIEW
  }

  override fun onSlotCreated(slotModel: IFrameSlot.SlotViewModel, slotType: SlotManager) {
    super.onSlotCreated(slotModel, slotType)
    val currentUserId = getCurrentUserId()
    CoroutineLauncher4.launch(scope) {
      runECSlot(currentUserId)
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    if (billboardObserver != null) {
      BillboardCache.cache.clear()
      ByteSyncApiProxy.delegate.removeSync(BillboardEventType.EC_LIVE_BILLBOARD_DISPLAY)
    }
    ByteSyncApiProxy.delegate.removeSync(BillboardEventType.EC_LIVE_BILLBOARD_DISPLAY_NEW)
    val effectManager = BillboardEffectManager
    val cachedScope = effectManager.cachedScope
    if (cachedScope != null) {
      CoroutineScopeFactory.cancelScope(cachedScope, "")
    }
    effectManager.cachedScope = null
  }

  override fun prepareToShow(dataMap: Map<String, Any?>, showCallback: ShowCallback3) {
    super.prepareToShow(dataMap, showCallback)
    val isHiddenECWidget = dataMap["param_is_hidden_ec_widget"] as? Boolean
    val shouldShow = isHiddenECWidget != true
    showCallback.setShown(shouldShow)
  }
}
