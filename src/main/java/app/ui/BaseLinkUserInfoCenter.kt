/*
 * Base for guest link-mic user centers. It caches user names and interact ids, fetches the guest
 * list by type through MultiLiveApi, and turns each fetched list into shared counters, tracking
 * and listener notifications. Subclasses supply the list manager, the requested type ids and the
 * handling of link messages and link state events. A host wires it with setDataChannel and
 * setGuestDataHolder, calls init to register for link messages and guest service events, and later
 * calls release. release disposes requests, unregisters, clears the caches and drops the holder
 * and channel. In-flight requests are kept in pendingRequests, keyed by the serialized type list,
 * so that a newer request for the same types can cancel an older one.
 */
package app.ui

import Y.CallbackConsumer6
import Y.CountDownRequestCallback

import android.text.TextUtils

import androidx.lifecycle.LifecycleOwner

import com.bytedance.android.live.liveinteract.api.CohostGuestListChangeChannel
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiGuestDataHolder
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiLiveApi
import com.bytedance.android.live.liveinteract.multilive.model.GuestApplyStillInLineParams
import com.bytedance.android.live.liveinteract.multilive.model.MultiLiveGuestInfoList
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestSlardarMonitorOptSetting
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LinkMicFixListByTypeParams
import com.bytedance.android.livesdk.model.message.LinkMessage
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.reflect.TypeToken
import com.ss.ugc.live.sdk.message.data.IMessage
import com.ss.ugc.live.sdk.message.interfaces.IMessageManager
import com.ss.ugc.live.sdk.message.interfaces.OnMessageListener

import java.lang.reflect.Type
import java.util.concurrent.ConcurrentHashMap

import org.json.JSONObject

abstract class BaseLinkUserInfoCenter(
    val room: Room,
    var innerChannelId: Long,
    val messageManager: IMessageManager?,
    val lifecycleOwner: LifecycleOwner
) : GuestUserManager, OnMessageListener, GuestLinkLifecycle {

    /**
     * 连麦消息类型
     */
    companion object {
        val linkMessageTypes = arrayListOf(19, 20, 21)
    }

    /**
     * Holds the latest list request. When neither ListByTypeRequestSettings flag is on,
     * fetchUserList sends a request only while this is null. release disposes it but does not null
     * it.
     */
    var listDisposable: ConsumerObserver? = null

    /**
     * Concurrent map from serialized type list to its request. It holds at most one request per
     * key while the request settings are on.
     */
    val pendingRequests = ConcurrentHashMap<String, Disposable>()
    @JvmField
    var dataChannel: DataChannel? = null
    @JvmField
    var guestDataHolder: MultiGuestDataHolder? = null

    val linkListener = LinkEventListener(this)

    /**
     * putUserName and putUserNameAndNotify write entries, and ids of 0 are never stored.
     */
    val userNames: Lazy<HashMap<Long, String>> = lazy {
        HashMap()
    }
    /**
     * Read by getInteractId and removeInteractId.
     */
    val interactIds: Lazy<HashMap<Long, String>> = lazy {
        HashMap()
    }
    private val listeners by lazy {
        mutableListOf<LinkChangeCallback>()
    }

    /**
     * A value of 1 sets the request flag in fetchUserList to 1, even outside co-host.
     */
    @JvmField
    var mixMode = 0
    @JvmField
    var countSupplier: (() -> Int)? = null

    /**
     * 在 onRelease 时是否释放资源
     */
    open fun shouldResetOnRelease(): Boolean {
        return true
    }

    open fun onAttach() {
    }

    open fun onDetach() {
    }

    open fun onStart() {
    }

    open fun onStop() {
    }

    /**
     * Returns the observable without subscribing, so nothing is fetched until the caller
     * subscribes. Each emitted item passes through CallbackConsumer6 before it reaches the caller.
     */
    final override fun fetchStillInLineData(params: GuestApplyStillInLineParams): Observable<*> {
        return ServiceManager.getService(MultiLiveApi::class.java)
            .getStillInLineData(params)
            .subscribeOn(IoScheduler.getScheduler())
            .observeOn(MainScheduler.getScheduler())
            .doOnNext(CallbackConsumer6(this, 258))
    }

    final override fun getUserName(userId: Long): String? {
        return userNames.value[userId]
    }

    final override fun getInteractId(userId: Long): String {
        // Unknown ids fall back to the literal "anchor", never to null.
        return interactIds.value[userId] ?: "anchor"
    }

    final override fun putUserName(userId: Long, name: String) {
        // Id 0 is rejected, so an empty user id cannot overwrite a real name.
        if (userId == 0L) {
            return
        }
        userNames.value[userId] = name
    }

    final override fun putUserNameAndNotify(userId: Long, name: String) {
        if (userId == 0L) {
            return
        }
        userNames.value[userId] = name
        // toMap publishes a copy, so later edits to userNames do not change the value already put
        // on the channel.
        dataChannel?.put(LongStringMapState::class.java, userNames.value.toMap())
    }

    final override fun fetchUserList(
        source: String,
        listByTypeSource: Int,
        onSuccess: ((LinkPlayerMap<LinkPlayerInfo, MultiLiveGuestInfoList>) -> Unit)?,
        onLoadFinished: ((LinkPlayerMap<LinkPlayerInfo, MultiLiveGuestInfoList>) -> Unit)?
    ) {
        // innerChannelId is recomputed on every call and overwrites the constructor value. It
        // comes from the multi-host service in co-host mode and from the multi-guest session
        // otherwise.
        innerChannelId = if (isCoHostEnabled()) {
            LiveInteractServices.getMultiHostService().innerChannelId
        } else {
            MultiGuestUtils.getSessionIdLong(LiveInteractServices.getMultiGuestV3Service())
        }
        // Outside co-host mode the channel id is sent as 0.
        val channelId =
            if (isCoHostEnabled()) LiveInteractServices.getMultiHostService().channelId else 0L
        // -1 means no session, so no request is sent and no callback runs.
        if (innerChannelId == -1L) {
            return
        }
        val param: String
        // The same ids can be serialized in two ways. toString gives "[1, 2]", while the JSON form
        // depends on the shared Gson setup. The pendingRequests key therefore changes with this
        // setting.
        if (LinkMicFixListByTypeParams.isEnable()) {
            val type: Type = object : TypeToken<List<Int>>() {}.type
            param = GsonProtectorUtils.toJson(GsonHolder.GSON, getGuestIdList(source), type)
        } else {
            param = getGuestIdList(source).toString()
        }
        // With either request setting on, an older request for the same type list is disposed and
        // removed before the new one is sent, so only the newest result for a key arrives.
        if ((ListByTypeRequestSettings.isEnable() || ListByTypeRequestSettings.isForce()) && pendingRequests.containsKey(param)) {
            pendingRequests.get(param)?.dispose()
            pendingRequests.remove(param)
        }
        // With a request setting on, every call sends a request. Otherwise only the first call
        // does, while listDisposable is still null.
        if (ListByTypeRequestSettings.isEnable() || ListByTypeRequestSettings.isForce() || listDisposable == null) {
            val startTime = Clock.now()
            // Only a positive threshold is sent. A null value, a non-positive value such as -3, or
            // a failed conversion gives 0.
            val listRequestOptimizationEnabled = if (ApplierSortFlagChecker.isEnabled()) {
                try {
                    val rawValue =
                        guestDataHolder?.getPanelSettings()?.applierSortGiftScoreThreshold
                    rawValue?.toInt()?.takeIf { it > 0 } ?: 0
                } catch (e: Exception) {
                    Logger.error("LinkUserInfoCenter", "fetchUserList failed, reason:", e)
                    0
                }
            } else {
                0
            }
            Logger.info(
                "LinkUserInfoCenter",
                "listByType, Reason = $listByTypeSource"
            )
            // Offset may be null when the channel or key is missing. The request's extra flag is 1
            // for co-host enabled, a co-host room or mixMode 1, and 0 otherwise.
            val offset = dataChannel?.get(ChannelKey::class.java) as Long?
            val request =
                ServiceManager.getService(MultiLiveApi::class.java)
                    .getListByType(
                        room.id,
                        room.ownerUserId,
                        innerChannelId,
                        param,
                        0,
                        if (isCoHostEnabled() || isCoHostRoom() || mixMode == 1) 1 else 0,
                        listByTypeSource,
                        listRequestOptimizationEnabled,
                        channelId,
                        offset
                    )
                    .compose(IoMainSchedulerTransformer())
                    .doOnSuccess(PendingRequestConsumer(this, param))
                    .subscribe(
                        UserListFetchCallback(
                            startTime,
                            this,
                            param,
                            onSuccess,
                            source,
                            onLoadFinished
                        ),
                        CountDownRequestCallback(
                            startTime,
                            param,
                            this,
                            2
                        )
                    )
            // The same subscription is stored as the latest request and under its key. startTime
            // and param are also handed to both the success and the error callbacks.
            listDisposable = request as ConsumerObserver
            pendingRequests.put(param, request)
        }
    }

    /**
     * Forwards the error to each registered listener in insertion order.
     */
    open fun notifyError(e: Throwable) {
        getListeners().forEach {
            it.onError(e)
        }
    }

    abstract fun getGuestIdList(listType: String): List<Int>

    open fun afterFetch(data: MultiLiveGuestInfoList, source: String) {
        // The fallback icon is replaced only by a non-empty URL, so an empty response keeps the
        // previous one.
        if (!data.fanTicketIconUrl.isNullOrEmpty()) {
            guestDataHolder?.fallbackIconUrl = data.fanTicketIconUrl
        }

        // A snapshot of id, interact id and link status for each invited guest, used only in the
        // monitoring report below.
        val singleInfoList: ArrayList<LinkUserEntry> = arrayListOf()
        getListManager().getInvitedGuests().forEach {
            singleInfoList.add(LinkUserEntry(it.mUser.id, it.mInteractIdStr, it.linkStatus))
        }
        val linkEnabled = isLinkEnabled()
        // The report is sent only when the setting is on, source is non-empty and link is enabled.
        // Each failing require throws IllegalArgumentException, which is caught and turns into
        // false, so nothing is reported.
        if (MultiGuestSlardarMonitorOptSetting.isEnable()) {
            val valid = try {
                require(source.isNotEmpty())
                require(linkEnabled)
                true
            } catch (e: Exception) {
                false
            }
            if (valid) {
                val json = JSONObject()
                JsonUtils.put("source", source, json)
                JsonUtils.put("user_list", singleInfoList.toString(), json)
                AnchorPanelSettingsSaver.reportEvent(0, "refresh_user_list", json, linkEnabled)
            }
        }

        AnchorPanelSettingsSaver.save(getListManager().getInvitedGuests(), isLinkEnabled())
        // joinedRoomIds is cleared first and rebuilt from the current list in the loop below, so
        // guests who left do not stay in it.
        LinkInRoomDataHolder.getInstance().joinedRoomIds.clear()
        // Audio is enabled only while the list manager holds at least one guest.
        LinkInRoomDataHolder.getInstance().setAudioEnabled(getListManager().size() > 0)
        LinkInRoomDataHolder.getInstance().updateGuestCount(getListManager().size())
        MultiGuestLogger.log(
            "voice_chat",
            "afterFetch linkedGuestNum:${getListManager().size()} dataHolder:${guestDataHolder?.hashCode()}",
            null,
            null
        )
        guestDataHolder?.updateLinkedGuestNum(getListManager().size())
        if (guestDataHolder != null) {
            getListManager().size()
        }
        getListManager().getInvitedGuests().forEach {
            // A guest whose user is null is tracked under id 0.
            LinkMicTrackerHolder.tracker.trackUser(it.mUser?.id ?: 0L, it.mInteractIdStr)
            // A guest counts as joined when linkStatus is 2, or when linkStatus is 1 with role
            // type 4. A guest with status 1 and role type 3 is not added.
            if (it.linkStatus == 2) {
                LinkInRoomDataHolder.getInstance().joinedRoomIds.add(it.mUser?.id)
            }

            if (it.linkStatus == 1 && it.mRoleType == 4) {
                LinkInRoomDataHolder.getInstance().joinedRoomIds.add(it.mUser?.id)
            }

            // When several guests have role type 1, the last one in list order sets
            // lastInviteSource.
            if (it.mRoleType == 1) {
                LinkInRoomDataHolder.getInstance().lastInviteSource = it.mInteractIdStr
            }
        }
        // Maps the fetch source to a reason code for listeners. The three message sources give 4,
        // the three mix-mode apply sources give 5, 6 and 7, and any other source, such as
        // "enter_room", gives 1.
        if (TextUtils.equals(source, "message_linked_list_change")
            || TextUtils.equals(source, "fetch_on_moderator_by_message")
            || TextUtils.equals(source, "reserve_message")
        ) {
            notifyListeners(4)
        } else if (TextUtils.equals(
                source,
                "fetch_on_mix_mode_apply_msg_receive"
            )
        ) {
            notifyListeners(5)
        } else if (TextUtils.equals(
                source,
                "fetch_on_mix_mode_cancel_apply_msg_receive"
            )
        ) {
            notifyListeners(6)
        } else if (TextUtils.equals(
                source,
                "fetch_on_mix_mode_p2p_group_chg_msg_receive"
            )
        ) {
            notifyListeners(7)
        } else {
            notifyListeners(1)
        }
    }

    abstract fun getListManager(): GuestList

    fun getListeners(): MutableList<LinkChangeCallback> {
        return listeners
    }

    /**
     * Open, unlike onMessage. Any override that does not call this implementation stops this
     * object from receiving link messages and guest service events.
     */
    override fun init() {
        messageManager?.addMessageListener(
            LiveMessageType.LINK_MESSAGE.intType,
            this
        )
        LiveInteractServices.getMultiGuestV3Service()
            .registerListener(linkListener)
    }

    /**
     * Only audience link messages of the listed types reach onLinkMessage; all others are dropped
     * here.
     */
    final override fun onMessage(message: IMessage?) {
        if (message is LinkMessage
            && linkMessageTypes.contains(message.messageType)
            && LinkmicRole.AUDIENCE_LINKMIC === message.getLinkmicRole()
        ) {
            onLinkMessage(message)
        }
    }

    abstract fun onLinkMessage(message: LinkMessage)

    /**
     * Disposes every outstanding request before unregistering, so no callback from an old request
     * reaches listeners after they are cleared.
     */
    override fun release() {
        listDisposable?.dispose()
        pendingRequests.forEach {
            it.value.dispose()
        }
        pendingRequests.clear()
        messageManager?.removeMessageListener(
            LiveMessageType.LINK_MESSAGE.intType,
            this
        )
        LiveInteractServices.getMultiGuestV3Service().unregisterListener(linkListener)
        getListeners().clear()
        userNames.value.clear()
        interactIds.value.clear()

        getListManager().clearSynchronized()
        // Shared state that outlives this object is reset only when shouldResetOnRelease allows
        // it.
        if (shouldResetOnRelease()) {
            LinkInRoomDataHolder.getInstance().guestCount = 0
            guestDataHolder?.updateLinkedGuestNum(0)
            TitleCache.cacheMap.value.clear()
            TitleCache.cachedName = ""
        }
        guestDataHolder = null
        // The observer is removed before the reference is dropped; otherwise the channel would
        // keep calling onLinkStateChanged on a released object.
        dataChannel?.removeObserver(this)
        dataChannel = null
    }

    final override fun setCountSupplier(suppiler: () -> Int) {
        countSupplier = suppiler
    }

    final override fun removeInteractId(userId: Long) {
        interactIds.value.remove(userId)
    }

    final override fun setGuestDataHolder(guestDataHolder: MultiGuestDataHolder) {
        this.guestDataHolder = guestDataHolder
    }

    final override fun removeListener(c: LinkChangeCallback) {
        getListeners().remove(c)
    }

    final override fun addListener(c: LinkChangeCallback) {
        getListeners().add(c)
    }

    /**
     * The channel is always stored, but guest list change events are observed only when
     * UnionSessionHelper is disabled. Each observed event goes to onLinkStateChanged.
     */
    final override fun setDataChannel(dataChannel: DataChannel?) {
        this.dataChannel = dataChannel
        if (UnionSessionHelper.isEnabled()) {
            return
        }
        dataChannel?.observe(
            CohostGuestListChangeChannel::class.java,
            this
        ) {
            onLinkStateChanged(it)
        }
    }

    final override fun setMixMode(mixMode: Int) {
        this.mixMode = mixMode
    }

    /**
     * Each listener gets the list manager itself together with the reason code chosen in
     * afterFetch.
     */
    fun notifyListeners(source: Int) {
        getListeners().forEach {
            it.onListChanged(getListManager(), source)
        }
    }

    abstract fun onLinkUsersUpdated(joinedUsers: List<LinkUser>, leftUsers: List<LinkUser>, invitedUsers: List<LinkUser>)

    abstract fun onLinkStateChanged(event: GuestListChangeEventData)
}
