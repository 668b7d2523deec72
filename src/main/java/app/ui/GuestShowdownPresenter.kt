/*
 * Binds the guest showdown score animations to a host view and keeps them fed with content and
 * player lists. onViewCreated builds one executor and calculator pair per view stub through
 * initView, and keeps them in the parallel sequencers and animations lists. Content from
 * receiveShowdownContent and player maps from onPlayerInfoMapChange are pushed into every
 * calculator. injectLayoutContainer later hands each calculator and executor the outer container.
 * releaseResources and onDestroy tear everything down, and a later onViewCreated rebuilds it.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.guestshowdown.common.GuestShowdownPlayerListUpdatedEvent
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.MultiGuestV3ShowdownAnimationPerformanceOptSetting
import com.bytedance.android.livesdk.model.message.UserPlayInfo
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker
import com.ss.android.ugc.tiktok.lite.R
import webcast.data.multi_guest_play.GuestShowdownContent
import webcast.data.multi_guest_play.GuestShowdownUser

public class GuestShowdownPresenter : MaskViewBinder {
    var userRole: AnimationHost? = null
    var rootView: ViewGroup? = null
    var layoutContainer: ViewGroup? = null
    var showdownContent: GuestShowdownContent? = null
    var appEnterDisposable: Disposable? = null
    val dataChannel: DataChannel?

    val sequencers = mutableListOf<AnimationExecutor>()
    /**
     * Calculators in the same order as sequencers; an empty list forces onViewCreated to rebuild
     * the views even when the root is unchanged.
     */
    val animations = mutableListOf<GuestShowdownScreenShotAnimation>()
    val animationEngineLazy = LazyFactory2.create {
        dataChannel?.SF1(ScoreDataSource::class.java)
    }

    val eventListenerLazy = LazyFactory2.create {
        GuestShowdownFanTicketListener(this)
    }

    /**
     * Most recent list built from a non-empty player map; receiveShowdownContent only back-fills
     * content while this is still empty.
     */
    var playerUsers: List<GuestShowdownUser> = emptyList()
    val pendingContents: MutableList<GuestShowdownContent> = mutableListOf()

    val appStateListenerLazy = LazyFactory2.create {
        GuestShowdownAppStateListener(this)
    }

    /**
     * Adds the instance hash to the tag so log lines from several presenters can be told apart.
     */
    val logTagLazy = LazyFactory2.create {
        "GuestShowdownPresenter_${this.hashCode()}"
    }

    constructor(channel: DataChannel?) {
        this.dataChannel = channel
    }

    fun releaseResources() {
        dataChannel?.VF2(this)
        pendingContents.clear()

        // Each executor is stopped, its disposables dropped and its views cleared, so no running
        // animation keeps drawing into a root that is being released.
        sequencers.forEach {
            it?.let { executor ->
                executor.stopAll("onDestroy", true)
                executor.animationDisposable?.dispose()
                executor.updateCurrentAnimation(null)
                executor.pendingTask?.dispose()
                executor.pendingTask = null
                executor.clearViews()
            }
        }
        sequencers.clear()

        animations.forEach { it?.onDestroy() }
        animations.clear()

        // Removes the fan-ticket listener, which onViewCreated adds only for the audience role.
        scoreDataSource?.removeListener(eventListenerLazy.value)
        rootView = null
    }

    val scoreDataSource: ScoreDataSource?
        get() = animationEngineLazy.value as ScoreDataSource?


    override fun onViewCreated(root: ViewGroup, role: AnimationHost) {
        logMessage("onViewCreated role:$role lastRole:$role root:$root lastRootView:$rootView " +
                "${GuestShowdownServiceProvider.guestShowdownService?.showdownContent?.hashCode()} " +
                "ready2ConsumeGuestShowdownContentList.size:${pendingContents.size}")

        // A repeated call with the same role and the same root does nothing, so listeners are not
        // registered twice.
        if (userRole == role && rootView == root) {
            logMessage("onViewCreated return")
            return
        }

        val sameRootView = rootView == root

        val lastRootView = rootView
        // A different root means the old views belong to another hierarchy, so everything is
        // released first; releaseResources nulls rootView, which is reassigned just below.
        if (lastRootView != null && lastRootView != root) {
            logMessage("onDestroyView source:onViewCreated_rootView_change")
            releaseResources()
        }

        userRole = role
        rootView = root

        // Views are rebuilt when the root changed or no calculators exist; otherwise the existing
        // calculators only learn the new role.
        if (!sameRootView || animations.isEmpty()) {
            val audienceViewStub = root.findViewById<ViewGroup?>(R.id.avf);
            if (audienceViewStub != null) {
                initView(role, audienceViewStub, DefaultGeniusViewFactory, true)
            }

            val screenshotViewStub = root.findViewById<ViewGroup?>(R.id.zvn)//视频截图动画
            // The screenshot animation is shown only to the anchor while
            // GuestShowdownConfig2.showScreenShot is set; in every other case the audience stub
            // stays visible.
            val showScreenShot = role == AnimationHost.ANCHOR && GuestShowdownConfig2.showScreenShot
            if (showScreenShot) {
                setVisibleOrGone(audienceViewStub, false)
                setVisibleOrGone(screenshotViewStub, true)
            } else {
                setVisibleOrGone(audienceViewStub, true)
                if (screenshotViewStub != null) {
                    ViewVisibilityHelper.setVisibility(View.INVISIBLE, screenshotViewStub)
                }
            }

            // The anchor always gets a second, screenshot-based pair, even while its stub is kept
            // invisible.
            if (role == AnimationHost.ANCHOR && screenshotViewStub != null) {
                initView(role, screenshotViewStub, ScreenShotGeniusFactory, false)
            }
        } else {
            logMessage("initAnimationEngine return as root not change and calculatorList is not empty")
            animations.forEach {
                it.onViewCreated(role)
            }
        }

        dataChannel?.YF2(GuestShowdownPlayerListUpdatedEvent::class.java, this) {
            onPlayerInfoMapChange("event_playerlist_updated", it?.playerInfoMap ?: mapOf())
        }

        // Only the audience follows fan-ticket updates; for any other role the listener is
        // removed, which covers a switch away from audience on the same presenter.
        if (role == AnimationHost.AUDIENCE) {
            scoreDataSource?.addListener(eventListenerLazy.value)
        } else {
            scoreDataSource?.removeListener(eventListenerLazy.value)
        }

        // Content cached on this presenter takes precedence over the service's copy, so a rebuilt
        // view replays the last known state.
        val gs = showdownContent ?: GuestShowdownServiceProvider.guestShowdownService?.showdownContent
        gs?.let {
            receiveShowdownContent(it, "onViewCreated")
        }
        if (role == AnimationHost.AUDIENCE) {
            scoreDataSource?.playInfoMap?.let {
                onPlayerInfoMapChange("onViewCreated", it)
            }
        }

        // The previous foreground or background registration is disposed first, so calling
        // onViewCreated again does not stack callbacks.
        if (MultiGuestV3ShowdownAnimationPerformanceOptSetting.isEnable() && role != AnimationHost.ANCHOR) {
            appEnterDisposable?.dispose()
            appEnterDisposable = LiveInteractServices.appLifecycleCallback
                .registerAppEnterForeBackgroundCallback(appStateListenerLazy.value)
        }

        val currentDialog = GuestShowdownServiceProvider.guestShowdownService?.containerView
        if (currentDialog != null) {
            injectLayoutContainer(currentDialog)
        }
    }

    fun initView(role: AnimationHost, rootView: ViewGroup, viewFactory: GeniusViewFactory?,
                 showEffect: Boolean) {
        val geniusLayer = GeniusLayer()
        // showEffect picks the plain executor and calculator for the audience stub, or the
        // screenshot variants for the anchor stub.
        val executor = if (showEffect) {
            AnimationExecutor(rootView, geniusLayer, viewFactory)
        } else {
            ScreenShotAnimationExecutor(rootView, geniusLayer, viewFactory)
        }

        val guestShowdownAnimationCalculator = if (showEffect) {
            GuestShowdownAnimationCalculator(role, dataChannel, geniusLayer,
                executor, true)
        } else {
            GuestShowdownScreenShotAnimationCalculator(role, dataChannel, geniusLayer, executor)
        }

        // The handler links calculator updates to this executor and presenter.
        val callback = AnimationUpdateHandler(executor, this)
        guestShowdownAnimationCalculator.animationCallbacks.add(callback)
        GuestShowdownAnimationCalculator.log(guestShowdownAnimationCalculator, "[onViewCreated] root=$rootView")
        RemoveViewCausedNPEChecker.recordViewRemovedPoint(rootView, null)
        // Old children are cleared before the new calculator attaches, so a reused stub never
        // shows stale views.
        rootView.removeAllViewsInLayout()
        if (guestShowdownAnimationCalculator.rootView == rootView) {
            GuestShowdownAnimationCalculator.log(guestShowdownAnimationCalculator, "[initView] but root is tha same obj")
        } else {
            guestShowdownAnimationCalculator.rootView = rootView
        }
        guestShowdownAnimationCalculator.updateCountDown(true, false)
        // Both lists are filled together so releaseResources can find every instance.
        sequencers.add(executor)
        animations.add(guestShowdownAnimationCalculator)
    }

    fun onPlayerInfoMapChange(source: String, playerInfoMap: Map<Long, UserPlayInfo?>) {
        // An empty map, or one whose every userTag is null or 0, leaves the current list and
        // content untouched.
        if (playerInfoMap.isEmpty()) {
            return
        }
        if (playerInfoMap.all { it.value?.userTag ?: 0 == 0 }) {
            logMessage("onPlayInfoMapChanged return as usertag is all PLAY_USER_TAG_UNKNOWN")
            return
        }

        // For example, a map holding the current user and two others yields two users ordered by
        // ascending rank.
        val users = buildUserList(playerInfoMap)
        logMessage("onPlayerInfoMapChange source:$source list:${users.map { it.nickname }}")
        playerUsers = users
        val gs = showdownContent
        if (gs != null) {
            val runningPlayUsers = gs.runningPlayUsers
            // If the running list already equals the new one element by element, the calculators
            // are not notified; otherwise the list is replaced in place and each calculator gets
            // the update with the flag set to true.
            if (runningPlayUsers.size == users.size &&
                runningPlayUsers.withIndex().all { (index, user) -> ListProtector.get(users, index) == user }) {
                logMessage("guestShowdownContentUpdateByFanTicketUpdate not update")
                return
            }
            gs.runningPlayUsers.clear()
            gs.runningPlayUsers.addAll(users)
            animations.forEach {
                it?.onContentChanged(gs, "playerListUpdate", true)
            }
        }
    }

    fun receiveShowdownContent(content: GuestShowdownContent?, source: String) {
        this.logMessage("receiveGuestShowdownContent guestShowdownContent.playStatus:${content?.playStatus} " +
                "source:$source calculatorList:${animations.size}")
        // The content is stored even when null, so onViewCreated will not replay an older copy.
        this.showdownContent = content
        content?.let { c ->
            if (userRole == AnimationHost.AUDIENCE && c.runningPlayUsers.isEmpty()) {
                var users = scoreDataSource?.playInfoMap?.let { buildUserList(it) }
                if (playerUsers.isEmpty() && users != null && !users.all { it.userTag == 0 }) {
                    logMessage("insert guestshowdownList form fanticket")
                    c.runningPlayUsers.addAll(users)
                }
            }
            animations.forEach {
                it.onContentChanged(c, source, false)
            }
        }
    }

    fun onDestroy() {
        logMessage("onDestroy")
        // The subscription is disposed only when the setting is on and it is still live; the field
        // is cleared either way.
        if (MultiGuestV3ShowdownAnimationPerformanceOptSetting.isEnable() && appEnterDisposable?.isDisposed.isFalse) {
            appEnterDisposable?.dispose()
        }
        appEnterDisposable = null
        releaseResources()
    }

    override fun injectLayoutContainer(container: ViewGroup) {
        logMessage("injectLayoutContainer before set layoutContainer:${container.hashCode()} " +
                "curlayoutContainer:${layoutContainer?.hashCode()} calculatorList:${animations.size}")
        layoutContainer = container
        // On the anchor in screenshot mode, only the screenshot calculator is moved into the
        // container; the plain one keeps its own root.
        animations.forEach {
            if (GuestShowdownConfig2.showScreenShot &&
                it !is GuestShowdownScreenShotAnimationCalculator && userRole == AnimationHost.ANCHOR) {
                return@forEach
            }
            it.updateRootView(layoutContainer)
        }

        sequencers.forEach {
            // In screenshot mode on the anchor, only screenshot executors get the container.
            if (!GuestShowdownConfig2.showScreenShot ||
                it is ScreenShotAnimationExecutor || userRole != AnimationHost.ANCHOR) {
                it.parentContainer = layoutContainer
            }
        }
        pendingContents.clear()
        logMessage("injectLayoutContainer after set layoutContainer:$container")
    }

    fun logMessage(message: String) {
        // Nothing is logged while DebugFlags16.isDebugOff is true.
        if (!DebugFlags16.isDebugOff) {
            Logger26.logInfo(logTagLazy.value, message)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0

        // Player list without the current user, one entry per player, sorted
        @JvmStatic
        fun buildUserList(playerInfoMap: Map<Long, UserPlayInfo?>): List<GuestShowdownUser> {
            // The current user is filtered out by id. Profile fields come from the link-list user
            // when one is found, and score, rank and tag come from the play info, so a null entry
            // keeps GuestShowdownUser's defaults. The stable sortedBy keeps map order among equal
            // ranks.
            return playerInfoMap.filterKeys { it != SelfUserHelper.getSelfUserId() }
                .map { (userId, playInfo) ->
                    val user = GuestShowdownUser()
                    user.userId = userId
                    val linkListUser = ShowdownChannelHelper.findLinkListUser(userId)
                    if (linkListUser != null) {
                        user.linkmicId = linkListUser.linkMicId
                        user.avatarThumb = linkListUser.user?.avatarThumb
                        user.nickname = linkListUser.user?.nickName ?: ""
                        user.displayId = linkListUser.user?.displayId ?: ""
                        user.enigmaInfo = linkListUser.user?.enigmaInfo
                    }
                    if (playInfo != null) {
                        user.score = playInfo.score
                        user.rank = playInfo.rank
                        user.userTag = playInfo.userTag
                    }
                    user
                }
                .sortedBy { it.rank }
        }
    }

}
