/*
 * Maps the ActorThreadOptimizer hooks onto a lazily built ChatListSessionControllerImpl and the
 * current chat list manager. Each session hook calls two controller methods in a fixed order.
 * Score recalculation and reloads are queued on ChatListActorDispatcher and not run inline.
 */
package app.ui

import org.greenrobot.eventbus.Subscribe

internal class ChatListSessionFacade : ActorThreadOptimizer {
    val bridgeLazy = lazy(::ChatListSessionBridge)
    private val sessionLazy = lazy<ChatListSessionController> { ChatListSessionControllerImpl() }
    override val footerState: MessageRequestData?
        get() = ChatListUpdaters.getChatListManager()?.filterState
    /**
     * Any non-zero setting value turns the feature on.
     */
    override val isFeatureEnabled: Boolean
        get() = ActorThreadOptSetting.lazyValue.value != 0

    /**
     * The controller is built on first use, so no hook pays its construction cost until it is
     * called.
     */
    private fun getController(): ChatListSessionController = sessionLazy.getValue()

    override fun onDestroy() {}

    override fun suspendSessions() {
        getController().suspendAll()
        getController().refreshAll()
    }

    override fun resumeSessions() {
        getController().resumeAll()
        getController().clearCache()
    }

    override fun preloadSessions() {
        getController().prepare()
        getController().preloadAll()
    }

    /**
     * Does nothing while no manager exists; the flag passed here is false, while updateU16Settings
     * passes true.
     */
    override fun refreshPages() {
        ChatListUpdaters.getChatListManager()?.let { chatListManager ->
            ChatListActorDispatcher.post({ chatListManager.calculateScores() }, false)
        }
    }

    override fun reloadIfActive() {
        if (ChatListUpdaters.getChatListManager() != null) {
            ChatListActorDispatcher.launch(
                ChatListUpdaters.getPageContext(),
                SessionReloadTask()
            )
        }
    }

    /**
     * Recomputes scores for every InboxEvent delivered, whatever the event's contents.
     */
    @Subscribe
    fun updateU16Settings(e: InboxEvent) {
        ChatListUpdaters.getChatListManager()?.let { chatListManager ->
            ChatListActorDispatcher.post({ chatListManager.calculateScores() }, true)
        }
    }

    companion object {
        val facadeLazy = lazy {
            ChatListSessionFacade()
        }
    }
}
