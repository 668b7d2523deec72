/*
 * Routes billboard lists to BillboardEffectHelper by container type, throttles pop-ups and turns
 * the gallery picker into a suspend call, on top of AbstractBillboardWidget's scope and reporting.
 * onSlotCreated registers this widget as a BillboardQueryable and as the receiver of
 * "ecLivePopupDidCloseEvent". onDestroy undoes both registrations and detaches the last gallery
 * listener, so the two calls must stay paired. onBillboardResult and onBillboardRequestResult both
 * go through sendBillboardResult and differ only in whether the effect is checked.
 */
package app.ui

import Y.ShowPopupRunnable
import android.content.Context
import com.bytedance.android.live.slot.IFrameSlot
import com.bytedance.android.livesdk.model.message.PopUp
import com.ss.android.ugc.aweme.ecommercelive.common.biz.sea.billboard.model.SeaLiveBillboard
import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.influencer.ecommercelive.sea.billboard.model.SeaLiveEffectRootData
import com.ss.android.ugc.aweme.sticker.IStickerViewService
import java.util.concurrent.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 展台在widget的统一的父类，实现了展台的基础逻辑
 */
abstract class AbstractBillboardDisplayWidget(
    context: Context,
    containerType: Int
) : AbstractBillboardWidget(
    context,
    containerType
),
    BillboardQueryable {

    /**
     * Read by showPopUp as its guard. A popup is posted only while popupShown is false and
     * lastPopupTime is at least popupDelayMillis old; the default 0 lets the first popup pass the
     * time check.
     */
    var popupShown = false
    var lastPopupTime = 0L
    /**
     * Keeps the listener from the latest chooseImage call so onDestroy can detach it; each new
     * call overwrites it.
     */
    var galleryCallback: ScanPhotoListener? = null

    /** 两次弹窗之间的最小间隔 */
    val popupDelayMillis: Lazy<Long> = lazy { PopupSettings.getIntervalMillis() }

    /**
     * super runs first, so the parent's scope reset and billboard request happen before these
     * registrations. Both registrations are skipped if contextAbility is still null.
     */
    override fun onSlotCreated(model: IFrameSlot.SlotViewModel, w: SlotContext2) {
        super.onSlotCreated(model, w)
        contextAbility?.eventCenter?.getService()?.register(BillboardQueryable::class.java, this)
        contextAbility?.eventDispatcher?.let { dispatcher ->
            dispatcher.registerEventReceiver(
                "ecLivePopupDidCloseEvent",
                BillboardBroadcastSlotCoroutine(this, null),
                dispatcher
            )
        }
    }

    /**
     * Falls back to "0" when prepareToShow has not set a room, so callers always get a non-null id
     * string.
     */
    fun getRoomIdString(): String {
        return room?.id?.toString() ?: "0"
    }

    /**
     * 根据展台类型分发结果
     */
    fun sendBillboardResult(
        containerType: Number,
        billboardList: List<SeaLiveBillboard>,
        shouldCheckEffect: Boolean,
        callback: BillboardDisplayCallback
    ) {
        // 提取公共参数
        val schema = try {
            // firstNotNullOf throws when no billboard has a schema, including on an empty list.
            // The catch turns that into null but rethrows CancellationException so coroutine
            // cancellation is not swallowed.
            billboardList.firstNotNullOf {
                it.schema
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            null
        }
        // containerType is a Number, so each branch compares with equals and only an Int 1 or 2
        // matches; for example 1L falls through to the invalid-type failure.
        when (containerType) {
            1 -> {
                val roomId = getRoomIdString()
                val userId = getCurrentUserId()
                // Only the first billboard's id is used, so any further entries are ignored in
                // this branch.
                val billboardId = billboardList.firstOrNull()?.billboardId
                val rootData = SeaLiveEffectRootData(null, userId, roomId, getBillboardTypeCode(), "jsb", 36)
                // Without an effect check, the data is applied even when billboardId is null. With
                // a check, a null id fails the callback instead.
                if (!shouldCheckEffect) {
                    BillboardEffectHelper.applyData(rootData, userId, 1, callback, billboardId)
                } else {
                    if (billboardId != null) {
                        // An empty schema is passed as null, so the helper only ever sees null or
                        // a non-empty string.
                        BillboardEffectHelper.applyBillboardEffect(context, rootData, billboardId, 1, callback, if (schema.isNullOrEmpty()) null else schema)
                    } else {
                        callback.onFailure("billboard id is null")
                    }
                }
            }

            2 -> {
                // Unlike type 1, any Exception here is turned into a "banner exception" callback
                // failure instead of propagating.
                return try {
                    // 特殊处理，如果超过1个也上报失败
                    if (billboardList.size > 1) {
                        callback.onFailure("more than 1 banner")
                        return
                    }
                    val imgUrl = try {
                        billboardList.firstNotNullOf {
                            it.bigSaleConfig?.imageUrl
                        }
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Throwable) {
                        null
                    }
                    if (shouldCheckEffect) {
                        if (TextChecks.isNotEmpty(imgUrl)) {
                            BillboardEffectHelper.launchEffectSetup(getRoomIdString(), getCurrentUserId(), true, imgUrl, callback, getBillboardTypeCode(), "jsb", if (schema.isNullOrEmpty()) null else schema)
                        } else {
                            callback.onFailure("try display but no img")
                        }
                    } else {
                        // The unchecked path passes false and an empty image URL, so it proceeds
                        // without any image.
                        BillboardEffectHelper.launchEffectSetup(getRoomIdString(), getCurrentUserId(), false, "", callback, getBillboardTypeCode(), "jsb", if (schema.isNullOrEmpty()) null else schema)
                    }
                } catch (e: Exception) {
                    callback.onFailure("banner exception: ${e.message}")
                }
            }

            else -> {
                callback.onFailure("invalid container type $containerType")
            }
        }
    }

    /**
     * Nothing is posted if no activity is found from the context. This method never sets
     * popupShown or lastPopupTime itself. Example: with a 10000 ms interval and lastPopupTime 4000
     * ms ago, the popup is silently dropped.
     */
    fun showPopUp(popUp: PopUp) {
        if (popUp.needShow) {
            val schema = popUp.schema
            if (!popupShown) {
                val now = System.currentTimeMillis()
                // popupDelayMillis is lazy, so PopupSettings is first read when a popup first
                // reaches this check.
                if (now - lastPopupTime >= popupDelayMillis.value) {
                    TuxDialogHelper.getActivity(context)?.runOnUiThread(
                        ShowPopupRunnable(this, schema, 5)
                    )
                }
            }
        }
    }

    /**
     * The listener holds the continuation dm, so the call stays suspended until it is resumed
     * through that listener. The gallery module is initialised with the listener before
     * selectFromGallery opens the picker.
     */
    final override suspend fun chooseImage(): String? = suspendCancellableCoroutine { dm ->
        val listener = ScanPhotoListener(dm, this)
        galleryCallback = listener
        pluggableSpi(IStickerViewService::class.java)?.let {
            it.initGalleryModule(TuxDialogHelper.findActivity(context), listener)
        }
        pluggableSpi(IStickerViewService::class.java)?.selectFromGallery()
        // On cancellation the listener is removed from the sticker service, but galleryCallback
        // still points to it until replaced.
        dm.invokeOnCancellation {
            pluggableSpi(IStickerViewService::class.java)?.removeScanPhotoListListener(listener)
        }
    }

    final override fun onBillboardResult(
        data: List<SeaLiveBillboard>,
        billboardType: Number,
        callback: BillboardDisplayCallback
    ) {
        sendBillboardResult(billboardType, data, true, callback)
    }

    final override fun onBillboardRequestResult(
        data: List<SeaLiveBillboard>,
        billboardType: Number,
        callback: BillboardCallback2
    ) {
        // Request results skip the effect check; for type 2 this takes the empty-image setup path.
        sendBillboardResult(billboardType, data, false, callback)
    }

    final override fun dispatchEvent(
        containerType: Int,
        actionType: BillboardActionType,
        data: Any?,
        trackParams: SeaLiveBillboardTrackParams2?,
        priority: Int?,
        callback: BillboardDisplayCallback?
    ) {
        frameSlot.view.dispatch(containerType, actionType, data, trackParams, priority, callback)
    }

    /**
     * Parent teardown runs first: it unregisters SeaLiveBillboardView, cancels the scope and
     * releases the view. Then the registrations made in this class's onSlotCreated are undone.
     */
    override fun onDestroy() {
        super.onDestroy()
        contextAbility?.eventDispatcher?.let { dispatcher ->
            dispatcher.unregisterEventReceiver(dispatcher, "ecLivePopupDidCloseEvent")
        }
        contextAbility?.eventCenter?.getService()?.unregister(BillboardQueryable::class.java, this)
        galleryCallback?.let {
            pluggableSpi(IStickerViewService::class.java)?.removeScanPhotoListListener(it)
        }
    }

    /**
     * super already sets room and contextAbility from the same args; this resolves contextAbility
     * a second time and replaces the parent's result.
     */
    override fun prepareToShow(args: Map<String, Any?>, cb: SlotShowCallback) {
        super.prepareToShow(args, cb)
        contextAbility = SeaLiveAbilityResolver.resolveAbility(args)
    }

    companion object {
        @JvmStatic
        fun getCurrentUserId(): String {
            // Returns an empty string when the user service or its id is unavailable. That value
            // goes as-is into effect root data and tracking.
            return pluggableSpi(IUserService::class.java)?.currentUserID ?: ""
        }
    }
}
