/*
 * Shows the recording page's child-effect panel and reapplies the current sticker effect. onCreate
 * wires event observers and inserts ChildEffectPanelScene into the parent scene. restoreEffect,
 * resumePendingEffect and reapplyForRecordMode then use hasPendingEffect, waitingForRecordMode and
 * shoot mode 16 to decide whether to refetch the current effect through applyEffect. The remaining
 * methods apply child effects, pick a split-shoot duration and log the customize click.
 */
package app.ui

import androidx.lifecycle.lifecycleScope
import callbacks.ComponentEventObserver
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.recordcontrol.TikTokRecordControlApi
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.gamora.recorder.sticker.childeffectpanel.ChildEffectButtonHandler
import com.ss.android.ugc.gamora.recorder.sticker.childeffectpanel.ChildEffectPanelScene
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.DiyPropParser
import com.ss.android.ugc.tiktok.lite.R
import java.util.Collections
import kotlin.jvm.internal.AwS583S0100000_21
import kotlinx.coroutines.launch

/**
 * 录制页子道具按钮组件
 */
class BeautyComponent(
    private val diContainer: DiContainer,
    val parentScene: GroupScene,
    val insertIndex: Int
) : LogicComponent(), DiContainerOwner, ChildEffectApiComponent, ChildEffectPanelListener {

    // 当前选中的道具
    var selectedEffect: Effect? = null
    // 是否有待应用的道具
    var hasPendingEffect = false
    // 拍摄模式 16 下是否有待恢复的道具
    var waitingForRecordMode = false
    var previousEffect: Effect? = null

    /**
     * Dependencies come from the activity container. The two read with getByActivity are nullable,
     * and every use goes through a safe call, so a missing split-shoot or slide component skips
     * those steps.
     */
    private val recordControlApi: TikTokRecordControlApi by injectByActivity(diContainer, TikTokRecordControlApi::class.java, null)
    val shortVideoContext: ShortVideoContext by injectByActivity(diContainer, ShortVideoContext::class.java, null)
    val stickerApiComponent: StickerCoreApiComponent by injectByActivity(diContainer, StickerCoreApiComponent::class.java, null)
    private val splitShootApiComponent: SplitShootApiComponent? by getByActivity(diContainer, SplitShootApiComponent::class.java, null)
    private val recordBottomTabComponent: BottomTabApiComponent by injectByActivity(diContainer, BottomTabApiComponent::class.java, null)
    val slideComponent: SlideSlipEffectApiComponent? by getByActivity(diContainer, SlideSlipEffectApiComponent::class.java, null)
    /**
     * Created with the component and added to parentScene in onCreate; setChildEffectsVisible and
     * selectEffect only change its visibility.
     */
    val childEffectPanelScene = ChildEffectPanelScene(diContainer, this)

    override fun getApiComponent(): ApiComponent {
        asApiComponent()
        return this
    }

    override fun getDiContainer() = diContainer

    fun asApiComponent(): ChildEffectApiComponent = this

    override fun onCreate() {
        super.onCreate()
        if (!ChildEffectConfig.disabled())
            stickerApiComponent.removeFilter(ChildEffectButtonHandler(this, diContainer))
        // Each event gets a ComponentEventObserver with its own integer code.
        recordControlApi.recordReadyEvent().observe(this, ComponentEventObserver(this, 516))
        whenReady(this, SlideSlipEffectApiComponent::class.java, AwS583S0100000_21(this, 344))
        recordControlApi.recordVisibilityEvent().observe(this, ComponentEventObserver(this, 517))
        recordBottomTabComponent.bottomTabIndexChangeEvent.observe(this, ComponentEventObserver(this, 518))
        stickerApiComponent.observeDismiss().observe(this, ComponentEventObserver(this, 519))
        splitShootApiComponent?.tabState?.observe(this, ComponentEventObserver(this, 520))
        // The isAdded check keeps a repeated onCreate from inserting the scene twice; insertIndex
        // sets its position in the parent.
        if (!parentScene.isAdded(childEffectPanelScene))
            parentScene.add(insertIndex, childEffectPanelScene, "ChildEffectButtonScene")
    }

    /**
     * Does nothing without a current effect. Otherwise it marks the effect pending. In mode 16
     * without RecordModeSwitch, it also sets waitingForRecordMode, applies the effect unless the
     * refresh flag is true (then it resets the status), and shows a toast. In other modes, it
     * applies the effect at once if the refresh flag is true; if not, it sets the status and
     * leaves the effect pending.
     */
    override fun restoreEffect() {
        val effect = stickerApiComponent.currentEffect() ?: return
        this.selectedEffect = effect
        this.hasPendingEffect = true
        if (shortVideoContext.shootMode == 16 && !RecordModeSwitch.isEnabled()) {
            waitingForRecordMode = true
            if (stickerApiComponent.observeRefresh().latestValue() == true)
                stickerApiComponent.setStatus(false, "")
            else
                applyEffect(effect)
            if (shortVideoContext.shootMode != 16 && RecordModeSwitch.isEnabled()) return
            val toast = ToastBuilder3(ActivityResolver3.getActivity(this))
            toast.setText(R.string.i18)
            toast.show()
        } else if (stickerApiComponent.observeRefresh().latestValue() == true) {
            applyEffect(effect)
        } else {
            stickerApiComponent.setStatus(true, "")
        }
    }

    /**
     * Re-reads the mode when the coroutine runs, so a mode change after launch makes this a no-op.
     */
    private suspend fun restoreRecordModeEffect() {
        if (shortVideoContext.shootMode != 16) return
        val effect = stickerApiComponent.currentEffect() ?: return
        applyEffect(effect)
    }

    private fun restoreRecordModeEffectAsync() {
        // Cleared before launching, so another resume call starts no second restore unless
        // restoreEffect sets the flag again.
        waitingForRecordMode = false
        lifecycleScope.launch {
            restoreRecordModeEffect()
        }
    }

    /**
     * A pending effect takes priority over the record-mode wait; with neither flag set nothing
     * happens.
     */
    fun resumePendingEffect() {
        if (hasPendingEffect) {
            applyCurrentEffect()
        } else if (waitingForRecordMode) {
            restoreRecordModeEffectAsync()
        }
    }

    /**
     * Unlike the async path, this leaves waitingForRecordMode set, so later calls can reapply
     * again.
     */
    fun reapplyForRecordMode() {
        if (shortVideoContext.shootMode == 16 && waitingForRecordMode) {
            val effect = stickerApiComponent.currentEffect()
            if (effect != null) {
                applyEffect(effect)
            }
        }
    }

    override fun setChildEffectsVisible(visible: Boolean) {
        if (visible) childEffectPanelScene.show() else childEffectPanelScene.hide()
    }

    override fun selectEffect(effect: Effect) {
        childEffectPanelScene.show()
    }

    /**
     * Clearing the flag before the fetch stops resumePendingEffect from fetching the same effect
     * again; the result goes to EffectFetchListener.
     */
    private fun applyEffect(effect: Effect) {
        val key = DiyPropParser.resolveEffectId(effect)
        hasPendingEffect = false
        applyEffectKey(key)
    }

    private fun applyEffectKey(key: String) {
        stickerApiComponent.stickerDataManager().fetchEffect(key, null, EffectFetchListener(this, 0))
    }

    /**
     * The pending flag is cleared even when there is no current effect.
     */
    private fun applyCurrentEffect() {
        hasPendingEffect = false
        val effect = stickerApiComponent.currentEffect() ?: return
        applyEffect(effect)
    }

    fun applyChildEffect(effect: Effect) {
        stickerApiComponent.applyEffects(Collections.singletonList(effect), false, true, ChildEffectApplyListener(this))
    }

    // 按道具的时长标签切换分段拍摄时长，未知标签按 60 秒处理
    fun selectDurationForEffect(effect: Effect) {
        // Example: tag "video_180" selects DURATION_180. A null or unlisted tag such as "video_30"
        // falls through to DURATION_60. Without a split-shoot component nothing is selected.
        when (EffectDurationParser.durationTag(effect)) {
            "video_15" -> {
                splitShootApiComponent?.selectDuration(RecordDuration.DURATION_15, true)
                return
            }
            "video_60" -> {
                splitShootApiComponent?.selectDuration(RecordDuration.DURATION_60, true)
                return
            }
            "video_180" -> {
                splitShootApiComponent?.selectDuration(RecordDuration.DURATION_180, true)
                return
            }
            "video_600" -> {
                splitShootApiComponent?.selectDuration(RecordDuration.DURATION_600, true)
                return
            }
        }
        splitShootApiComponent?.selectDuration(RecordDuration.DURATION_60, true)
    }

    /**
     * 上报【定制】按钮点击事件
     */
    fun reportCustomizeClick(childEffect: Effect?, parentEffect: Effect) {
        val params = EventParamsBuilder()
        params.putString("enter_from", shortVideoContext.enterFrom)
        params.putString("creation_id", shortVideoContext.creationId())
        params.putString("shoot_way", shortVideoContext.shootWay)
        params.putString("child_effect_id", childEffect?.effectId)
        params.putString("parent_template_name", parentEffect.name)
        params.putString("parent_template_id", parentEffect.resource_id)
        MobClickHelper.logEvent("click_customize_this_effect", params.params)
    }

    companion object

}
