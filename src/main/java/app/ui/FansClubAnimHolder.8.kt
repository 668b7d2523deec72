/*
 * Drives a live-room fans-club entrance banner. It switches between a default icon-and-title look
 * and a level badge, plays points-increase and guidance animations on the view holder, and routes
 * entrance clicks to one of several pages. enqueueAnimation gates every animation request: while
 * isAnimating is set, requests wait in animController.pending, and otherwise a claim or zero-start
 * request may be swapped for a claim guide before playAnimation runs. playPointsIncrease and
 * showGuidance set isAnimating and pass a callback object to a delayed runnable, an animator
 * listener or a delayed stream. Entrance clicks read and rewrite a per-anchor map of last clicked
 * levels kept in LocaleConfig.
 */
package app.ui

import app.callbacks.AnimatorCallbackAdapter1
import app.callbacks.AnimatorCallbackAdapter2
import app.callbacks.DelayedRunnable
import Y.LambdaConsumer
import app.callbacks.RefreshRunnable
import android.animation.AnimatorSet
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.android.live.actionhandler.IActionHandlerService
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.livesetting.level.FansClubSaveClickTimesSettings
import com.bytedance.android.livesdk.livesetting.level.FansClubTaskPageInitSetting
import com.bytedance.android.livesdk.livesetting.level.FansEntranceResConfig
import com.bytedance.android.livesdk.livesetting.level.GuidanceConfig
import com.bytedance.android.livesdk.livesetting.level.LiveFansClubLandscapeEventSetting
import com.bytedance.android.livesdk.livesetting.level.TextConfig
import com.bytedance.android.livesdk.revenue.level.api.service.IFansClubService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.host.IHostResource
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.tiktok.lite.R
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.AwS411S0200000_17

/**
 * 房间粉丝团入场横幅与动效容器。
 */
class FansClubAnimHolder(
    @JvmField val container: ViewGroup?,
    @JvmField val entranceView: EntranceWidget?,
    @JvmField val dataChannel: DataChannel?,
    @JvmField val animController: AnimQueue,
    @JvmField val useSimplePointsAnim: Boolean,
    @JvmField val refreshRunnable: RefreshRunnable?,
    @JvmField val badgeFrame: FixedSizeFrameLayout?,
    @JvmField val constraintRoot: ConstraintLayout?,
    @JvmField val badgeImageView: AvatarView?,
    @JvmField val titleView: ScalableTextView?,
    @JvmField val subtitleView: ScalableTextView?,
    @JvmField val badgeContainer: FrameLayout?,
    @JvmField val levelText: StrokeTextView?,
    @JvmField val iconImage: ImageView?,
    @JvmField val badgeIcon: ImageView?,
    @JvmField val arrowImage: ImageView?,
) : FansClubGuide() {

    @JvmField
    var animatorSet: AnimatorSet? = null

    /**
     * Set to true when a points or guidance animation starts. While it is true, enqueueAnimation
     * queues requests in animController.pending instead of playing them.
     */
    @JvmField
    var isAnimating = false

    @JvmField
    var expanded = false

    @JvmField
    var constraintsApplied = false

    /**
     * In bindPoints, selects whether badgeIcon or the numeric levelText is shown.
     * showDefaultEntrance resets it to false.
     */
    @JvmField
    var showBadgeIcon = false

    /**
     * Passed into TaskPageParams when a click opens the task page.
     */
    @JvmField
    var joinedFansClub = false

    /**
     * Set by handleEntranceClick when the upgrade page opens. The same call reads it afterwards to
     * report pageType upgrade_page.
     */
    @JvmField
    var openedUpgradePage = false

    /**
     * Sent with TaskPageParams on a task-page click and cleared in onRelease.
     */
    @JvmField
    var currentAnimType: FansClubAnimType? = null

    @JvmField
    var lastAnimType: FansClubAnimType? = null

    @JvmField
    var guideShown = false

    @JvmField
    var exitAnimating = false

    @JvmField
    var lastEventTime = 0L

    /**
     * Holds the banner views that both animation methods work on. onRelease clears it after
     * releasing animators.
     */
    @JvmField
    var viewHolder: GiftBannerView? = null

    /**
     * Must be true for enqueueAnimation to replace a claim-start or zero-start points animation
     * with a claim guide.
     */
    @JvmField
    var claimGuideEnabled = false

    @JvmField
    var listener: EntranceListener? = null

    /**
     * Shows a "+increase" label over the banner. newData is a copy of data whose points are raised
     * by increase, for example 40 plus 10 gives 50. newData is not bound here; it goes into the
     * callback object that runs when the label animation ends.
     */
    fun playPointsIncrease(data: FansClubChannelData, increase: Long) {
        // copy takes every field positionally, so the points argument is the only one that differs
        // from data.
        val newData =
            data.copy(data.fansLevel, data.points + increase, data.badgeImage, data.badge, data.levelStatus, data.barrageEffectConfig, data.fanTextColor, data.fansCount)
        // Set before the holder check, so any enqueueAnimation call from this point on is queued.
        isAnimating = true
        // Simple mode builds no animators. The label stays visible, and the callback runs through
        // DelayedRunnable 1700 ms later on the holder's handler.
        if (useSimplePointsAnim) {
            val holder = viewHolder
            if (holder != null) {
                val callback = AwS411S0200000_17(this, newData, 38)
                holder.applyClipChildren(false)
                // The builder is taken from StringBuilderPool, and release returns the built text;
                // for example, increase 25 gives "+25".
                val text = StringBuilderPool.release(StringBuilderPool.obtain().append('+').append(increase))
                holder.pointsText?.text = text
                holder.pointsText?.setStrokeColor(-1)
                ViewVisibility.setVisibility(0, holder.pointsText)
                ViewUtils.postDelayed(1700L, holder.handler, DelayedRunnable(holder, callback, 7))
            }
        } else {
            val holder = viewHolder
            if (holder != null) {
                val callback = AwS411S0200000_17(this, newData, 39)
                val text = StringBuilderPool.release(StringBuilderPool.obtain().append('+').append(increase))
                holder.pointsText?.text = text
                val context = holder.rootView?.context
                if (context != null) {
                    // The stroke colour comes from a theme attribute. Without a root-view context,
                    // the stroke colour is left as it was.
                    holder.pointsText?.setStrokeColor(ThemeUtils.getColor(R.attr.c76, context))
                }
                ViewVisibility.setVisibility(0, holder.pointsText)

                // 仅在资源通道已就绪时使用等级对应的入场资源
                val resConfig = ValueHolder<FansEntranceResConfig>()
                val service = ServiceLocator.getService(IFansClubService::class.java)
                if (service != null) {
                    val config = service.getEntranceResConfig(data.fansLevel.toInt())
                    if (config != null) {
                        val resource = ServiceLocator.getService(IHostResource::class.java)
                        if (resource != null && resource.isGeckoChannelReady(config.geckoChannel)) {
                            resConfig.element = config
                        }
                    }
                }
                // Child clipping is turned off on the holder before the label scales and moves.
                holder.applyClipChildren(false)

                // 放大弹出 -> 上移并淡出
                val scaleUp = AnimUtils.scaleAnimators(0.6f, 1.1f, 100L, 0L, holder.pointsText)
                val scaleDown = AnimUtils.scaleAnimators(1.1f, 1.0f, 100L, 100L, holder.pointsText)
                val fadeIn = AnimUtils.ofFloat(holder.pointsText, View.ALPHA, 0.0f, 1.0f)
                fadeIn.setDuration(100L)
                fadeIn.addListener(AnimatorCallbackAdapter2(resConfig, holder, 1))
                // translationY starts at 1 px rather than 0 and ends at the negative an6
                // dimension.
                val moveUp = AnimUtils.ofFloat(holder.pointsText, View.TRANSLATION_Y, 1.0f,
                    -ResUtils.getDimension(R.dimen.an6).toFloat())
                moveUp.setDuration(300L)
                moveUp.startDelay = 700L
                val fadeOut = AnimUtils.ofFloat(holder.pointsText, View.ALPHA, 1.0f, 0.0f)
                fadeOut.setDuration(600L)
                fadeOut.startDelay = 700L
                fadeOut.addListener(AnimatorCallbackAdapter2(holder, callback, 2))
                // The provider supplies the set. All seven animators start together, and their own
                // start delays create the sequence.
                val set = holder.animatorSetProvider.invoke()
                if (set != null) {
                    set.playTogether(scaleUp.first, scaleUp.second, scaleDown.first, scaleDown.second, fadeIn, moveUp, fadeOut)
                    set.start()
                }
            }
        }
    }

    /**
     * Replaces the banner's icon and content with guide text from config for a while, then
     * restores them. It returns at once for a null config. It sets isAnimating whenever
     * entranceView exists, even if the holder or the holder's entranceView is missing.
     */
    fun showGuidance(config: GuidanceConfig?) {
        if (config == null) {
            return
        }
        if (entranceView != null) {
            isAnimating = true
            // guideType and the other unqualified state here belong to FansClubGuide.
            guideType = "common"
            val holder = viewHolder
            if (holder != null) {
                val callback = AwS411S0200000_17(this, config, 40)
                if (holder.entranceView != null) {
                    val text: TextConfig? = config.displayConfiguration?.contentConfiguration?.text
                    val guideContent = GuideTextHelper.toText(text)
                    holder.guideText?.text = GuideTextHelper.format(guideContent)
                    (holder.entranceView as EntranceWidgetImpl).showGuide()

                    // 未配置停留时长时默认 2.7 秒
                    val display = config.displayConfiguration
                    // duration is in seconds, so 3 gives 3000 ms. A missing display or a duration
                    // of 0 or less gives 2700 ms.
                    val stayMs = if (display != null && display.duration > 0) display.duration * 1000L else 2700L
                    // Returns an animator array plus two times. The icon and content fade back in
                    // 100 ms after showEnd, and the callback runs 100 ms after hideAt.
                    val timing = AnimUtils.buildGuideAnimation(holder, holder.entranceView, holder.guideText, stayMs, 100L, 200L)
                    val first = timing.first
                    val showEnd = timing.second
                    val hideAt = timing.third
                    val fadeInDelay = showEnd + 100L

                    // 引导展示期间隐藏原有图标与内容，结束后再淡入
                    val fadeOutIcon = AnimUtils.ofFloat(holder.iconView, View.ALPHA, 1.0f, 0.0f)
                    fadeOutIcon.setDuration(200L)
                    val fadeOutContent = AnimUtils.ofFloat(holder.contentView, View.ALPHA, 1.0f, 0.0f)
                    fadeOutContent.setDuration(200L)
                    fadeOutContent.addListener(AnimatorCallbackAdapter1(holder, 20))
                    val fadeInIcon = AnimUtils.ofFloat(holder.iconView, View.ALPHA, 0.0f, 1.0f)
                    fadeInIcon.setDuration(200L)
                    fadeInIcon.startDelay = fadeInDelay
                    val fadeInContent = AnimUtils.ofFloat(holder.contentView, View.ALPHA, 0.0f, 1.0f)
                    fadeInContent.setDuration(200L)
                    fadeInContent.startDelay = fadeInDelay
                    fadeInContent.addListener(AnimatorCallbackAdapter1(holder, 21))
                    // The callback runs on the main thread after hideAt + 100 ms. The subscription
                    // is registered in holder.disposables together with the holder's other work.
                    holder.disposables.add(
                        RxStream.just(1)
                            .delay(hideAt + 100L, TimeUnit.MILLISECONDS)
                            .observeOn(MainSchedulers.main())
                            .doOnNext(LambdaConsumer(callback, 12))
                            .subscribe()
                    )
                    val set = holder.animatorSetProvider.invoke()
                    if (set != null) {
                        set.playTogether(*first, fadeOutIcon, fadeOutContent, fadeInIcon, fadeInContent)
                        set.start()
                    }
                }
            }
        }
    }

    /**
     * Routes an entrance click and fills in event.pageInfo.enterPage and event.pageType. Checks
     * run in this order: celebration flag with non-empty schema, then level <= 0, then
     * highlightFragmentId > 0, then a non-empty schema, and finally the fans-club page chosen by
     * upgrade status and a setting.
     */
    fun handleEntranceClick(event: EntranceClickEvent, celebration: Pair<Boolean, String>, schema: String?, view: View, level: Long) {
        val booleanValue = celebration.first
        var pageType = "task_page"
        var isCelebration = true
        if (booleanValue && TextHelper.hasText(celebration.second)) {
            event.pageInfo.enterPage = "celebration_page"
            // The celebration schema goes to the action handler. isCelebration stays true only on
            // this path.
            ServiceLocator.getService(IActionHandlerService::class.java).handle(view.context, celebration.second)
        } else {
            // For a level of 0 or below, the guide schema is tried first. The fans-club panel
            // opens instead when there is no context or SchemaRouter.open returns false.
            if (level <= 0L) {
                val context = view.context
                val pageInfo = event.pageInfo
                val uri = UriProtector.parse("aweme://webcast_fans_club_guide?enter_from=entrance")
                if (context != null) {
                    // prepare runs before routing is attempted.
                    UgTaskHelper.instance.prepare()
                    if (SchemaRouter.open(context, uri)) {
                        pageInfo.enterPage = "heartme_ug_task_join_team_page"
                    } else {
                        ServiceLocator.getService(IFansClubService::class.java).openFansClubPanel("entrance", "", "-1")
                    }
                } else {
                    ServiceLocator.getService(IFansClubService::class.java).openFansClubPanel("entrance", "", "-1")
                }
            } else if (highlightFragmentId > 0L) {
                event.pageInfo.enterPage = "high_light_page"
                val channel = dataChannel
                val context = view.context
                // The anchor id and room id each default to 0 when the channel or room is missing.
                val ownerUserId = (channel?.get(RoomChannel::class.java) as Room?)?.ownerUserId ?: 0L
                var roomId = 0L
                if (channel != null) {
                    val room = channel.get(RoomChannel::class.java) as Room?
                    if (room != null) {
                        roomId = room.id
                    }
                }
                // The highlight popup URL carries the anchor, room and fragment ids plus fixed
                // entry-source parameters.
                val builder = UrlBuilder("sslocal://webcast_highlight_general_popup")
                builder.addLong(ownerUserId, "anchor_id")
                builder.addLong(roomId, "room_id")
                builder.addString("enter_from_page", "live_room")
                builder.addString("enter_from", "live_room")
                builder.addString("enter_method", "entrance")
                builder.addLong(highlightFragmentId, "fragment_id")
                builder.addString("scene", "preview")
                ServiceLocator.getService(IActionHandlerService::class.java).handle(context, builder.build())
            } else if (!TextUtils.isEmpty(schema)) {
                ServiceLocator.getService(IActionHandlerService::class.java).handle(view.context, schema)
            } else {
                // Fallback branch: clears guideVisible and resets openedUpgradePage before the
                // page is chosen.
                guideVisible = false
                var ownerUserId = 0L
                val channel = dataChannel
                if (channel != null) {
                    val room = channel.get(RoomChannel::class.java) as Room?
                    if (room != null) {
                        ownerUserId = room.ownerUserId
                    }
                }
                openedUpgradePage = false

                // 读取该主播下上次点击时记录的等级
                var clickTimes: Map<String, String>? = null
                // lastLevel is the level saved for this anchor. It falls back to the current level
                // when nothing is stored or the read throws. For example, a saved "3" with level 5
                // compares 3 against 5.
                val lastLevel: Long = try {
                    clickTimes = LocaleConfig.FANS_CLUB_CLICK_TIMES.get() as Map<String, String>?
                    if (clickTimes != null && clickTimes.containsKey(ownerUserId.toString())) {
                        val saved = clickTimes[ownerUserId.toString()]
                        NumberUtils.parseLong(saved ?: "0")
                    } else {
                        level
                    }
                } catch (e: Exception) {
                    level
                }
                val service = ServiceLocator.getService(IFansClubService::class.java)
                // A missing service counts as no upgrade.
                val upgraded = service?.isLevelUpgraded(lastLevel.toInt(), level.toInt()) ?: false
                // The upgrade page needs a level above 1 and a reported upgrade. Otherwise the
                // main page opens, or the task page if FansClubTaskPageInitSetting is on and the
                // container has a context.
                if (level > 1L && upgraded) {
                    openedUpgradePage = true
                    openFansClubPage(lastLevel, level, "roma_schema_page_user_upgrade")
                } else if (!FansClubTaskPageInitSetting.getValue()) {
                    openFansClubPage(lastLevel, level, "roma_schema_page_user_main")
                } else {
                    val context = container?.context
                    if (context != null) {
                        ServiceLocator.getService(IFansClubService::class.java)
                            .openTaskPage(context,
                                TaskPageParams("entrance", false, joinedFansClub, currentAnimType, enterMethod = "entrance"))
                    }
                }

                // 记录本次点击时的等级，超过上限时只保留当前主播
                try {
                    val pref = LocaleConfig.FANS_CLUB_CLICK_TIMES
                    val updated = LinkedHashMap<String, String>()
                    // The old map is copied only while its size is below the
                    // FansClubSaveClickTimesSettings limit. At or above the limit, the map
                    // restarts with only this anchor; for example, a limit of 50 with 50 stored
                    // entries leaves one entry. Failures while writing are ignored.
                    if ((clickTimes?.size ?: 0) < FansClubSaveClickTimesSettings.getValue() && clickTimes != null) {
                        updated.putAll(clickTimes)
                    }
                    // Keyed by the anchor id string and holding the current level, so the next
                    // click compares against it.
                    updated[ownerUserId.toString()] = level.toString()
                    pref.set(updated)
                } catch (e: Exception) {
                }
                // task_page is recorded as enterPage whichever page this branch opened.
                event.pageInfo.enterPage = "task_page"
            }
            isCelebration = false
        }
        // Priority order: guidance_page for level <= 0, then upgrade, celebration, highlight,
        // otherwise task_page. Level is checked first even after a celebration click, so a
        // celebration click at level 0 reports guidance_page.
        if (level <= 0L) {
            pageType = "guidance_page"
        } else if (openedUpgradePage) {
            pageType = "upgrade_page"
        } else if (isCelebration) {
            pageType = "celebration_page"
        } else if (highlightFragmentId > 0L) {
            pageType = "high_light_page"
        }
        event.pageType = pageType
        // The landscape click report is sent only when LiveFansClubLandscapeEventSetting is on.
        if (LiveFansClubLandscapeEventSetting.getValue()) {
            reportLandscapeClick(event)
        }
    }

    /**
     * Lets the badge frame resize without a fixed size. updateSizing is the variant that depends
     * on the level.
     */
    fun enableSizeChange() {
        badgeFrame?.setEnableSizeChange(true)
        badgeFrame?.setEnableFixedSize(false)
    }

    /**
     * Reverses bindPoints. It hides the badge container and badge icon, restores the icon and
     * title with their default drawables, and clears showBadgeIcon before resetView and
     * refreshLayout.
     */
    fun showDefaultEntrance() {
        ViewVisibility.setVisibility(8, badgeContainer)
        ViewVisibility.setVisibility(0, iconImage)
        badgeImageView?.setImageResource(R.drawable.elf)
        iconImage?.setImageResource(R.drawable.ejm)
        ViewVisibility.setVisibility(0, titleView)
        showBadgeIcon = false
        ViewVisibility.setVisibility(8, badgeIcon)
        resetView(badgeIcon)
        refreshLayout()
    }

    /**
     * Queued entries keep newData but not oldData, because PendingAnim is built without it.
     */
    fun enqueueAnimation(type: FansClubAnimType, oldData: FansClubChannelData, newData: FansClubChannelData, increase: Long, delay: Long, eventData: AnimEventData) {
        // 动画进行中时先入队，稍后播放
        if (isAnimating) {
            animController.pending.add(PendingAnim(type, newData, increase, delay, eventData))
            return
        }
        // 领取引导未展示过时替换为引导动画
        if (type == FansClubAnimType.FANS_CLUB_ANIM_CLAIM_NOTIF_TYPE_SEQ_START) {
            // The guide shows only when claimGuideEnabled is true and CLAIM_GUIDE_SHOWN is not
            // true. A null flag counts as not shown, and a read error suppresses the guide.
            val showGuide = try {
                val shown = LocaleConfig.CLAIM_GUIDE_SHOWN.get() as Boolean?
                !(shown != null && shown || !claimGuideEnabled)
            } catch (e: Exception) {
                false
            }
            if (showGuide) {
                playAnimation(FansClubAnimType.FANS_CLUB_ANIM_CLAIM_GUIDE_TYPE, oldData, newData, increase, delay, eventData)
                return
            }
        }
        // Same check as above, but a points increase from zero turns into the OPT variant of the
        // guide.
        if (type == FansClubAnimType.FANS_CLUB_ANIM_POINTS_INCREASE_FROM_ZERO) {
            val showGuide = try {
                val shown = LocaleConfig.CLAIM_GUIDE_SHOWN.get() as Boolean?
                !(shown != null && shown || !claimGuideEnabled)
            } catch (e: Exception) {
                false
            }
            if (showGuide) {
                playAnimation(FansClubAnimType.FANS_CLUB_ANIM_CLAIM_GUIDE_OPT_TYPE, oldData, newData, increase, delay, eventData)
                return
            }
        }
        playAnimation(type, oldData, newData, increase, delay, eventData)
    }

    /**
     * The widget receives the state only when it is non-null, yet entranceState is overwritten on
     * every call, including with null. A widget that is not EntranceWidgetImpl makes the cast
     * throw.
     */
    fun updateEntranceState(state: EntranceState?) {
        val widget = entranceView
        if (widget != null) {
            val impl = widget as EntranceWidgetImpl
            if (state != null) {
                impl.state = state
            }
        }
        entranceState = state
    }

    /**
     * Switches to the badge look; null data changes nothing. Icon alpha and scale and title text
     * alpha are reset to 1 before any layout or visibility change.
     */
    fun bindPoints(data: FansClubChannelData?, usePlaceholder: Boolean) {
        if (data != null) {
            iconImage?.let { ViewUtils.setAlpha(it, 1.0f) }
            titleView?.let { ViewUtils.setTextAlpha(it, 1.0f) }
            iconImage?.let { ViewUtils.setScaleX(it, 1.0f) }
            iconImage?.let { ViewUtils.setScaleY(it, 1.0f) }
            val root: View? = constraintRoot
            var params: ViewGroup.LayoutParams? = null
            if (root != null) {
                params = root.layoutParams
            }
            // Width is set to the amw dimension, and the params are reapplied, only when the
            // root's params are LayoutParamsCompat.
            if (params is LayoutParamsCompat) {
                val marginParams = params as ViewGroup.MarginLayoutParams
                val width = ResUtils.getDimension(R.dimen.amw)
                if (marginParams.width != width) {
                    marginParams.width = width
                }
                constraintRoot?.let { ViewUtils.setLayoutParams(it, marginParams) }
            }
            ViewVisibility.setVisibility(8, iconImage)
            ViewVisibility.setVisibility(8, titleView)
            ViewVisibility.setVisibility(0, badgeContainer)
            ViewVisibility.setVisibility(0, badgeImageView)
            if (!showBadgeIcon) {
                ViewVisibility.setVisibility(0, levelText)
                ViewVisibility.setVisibility(8, badgeIcon)
            } else {
                ViewVisibility.setVisibility(0, badgeIcon)
                ViewVisibility.setVisibility(8, levelText)
            }
            levelText?.text = data.fansLevel.toString()
            val context = container?.context
            if (context != null) {
                levelText?.setStrokeColor(ThemeUtils.getColor(R.attr.c76, context))
            }
            // When fanTextColor is null, a fixed ARGB hex string is used instead.
            levelText?.setTextColor(ResUtils.parseColor(0, data.fanTextColor ?: "#FFFFA25F"))
            val request = ImageLoader.get().load(data.badgeImage)
            // The placeholder drawable is set only when usePlaceholder is true; otherwise 0 is
            // passed.
            request.placeholderRes = if (usePlaceholder) R.drawable.elf else 0
            request.into(badgeImageView)
        }
    }

    /**
     * Fixed size is enabled only for non-null data with fansLevel above 0. For example, level 0 or
     * null data leaves the frame free to resize.
     */
    fun updateSizing(data: FansClubChannelData?) {
        badgeFrame?.setEnableSizeChange(true)
        badgeFrame?.setEnableFixedSize(data != null && data.fansLevel > 0L)
    }

    /**
     * Removes refreshRunnable from the container's callbacks and clears animation and guide state.
     * releaseAnimators runs before viewHolder is dropped, and super.onRelease runs last.
     */
    override fun onRelease() {
        val group = container
        if (group != null) {
            HandlerHook.viewRemoveCallbacks(group, refreshRunnable)
        }
        currentAnimType = null
        lastAnimType = null
        pendingAction = null
        releaseAnimators()
        viewHolder = null
        guideShown = false
        exitAnimating = false
        super.onRelease()
    }
}
