/*
 * Builds the IM client context for one business id on top of a CloudBizContext, keeping the login
 * flag and active ImConfig in RequestOptions2. login stores the new config and asks messageBridge
 * whether a reset is needed before handing over to loginWithoutReset. loginWithoutReset wires this
 * context into the user and conversation services, starts the message, conversation and sync
 * centers from the shared DependencyHolder and reports the outcome through the store monitor's
 * updateSession. logout undoes that wiring and clears per-user state. onSessionReset, called back
 * by the conversation service, runs a one-time read-badge recovery keyed by a version saved per
 * user.
 */
package app.ui

import android.os.SystemClock
import kotlinx.coroutines.cancel
import org.json.JSONObject

internal class DefaultIMClientContext(
    override val bizId: Int,
    private val loginState: RequestOptions2,
    private val component: CloudBizContext,
) : DelegatingImContext(component), ClientContextContract {
    private val lazyBadgeState = LazyFactory2.create { run { ChatSocketTransport2(context) } }
    /**
     * Built eagerly and also exposed as syncState, so the message, conversation and sync centers
     * and the stores used below all come from this one holder; no event tracker or session
     * notifier is passed in.
     */
    private val lazyCompo = DependencyHolder(this, null, null)
    override val syncState = lazyCompo
    private val lazyRecoverer = LazyFactory2.create { run { JankRecorder(context) } }

    init {
        logger.log("DefaultIMClientContext", "DefaultIMClientContext init, context: ${context.context.applicationContext}")
        SessionEventListener(this)
    }

    private val lazyInbox = LazyFactory2.create { LazyInboxEventListener(this@DefaultIMClientContext) }
    override fun createSender(): EventProvider = lazyInbox.value

    /**
     * A null json makes every put a no-op. Any exception while reading a field or writing a key is
     * swallowed, so keys already written stay and the remaining keys are skipped.
     */
    override fun putDiagnostics(json: JSONObject?) {
        try {
            json?.put("imcloud_biz_id", bizId)
            json?.put("is_encrypted", lazyCompo.deps.sessionState.isEncrypted)
            json?.put("network_level", context.config.networkLevel)
        } catch (e: Exception) {
            // no-op
        }
    }

    override val eventSource: EventCenter3
        get() = context.event
    override val inbox: ImConfig
        get() = loginState.inbox
    override val uid: Long
        get() = context.context.uid
    private val lazySyncer = LazyFactory2.create { lazyCompo.conversationCenter.eventSource }
    override val pullScheduler: ConversationLoader2
        get() = lazySyncer.value
    override val isActive: Boolean
        get() {
            context
            return false
        }
    private val lazySessionState = LazyFactory2.create { run { ConfigLazySyncHelper(context) } }
    override val messageBridge: DataResetManager
        get() = lazyBadgeState.value

    override val recoverer: StatsHelper
        get() = lazyRecoverer.value

    @Volatile
    var recoverChecked = false

    /**
     * Volatile so a flag set on one thread is seen on others. logout clears recoverChecked but not
     * badgeRecoverChecked, so after a second login on the same instance the badge check is skipped
     * unless this flag is cleared elsewhere.
     */
    @Volatile
    var badgeRecoverChecked = false

    /**
     * Registered as the conversation service's recoverCallback during login. Only the first call
     * after each login gets past recoverChecked, and the badge check below runs at most once while
     * badgeRecoverChecked stays true.
     */
    override fun onSessionReset() {
        if (recoverChecked) return
        recoverChecked = true
        logger.log(TAG, "checkRecover version invalid:0")

        if (badgeRecoverChecked) return
        badgeRecoverChecked = true
        checkReadBadgeRecover(loginState.inbox)
    }

    /**
     * Compares the configured badgeVersion with the last version saved under a user-scoped key.
     * For example, with badgeVersion 3 and a stored 2, recoverDone runs and 3 is saved, so a later
     * call finds 3 > 3 false and only logs. A badgeVersion of 0 or below never triggers recovery.
     */
    private fun checkReadBadgeRecover(inbox: ImConfig) {
        val version = inbox.cacheConfig.badgeVersion
        if (version > INITIAL_VERSION) {
            val settingsStore = lazyCompo.deps.settingsStore
            val lastVersion = settingsStore.store.getInt(
                settingsStore.buildUserKey("read_badge_recovery_version"),
                INITIAL_VERSION,
            )
            if (version > lastVersion) {
                logger.error(TAG, "checkReadBadgeRecover start, version:$version, lastVersion:$lastVersion", null)
                val result = lazyCompo.deps.recoverer.recoverer.recoverDone()
                // Saved whatever recoverDone returned, so each badgeVersion triggers recovery once
                // per user key, even if that run failed.
                settingsStore.store.putInt(settingsStore.buildUserKey("read_badge_recovery_version"), version)
                logger.error(TAG, "checkReadBadgeRecover finished, version:$version, result: $result", null)
            } else {
                logger.log(TAG, "checkReadBadgeRecover already recover, version:$version, lastVersion:$lastVersion")
            }
        } else {
            logger.log(TAG, "checkReadBadgeRecover version invalid:$version")
        }
    }

    override fun isLogin(): Boolean = loginState.loggedIn

    override fun updateSession(reason: String, deleteDB: Boolean, isSync: Boolean) {
        logger.log(TAG, "recover, deleteDB:$deleteDB")
        lazyCompo.messageCenter.get().post(DefaultRecoverTask(this, reason, deleteDB, isSync))
    }

    /**
     * The start time is taken before any work so the reported duration covers the reset. If
     * resetNeeded is false, or it is true and reset() succeeds, the full login runs. If reset()
     * returns false, LoginWithoutReset is returned and loggedIn is never set.
     */
    override fun login(config: ImConfig): EffectResult3 {
        val start = SystemClock.uptimeMillis()
        logger.log(TAG, "login with inbox: ${config.retryDelays.contentToString()}")

        sessionState.setState(SyncPhase.LOGIN)
        loginState.inbox = config
        logger.enabled = !config.enableReadReceipt

        if (!messageBridge.resetNeeded(config)) {
            logger.log(TAG, "login with no reset")
            return loginWithoutReset(start)
        } else {
            logger.log(TAG, "login and reset")
            return if (messageBridge.reset()) {
                loginWithoutReset(start)
            } else {
                LoginWithoutReset
            }
        }
    }

    /**
     * Can be called directly as well as from login. It reads the config that login stored in
     * loginState, and start is an uptime timestamp that updateSession uses together with the login
     * and success flags.
     */
    fun loginWithoutReset(start: Long): EffectResult3 {
        try {
            loginState.loggedIn = true
            with(lazyCompo) {
                messageCenter.start()
                storeHolder.get()
            }
            // The services must hold this context, the monitor and the callback before the centers
            // start, so that events raised during startup reach onSessionReset.
            val callback = { onSessionReset() }
            val monitor = lazyCompo.storeHolder.get()
            component.userService.imContext = this
            component.userService.loginMonitor = monitor
            component.conversationService.recoverCallback = callback
            component.conversationService.imContext = this

            // Clears pending queues, caches and the coroutine scope before the sync phase, so
            // nothing left over from a previous session is replayed.
            clearLocalData()
            val inbox = loginState.inbox
            if (inbox.ackConfig.settings.enableMigration) {
                logger.log(TAG, "doing migration")
                lazyCompo.deps.component.logger.migrate(inbox)
            }
            sessionState.setState(SyncPhase.DATA_SYNC)
            lazyCompo.messageCenter.get().resume()
            lazyCompo.messageCenter.start().subscribe()
            lazyCompo.conversationCenter.scope.start()
            lazyCompo.syncCenter.scope.start()
            lazyCompo.storeHolder.tracker.start()
            lazyCompo.conversationCenter.sender.start()

            // Recovery runs unless ackConfig.flag and the runtime moveRegionInitToBackground
            // setting are both true. For example, flag true with the setting false still recovers,
            // and flag false always recovers.
            if (!inbox.ackConfig.flag ||
                !component.config.runtime.settings.provider.invoke().moveRegionInitToBackground
            ) {
                lazyCompo.syncCenter.recoverer.recover()
            }
            lazyCompo.storeHolder.get().updateSession(start, true, true)
            return EffectSuccess
        } catch (e: Throwable) {
            logger.error(TAG, "login error", e)
            lazyCompo.storeHolder.get().reportLogin(true, e, context.context.applicationContext)
            lazyCompo.storeHolder.eventTracker.postTrack(e)
            sessionState.reportError(e.message ?: "unknown login error")
            lazyCompo.storeHolder.get().updateSession(start, true, false)
            return FailedResult3(e)
        }
    }

    /**
     * Stops sessionState before the try, so the session is stopped even if the cleanup below
     * throws. The inbox is replaced with a fresh ImConfig, so a later checkReadBadgeRecover sees
     * the default config.
     */
    override fun logout() {
        val start = SystemClock.uptimeMillis()
        logger.log(TAG, "logout")
        sessionState.stop()

        try {
            loginState.loggedIn = false
            loginState.inbox = ImConfig()
            recoverChecked = false
            val messageDispatcher = lazyCompo.messageCenter.get()
            val owner = messageDispatcher.imContext
            ImContextWrapper(owner)
            // Passing null to a Handler removes every pending callback and message, not just those
            // with a given token.
            owner.syncState.domain.mainThread.handler.removeCallbacksAndMessages(null)
            lazyCompo.conversationCenter.scope.store = null
            lazyCompo.syncCenter.scope.store = null
            lazyCompo.storeHolder.tracker
            lazyCompo.cacheHolder.store.clean()
            val settingsStore = lazyCompo.deps.settingsStore
            // Set through the SettingsStore type rather than this instance, so the cached uid is
            // cleared for every store. The user prefix is also dropped, so user-scoped keys are
            // not built for the old user.
            SettingsStore.cachedUid = -1L
            settingsStore.userPrefix = null
            lazyCompo.messageCenter.start().unsubscribe()
            val monitor = lazyCompo.storeHolder.get()
            monitor.closed = true
            monitor.pendingEvents.clear()
            lazyCompo.storeHolder.statsCache.entries.clear()
            lazyCompo.conversationCenter.sender.clear()
            lazyCompo.conversationCenter.eventSource.reset()
            lazyCompo.syncCenter.sender.clear()

            clearLocalData()
            lazyCompo.storeHolder.get().updateSession(start, false, true)
        } catch (e: Throwable) {
            logger.error(TAG, "logout error", e)
            lazyCompo.storeHolder.get().reportLogin(false, e, context.context.applicationContext)
            lazyCompo.storeHolder.eventTracker.postTrack(e)
            sessionState.reportError(e.message ?: "unknown logout failure")
            lazyCompo.storeHolder.get().updateSession(start, false, false)
        }
    }

    /**
     * Shared by login and logout. Cancelling the coroutine context cancels its Job and every child
     * coroutine launched in scope.
     */
    fun clearLocalData() {
        requestQueue.stop()
        callbackRegistry.clear()
        scope.coroutineContext.cancel()
        lazyCompo.messageCenter.pendingQueue.clear()
        lazyCompo.conversationCenter.cache.clear()
        lazyCompo.cacheHolder.index.clear()
        lazyCompo.trackerHolder.tracker.reset()
        lazyCompo.conversationCenter.loader.setPending(false)
        userService.reset()
    }

    companion object {
        /**
         * Both the default for a missing stored badge version and the floor that a configured
         * badgeVersion must exceed.
         */
        const val INITIAL_VERSION = 0

        private const val TAG = "DefaultIMClientContext"
    }
}
