package app.ui

import android.os.Bundle
import android.os.Looper
import com.bytedance.hox.Hox
import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.dot.BaseRedDotImpl
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.friendstab.interfaces.IBottomFriendsTabAvatarAbility
import com.ss.android.ugc.aweme.friendstab.model.FriendsUserNewContent
import com.ss.android.ugc.aweme.friendstab.model.NewContentResponse
import com.ss.android.ugc.aweme.friendstab.model.UserNewContent
import com.ss.android.ugc.aweme.friendstab.tab.StateOwner
import com.ss.android.ugc.aweme.profile.model.User

/**
 * Friends tab red dot presenter.
 */
abstract class FriendsTabRedDotPresenter : BaseRedDotImpl(), ITabChangeCallback, IAccountListener2 {

    @JvmField
    var tabDot: FriendsTabDot? = null
    @JvmField
    var redDotCount = 0
    @JvmField
    var avatarAbility: IBottomFriendsTabAvatarAbility? = null
    @JvmField
    var lastShownCount = 0
    @JvmField
    val counterStore = TabCounterStore()
    @JvmField
    var beforeEnterInfo = BeforeEnterInfo(0)

    companion object {
        @JvmStatic
        fun postTrackEvent(presenter: FriendsTabRedDotPresenter, action: String) {
            // The event reads tabDot and redDotCount when the posted block runs, not when this
            // method is called.
            MainThreadPoster.postToMain {
                EventBus.post(
                    FriendsTabRedDotEvent(
                        isActive = presenter.tabDot != null && FriendsTabDot.isRedDotShown(),
                        dotCount = presenter.redDotCount,
                        source = action,
                        redDotSource = null
                    )
                )
            }
        }

        @JvmStatic
        fun preloadWithInsert(
            response: NewContentResponse?,
            source: RedDotSource?
        ) {
            StringBuilderPool.release(
                StringBuilderPool.obtain().append("preloadWithInsert, source = ").append(source?.type)
            )

            // Both flags must be true; otherwise nothing is reported for this source.
            val (isEnabled, shouldPreload) = RedDotFilter.evaluate(source)
            if (!isEnabled || !shouldPreload) {
                return
            }

            // A missing response or avatar list gives null content, and the report is still sent.
            val firstContent = response?.friendsFeedResponse?.avatarList?.let {
                ListUtils.firstElement(it)
            } as FriendsUserNewContent?

            val reason = when (source) {
                RedDotSource.COLD_START -> RedDotScene.COLD_START
                RedDotSource.NON_PERSONALIZED_CHANGED -> RedDotScene.NON_PERSONALIZED_FEED_CHANGE
                else -> RedDotScene.HOMEPAGE_RECREATE
            }
            AbTestManager.instance.reportDotChange(firstContent, reason, source)
        }
    }

    final override fun getTabRedDotState(): BeforeEnterInfo = beforeEnterInfo

    override fun hideRedDotOnEnter(scene: String?, enterMethod: String?) {
        StringBuilderPool.release(
            StringBuilderPool.obtain().append("hideRedDotWhenEnteringFriendsTab enterMethod:").append(enterMethod)
        )
        val owner = StateOwner.currentOwner()
        val unreadCount = tabDot?.dotCount ?: 0
        ActivityLifecycleRegistry.instance.setDotCount(unreadCount)

        val hasRedDot = tabDot != null && FriendsTabDot.isRedDotShown()
        val hasNewContent = tabDot?.hasDot() == true
        val hasAvatar = getAvatarAbility()?.isShowing() == true
        // Priority is avatar, then red dot, then number dot. getSocialTabNoticeData ranks the
        // number dot above the red dot instead.
        val noticeType = when {
            hasAvatar -> "head_number"
            hasRedDot -> "red_dot"
            hasNewContent -> "number_dot"
            else -> ""
        }
        // This snapshot is taken before the parent hides the dot, so it records what the user saw
        // on entering.
        beforeEnterInfo = BeforeEnterInfo(
            enterRecommendTabByRedDot = hasRedDot || hasNewContent || hasAvatar,
            lastRedDotStyle = noticeType,
            lastNewContentCount = tabDot?.dotCount ?: 0
        )
        val hasFriendsFeedRedDot = redDotCount > 0
        val isExperimentEnabled = DotExperiment.isEnabled()

        // Plain dot exposure is reported only when there is no unread count and either no
        // friends-feed count or the experiment is off. Any count takes the heads-exposure branch.
        if (unreadCount <= 0 && (!hasFriendsFeedRedDot || !isExperimentEnabled)) {
            if (tabDot != null && FriendsTabDot.isRedDotShown()) {
                val targetKey = FeedReporter.buildEnterMethod(owner, scene, null)
                DotEventReporter.reportDotExposure(targetKey, tabDot?.tabKey)
            }
        } else {
            lastShownCount = 0
            val dotKey = FeedReporter.buildEnterMethod(owner, scene, null)
            val totalDots = response?.friendsFeedResponse?.redDotCount ?: 0
            val fakeCountReason = response?.friendsFeedResponse?.fakeCountReason ?: ""
            val abilityForReport = getAvatarAbility()
            DotEventReporter.reportHeadsExposure(
                dotKey,
                unreadCount,
                unreadCount,
                totalDots,
                fakeCountReason,
                abilityForReport,
                "friends"
            )
        }
        val latestContent = getAvatarAbility()?.getAvatarInfo()?.userNewContent
        // The content is captured before the task is queued, so the task posts the avatar that was
        // shown at click time.
        TaskRunner.run {
            EventBus.post(FriendsTabActionEvent("click", latestContent))
        }
        // This runs last because the snapshot and reports above read tabDot state.
        super.hideRedDotOnEnter(scene, enterMethod)
    }

    /**
     * Checks run in this order: page ready, in tab, no following or friend. The first match wins
     * and skips the parent.
     */
    final override fun doShowRedDot(pollInterval: RedDotSource?): Pair<Boolean, String?> {
        val inTab = AbTestManager.instance.isInFriendsTab()
        if (ActivityLifecycleRegistry.instance.isFriendsPageReady()) {
            return true to null
        }
        if (inTab) {
            return true to "in_tab"
        }
        if (FollowGateConfig.isNoFollowingOrFriend()) {
            showGuideDot(pollInterval)
            return true to "no_following_or_friend"
        }
        return super.doShowRedDot(pollInterval)
    }

    final override fun onSuccess(response: NewContentResponse, source: RedDotSource?) {
        // The response and count are stored before the preload, the avatar update and the posted
        // event, so all three see the new data. A missing count becomes 0.
        this.response = response
        setContentMetadataList(response.friendsFeedResponse?.contentMetadataList)
        redDotCount = response.friendsFeedResponse?.newContentCountForDisplay ?: 0
        preloadWithInsert(response, source)
        updateTabAvatar(response, source)
        MainThreadPoster.postToMain {
            EventBus.post(
                FriendsTabRedDotEvent(
                    isActive = tabDot != null && FriendsTabDot.isRedDotShown(),
                    dotCount = redDotCount,
                    source = "onSuccess",
                    redDotSource = source
                )
            )
        }
        super.onSuccess(response, source)
    }

    final override fun onError(throwable: Throwable?, source: RedDotSource?) {
        // Only the enter snapshot is reset. redDotCount keeps its last value and is reported
        // unchanged.
        beforeEnterInfo = BeforeEnterInfo(0)
        // A null response still goes through the filter and report, with null content.
        preloadWithInsert(null, source)
        updateTabAvatar(null, source)
        MainThreadPoster.postToMain {
            EventBus.post(
                FriendsTabRedDotEvent(
                    isActive = tabDot != null && FriendsTabDot.isRedDotShown(),
                    dotCount = redDotCount,
                    source = "onError",
                    redDotSource = source
                )
            )
        }
    }

    final override fun clickUnlogin() {
        postTrackEvent(this, "click unlogin")
    }

    /**
     * Decrease the red dot count of friends feed.
     *
     * @param aweme 新Feed
     * @param selectionStates 红点变化相关容器
     */
    final override fun onRedDotMinus(aweme: Aweme?, selectionStates: List<RedDotStateWithTarget>) {
        // Only the first FRIENDS_FEED entry is used. Without one the count is left alone, but the
        // event is still posted.
        val shouldRemove = selectionStates.find {
            it.key == "FRIENDS_FEED"
        }
        if (shouldRemove != null) {
            consumeAweme(aweme)

            // The uid is compared before and after removal to tell whether the shown avatar
            // changed. The badge is cleared only then, and only if either flag is on.
            val oldUid = getAvatarAbility()?.getAvatarInfo()?.userNewContent?.user?.uid
            getAvatarAbility()?.removeAweme(aweme)
            val newUid = getAvatarAbility()?.getAvatarInfo()?.userNewContent?.user?.uid

            if (oldUid != newUid) {
                TabLogger.info(
                    "Bottom-V2",
                    StringBuilderPool.release(
                        StringBuilderPool.obtain().append("avatar removed, oldUid=").append(oldUid)
                            .append(", newUid=").append(newUid)
                    )
                )
                if (TabAvatarFlagA.isEnabled() || TabAvatarFlagB.isEnabled()) {
                    AbTestManager.instance.clearBadge()
                }
            }

            redDotCount = BaseRedDotImpl.minusDotCount(shouldRemove.target, redDotCount, shouldRemove.mode)
        }
        postTrackEvent(this, "onFriendsFeedRedDotMinus")
    }

    final override fun getSocialTabNoticeData(): SocialTabNotice {
        val avatarInfo = getAvatarAbility()?.getAvatarInfo()
        val count = redDotCount
        val noticeType = when {
            avatarInfo != null -> "head_number"
            count > 0 -> "number_dot"
            tabDot != null && FriendsTabDot.isRedDotShown() -> "red_dot"
            else -> null
        }
        val totalDotCount = response?.friendsFeedResponse?.redDotCount ?: redDotCount
        val fakeCountReason = response?.friendsFeedResponse?.fakeCountReason ?: ""
        return SocialTabNotice(
            noticeType = noticeType,
            unreadNum = redDotCount,
            totalDotCount = totalDotCount,
            fakeCountReason = fakeCountReason,
            userNewContent = avatarInfo
        )
    }

    final override fun onTabCreate(isFirstTime: Boolean) {
        tabDot = FriendsTabDot("FRIENDS_TAB")
        super.onTabCreate(isFirstTime)

        // The setting is read as a Number. A value of 1 drops the cached ability so
        // getAvatarAbility resolves it again from the current owner.
        if ((RecommendChangeCallbackModuleFlag.setting.value as Number).toInt() == 1) {
            avatarAbility = null
        }
        StateOwner.currentOwner()?.let {
            getTabChangeManager(it).addTabChangeCallback(this)
        }
        showGuideDot(null)

        ServiceManager.get().getService(IAccountService::class.java).addAccountListener(this)
    }

    final override fun onPageShown(isFirstTime: Boolean) {
        super.onPageShown(isFirstTime)
        TabPageTracker.onShown()
    }

    override fun onTabSelected(
        targetTabName: String?,
        previousTabName: String?,
        isImmersiveTab: Boolean,
        isFromBottomBar: Boolean,
        tabs: Bundle?,
        enterFromMerge: String?
    ) {
        // hideRedDotOnEnter runs before the count is reset, so its snapshot and reports use the
        // count from before entering.
        if (targetTabName == "FRIENDS_TAB") {
            StringBuilderPool.release(
                StringBuilderPool.obtain().append("on friends bottom 2 tab selected, isOnMain = ")
                    .append(ViewUtils.currentThread() == Looper.getMainLooper().thread)
            )

            FriendsTabKevaStore.markGuideDotShown()
            hideRedDotOnEnter(previousTabName ?: "", enterFromMerge)
            postTrackEvent(this, "friends tab 3.0")
            redDotCount = 0
            counterStore.resetCounts()
            getAvatarAbility()?.onTabChanged(targetTabName)
        }
    }

    final override fun clearCache() {
        super.clearCache()
        // The listener is detached after the parent clears its cache.
        counterStore.listener = null
    }

    final override fun resetRedDotCount() {
        redDotCount = 0
    }

    final override fun getRedDotCount(tabKey: String?): Int = redDotCount

    final override fun getRedDotInfo(): RedDotHost? = tabDot

    final override fun onAccountResult(
        signResult: Int,
        result: Boolean,
        scene: Int,
        user: User?
    ) {
        // Failed results are ignored. Only signResult 3 resets the count and posts a "replaced"
        // action.
        if (!result) return

        if (signResult == 3) {
            redDotCount = 0
            val latestContent = getAvatarAbility()?.getAvatarInfo()?.userNewContent
            TaskRunner.run {
                EventBus.post(FriendsTabActionEvent("replaced", latestContent))
            }
        }
    }

    final override fun removeRedDotByUid(uid: String, type: MuteType) {
        // LIVES changes neither the avatar nor the counts.
        if (type == MuteType.LIVES) return

        getAvatarAbility()?.removeRedDot(uid, type)
        StringBuilderPool.release(
            StringBuilderPool.obtain().append("old size = ").append(FriendsRedDotManager.friendsFeedUnread.size)
        )

        // The uid entry is removed first. Only STORIES and POSTS write back a filtered copy, so
        // ALL and other types leave the uid absent.
        val oldToggleState = LiveCenterDataManager.redDotByUid.remove(uid) ?: LinkedHashMap()
        var subtractCount = 0
        oldToggleState.forEach { (awemeId, isAdd) ->
            val shouldRemove = when (type) {
                MuteType.STORIES -> isAdd
                MuteType.POSTS -> !isAdd
                MuteType.ALL -> true
                else -> false
            }
            // An id counts only if it is a friends-feed id and remove() actually took it out of
            // the unread set, so ids that were already read are not subtracted twice.
            if (awemeId in FriendsRedDotManager.friendsFeedAids
                && shouldRemove && FriendsRedDotManager.friendsFeedUnread.remove(awemeId)
            ) {
                subtractCount++
            }
        }
        if (type == MuteType.STORIES) {
            LiveCenterDataManager.redDotByUid[uid] = oldToggleState
                .filterValues { it }.let { LinkedHashMap(it) }
        }
        if (type == MuteType.POSTS) {
            LiveCenterDataManager.redDotByUid[uid] = oldToggleState
                .filterValues { !it }.let { LinkedHashMap(it) }
        }
        FriendsRedDotManager.clearByUid(uid, type)

        MainThreadPoster.postToMain {
            // The subtraction runs on the main thread and is clamped at 0. For example, a count of
            // 2 minus 5 gives 0.
            redDotCount = maxOf(redDotCount - subtractCount, 0)
        }
    }

    /**
     * Get bottom tab avatar control view.
     */
    fun getAvatarAbility(): IBottomFriendsTabAvatarAbility? {
        // The result is cached, including null. A null cache falls through to lookup again on the
        // next call.
        return avatarAbility ?: StateOwner.currentOwner()?.let {
            getBottomAvatarAbility(getFriendsTabActiveScope(it, null))
        }.also {
            avatarAbility = it
        }
    }

    /**
     * Update the avatar after red dot updated.
     * @param response New content response
     * @param source The reason for red dot refresh.
     */
    fun updateTabAvatar(
        response: NewContentResponse?,
        source: RedDotSource?
    ) {
        // Guests never get a tab avatar.
        if (ActivityLifecycleRegistry.instance.isGuest) return

        // On an account switch the avatar is refreshed before the content update below.
        if (source == RedDotSource.SWITCH_ACCOUNT) {
            getAvatarAbility()?.refreshAvatar(true)
        }
        val enableTabAvatar = AppComponentHolder.instance.getComponent().enableTabAvatar()
        val inTab = AbTestManager.instance.isInFriendsTab()
        if (enableTabAvatar && !inTab) {
            val firstContent = response?.friendsFeedResponse?.avatarList?.let {
                ListUtils.firstElement(it)
            } as UserNewContent?
            getAvatarAbility()?.updateAvatar(firstContent, AvatarFeedType.FRIENDS_WATER_FALL)
        }
    }

    fun showGuideDot(
        source: RedDotSource?
    ) {
        val registry = ActivityLifecycleRegistry.instance
        if (registry.isDisabled) return

        // A logged-in non-guest user gets the guide dot only on cold start, login success or
        // account switch. The null source from onTabCreate returns here for such users.
        if (!registry.isGuest && source != RedDotSource.COLD_START
            && source != RedDotSource.LOGIN_SUCCESS
            && source != RedDotSource.SWITCH_ACCOUNT
            && (AccountProxyService.get() as AccountUserService).isLogin
        ) {
            return
        }

        val preferences = FriendsTabKevaStore.preferences
        val sharedPreference = preferences.getBoolean("has_shown_guide_dot", false)

        if (!AbTestManager.instance.isInFriendsTab()) {
            // 一次都没打开过，需要出引导红点
            if (!sharedPreference && tabDot?.dotCount == 0) {
                tabDot?.run {
                    tabKey = "friends"
                    markDot()
                }
                // Listeners are notified after the dot is marked, so they see the new state.
                notifyRedDotChanged()

                StateOwner.currentOwner()?.let { owner ->
                    val enterFrom = Hox.from(owner).currentTabName()
                    val mergedEnterFrom = FeedReporter.buildEnterMethod(owner, enterFrom, null)
                    DotEventReporter.reportGuideShow(
                        mergedEnterFrom,
                        tabDot?.tabKey
                    )
                }
            }
        }
    }
}
