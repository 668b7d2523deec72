package app.ui

import android.content.Context
import com.bytedance.android.livesdk.model.message.PopUp
import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.billboard.model.ECBillboard
import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.influencer.ecommercelive.us.billboard.model.EffectRootData
import com.ss.android.ugc.aweme.sticker.IStickerViewService
import kotlin.jvm.internal.AFwS175S0000000_1

abstract class BillboardWidgetBase(
  context: Context,
  width: Int
) : BaseBillboardWidget(context, width) {
  var photoPathListener: PhotoPathListener? = null
  var lastShowTime: Long = 0
  var hasDisplayed: Boolean = false
  val showIntervalMs = LazyFactory2.createValue(AFwS175S0000000_1.`get$arr$`(300))
  companion object {
    fun getCurrentUserId(): String {
      return (pluggableSpi(IUserService::class.java) as? IUserService)?.currentUserID ?: ""
    }
  }

  final override fun onShowBillboard(billboards: List<ECBillboard>, containerType: Number, callback: BannerDisplayCallback) {
    dispatchBillboards(containerType, billboards, false, callback)
  }

  final override fun onBillboardSkipped(billboards: List<ECBillboard>, containerType: Number, callback: BannerDisplayCallback) {
    dispatchBillboards(containerType, billboards, true, callback)
  }

  fun getRoomIdString(): String {
    return (room?.id?.toString() ?: "0")
  }

  fun dispatchBillboards(
    containerType: Number,
    billboards: List<ECBillboard>,
    isSkip: Boolean,
    bannerCallback: BannerDisplayCallback
  ) {
    val scheme = billboards.firstNotNullOfOrNull { it.schema } ?: ""
    when {
      containerType == 1 -> {
        val roomIdStr = getRoomIdString()
        val currentUserId = getCurrentUserId()
        val firstBillboard = billboards.firstBillboard()
        val billboardId = firstBillboard?.billboardId
        val roleName = this.roleName
        val effectData = EffectRootData(null, currentUserId, roomIdStr, roleName, "jsb")
        if (!isSkip) {
          BillboardEffectManager.applyEffect(effectData, currentUserId, 1, bannerCallback, billboardId)
        } else if (billboardId != null) {
          BillboardEffectManager.launchBillboard(context, effectData, billboardId, 1, bannerCallback, scheme.ifEmpty { null })
        } else {
          bannerCallback.onFailure("billboard id is null")
        }
      }
      containerType == 2 -> {
        try {
          if (billboards.size > 1) {
            bannerCallback.onFailure("more than 1 banner")
            return
          }
          val first = billboards.firstNotNullOfOrNull { it.bigSaleConfig?.imageUrl }
          if (isSkip) {
            if (StringChecks.isNotEmpty(first)) {
              val roomIdStr = getRoomIdString()
              val currentUserId = getCurrentUserId()
              val roleName = this.roleName
              BillboardEffectManager.applyEffectToLive(roomIdStr, currentUserId, true, first, bannerCallback, roleName, "jsb", scheme.ifEmpty { null })
              return
            } else {
              bannerCallback.onFailure("try display but no img")
              return
            }
          }
          val roomIdStr = getRoomIdString()
          val currentUserId = getCurrentUserId()
          val roleName = this.roleName
          BillboardEffectManager.applyEffectToLive(roomIdStr, currentUserId, false, "", bannerCallback, roleName, "jsb", scheme.ifEmpty { null })
        } catch (th: Exception) {
          bannerCallback.onFailure("banner exception: ${th.message}")
        }
      }
      else -> {
        bannerCallback.onFailure("invalid container type $containerType")
      }
    }
  }

  fun showPopUp(popUp: PopUp) {
    if (popUp.needShow) {
      val schema = popUp.schema
      val currentShowTime = System.currentTimeMillis()
      if (!hasDisplayed && currentShowTime - lastShowTime >= (showIntervalMs.value as Number).toLong()) {
        hasDisplayed = true
        lastShowTime = currentShowTime
        context.let { ActivityResolver2.resolve(it) }?.runOnUiThread { showPopupDialog(context, schema) }
      }
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    photoPathListener?.let {
      (pluggableSpi(IStickerViewService::class.java) as? IStickerViewService)?.removeScanPhotoListListener(it)
    }
  }

  override fun prepareToShow(dataMap: Map<String, Any?>, showCallback: ShowCallback3) {
    super.prepareToShow(dataMap, showCallback)
    val isHiddenECWidget = dataMap["param_is_hidden_ec_widget"] as? Boolean
    val room = room
    val commerceStruct = room?.commerceStruct
    // Shown only when not hidden and the room has commerce permission
    val shouldShow = !(isHiddenECWidget == true || commerceStruct?.commercePermission != 1)
    showCallback.setShown(shouldShow)
  }
}
