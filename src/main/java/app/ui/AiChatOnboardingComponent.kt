/*
 * Decides whether a fake onboarding message should appear in an AI chat session, creates it
 * through FakeMsgOperatorService, and hands it out through the MessageProvider interface.
 * pendingOnboardingMsg is the shared state: prepareOnboardingMsg fills it, and getMessage or
 * sendFakeOnboardingMsg clear it. On the first resume the pluggable guide controller is asked to
 * show its guide. When the guide appears, the pending message is resent; when the guide finishes,
 * the page closes. onCreate registers a message filter that onDestroy removes, and onDestroy also
 * releases the guide, disposes subscriptions and cancels the component's own scope.
 */
package app.ui

import androidx.lifecycle.lifecycleScope

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.messagelist.api.fake.message.FakeMsgOperatorService
import com.ss.android.ugc.tools.IAiChatFeatureService
import com.ss.android.ugc.tools.chat.message.onboarding.FakeVisualPoetOnboardingContent

import kotlinx.coroutines.launch

class AiChatOnboardingComponent(
    private val fragment: BaseScene3,
    override val diContainer: DiContainer,
) : BaseComponent2<MessageProvider>(), MessageProvider, DiContainerOwner {

    /**
     * Resolved once at construction; it supplies the generation model, session id, uuid token and
     * page config that every other method reads.
     */
    private val chatSession = diContainer.resolve(ChatSession5::class.java, null)
    /**
     * Non-null means a fake message was inserted but not yet handed out or updated. Because
     * prepareOnboardingMsg returns early while this is set, at most one message is pending at a
     * time.
     */
    private var pendingOnboardingMsg: ChatMessage4? = null
    private val messageActionComponent: AiChatMessageActionApi by DiProvider.provide(
        diContainer,
        AiChatMessageActionApi::class.java,
        null
    )

    private var landingMsgRepository = LandingMsgRepository()
    private val scope = CoroutineScopeFactory2.create(CoroutineDispatchers.mainDispatcher + JobFactory.create())
    private val messageTypeFilter = MessageTypeFilter(this)
    private val disposables = DisposableBag()
    /**
     * Guards the guide so it is requested only on the first onResume; returning to the page does
     * not show it again.
     */
    private var hasResumed = false

    override fun onCreate() {
        super.onCreate()
        messageActionComponent.addMessageFilter(messageTypeFilter)
    }

    fun init() {
        // Runs in lifecycleScope on the main dispatcher, so it is tied to the host lifecycle
        // rather than to the private scope cancelled in onDestroy.
        lifecycleScope.launch(CoroutineDispatchers.mainDispatcher, block = AiChatOnboardingCoroutine(this))
    }

    override fun onResume() {
        super.onResume()
        if (!hasResumed) {
            hasResumed = true
            // If either the service or its guideController is null, no guide is shown and neither
            // callback ever runs.
            val guideController = pluggableSpi(IAiChatFeatureService::class.java)?.guideController
            guideController?.showGuide(
                aiChatGenModel = chatSession.genModel,
                track = chatSession.aiChatPageConfig?.tracking,
                appearance = chatSession.aiChatPageConfig?.appearance?.guideAppearance,
                scene = fragment,
                onShow = { resendOnboardingMsg() },
                onFinish = { finishPage() }
            )
        }
    }

    /**
     * Only the editor_tab and comment entrances qualify. With no unread message the answer is
     * true. Otherwise, the interval check runs only for a self-sent message or an unread one
     * without an unread picture.
     */
    fun shouldShowOnboardingMsg(firstUnreadMessage: ChatMessage4?): Boolean {
        AiChatLogger.logInfo("CreationChatOnboarding", "needShowOnboardingMsg: start check")
        val entranceType = chatSession.genModel.chatRoomModel?.entranceType
        if (
            entranceType != "editor_tab" &&
            entranceType != "comment"
        ) {
            AiChatLogger.logInfo(
                "CreationChatOnboarding",
                "needShowOnboardingMsg: entranceType invalid = ${chatSession.genModel.chatRoomModel?.entranceType}"
            )
            return false
        }
        if (firstUnreadMessage == null) {
            return true
        }
        // && binds tighter than ||, so a self-sent message reaches the interval check whatever its
        // read or picture state.
        if (!VisualPoetMessageUtils.hasUnreadPicture(firstUnreadMessage) &&
            AiChatManager.getServiceHub().isUnreadMessage(firstUnreadMessage) ||
            MessageHelper2.isSelfSent(firstUnreadMessage)
        ) {
            val intervalMs = (NetworkTimeProvider.currentTimeMillis() - firstUnreadMessage.createdAt)
            AiChatLogger.logInfo(
                "CreationChatOnboarding",
                "needShowOnboardingMsg: end check, showInterval=$intervalMs"
            )
            // Hours are converted at 3,600,000 ms each. With a 24-hour setting the threshold is
            // 86,400,000 ms, so a message 25 hours old gives true and one 2 hours old gives false.
            return intervalMs >= AiChatConfig.getConfig().onboardingIntervalInHours * 3600000L
        }

        AiChatLogger.logInfo(
            "CreationChatOnboarding", "needShowOnboardingMsg: first read result"
        )
        return false
    }

    fun prepareOnboardingMsg(onboardingTexts: List<OnboardingText>) {
        if (pendingOnboardingMsg != null) return

        // Picks one entry by a random index below the list size.
        val onboardingText = onboardingTexts[RandomSource2.Default.nextInt(onboardingTexts.size)]
        val fakeMsgService = pluggableSpi(FakeMsgOperatorService::class.java)
        // Uses message type 1281 with a fixed id. sendFakeOnboardingMsg later updates the fake
        // message through that same type and id.
        val service = fakeMsgService?.insertFakeMessage(
            sessionId = chatSession.sessionId,
            content = FakeMsgBuilder().apply {
                messageType = 1281
                messageId = "fake_onboarding_msg_id"
                extra = FakeVisualPoetOnboardingContent(
                    onboardingText.text,
                    UuidUtil.randomUuid()
                )
            },
            token = chatSession.uuid,
            null,
            null
        )
        // If the service is missing, this stays null, so a later call can try again instead of
        // returning early.
        pendingOnboardingMsg = service?.message
    }

    /**
     * Updates the fake message matched by the shared type 1281 and fixed id, then clears the
     * pending reference so the next prepare call can create a new one.
     */
    fun sendFakeOnboardingMsg(message: ChatMessage4?) {
        val fakeMsgService = pluggableSpi(FakeMsgOperatorService::class.java)
        fakeMsgService?.updateFakeMessages(
            sessionId = chatSession.sessionId,
            content = FakeMsgBuilder().apply {
                messageType = 1281
                messageId = "fake_onboarding_msg_id"
            },
            token = chatSession.uuid,
            null
        )
        pendingOnboardingMsg = null
    }

    /**
     * Returns whatever was pending. Both branches leave pendingOnboardingMsg null, so a second
     * call returns null until prepareOnboardingMsg runs again. Only when the gate is off is the
     * update also pushed to the fake message service.
     */
    override fun getMessage(): ChatMessage4? {
        val fakeMsg = pendingOnboardingMsg
        if (FakeMsgGate.isEnabled()) {
            pendingOnboardingMsg = null
        } else {
            sendFakeOnboardingMsg(fakeMsg)
        }

        return fakeMsg
    }

    fun asApiComponent(): MessageProvider {
        return this
    }

    override val apiComponent: MessageProvider
        get() = asApiComponent()

    override fun onDestroy() {
        // The filter added in onCreate is removed before the base teardown runs.
        messageActionComponent.removeMessageFilter(messageTypeFilter)
        super.onDestroy()
        pluggableSpi(IAiChatFeatureService::class.java)?.guideController?.let {
            it.releaseGuide(fragment)
        }
        disposables.dispose()
        CoroutineScopeFactory2.cancel(scope, null)
    }

    /**
     * Finishes whatever dismissTranslucentScene returns; when that is null, it falls back to
     * finishing the host activity.
     */
    fun finishPage() {
        SceneNavigationUtils.dismissTranslucentScene(fragment)?.finish()
            ?: fragment.mActivity?.finish()
    }

    /**
     * Wired to the guide's onShow callback; it pushes the update for the pending message and
     * clears it.
     */
    fun resendOnboardingMsg() {
        sendFakeOnboardingMsg(pendingOnboardingMsg)
    }


    companion object
}
