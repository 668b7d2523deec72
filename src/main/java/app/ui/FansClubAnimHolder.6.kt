/*
 * Plays one fan-club entrance animation chosen by a FansClubAnimType, and may first send a show
 * log event for it. playAnimation records the type and start time, sizes the entrance from the old
 * state and works out the log's trigger type. It then branches to a routine for that type. Many
 * branches build Android animator sets on views held by viewHolder and pass a completion callback
 * object. Some first update per-host or per-day frequency records kept in AppState or
 * SettingsHolder9. Fields such as badgeMuted, expanded and animationSource carry state between
 * calls, so one animation type can change how a later one behaves.
 */
package app.ui

import Y.AAListenerS265S0200000_17
import Y.AAListenerS313S0100000_17
import Y.AAListenerS87S0101000_17
import Y.ALAdapterS14S0100000_17
import Y.ALAdapterS1S0310000_17
import Y.ARunnableS83S0200000_17
import Y.AUListenerS252S0100000_17
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.text.TextUtils
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.livesetting.level.FansClubPanelV2Settings
import com.bytedance.android.livesdk.livesetting.level.FansClubSettings
import com.bytedance.android.livesdk.livesetting.level.LiveFansClubClaimPointsOptSetting
import com.bytedance.android.livesdk.revenue.level.api.event.SendFansSystemMessageEvent
import com.bytedance.android.livesdk.revenue.level.api.fansclub.model.FansClubEntranceAnimFreqData
import com.bytedance.android.livesdk.revenue.level.api.service.IFansClubService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.host.IHostResource
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.ss.android.ugc.tiktok.lite.R
import java.util.Calendar
import kotlin.jvm.internal.AwS411S0200000_17
import kotlin.jvm.internal.AwS544S0100000_17

class FansClubAnimHolder : FansClubGuide() {

    var animatorSet: AnimatorSet? = null
    /**
     * Set to true by most branches before their animators start. Nothing in this method sets it
     * back to false.
     */
    var isAnimating: Boolean = false
    /**
     * Set to true only by the claim-guide branch. The show-dot branch runs only while this is
     * true, and the about-to-upgrade and entrance branches pass it to showAnimatedText.
     */
    var badgeMuted: Boolean = false
    /**
     * Set to true together with badgeMuted when the claim guide starts.
     */
    var exitAnimating: Boolean = false
    /**
     * This field and lastType are both set to the incoming type at the start of each playAnimation
     * call.
     */
    var currentAnimType: FansClubAnimType? = null
    var lastType: FansClubAnimType? = null
    /**
     * In spite of its name, this holds the wall-clock time in milliseconds at which the latest
     * playAnimation call began, taken from System.currentTimeMillis(). It is not a length of time.
     */
    var animDuration: Long = 0L
    /**
     * Read only by the plus-to-one branch, which picks the collapse-to-points path when this is
     * true. That branch then always sets it to false, whichever path it took.
     */
    var expanded: Boolean = false
    /**
     * Several branches do nothing unless this is non-null. The plus-to-one branch casts it to
     * BannerHostView to reach its hostGroup.
     */
    val container2: AnimEventHandler?
    val dataChannel: DataChannel?
    val animController: AnimQueue?
    val creatorEntranceDisabled: Boolean
    var lastEventTime: Long = 0L
    /**
     * The points branches set this to FANS_CLUB_POINTS and the recover branch sets it to
     * FANS_CLUB_BADGE. The about-to-upgrade and entrance branches read it to choose between
     * showAnimatedText and showAlternateText.
     */
    var animationSource: BadgeType? = null
    /**
     * The guide branches call applyGuidanceConfig on this helper before the guidance content is
     * shown.
     */
    val guideHelper: LiveGuidanceManager
    /**
     * Branches call reset() on this when they decide not to show their animation, for example when
     * there is no text or badgeMuted is false.
     */
    val fallbackAnimator: AnimTaskRunner
    val container: GiftBannerView?
    val animView: ScalableTextView2?
    val badgeView: StrokeTextView4?
    val badgeView2: StrokeTextView4?
    val guideTextView: GiftIconView?
    val bubble: GiftIconView?
    val badgeIcon: ImageView?
    val iconImage: ImageView?
    val lottieView: LottieAnimView?
    val highlightLottie: LottieAnimView?
    val backgroundView: ScalableTextView2?
    val effectView: StrokeTextView4?
    val pointsLottie: LottieAnimView?
    val claimAnimView: LottieAnimView?
    val arrowImage: ImageView?
    val infoRow: LinearLayout?
    val badgeIcon2: ImageView?
    var viewHolder: FansClubAnimContainer? = null

    /**
     * timestamp is read only by the increase-score branch, and unclaimedScore only by the
     * claim-notification start and mid steps. oldLevel goes to updateSizing on every call and is
     * needed again only by the two level-up branches.
     */
    fun playAnimation(
        type: FansClubAnimType,
        oldLevel: FansClubState?,
        newLevel: FansClubState?,
        timestamp: Long,
        unclaimedScore: Long,
        animData: AnimEventData?
    ) {
        currentAnimType = type
        lastType = type
        // The time is stored before any branch runs, so it is set even when the chosen branch then
        // does nothing.
        animDuration = System.currentTimeMillis()
        // Sizing from oldLevel happens before the log and before any branch. Many branches then
        // call resetSizing as their first step.
        updateSizing(oldLevel)
        val dataChannel = dataChannel
        // Each step of the chain is null-safe. With no animData or no guidance, eventParams is
        // null and no extra parameters are added to the log.
        val eventParams = animData?.guidance?.displayConfiguration?.interactionConfiguration?.eventParams
        // The log's ui_type defaults to "animation". The highlight and guide types replace it with
        // an empty string.
        var uiType = "animation"
        // A null trigger type means no show event is reported for this animation
        val triggerType: String? = when (type) {
            FansClubAnimType.FANS_CLUB_ANIM_POINTS_INCREASE,
            FansClubAnimType.FANS_CLUB_ANIM_POINTS_INCREASE_FROM_ZERO -> "points_increase"
            FansClubAnimType.FANS_CLUB_ANIM_POINTS_DECREASE,
            FansClubAnimType.FANS_CLUB_ANIM_POINTS_RECOVER -> "points_decrease"
            // The two level-up types are reported only while the claim-points option setting
            // enables the fans points animation. Otherwise their trigger is null and no log is
            // sent.
            FansClubAnimType.FANS_CLUB_ANIM_SMALL_LEVEL_UP_TYPE,
            FansClubAnimType.FANS_CLUB_ANIM_BIG_LEVEL_UP_TYPE ->
                if (LiveFansClubClaimPointsOptSetting.enableFansPointsAnim()) "level_up" else null
            // Only the END step of the claim-notification sequence is reported. The START and MID
            // steps fall into the else branch and send no log.
            FansClubAnimType.FANS_CLUB_ANIM_CLAIM_NOTIF_TYPE_SEQ_END -> "points_to_claim"
            FansClubAnimType.FANS_CLUB_ANIM_CLAIM_GUIDE_TYPE,
            FansClubAnimType.FANS_CLUB_ANIM_CLAIM_GUIDE_OPT_TYPE -> "claim_points_guide"
            FansClubAnimType.FANS_CLUB_ANIM_ABOUT_TO_UPGRADE_TYPE -> "about_to_upgrade"
            FansClubAnimType.FANS_CLUB_ANIM_HIGH_LIGHT_GUIDE_TYPE -> {
                uiType = ""
                "highlight_is_ready"
            }
            // The guide types still send the log, because an empty string is not null, but both
            // ui_type and trigger_type are empty.
            FansClubAnimType.FANS_CLUB_ANIM_GUIDE_TEXT_TYPE,
            FansClubAnimType.FANS_CLUB_ANIM_GUIDE_IMAGE_TEXT_TYPE,
            FansClubAnimType.FANS_CLUB_ANIM_GUIDE_IMAGE_TYPE,
            FansClubAnimType.FANS_CLUB_ANIM_GUIDE_FILE_ANIM_TYPE -> {
                uiType = ""
                ""
            }
            else -> null
        }
        // The log is sent before the animation branch is chosen. So a level-up whose levels are
        // null is still reported even though nothing is played.
        if (triggerType != null) {
            val logBuilder = LogEventFactory.create("livesdk_fans_club_entrance_effect_show")
            logBuilder.setDataChannelLogs(dataChannel)
            LiveLogHelper.appendRoomParams(logBuilder, dataChannel)
            FansClubEventReporter.addRoomUserParams(logBuilder)
            // The user type is "anchor" only when a data channel exists and ViewUtils.isAnchor
            // says so. A null channel is reported as "user".
            logBuilder.safeValue(
                if (dataChannel != null && ViewUtils.isAnchor(dataChannel)) "anchor" else "user",
                "user_type"
            )
            logBuilder.safeValue(uiType, "ui_type")
            logBuilder.safeValue(triggerType, "trigger_type")
            // Guidance event parameters are appended after the fixed fields.
            if (eventParams != null) {
                logBuilder.appendParams(eventParams)
            }
            logBuilder.send()
        }
        when (type) {
            // Collapses the entrance to its single points form. Both paths end with expanded set
            // to false and an early return.
            FansClubAnimType.FANS_CLUB_ANIM_PLUS_TO_ONE_TYPE -> {
                resetSizing()
                isAnimating = true
                showInitialState()
                // While expanded, the animView is hidden (8 is the GONE visibility value). The
                // points view is bound to newLevel, and viewHolder runs its own collapse with a
                // callback built from this holder and newLevel.
                if (expanded) {
                    isAnimating = true
                    applyConstraints()
                    ViewVisibility4.setVisibility(8, animView)
                    bindPointsView(newLevel, true)
                    viewHolder?.collapseToPoints(AwS411S0200000_17(this, newLevel, 46))
                } else {
                    // In the collapsed case the host group's width is first set to wrap content
                    // (-2 is WRAP_CONTENT), so the shrinking animation is not held to a fixed
                    // width.
                    val hostView = container2
                    if (hostView != null) {
                        val hostGroup = (hostView as BannerHostView).hostGroup
                        if (hostGroup != null) {
                            val layoutParams = hostGroup.layoutParams
                            if (layoutParams != null) {
                                layoutParams.width = -2
                                ViewUtils5.applyLayoutParams(layoutParams, hostGroup)
                            }
                        }
                    }
                    val group = viewHolder
                    if (group != null) {
                        val startCallback = AwS411S0200000_17(this, newLevel, 47)
                        val endCallback = AwS411S0200000_17(this, newLevel, 48)
                        // If the host resource service is missing, the points-claim channel counts
                        // as unavailable.
                        val pointsEnabled =
                            ServiceLocator26.getService(IHostResource::class.java)
                                ?.isChannelAvailable("tiktok_live_new_fans_club_points_claim") ?: false
                        val contentView = group.contentView
                        // The content view is animated from its current measured width down to the
                        // amw dimension. Its width starts from 0 if there is no content view. It
                        // runs for 200 ms so it ends together with the three fades.
                        val widthAnimator = ViewAnimatorFactory.createSizeAnimator(
                            contentView?.measuredWidth ?: 0,
                            DisplayUtils3.getDimensionPx(R.dimen.amw)
                        ).apply {
                            duration = 200L
                            addListener(AAListenerS313S0100000_17(group, 32))
                            addUpdateListener(AUListenerS252S0100000_17(group, 4))
                        }
                        // The title, extra text and coin icon each fade from 1 to 0 over 200 ms
                        // with a linear interpolator, in step with the width change.
                        val titleFadeOut = ObjectAnimator.ofFloat(group.titleView, View.ALPHA, 1.0f, 0.0f).apply {
                            duration = 200L
                            interpolator = LinearInterpolator()
                        }
                        val extraFadeOut = ObjectAnimator.ofFloat(group.extraTextView, View.ALPHA, 1.0f, 0.0f).apply {
                            duration = 200L
                            interpolator = LinearInterpolator()
                        }
                        val iconFadeOut = ObjectAnimator.ofFloat(group.coinIconView, View.ALPHA, 1.0f, 0.0f).apply {
                            duration = 200L
                            interpolator = LinearInterpolator()
                            // Only the icon fade gets the listener that carries pointsEnabled and
                            // the start and end callbacks. Those callbacks are tied to the end of
                            // this set, not to the width animator.
                            addListener(
                                ALAdapterS1S0310000_17(
                                    group,
                                    pointsEnabled,
                                    startCallback,
                                    endCallback,
                                    0
                                )
                            )
                        }
                        // The set comes from the holder's provider. If the provider returns null,
                        // nothing is started, but expanded is still cleared below.
                        val animatorSet = group.animatorSetProvider.invoke()
                        if (animatorSet != null) {
                            animatorSet.playTogether(widthAnimator, titleFadeOut, extraFadeOut, iconFadeOut)
                            animatorSet.start()
                        }
                    }
                }
                expanded = false
                return
            }
            // Both levels are needed. If either is null, this branch does nothing and the method
            // ends.
            FansClubAnimType.FANS_CLUB_ANIM_SMALL_LEVEL_UP_TYPE -> {
                if (oldLevel != null && newLevel != null) {
                    updateFansLevel(oldLevel, newLevel)
                    return
                }
            }
            FansClubAnimType.FANS_CLUB_ANIM_BIG_LEVEL_UP_TYPE -> {
                if (oldLevel != null && newLevel != null) {
                    showFansEntrance(oldLevel, newLevel)
                    return
                }
            }
            // Only this branch uses the timestamp argument.
            FansClubAnimType.FANS_CLUB_ANIM_INCREASE_SCORE_TYPE -> {
                if (newLevel != null) {
                    playScoreIncrease(newLevel, timestamp)
                    return
                }
            }
            // newLevel is stored into fansState before any other check, so the stored state
            // changes even when the animation is skipped.
            FansClubAnimType.FANS_CLUB_ANIM_FINISH_ALL_TASK_TYPE -> {
                isAnimating = true
                fansState = newLevel
                if (creatorEntranceDisabled) {
                    ViewVisibility4.setVisibility(8, effectView)
                    fallbackAnimator.reset()
                    return
                }
                val group = viewHolder
                if (group != null) {
                    val finishCallback = AwS544S0100000_17(this, 221)
                    ViewVisibility4.setVisibility(8, group.badgeCountView)
                    // With no new state, level 0 is used to look up the entrance resource config.
                    // The Long is truncated to Int for the service call.
                    val currentLevel = newLevel?.fansLevel ?: 0L
                    val service = ServiceLocator26.getService(IFansClubService::class.java)
                    // The per-level config is dropped when the host resource service is missing or
                    // cannot provide the config's gecko channel. Only a usable config is kept.
                    var entranceConfig = service?.getEntranceResConfig(currentLevel.toInt())
                    if (entranceConfig != null) {
                        val hostRes = ServiceLocator26.getService(IHostResource::class.java)
                        if (hostRes == null || !hostRes.isChannelAvailable(entranceConfig.geckoChannel)) {
                            entranceConfig = null
                        }
                    }

                    group.applyClipChildren(false)

                    // The level entrance Lottie loads only when both the file name and the channel
                    // are non-empty. This is separate from the completion path below.
                    if (entranceConfig != null &&
                        !TextUtils.isEmpty(entranceConfig.entranceLottieFileName) &&
                        !TextUtils.isEmpty(entranceConfig.geckoChannel)
                    ) {
                        val lottieName = entranceConfig.entranceLottieFileName ?: ""
                        val geckoChannel = entranceConfig.geckoChannel ?: ""
                        group.loadLottieAnimation(lottieName, geckoChannel)
                    }
                    // If the main fans-club Lottie config has an available channel and a
                    // finish-all-task name, the entry animation view is shown. Its old listeners
                    // are cleared so that only this run's callback is attached. The "<name>.zip"
                    // file is then loaded, and the branch returns.
                    val mainConfig = FansClubSettings.fansClubConfig.fansClubLottieConfig
                    if (mainConfig != null) {
                        val hostRes2 = ServiceLocator26.getService(IHostResource::class.java)
                        if (hostRes2 != null &&
                            hostRes2.isChannelAvailable(mainConfig.lottieChannel ?: "") &&
                            !TextUtils.isEmpty(mainConfig.finishAllTaskLottieName)
                        ) {
                            ViewVisibility4.setVisibility(0, group.entryAnimView)
                            // Removing earlier listeners first keeps a callback from a previous
                            // run from firing when this animation ends.
                            group.entryAnimView?.removeAllAnimatorListeners()
                            group.entryAnimView?.addAnimatorListener(
                                AAListenerS265S0200000_17(group, finishCallback, 3)
                            )
                            val entryView = group.entryAnimView
                            val channelName = mainConfig.lottieChannel ?: ""
                            ImageLoader9.loadLottie(
                                entryView,
                                channelName,
                                StringBuilderUtils.toText(
                                    StringBuilderUtils.newBuilder()
                                        .append(mainConfig.finishAllTaskLottieName)
                                        .append(".zip")
                                ),
                                "",
                                true,
                                null,
                                null,
                                192
                            )
                            return
                        }
                    }
                    // Without a usable main Lottie config, the finish callback is posted on the
                    // group's handler after 1000 ms. So completion still happens, one second
                    // later, with no Lottie animation.
                    ViewUtils5.postDelayed(
                        1000L,
                        group.handler,
                        ARunnableS83S0200000_17(group, finishCallback, 6)
                    )
                    return
                }
            }
            FansClubAnimType.FANS_CLUB_ANIM_SLEEP_TO_ACTIVE_TYPE -> {
                if (newLevel != null) {
                    updateLevel(newLevel)
                    return
                }
            }
            // Runs the guidance regardless of the state arguments and of container2.
            FansClubAnimType.FANS_CLUB_ANIM_UNJOIN_ENHANCE_GUIDE_TYPE -> {
                playGuidance()
                return
            }
            // The claim guide is reported, badgeMuted, exitAnimating and isAnimating are set, and
            // claimGuideShown is stored as true. All of this happens before viewHolder is checked,
            // so these flags change even if no animation runs.
            FansClubAnimType.FANS_CLUB_ANIM_CLAIM_GUIDE_TYPE -> {
                resetSizing()
                if (container2 != null) {
                    FansClubEventReporter.reportClaimGuide(dataChannel)
                    isAnimating = true
                    badgeMuted = true
                    exitAnimating = true
                    AppState.claimGuideShown.setValue(true)
                    val group = viewHolder
                    if (group != null) {
                        val guideCallback = AwS544S0100000_17(this, 222)
                        if (group.animEventHandler != null) {
                            // The message text comes from a different string resource depending on
                            // whether fans-club panel V2 is enabled.
                            group.messageView?.text = DisplayUtils3.getStringResource(
                                if (FansClubPanelV2Settings.enableFansClubPanelV2()) R.string.v97 else R.string.xw1
                            )
                            (group.animEventHandler as BannerHostView).resetHost()
                            // The helper returns three values: the slide animators, the slide's
                            // total duration, and the delay used for the fade-in animators. They
                            // are read as first, second and third.
                            val startSlide = ViewAnimatorFactory.createSlideAnimators(
                                group,
                                group.animEventHandler,
                                group.messageView,
                                1500L,
                                0L,
                                0L,
                                null,
                                null,
                                false,
                                500
                            )
                            val slideAnimators = startSlide.first
                            val slideDuration = (startSlide.second as Number).toLong()
                            val fadeInDelay = (startSlide.third as Number).toLong()
                            val titleFadeOut = ViewAnimatorFactory.createInterpolatedAnimator(
                                group.titleView,
                                View.ALPHA,
                                1.0f,
                                0.0f
                            ).apply {
                                duration = 200L
                            }
                            val countFadeOut = ViewAnimatorFactory.createInterpolatedAnimator(
                                group.countView,
                                View.ALPHA,
                                1.0f,
                                0.0f
                            ).apply {
                                duration = 200L
                                addListener(ALAdapterS14S0100000_17(group, 16))
                            }
                            // The title fades back in over 300 ms, starting only after the slide
                            // duration. It reappears once the slide has finished, while the count
                            // stays faded out.
                            val titleFadeIn = ViewAnimatorFactory.createInterpolatedAnimator(
                                group.titleView,
                                View.ALPHA,
                                0.0f,
                                1.0f
                            ).apply {
                                duration = 300L
                                startDelay = slideDuration
                            }
                            val animatorSet = group.animatorSetProvider.invoke()
                            if (animatorSet != null) {
                                // All parts go into one list so that a single playTogether call
                                // can start them. The list's size sets the length of the typed
                                // array passed in.
                                val animatorList = AnimatorList(5)
                                animatorList.addItems(slideAnimators)
                                animatorList.addAnimator(titleFadeOut)
                                animatorList.addAnimator(countFadeOut)
                                animatorList.addAnimator(titleFadeIn)
                                // The holder's fade-in animators use the delay from the slide
                                // helper and carry the guide callback that ends this animation.
                                animatorList.addItems(group.buildFadeInAnimators(fadeInDelay, guideCallback))
                                animatorSet.playTogether(
                                    *(animatorList.toArray(arrayOfNulls<Animator>(animatorList.size())) as Array<Animator>)
                                )
                                animatorSet.start()
                                return
                            }
                        }
                    }
                }
            }
            // Marks the points view as the animation source, then shows the claim result for the
            // new unclaimed total, or 0 when there is no state. It posts a
            // SendFansSystemMessageEvent with value 1 only when there is a data channel.
            FansClubAnimType.FANS_CLUB_ANIM_CLAIM_GUIDE_OPT_TYPE -> {
                animationSource = BadgeType.FANS_CLUB_POINTS
                resetSizing()
                showClaimResult(newLevel?.totalUnclaimedScore ?: 0L)
                if (dataChannel != null) {
                    dataChannel.postEvent(SendFansSystemMessageEvent::class.java, 1)
                    return
                }
            }
            // Counts how many times the super fans guide was shown on each calendar day, then
            // starts the entrance sequence from the super fans resource channel.
            FansClubAnimType.SUPER_FANS_GUIDE_ANIM -> {
                resetSizing()
                if (container2 != null) {
                    isAnimating = true
                    FansFrequencyConfig.maxEntries
                    try {
                        // The stored record maps a "year-month-day" key to a count kept as a
                        // string. It is copied into a LinkedHashMap so that it can be changed and
                        // then saved.
                        val superFanRecord = SettingsHolder9.superFanGuideRecord
                        val storedMap = superFanRecord.getValue() as Map<String, String>?
                        val linkedMap: LinkedHashMap<String, String> =
                            if (storedMap != null) LinkedHashMap(storedMap) else LinkedHashMap()
                        val calendar = Calendar.getInstance()
                        // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. MONTH
                        // starts at zero, hence the +1. Month and day are not zero-padded in the
                        // key.
                        val year = calendar.get(1)
                        val month = calendar.get(2) + 1
                        val day = calendar.get(5)
                        val key = StringBuilderUtils.toText(
                            StringBuilderUtils.newBuilder()
                                .append(year)
                                .append('-')
                                .append(month)
                                .append('-')
                                .append(day)
                        )
                        // A key already present has its count parsed, raised by one and stored
                        // back, so "2" becomes "3". A new day starts at "1". Keys from earlier
                        // days are kept and written back unchanged.
                        if (linkedMap.containsKey(key)) {
                            val stored = linkedMap[key]
                            var count = if (stored != null) CastIntegerProtector.parseInt(stored) else 0
                            count++
                            linkedMap[key] = count.toString()
                        } else {
                            linkedMap[key] = "1"
                        }
                        superFanRecord.setValue(linkedMap)
                    } catch (e: Exception) {
                        ErrorReporter18.report("super fans guide animation record", e)
                    }
                    // pendingFlag and animMode are set before viewHolder is checked, so they
                    // change even if no sequence starts.
                    pendingFlag = true
                    animMode = "view_superfan"
                    val group = viewHolder
                    if (group != null) {
                        group.runEntranceSequence(
                            "tiktok_live_super_fans_resource",
                            false,
                            "ttlive_icon_super_fans_guide_text.png",
                            AwS544S0100000_17(this, 227)
                        )
                        return
                    }
                }
            }
            // Shows the about-to-upgrade text only when the event's score is at least the
            // fansLevel of the stored fansState, not of newLevel, and text is present. For
            // example, score 5 against level 4 shows the text. No animData gives score 0 and no
            // text, which resets fallbackAnimator.
            FansClubAnimType.FANS_CLUB_ANIM_ABOUT_TO_UPGRADE_TYPE -> {
                resetSizing()
                if (container2 != null) {
                    val score = animData?.score ?: 0L
                    val state = fansState
                    if (score >= (state?.fansLevel ?: 0L) && animData?.text != null) {
                        val text = animData.text
                        if (text != null) {
                            isAnimating = true
                            FansFrequencyConfig.maxEntries
                            if (dataChannel != null) {
                                try {
                                    var hostId = 0L
                                    // With no room on the channel, the record is kept under host
                                    // id 0.
                                    val room = dataChannel.getData(RoomChannel::class.java) as Room?
                                    if (room != null) {
                                        hostId = room.ownerUserId
                                    }
                                    val storedMap = AppState.aboutUpgradeMap.getValue() as Map<String, String>?
                                    val linkedMap: LinkedHashMap<String, String> =
                                        if (storedMap != null) LinkedHashMap(storedMap) else LinkedHashMap()
                                    // Over capacity: keep only the hosts that are still tracked
                                    val adjustedMap: HashMap<String, String> =
                                        if (linkedMap.size > FansFrequencyConfig.maxEntries) {
                                            val newMap = LinkedHashMap<String, String>()
                                            val storedIds = AppState.aboutUpgradeIds.getValue() as List<String>?
                                            if (storedIds != null) {
                                                for (id in storedIds) {
                                                    newMap[id] = linkedMap[id] ?: "0"
                                                }
                                            }
                                            newMap
                                        } else {
                                            linkedMap
                                        }
                                    // The current host's score overwrites any earlier entry for
                                    // it, and the whole map is saved back.
                                    adjustedMap[hostId.toString()] = score.toString()
                                    AppState.aboutUpgradeMap.setValue(adjustedMap)
                                    // The size tested is the one from before trimming. For
                                    // example, with maxEntries 100 and reserveCount 10, a map of
                                    // 88 or more entries also records this host in the tracked
                                    // list.
                                    if (linkedMap.size >= FansFrequencyConfig.maxEntries - FansFrequencyConfig.reserveCount - 2L) {
                                        FansFrequencyConfig.recordAboutUpgradeHost(hostId.toString())
                                    }
                                } catch (e: Throwable) {
                                    ErrorReporter18.report("fans club updateAboutUpgradeFrequency", e)
                                }
                            }
                            // The badge source uses the animated-text path, which also receives
                            // badgeMuted. Every other source, including null, uses the
                            // alternate-text path.
                            if (animationSource == BadgeType.FANS_CLUB_BADGE) {
                                viewHolder?.showAnimatedText(badgeMuted, text, AwS544S0100000_17(this, 219))
                                return
                            }
                            viewHolder?.showAlternateText(text, AwS544S0100000_17(this, 220))
                        }
                        return
                    }
                    fallbackAnimator.reset()
                    return
                }
            }
            // lastTime is set from the event, or 0 when there is none. The title, count, divider
            // and icon then fade out while the message slides, and fade back in afterwards.
            FansClubAnimType.FANS_CLUB_ANIM_HIGH_LIGHT_GUIDE_TYPE -> {
                resetSizing()
                if (container2 != null) {
                    isAnimating = true
                    lastTime = animData?.timeValue ?: 0L
                    val group = viewHolder
                    if (group != null) {
                        val highlightCallback = AwS544S0100000_17(this, 225)
                        val hostView = group.animEventHandler
                        if (hostView != null) {
                            (hostView as BannerHostView).resetHost()
                            val hostGroup = (group.animEventHandler as BannerHostView).hostGroup
                            if (hostGroup != null) {
                                // Only the width field of the existing layout params is set to
                                // wrap content (-2). The params are not applied again here, unlike
                                // in the plus-to-one branch.
                                hostGroup.layoutParams?.width = -2
                            }
                            group.messageView?.text = DisplayUtils3.getStringResource(R.string.v9y)
                            // Each view's visibility is saved before the fades start, and 8 (GONE)
                            // is used when the view is missing. Each value goes to the matching
                            // fade-in listener, with indexes 0 to 3.
                            val titleVisibility = group.titleView?.visibility ?: 8
                            val countVisibility = group.countView?.visibility ?: 8
                            val dividerVisibility = group.dividerView?.visibility ?: 8
                            val iconVisibility = group.coinIconView?.visibility ?: 8
                            // This branch builds its own AnimatorSet instead of using the holder's
                            // provider, so it runs whether or not the provider would return one.
                            val animatorSet = AnimatorSet()
                            // Whether countLayout is visible is passed on, so the slide is built
                            // for the layout that is showing.
                            val startSlide = ViewAnimatorFactory.createSlideAnimators(
                                group,
                                group.animEventHandler,
                                group.messageView,
                                1500L,
                                0L,
                                0L,
                                null,
                                null,
                                ViewUtils.isVisible(group.countLayout),
                                244
                            )
                            val slideAnimators = startSlide.first
                            val slideDuration = (startSlide.second as Number).toLong()
                            (startSlide.third as Number).toLong()
                            val titleFadeOut = ViewAnimatorFactory.createInterpolatedAnimator(
                                group.titleView,
                                View.ALPHA,
                                1.0f,
                                0.0f
                            ).apply {
                                duration = 200L
                                // Each fade-out runs for 200 ms and gets a listener from the group
                                // with its own index, 7, 10, 11 or 13.
                                addListener(AAListenerS313S0100000_17(group, 7))
                            }
                            val countFadeOut = ViewAnimatorFactory.createInterpolatedAnimator(
                                group.countView,
                                View.ALPHA,
                                1.0f,
                                0.0f
                            ).apply {
                                duration = 200L
                                addListener(AAListenerS313S0100000_17(group, 10))
                            }
                            val dividerFadeOut = ViewAnimatorFactory.createInterpolatedAnimator(
                                group.dividerView,
                                View.ALPHA,
                                1.0f,
                                0.0f
                            ).apply {
                                duration = 200L
                                addListener(AAListenerS313S0100000_17(group, 11))
                            }
                            val iconFadeOut = ViewAnimatorFactory.createInterpolatedAnimator(
                                group.coinIconView,
                                View.ALPHA,
                                1.0f,
                                0.0f
                            ).apply {
                                duration = 200L
                                addListener(AAListenerS313S0100000_17(group, 13))
                            }
                            val animatorList1 = AnimatorList(5)
                            animatorList1.addItems(slideAnimators)
                            animatorList1.addAnimator(titleFadeOut)
                            animatorList1.addAnimator(countFadeOut)
                            animatorList1.addAnimator(dividerFadeOut)
                            animatorList1.addAnimator(iconFadeOut)
                            animatorSet.playTogether(
                                *(animatorList1.toArray(arrayOfNulls<Animator>(animatorList1.size())) as Array<Animator>)
                            )
                            // The fade-ins are grouped in a second set whose start delay equals
                            // the slide duration. They begin only once the slide is done.
                            val innerSet = AnimatorSet()
                            val titleFadeIn = ViewAnimatorFactory.createInterpolatedAnimator(
                                group.titleView,
                                View.ALPHA,
                                0.0f,
                                1.0f
                            ).apply {
                                duration = 200L
                                addListener(AAListenerS87S0101000_17(group, titleVisibility, 0))
                            }
                            val countFadeIn = ViewAnimatorFactory.createInterpolatedAnimator(
                                group.countView,
                                View.ALPHA,
                                0.0f,
                                1.0f
                            ).apply {
                                duration = 200L
                                addListener(AAListenerS87S0101000_17(group, countVisibility, 1))
                            }
                            val dividerFadeIn = ObjectAnimator.ofFloat(
                                group.dividerView,
                                View.ALPHA,
                                0.0f,
                                1.0f
                            ).apply {
                                // The divider and icon fade-ins are built directly with
                                // ObjectAnimator and given interpolator type 5 from the factory.
                                // The title and count fade-ins come from the factory's
                                // interpolated helper.
                                interpolator = ViewAnimatorFactory.getInterpolatorByType(5)
                                duration = 200L
                                addListener(AAListenerS87S0101000_17(group, dividerVisibility, 2))
                            }
                            val iconFadeIn = ObjectAnimator.ofFloat(
                                group.coinIconView,
                                View.ALPHA,
                                0.0f,
                                1.0f
                            ).apply {
                                interpolator = ViewAnimatorFactory.getInterpolatorByType(5)
                                duration = 200L
                                addListener(AAListenerS87S0101000_17(group, iconVisibility, 3))
                            }
                            innerSet.startDelay = slideDuration
                            innerSet.playTogether(titleFadeIn, countFadeIn, dividerFadeIn, iconFadeIn)
                            // The outer set runs the fade-out set and the delayed fade-in set
                            // together. Only its listener carries the highlight callback, so that
                            // callback is tied to the whole sequence.
                            val outerSet = AnimatorSet()
                            outerSet.addListener(AAListenerS313S0100000_17(highlightCallback, 21))
                            outerSet.playTogether(animatorSet, innerSet)
                            outerSet.start()
                            return
                        }
                    }
                }
            }
            // Works like the about-to-upgrade branch, but stores a JSON frequency record for each
            // host instead of a score. The text shown comes from entranceGuidance.
            FansClubAnimType.FANS_CLUB_ANIM_ENTRANCE_TYPE -> {
                resetSizing()
                if (container2 != null) {
                    val entranceData = animData?.entranceGuidance
                    if (entranceData != null && entranceData.text != null) {
                        val text = entranceData.text
                        if (text != null) {
                            isAnimating = true
                            FansFrequencyConfig.maxEntries
                            if (dataChannel != null) {
                                try {
                                    var hostId = 0L
                                    val room = dataChannel.getData(RoomChannel::class.java) as Room?
                                    if (room != null) {
                                        hostId = room.ownerUserId
                                    }
                                    // The entrance records use their own map and id list in
                                    // AppState, separate from the about-to-upgrade ones.
                                    val storedMap = AppState.entranceFreqMap.getValue() as Map<String, String>?
                                    val linkedMap: LinkedHashMap<String, String> =
                                        if (storedMap != null) LinkedHashMap(storedMap) else LinkedHashMap()
                                    // Over capacity: keep only the hosts that are still tracked
                                    val adjustedMap: HashMap<String, String> =
                                        if (linkedMap.size > FansFrequencyConfig.maxEntries) {
                                            val newMap = LinkedHashMap<String, String>()
                                            val storedIds = AppState.entranceIds.getValue() as List<String>?
                                            if (storedIds != null) {
                                                for (id in storedIds) {
                                                    newMap[id] = linkedMap[id] ?: "0"
                                                }
                                            }
                                            newMap
                                        } else {
                                            linkedMap
                                        }
                                    val hostKey = hostId.toString()
                                    val gson = GsonHolder.gson
                                    // The host's earlier record is read from the untrimmed copy. A
                                    // host left out by the trim still keeps its earlier count.
                                    val storedJson = linkedMap[hostId.toString()]
                                    var freqData: FansClubEntranceAnimFreqData? = null
                                    try {
                                        // A missing key gives a null string, and Gson returns null
                                        // for null input. Both that and a parse failure lead to a
                                        // fresh record below.
                                        freqData = gson.fromJson(storedJson, FansClubEntranceAnimFreqData::class.java)
                                    } catch (e: Exception) {
                                        // an unreadable record starts over
                                    }
                                    if (freqData == null) {
                                        freqData = FansClubEntranceAnimFreqData(0L, "", 0L)
                                    }
                                    // Each show stamps the current time and the event's
                                    // freqControlKey, with empty when absent, and adds one to
                                    // showTimes. A host's first show is stored with showTimes 1.
                                    freqData.lastShowTimeTs = System.currentTimeMillis()
                                    freqData.freqControlKey = entranceData.freqControlKey ?: ""
                                    freqData.showTimes += 1L
                                    adjustedMap[hostKey] = gson.toJson(freqData, FansClubEntranceAnimFreqData::class.java)
                                    AppState.entranceFreqMap.setValue(adjustedMap)
                                    // The same threshold as the about-to-upgrade branch, tested on
                                    // the size before trimming, decides whether this host is added
                                    // to the tracked entrance ids.
                                    if (linkedMap.size >= FansFrequencyConfig.maxEntries - FansFrequencyConfig.reserveCount - 2L) {
                                        FansFrequencyConfig.recordEntranceHost(hostId.toString())
                                    }
                                } catch (e: Throwable) {
                                    ErrorReporter18.report("fans club updateAboutUpgradeFrequency", e)
                                }
                            }
                            // The badge source shows animated text and receives badgeMuted. Every
                            // other source shows the alternate text.
                            if (animationSource == BadgeType.FANS_CLUB_BADGE) {
                                viewHolder?.showAnimatedText(badgeMuted, text, AwS544S0100000_17(this, 223))
                                return
                            }
                            viewHolder?.showAlternateText(text, AwS544S0100000_17(this, 224))
                        }
                        return
                    }
                    fallbackAnimator.reset()
                    return
                }
            }
            // START and MID show the unclaimed score. The flag is true only for START. END plays
            // the exit animation and is the only step of the three that sends a show log.
            FansClubAnimType.FANS_CLUB_ANIM_CLAIM_NOTIF_TYPE_SEQ_START -> {
                showFansCount(unclaimedScore, true)
                return
            }
            FansClubAnimType.FANS_CLUB_ANIM_CLAIM_NOTIF_TYPE_SEQ_MID -> {
                showFansCount(unclaimedScore, false)
                return
            }
            FansClubAnimType.FANS_CLUB_ANIM_CLAIM_NOTIF_TYPE_SEQ_END -> {
                playExitAnimation()
                return
            }
            // The dot appears only after the claim guide has set badgeMuted. Otherwise
            // fallbackAnimator is reset and nothing is shown.
            FansClubAnimType.FANS_CLUB_ANIM_SHOW_DOT_TYPE -> {
                if (!badgeMuted) {
                    fallbackAnimator.reset()
                    return
                }
                isAnimating = true
                val group = viewHolder
                if (group != null) {
                    val dotCallback = AwS544S0100000_17(this, 226)
                    // The count fades out over 300 ms while the dot fades in over 200 ms and pops
                    // in scale from 0 to 1 over 300 ms.
                    val countFadeOut = ViewAnimatorFactory.createInterpolatedAnimator(
                        group.countView,
                        View.ALPHA,
                        1.0f,
                        0.0f
                    ).apply {
                        duration = 300L
                        addListener(ALAdapterS14S0100000_17(group, 5))
                    }
                    val dotFadeIn = ViewAnimatorFactory.createInterpolatedAnimator(
                        group.dotView,
                        View.ALPHA,
                        0.0f,
                        1.0f
                    ).apply {
                        duration = 200L
                        addListener(ALAdapterS14S0100000_17(group, 8))
                    }
                    val dotPop = ViewAnimatorFactory.createPopAnimators(0.0f, 1.0f, 300L, 0L, group.dotView)
                    (dotPop.first as Animator).addListener(ALAdapterS14S0100000_17(dotCallback, 10))
                    val animatorSet = group.animatorSetProvider.invoke()
                    if (animatorSet != null) {
                        animatorSet.playTogether(
                            dotFadeIn,
                            countFadeOut,
                            dotPop.first as Animator,
                            dotPop.second as Animator
                        )
                        animatorSet.start()
                        return
                    }
                }
            }
            // HIDE_DOT and CLAIMED both call fadeInEntrance, with true for HIDE_DOT and false for
            // CLAIMED.
            FansClubAnimType.FANS_CLUB_ANIM_HIDE_DOT_TYPE -> {
                fadeInEntrance(true)
                return
            }
            FansClubAnimType.FANS_CLUB_ANIM_CLAIMED_TYPE -> {
                fadeInEntrance(false)
                return
            }
            // Marks points as the source, then plays the claim animation with the unclaimed total
            // and the fans level. Each is 0 when newLevel is null.
            FansClubAnimType.FANS_CLUB_ANIM_POINTS_INCREASE_FROM_ZERO -> {
                animationSource = BadgeType.FANS_CLUB_POINTS
                val unclaimedLevel = newLevel?.totalUnclaimedScore ?: 0L
                val level = newLevel?.fansLevel ?: 0L
                playClaimAnim(unclaimedLevel, level)
                return
            }
            // Increase and decrease share one count animation, which takes the new unclaimed
            // total.
            FansClubAnimType.FANS_CLUB_ANIM_POINTS_INCREASE,
            FansClubAnimType.FANS_CLUB_ANIM_POINTS_DECREASE -> {
                playCountAnim(newLevel?.totalUnclaimedScore ?: 0L)
                return
            }
            // Marks the badge as the source before the enter animation, so later about-to-upgrade
            // and entrance texts use the animated-text path.
            FansClubAnimType.FANS_CLUB_ANIM_POINTS_RECOVER -> {
                animationSource = BadgeType.FANS_CLUB_BADGE
                playEnterAnimation(newLevel)
                return
            }
            // Passes both the guidance and the entrance guidance to the milestone routine, each of
            // which may be null.
            FansClubAnimType.FANS_CLUB_MILESTONE_GUIDE_ANIM -> {
                resetSizing()
                showMilestoneGuidance(animData?.guidance, animData?.entranceGuidance)
                return
            }
            // The four guide types reset sizing and apply the guidance config before drawing. The
            // text and image-text types go through showGuidance, the image type through loadIcon,
            // and the file-animation type through applyConfig.
            FansClubAnimType.FANS_CLUB_ANIM_GUIDE_TEXT_TYPE -> {
                resetSizing()
                guideHelper.applyGuidanceConfig(dataChannel, animData?.guidance)
                showGuidance(animData?.guidance)
                return
            }
            FansClubAnimType.FANS_CLUB_ANIM_GUIDE_IMAGE_TEXT_TYPE -> {
                resetSizing()
                guideHelper.applyGuidanceConfig(dataChannel, animData?.guidance)
                showGuidance(animData?.guidance)
                return
            }
            FansClubAnimType.FANS_CLUB_ANIM_GUIDE_IMAGE_TYPE -> {
                resetSizing()
                guideHelper.applyGuidanceConfig(dataChannel, animData?.guidance)
                loadIcon(animData?.guidance)
                return
            }
            FansClubAnimType.FANS_CLUB_ANIM_GUIDE_FILE_ANIM_TYPE -> {
                resetSizing()
                guideHelper.applyGuidanceConfig(dataChannel, animData?.guidance)
                applyConfig(animData?.guidance)
                return
            }
            // Unlike the other guide types, this one does not reset sizing first. Any type without
            // a branch ends the method with nothing done, apart from the log above.
            FansClubAnimType.FANS_CLUB_UNJOIN_ANIM_GUIDE_TEXT_TYPE -> {
                guideHelper.applyGuidanceConfig(dataChannel, animData?.guidance)
                showGuidance2(animData?.guidance)
                return
            }
            else -> {}
        }
    }
}
