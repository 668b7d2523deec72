/*
 * A record-page toolbar scene that adds split-shoot, tap-gesture and camera-ready observers on top
 * of the base scene. It keeps the flash item's icon and description in step with the current flash
 * icon and exposes a loading flag while that happens. It also shows or hides the AI caption item
 * and its one-time guide.
 */
package app.ui

import Y.AObjectS233S0100000_28
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bytedance.keva.Keva
import com.bytedance.keva.KevaImpl
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS422S0200000_28

class RecordToolbarScene(sceneHost: SceneHost6, diContainer: DiContainer, sceneId: Int, itemStore: TipItemStoreApi, items: List<BulletinItemState>)
    : BaseRecordScene<ToolbarSceneViewWithState>(sceneHost, diContainer, sceneId, itemStore, items, false), ToolbarSceneViewWithState {
    override val apiComponent: ToolbarSceneViewWithState = this

    private val splitShootApiComponent: TabSwitchController by DiProvider.inject(getDiContainer(), TabSwitchController::class.java, null)
    private val cameraApiComponent: LiveCameraApi by DiProvider.inject(getDiContainer(), LiveCameraApi::class.java, null)
    private val recordGestureLogicComponent: RecordGestureScene? by DiProvider.injectOrNull(getDiContainer(), RecordGestureScene::class.java, null)

    /**
     * The guide is built on the first read of captionGuide. The dismiss in onStop counts as a
     * read, so it builds the guide if nothing else has.
     */
    private val captionGuideLazy: LazyValue = LazyFactory2.create(AwS422S0200000_28(sceneHost, this, 43))
    private val captionGuide: AiCaptionGuide
        get() = captionGuideLazy.value as AiCaptionGuide
    private val loadingLiveData = MutableLiveData<Boolean>()
    override val loadingState: LiveData<Boolean> = loadingLiveData

    override fun registerObservers() {
        // The base observers are registered before this scene's own observers.
        super.registerObservers()
        splitShootApiComponent.getSplitShootEvent().observe(this, AObjectS233S0100000_28(this, 3))
        recordGestureLogicComponent?.addGestureListener(ShortVideoTapListener(this), 24, 50)
        cameraApiComponent.getCameraReadyEvent().observe(this, AObjectS233S0100000_28(this, 4))
    }

    override fun updateFlashItem() {
        // Loading is set before the lookup and cleared again on every exit.
        loadingLiveData.value = true
        // 类型 19 为闪光灯按钮
        val flashItem = itemStore.items.find { it.type == 19 } ?: run {
            loadingLiveData.value = false
            return
        }
        // The description is chosen from the icon: the filled icon uses bxm, the slashed icon uses
        // bxl, and any other icon gets a null description.
        val iconRes = IdProvider.getFlashIcon(0)
        flashItem.iconRes = iconRes
        flashItem.description = if (iconRes == R.raw.icon_camera_flash_fill) {
            getStringRes(R.string.bxm)
        } else if (iconRes == R.raw.icon_camera_flash_slash_fill) {
            getStringRes(R.string.bxl)
        } else null
        // Pushing the item through the store is what makes the new icon and text visible.
        itemStore.updateItem(flashItem, true)
        loadingLiveData.value = false
    }

    override fun onStart() {
        super.onStart()
        // Caption state is refreshed only when the feature is enabled and the account is logged in
        // and not restricted. Otherwise the item keeps its current visibility.
        if (AiCaptionSettings.isEnabled() && ServiceLocator30.get().accountService.isLogin() && !ServiceLocator30.get().accountService.isRestricted()) {
            updateAiCaptionItem(ServiceLocator30.get().captionService.isCaptionOn(false))
        }
    }

    override fun onStop() {
        super.onStop()
        captionGuide.dismiss()
    }

    override fun updateAiCaptionItem(shouldShow: Boolean) {
        if (shouldShow) {
            val keva: Keva = KevaImpl.getRepo("repo_tool_bar", 0)
            val useAIFeature = ServiceLocator30.get().captionService.isCaptionOn(false)
            // The guide shows at most once per stored flag, and never when captions are already
            // on. The flag is written right after the first show.
            if (!keva.getBoolean("key_ai_caption_guide_had_show", false) && !useAIFeature) {
                captionGuide.show()
                keva.storeBoolean("key_ai_caption_guide_had_show", true)
            }
        } else {
            captionGuide.dismiss()
        }
        // Nothing happens when no type 21 item exists. The item is updated only when its
        // visibility differs: visible true with shouldShow false passes the test and sets it to
        // false, while visible false with shouldShow false does nothing.
        itemStore.items.find { it.type == 21 }?.let { item ->
            if (item.visible == !shouldShow) {
                item.visible = shouldShow
                itemStore.updateItem(item, true)
            }
        }
    }

    companion object {
        @JvmField
        val PLACEHOLDER_URL = UrlModel()
    }
}
