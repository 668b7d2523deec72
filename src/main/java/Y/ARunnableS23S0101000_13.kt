/*
 * Runs one of nineteen small UI, logging or network tasks as a posted Runnable, chosen by
 * actionId, each working on target cast to a type that actionId fixes and taking position as its
 * single integer input. Depending on the branch, position is an adapter position, a drawable
 * resource id, a margin offset, a scroll amount, an animation distance, a scene code, a visibility
 * flag or a combo count. run() opens a trace section, performs the task, and closes the section
 * with the same label. Each task passes any throwable to ExceptionFilter, which decides whether it
 * is dropped or rethrown. The longer tasks live in the helper methods below, which read the same
 * two fields at call time.
 */
package Y

import android.animation.ValueAnimator
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.AnimatableView
import app.ui.AnimatorSequenceBuilder
import app.ui.ArmiesFallbackReporter
import kotlin.jvm.internal.BattleCallbackAction
import app.BattleInfoScene
import app.BattleNewMvpContainerLayout
import app.ui.BattleSceneNames
import app.BooleanRef
import app.CatchBeansMvpSeatView
import app.ui.CenteredRecyclerView
import app.CollectionUtils
import app.ComboAction
import app.ui.ComboActionBase
import app.ui.ComboTimedAction
import app.ui.ContainerHolder
import app.ExceptionFilter
import app.GiftLogDispatcher
import app.JsonHelper
import app.LandscapeGiftPanelViewHolder
import app.LinkMicLogger
import app.LinkServices
import app.LiveGiftPanelViewHolderV2
import app.Logger
import app.ui.ManagePanelState
import app.MatchFeedWidgetPresenter
import app.MatchMarqueeView
import app.ui.MatchMvpSeatView
import app.ui.MultiMatchAudiencePresenter
import app.RefreshableController
import app.ResourceUtils
import app.ResponseMapper
import app.ServiceLocator
import app.SortUtils
import app.ui.TopOffsetScroller
import app.TraceSection
import app.ViewHelper
import app.ViewUtils
import app.ViewVisibility
import app.VisibilityMonitor
import com.bytedance.android.live.liveinteract.match.remote.api.LinkBattleApi
import com.bytedance.android.live.liveinteract.matchv2.connection.teammatch.coordinator.inviter.view.TeamMatchInviterFragment
import com.bytedance.android.live.liveinteract.multiguestv3.main.mask.WindowMaskAssem
import com.bytedance.android.live.liveinteract.multihost.biz.link.fragment.MultiHostInviteListFragmentV2
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.livesetting.LiveLogSampleConfigSetting
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.ss.android.ugc.aweme.compliance.business.agegate.coarsetonarrow.AgeGateCTNViewModel
import java.util.Collections
import kotlin.jvm.internal.AwS540S0100000_13
import kotlin.jvm.internal.AwS575S0100000_13
import org.json.JSONObject

/**
 * Holds the three inputs of one posted action. position and target are mutable, so changing either
 * before the runnable runs changes what it does; actionId is fixed and selects both the trace
 * label and the task. An actionId outside 0–18 matches no branch, so run() then does nothing at
 * all.
 */
open class ARunnableS23S0101000_13(
    @JvmField var position: Int,
    @JvmField var target: Any?,
    @JvmField val actionId: Int
) :
    Runnable {
    /**
     * Three when blocks over the same actionId run in order: trace begin, task, trace end. The
     * begin and end labels for an id are identical strings, which keeps each section paired.
     */
    final override fun run() {
        when (actionId) {
            0 -> TraceSection.begin("TemplateEditDialog@1fb0.initObserver\$1\$4\$1\$1\$1\$1")
            1 -> TraceSection.begin("MatchMvpSeatView@5104.setMvpSeat\$2")
            2 -> TraceSection.begin("WindowMaskAssem@cbd6.onViewCreated\$5\$1")
            3 -> TraceSection.begin("MatchMarqueeView@9316.doTipsScrollAnimator\$1")
            4 -> TraceSection.begin("AgeGateCTNViewModel@28d.pageChangeInPosition\$1")
            5 -> TraceSection.begin("ImageThumbnailContainer@3c20.touchHelper\$1\$clearView\$1")
            6 -> TraceSection.begin("ImageThumbnailContainer@3c20.touchHelperForDelete\$1\$clearView\$1")
            7 -> TraceSection.begin("MatchFeedWidgetPresenter@981d.checkBattleInfo\$1")
            8 -> TraceSection.begin("MultiHostInviteListFragmentV2@b7f0.triggerInsertionAndScroll\$1")
            9 -> TraceSection.begin("GiftPanelBottomLeaf@1211.tryShowPanelBottom\$2")
            10 -> TraceSection.begin("BattleNewMvpContainerLayout@9816.doTipsScrollAnimator\$1")
            11 -> TraceSection.begin("PhotoToolbarView@bbec.scrollToTargetPosition\$1")
            12 -> TraceSection.begin("TeamMatchInviterFragment@9fba.performClickTargetItemView\$1")
            13 -> TraceSection.begin("MultiMatchAudiencePresenter@edb8.checkBattleInfo\$1")
            14 -> TraceSection.begin("CatchBeansMvpSeatView@8aff.setMvpSeat\$2")
            15 -> TraceSection.begin("LandscapeGiftPanelViewHolder@266f.giftIconLoaded\$1")
            16 -> TraceSection.begin("GameLinkLogHelper@93ee.logAudienceGetAnchorPannelSettingSuccessRate\$1")
            17 -> TraceSection.begin("NoticeBoardDialog@50c4.initObserver\$1\$4\$1\$1\$1\$1")
            18 -> TraceSection.begin("LiveGiftPanelViewHolderV2@abf8.giftIconLoaded\$2")
        }
        // Every branch below uses the same pattern: a throwable is rethrown unless
        // ExceptionFilter.isIgnorable accepts it. A null or wrongly typed target makes the cast
        // throw, and that throw goes through the same filter.
        when (actionId) {
            0 -> {
                try {
                    val adapterPosition = this.position
                    // findViewHolderForAdapterPosition returns null when that position is not
                    // currently laid out, so the safe calls turn the click into a no-op instead of
                    // a failure.
                    target.let {
                        (it as CenteredRecyclerView)
                            .findViewHolderForAdapterPosition(adapterPosition)
                            ?.itemView?.performClick()
                    }
                } catch (t: Throwable) {
                    if (!ExceptionFilter.isIgnorable(t))
                        throw t
                }
            }

            1 -> {
                try {
                    this.applyMvpSeatViews()
                } catch (t: Throwable) {
                    if (!ExceptionFilter.isIgnorable(t))
                        throw t
                }
            }

            2 -> {
                try {
                    val offset = this.position
                    target.let {
                        // The margin is measured against the height of the anchor container's
                        // parent, and it is applied only when that parent is a View.
                        val anchorParent = (it as WindowMaskAssem).anchorContainer
                            ?.parent
                        if (anchorParent is View) {
                            // End margin equals the parent height minus position. For example, a
                            // parent height of 800 px and a position of 200 give an end margin of
                            // 600 px.
                            val height = anchorParent.height
                            (target as WindowMaskAssem).anchorContainer?.let { container ->
                                ViewUtils.setEndMargin(
                                    height - offset,
                                    container
                                )
                            }
                        }
                    }
                } catch (t: Throwable) {
                    if (!ExceptionFilter.isIgnorable(t))
                        throw t
                }
            }

            3 -> {
                try {
                    this.animateMarqueeTips()
                } catch (t: Throwable) {
                    if (!ExceptionFilter.isIgnorable(t))
                        throw t
                }
            }

            4 -> {
                try {
                    val position = this.position
                    target.let {
                        (it as AgeGateCTNViewModel).pagePositionLiveData.postValue(
                            position
                        )
                    }
                } catch (t: Throwable) {
                    if (!ExceptionFilter.isIgnorable(t))
                        throw t
                }
            }

            5 -> {
                try {
                    target.let {
                        // The notify is skipped when the RecyclerView has no parent, that is, when
                        // it is detached from the view hierarchy. Branch 6 repeats this exactly.
                        if ((it as RecyclerView).parent != null)
                            it.adapter?.notifyItemChanged((this.position))
                    }
                } catch (t: Throwable) {
                    if (!ExceptionFilter.isIgnorable(t))
                        throw t
                }
            }

            6 -> {
                try {
                    target.let {
                        if ((it as RecyclerView).parent != null)
                            it.adapter?.notifyItemChanged((this.position))
                    }
                } catch (t: Throwable) {
                    if (!ExceptionFilter.isIgnorable(t))
                        throw t
                }
            }

            7 -> {
                try {
                    this.requestFeedBattleInfo()
                } catch (t: Throwable) {
                    if (!ExceptionFilter.isIgnorable(t))
                        throw t
                }
            }

            8 -> {
                try {
                    this.smoothScrollToPosition()
                } catch (t: Throwable) {
                    if (!ExceptionFilter.isIgnorable(t))
                        throw t
                }
            }

            9 -> {
                try {
                    val position = this.position
                    target.let {
                        (it as RefreshableController).recyclerView?.scrollToPosition(position)
                    }
                } catch (t: Throwable) {
                    if (!ExceptionFilter.isIgnorable(t))
                        throw t
                }
            }

            10 -> {
                try {
                    this.animateMvpTips()
                } catch (t: Throwable) {
                    if (!ExceptionFilter.isIgnorable(t))
                        throw t
                }
            }

            11 -> {
                try {
                    target.let {
                        // The scroll view must still be attached. Its horizontal scroll is set to
                        // position pixels first, and only then is it hidden, so it keeps that
                        // offset while hidden.
                        if ((it as AnimatableView).fixedRegionScrollView.parent != null) {
                            it.fixedRegionScrollView.scrollX = (this.position)
                            ViewVisibility.hide(it.fixedRegionScrollView)
                        }
                    }
                } catch (t: Throwable) {
                    if (!ExceptionFilter.isIgnorable(t))
                        throw t
                }
            }

            12 -> {
                try {
                    val adapterPosition = this.position
                    target.let {
                        (it as TeamMatchInviterFragment).recyclerView
                            ?.findViewHolderForAdapterPosition(adapterPosition)
                            ?.itemView?.performClick()
                    }
                } catch (t: Throwable) {
                    if (!ExceptionFilter.isIgnorable(t))
                        throw t
                }
            }

            13 -> {
                try {
                    this.requestAudienceBattleInfo()
                } catch (t: Throwable) {
                    if (!ExceptionFilter.isIgnorable(t))
                        throw t
                }
            }

            14 -> {
                try {
                    this.applyCatchBeansMvpViews()
                } catch (t: Throwable) {
                    if (!ExceptionFilter.isIgnorable(t))
                        throw t
                }
            }

            15 -> {
                try {
                    this.playGiftPanelAnimation()
                } catch (t: Throwable) {
                    if (!ExceptionFilter.isIgnorable(t))
                        throw t
                }
            }

            16 -> {
                try {
                    this.logAnchorPanelSettingRate()
                } catch (t: Throwable) {
                    if (!ExceptionFilter.isIgnorable(t))
                        throw t
                }
            }

            17 -> {
                try {
                    val adapterPosition = this.position
                    target.let {
                        (it as CenteredRecyclerView)
                            .findViewHolderForAdapterPosition(adapterPosition)
                            ?.itemView?.performClick()
                    }
                } catch (t: Throwable) {
                    if (!ExceptionFilter.isIgnorable(t))
                        throw t
                }
            }

            18 -> {
                try {
                    this.playLiveGiftPanelAnimation()
                } catch (t: Throwable) {
                    if (!ExceptionFilter.isIgnorable(t))
                        throw t
                }
            }

            else -> {}
        }
        when (actionId) {
            0 -> TraceSection.end("TemplateEditDialog@1fb0.initObserver\$1\$4\$1\$1\$1\$1")
            1 -> TraceSection.end("MatchMvpSeatView@5104.setMvpSeat\$2")
            2 -> TraceSection.end("WindowMaskAssem@cbd6.onViewCreated\$5\$1")
            3 -> TraceSection.end("MatchMarqueeView@9316.doTipsScrollAnimator\$1")
            4 -> TraceSection.end("AgeGateCTNViewModel@28d.pageChangeInPosition\$1")
            5 -> TraceSection.end("ImageThumbnailContainer@3c20.touchHelper\$1\$clearView\$1")
            6 -> TraceSection.end("ImageThumbnailContainer@3c20.touchHelperForDelete\$1\$clearView\$1")
            7 -> TraceSection.end("MatchFeedWidgetPresenter@981d.checkBattleInfo\$1")
            8 -> TraceSection.end("MultiHostInviteListFragmentV2@b7f0.triggerInsertionAndScroll\$1")
            9 -> TraceSection.end("GiftPanelBottomLeaf@1211.tryShowPanelBottom\$2")
            10 -> TraceSection.end("BattleNewMvpContainerLayout@9816.doTipsScrollAnimator\$1")
            11 -> TraceSection.end("PhotoToolbarView@bbec.scrollToTargetPosition\$1")
            12 -> TraceSection.end("TeamMatchInviterFragment@9fba.performClickTargetItemView\$1")
            13 -> TraceSection.end("MultiMatchAudiencePresenter@edb8.checkBattleInfo\$1")
            14 -> TraceSection.end("CatchBeansMvpSeatView@8aff.setMvpSeat\$2")
            15 -> TraceSection.end("LandscapeGiftPanelViewHolder@266f.giftIconLoaded\$1")
            16 -> TraceSection.end("GameLinkLogHelper@93ee.logAudienceGetAnchorPannelSettingSuccessRate\$1")
            17 -> TraceSection.end("NoticeBoardDialog@50c4.initObserver\$1\$4\$1\$1\$1\$1")
            18 -> TraceSection.end("LiveGiftPanelViewHolderV2@abf8.giftIconLoaded\$2")
        }
    }

    /**
     * Prefixes the default Object string with the action id, for example "7_" followed by the
     * class name and hash, so posted runnables can be told apart in logs.
     */
    override fun toString(): String {
        return "${actionId}_${super.toString()}"
    }

    /**
     * Uses position as a drawable resource id. Each part is touched only while it is still GONE,
     * so a second run finds it visible and leaves it alone; the seat icon, however, is set visible
     * on every run.
     */
    fun applyMvpSeatViews() {
        val seatView = this.target as MatchMvpSeatView
        val avatarView = seatView.aivSeatDefaultAvatar
        if (avatarView != null && avatarView.visibility == View.GONE) {
            val resId = this.position
            seatView.aivSeatDefaultAvatar?.setActualImageResource(resId)
            seatView.aivSeatDefaultAvatar?.let { ViewUtils.show(it) }
            // When useTransparentAvatar is set, the avatar is shown but fully transparent (alpha
            // 0); otherwise it is fully opaque.
            if (seatView.useTransparentAvatar) {
                seatView.aivSeatDefaultAvatar?.let { ViewHelper.setAlpha(it, 0.0F) }
            } else {
                seatView.aivSeatDefaultAvatar?.let { ViewHelper.setAlpha(it, 1.0F) }
            }
        }

        val strokeView = seatView.strokeView
        if (strokeView != null && strokeView.visibility == View.GONE) {
            Logger.d("MatchMvpSeatView", "stroke view set visible")
            if (seatView.strokeView != null) {
                seatView.getRingColor()
            }
            seatView.strokeView?.let {
                val oldVisibility = it.visibility
                // The old visibility is captured first so that the monitor receives both the old
                // and the new value.
                it.visibility = View.VISIBLE
                // reports the visibility change of the view
                VisibilityMonitor.onChanged(oldVisibility, View.VISIBLE, it)
            }
        }

        // A visibility of 0 is View.VISIBLE.
        seatView.seatIconView?.let { ViewHelper.setVisibility(it, 0) }
    }

    /**
     * Treats position as a distance in pixels and animates an int from 0 to that distance at about
     * 40 dp per second.
     */
    fun animateMarqueeTips() {
        val speed = ResourceUtils.dpToPx(40F).toInt()
        // The integer division truncates before the multiply. At density 3 the speed is 120 px; a
        // position of 300 gives 300/120 = 2, so 2000 ms, while a position of 100 gives 0 ms.
        val animateDuration = (position / speed * 1000).toLong()

        // A fresh flag object for this run, shared only with the update listener created below.
        val isEnded = BooleanRef()

        val marqueeView = target as MatchMarqueeView
        // Update listeners are removed from the previous animator before the field is replaced, so
        // that animator no longer drives the listener it had.
        marqueeView.mAnimator?.removeAllUpdateListeners()
        marqueeView.mAnimator = ValueAnimator.ofInt(0, position)
        marqueeView.mAnimator?.addUpdateListener(
            AUListenerS64S0201000_13(marqueeView, position, isEnded, 0)
        )
        // Two listeners built on the same view with ids 25 and 24 are attached before start, so
        // both receive this animator's lifecycle events.
        marqueeView.mAnimator?.addListener(AAListenerS309S0100000_13(marqueeView, 25))
        marqueeView.mAnimator?.addListener(AAListenerS309S0100000_13(marqueeView, 24))
        // The duration must be set before start() for it to take effect on this run.
        marqueeView.mAnimator?.duration = animateDuration
        marqueeView.mAnimator?.start()
    }

    /**
     * Returns early, with a log, when the presenter has no view interface. Otherwise it requests
     * battle info for the current match and keeps the subscription in the presenter.
     */
    fun requestFeedBattleInfo() {
        val presenter = this.target as MatchFeedWidgetPresenter
        val viewInterface = presenter.viewInterface
        if (viewInterface == null) {
            Logger.i("MatchFeedWidgetPresenter", "checkBattleInfo, return by viewInterface")
            return
        }
        // Each id falls back to 0 when any link in its chain is null, so the request is still sent
        // with zeros rather than skipped.
        val linkMicId = viewInterface.getMatchData()?.getBattleData()?.getBattleInfo()?.linkMicId ?: 0L
        val pkSessionId = presenter.viewInterface?.getMatchData()?.getBattleData()?.getPkSessionId() ?: 0L
        val mvpSessionId = presenter.viewInterface?.getMatchData()?.getBattleData()?.getBattleInfo()?.mvpSessionId ?: 0L

        // One callback action object is shared by the success and error handlers, and position is
        // handed only to the success handler.
        val battleCallbackAction = BattleCallbackAction()
        val disposable = ServiceLocator.getInstance().getService(LinkBattleApi::class.java)
            .getInfo(linkMicId, pkSessionId, mvpSessionId)
            .compose(ResponseMapper())
            .subscribe(
                AfS71S0201000_13(
                    position,
                    battleCallbackAction,
                    presenter,
                    2
                ),
                AfS146S0200000_13(
                    battleCallbackAction,
                    presenter,
                    14
                )
            )
        // Adding the disposable to the presenter's CompositeDisposable lets the presenter cancel
        // the request. In RxJava, a disposable added to an already disposed composite is disposed
        // at once.
        presenter.compositeDisposable.add(disposable)
    }

    /**
     * Does nothing unless the fragment's status view is marked valid.
     */
    fun smoothScrollToPosition() {
        val fragment = this.target as MultiHostInviteListFragmentV2
        if (!fragment.mStatusViewValid)
            return
        // Uses a top offset of 260 only when the manage panel is in its extended state; in every
        // other state, including a null panelParams, the offset is 0.
        val offset =
            if (fragment.panelParams?.panelState == ManagePanelState.MANAGE_PANEL_EXTEND) 260 else 0
        fragment.inviteRecyclerView?.apply {
            layoutManager.let {
                // The smooth scroll runs only for a LinearLayoutManager or a subclass of it. Any
                // other layout manager, or a null one, gets no scroll.
                if (it is LinearLayoutManager) {
                    it.startSmoothScroll(TopOffsetScroller(offset, context).apply {
                        targetPosition =
                            this@ARunnableS23S0101000_13.position
                    })
                }
            }

        }
    }

    /**
     * Uses the same distance and duration rule as animateMarqueeTips (300 px at 120 px/s gives
     * 2000 ms). This path attaches no flag and no lifecycle listeners, only one update listener
     * built from position and the container.
     */
    fun animateMvpTips() {
        val speed = ResourceUtils.dpToPx(40F).toInt()
        val animateDuration = (position / speed * 1000).toLong()

        val container = target as BattleNewMvpContainerLayout
        container.mvpMarqueeAnimator?.removeAllUpdateListeners()
        container.mvpMarqueeAnimator = ValueAnimator.ofInt(0, position)
        container.mvpMarqueeAnimator?.addUpdateListener(
            AUListenerS80S0101000_13(position, container, 8)
        )
        container.mvpMarqueeAnimator?.duration = animateDuration
        container.mvpMarqueeAnimator?.start()
    }

    /**
     * Sends a battle info request for the audience. It returns silently when the presenter has no
     * view or lifecycle owner, when the link state is busy, or when the room state is blocked.
     */
    fun requestAudienceBattleInfo() {
        val presenter = this.target as MultiMatchAudiencePresenter
        if (presenter.mView == null || presenter.getLifeLifecycleOwner() == null) {
            return
        }
        if (LinkServices.linkState().isBusy()) {
            return
        }
        if (LinkServices.roomState().isBlocked()) {
            return
        }
        // The channel id is read after the guards and before logging, and that same value is sent
        // with the request.
        val channelId = LinkServices.session().channelId
        // Only one of the two logging paths runs. The fallback path builds a JSON object with the
        // scene name and common parameters, logs result code 0, and records the request time.
        if (MultiMatchAudiencePresenter.isNewMonitorEnabled()) {
            GiftLogDispatcher.logBattleInfoRequest(BattleSceneNames.toSceneName(position))
        } else {
            val sceneName = BattleSceneNames.toSceneName(position)
            val jobject = JSONObject()
            JsonHelper.put("scene", sceneName, jobject)
            ArmiesFallbackReporter.appendCommonParams(jobject, false)
            val resultCode = 0
            ArmiesFallbackReporter.log(resultCode, "battle_info_request", jobject)
            ArmiesFallbackReporter.lastRequestTime = System.currentTimeMillis()
        }

        // When no room is in the data channel, the room id and owner id are sent as 0.
        val room =
            presenter.dataChannel?.get(RoomChannel::class.java) as Room?

        val scene =
            when (position) {
                // position selects the request scene: 1 and 3 map to MISS_OPEN, 2 maps to
                // OPEN_EXPIRE, and any other value, such as 0 or 4, maps to FINISH.
                1 -> BattleInfoScene.BATTLE_INFO_SCENE_MISS_OPEN.type
                2 -> BattleInfoScene.BATTLE_INFO_SCENE_OPEN_EXPIRE.type
                3 -> BattleInfoScene.BATTLE_INFO_SCENE_MISS_OPEN.type
                else -> BattleInfoScene.BATTLE_INFO_SCENE_FINISH.type
            }

        Logger.i(
            "MultiMatchAudiencePrese",
            "checkBattleInfo, send battle/info request. scene = $scene"
        )
        // The subscription runs through the transformer returned by the presenter. Unlike
        // requestFeedBattleInfo, the result of subscribe is not stored here.
        ServiceLocator.getInstance().getService(LinkBattleApi::class.java)
            .getInfo(
                room?.id ?: 0L,
                channelId,
                0L,
                room?.ownerUserId ?: 0L,
                scene
            )
            .abCompose(presenter.activityAutoDisposeWithTransformer())
            .subscribe(
                AfS68S0101000_13(position, presenter, 1),
                AfS166S0100000_13(
                    presenter,
                    168
                )
            )
    }

    /**
     * Follows the same rules as applyMvpSeatViews, with position as the avatar resource id, but
     * the avatar here is always fully opaque and no log line is written.
     */
    fun applyCatchBeansMvpViews() {
        val seatView = this.target as CatchBeansMvpSeatView
        val avatarView = seatView.avatarNormalImage
        if (avatarView != null && avatarView.visibility == View.GONE) {
            seatView.avatarNormalImage?.setActualImageResource(position)
            seatView.avatarNormalImage?.let { ViewHelper.setVisibility(it, 0) }
            seatView.avatarNormalImage?.let { ViewHelper.setAlpha(it, 1.0F) }
        }

        val ringView = seatView.codeRingView
        if (ringView != null && ringView.visibility == View.GONE) {
            if (seatView.codeRingView != null) {
                seatView.getRingColor()
            }
            seatView.codeRingView?.let {
                val oldVisibility = it.visibility
                it.visibility = View.VISIBLE
                // reports the visibility change of the view
                VisibilityMonitor.onChanged(oldVisibility, View.VISIBLE, it)
            }
        }

        // The foreground view is set visible on every run, whatever the state of the checks above.
        seatView.avatarNormalFgView?.let { ViewHelper.setVisibility(it, 0) }
    }

    /**
     * Stops when the holder's itemView has been detached, for example after recycling. Otherwise
     * it builds a one-step combo animation whose count is position.
     */
    fun playGiftPanelAnimation() {
        if ((target as LandscapeGiftPanelViewHolder).itemView.parent == null) {
            return
        }
        val holder = target as LandscapeGiftPanelViewHolder
        val count = position
        // The list holds a single timed action made from the gift id, three callbacks built on the
        // holder, and the count.
        val list = Collections.singletonList(
            ComboTimedAction(
                holder.giftItem?.getGiftId(),
                AwS575S0100000_13(holder, 968),
                AwS540S0100000_13(holder, 865),
                AwS540S0100000_13(holder, 866),
                count
            )
        )
        // The list is ordered by the comparator before it is built into an animator set for the
        // holder's container, count text and image views.
        val animatorSet = AnimatorSequenceBuilder.build(
            SortUtils.sortedWith(AComparatorS29S0000000_13(18), list),
            ContainerHolder(
                holder.mGiftContainerView,
                holder.mGiftCountTextView,
                holder.mGiftImageView
            )
        )
        // The set is stored on the holder before it starts, so the holder keeps a reference to the
        // running set; a null result is stored too and is not started.
        holder.mGiftListAnimatorSet = animatorSet
        animatorSet?.start()
    }

    /**
     * Logs whether the anchor's multi-guest apply permission was received, sampled with the
     * SAMPLE_100 setting.
     */
    fun logAnchorPanelSettingRate() {
        val room = this.target as Room?
        var responseStatus = 0
        // A permission of 1, 2 or 3 gives response_status "1". A null room, any missing settings
        // level, or any other value, such as 0, gives "0".
        if (room?.multiLiveUserSettings?.multiLiveUserApplySettings?.multiLiveUserApplyPermission?.multiLiveApplyPermission in arrayOf(
                1,
                2,
                3
            )
        ) {
            responseStatus = 1
        }
        // position is logged unchanged as is_visible, so 1 becomes "1" and 0 becomes "0".
        val isVisible = this.position
        val params = HashMap<String, String>()
        LinkMicLogger.putCommonParams(params)
        params["scene"] = "audience_get_anchor_pannel_setting"
        params["response_status"] = responseStatus.toString()
        params["is_visible"] = isVisible.toString()
        LinkMicLogger.sampleLog(
            "livesdk_linkmic_multi_guest_icon_show",
            LiveLogSampleConfigSetting.getSAMPLE_100(),
            params
        )
    }

    /**
     * Stops when the itemView has been detached. Otherwise it builds a two-step combo animation
     * for the holder.
     */
    fun playLiveGiftPanelAnimation() {
        if ((target as LiveGiftPanelViewHolderV2).itemView.parent == null) {
            return
        }
        val holder = target as LiveGiftPanelViewHolderV2
        val count = position
        // Holds a base action and a timed action carrying count = position. Their order in the
        // array does not decide the final order, because the list is re-sorted below.
        val list = CollectionUtils.listOf(
            arrayOf<ComboAction>(
                ComboActionBase(holder.giftItem?.getItemId()),
                ComboTimedAction(
                    holder.giftItem?.getItemId(),
                    AwS575S0100000_13(holder, 1142),
                    AwS540S0100000_13(holder, 1078),
                    AwS540S0100000_13(holder, 1079),
                    count
                )
            )
        )

        // Sorts with comparator id 22 rather than 18, then builds the set over the same three
        // holder views as the landscape holder.
        val animatorSet = AnimatorSequenceBuilder.build(
            SortUtils.sortedWith(AComparatorS29S0000000_13(22), list),
            ContainerHolder(
                holder.mGiftContainerView,
                holder.mGiftCountTextView,
                holder.mGiftImageView
            )
        )
        // The set is stored before start, as in playGiftPanelAnimation, and it starts only when it
        // is non-null.
        holder.mGiftListAnimatorSet = animatorSet
        animatorSet?.start()
    }
}
