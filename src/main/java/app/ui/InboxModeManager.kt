/*
 * Keeps the current account's inbox mode (personal, pro creator or business) and the filter tabs
 * derived from it, keyed by secure uid so that a different account causes a recompute. currentMode
 * builds the mode lazily from the locally cached user and flags, then registers this object on the
 * event bus so onUserUpdateEvent can rebuild it later. A switch starts in changeInboxMode2, which
 * may first write privacy settings. launchModeChange then polls the server through
 * checkUserInboxModeSync, and handleInboxModeSwitch commits the mode, calls the lifecycle
 * callbacks and tracks the switch. getFilterTabs caches its list against the exact uid-and-mode
 * pair it was built for.
 */
package app.ui

import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.inbox.filter.FilterTabType
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Singleton state shared by all callers: fields are read without a lock, and only currentMode and
 * getFilterTabs synchronize on this object while they rebuild.
 */
object InboxModeManager {
    /*
    # 关于专业号inbox的管理
    需要针对不同的 uid 独立管理
     */

    private const val TAG = "ProfessionalInboxManager"

    /**
     * The uid half marks which account the mode belongs to. currentMode treats a pair for another
     * uid as stale, and null means the mode is not computed yet.
     */
    var currentModeWithUid: Pair<String, InboxType>? = null
    /**
     * Keyed by the whole uid-mode pair using Pair equality, so a change of either half makes
     * getFilterTabs rebuild.
     */
    var filterTabsWithUid: Pair<Pair<String, InboxType>, List<FilterTabType>>? = null
    /**
     * A copy-on-write list lets the forEach loops in handleInboxModeSwitch walk a snapshot even if
     * callbacks are added or removed meanwhile.
     */
    private val lifecycleCallbacks: Lazy<CopyOnWriteArrayList<IInboxModeLifecycleCallback>> =
        lazy { CopyOnWriteArrayList() }
    private val inboxServiceLazy: Lazy<IInboxStateQuery> = lazy {
        ProfessionInboxStateManager()
    }
    /**
     * A replay of 1 means a late collector still receives the most recent event.
     */
    val modeEvents: MutableSharedFlow<InboxModeEvent> = MutableSharedFlow(1)
    var initialized: Boolean = false
    /**
     * Job of the last launchModeChange; while it is still active, changeInboxMode2 rejects new
     * requests.
     */
    var requestJob: Job? = null
    var modeSwitchCallback: ModeSwitchCallback? = null

    fun getInboxService(): IInboxStateQuery = inboxServiceLazy.value

    fun canUseProInbox(manager: InboxModeManager): Boolean {
        return ExperimentFlag12.instance.isEnabled(false) && !ServiceLocator.imService().isDisabled()
    }

    /**
     * Acts only when the new mode differs from the stored mode, and otherwise does nothing. The
     * check ignores the stored uid, so a pair left from another account with the same mode stays
     * unchanged.
     */
    fun handleInboxModeSwitch(mode: InboxType, enterMethodForMob: String?) {
        val oldMode = currentModeWithUid?.second
        val newModeWithUid = getCurrentSecUid() to mode
        StringBuilderUtils.build(
            StringBuilderUtils.newBuilder()
                .append("tryHandleInboxModeSwitch, oldMode: ").append(oldMode)
                .append(", newMode: ").append(newModeWithUid.second)
                .append(", enterMethod: ").append(enterMethodForMob)
        )
        if (oldMode != newModeWithUid.second) {
            lifecycleCallbacks.value.forEach { it.onShow() }
            currentModeWithUid = newModeWithUid
            lifecycleCallbacks.value.forEach { it.onHide() }
            // Tracking needs both an enter method and a known previous mode. When oldMode is null,
            // this return exits the whole function after the mode has already been stored.
            enterMethodForMob?.let { enterMethod ->
                val fromMode = oldMode ?: return
                val toMode = newModeWithUid.second
                val params = mapOfPairs(
                    "enter_method" to enterMethod,
                    "from_mode" to fromMode.mobValue,
                    "to_mode" to toMode.mobValue,
                )
                EventTrackerEnv.instance.prepare()
                EventTracker43.trackEventAll(
                    "inbox_mode_switch",
                    params,
                )
            }
        }
    }

    /**
     * Fails when there is no positive user id or when a request is still running. In that case
     * INNER_FAIL goes through ThreadDispatchHelper.postDelayed with zero delay instead of calling
     * onResult directly.
     */
    fun changeInboxMode2(
        toMode: InboxType,
        enterMethodForMob: String?,
        onResult: (ModeChangeResult) -> Unit,
    ) {
        // An id of zero or below becomes null, which leads to the failure branch.
        val uid = getCurrentUserId().takeIf { it > 0 }
        Logger3.info(
            TAG,
            "changeInboxMode(), toMode: " + toMode + ", currentModeWithUid: " + currentModeWithUid + ", enterMethodForMob: " + enterMethodForMob + ", requestJobNotComplete: " + (requestJob != null && requestJob?.isCompleted?.not() == true),
        )
        // A null or completed requestJob allows a new change; an active one makes this call fail
        // instead of queuing it.
        if (uid != null && (requestJob == null || requestJob?.isCompleted == true)) {
            if (toMode != InboxType.BUSINESS_INBOX) {
                launchModeChange(uid, toMode, enterMethodForMob, onResult)
                return
            }

            // 业务账号，需要开启动态消息和陌生人消息
            val settingsService = PrivacySettingsDelegate()
            // Both DM privacy keys must read 1. For example, if the potential-connection key reads
            // 1 but the others key reads 0, needUpdate is true and both keys are written together.
            val expectedSettings = mapOfPairs(
                "dm_setting_potential_connection" to 1,
                "dm_setting_others" to 1,
            )

            val needUpdate = expectedSettings.any { (key, value) ->
                // 读到的值不对
                settingsService.getPrivacyValue(key) != value
            }
            if (!needUpdate) {
                //不需要变更 settings
                launchModeChange(uid, toMode, enterMethodForMob, onResult)
            } else {
                // The mode request starts only from the success callback. A failed settings update
                // reports INNER_FAIL and starts no request.
                settingsService.updatePrivacySettings(
                    expectedSettings,
                    SubscribeScheduler.get(),
                    ObserveScheduler.get(),
                    { launchModeChange(uid, toMode, enterMethodForMob, onResult) },
                    { onResult(ModeChangeResult(failReason = FailReason.INNER_FAIL)) },
                    true,
                )
            }
        } else {
            ThreadDispatchHelper.postDelayed(
                0,
                { onResult(ModeChangeResult(failReason = FailReason.INNER_FAIL)) },
            )
        }
    }

    /**
     * The job is stored in requestJob so changeInboxMode2 can reject overlapping calls until it
     * finishes. The local mode is committed only after the server record confirms it.
     */
    fun launchModeChange(
        uid: Long,
        toMode: InboxType,
        enterMethodForMob: String?,
        onResult: (ModeChangeResult) -> Unit,
    ) {
        requestJob = CoroutineLauncher6.launch(
            CoroutineScopeFactory2.create(CoroutineDispatchers.mainDispatcher),
            block = {
                if (checkUserInboxModeSync(uid.toString(), toMode, 0, enterMethodForMob)) {
                    handleInboxModeSwitch(toMode, enterMethodForMob)
                    onResult(ModeChangeResult())
                } else {
                    onResult(ModeChangeResult(failReason = FailReason.INNER_FAIL))
                }
            },
        )
    }

    /**
     * Requests the user's record from the contact service and compares its inboxMode with
     * expectedMode.enumValue. There are at most three attempts, with retryTime 0, 1 and 2, and
     * only the last one waits a second first. Each mismatch logs and tracks inbox_mode_change_fail
     * with its retry number, so a user that never matches yields three events and false.
     */
    suspend fun checkUserInboxModeSync(
        uid: String,
        expectedMode: InboxType,
        retryTime: Int,
        enterMethodForMob: String?,
    ): Boolean {
        // Guards callers that start above the last attempt; the recursion itself stops at 2.
        if (retryTime > 2) {
            return false
        }
        if (retryTime == 2) {
            DelayHelper2.delay(1000)
        }

        val userService = ContactServiceHolder.instance().contactBizService()
        val userB2CAccountInfo = userService.requestUsers(
            "im_chat",
            listOf(uid),
            true,
            false,
            false,
        ).firstOrNull()?.imUserBizInfo?.userB2CAccountInfo
        if (userB2CAccountInfo?.inboxMode == expectedMode.enumValue) {
            return true
        }

        Logger3.debug(
            TAG,
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                    .append("checkUserInboxModeSyncSuccess, not match, retry time: ").append(retryTime)
                    .append(", expectedMode: ").append(expectedMode.enumValue)
                    .append(", requested userB2CAccountInfo: ").append(userB2CAccountInfo)
            ),
        )

        val params = mapOfPairs(
            "retry_time" to retryTime.toString(),
            "inbox_mode" to expectedMode.mobValue,
            "enter_method" to enterMethodForMob,
        )
        EventTrackerEnv.instance.prepare()
        EventTracker43.trackEventAll(
            "inbox_mode_change_fail",
            params,
        )

        // Recurses with the next retry number; after the third mismatch it returns false without
        // another request.
        return if (retryTime < 2) {
            checkUserInboxModeSync(uid, expectedMode, retryTime + 1, enterMethodForMob)
        } else {
            false
        }
    }

    /**
     * The fast path returns without locking when the stored uid matches. Otherwise the
     * synchronized block checks again, so only one thread produces the mode for a new uid. For
     * example, after switching from account A to B, the pair (A, PRO_CREATOR_INBOX) fails the
     * check and is replaced by produceCurrentInboxMode(B).
     */
    fun currentMode(): InboxType {
        val currentSecUid = getCurrentSecUid()
        val currentMode = currentModeWithUid
        if (currentMode != null && currentMode.first == currentSecUid) {
            return currentMode.second
        }
        synchronized(this) {
            var fixedModeWithUid = currentModeWithUid
            if (fixedModeWithUid == null || fixedModeWithUid.first != currentSecUid) {
                fixedModeWithUid = produceCurrentInboxMode(currentSecUid)
                currentModeWithUid = fixedModeWithUid
                // Registration follows each newly produced mode, which lets onUserUpdateEvent
                // recompute it on user updates.
                EventBusHelper.register(this)
            }
            return fixedModeWithUid.second
        }
    }

    /**
     * Double-checked: the lock-free read serves the usual case, and the same check repeats under
     * the lock before rebuilding.
     */
    fun getFilterTabs(): List<FilterTabType> {
        // 快速路径: 免锁马上返回
        (filterTabsWithUid?.takeIf { it.first == currentModeWithUid })?.second?.let {
            return it
        }
        synchronized(this) {
            (filterTabsWithUid?.takeIf { it.first == currentModeWithUid })?.second?.let {
                return it
            }
            // currentMode() may replace currentModeWithUid for a new uid, which is why the cache
            // key is taken from the field afterwards.
            val filterTabs = when (val currentMode = currentMode()) {
                InboxType.PRO_CREATOR_INBOX -> {
                    // Tab names come from an experiment list, and names the lookup does not
                    // recognize are dropped.
                    val filters = (ExpValueCache.resolveValue(ProfessionalInboxTabExp) as List<String>)
                        .mapNotNull { FilterTabTypeLookup.fromSerializedName(it) }
                        .toMutableList()
                    if (ChatListApiHolder.getApi().isSecondaryTabHidden()) {
                        // other tab 隐藏时，不展示 other tab
                        filters.remove(FilterTabType.SECONDARY)
                    }
                    // follower_collection appends LONG_TIME_FOLLOWER at the end of the list mapped
                    // from the same experiment value.
                    if ((ExpValueCache.resolveValue(ProfessionalInboxTabExp) as List<*>).contains("follower_collection")) {
                        filters.add(FilterTabType.LONG_TIME_FOLLOWER)
                    }
                    filters
                }

                InboxType.BUSINESS_INBOX -> {
                    // Business tabs keep the order of InboxFilterItems and skip unknown names.
                    val filterKeys = InboxFilterItems.getFilterItems()
                    mutableListOf<FilterTabType>().apply {
                        filterKeys.forEach {
                            FilterTabTypeLookup.fromSerializedName(it)?.let { tabType -> add(tabType) }
                        }
                    }
                }

                InboxType.PERSONAL_INBOX -> {
                    listOf(FilterTabType.OVERALL)
                }
            }
            // The key is the pair currentMode just stored; the fallback builds one if the field is
            // still null.
            filterTabsWithUid = (currentModeWithUid ?: (getCurrentSecUid() to currentMode())) to filterTabs
            return filterTabs
        }
    }

    fun getDefaultFilterTab(): Pair<FilterTabType?, Set<FilterOption2>> {
        // The when is exhaustive without else, so any new InboxType has to be handled here.
        return when (currentMode()) {
            InboxType.PRO_CREATOR_INBOX -> {
                // 专业号模式，默认展示 filter=Primary btn=Primary
                FilterTabType.PRIMARY to setOf(FilterOption2.PRIMARY)
            }

            InboxType.BUSINESS_INBOX -> {
                // 商业号模式，默认展示 filter=ALL_FOR_BUSINESS
                FilterTabType.ALL_FOR_BUSINESS to setOf(FilterOption2.ALL_FOR_BUSINESS)
            }

            InboxType.PERSONAL_INBOX -> {
                // 普通模式，不展示任何筛选
                FilterTabType.OVERALL to setOf(FilterOption2.ALL)
            }
        }
    }

    /**
     * Only a business inbox whose ImInboxStatus status is 3 can open on UNREAD. It takes the first
     * element of the live unread data, falls back to latestUnreadCount when that is null, and
     * needs a count above 0. Every other case returns the default tab.
     */
    fun getFilterTabWithUnread(): Pair<FilterTabType?, Set<FilterOption2>> {
        if (currentMode() == InboxType.BUSINESS_INBOX &&
            ImInboxStatus.instance.status() == 3
        ) {
            val secondarySpec = ChatListApiHolder
                .getApi()
                .unreadState()
                .unreadCountData()
                .value
                ?.first ?: ChatListApiHolder
                .getApi()
                .unreadState()
                .latestUnreadCount()
            if (
                secondarySpec != null &&
                secondarySpec.unreadCount > 0
            ) {
                return FilterTabType.UNREAD to setOf(FilterOption2.UNREAD)
            }
        }
        return getDefaultFilterTab()
    }

    fun isProCreatorMode(): Boolean = currentMode() == InboxType.PRO_CREATOR_INBOX

    /**
     * Gives the same result as isNonPersonalInbox for the three types, but as an exhaustive when.
     */
    fun isProOrBusinessInbox(): Boolean {
        return when (currentMode()) {
            InboxType.PRO_CREATOR_INBOX -> true
            InboxType.BUSINESS_INBOX -> true
            InboxType.PERSONAL_INBOX -> false
        }
    }

    fun isNonPersonalInbox(): Boolean {
        return currentMode() != InboxType.PERSONAL_INBOX
    }

    /**
     * Reads only the locally cached user, not the server. The order of branches matters: a
     * business user wins first, then a missing or zero local mode or an enabled settings service
     * falls back to resolveDefaultMode, and only otherwise is the stored value converted. For
     * example, local mode 0 with the experiment enabled gives PRO_CREATOR_INBOX with the upgrade
     * guide allowed.
     */
    fun produceCurrentInboxMode(uid: String): Pair<String, InboxType> {
        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("produceCurrentInboxMode start, uid: ").append(uid))
        val user = ContactServiceHolder.instance().getContactService().getUserById(uid)
        val localUserInboxMode = user?.imUserBizInfo?.userB2CAccountInfo?.inboxMode
        val service = BusinessChatServices.instance
        val chatSettingService = service?.settingsService

        // 是否需要弹 Pro 升级引导
        var showUpgradeGuide = true

        val newMode = when {
            // 是业务号
            chatSettingService?.isBusinessUser(user) == true -> {
                showUpgradeGuide = false
                InboxType.BUSINESS_INBOX
            }

            // 本地用户没有 inbox mode
            null == localUserInboxMode || 0 == localUserInboxMode -> {
                resolveDefaultMode()
            }

            service?.settingsService?.isEnabled() == true -> {
                resolveDefaultMode()
            }

            else -> {
                ExpValueCache.resolveValue(CreatorInboxSwitchExperiment)
                showUpgradeGuide = false
                InboxTypeResolver.fromValue(localUserInboxMode)
            }
        }

        Logger3.info(
            TAG,
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                    .append("produceCurrentInboxMode done, newMode: ").append(newMode)
                    .append(", localUserInboxMode: ").append(localUserInboxMode)
            ),
        )
        // Only a default-resolved pro creator mode can show the guide. The per-uid Keva flag is
        // written when the view arrives, before the dialog shows, so later calls for that uid skip
        // the fetch.
        if (showUpgradeGuide && newMode == InboxType.PRO_CREATOR_INBOX) {
            // PRO_CREATOR_INBOX 弹引导升级弹窗
            if (!Keva.getRepo("ProInboxUpgradeGuidePopupTask")
                    .getBoolean(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("shown_pro_creator_upgrade_guide:").append(uid)), false)
            ) {
                ProInboxGuideFetcher.fetchProInboxGuideResource(
                    ActivityStack2.topHolder()?.activity(),
                    { view ->
                        // 每个 uid 弹一次
                        Keva.getRepo("ProInboxUpgradeGuidePopupTask")
                            .storeBoolean(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("shown_pro_creator_upgrade_guide:").append(uid)), true)

                        DMCustomizedDialog(
                            context = view.getContext(),
                            dialogView = view,
                            cancelable = true,
                            cancelableOnTouchOutside = true,
                        ).show()
                    },
                    false,
                )
            }
        }

        return uid to newMode
    }

    fun resolveDefaultMode(): InboxType {
        return if (canUseProInbox(this)) {
            InboxType.PRO_CREATOR_INBOX
        } else {
            InboxType.PERSONAL_INBOX
        }
    }

    /**
     * Reacts only when the event uid matches both the stored uid and the current secure uid and a
     * mode is stored. It recomputes from the local user on the main dispatcher and commits with a
     * null enter method, so no switch event is tracked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserUpdateEvent(event: IMUserEvent) {
        if (
            event.content == currentModeWithUid?.first &&
            event.content == getCurrentSecUid() &&
            currentModeWithUid?.second != null
        ) {
            CoroutineLauncher6.launch(
                CoroutineScopeFactory2.create(CoroutineDispatchers.mainDispatcher),
                block = {
                    handleInboxModeSwitch(produceCurrentInboxMode(event.content).second, null)
                },
            )
        }
    }
}
