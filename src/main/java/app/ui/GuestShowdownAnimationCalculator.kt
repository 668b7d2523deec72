/*
 * Turns showdown content into animation groups for a multi-guest showdown display. Each group
 * pairs genius models (avatars, lotties, text and the countdown label) registered in the data
 * center with per-model animation specs. Content reaches onReceiveContent and is stored once the
 * root view is laid out. Contents queued in pendingContents are replayed when a new container is
 * attached. Avatar list changes follow one of two paths: a shape-based path that keeps avatars in
 * a ChainCollisionAnimator, or a diff path that derives remove, add and move actions and relays
 * every avatar through LayoutCalculator. A one-second timer keeps the played time on the shared
 * label genius current.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.guestshowdown.common.utils.setting.GuestShowdownAnimationChampionStateOpt
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.guestshowdown.common.utils.setting.MultiGuestGuestShowdownCloseCountDownSetting
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.guestshowdown.common.utils.setting.MultiGuestShowdownShowPunishAnimationSetting
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.BaseDataChannel
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R
import java.util.Collections
import java.util.concurrent.TimeUnit
import webcast.data.multi_guest_play.GuestShowdownConfig
import webcast.data.multi_guest_play.GuestShowdownContent
import webcast.data.multi_guest_play.GuestShowdownUser

/**
 * Builds animation groups and does not play them. The data center stores and returns genius models
 * by id, and the sequencer creates and removes the views behind them. fullscreen picks the
 * fullscreen or static asset variants, and it decides whether the champion show-off sequence and
 * its end callback are produced. listener is a var so that setup can swap the host after
 * construction.
 */
open class GuestShowdownAnimationCalculator(
    var listener: AnimationHost,
    val dataChannel: DataChannel?,
    val dataCenter: AnimationDataCenter,
    val sequencer: AnimationExecutor,
    val fullscreen: Boolean,
) : GuestShowdownScreenShotAnimation {

    /**
     * Handle to the one-second played-time timer, or null when no timer has been started.
     * updateCountDown reads it to choose between starting, restarting or keeping a timer.
     * cancelCountDown disposes it and sets it back to null.
     */
    var countDownDisposable: Disposable? = null
    /**
     * Root view used for measured sizes, context and percent positions. onReceiveContent drops
     * every content while it is null, and pushAuxStreamFrame snapshots it when a show-off ends.
     */
    var rootView: ViewGroup? = null
    /**
     * Layout container that hosts the full-size ready lottie. Assigning a different instance
     * through setContainer replays queued contents.
     */
    var containerView: ViewGroup? = null
    /**
     * Latest content, written only inside the block that runWhenLaidOut runs. getPlayedTime, the
     * default argument of createCountDownLabelGroup and the early return of
     * createChampionStateAvatarListChangeGroups all read it, so it may lag behind the newest
     * onReceiveContent call.
     */
    var guestShowdownContent: GuestShowdownContent? = null
    var pendingStatus = 0
    /**
     * Created by the non-21 branch of createNoChampionGroups and reused by later status-21 calls,
     * which remove and add elements on it. While it is null those calls emit no remove groups and
     * no layout animations for added avatars.
     */
    var avatarContainer: ChainCollisionAnimator? = null
    var runningStep = 0

    val tag = "GuestShowdownAnimationCalculator"
    /**
     * Players from the previous round. createNoChampionGroups takes a list of this type as a
     * parameter and removes departed users from it in place.
     */
    val lastPlayUsers: MutableList<GuestShowdownUser> = ArrayList()
    /**
     * Contents waiting for a container. flushPendingContents copies the list and clears it before
     * replaying, so each entry is replayed once from this list.
     */
    val pendingContents: MutableList<GuestShowdownContent> = ArrayList()
    /**
     * Avatar models created by createAvatarGeniusModel. The relayout steps of
     * createNoChampionGroups replace them with the containers' copyWith results, and
     * releaseUserAvatars clears them.
     */
    val avatarGeniusModels: MutableList<AvatarGeniusModel> = ArrayList()
    val animationCache: MutableList<ViewUpdater> = ArrayList()
    val cachedUserInfos: MutableList<LinkMicUserInfo> = ArrayList()
    val specialIndexes: List<Int> = listOf(0, 5)
    /**
     * Read once at construction. When it is true, createCountDownLabelGroup never builds the label
     * group and returns null instead.
     */
    val closeCountDownEnabled: Boolean = MultiGuestGuestShowdownCloseCountDownSetting.isEnable()

    companion object {
        // Pixel sizes converted from dp once, when the companion object initialises. They are
        // shared by every instance.
        val avatarSize = ViewHider.dp(32)
        val smallIconSize = ViewHider.dp(14)
        val championAvatarSize = ViewHider.dp(64)
        // Genius ids prefixed with the genius type name. createReadyStartAnimationGroup removes
        // the view under readyAnimationKey before recreating it, so repeated calls replace the
        // ready lottie rather than stacking copies.
        val readyAnimationKey = "${GeniusType.LOTTIE}_ready"
        val imageForegroundKey = "${GeniusType.IMAGE}_fg"
        val noChampionTextKey = "${GeniusType.TEXT}_no_champion"

        // Every model goes into the group's model list. Only models whose lottie property and
        // lottie info are both non-null also get an animation entry, one default LOTTIE animation
        // keyed by lottieGeniusId. A model without info still takes part in the group but has no
        // animation.
        fun createLottieGroup(models: List<LottieGeniusModel>): AnimationGroup {
            val groupModels = ArrayList<GeniusModel>()
            for (model in models) {
                groupModels.add(model)
            }
            val animations = LinkedHashMap<String, AnimationSpec>()
            for (model in models) {
                val property = model.lottieProperty()
                if (property != null) {
                    val info = property.lottieInfo
                    if (info != null) {
                        val lottieId = model.lottieGeniusId
                        val lottieAnimations = ArrayList<AnimationParams<*>>()
                        lottieAnimations.add(AnimationFactory.buildDefault(AnimationType.LOTTIE, LottieAnimationConfig(info)))
                        animations[lottieId] = AnimationSpec(lottieAnimations, true)
                    }
                }
            }
            return AnimationGroup(AnimationGroupType.LOTTIE, true, false, groupModels, animations, null)
        }

        // Maps a clap type to a loser emoji image path. 2 and 3 pick their own file. null, 1 and
        // any other value fall back to emoji 1, so 3 gives emoji_3 while 7 gives emoji_1.
        fun getLoserEmojiName(clapType: Int?): String {
            val name = if (clapType != null && clapType != 1) {
                when (clapType) {
                    2 -> "ttlive_ic_guest_showdown_loser_emoji_2.png"
                    3 -> "ttlive_ic_guest_showdown_loser_emoji_3.png"
                    else -> "ttlive_ic_guest_showdown_loser_emoji_1.png"
                }
            } else {
                "ttlive_ic_guest_showdown_loser_emoji_1.png"
            }
            return GuestShowdownResources.buildResourcePath(name)
        }

        // Both running-with-countdown states share one string resource, the show-time state uses
        // another, and every other state, such as NOT_RUNNING_STATE, yields an empty string.
        fun getStatusText(countDownState: CountDownState): String {
            return when (countDownState) {
                CountDownState.RUNNING_STATE_WITH_COUNT_DOWN_ANIAMTION,
                CountDownState.RUNNING_STATE_WITHOUT_COUNT_DOWN -> ResourceUtils.getStringResource(R.string.vit)
                CountDownState.RUNNING_STATE_SHOW_TIME -> ResourceUtils.getStringResource(R.string.viv)
                else -> ""
            }
        }

        // Maps a raw play status to a countdown state: 21 or 22 gives the countdown-animation
        // state, 30 the state without countdown, and 40 show time. Any other non-null value gives
        // NOT_RUNNING_STATE, and null gives null. For example, 22 maps to
        // RUNNING_STATE_WITH_COUNT_DOWN_ANIAMTION and 25 to NOT_RUNNING_STATE.
        fun toRunningState(status: Int?): CountDownState? {
            if (status == null) {
                return null
            }
            if (status != 21 && status != 22) {
                if (status == 30) {
                    return CountDownState.RUNNING_STATE_WITHOUT_COUNT_DOWN
                }
                if (status == 40) {
                    return CountDownState.RUNNING_STATE_SHOW_TIME
                }
                return CountDownState.NOT_RUNNING_STATE
            }
            return CountDownState.RUNNING_STATE_WITH_COUNT_DOWN_ANIAMTION
        }

        // userTag 2 marks the champion
        fun excludeChampions(users: List<GuestShowdownUser>): List<GuestShowdownUser> {
            return users.filter { it.userTag != 2 }
        }

        fun sizeOf(view: View): Pair<Int, Int> = Pair(view.width, view.height)

        // Earlier indexes get larger values. With total 4, index 0 gives BASE plus 4dp in pixels
        // and index 3 gives BASE plus 1dp, so avatars at the front of the list sort above the ones
        // after them.
        fun calcZOrder(index: Int, total: Int): Float {
            return GeniusZOrder.BASE + DpConverter.dpToPx(total - index)
        }

        // Only the first group carries the sync info, and an empty list is left untouched. When
        // status equals syncStatus, any sync info on that first group is cleared to null.
        // Otherwise the info lists the genius ids of every group's animation map, or no ids when
        // withAnimations is false, under syncStatus.
        fun attachSyncInfo(status: Int, syncStatus: Int, withAnimations: Boolean, groups: List<AnimationGroup>) {
            val first = groups.firstOrNull()
            if (first != null) {
                val syncInfo: GroupSyncInfo?
                if (status != syncStatus) {
                    val geniusIds = ArrayList<String>()
                    for (group in groups) {
                        if (withAnimations) {
                            geniusIds.addAll(group.geniusId2AnimationsMap.keys.toList())
                        }
                    }
                    syncInfo = GroupSyncInfo.create(syncStatus, geniusIds)
                } else {
                    syncInfo = null
                }
                first.syncInfo = syncInfo
            }
        }

        // Copies the rect into a location and takes the z-order from the action's index within
        // total, so the position in the list decides the stacking.
        fun buildLocation(rect: Rect, action: ActionInfo, total: Int): GeniusLocation {
            return GeniusLocation(rect.left, rect.top, rect.width(), rect.height(), 0.0f, calcZOrder(action.index, total))
        }
    }

    /**
     * Called from setContainer. With nothing queued, it asks the showdown service for its current
     * content and feeds that in. Otherwise it replays each queued content in order.
     * onReceiveContent still returns early while rootView is null.
     */
    fun flushPendingContents() {
        if (pendingContents.isEmpty()) {
            val service = GuestShowdownServiceProvider.get()
            if (service != null) {
                val content = service.getShowdownContent()
                if (content != null) {
                    onReceiveContent(content, "from service", false)
                }
            }
            return
        }
        val contents = pendingContents.toList()
        pendingContents.clear()
        for (content in contents) {
            onReceiveContent(content, "layoutContainer set value", false)
        }
    }

    /**
     * Builds the full-size ready/start lottie inside containerView. It returns null when there is
     * no context, when the container has zero width or height, or when the sequencer fails to
     * create the view. On success the group holds a single model with one default LOTTIE
     * animation.
     */
    fun createReadyStartAnimationGroup(): AnimationGroup? {
        val context: Context? = rootView?.context
        logDebug("createReadyStartAnimationGroupAndUpdateDataCenter")
        if (context == null) {
            logDebug("createReadyStartAnimationGroupAndUpdateDataCenter context is null")
            return null
        }
        val key = readyAnimationKey
        // Removes any view left under the same key before a new one is created, so there is never
        // more than one ready lottie.
        sequencer.removeGeniusView(key)
        val rippleGeniusModels = ArrayList<GeniusModel>()
        // Non-fullscreen mode uses the static asset, and the same flag is passed into the lottie
        // info.
        val isStatic = !fullscreen
        val moviePath = if (isStatic) {
            "multi_guest_guest_showdown_start_static.zip"
        } else {
            "multi_guest_guest_showdown_start_fullscreen.zip"
        }
        val params = LinkedHashMap<String, String>()
        // Supplies the localized START text to the lottie through its parameter map.
        params["START"] = ResourceUtils.getStringResource(R.string.vjn)
        val info = CommonLottieInfo("tiktok_live_interaction_guest_showdown", moviePath, null, params, null, 0L, isStatic, null, null)
        val geniusConfig = LottieGeniusConfig(info)
        val size = Pair(containerView?.width ?: 0, containerView?.height ?: 0)
        // A zero width or height means the container is null or not laid out yet. In that case
        // nothing is created and the method logs and returns null.
        if (size.first != 0 && size.second != 0) {
            val type = GeniusType.LOTTIE
            val breathDotGenius = dataCenter.createGenius(
                key,
                type,
                GeniusLocation(0, 0, size.first, size.second, 0.0f, GeniusZOrder.BASE),
                geniusConfig,
                LayoutType.LAYOUT_CONTAINER
            )
            rippleGeniusModels.add(breathDotGenius)
            if (sequencer.createGeniusView(type, containerView, breathDotGenius) == null) {
                logDebug("createGeniusView is null")
                return null
            }
            val geniusId = breathDotGenius.geniusId
            val lottieAnimations = ArrayList<AnimationParams<*>>()
            lottieAnimations.add(AnimationFactory.buildDefault(AnimationType.LOTTIE, LottieAnimationConfig(info)))
            val spec = AnimationSpec(lottieAnimations, fullscreen)
            val allAnimation = mapOf(Pair(geniusId, spec))
            return AnimationGroup(AnimationGroupType.LOTTIE, true, false, rippleGeniusModels, allAnimation, null)
        }
        logDebug("createReadyStartAnimationGroupAndUpdateDataCenter layoutContainer's size is zero")
        return null
    }

    /**
     * Disposes a live timer and always clears the field. Calling it when no timer runs only leaves
     * the field null.
     */
    fun cancelCountDown() {
        val disposable = countDownDisposable
        if (disposable != null && !disposable.isDisposed) {
            countDownDisposable?.dispose()
        }
        countDownDisposable = null
    }

    /**
     * Elapsed time of the current phase in ServerClock units. Play status 2 counts from
     * partyStartTime and status 4 from punishmentStartTime. Every other status, or missing
     * content, gives 0. For an audience member with delay 2000, now 10000 and start 4000, the
     * result is 10000 - 2000 - 4000 = 4000. With now 5000 the subtraction gives -1000, which is
     * clamped to 0.
     */
    fun getPlayedTime(): Long {
        val content = guestShowdownContent ?: return 0L
        val playStatus = content.playStatus
        val playedTime: Long
        if (playStatus == 2) {
            val partyStartTime = content.partyStartTime
            // audiences see the stream with a delay
            val delay = if (LinkUserHelper.getCurrentRole() == LinkRole.AUDIENCE) {
                StreamDelayHelper.getAudienceDelay()
            } else {
                0L
            }
            // The delayed clock has not reached the start yet, so nothing has been played.
            if (ServerClock.now() + delay <= partyStartTime) {
                return 0L
            }
            playedTime = -delay + ServerClock.now() - partyStartTime
        } else {
            if (playStatus != 4) {
                return 0L
            }
            playedTime = ServerClock.now() - content.punishmentStartTime
        }
        // Negative results are clamped so the label never shows negative time.
        if (playedTime < 0L) {
            return 0L
        }
        return playedTime
    }

    open fun logTag(): String = tag

    open fun isViewReady(): Boolean = rootView != null && containerView != null

    /**
     * Emits every second on the io scheduler and delivers on the main scheduler. Each tick writes
     * getPlayedTime into the label genius, but only while that genius exists and holds a
     * CountDownLabelProperty. Errors are only logged. Callers go through updateCountDown, which
     * cancels a running timer before starting a new one.
     */
    fun startCountDown() {
        countDownDisposable = ObservableTimer.every(1L, TimeUnit.SECONDS)
            .subscribeOn(BackgroundSchedulers.io())
            .observeOn(UiSchedulers.main())
            .subscribe({ _ ->
                val property = dataCenter.getGenius(GuestShowdownResources.labelGeniusId)?.property()
                if (property is CountDownLabelProperty) {
                    property.playedTime = getPlayedTime()
                }
            }, { throwable ->
                logDebug("[countDown] $throwable")
            }) as Disposable
    }

    /**
     * Calls the data channel's VF2 with this instance, then cancels the timer through
     * updateCountDown(false, false).
     */
    fun stopCountDown() {
        logDebug("[stopCountDown] root=$rootView")
        val channel: BaseDataChannel? = dataChannel
        channel?.VF2(this)
        updateCountDown(false, false)
    }

    /**
     * Stops the timer and drops cached view updaters. Genius models in the data center are left
     * untouched.
     */
    override fun onDestroy() {
        logDebug("[onDestroy] root=$rootView")
        stopCountDown()
        animationCache.clear()
    }

    override fun setup(listener: AnimationHost) {
        this.listener = listener
    }

    /**
     * Returns at once when the same container is passed again, so queued contents are replayed
     * only when the container actually changes. Passing null also triggers a flush.
     */
    override fun setContainer(layoutContainer: ViewGroup?) {
        if (containerView == layoutContainer) {
            return
        }
        containerView = layoutContainer
        flushPendingContents()
    }

    /**
     * Removes the view of every avatar in the content's running users, keyed by linkmicId, then
     * forgets all tracked avatar models, including those of users no longer in the content.
     */
    fun releaseUserAvatars(content: GuestShowdownContent) {
        for (user in content.runningPlayUsers) {
            sequencer.removeGeniusView(GeniusIdHelper.buildKey(user.linkmicId))
        }
        avatarGeniusModels.clear()
    }

    /**
     * Converts percentages to pixels of the root's measured size. With a 400x800 root, (25, 50)
     * becomes (100, 400). Without a root both values are 0.
     */
    fun getPercentPosition(point: PercentPoint): Pair<Float, Float> {
        val f = 100f
        return Pair(
            point.x * (rootView?.measuredWidth ?: 0) / f,
            point.y * (rootView?.measuredHeight ?: 0) / f
        )
    }

    fun logDebug(message: String) {
        if (!LiveLogSwitch.isMuted()) {
            LiveLogger.i(logTag(), message)
        }
    }

    /**
     * Runs the block at once only when the view already has a width and the caller is on the main
     * thread. Otherwise the block is posted to the view through HandlerHook.viewPost and runs
     * later, so callers must not expect its effects on return.
     */
    fun runWhenLaidOut(view: View, block: (View) -> Unit) {
        if (view.width > 0 && Looper.getMainLooper().thread == ThreadCompat.currentThread()) {
            block(view)
            return
        }
        HandlerHook.viewPost(view, Runnable { block(view) })
    }

    /**
     * Looks the user up by userId. A user absent from the list counts as switched, and so does one
     * whose userTag differs from the stored one. For example, a stored tag of 1 and a current tag
     * of 2 give true.
     */
    fun isRoleSwitched(userInfos: List<LinkMicUserInfo>, user: GuestShowdownUser): Boolean {
        val userInfo = userInfos.firstOrNull { it.userId == user.userId }
        val switched = !(userInfo != null && user.userTag == userInfo.userTag)
        logDebug("isSwithcRole guestShowdownUser:${user.nickname} $switched")
        return switched
    }

    /**
     * With a view, the frame is a fresh ARGB_8888 bitmap of the view's measured size drawn by
     * ViewDrawer. A zero width or height, or a drawing failure, ends the call without pushing
     * anything. Without a view, the given bitmap is used, and a null bitmap ends the call.
     * Exceptions raised by the service are logged, not rethrown.
     */
    fun pushAuxStreamFrame(view: View?, bitmap: Bitmap?) {
        val frame: Bitmap
        if (view == null) {
            frame = bitmap ?: return
        } else {
            if (view.width == 0 || view.height == 0) {
                return
            }
            frame = try {
                val drawn = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
                ViewDrawer.draw(Canvas(drawn), view)
                drawn
            } catch (e: Throwable) {
                logDebug("[realPushAuxStream] $e")
                return
            }
        }
        try {
            GuestShowdownServiceProvider.get()?.setCoverBitmap(frame)
        } catch (e: Throwable) {
            logDebug("[realPushAuxStream] $e")
        }
    }

    /**
     * needStart with a live timer restarts it only when isAdjust is true and otherwise keeps it.
     * needStart without a live timer starts one. needStart false cancels.
     */
    fun updateCountDown(needStart: Boolean, isAdjust: Boolean) {
        if (needStart) {
            val disposable = countDownDisposable
            if (disposable != null && !disposable.isDisposed) {
                if (isAdjust) {
                    cancelCountDown()
                    startCountDown()
                }
                return
            }
            startCountDown()
            return
        }
        cancelCountDown()
    }

    /**
     * Content is dropped while rootView is null. forceNew only appears in the log. The field is
     * set inside runWhenLaidOut, so a root without a width defers the assignment to a later frame.
     */
    override fun onReceiveContent(content: GuestShowdownContent, source: String, forceNew: Boolean) {
        val root = rootView
        if (root == null) {
            logDebug("onReceiveGuestShowdownContent return as root is null")
            return
        }
        logDebug(
            "onReceiveGuestShowdownContent source:$source guestShowdownContent:${content.playStatus} playerList:${content.runningPlayUsers.size} forceNew:$forceNew"
        )
        runWhenLaidOut(root) {
            guestShowdownContent = content
        }
    }

    /**
     * Creates a square avatar of avatarSize at the current point, with the target point stored in
     * its property. The id comes from linkmicId, so the same user always maps to the same genius
     * id. Only results that are AvatarGeniusModel instances are tracked in avatarGeniusModels.
     */
    fun createAvatarGeniusModel(currentPointF: PointF, targetPointF: PointF, user: GuestShowdownUser): GeniusModel {
        val geniusId = GeniusIdHelper.buildKey(user.linkmicId)
        logDebug("createAvatarGeniusView currentPointF:$currentPointF targetPointF:$targetPointF geniusId:$geniusId")
        val size = avatarSize
        val location = GeniusLocation(currentPointF.x.toInt(), currentPointF.y.toInt(), size, size, 0.0f, GeniusZOrder.BASE)
        val liveUser: User = AnimationCalculatorHelper.toLiveUser(user)
        val model = dataCenter.createGenius(
            geniusId,
            GeniusType.AVATAR,
            location,
            AvatarProperty(true, true, liveUser, user.linkmicId, currentPointF, targetPointF, null),
            LayoutType.NORMAL
        )
        if (model is AvatarGeniusModel) {
            avatarGeniusModels.add(model)
        }
        return model
    }

    /**
     * Handles avatar lists outside the champion state. Any status other than 21 rebuilds every
     * avatar at its shape slot inside a new collision animator and returns one NONE group without
     * animations. Status 21 diffs lastPlayUsers against the running users. Removed users each get
     * a DELETE group with fade and relayout. Users appended at the end each get a MOVE group that
     * flies them in. An unchanged list gives no groups.
     */
    fun createNoChampionGroups(
        status: Int,
        lastPlayUsers: MutableList<GuestShowdownUser>,
        content: GuestShowdownContent,
    ): List<AnimationGroup> {
        val runningPlayUsers = content.runningPlayUsers
        if (status != 21) {
            val avatarModels = ArrayList<GeniusModel>()
            runningPlayUsers.forEachIndexed { index, user ->
                val shape = ShapePresets.getShape(content.runningPlayUsers.size)
                val point = if (shape == null) {
                    PercentPoint(0.0f, 0.0f)
                } else if (index >= shape.size) {
                    PercentPoint(0.0f, 0.0f)
                } else {
                    ListProtector.get(shape, index) as PercentPoint
                }
                // Current and target points are equal, so these avatars start at their final slots
                // without moving.
                val pair = getPercentPosition(point)
                val geniusId = GeniusIdHelper.buildKey(user.linkmicId)
                logDebug("createNoChampionAnimationGroup index:$index initList $geniusId")
                avatarModels.add(
                    createAvatarGeniusModel(
                        PointF(pair.first, pair.second),
                        PointF(pair.first, pair.second),
                        user
                    )
                )
            }
            // A new animator replaces any earlier one, and its elements are refilled with just the
            // avatar models built here. Later status-21 calls work from these elements.
            val collisionAnimator = ChainCollisionAnimator(rootView)
            avatarContainer = collisionAnimator
            val elements = avatarModels.filterIsInstance<AvatarGeniusModel>()
            collisionAnimator.elements.clear()
            collisionAnimator.elements.addAll(elements)
            val groups = ArrayList<AnimationGroup>()
            groups.add(AnimationGroup(AnimationGroupType.NONE, false, false, avatarModels, null, null))
            return groups
        }
        // When GuestShowdownUtils.isSameList reports no change, no groups are produced and
        // lastPlayUsers is left as it is.
        if (GuestShowdownUtils.isSameList(lastPlayUsers, runningPlayUsers)) {
            logDebug("return as all the same lastPlayUsers:${lastPlayUsers.map { it.nickname }}")
            return emptyList()
        }
        val groups = ArrayList<AnimationGroup>()
        val allAnimations = LinkedHashMap<String, AnimationParams<*>>()
        // removedUsers holds the previous users missing from the current list, in previous order.
        // Set membership relies on the GuestShowdownUser equals and hashCode.
        val lastSet = LinkedHashSet(lastPlayUsers)
        val currentSet = LinkedHashSet(runningPlayUsers)
        val removedUsers = ArrayList(lastSet)
        removedUsers.removeAll { it in currentSet }
        val removedPair = Pair(removedUsers.isNotEmpty(), removedUsers)
        if (removedPair.first) {
            logDebug("isRemovedUser.size:${removedPair.second.size}")
            // Each removed user yields one group, but only while a collision container exists.
            // Without one the removal is skipped and the user is still dropped from lastPlayUsers
            // further down.
            removedPair.second.forEachIndexed { index, user ->
                val container = avatarContainer
                if (container != null) {
                    val changedModels = ArrayList<GeniusModel>()
                    val removeAnimations = LinkedHashMap<String, AnimationSpec>()
                    ChainCollisionAnimator.log("removeModel guestShowdownUser:${user.userId} curSize:${container.elements.size}")
                    // Before removing anything, snaps every element's current point to its slot in
                    // the shape for the present count. The fade and the relayout then start from
                    // canonical positions rather than from stale ones.
                    val shape = ShapePresets.getShape(container.elements.size)
                    container.elements.forEachIndexed { elementIndex, element ->
                        if (shape != null) {
                            val point = ListProtector.get(shape, elementIndex) as PercentPoint?
                            if (point != null) {
                                val position = container.toPoint(point)
                                val property = element.avatarProperty()
                                if (property != null) {
                                    property.currentPointF = position
                                }
                            }
                        }
                    }
                    // Matches by the avatar property's user id against the removed user's userId.
                    // A missing match yields a plain group of the current elements with no
                    // animations.
                    val removedModel = container.elements.firstOrNull {
                        val liveUser = it.avatarProperty()?.user
                        liveUser != null && liveUser.id == user.userId
                    }
                    val result: Pair<List<AvatarGeniusModel>, AnimationGroup>
                    if (removedModel == null) {
                        ChainCollisionAnimator.log("removeModel return as model is null!")
                        val snapshot = ArrayList<AvatarGeniusModel>()
                        snapshot.addAll(container.elements)
                        val groupModels = ArrayList<GeniusModel>()
                        groupModels.addAll(container.elements)
                        val group = AnimationGroups.ofModels(groupModels)
                        result = Pair(snapshot, group)
                    } else {
                        changedModels.add(removedModel)
                        ChainCollisionAnimator.log("removeModel model:$removedModel")
                        val fadeAnimations = ArrayList<AnimationParams<*>>()
                        // The leaving avatar fades to alpha 0 and scales by 0.5, both starting at
                        // 0 and lasting 500. It is taken out of the elements before the relayout
                        // is computed.
                        fadeAnimations.add(AnimationParams(0L, 500L, null, AnimationType.ALPHA, AlphaAnimationConfig(0.0f, null)))
                        fadeAnimations.add(
                            AnimationParams(0L, 500L, null, AnimationType.SCALE, ScaleAnimationConfig(Pair(0.5f, 0.5f), null))
                        )
                        container.elements.remove(removedModel)
                        removeAnimations[removedModel.geniusKey] = AnimationSpec(fadeAnimations, true)
                        // Uses the shape for the reduced count. Each remaining element gets its
                        // layout and target moved to the new slot. Its translate starts at 500,
                        // after the fade ends, and lasts 1000. Without a shape for the new count,
                        // only the fade is emitted.
                        val relayoutShape = ShapePresets.getShape(container.elements.size)
                        val translateAnimations: Map<String, AnimationSpec>
                        if (relayoutShape == null) {
                            translateAnimations = emptyMap()
                        } else {
                            val sortedElements = container.elements
                            ChainCollisionAnimator.log("executeRelayoutAnimations sortedElements.size:${sortedElements.size}")
                            val relayoutAnimations = LinkedHashMap<String, AnimationSpec>()
                            translateAnimations = relayoutAnimations
                            sortedElements.forEachIndexed { elementIndex, element ->
                                val target = container.toPoint(ListProtector.get(relayoutShape, elementIndex) as PercentPoint)
                                ChainCollisionAnimator.log("executeRelayoutAnimations index:$elementIndex element:$element newTargetPos:$target")
                                val location = element.layout
                                location.x = target.x.toInt()
                                location.y = target.y.toInt()
                                val property = element.avatarProperty()
                                if (property != null) {
                                    property.targetPointF = target
                                }
                                val translate = AnimationParams(
                                    500L, 1000L, null, AnimationType.TRANSLATE,
                                    TranslateAnimationConfig(target.x, target.y, null, null)
                                )
                                changedModels.add(element)
                                val elementId = element.geniusKey
                                val animationSet = AnimationSetConfig()
                                animationSet.addAnimation(translate)
                                relayoutAnimations[elementId] = animationSet.build()
                            }
                        }
                        removeAnimations.putAll(translateAnimations)
                        // The container's elements are replaced by the results of copyWith(null,
                        // null), and the same list becomes the new avatarGeniusModels. The group
                        // keeps the instances it was built with.
                        val copies = ArrayList<AvatarGeniusModel>()
                        for (element in container.elements) {
                            copies.add(element.copyWith(null, null))
                        }
                        container.elements.clear()
                        container.elements.addAll(copies)
                        ChainCollisionAnimator.log(
                            "allAnimation.size:${removeAnimations.size} translate animations.size:${translateAnimations.size} afterRemoveSize:${container.elements.size}"
                        )
                        result = Pair(copies, AnimationGroups.of(AnimationGroupType.DELETE, changedModels, removeAnimations))
                    }
                    logDebug("removedUserList curRemoveUserIndex:$index")
                    for (model in avatarGeniusModels) {
                        val property = model.avatarProperty() ?: continue
                        val liveUser = property.user
                        if (liveUser != null && liveUser.id == user.userId) {
                            break
                        }
                    }
                    avatarGeniusModels.clear()
                    avatarGeniusModels.addAll(result.first)
                    groups.add(result.second)
                }
            }
            // Removed users are dropped from the passed list so the add check below compares only
            // the users that remain.
            val sizeBefore = lastPlayUsers.size
            lastPlayUsers.removeAll { it in removedPair.second }
            logDebug("before remove size:$sizeBefore after:${lastPlayUsers.size}")
        }
        val addResult: Pair<Boolean, List<GuestShowdownUser>>
        // Example of the prefix rule: previous [A, B] and running [A, B, C, D] add C and D.
        // Previous [A, C] and running [A, B, C] fail at index 1 and add nobody. A running list
        // that is not longer than the previous one adds nobody.
        if (lastPlayUsers.size < runningPlayUsers.size) {
            // users are only appended when the old list is a prefix of the new one
            var samePrefix = true
            lastPlayUsers.forEachIndexed { index, user ->
                if (user.linkmicId != (ListProtector.get(runningPlayUsers, index) as GuestShowdownUser).linkmicId) {
                    samePrefix = false
                }
            }
            val addedUsers = ArrayList<GuestShowdownUser>()
            if (samePrefix) {
                for (index in lastPlayUsers.size until runningPlayUsers.size) {
                    addedUsers.add(ListProtector.get(runningPlayUsers, index) as GuestShowdownUser)
                }
            }
            addResult = Pair(samePrefix, addedUsers)
        } else {
            addResult = Pair(false, emptyList())
        }
        if (addResult.first) {
            val addedList = addResult.second
            logDebug("addList addedList:${addedList.size}")
            addedList.forEachIndexed { index, user ->
                val afterAddedSize = lastPlayUsers.size + 1 + index
                val shape = ShapePresets.getShape(afterAddedSize)
                // A new avatar is created at the root's right edge and targets the last slot of
                // the shape for the new count, at that slot's height. A missing shape skips this
                // user and logs it.
                val lastPoint = shape?.last()
                val position = if (lastPoint != null) getPercentPosition(lastPoint) else null
                if (position != null) {
                    val model = createAvatarGeniusModel(
                        PointF((rootView?.measuredWidth ?: 0).toFloat(), position.second),
                        PointF(position.first, position.second),
                        user
                    )
                    if (model is AvatarGeniusModel) {
                        val container = avatarContainer
                        val layoutResult: Pair<List<AvatarGeniusModel>, Map<String, AnimationParams<*>>>?
                        val layoutAnimations: Map<String, AnimationParams<*>>
                        if (container != null) {
                            ChainCollisionAnimator.log("addAvatarGenius geniusModel$model")
                            // After the model is appended, every element's target is reassigned
                            // from the shape for the new count, so existing avatars get new slots
                            // as well.
                            container.elements.add(model)
                            val size = container.elements.size
                            ChainCollisionAnimator.log("addElement size$size")
                            val addShape = ShapePresets.getShape(size)
                            val animations = LinkedHashMap<String, AnimationParams<*>>()
                            if (addShape != null) {
                                container.elements.forEachIndexed { elementIndex, element ->
                                    val property = element.avatarProperty()
                                    if (property != null) {
                                        property.targetPointF = container.toPoint(ListProtector.get(addShape, elementIndex) as PercentPoint)
                                    }
                                }
                                // The entry translate uses the last shape point, computed against
                                // the container's root, and the model's layout position, which is
                                // the right edge where it was created. It lasts 1000. The new
                                // model is marked settled so the pass below skips it.
                                val lastShapePoint = addShape.last()
                                val f = 100f
                                val start = Pair(
                                    (lastShapePoint.x * (container.root?.measuredWidth ?: 0) / f).toInt(),
                                    (lastShapePoint.y * (container.root?.measuredHeight ?: 0) / f).toInt()
                                )
                                val enter = AnimationParams(
                                    0L, 1000L, null, AnimationType.TRANSLATE,
                                    TranslateAnimationConfig(
                                        start.first.toFloat(),
                                        start.second.toFloat(),
                                        model.layout.x.toFloat(),
                                        model.layout.y.toFloat()
                                    )
                                )
                                animations[model.geniusKey] = enter
                                val property = model.avatarProperty()
                                if (property != null) {
                                    property.isSettled = true
                                }
                                container.attachAnimations(model, animations, 1, 0L)
                            }
                            // the others start moving once the latest animation has ended
                            val maxEnd = animations.values.maxOfOrNull { it.delay + it.duration } ?: 0L
                            val unsettled = container.elements.filter {
                                val property = it.avatarProperty()
                                property != null && !property.isSettled
                            }
                            // Every other element gets a 1000-long translate between its target
                            // and current points, delayed by maxEnd. Marking it settled keeps it
                            // from being processed twice.
                            for (element in unsettled) {
                                val property = element.avatarProperty()
                                if (property != null) {
                                    property.isSettled = true
                                    val target = property.targetPointF
                                    animations[element.geniusKey] = AnimationParams(
                                        maxEnd, 1000L, null, AnimationType.TRANSLATE,
                                        TranslateAnimationConfig(
                                            target.x,
                                            target.y,
                                            property.currentPointF.x,
                                            property.currentPointF.y
                                        )
                                    )
                                }
                            }
                            // Clears the settled flags for the next call and commits each target
                            // as the element's current point and layout x/y. The next diff starts
                            // from the new positions.
                            for (element in container.elements) {
                                val property = element.avatarProperty()
                                if (property != null) {
                                    property.isSettled = false
                                }
                                val settledProperty = element.avatarProperty()
                                if (settledProperty != null) {
                                    val target = settledProperty.targetPointF
                                    if (target != null) {
                                        val currentProperty = element.avatarProperty()
                                        if (currentProperty != null) {
                                            currentProperty.currentPointF = target
                                        }
                                        val location = element.layout
                                        location.x = target.x.toInt()
                                        location.y = target.y.toInt()
                                    }
                                }
                            }
                            val copies = ArrayList<AvatarGeniusModel>()
                            for (element in container.elements) {
                                copies.add(element.copyWith(null, null))
                            }
                            container.elements.clear()
                            container.elements.addAll(copies)
                            layoutResult = Pair(copies, animations)
                            layoutAnimations = layoutResult.second
                        } else {
                            layoutResult = null
                            layoutAnimations = emptyMap()
                        }
                        // allAnimations is declared outside the loop, so it collects the
                        // animations of every added user. The MOVE group for the second added user
                        // therefore also contains the first user's animations, together with all
                        // tracked avatar models.
                        allAnimations.putAll(layoutAnimations)
                        if (layoutResult != null) {
                            val models = layoutResult.first
                            avatarGeniusModels.clear()
                            avatarGeniusModels.addAll(models)
                        }
                    }
                    val groupModels = ArrayList<GeniusModel>()
                    groupModels.addAll(avatarGeniusModels)
                    val groupAnimations = LinkedHashMap<String, AnimationSpec>()
                    // Each single animation is wrapped in its own animation set before it goes
                    // into the group.
                    allAnimations.forEach { (geniusId, params) ->
                        val animationSet = AnimationSetConfig()
                        animationSet.addAnimation(params)
                        groupAnimations[geniusId] = animationSet.build()
                    }
                    groups.add(AnimationGroup(AnimationGroupType.MOVE, true, false, groupModels, groupAnimations, null))
                } else {
                    logDebug("afterAddedSize:$afterAddedSize return as point is null")
                }
            }
        }
        return groups
    }

    /**
     * Diff path for the champion state. It derives REMOVE, then ADD, then MOVE actions that turn
     * oldUserInfos into the infos built from content, then applies them in that order to a working
     * copy. Each action yields one or more groups. It returns nothing when no content has been
     * stored. A setting selects between two diff variants: they differ in when the LCS is taken
     * and in how the move target index is computed.
     */
    fun createChampionStateAvatarListChangeGroups(
        oldUserInfos: List<LinkMicUserInfo>,
        lastPlayUsers: List<GuestShowdownUser>,
        content: GuestShowdownContent,
        group: ViewGroup,
    ): List<AnimationGroup> {
        val groups = ArrayList<AnimationGroup>()
        if (guestShowdownContent == null) {
            return emptyList()
        }
        val currentInfos = ArrayList<LinkMicUserInfo>()
        currentInfos.addAll(oldUserInfos)
        val newUserInfos = UserInfoMapper.toUserInfos(content)
        val actions: ArrayList<ActionInfo>
        // Optimised variant: the LCS is taken after the additions are applied, and a moved user is
        // placed right after its predecessor's current position.
        if (GuestShowdownAnimationChampionStateOpt.isEnable()) {
            actions = ArrayList()
            val removedActions = UserListDiff.removedActions(currentInfos, newUserInfos)
            actions.addAll(removedActions)
            val remaining = ArrayList<LinkMicUserInfo>()
            for (info in currentInfos) {
                if (removedActions.none { it.userInfo.userId == info.userId }) {
                    remaining.add(info)
                }
            }
            val afterRemoved = ArrayList(remaining)
            UserListDiff.log(
                "removedUserList:${removedActions.map { it.userInfo.userId }} afterRemovedOldUserInfoList:${afterRemoved.map { it.userId }}"
            )
            val working = ArrayList<LinkMicUserInfo>()
            working.addAll(afterRemoved)
            val addActions = ArrayList<ActionInfo>()
            for (info in newUserInfos) {
                if (working.any { it.userId == info.userId }) {
                    continue
                }
                // A new user is inserted right after its predecessor in the new list when that
                // predecessor is already in working, and at 0 otherwise. With working [A, C] and
                // new [A, B, C], B lands at 1.
                var indexOf = newUserInfos.indexOf(info)
                val insertIndex: Int
                if (indexOf > 0) {
                    indexOf--
                    val previous = ListProtector.get(newUserInfos, indexOf)
                    insertIndex = if (previous != null && working.contains(previous)) {
                        working.indexOf(previous) + 1
                    } else {
                        0
                    }
                } else {
                    insertIndex = 0
                }
                ListProtector.add(working, insertIndex, info)
                addActions.add(ActionInfo(ActionType.ADD, info, insertIndex))
            }
            UserListDiff.log("addedUserList:$addActions")
            actions.addAll(addActions)
            // Replays the recorded insertions in order, so afterRemoved ends up matching working
            // before the move pass.
            for (action in addActions) {
                ListProtector.add(afterRemoved, action.index, action.userInfo)
            }
            // Users in the longest common subsequence stay where they are. Only users outside it
            // can produce MOVE actions.
            val lcs = UserListDiff.lcs(afterRemoved, newUserInfos)
            UserListDiff.log("lcs:${lcs.map { it.userId }}")
            UserListDiff.log(
                "afterAddedUserInfoList:${afterRemoved.map { it.userId }} targetArr:${newUserInfos.map { it.userId }}"
            )
            val current = ArrayList<LinkMicUserInfo>()
            current.addAll(afterRemoved)
            val moveActions = ArrayList<ActionInfo>()
            // If lcs returns [A, B] for current [C, A, B] and target [A, B, C], only C moves. Its
            // predecessor B sits at 2, so the target is 3. Because 3 is past C's index 0, the
            // target is decremented to 2 to allow for the removal. The result is [A, B, C] and a
            // MOVE of C to 2.
            newUserInfos.forEachIndexed { index, info ->
                if (current.getOrNull(index) != info && !lcs.contains(info)) {
                    val indexOf = current.indexOf(info)
                    val previous = newUserInfos.getOrNull(index - 1)
                    // place the user right after its predecessor in the target list
                    var targetIndex = if (previous != null) {
                        val previousIndex = current.indexOfFirst { it.userId == previous.userId }
                        if (previousIndex != -1) previousIndex + 1 else 0
                    } else {
                        0
                    }
                    if (targetIndex != indexOf) {
                        current.remove(info)
                        if (targetIndex > indexOf) {
                            targetIndex--
                        }
                        ListProtector.add(current, targetIndex, info)
                        moveActions.add(ActionInfo(ActionType.MOVE, info, targetIndex))
                    }
                }
            }
            actions.addAll(moveActions)
        } else {
            actions = ArrayList()
            val removedActions = UserListDiff.removedActions(currentInfos, newUserInfos)
            actions.addAll(removedActions)
            val remaining = ArrayList<LinkMicUserInfo>()
            for (info in currentInfos) {
                if (removedActions.none { it.userInfo.userId == info.userId }) {
                    remaining.add(info)
                }
            }
            val afterRemoved = ArrayList(remaining)
            UserListDiff.log(
                "removedUserList:${removedActions.map { it.userInfo.userId }} afterRemovedOldUserInfoList:${afterRemoved.map { it.userId }}"
            )
            val lcs = UserListDiff.lcs(afterRemoved, newUserInfos)
            UserListDiff.log("lcs:$lcs")
            val working = ArrayList<LinkMicUserInfo>()
            working.addAll(afterRemoved)
            val addActions = ArrayList<ActionInfo>()
            for (info in newUserInfos) {
                if (working.any { it.userId == info.userId }) {
                    continue
                }
                // Same insertion rule as the optimised variant: after the predecessor when it is
                // already present, otherwise at 0.
                val previousIndex = newUserInfos.indexOf(info) - 1
                val previous = if (previousIndex >= 0) ListProtector.get(newUserInfos, previousIndex) else null
                val insertIndex = if (previous != null && working.contains(previous)) {
                    working.indexOf(previous) + 1
                } else {
                    0
                }
                ListProtector.add(working, insertIndex, info)
                addActions.add(ActionInfo(ActionType.ADD, info, insertIndex))
            }
            UserListDiff.log("addedUserList:$addActions")
            actions.addAll(addActions)
            for (action in addActions) {
                ListProtector.add(afterRemoved, action.index, action.userInfo)
            }
            UserListDiff.log(
                "afterAddedUserInfoList:${afterRemoved.map { it.userId }} targetArr:${newUserInfos.map { it.userId }}"
            )
            val current = ArrayList<LinkMicUserInfo>()
            current.addAll(afterRemoved)
            val moveActions = ArrayList<ActionInfo>()
            // A user that is out of place and outside the LCS is removed and reinserted at its
            // target index. For current [C, A, B] and target [A, B, C], C goes from 0 to 2 in one
            // MOVE.
            newUserInfos.forEachIndexed { index, info ->
                if (current.getOrNull(index) != info && !lcs.contains(info)) {
                    val indexOf = current.indexOf(info)
                    if (indexOf != -1 && indexOf != index) {
                        ListProtector.remove(current, indexOf)
                        ListProtector.add(current, index, info)
                        moveActions.add(ActionInfo(ActionType.MOVE, info, index))
                        UserListDiff.log(
                            "change targetElement${info.userId} index:$index after currentArr:${current.map { it.userId }}"
                        )
                    }
                }
            }
            UserListDiff.log("moveActionList:$moveActions")
            actions.addAll(moveActions)
        }
        logDebug(
            "createChampionStateAvatarListChangeAnimationGroup actionInfoList:$actions oldUserInfos:$currentInfos newUserInfos:$newUserInfos"
        )
        // Actions run against currentInfos, a copy of oldUserInfos, so each action sees the order
        // left by the previous ones. MOVE handling also edits this list.
        for (action in actions) {
            when (action.type) {
                ActionType.REMOVE -> {
                    // Removals look the user up in lastPlayUsers, not in the new content, and skip
                    // users who are not found there.
                    val user = lastPlayUsers.firstOrNull { it.userId == action.userInfo.userId }
                    if (user == null) {
                        logDebug("remove actions return as uid:${action.userInfo.userId} is null!")
                        continue
                    }
                    val models = ArrayList<GeniusModel>()
                    val animations = LinkedHashMap<String, AnimationSpec>()
                    val removeIndex = currentInfos.indexOfFirst { it.userId == action.userInfo.userId }
                    logDebug("add remove animationsInfo guestShowdownUser:${user.nickname} removeIndex:$removeIndex")
                    val geniusId = GeniusIdHelper.buildKey(user.linkmicId)
                    val model = dataCenter.getGenius(geniusId)
                    if (model != null) {
                        // The removed avatar's location gets alpha 0, and a zero-duration alpha
                        // animation is attached, so it disappears at once without a fade.
                        val location = model.location
                        if (location != null) {
                            location.alpha = 0.0f
                        }
                    }
                    val fadeAnimations = ArrayList<AnimationParams<*>>()
                    fadeAnimations.add(AnimationParams(0L, 0L, null, AnimationType.ALPHA, AlphaAnimationConfig(0.0f, 1.0f)))
                    val spec = AnimationSpec(fadeAnimations, true)
                    val removePair = Pair(model, spec)
                    val first = removePair.first
                    if (first != null) {
                        models.add(first)
                        animations[first.geniusId] = removePair.second
                    }
                    // After the removal, each remaining user is relaid out for the smaller count.
                    // The champion is forced into slot 0 whatever its list position is.
                    ListProtector.remove(currentInfos, removeIndex)
                    currentInfos.forEachIndexed { index, info ->
                        val player = content.runningPlayUsers.firstOrNull { it.userId == info.userId }
                        if (player != null) {
                            var realIndex = index
                            if (player.userTag == 2) {
                                realIndex = 0
                            }
                            relayoutAvatar(
                                sizeOf(group), currentInfos, player, realIndex, currentInfos.size,
                                content.runningStep, models, animations, false
                            )
                        }
                    }
                    groups.add(AnimationGroup(AnimationGroupType.DELETE, true, false, models, animations, null))
                }
                ActionType.ADD -> {
                    val models = ArrayList<GeniusModel>()
                    val animations = LinkedHashMap<String, AnimationSpec>()
                    val user = content.runningPlayUsers.firstOrNull { it.userId == action.userInfo.userId }
                    if (user == null) {
                        logDebug("remove actions return as uid:${action.userInfo.userId} is null!")
                        continue
                    }
                    // A negative insert index is skipped and produces no group.
                    if (action.index < 0) {
                        logDebug("add index is invalid")
                        continue
                    }
                    // total counts the user being added, so three existing users lay out for four
                    // slots. Indexes from 1 up to size - 1 take the mid-list path below. Index 0
                    // and indexes at or past the end take the fly-in path.
                    val total = currentInfos.size + 1
                    val size = currentInfos.size
                    val insertIndex = action.index
                    // A mid-list insert creates the avatar directly at its final rect with a
                    // default alpha animation, and the others are relaid out around it. The
                    // role-switch check uses the list from before the insert, so it reflects the
                    // user's previous tag.
                    if (1 <= insertIndex && insertIndex < size) {
                        val rect = LayoutCalculator.computeLayoutRect(
                            total, insertIndex, Pair(group.measuredWidth, group.measuredHeight)
                        )
                        val location = buildLocation(rect, action, total)
                        val switched = isRoleSwitched(currentInfos, user)
                        val model = createChampionStateAvatar(user, location, rect, content, false, switched)
                        val alphaAnimations = ArrayList<AnimationParams<*>>()
                        logDebug(
                            "insert to mid showChampion guestShowdownUser:${user.nickname} isSwitchRole:${switched}rect:$rect rect.width:${rect.width()} "
                        )
                        alphaAnimations.add(AnimationFactory.buildDefault(AnimationType.ALPHA, AlphaAnimationConfig(1.0f, 0.0f)))
                        val spec = AnimationSpec(alphaAnimations, false)
                        models.add(model)
                        animations[model.geniusId] = spec
                        val previousInfos = ArrayList<LinkMicUserInfo>()
                        previousInfos.addAll(currentInfos)
                        ListProtector.add(currentInfos, action.index, action.userInfo)
                        currentInfos.forEachIndexed { index, info ->
                            if (index != action.index) {
                                val player = content.runningPlayUsers.firstOrNull { it.userId == info.userId }
                                if (player == null) {
                                    logDebug("remove actions return as uid:${action.userInfo.userId} is null!")
                                } else {
                                    var realIndex = index
                                    // The champion, or whoever sits at index 0, always takes slot
                                    // 0 in the relayout.
                                    if (player.userTag == 2 || index == 0) {
                                        realIndex = 0
                                    }
                                    relayoutAvatar(
                                        sizeOf(group), previousInfos, player, realIndex, total,
                                        content.runningStep, models, animations, false
                                    )
                                }
                            }
                        }
                        logDebug("add item geniusModelList.size:${models.size} geniusId2AnimationsMap.size:${animations.size}")
                        groups.add(AnimationGroup(AnimationGroupType.ADDED, true, false, models, animations, null))
                        continue
                    }
                    // The end or front insert creates the avatar with fromRight true, so its
                    // current point starts at the root's right edge at the slot's height. A
                    // translate between the slot and the right edge is attached.
                    ListProtector.add(currentInfos, insertIndex, action.userInfo)
                    val rect = LayoutCalculator.computeLayoutRect(
                        total, action.index, Pair(group.measuredWidth, group.measuredHeight)
                    )
                    val location = buildLocation(rect, action, total)
                    // The info is looked up after the insert, so the new user's own info is found.
                    // switched is true only if its tag differs from the user's current userTag.
                    val info = currentInfos.firstOrNull { it.userId == user.userId }
                    val model = createChampionStateAvatar(
                        user, location, rect, content, true,
                        !(info != null && user.userTag == info.userTag)
                    )
                    models.add(model)
                    val geniusId = model.geniusId
                    val animationSet = AnimationSetConfig()
                    animationSet.addTranslateAnimation(
                        TranslateAnimationConfig(rect.left.toFloat(), rect.top.toFloat(), (rootView?.width ?: 0).toFloat(), location.y.toFloat())
                    )
                    animations[geniusId] = animationSet.build()
                    currentInfos.forEachIndexed { index, userInfo ->
                        if (index != action.index) {
                            val player = content.runningPlayUsers.firstOrNull { it.userId == userInfo.userId }
                            if (player == null) {
                                logDebug("add actions return as uid:${action.userInfo.userId} is null!")
                            } else {
                                var realIndex = index
                                if (player.userTag == 2 || index == 0) {
                                    realIndex = 0
                                }
                                relayoutAvatar(
                                    sizeOf(group), currentInfos, player, realIndex, total,
                                    content.runningStep, models, animations, false
                                )
                            }
                        }
                    }
                    logDebug("after add geniusModelList:${models.size} geniusId2AnimationsMap:${animations.size}")
                    groups.add(AnimationGroup(AnimationGroupType.ADDED, true, false, models, animations, null))
                }
                ActionType.MOVE -> handleMoveAction(group, action, groups, currentInfos, content)
            }
        }
        return groups
    }

    /**
     * Appends the punishment phase to groups. Without a champion it adds a full-size no-champion
     * text. In fullscreen with animation it adds a background, a centred champion lottie and
     * show-off groups that push a frame when they end. With the punish setting on it adds show-off
     * groups without a callback. Otherwise it adds the punish start and the first loser group's
     * models without animations.
     */
    fun createPunishmentGroups(
        content: GuestShowdownContent,
        group: ViewGroup,
        groups: MutableList<AnimationGroup>,
        needAnimation: Boolean,
    ) {
        logDebug(
            "GUEST_SHOWDOWN_STATUS_PUNISHMENT_PERIOD runningPlayUsers:${content.runningPlayUsers.size} needAnimation:$needAnimation"
        )
        // userTag 2 is the champion, 3 the losers
        val winner = content.runningPlayUsers.firstOrNull { it.userTag == 2 }
        val losers = content.runningPlayUsers.filter { it.userTag == 3 }
        // Snapshots rootView into a bitmap and hands it to the service as the cover frame.
        val onShowOffEnd: () -> Unit = { pushAuxStreamFrame(rootView, null) }
        if (winner == null) {
            logDebug("createShowoffAndPunishAnimationGroup not winner")
            val noChampionGroup = AnimationGroups.ofModels(
                Collections.singletonList(
                    dataCenter.createGenius(
                        noChampionTextKey,
                        GeniusType.TEXT,
                        GeniusLocation(0, 0, group.measuredWidth, group.measuredHeight, 0.0f, GeniusZOrder.BASE),
                        TextProperty(
                            ResourceUtils.getStringResource(R.string.vjj),
                            20.0f,
                            ThemeColorUtils.getColor(R.attr.eqh, group.context),
                            R.style.a72,
                            null
                        ),
                        LayoutType.NORMAL
                    )
                )
            )
            // The text group pushes a frame when it finishes only in fullscreen mode with
            // animation requested.
            if (fullscreen && needAnimation) {
                noChampionGroup.onFinished = { onShowOffEnd() }
            }
            groups.add(noChampionGroup)
            return
        }
        logDebug("createShowoffAndPunishAnimationGroup has winner")
        if (needAnimation && fullscreen) {
            val background = AnimationCalculatorHelper.createBackgroundGenius(
                dataCenter,
                group,
                GuestShowdownResources.buildResourcePath("ttlive_guest_showdown_bg_state_3.png"),
                ResourceSource.GECKO
            )
            // A null background from the helper is left out rather than added as an empty group.
            if (background != null) {
                groups.add(AnimationGroup(AnimationGroupType.NONE, false, false, Collections.singletonList(background), null, null))
            }
            logDebug("createShowChampionAnimationGroupList winner:${winner.nickname}")
            val view = rootView
            val showChampionGroup: AnimationGroup?
            if (view != null) {
                // Centres a 52dp square in the root. With a 400x600 root and a square of 156px,
                // left is 122 and top is 222. The rect is then scaled to the champion lottie's own
                // size.
                val size = ViewHider.dp(52)
                val left = (view.measuredWidth - size) / 2
                val top = (view.measuredHeight - size) / 2
                val rect = Rect(left, top, left + size, size + top)
                val spec = ShowOffAnimationBuilder.CHAMPION_LOTTIE
                val key = spec.key
                val lottieRect = AnimationCalculatorHelper.scaleRect(rect, spec)
                val zOrder = GeniusZOrder.BASE
                val location = GeniusLocation(lottieRect.left, lottieRect.top, lottieRect.width(), lottieRect.height(), 0.0f, zOrder)
                val info = GuestShowdownResources.buildLottieInfo(spec, winner.avatarThumb)
                val params = LinkedHashMap<String, String>()
                params["Jane Sample"] = winner.nickname
                info.params = params
                val liveUser: User = AnimationCalculatorHelper.toLiveUser(winner)
                val property = LottieGeniusConfig(info, liveUser, false)
                val model = dataCenter.createGenius(key, GeniusType.LOTTIE, location, property, LayoutType.NORMAL)
                // Only a LottieGeniusModel can go into a lottie group. Any other model type is
                // logged, and the champion lottie is left out.
                if (model is LottieGeniusModel) {
                    val lottieModels = ArrayList<LottieGeniusModel>()
                    lottieModels.add(model)
                    showChampionGroup = createLottieGroup(lottieModels)
                } else {
                    logDebug("createTimeUpAnimationGroup return as geniusModel isn't LottieGeniusModel")
                    showChampionGroup = null
                }
            } else {
                showChampionGroup = null
            }
            logDebug("showChampionAnimationGroup :${showChampionGroup?.hashCode()}")
            if (showChampionGroup != null) {
                groups.add(showChampionGroup)
            }
            // The last argument is 2 when there are four or more losers and 1 otherwise.
            val showOffGroups = ShowOffAnimationBuilder(
                dataCenter, sequencer, group, group.measuredWidth, group.measuredHeight,
                championAvatarSize, smallIconSize, if (losers.size >= 4) 2 else 1
            ).buildShowOffGroups(winner, losers, onShowOffEnd)
            logDebug("createShowOffTranslateAnimationGroupList :${showOffGroups.size}")
            groups.addAll(showOffGroups)
            return
        }
        if (MultiGuestShowdownShowPunishAnimationSetting.isEnable()) {
            val showOffGroups = ShowOffAnimationBuilder(
                dataCenter, sequencer, group, group.measuredWidth, group.measuredHeight,
                championAvatarSize, smallIconSize, if (losers.size >= 4) 2 else 1
            ).buildShowOffGroups(winner, losers, null)
            logDebug("createShowOffTranslateAnimationGroupList :${showOffGroups.size}")
            groups.addAll(showOffGroups)
            return
        }
        val builder = ShowOffAnimationBuilder(
            dataCenter, sequencer, group, group.measuredWidth, group.measuredHeight,
            championAvatarSize, smallIconSize, if (losers.size >= 4) 2 else 1
        )
        val punishGroups = ArrayList<AnimationGroup>()
        builder.appendPunishStart(punishGroups, null)
        // Only the first group returned for the losers is used. Its models are added without their
        // animations.
        val loserGroup = builder.buildLoserGroups(losers, winner).firstOrNull()
        if (loserGroup != null) {
            punishGroups.add(AnimationGroups.ofModels(loserGroup.geniusModelList))
        }
        groups.addAll(punishGroups)
    }

    /**
     * Returns null when the close-countdown setting is on. Otherwise it returns a NONE group
     * holding the reused or newly created label model, and serial is passed as the group's third
     * flag.
     */
    fun createCountDownLabelGroup(
        state: CountDownState,
        playedTime: Long = 0L,
        serial: Boolean = true,
        content: GuestShowdownContent? = guestShowdownContent,
        visible: Boolean? = null,
    ): AnimationGroup? {
        var group: AnimationGroup? = null
        if (!closeCountDownEnabled) {
            val model = getOrCreateShowdownStatus(state, playedTime, content, visible, null)
            val models = ArrayList<GeniusModel>()
            models.add(model)
            group = AnimationGroup(AnimationGroupType.NONE, false, serial, models, null, null)
        }
        return group
    }

    /**
     * Handles one MOVE action. It attaches a star lottie to the moving avatar and emits a group
     * for it. When the avatar moves to the front, it first shifts everyone in [0, from) left by
     * 4dp. It then reorders userInfos in place and relays out every avatar. Avatars inside the
     * moved range get a z-order animation, and so does the user who was first before the reorder.
     */
    fun handleMoveAction(
        group: ViewGroup,
        action: ActionInfo,
        groups: MutableList<AnimationGroup>,
        userInfos: MutableList<LinkMicUserInfo>,
        content: GuestShowdownContent,
    ) {
        logDebug("move ${action.userInfo} ${action.index}")
        val user = content.runningPlayUsers.firstOrNull { it.userId == action.userInfo.userId }
        if (user != null) {
            val model = dataCenter.getGenius(GeniusIdHelper.buildKey(user.linkmicId))
            if (model != null) {
                logDebug("add star lottie to move genius")
                val property = model.property()
                if (property is AvatarProperty) {
                    val width = model.location.width
                    val height = model.location.height
                    val avatarRect = Rect(0, 0, width, height)
                    val spec = GuestShowdownResources.moveStarLottie
                    val info = GuestShowdownResources.buildLottieInfo(spec, user.avatarThumb)
                    val lottieRect = AnimationCalculatorHelper.scaleRect(avatarRect, spec)
                    // The star sits 1dp in pixels below the avatar in z-order and is sized by
                    // scaling the avatar rect to the star spec.
                    val zOrder = -DpConverter.dpToPx(1)
                    val location = GeniusLocation(
                        lottieRect.left, lottieRect.top, lottieRect.width(), lottieRect.height(), 0.0f, zOrder
                    )
                    val lottieConfig = AvatarLottieConfig(info, location, false, false)
                    logDebug("getMoveConfig avatarRect:$avatarRect location:$location")
                    property.lottieConfig = lottieConfig
                }
                groups.add(AnimationGroups.ofModels(Collections.singletonList(model)))
            }
        }
        val step = ViewHider.dp(4)
        val fromIndex = userInfos.indexOfFirst { it.userId == action.userInfo.userId }
        val toIndex = action.index
        val firstUserId: Long?
        if (fromIndex > toIndex && toIndex == 0) {
            logDebug("add left move animation")
            val models = ArrayList<GeniusModel>()
            val animations = LinkedHashMap<String, AnimationSpec>()
            for (index in action.index until fromIndex) {
                val player = content.runningPlayUsers.firstOrNull {
                    it.userId == (ListProtector.get(userInfos, index) as LinkMicUserInfo).userId
                } ?: return
                val moving = dataCenter.getGenius(GeniusIdHelper.buildKey(player.linkmicId))
                if (moving != null) {
                    // The location is changed in place and written back with putGenius. The
                    // translate then moves the avatar to the new x and y.
                    moving.location.x = moving.location.x - step
                    val animationSet = AnimationSetConfig()
                    val x = moving.location.x.toFloat()
                    val y = moving.location.y.toFloat()
                    animationSet.addAnimation(
                        AnimationFactory.buildDefault(AnimationType.TRANSLATE, TranslateAnimationConfig(x, y, null, null))
                    )
                    val spec = animationSet.build()
                    models.add(moving)
                    dataCenter.putGenius(moving)
                    animations[moving.geniusId] = spec
                }
            }
            logDebug("move left translate for [${action.index}, $fromIndex] list.size:${animations.size}")
            groups.add(AnimationGroups.of(AnimationGroupType.MOVE, models, animations))
            // Remembers the user at index 0 before the reorder. That user loses the front slot and
            // needs its z-order updated.
            val firstInfos = ArrayList<LinkMicUserInfo>()
            userInfos.forEachIndexed { index, info ->
                if (index == 0) {
                    firstInfos.add(info)
                }
            }
            firstUserId = firstInfos.firstOrNull()?.userId
        } else {
            firstUserId = null
        }
        val indexOf = userInfos.indexOf(action.userInfo)
        val target = action.index
        // The inclusive range between the old and new positions. A move from 3 to 0 gives 0..3,
        // and every avatar in it is relaid out with a z-order animation.
        val range = IntRange(Math.min(indexOf, target), Math.max(indexOf, target))
        // Mutates the caller's list, so later actions in the same batch see the new order.
        userInfos.remove(action.userInfo)
        ListProtector.add(userInfos, action.index, action.userInfo)
        val size = userInfos.size
        val models = ArrayList<GeniusModel>()
        val animations = LinkedHashMap<String, AnimationSpec>()
        userInfos.forEachIndexed { index, info ->
            val player = content.runningPlayUsers.firstOrNull { it.userId == info.userId }
            if (player != null) {
                val groupSize = sizeOf(group)
                val runningStep = content.runningStep
                val first = range.first
                // avatars inside the moved range, and the new first one, change their z-order
                val changeZOrder = if (index > range.last || first > index) {
                    val userId = player.userId
                    firstUserId != null && firstUserId == userId
                } else {
                    true
                }
                relayoutAvatar(groupSize, userInfos, player, index, size, runningStep, models, animations, changeZOrder)
            }
        }
        logDebug("after move geniusModelList:${models.size} geniusId2AnimationsMap:${animations.size}")
        groups.add(AnimationGroup(AnimationGroupType.MOVE, true, false, models, animations, null))
    }

    /**
     * Reuses the label genius under the fixed key when it exists. Its text is recomputed only when
     * the state changes, while state, duration and played time are always refreshed. visible and
     * highlighted change only when they are non-null. An existing genius without a
     * CountDownLabelProperty is returned unchanged. Otherwise a root-sized TOP-level label is
     * created, visible and not highlighted by default, and its callback cancels the timer.
     */
    fun getOrCreateShowdownStatus(
        state: CountDownState,
        playedTime: Long,
        content: GuestShowdownContent?,
        visible: Boolean?,
        highlighted: Boolean?,
    ): GeniusModel {
        val key = GuestShowdownResources.labelGeniusId
        val existing = dataCenter.getGenius(key)
        if (existing != null) {
            val property = existing.property()
            if (property is CountDownLabelProperty) {
                if (property.state != state) {
                    property.text = getStatusText(state)
                }
                property.state = state
                var duration = 0
                if (content != null) {
                    val playConfig: GuestShowdownConfig? = content.playConfig
                    if (playConfig != null) {
                        // The configured duration is converted with toInt, and a missing config
                        // leaves it at 0.
                        duration = playConfig.duration.toInt()
                    }
                }
                property.duration = duration
                property.playedTime = playedTime
                if (visible != null) {
                    property.visible = visible
                }
                if (highlighted != null) {
                    property.highlighted = highlighted
                }
            }
            return existing
        }
        val location = GeniusLocation(
            0, 0, rootView?.measuredWidth ?: 0, rootView?.measuredHeight ?: 0, 0.0f, GeniusZOrder.TOP
        )
        val text = getStatusText(state)
        val textColor = ResourceUtils.getColorByAttr(R.attr.eqg, rootView?.context)
        val playConfig: GuestShowdownConfig? = content?.playConfig
        val duration = if (playConfig != null) playConfig.duration.toInt() else 0
        val isVisible = visible ?: true
        val isHighlighted = highlighted ?: false
        return dataCenter.createGenius(
            key,
            GeniusType.LABEL,
            location,
            CountDownLabelProperty(
                state, duration, -1, text, textColor, 11.0f, null, playedTime, false, isVisible, isHighlighted,
                { cancelCountDown() }
            ),
            LayoutType.NORMAL
        )
    }

    /**
     * Returns null without a root, and for any userTag other than 2 or 3. The champion gets the
     * champion lottie, scaled from the avatar rect, centred within it and raised 1dp in z. A loser
     * gets an emoji lottie, and outside fullscreen the static emoji image is added as a resource
     * locator.
     */
    fun buildAvatarRenderConfig(
        avatarRect: Rect,
        clapType: Int,
        user: GuestShowdownUser,
        needMoveStar: Boolean,
        offset: Float,
    ): AvatarLottieConfig? {
        val view = rootView ?: return null
        val userTag = user.userTag
        if (userTag == 2) {
            val spec = GuestShowdownResources.championAvatarLottie
            val lottieRect = AnimationCalculatorHelper.scaleRect(avatarRect, spec)
            val info = GuestShowdownResources.buildLottieInfo(spec, user.avatarThumb)
            return AvatarLottieConfig(
                info,
                GeniusLocation(
                    (avatarRect.width() - lottieRect.width()) / 2,
                    (avatarRect.height() - lottieRect.height()) / 2,
                    lottieRect.width(),
                    lottieRect.height(),
                    0.0f,
                    offset + DpConverter.dpToPx(1)
                ),
                needMoveStar,
                false
            )
        }
        if (userTag == 3) {
            // the emoji position and size are given in design units and scaled to the root
            val rootSize = Pair(view.measuredWidth, view.measuredHeight)
            val designPosition = Pair(20.0f, 22.0f)
            val designSize = GuestShowdownResources.emojiDesignSize
            // Example: with a design size of 160x90 and a root of 320x180, left is 20/160*320 = 40
            // and top is 22/90*180 = 44. The side is the smaller of 16/160*320 and 16/90*180, both
            // 32. Taking the minimum keeps the emoji square when the two scale factors differ.
            val left = designPosition.first / designSize.first.toFloat() * rootSize.first.toFloat()
            val top = designPosition.second / designSize.second.toFloat() * rootSize.second.toFloat()
            val emojiSide = 16 * 1.0f
            val side = Math.min(
                emojiSide / designSize.first.toFloat() * rootSize.first.toFloat(),
                emojiSide / designSize.second.toFloat() * rootSize.second.toFloat()
            )
            val emojiRect = RectF(left, top, left + side, side + top)
            logDebug("getChampionStateLoserLottieConfig emojiRect:$emojiRect")
            // clapType 2 and 3 select their own emoji animation. 1 and every other value use emoji
            // 1, the same fallback as getLoserEmojiName.
            val fileName = if (clapType != 1) {
                when (clapType) {
                    2 -> "multi_guest_guest_showdown_emoji_2.zip"
                    3 -> "multi_guest_guest_showdown_emoji_3.zip"
                    else -> "multi_guest_guest_showdown_emoji_1.zip"
                }
            } else {
                "multi_guest_guest_showdown_emoji_1.zip"
            }
            return AvatarLottieConfig(
                CommonLottieInfo(
                    "tiktok_live_interaction_guest_showdown", fileName, null, null, LottiePlayConfigs.create(), 0L, false,
                    if (fullscreen) null else ResourceLocator(ResourceSource.GECKO, getLoserEmojiName(clapType), null, null),
                    null
                ),
                GeniusLocation(
                    emojiRect.left.toInt(),
                    emojiRect.top.toInt(),
                    emojiRect.width().toInt(),
                    emojiRect.height().toInt(),
                    0.0f,
                    offset + ViewHider.dp(1)
                ),
                false,
                true
            )
        }
        return null
    }

    /**
     * The avatar targets the rect's top-left. It starts at the root's right edge when fromRight is
     * true and at the rect's own left otherwise. content.runningStep is passed to the render
     * config as its clap type, and roleSwitched as its needMoveStar flag.
     */
    fun createChampionStateAvatar(
        user: GuestShowdownUser,
        location: GeniusLocation,
        rect: Rect,
        content: GuestShowdownContent,
        fromRight: Boolean,
        roleSwitched: Boolean,
    ): GeniusModel {
        val geniusId = GeniusIdHelper.buildKey(user.linkmicId)
        val liveUser: User = AnimationCalculatorHelper.toLiveUser(user)
        val linkmicId = user.linkmicId
        // new avatars at the end fly in from the right edge
        val startX = if (fromRight) {
            rootView?.width ?: 0
        } else {
            rect.left
        }
        val currentPointF = PointF(startX.toFloat(), rect.top.toFloat())
        val targetPointF = PointF(rect.left.toFloat(), rect.top.toFloat())
        val lottieConfig = buildAvatarRenderConfig(location.toRect(), content.runningStep, user, roleSwitched, 0.0f)
        return dataCenter.createGenius(
            geniusId,
            GeniusType.AVATAR,
            location,
            AvatarProperty(false, false, liveUser, linkmicId, currentPointF, targetPointF, lottieConfig),
            LayoutType.NORMAL
        )
    }

    /**
     * Recomputes the slot of one user for index out of total and updates the stored avatar model
     * in place: layout, target, z-order and render config. It then adds the model and a translate
     * and scale animation, plus an optional z-order animation, to models and animations. Models
     * that are missing or are not avatars are ignored.
     */
    fun relayoutAvatar(
        size: Pair<Int, Int>,
        userInfos: List<LinkMicUserInfo>,
        user: GuestShowdownUser,
        index: Int,
        total: Int,
        runningStep: Int,
        models: MutableList<GeniusModel>,
        animations: MutableMap<String, AnimationSpec>,
        changeZOrder: Boolean,
    ) {
        val rect = LayoutCalculator.computeLayoutRect(total, index, size)
        val model = dataCenter.getGenius(GeniusIdHelper.buildKey(user.linkmicId))
        logDebug(
            "guestShowdownUser:${user.nickname} realUseIndex:$index changeZorder:$changeZOrder zOrder:${model?.location?.zOrder}"
        )
        if (model is AvatarGeniusModel) {
            // Scale and offset are taken from the old width before the layout is overwritten. From
            // width 100 to a rect 80 wide at left 20, the scale is 0.8 and the offset is -10, so
            // the translate targets x 10.
            val scale = rect.width().toFloat() / model.layout.width
            val offset = (rect.width() - model.layout.width) / 2
            val targetProperty = model.avatarProperty()
            if (targetProperty != null) {
                targetProperty.targetPointF = PointF(rect.left.toFloat(), rect.top.toFloat())
            }
            val location = model.layout
            location.x = rect.left
            location.y = rect.top
            location.width = rect.width()
            model.layout.height = rect.height()
            model.layout.zOrder = calcZOrder(index, total)
            val property = model.avatarProperty()
            if (property != null) {
                // Relaid-out avatars drop both the border and the rounding flags that
                // createAvatarGeniusModel may have set.
                property.showBorder = false
                property.showRound = false
            }
            val lottieProperty = model.avatarProperty()
            if (lottieProperty != null) {
                // The render config is rebuilt with the current role-switch state, so a tag change
                // adds or removes the move star on the next relayout.
                lottieProperty.lottieConfig = buildAvatarRenderConfig(
                    model.layout.toRect(), runningStep, user, isRoleSwitched(userInfos, user), 0.0f
                )
            }
            val relayoutAnimations = ArrayList<AnimationParams<*>>()
            logDebug(
                "remove showChampion guestShowdownUser:${user.nickname} realUseIndex:$index rect:$rect rect.width:${rect.width()} zorder:${model.layout.zOrder}"
            )
            relayoutAnimations.add(
                AnimationFactory.buildDefault(
                    AnimationType.TRANSLATE,
                    TranslateAnimationConfig((rect.left + offset).toFloat(), (rect.top + offset).toFloat(), null, null)
                )
            )
            relayoutAnimations.add(
                AnimationFactory.buildDefault(AnimationType.SCALE, ScaleAnimationConfig(Pair(scale, scale), null))
            )
            // The z-order animation uses the new value for both ends. It is only attached for
            // avatars the caller marks as affected.
            if (changeZOrder) {
                val zOrder = model.layout.zOrder
                relayoutAnimations.add(AnimationFactory.buildDefault(AnimationType.Z_ORDER, ZOrderAnimationConfig(zOrder, zOrder)))
            }
            val spec = AnimationSpec(relayoutAnimations, false)
            dataCenter.putGenius(model)
            models.add(model)
            // Animations are keyed by geniusKey, so a later relayout of the same model in the same
            // map replaces its earlier spec. The models list, however, gets another entry.
            animations[model.geniusKey] = spec
        }
    }
}
