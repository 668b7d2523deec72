/*
 * Drives the IM SDK lifecycle through an SdkState machine. Events, config changes, scope changes
 * and resultCallback each launch a coroutine on a main-dispatcher scope, and that coroutine calls
 * refreshSDK or transitionTo. refreshSDK is serialized by refreshMutex. It checks the account and
 * its preconditions, logs out or in as needed, records a UidInitAction through transitionTo, and
 * reports the outcome with resultCallback, which can start another refresh. transitionTo, guarded
 * by its own mutex, replaces state and launches the side effect of the new state. loginSDK,
 * logoutSDK and refreshSDK all throw unless state is a RefreshingSdkState.
 */
package app.ui

import Y.DispatchingConsumer6
import com.bytedance.common.wschannel.model.WsChannelMsg

class MainSafeSDKManager(
    private val config: ImBizType,
    private val conversationRepository: ConversationRepository,
    private val conversationInfo: ConversationInfo2,
    private val network: ChatObserver,
    private val messagePuller: MessagePuller
    ) : SdkEventListener, ForwardStatusListener, ChatSession3 {

    private var job: Job? = null
    private var state: SdkState = InitialState()

    /**
     * Only an IdleState26 yields a name here. Every other state reads as "not init yet".
     */
    override val stateName: String
        get() = extractInitResult(state)?.name ?: "not init yet"

    /**
     * Serializes whole refreshSDK runs, so the logout and login steps of two refreshes cannot
     * interleave.
     */
    private val refreshMutex = MutexFactory.create()

    // 状态转换互斥锁 (用于 transitionTo)
    private val transitionMutex = MutexFactory.create()

    /**
     * Every coroutine launched by this class runs on the main dispatcher, under a job the scope
     * owns.
     */
    private val scope = CoroutineScopeFactory2.create(CoroutineDispatchers.mainDispatcher + JobFactory.create())


    /**
     * Starts a refresh with the IM service's uid as newUid and the reported result as prevResult.
     * The refresh is launched rather than awaited, so the caller is not blocked.
     */
    val resultCallback: (SdkInitResult) -> Unit = { result: SdkInitResult ->
        scope.launch {
            refreshSDK(getImService().getUid().toString(), result)
        }
    }

    private val uidLazy = LazyFactory2.lazy {
        // A logged-out account gets the user id "0".
        ImUserId(ImSdk.account.isLogin(), if (ImSdk.account.isLogin()) ImSdk.account.getCurrentUserId() else "0")
    }

    private val uid: UserIdentity
        get() = uidLazy.getValue() as UserIdentity

    private val imService = LazyFactory2.lazy {
        LoginIMService(uid, config, conversationRepository, conversationInfo, messagePuller, network)
    }

    private val loginHelper = LazyFactory2.lazy { InitResultHelper(getImService()) }

    fun getImService(): ImResultEvent3 {
        return imService.getValue() as ImResultEvent3
    }

    fun getLoginHelper(): InitResultHelper {
        return loginHelper.getValue() as InitResultHelper
    }

    // 登录
    fun loginSDK() {
        if (state !is RefreshingSdkState) {
            throw IllegalStateException("login unsupported in state: $state")
        }

        ImSdk.logger.i("MainSafeSDKManager", "loginSDK")
        ImSdk.prepare()
        ImNetwork.start()
        getImService().start(SdkOptionsBuilder.buildOptions(this.config))
        conversationRepository.getMessageSettings().refresh()
        ImSdk.getImClient(config).login()
    }

    // 登出
    fun logoutSDK() {
        if (state !is RefreshingSdkState) {
            throw IllegalStateException("logout unsupported in state: $state")
        }

        // Logging out when not logged in only writes a log entry, so refreshSDK can call this on
        // any abort path without checking first.
        if (getImService().isLogin()) {
            ImSdk.logger.i("MainSafeSDKManager", "logoutSDK")
            ImSdk.prepare()
            ImNetwork.stop()
            conversationInfo.clear()
            getImService().logout()
            ImSdk.getImClient(config).logout()
        } else {
            ImSdk.logger.i("MainSafeSDKManager", "SDK is not logged in, skipping logout")
            return
        }
    }

    override fun handleEvent(type: EventType16) {
        // Works out the next action from the event, the current init result and uid, then applies
        // it.
        scope.launch {
            val currentResult = extractInitResult(state)
            transitionTo(onEvent(type, currentResult, uid))
        }
    }

    override fun onConfigChanged(type: ConfigState, data: ConfigEvent) {
        scope.launch {
            // Passing "0" as newUid skips the logout for a uid mismatch in refreshSDK. It also
            // skips the already-logged-in shortcut, unless the current user id is itself "0".
            refreshSDK("0", extractInitResult(state))
        }
        // LOGOUT and SWITCH also cancel the job held by the login helper.
        if (type == ConfigState.LOGOUT || type == ConfigState.SWITCH) {
            val jobHolder = getLoginHelper().getJobHolder()
            JobCanceller2.cancel(jobHolder.job)
        }
    }

    override fun onScopeChanged(schedulerScope: Scope2) {
        scope.launch {
            val sceneHint = schedulerScope.getSceneHint()
            // The scene hint takes the place of newUid for this refresh.
            refreshSDK(sceneHint, extractInitResult(state))
        }
        ActivityStack2.getCurrent().getTop().addListener(DispatchingConsumer6(this, 50))
    }

    override fun onConnectionChanged(event: ConnectionEvent) {
        // Only CONNECTED, CONNECT_FAILED and CONNECT_CLOSED are forwarded to the connection. Any
        // other state is ignored.
        when (event.getState()) {
            ConnectionState5.CONNECTED -> getImService().getConnection().onConnected()
            ConnectionState5.CONNECT_FAILED, ConnectionState5.CONNECT_CLOSED -> getImService().getConnection().onDisconnected()
            else -> {}
        }
    }

    override fun onWsMessage(message: WsChannelMsg) {
        // Only frames with service 5 and method 1 are handled. All others are dropped without
        // logging.
        if (message.service == 5 && message.method == 1) {
            if (!ImSdk.account.isLogin()) {
                ImSdk.logger.e("MainSafeSDKManager", "onReceivedMsg but not login")
                return
            }
            // An ack that has not yet been acked is forwarded by its logId and is not treated as a
            // message.
            if (WsMessageHelper.isAckMessage(message) && !WsMessageHelper.hasBeenAcked(message)) {
                getImService().getConnection().onAck(message.logId)
                return
            }
            getImService().getConnection().onMessage(message.payloadEncoding, message.LIZ())
        }
    }

    suspend fun refreshSDK(newUid: String, prevResult: SdkInitResult?) {
        refreshMutex.lock()
        try {
            ImSdk.logger.i(
                "MainSafeSDKManager",
                "refreshSDK started, prevUid: $newUid\n\tisSDKLogin:${getImService().isLogin()}, new UID:${ImSdk.account.getCurrentUserId()}"
            )
            // The throw happens inside try, so finally still releases refreshMutex.
            if (state !is RefreshingSdkState) {
                throw IllegalStateException("Unsupported in state: $state")
            } else {
                if (!ImSdk.account.isLogin()) {
                    logoutSDK()
                    transitionTo(UidInitAction("0", SdkInitResult.ABORT_ACCOUNT_NOT_LOGIN))
                    getLoginHelper().report(SdkInitResult.ABORT_ACCOUNT_NOT_LOGIN, resultCallback, prevResult)
                } else {
                    // The abort paths log out, record the reason, and report it so the delayed
                    // re-check can retry.
                    val preconditionResult = checkPreconditions()
                    if (preconditionResult != null) {
                        logoutSDK()
                        transitionTo(UidInitAction(ImSdk.account.getCurrentUserId(), preconditionResult))
                        getLoginHelper().report(preconditionResult, resultCallback, prevResult)
                    } else {
                        // For example, if the service is logged in and both newUid and the current
                        // user id are "123", the login is skipped and SKIP_SDK_ALREADY_LOGIN is
                        // recorded.
                        if (getImService().isLogin() && newUid == ImSdk.account.getCurrentUserId()) {
                            ImSdk.logger.i("MainSafeSDKManager", "SDK already logged in for this account")
                            transitionTo(UidInitAction(newUid, SdkInitResult.SKIP_SDK_ALREADY_LOGIN))
                            getLoginHelper().report(SdkInitResult.SKIP_SDK_ALREADY_LOGIN, resultCallback, prevResult)
                        } else {
                            // The old session is dropped only when switching to a different uid
                            // that is not "0".
                            if (newUid != "0" && newUid != ImSdk.account.getCurrentUserId()) {
                                logoutSDK()
                            }
                            ImSdk.getImClient(this.config).ensureReady()
                            // The login runs inline when the scope is CallerThreadScope or the
                            // setting equals 2, and only that path clears the login helper.
                            // Otherwise the login is launched separately and can finish after
                            // refreshMutex has been released.
                            if (state.getScope() == CallerThreadScope || SettingsManager2.getPrimaryProvider()
                                    .getInt(31744, 0, "tt_im_sdk_ensure_in_caller_thread", true) == 2
                            ) {
                                loginSDK()
                                transitionTo(
                                    UidInitAction(
                                        getImService().getUid().toString(),
                                        SdkInitResult.PROCEED_TO_LOGIN_SDK
                                    )
                                )
                                InitResultHelper.clear(getLoginHelper())
                            } else {
                                scope.launch {
                                    loginSDK()
                                    transitionTo(
                                        UidInitAction(
                                            getImService().getUid().toString(),
                                            SdkInitResult.PROCEED_TO_LOGIN_SDK
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }
        } finally {
            refreshMutex.unlock()
        }
    }

    /**
     * Returns false and launches nothing when the next state equals the current one. The side
     * effect is launched only after state has been assigned, so it sees the new state.
     */
    suspend fun transitionTo(action: StateAction): Boolean {
        transitionMutex.lock()
        try {
            val newState = state.next(action)
            if (state == newState) {
                ImSdk.logger.i("MainSafeSDKManager", "same state [$state], do nothing")
                return false
            } else {
                ImSdk.logger.i("MainSafeSDKManager", "from [$state] to [$newState]")
                state = newState
                scope.launch {
                    onSideEffect(newState.produceSideEffect(), uid)
                }
                return true
            }
        } finally {
            transitionMutex.unlock()
        }
    }

    companion object {

        private fun extractInitResult(state: SdkState): SdkInitResult? {
            return when (state) {
                is IdleState26 -> state.getResult()
                else -> null
            }
        }

        /**
         * 检查所有前置条件是否满足
         * 返回 null 表示条件满足，否则返回拒绝原因
         */
        private fun checkPreconditions(): SdkInitResult? {
            // The checks run in order and the first one that fails decides the result. An account
            // that is both ftc and has an invalid uid gets ABORT_FTC.
            if (ImSdk.account.isFtc()) {
                ImSdk.logger.i("MainSafeSDKManager", "IM forbid by ftc")
                return SdkInitResult.ABORT_FTC
            }

            if (ImSdk.account.isImFunctionOff()) {
                ImSdk.logger.i("MainSafeSDKManager", "isImFunctionOff() = true")
                return SdkInitResult.ABORT_IM_OFF
            }

            val uid = ImSdk.account.getCurrentUid()
            if (uid <= 0L) {
                ImSdk.logger.i("MainSafeSDKManager", "Invalid UID")
                return SdkInitResult.ABORT_INVALID_UID
            }

            return null
        }
    }
}
