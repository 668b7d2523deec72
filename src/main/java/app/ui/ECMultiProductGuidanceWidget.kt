/*
 * Decides whether a multi-product shopping guidance card may show in a live room, then feeds the
 * card its data. prepareToShow runs the eligibility check and stores the result in
 * isGuidanceEnabled, which then gates every lifecycle call forwarded to the GuidanceSlot view
 * state. bindViewModel ties the slot to the shared GuidanceAnimManager. If all guidance images are
 * already loaded, it shows the card at once; otherwise it registers the slot as the manager's
 * presenter and may start a timeout coroutine. The room stored by prepareToShow supplies the id
 * that bindViewModel compares against the manager.
 */
package app.ui

import android.os.Bundle
import androidx.lifecycle.ViewModel
import com.bytedance.android.live.slot.AbsSlotWidget
import com.bytedance.android.live.slot.IFrameSlot
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.ss.android.ugc.aweme.ecommercelive.audience.common.business.settings.ShopBagIconGuidanceAnimConfigSettings

class ECMultiProductGuidanceWidget : AbsSlotWidget() {
    /**
     * A single GuidanceSlot, created on first access, serves as the slot data, the lifecycle
     * receiver and the manager's presenter.
     */
    val viewStateHolder = lazy { GuidanceSlot() }
    
    val viewState: GuidanceSlot by viewStateHolder
    
    var isGuidanceEnabled: Boolean = false

    override fun getSlotData(): Any = viewState

    override fun getSlotType(): Enum<*> = SlotType.SLOT_LIVE_HIGH_PRIORITY

    override fun getName(): String = "ec_multi_product_guidance"

    override fun prepareToShow(data: Map<*, *>, callback: ShowCallback) {
        val hasRoom = data["param_room"] is Room
        val vs = viewState
        // A value under "param_room" that is not a Room leaves room null, which makes the
        // permission check below false.
        vs.room = data["param_room"] as? Room
        val roomValue = vs.room
        
        // Only a commercePermission of exactly 1 counts; a null room or null commerce struct fails
        // the check.
        val isPermitted = roomValue?.commerceStruct?.commercePermission == 1
        
        val initData = OecInitDataCache.getInitData(vs.room)
        // Missing init data counts as zero products.
        val productCount = initData?.productNum ?: 0
        
        // All three conditions must hold. For example, permission 1 with 3 products and animation
        // type 1 enables the guidance, while the same values with 2 products disable it.
        isGuidanceEnabled = isPermitted && productCount >= 3 && 
            ShopBagAnimUtils.animationType == 1
        
        // The callback receives the same flag that later gates the lifecycle methods.
        callback.onResult(isGuidanceEnabled)
    }

    override fun bindViewModel(vm: ViewModel, slotContext: SlotContext) {
        val model = vm as IFrameSlot.SlotViewModel
        viewModel = model
        this.slotContext = slotContext
        
        val vs = viewState
        vs.viewModel = model
        // Without a room the id is 0, which matches the manager's reset value.
        val currentRoomId = vs.room?.id ?: 0L
        
        // A room change clears the manager's tasks, counter and presenter before this room's id is
        // recorded, so state from another room is not shown here.
        if (GuidanceAnimManager.currentRoomId != currentRoomId) {
            GuidanceAnimManager.reset()
            GuidanceAnimManager.currentRoomId = currentRoomId
        }
        
        // With no animation stored, both values are zero when the counter is reset, and this
        // branch shows an empty text and no images.
        val imageCount = GuidanceAnimManager.imageCounterHolder.value.count
        val totalImages = GuidanceAnimManager.animation?.animationImgList?.size ?: 0
        
        // Every image of the animation is already loaded: show the guidance right away
        if (imageCount == totalImages) {
            // When the gate is not ready, onFail hides the slot and posts the pop card event.
            if (!GuidanceAnimManager.preconnectGate.value.isReady) {
                vs.onFail()
                return
            }
            
            val text = GuidanceAnimManager.animation?.animationTextList?.firstItem() ?: ""
            // Bitmaps follow the HashMap's key iteration order, and a missing task gives a null
            // entry.
            val images = GuidanceAnimManager.imageTasks.keys.toList()
                .map { GuidanceAnimManager.imageTasks[it]?.bitmap }
            vs.showGuidance(GuidanceData(text, images))
        } else {
            // Registering as presenter lets the manager reach this slot later; for example,
            // start() calls clear() on it.
            GuidanceAnimManager.presenter = vs
            
            // A missing config or wait time skips the timeout but leaves the presenter registered.
            val config = ShopBagIconGuidanceAnimConfigSettings.getGuidanceAnimConfig().config ?: return
            val timeout = config.waitRequestTime ?: return
            
            // A zero or negative wait starts no coroutine. The launched job is stored so that
            // reset() can cancel it.
            if (timeout > 0L) {
                GuidanceAnimManager.job = CoroutineLauncher.launch(
                    scope = CoroutineScopeFactory.create(FastMainDispatchers.main),
                    block = GuidanceTimeoutCoroutine(config, null)
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Every lifecycle override reaches the view state only when prepareToShow enabled the
        // guidance.
        if (isGuidanceEnabled) {
            viewState.onCreate(savedInstanceState)
        }
    }

    override fun onResume() {
        if (isGuidanceEnabled) {
            viewState.onResume()
        }
    }

    override fun onDestroy() {
        if (isGuidanceEnabled) {
            viewState.onDestroy()
        }
    }

    override fun onPause() {
        if (isGuidanceEnabled) {
            viewState.onPause()
        }
    }

    override fun onStop() {
        if (isGuidanceEnabled) {
            viewState.onStop()
        }
    }

    override fun onStart() {
        if (isGuidanceEnabled) {
            viewState.onStart()
        }
    }
}
