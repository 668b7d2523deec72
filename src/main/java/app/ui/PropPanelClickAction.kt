/*
 * Handles clicks on the prop panel entrance. When the panel is locked, it only shows a toast.
 * Otherwise it records the click time, reports memory events and may auto-apply the selected
 * effect. It then opens the sticker panel and notifies the entrance tracker, the entrance callback
 * and the tools guide.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import app.effect.panel.EffectPanel
import app.effect.panel.EffectPanelState
import com.ss.android.ugc.aweme.shortvideo.DuetContext
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.tiktok.lite.R

/**
 * 道具面板点击事件
 */
class PropPanelClickAction(
    private val panelState: EffectPanelState,
    activityHost: ActivityHost2,
    private val container: ViewGroup,
    private val effectRef: ValueBox<Effect>,
) : DebouncedClickListener15() {

    override fun onClick(v: View) {
        // On a locked panel, the toast is shown and nothing else runs, not even the click
        // timestamp.
        if (panelState.isPanelLocked) {
            val toast = ToastBuilder(container)
            toast.setText(R.string.ei5)
            toast.show()
            return
        }
        panelState.panel?.stickerController()?.setPanelClickTime(System.currentTimeMillis())
        ToolsServiceProvider.get().memoryMonitor().sceneReport("click_prop_panel")
        // Behind an AB switch, this resets the memory-report state and, when an effect is
        // selected, posts an event saying whether no sticker is currently applied.
        if (AbConfigManager.getInstance().getBooleanValue(31744, "creative_tools_memory_increase_event", true, false)) {
            PropPanelMemoryState.lastEvent = null
            PropPanelMemoryState.reported = false
            if (panelState.selectedEffect != null) {
                val panel = panelState.panel
                val noStickerApplied = panel == null || panel.stickerController().getCurrentSticker() == null
                EventBusWrapper.post(PropPanelMemoryEvent(noStickerApplied))
            }
        }
        val context = panelState.diContainer.getOrNull(null, ShortVideoContext::class.java) as ShortVideoContext?
        var canApply = false
        // With the auto-apply setting on, canApply follows the controller's apply policy for the
        // selected effect, and a missing panel, controller or policy leaves it false. With the
        // setting off, applying is always allowed.
        if (StickerAutoApplySetting.isEnabled()) {
            val effect = panelState.selectedEffect
            if (effect != null) {
                val shouldApply = panelState.panel?.stickerController()?.getApplyPolicy()?.shouldApply(effect, null)
                if (shouldApply == true) {
                    canApply = true
                }
            }
        } else {
            canApply = true
        }
        // Auto-apply needs three things: a selected effect, no element in effectRef, and no
        // sticker currently applied (a missing panel counts as none).
        if (panelState.selectedEffect != null && effectRef.element == null) {
            val panel = panelState.panel
            if (panel == null || panel.stickerController().getCurrentSticker() == null) {
                // Without a ShortVideoContext the duet layout is null, which does not match
                // green_screen, so applying can proceed.
                val duetContext: DuetContext? = if (context != null) context.cameraComponentModel.duetContext else null
                val duetLayout = duetContext?.duetLayout
                // Auto-apply the selected sticker unless recording a green-screen duet
                if (duetLayout != "green_screen" && canApply) {
                    panelState.panel?.stickerController()?.let { controller ->
                        controller.setAutoApplyFromPanel(true)
                        controller.getStickerMob()?.log(StickerMobParams.of(controller))
                    }
                    val currentPanel = panelState.panel
                    if (currentPanel != null) {
                        StickerApplyHelper.applySticker(null, null, currentPanel, panelState.selectedEffect)
                    }
                }
            }
        }
        (panelState.diContainer.get(EffectPanel::class.java, null) as StickerCoreApiComponent)
            .showStickerPanel(true, "click_effect")
        RecordEntranceTracker.onClick(RecordEntrance.STICKER_ENTRANCE)
        panelState.onEntranceClick.invoke()
        // The ShortVideoContext is looked up again here rather than reusing the earlier value, so
        // the guide gets whatever the container holds after the panel opened.
        val shortVideoContext = panelState.diContainer.getOrNull(null, ShortVideoContext::class.java) as ShortVideoContext?
        if (shortVideoContext != null) {
            ToolsServiceProvider.get().toolsGuide().onEntranceClick(shortVideoContext, "prop")
        }
    }
}
