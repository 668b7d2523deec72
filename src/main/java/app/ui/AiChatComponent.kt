/*
 * Manages a chat screen's title bar state and keeps it in step with the shared ChatRoomQuota. At
 * construction it loads the quota, reads a stored maximum, and seeds the title bar with that
 * maximum plus the protocol API's title bar values. onCreate registers a quota listener and
 * launches an init coroutine in the lifecycle scope, and onDestroy removes the listener. Close and
 * enable requests become one-shot ConsumeOnce state updates.
 */
package app.ui

import androidx.lifecycle.lifecycleScope
import com.ss.android.ugc.tools.chat.common.api.AiChatProtocolApi
import kotlinx.coroutines.launch
import ui.slot.UISlotComponent

class AiChatComponent(sceneHost: SceneHost3, override val diContainer: DiContainer) :
    UISlotComponent<ChatInputView, QuotaBarFragment, TitleBarStates, TitleBarActions>(sceneHost), ChatInputView, ApiComponentOwner {

    val aiChatProtocolApi: AiChatProtocolApi by service()

    var quotaCount = 0

    var pendingQuotaCount = 0

    init {
        ChatRoomQuota.loadQuota()
    }

    /**
     * The key gets a suffix from QuotaPreferences and falls back to 5 when nothing is stored.
     */
    val maxQuotaCount = QuotaPreferences.store.getInt("key_quota_max" + QuotaPreferences.keySuffix(), 5)

    val quotaObserver = AiChatTitleBarListener(this)

    private fun registerObservers() {
        ChatRoomQuota.quotaListeners.add(quotaObserver)
        lifecycleScope.launch(block = AiChatTitleBarInitCoroutine(this, null))
    }

    override fun defaultTitleBarCallback(): () -> TitleBarActions = { TitleBarActions() }

    override fun onClose() {
        setState { copy(showNotifyToast = ConsumeOnce(true)) }
    }

    override fun onCreate() {
        super.onCreate()
        registerObservers()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the listener stops the shared quota list from keeping this component after it
        // is destroyed.
        ChatRoomQuota.quotaListeners.remove(quotaObserver)
    }

    override fun titleBarStatesFactory(): () -> TitleBarStates = {
        TitleBarStates(
            modelName = "",
            currentQuotaCount = maxQuotaCount,
            titleBarProtocol = aiChatProtocolApi.titleBarProtocol,
            titleBarContext = aiChatProtocolApi.titleBarContext,
            showNotifyToast = null,
            updateTitleBar = null,
        )
    }

    override fun setTitleBarEnabled(enable: Boolean) {
        setState { copy(updateTitleBar = ConsumeOnce(enable)) }
    }

    companion object
}
