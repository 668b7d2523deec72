/*
 * Sets up an AI chat room page. onCreate reads enter params from the fragment arguments and
 * finishes the page if they are missing. Otherwise it tags crash reports, starts room setup and
 * registers a quota listener. Room data loading and message collection start in both cases.
 * onDestroy removes the listener, clears the crash tag and cancels the scope that message
 * collection runs in.
 */
package app.ui

import androidx.lifecycle.lifecycleScope

import com.ss.android.ugc.aweme.services.performance.ICrashReportService
import com.ss.android.ugc.tools.chat.room.model.CreationChatRoomEnterParams

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class AiChatRoomLogicComponent(
    val fragment: BaseScene3,
    override val diContainer: DiContainer,
) : BaseComponent2<ComponentMarker>(), ComponentMarker, DiContainerOwner {
    /**
     * The component serves as its own API object.
     */
    override val apiComponent = this

    internal val chatSession = diContainer.resolve(ChatSession5::class.java, null)
    private val scope = CoroutineScopeFactory2.create(CoroutineDispatchers.mainDispatcher + JobFactory.create())
    private val crashReportService: ICrashReportService by lazyServiceProvider()
    private val roomCallback = RoomLifecycleCallback(this)

    override fun onCreate() {
        super.onCreate()
        val enterParams = getEnterParams()
        if (enterParams == null) {
            finishPage()
        } else {
            crashReportService.setCustomTag("ct_ai_chat", enterParams.shootWay ?: "")
            setupChatRoom()
            AiChatQuotaManager.listeners.add(roomCallback)
        }
        // These run even when the params were missing and finishPage was called.
        loadRoomData()
        collectMessages()
    }

    private fun collectMessages() {
        // Quota is refreshed before collection begins. Each messageState emission then passes
        // through AiChatHandleQuotaCoroutine inside the private scope, which onDestroy cancels.
        AiChatQuotaManager.quotaRefresh()
        AiChatManager.getServiceHub().messageState
            .onEach(AiChatHandleQuotaCoroutine())
            .launchIn(scope)
    }

    private fun setupChatRoom() {
        AnalyticsTracker2.sessionId = chatSession.sessionId
        // Seeds the room model with the current quota before initChatRoom runs asynchronously.
        chatSession.genModel.chatRoomModel?.quota = AiChatQuotaManager.currentQuota()
        lifecycleScope.launch {
            initChatRoom()
        }
        fragment.requireFragmentActivity().setupImmersionBar()
    }

    private fun loadRoomData() {
        lifecycleScope.launch(CoroutineDispatchers.mainDispatcher, block = AiChatWsInitCoroutine())
    }

    override fun onDestroy() {
        super.onDestroy()

        AiChatQuotaManager.listeners.remove(roomCallback)
        crashReportService.setCustomTag("ct_ai_chat", "")
        CoroutineScopeFactory2.cancel(scope, null)
    }

    private fun finishPage() {
        SceneNavigationUtils.dismissTranslucentScene(fragment)?.finish()
            ?: fragment.mActivity?.finish()
    }

    /**
     * The safe cast yields null when the argument is absent or of another type, and onCreate
     * treats null as a reason to finish the page.
     */
    private fun getEnterParams() = fragment.mArguments?.getSerializable("enter_params")
                as? CreationChatRoomEnterParams

    companion object
}
