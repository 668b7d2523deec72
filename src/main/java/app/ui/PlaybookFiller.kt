/*
 * Keeps the playbook state shared by a live room: the active playbook, a cache of detail handlers
 * keyed by content key, and the listeners that observe both. Server push messages come in through
 * the three `onPlaybook*` callbacks and go through `handleVersionedMessage`, which drops stale
 * versions and may refetch active content with `getActiveContent`. Fetched details go to
 * `onPlaybookDetailFetchSuccess`, which reuses or replaces cached handlers. `updateActivePlaybook`
 * tracks the on-going transition that starts or stops play recording, then notifies active
 * listeners. Subclasses supply `logTag`, `matchesPlayId`, `refresh` and the open hooks, and must
 * call `destroy` to release subscriptions and listeners.
 */
package app.ui

import android.content.Context
import com.bytedance.android.live.liveinteract.multiguestv3.main.ability.LinkMicAbilityManager
import com.bytedance.android.live.liveinteract.multiguestv3.main.ability.record.PlayRecordManager
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.IPlaybookApi
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.getPlaybookKey
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.parseIdPrefix
import com.bytedance.android.live.liveinteract.multilive.model.PlaybookFavoriteParams
import com.bytedance.android.live.liveinteract.multilive.model.PlaybookFetchDetailParams
import com.bytedance.android.live.liveinteract.multilive.model.PlaybookGetActiveContentParams
import com.bytedance.android.livesdk.comp.api.linkcore.ILinkCoreService
import com.bytedance.android.livesdk.comp.api.pcs.IPcsService
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestPlaybookMockAabSetting
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.ss.ugc.live.sdk.message.interfaces.IMessageManager
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet
import webcast.data.multi_guest_play.ActivePlaybook
import webcast.data.multi_guest_play.Playbook
import webcast.im.PlaybookMessage

abstract class PlaybookFiller(
    val dataChannel: DataChannel,
    val contextRef: WeakReference<Context>
) : PlaybookDetailCallback, PlaybookMessageListener {

    var activePlaybook: ActivePlaybook? = null
    /**
     * Holds the value `activePlaybook` had just before the latest `updateActivePlaybook` call;
     * `onActivePlaybookToNotOnGoing` receives it as the old playbook.
     */
    var lastActivePlaybook: ActivePlaybook? = null
    var lastLoadTime: Long = 0
    /**
     * Mirrors whether the current active playbook has `playStatus == 1`; recording starts and
     * stops only when this flag flips.
     */
    var onGoing: Boolean = false
    @Volatile
    var lastVersion: Long = 0
    @Volatile
    var rechargeTask: ImStruct? = null
    @Volatile
    var rechargePending: Boolean = false
    val disposables: Lazy<DisposableBag> = lazy { DisposableBag() }
    val activeContents = CopyOnWriteArraySet<PlaybookIdModel>()
    val detailCache = ConcurrentHashMap<String, PlaybookDetailHandler>()
    /**
     * Read once at construction; when true, on-going transitions neither start nor stop play
     * recording.
     */
    val skipRecord: Boolean = isPlayRecordDisabled()
    val detailListeners = CopyOnWriteArraySet<PlaybookStateListener>()
    val activeListeners = CopyOnWriteArraySet<ActivePlaybookListener>()
    val messageChannel: PlaybookMessageHandler = PlaybookMessageHandler(dataChannel, this)

    companion object {
        // Tries `RoomSetting` first and then `FallbackRoomSetting` on the global channel; returns
        // 0 when neither gives a `Room`, so callers such as `getActiveContent` may send room id 0.
        @JvmStatic
        fun getRoomId(): Long {
            val global = DataChannelGlobal.LLILLJJLI
            val room = global.cd0(RoomSetting::class.java) as Room?
                ?: global.cd0(FallbackRoomSetting::class.java) as Room?
                ?: return 0L
            return room.id
        }
    }

    abstract val logTag: String

    abstract fun matchesPlayId(playId: Long): Boolean

    abstract fun refresh()

    /**
     * Subclasses overriding this should call it, since it is the only place that disposes
     * subscriptions and unregisters the push message listener.
     */
    open fun destroy() {
        Logger.iWithDefaults(12, buildPlayKey(0, logTag), "destroy", null, null)
        disposables.value.clearAll()
        // Disposes any in-flight recharge fetch so its callbacks cannot run after teardown.
        rechargeTask?.let { tag ->
            if (!tag.disposable.isDisposed) {
                tag.disposable.dispose()
            }
        }
        lastVersion = 0
        val channel = messageChannel
        // A failure while unregistering is logged and swallowed, so the listener clearing below
        // still runs.
        try {
            val messageDataChannel = channel.dataChannel
            if (messageDataChannel != null) {
                val manager = messageDataChannel.cd0(MessageManagerKey::class.java) as IMessageManager?
                manager?.removeMessageListener(channel.messageListener)
            }
        } catch (e: Exception) {
            PlayLog.e("PlaybookMessageChannel", e)
        }
        detailListeners.clear()
        activeListeners.clear()
        // PCS handlers are cleared only when the non-multi-guest playbook switch is on and the
        // service exposes an ability.
        if (PlaybookNonMultiGuestChecker.isPlaybookNonMultiGuestEnabled()) {
            val pcsService = findService(IPcsService::class.java)
            pcsService?.getPcsAbility()?.let { ability ->
                ability.clearHandler()
                SMBEntranceHelper.unregisterListeners()
            }
        }
    }

    /**
     * Returns the detail of some handler whose detail is showing; the map iteration order is
     * unspecified, so with several showing handlers the one picked is arbitrary.
     */
    fun getFirstDetail(): PlaybookDetail? {
        val anyPlaybook = detailCache.values.firstOrNull { it.showingDetail }
        return anyPlaybook?.playbookDetail
    }

    val isSymphonyEngineEnable: Boolean
        get() {
            var ready = false
            val isMock = MultiGuestPlaybookMockAabSetting.enable()
            if (!isMock) {
                ready = isSymphony(findService(ILinkCoreService::class.java)?.isLinking())
                if (ready) {
                    return ready
                }
            }
            Logger.w(buildPlayKey(131, logTag), "isSymphonyEngineEnable=false", null, null)
            loadSymphonyEngineSo()
            return ready
        }

    /**
     * Throttled to one run per 2000 ms: after a run at t=1000, a call at t=2500 returns early (gap
     * 1500). `lastLoadTime` is not updated by that skipped call, so a call at t=3000 runs again.
     */
    fun loadSymphonyEngineSo() {
        Logger.iWithDefaults(12, buildPlayKey(97, logTag), "tyrLoadSymphonyEngineSo", null, null)
        val now = System.currentTimeMillis()
        if (now - lastLoadTime < 2000) {
            Logger.iWithDefaults(12, buildPlayKey(0, logTag), "tyrLoadSymphonyEngineSo, prevent frequent calls, return", null, null)
            return
        }
        lastLoadTime = now
        val service = findService(ILinkCoreService::class.java)
        service?.stop()
    }

    final override fun onPlaybookAdded(message: PlaybookMessage) {
        // With `playStatus == 1` the second callback removes the message's own play id even when
        // it is given null. Otherwise it removes only the play id of a returned active playbook.
        if (message.playStatus == 1) {
            handleVersionedMessage(message, {
                onPlaybookMessageHandled(message)
            }, {
                onPlayIdRemoved(message.playId)
            })
        } else {
            handleVersionedMessage(message, {
                onPlaybookMessageHandled(message)
            }, { active ->
                active?.let { onPlayIdRemoved(it.playId) }
            })
        }
    }

    final override fun onPlaybookRemoved(message: PlaybookMessage) {
        handleVersionedMessage(message, {
            onPlaybookMessageHandled(message)
        }, {
            onPlayIdRemoved(message.playId)
        })
    }

    final override fun onPlaybookUpdated(message: PlaybookMessage) {
        handleVersionedMessage(message, {
            onPlaybookMessageHandled(message)
        }, { active ->
            active?.let { onPlayIdRemoved(it.playId) }
        })
    }

    /**
     * Detail listeners are told only when the handler asks for a synchronous callback; other state
     * changes stay inside the handler.
     */
    override fun onDetailStateChanged(detail: PlaybookDetail?, isDetailLoaded: Boolean, syncCallback: Boolean) {
        if (syncCallback) {
            callBackDetailListeners(detail)
        }
    }

    // Reuses a cached detail handler for the content key unless a rebuild is requested.
    fun onPlaybookDetailFetchSuccess(
        detail: Playbook,
        source: String,
        rebuildTab: Boolean = false,
        extra: Map<*, *>? = null,
        showDetail: Boolean = true
    ) {
        Logger.iWithDefaults(12, buildPlayKey(0, logTag), "onPlaybookDetailFetchSuccess, source=$source", null, null)
        // A non-empty `extra` map marks this detail as active content, so its id pair is recorded.
        if (extra != null && extra.isNotEmpty()) {
            val content = detail.content
            activeContents.add(PlaybookIdModel(detail.playbookId, content?.playbookContentId))
        }
        val contentKey = getPlaybookKey(detail)
        // Cache hit: the existing handler gets the new detail on the link-mic thread and no
        // handler is rebuilt. With `showDetail` it is first marked as showing.
        if (detailCache[contentKey] != null && !rebuildTab) {
            Logger.iWithDefaults(12, buildPlayKey(0, logTag), "onPlaybookDetailFetchSuccess, use Cache, contentKey=$contentKey", null, null)
            val handler = detailCache[contentKey]
            if (handler != null) {
                if (showDetail) {
                    handler.setShowingDetail(true, false)
                    runOnLinkMicThread { handler.onDetailFetchSuccess(source, detail) }
                } else {
                    runOnLinkMicThread { handler.onDetailFetchSuccess(source, detail) }
                }
            }
            return
        }
        Logger.iWithDefaults(12, buildPlayKey(0, logTag), "onPlaybookDetailFetchSuccess, new Instance, contentKey=$contentKey", null, null)
        // Rebuild path: subclasses are told the whole play id is gone when a rebuild is forced,
        // otherwise only this content key.
        if (rebuildTab) {
            onPlayIdRemoved(detail.playbookId)
        } else {
            onContentKeyRemoved(contentKey)
        }
        // Destroys every cached handler sharing this key's id prefix, including any old one under
        // this same key, so at most the new handler remains for that play id.
        removeDetailsByPlayId(parseIdPrefix(contentKey))
        // The handler gets `this` so it can report back through `setCallback` when it is
        // destroyed.
        val handler = PlaybookDetailHandler(contextRef, DetailHandlerListener(this), dataChannel, detail, true, this)
        detailCache[contentKey] = handler
    }

    override fun isAvailable(): Boolean = false

    override fun onListChanged(type: Int, list: List<*>) {}

    override fun resolveKey(key: String): String? = null

    /**
     * Invoked as the handler's destroy notification; drops every cache entry that maps to that
     * handler so later lookups will not return a destroyed instance.
     */
    final override fun setCallback(detail: PlaybookDetailHandler) {
        Logger.iWithDefaults(12, buildPlayKey(84, logTag),
            "PlaybookDetailHandler onDestroy, contentKey=${getPlaybookKey(detail.playbookDetail.playbook)}",
            null, null)
        val map = detailCache
        val filtered = map.filterValues { handler -> handler == detail }
        filtered.forEach { entry -> detailCache.remove(entry.key) }
    }

    fun callBackDetailListeners(detail: PlaybookDetail?) {
        Logger.iWithDefaults(12, buildPlayKey(386, logTag), "callBackDetailPlayBookListener, playbookId=${detail?.playbook?.playbookId}", null, null)
        detailListeners.forEach { listener -> listener.onStateChanged(detail) }
    }

    open fun fetchDetail(request: PlaybookFetchDetailParams): RequestObservable {
        val api = ServiceLocator.getInstance().getService(IPlaybookApi::class.java)
        // Responses are observed on the IO scheduler; any response carrying a playbook goes to the
        // `onPlaybookChanged` hook along with its extra data.
        val disposable = ApiChain.wrapChain(
            ApiChain.wrapRequest(api.fetchDetail(request), logTag, "fetchDetail")
                .observeOn(IoScheduler.getScheduler())
                .mapWith(LinkMicPlayThread.responseMapper)
                .doOnNext { response -> response.data?.playbook?.let { onPlaybookChanged(it, response.extra) } }
        )
        return disposable
    }

    fun removeDetailsByPlayId(playId: Long) {
        // Matching keys are collected first and removed afterwards, instead of removing during the
        // key iteration.
        val keys = detailCache.keys
        val removedKeys = mutableListOf<String>()
        for (key in keys) {
            if (parseIdPrefix(key) == playId) {
                removedKeys.add(key)
            }
        }
        for (key in removedKeys) {
            val removed = detailCache.remove(key)
            // A null here means another thread already removed the entry, so only handlers this
            // call actually removed are destroyed, each once.
            if (removed != null) {
                runOnLinkMicThread { removed.onDestroy() }
            }
        }
        removedKeys.size
    }

    fun updatePlaybookFavorite(playbook: Playbook) {
        val active = activePlaybook
        if (active != null) {
            val current = active.playbook
            // Only a response for the currently active playbook changes state. Its favorite fields
            // are mutated in place, and it is re-published so listeners see the new counts.
            if (current != null && playbook.playbookId == current.playbookId) {
                active.playbook?.isMyFavorite = playbook.isMyFavorite
                active.playbook?.totalFavorites = playbook.totalFavorites
                updateActivePlaybook(active, "favoriteChange", false)
            }
        }
    }

    fun favorite(
        playId: Long,
        contentId: Long,
        originalContentId: Long,
        flowStr: String?
    ): RequestObservable {
        val request = PlaybookFavoriteParams().apply {
            this.playbookId = playId
            this.playbookContentId = contentId
            // Falls back to the flow string of the first showing detail, then to an empty string.
            this.flowStr = flowStr ?: getFirstDetail()?.playbook?.content?.flowStr ?: ""
        }
        Logger.iWithDefaults(12, buildPlayKey(0, logTag), "favorite, playbookId=$playId, playbookContentId=$contentId, originalPlaybookContentId=$originalContentId, flowStr=${request.flowStr}", null, null)
        val api = ServiceLocator.getInstance().getService(IPlaybookApi::class.java)
        val disposable = ApiChain.wrapChain(
            ApiChain.wrapRequest(api.favorite(request), logTag, "favorite")
                .observeOn(IoScheduler.getScheduler())
                .mapWith(LinkMicPlayThread.responseMapper)
                .doOnNext { response -> response.data?.let { updatePlaybookFavorite(it) } }
        )
        return disposable
    }

    open fun updateActivePlaybook(playbook: ActivePlaybook?, source: String, needUpdateTab: Boolean) {
        Logger.iWithDefaults(12, buildPlayKey(394, logTag), "updateActivePlaybook, source=$source, operatorId=${playbook?.operatorId}, activePlayId=${playbook?.playId}, playbookId: ${playbook?.playbook?.playbookId}, playbookContentId: ${playbook?.playbook?.content?.playbookContentId}, ", null, null)
        // Must run before `activePlaybook` is replaced, because the not-on-going transition
        // compares against this previous value.
        lastActivePlaybook = activePlaybook
        activePlaybook = playbook
        val nowOnGoing = playbook?.playStatus == 1
        // Only a flip triggers side effects. For example, going from a status-1 playbook to null
        // makes `nowOnGoing` false while `onGoing` is true, so recording stops once. A second null
        // update does nothing here.
        if (nowOnGoing != onGoing) {
            val old = lastActivePlaybook
            if (nowOnGoing) {
                Logger.iWithDefaults(12, buildPlayKey(405, logTag), "onActivePlaybookToOnGoing, source=$source, currentActivePlayId=${activePlaybook?.playId}, lastActivePlayId=${old?.playId}", null, null)
                if (!skipRecord) {
                    val recorder = PlayRecordManager.getRecorder()
                    recorder?.startRecord("playbook")
                    val registry = LinkMicAbilityManager.getRegistry()
                    registry?.notifySceneChange(AbilityState.START, "playbook")
                }
            } else {
                onActivePlaybookToNotOnGoing(playbook, old, source)
            }
            // Updated after the transition handlers, so `onActivePlaybookToNotOnGoing` still sees
            // the previous `onGoing` value.
            onGoing = nowOnGoing
        }
        onActivePlaybookUpdated(source, needUpdateTab)
        Logger.iWithDefaults(12, buildPlayKey(412, logTag), "callBackActivePlayBookListener, activePlayId=${activePlaybook?.playId}", null, null)
        // Each listener gets the current active playbook plus the cached detail under its content
        // key, or null when that key has no handler yet.
        activeListeners.forEach { data ->
            val current = activePlaybook
            val pb = current?.playbook?.let { detailCache[getPlaybookKey(it)] }
            data.onChanged(current, pb?.playbookDetail)
        }
    }

    open fun onActivePlaybookUpdated(source: String, needUpdateTab: Boolean) {}

    open fun onPlaybookMessageHandled(message: PlaybookMessage) {}

    open fun onPlayIdRemoved(playId: Long) {}

    open fun onContentKeyRemoved(contentKey: String) {}

    open fun onPlaybookChanged(playbook: Playbook, extra: PlaybookExtra) {}

    fun getActiveContent(playId: Long, action: (ActivePlaybook?) -> Unit): RequestObservable {
        val request = PlaybookGetActiveContentParams()
        request.roomId = getRoomId()
        request.playId = playId
        Logger.iWithDefaults(12, buildPlayKey(0, logTag), "getActiveContent, roomId=${request.roomId}, playId=$playId", null, null)
        val api = ServiceLocator.getInstance().getService(IPlaybookApi::class.java)
        val disposable = ApiChain.wrapChain(
            ApiChain.wrapRequest(api.getActiveContent(request), logTag, "getActiveContent")
                .observeOn(IoScheduler.getScheduler())
                .mapWith(LinkMicPlayThread.responseMapper)
                .doOnNext { response -> action(response.data) }
        )
        return disposable
    }

    // Drops stale messages by version and refetches the active content when the message asks for it.
    fun handleVersionedMessage(
        message: PlaybookMessage,
        remove: () -> Unit,
        add: (ActivePlaybook?) -> Unit
    ) {
        val version = message.version
        // Version checks apply only to a positive version handled by a `PlaybookAnchorModel` with
        // a group id above 0. Any other message just runs the first callback.
        if (version > 0 && this is PlaybookAnchorModel) {
            val group = message.playbookGroup
            if (group != null && group.groupId > 0) {
                // Strictly increasing: with `lastVersion` at 5, a version-5 message is ignored and
                // a version-6 message is processed and becomes the new `lastVersion`.
                if (version > lastVersion) {
                    lastVersion = message.version
                    // Message type 2 runs the first callback and then the second with null,
                    // without any fetch.
                    if (message.messageType == 2) {
                        remove.invoke()
                        add.invoke(null)
                        return
                    }
                    if (message.needRecharge) {
                        rechargeTask?.let { tag ->
                            if (!tag.disposable.isDisposed) {
                                tag.disposable.dispose()
                            }
                        }
                        // The refetched active content goes to the second callback. A failed fetch
                        // falls back to the first callback, and a completed fetch clears
                        // `rechargePending`.
                        val request = getActiveContent(message.playId, add)
                            .compose(IoMainSchedulerTransformer())
                            .subscribe({ rechargePending = false }, {
                                remove.invoke()
                            })
                        rechargeTask = ImStruct(message.messageType, request)
                        return
                    }
                    PlayLog.i(logTag, "[require] needRecharge == false")
                    remove.invoke()
                    return
                }
                PlayLog.i(logTag, "[require] version is less, do nothing")
                return
            }
        }
        PlayLog.i(logTag, "[require] version == 0")
        remove.invoke()
    }

    /**
     * Default stops play recording and signals the scene end unless recording is skipped;
     * overrides must call it to keep the start and stop calls paired.
     */
    open fun onActivePlaybookToNotOnGoing(
        newActive: ActivePlaybook?,
        oldActive: ActivePlaybook?,
        source: String
    ) {
        Logger.iWithDefaults(12, buildPlayKey(413, logTag), "onActivePlaybookToNotOnGoing, source=$source, currentActivePlayId=${activePlaybook?.playId}, lastActivePlayId=${oldActive?.playId}", null, null)
        if (!skipRecord) {
            val stoppedRecorder = PlayRecordManager.getRecorder()
            stoppedRecorder?.stopRecord("playbook")
            val stopRegistry = LinkMicAbilityManager.getRegistry()
            stopRegistry?.notifySceneChange(AbilityState.END, "playbook")
        }
    }
}
