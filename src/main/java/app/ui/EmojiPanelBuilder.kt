/*
 * Builds the emoji button for the chat input bar and handles its clicks. createEmojiPanel picks
 * the old or new icon by feature flag and creates one button state holder. It starts an icon
 * collector in the assem's lifecycle scope and returns a lambda that creates the button with that
 * shared state. A click goes through clickInterceptor, which decides whether onEmojiBtnClick runs.
 * That method opens the emoji panel when the current panel type is not an EmojiPanelEvent, and
 * otherwise asks for the keyboard.
 */
package app.ui

import androidx.lifecycle.lifecycleScope
import com.bytedance.assem.arch.core.UIAssem
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.chatroom.input.components.inputfield.IInputFieldAbility
import com.ss.android.ugc.aweme.im.chatroom.input.components.misc.InputIconBtn
import com.ss.android.ugc.aweme.im.chatroom.input.components.stickerbtn.IEmojiBtnAbility
import com.ss.android.ugc.aweme.im.common.perfmonitor.api.DurationPerfMon
import com.ss.android.ugc.aweme.im.saas.host.api.debug.IMSaasHostOfflineDebugService
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.launch

/**
 * 表情按钮 Builder：负责创建输入框中表情按钮的 UI 状态和点击事件。
 */
object EmojiPanelBuilder {
    @JvmStatic
    fun createEmojiPanel(
        uiAssem: UIAssem,
        emojiAbility: IEmojiBtnAbility,
        stickerPanelController: StickerPanelController2,
        inputFieldAbility: IInputFieldAbility,
        panelEvent: EmojiPanelEvent,
        clickInterceptor: (StickerPanelController2, () -> Unit) -> Unit,
    ): () -> UIAssem {
        // 图标
        val iconBuilder = if (FeatureFlags89.isNewIconEnabled()) {  // 若开启新Icon
            (ChatRecordKeys.iconBuilderNew.value)
        } else {
            (ChatRecordKeys.iconBuilderOld.value)
        }
        val textBuilderJ = DomainCapabilityFetcher.getStringOrEmpty(R.string.b32)
        // 按钮 UI 状态
        val statePayload = ScalingInputBtnUiState(iconBuilder, textBuilderJ).toHolder()
        // Launched in the assem's lifecycleScope, so this coroutine is cancelled when that
        // lifecycle is destroyed.
        uiAssem.lifecycleScope.launch {
            AssembleStickerIconCollector(
                emojiAbility,
                statePayload,
                iconBuilder
            )
        }
        // This only builds the click action; onEmojiBtnClick runs only if clickInterceptor invokes
        // the callback it is given.
        val openPanelWithState = {
            // 点击事件
            clickInterceptor(stickerPanelController) {
                onEmojiBtnClick(
                    stickerPanelController,
                    inputFieldAbility,
                    panelEvent,
                )
            }
        }

        pluggableSpiForReal(IMSaasHostOfflineDebugService::class.java)?.prepareDebug()

        val onClick    = InputBtnAction(
            openPanelWithState,
            null
        )
        val buttonType = EmojiButtonType.EMOJI_BTN
        val iconClass = InputIconBtn::class
        // Uses the same check as onEmojiBtnClick, so the button reads as selected exactly when a
        // click would switch back to the keyboard.
        val isPanelSelected = { stickerPanelController.panelType.value is EmojiPanelEvent }
        val slot = AssemSlotKey

        // Each call of the returned lambda creates a new button, and all such buttons share
        // statePayload and onClick.
        return {
            InputIconBtnFactory.create(
                iconClass,
                uiAssem,
                slot,
                statePayload,
                onClick,
                buttonType,
                isPanelSelected
            )
        }
    }

    // 表情面板未打开时打开面板，否则切回键盘
    @JvmStatic
    fun onEmojiBtnClick(
        stickerPanelController: StickerPanelController2,
        inputFieldAbility: IInputFieldAbility,
        panelEvent: EmojiPanelEvent,
    ) {
        if (stickerPanelController.panelType.value !is EmojiPanelEvent) {
            // The panel height value must be a non-null Number; a Float such as 312.7 is truncated
            // to 312.
            stickerPanelController.bindItem(panelEvent,
                (stickerPanelController.panelHeight().value as Number).toInt())
            // The duration trace and FPS monitoring start only on the opening path; the FPS start
            // is skipped when the helper resolves to null.
            DurationPerfMon.startTrace(EmojiPanelOpenTrace(), true)
            FpsMonitorHolder.monitorHelper.value?.start()
            IMStickerApi.instance.imStickerAnalytics.logPanelEvent("chat", "click", HostServices.current.userId())
        } else {
            inputFieldAbility.requestShowKeyboard()
        }
    }
}
