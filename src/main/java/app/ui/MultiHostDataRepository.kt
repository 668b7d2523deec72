/*
 * Process-wide registry that decides once, at first use, whether the refactored multi-host data
 * holders or the legacy singletons serve co-host state, and hands out the right holder for anchor
 * or audience. Initialisation reads settings, or a device-id sample during local tests, into
 * isRefactor and isBinderRefactor. It also works out whether the current user owns the room and
 * creates one instance of each holder. Scenes register in binderSet; removing the last one or
 * forcing a clear runs resetInternal, and reset clears only when no binder remains. resetMatch
 * separately restores the gift, match and match-setting holders to their defaults.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multihost.datamanager.MatchSettingRepository
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveCoHostDataHolderRefactorBinderSetSetting
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveCoHostDataHolderRefactorBinderSetting
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveCoHostDataHolderRefactorResetOptSetting
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveCoHostDataHolderRefactorSetting
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveCoHostLocalTestSampleSetting
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.ss.android.ugc.effectmanager.common.ConcurrentHashSet
import java.util.AbstractSet

object MultiHostDataRepository : InteractStateProvider {
    /**
     * Fixed in init; chooses the refactored holders over LinkCrossRoomDataService and
     * CrossRoomCoHostManager.
     */
    @JvmField
    val isRefactor: Boolean
    
    /**
     * Also fixed in init. When false, isLinkMember and removeBinder never touch binderSet, and
     * reset clears data without checking for binders.
     */
    @JvmField
    val isBinderRefactor: Boolean
    
    /**
     * Set in init by comparing the room owner id with the current user id, and can be overwritten
     * through setIsAnchor. It decides which holder the getters return and which holder
     * resetInternal clears.
     */
    @JvmField
    var isAnchor: Boolean
    
    /**
     * A plain HashSet when the set setting is on (or the device is sampled in a local test);
     * otherwise a ConcurrentHashSet.
     */
    @JvmField
    val binderSet: AbstractSet<SceneProvider>
    
    @JvmField
    val anchorData: MultiHostAnchorDataHolder
    
    @JvmField
    val audienceData: AudienceMultiHostDataHolder
    
    @JvmField
    val liveDataHolder: DesignatedGiftRepository
    
    @JvmField
    val matchDataHolder: LiveMatchDataHolder
    
    @JvmField
    val matchSettingRepository: MatchSettingRepository
    
    init {
        val isLocalTest = CoHostLocalTestHelper.isLocalTestEnabled()
        val sampled: Boolean
        // Sampling applies only when local tests are on and the sample setting is not disabled. In
        // a local test without sampling, all three flags end up false; outside local tests, each
        // flag comes from its own setting.
        if (isLocalTest && !LiveCoHostLocalTestSampleSetting.isDisable()) {
            // The device id is fetched only while the cached number is 0, so later reads reuse the
            // parsed value.
            if (CoHostLocalTestHelper.deviceIdNumber == 0L) {
                val context = ServiceLocator.getService(IHostAppContext::class.java)
                CoHostLocalTestHelper.deviceIdNumber = ParseUtils.parseLongSafely(context?.getServerDeviceId())
            }
            // Local tests enable the refactor for devices whose id falls into buckets 1..50 of 100
            val bucket = CoHostLocalTestHelper.deviceIdNumber % 100
            // For example, device id 1234 gives bucket 34 and is sampled, while 1200 (bucket 0)
            // and 1299 (bucket 99) are not. A negative id gives a negative remainder and is never
            // sampled.
            sampled = 1L <= bucket && bucket <= 50
        } else {
            sampled = false
        }
        isRefactor = if (CoHostLocalTestHelper.isLocalTestEnabled()) sampled else LiveCoHostDataHolderRefactorSetting.isEnable()
        isBinderRefactor = if (CoHostLocalTestHelper.isLocalTestEnabled()) sampled else LiveCoHostDataHolderRefactorBinderSetting.isEnable()
        val useHashSet = if (!CoHostLocalTestHelper.isLocalTestEnabled()) LiveCoHostDataHolderRefactorBinderSetSetting.isEnable() else sampled
        val room = DataChannelGlobal.instance.get(RoomChannel::class.java) as Room?
        val ownerUserId = room?.ownerUserId
        val user = UserService.getInstance().user()
        isAnchor = ownerUserId == user?.getCurrentUserId()
        binderSet = if (useHashSet) HashSet<SceneProvider>() else ConcurrentHashSet<SceneProvider>()
        anchorData = MultiHostAnchorDataHolder()
        audienceData = AudienceMultiHostDataHolder()
        liveDataHolder = DesignatedGiftRepository()
        matchDataHolder = LiveMatchDataHolder()
        matchSettingRepository = MatchSettingRepository()
    }
    
    /**
     * With binder refactor on, registers the observer and returns true whether or not it was
     * already present; a duplicate leaves the set unchanged and is only logged. With the flag off,
     * it returns false and records nothing.
     */
    override fun isLinkMember(observer: SceneProvider): Boolean {
        if (!isBinderRefactor) {
            LiveLogger.v("MultiHostDataRepo", StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("addBinder, isRefactor = false, scene=").append(observer.scene()).append(", hashcode=").append(observer.hashCode())))
            return false
        }
        if (!binderSet.contains(observer)) {
            binderSet.add(observer)
            LiveLogger.v("MultiHostDataRepo", StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("addBinder, observer not exit, scene=").append(observer.scene()).append(", hashcode=").append(observer.hashCode())))
        } else {
            LiveLogger.v("MultiHostDataRepo", StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("addBinder, observer exit, scene=").append(observer.scene()).append(", hashcode=").append(observer.hashCode())))
        }
        return true
    }
    
    /**
     * Returns true only if the observer was present. Removing the last binder triggers
     * resetInternal, so holder data is cleared once no scene is registered.
     */
    override fun removeBinder(observer: SceneProvider): Boolean {
        var isRemove = false
        if (!isBinderRefactor) {
            LiveLogger.v("MultiHostDataRepo", StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("removeBinder, isRefactor = false, scene=").append(observer.scene()).append(", hashcode=").append(observer.hashCode())))
            return false
        }
        if (binderSet.contains(observer)) {
            isRemove = true
            binderSet.remove(observer)
            LiveLogger.v("MultiHostDataRepo", StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("removeBinder, observer exit, scene=").append(observer.scene()).append(", hashcode=").append(observer.hashCode())))
            if (binderSet.size == 0) {
                resetInternal(StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("removeBinder_scene=").append(observer.scene())))
            }
        } else {
            LiveLogger.v("MultiHostDataRepo", StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("removeBinder, observer not exit, scene=").append(observer.scene()).append(", hashcode=").append(observer.hashCode())))
        }
        return isRemove
    }
    
    /**
     * Anchors get their holder from getAnchorDataHolder; audiences get audienceData under the
     * refactor and CrossRoomCoHostManager otherwise.
     */
    override fun setSwitchState(isFromGetChannelId: Boolean): InteractSession {
        getChannelId(isFromGetChannelId)
        if (isAnchor) {
            return getAnchorDataHolder()
        }
        if (isRefactor) {
            // The lock guards only the read of the field; the holder itself is used outside it.
            val holder = synchronized(this) { audienceData }
            return holder
        }
        return CrossRoomCoHostManager.INSTANCE
    }
    
    fun getAnchorDataHolder(): RivalRoomState {
        if (isRefactor) {
            val holder = synchronized(this) { anchorData }
            return holder
        }
        return LinkCrossRoomDataService.INSTANCE
    }
    
    /**
     * For an anchor, the id comes from the multi-host service, except when isFromGetChannelId is
     * true, which logs and returns 0L. Audiences ask their session holder.
     */
    fun getChannelId(isFromGetChannelId: Boolean): Long {
        if (isAnchor) {
            if (isFromGetChannelId) {
                LiveLogger.i("MultiHostDataRepo", "getChannelId, isAnchor=true, isFromGetChannelId=true")
                return 0L
            }
            return LiveInteractServices.getMultiHostService().getChannelId()
        }
        val holder: InteractSession = if (isRefactor) {
            synchronized(this) { audienceData }
        } else {
            CrossRoomCoHostManager.INSTANCE
        }
        return holder.getChannelId()
    }
    
    @JvmStatic
    fun resetInternal(source: String) {
        LiveLogger.v("MultiHostDataRepo", StringBuilderUtils.release(
            StringBuilderUtils.newBuilder().append("resetInternal, source=").append(source).append(", anchorData=").append(anchorData.hashCode()).append(", audienceData=").append(audienceData.hashCode())
        ))
        
        // With the reset-opt setting on, only the holder for the current role is cleared;
        // otherwise both are cleared whatever the role.
        if (LiveCoHostDataHolderRefactorResetOptSetting.isEnable()) {
            if (isAnchor) {
                anchorData.clearData(source)
            } else {
                audienceData.clearData(source)
            }
        } else {
            anchorData.clearData(source)
            audienceData.clearData(source)
        }
    }
    
    override fun getRoomState(): RivalRoomState {
        getChannelId(false)
        if (isRefactor) {
            val state = synchronized(this) { anchorData }
            return state
        }
        return LinkCrossRoomDataService.INSTANCE
    }
    
    override fun getAudienceRoomConfig(): LinkRoomConfig {
        getChannelId(false)
        if (isRefactor) {
            val config = synchronized(this) { audienceData }
            return config
        }
        return CrossRoomCoHostManager.INSTANCE
    }
    
    override fun getMatchSettings(): MatchDataSource {
        return liveDataHolder
    }
    
    override fun getMatchStatus(): GiftModeStore {
        return matchSettingRepository
    }
    
    override fun getMatchRoom(): MultiGuestController {
        return matchDataHolder
    }
    
    override fun getSwitchState(): InteractSession {
        return setSwitchState(false)
    }
    
    override fun setIsAnchor(value: Boolean) {
        isAnchor = value
    }
    
    /**
     * Empties binderSet unconditionally, even when binder refactor is off, then resets through
     * resetInternal with the source prefixed by forceClear_.
     */
    override fun setPlayerTag(source: String) {
        LiveLogger.i("MultiHostDataRepo", StringBuilderUtils.release(
            StringBuilderUtils.newBuilder().append("forceClear, source=").append(source).append(", binderSet.size=").append(binderSet.size).append(", anchorData=").append(anchorData.hashCode()).append(", audienceData=").append(audienceData.hashCode())
        ))
        
        binderSet.clear()
        resetInternal(StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("forceClear_").append(source)))
    }
    
    /**
     * With both flags on, data is cleared only when no binder is registered, so a scene that is
     * still registered keeps its state. With only isRefactor on, it always clears. Without the
     * refactor, the legacy manager does the reset.
     */
    override fun reset(source: String) {
        if (isRefactor) {
            if (isBinderRefactor) {
                val binderSetSize = binderSet.size
                if (binderSetSize != 0) {
                    LiveLogger.v("MultiHostDataRepo", StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("reset, source=").append(source).append(", checkDataActive = true binderSet.size=").append(binderSetSize)))
                } else {
                    LiveLogger.v("MultiHostDataRepo", StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("reset, source=").append(source).append(", checkDataActive = false, anchorData=").append(anchorData.hashCode()).append(", audienceData=").append(audienceData.hashCode())))
                    resetInternal(StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("reset_").append(source)))
                }
            } else {
                resetInternal(StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("reset_").append(source)))
            }
        } else {
            LiveLogger.v("MultiHostDataRepo", StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("reset, source=").append(source).append(", isRefactor = false")))
            LinkCrossRoomLegacyManager.getInstance().reset(source)
        }
    }
    
    override fun resetMatch() {
        val giftRepository = liveDataHolder
        giftRepository.selectedGift = null
        giftRepository.setSelectedUser(null)
        giftRepository.giftPanelInfo = null
        // The LiveData is posted null, and currentGiftState is then pointed back at that same
        // LiveData object.
        giftRepository.giftStateLiveData.postValue(null)
        giftRepository.currentGiftState = giftRepository.giftStateLiveData
        giftRepository.startTimestamp = 0L
        giftRepository.extraInfo = null
        giftRepository.endTimestamp = 0L
        giftRepository.setGiftCount(0)
        val matchHolder = matchDataHolder
        // Only playbooks, sourceId and loading are reset on the match holder; statusLabel,
        // matchActive and the callbacks keep their values.
        matchHolder.playbooks = EmptyItemList
        matchHolder.sourceId = ""
        matchHolder.loading = false
        val repository = matchSettingRepository
        repository.pendingSetting = null
        repository.lastUpdateTime = 0L
        repository.settingLiveData.postValue(null)
        // postValue delivers on the main thread later, so observers may see the null setting and
        // mode 0 only after this method returns.
        repository.modeLiveData.postValue(0)
    }
    
    /**
     * Unlike the other getters, this one ignores isAnchor and depends only on isRefactor.
     */
    override fun getBattleRoom(): BattleRoomInfo {
        if (isRefactor) {
            return EnterFromHolder.INSTANCE
        }
        return CrossRoomDataStore.INSTANCE
    }
}
