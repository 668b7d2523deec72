package app.ui

import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.Observer
import com.bytedance.android.live.gift.GiftDialogVisibilityChannel
import com.bytedance.android.live.gift.GiftSelectedChangeEvent
import com.bytedance.android.live.gift.GiftStartSendEvent
import com.bytedance.android.live.liveinteract.match.business.event.BattleAdjustTitleViewTopEvent
import com.bytedance.android.live.liveinteract.match.business.event.BattleBonusTaskStateChannel
import com.bytedance.android.live.liveinteract.match.business.event.BattleCriticalStrikeCardEffectChannel
import com.bytedance.android.live.liveinteract.match.business.event.BattleHighScoreFormatUpdateChannel
import com.bytedance.android.live.liveinteract.match.business.event.BattleSmokeDebuffChannel
import com.bytedance.android.live.liveinteract.match.business.event.BattleStateChannel
import com.bytedance.android.live.liveinteract.match.business.event.BattleTimeLeftChannel
import com.bytedance.android.live.liveinteract.match.business.event.CanPlayRevealAnimationChannel
import com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget
import com.bytedance.android.live_settings.SettingsManager
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.InteractionLayoutNewEventSetting
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveInteractionNewComponentAnchorSetting
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveInteractionNewComponentAudienceSetting
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchDropOffSetting
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchOnlyGiftIconSettings
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchScoreTrackSetting
import com.bytedance.android.livesdk.model.message.LinkMicBattleArmiesMessage
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleInfoResponse
import com.bytedance.android.livesdkapi.depend.model.live.match.HighScoreControlCfg
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R

/**
 * The view fields stay null until onLoad finds them, and they are reached through safe calls, so a
 * layout that lacks one of these views only skips the work tied to it.
 */
class MatchScoreBarComponent(@JvmField val widget: MatchBaseWidget) : MatchComponent {

    init {
        LinkLog.i("LiveMatchScoreBarComponent", "init LiveMatchScoreBarComponent, matchWidget = ${widget.hashCode()}")
    }

    /**
     * Read once at construction and shared by the score view (onLoad hands it over), the
     * effect-view observers, the anchor checks and the event posted by adjustTitleViewTop.
     */
    @JvmField
    val dataChannel: DataChannel? = widget.provideDataChannel()

    @JvmField
    var matchScoreView: MatchBasicScoreView? = null
    @JvmField
    var smokeEffectView: SmokeEffectView? = null
    @JvmField
    var boostGlovesView: BoostGlovesEffectView? = null
    @JvmField
    var scoreBarLayout: FrameLayout? = null
    /**
     * Server-clock time at which the latest armies message arrived; onArmiesMessage sets it and
     * reads it back as the receive time for its latency sums.
     */
    @JvmField
    var lastArmiesTime = 0L

    /**
     * The start margin is 16dp when exactly two users are online or the match type asks for it,
     * otherwise 0; battle live data is observed here only when the gift-icon-only setting is on,
     * while onShow does the same observation without that check.
     */
    fun initScoreBar() {
        val activedTeamCount = LinkServices.linkUserCenter().getOnlineUsers(true).size
        scoreBarLayout?.let {
            MatchViewUtils.updateMarginStart(if (activedTeamCount == 2 || MatchTypeHelper.needScoreBarMargin()) DimenUtils.dpToPx(16.0f).toInt() else 0, it)
        }
        MatchViewUtils.show(matchScoreView)
        if (LiveMatchOnlyGiftIconSettings.getValue()) {
            matchScoreView?.initListenRoute()
            LinkServices.matchService().getBattleContext(false)?.getBattleLiveData()
                ?.observe(widget, Observer<Any?> { matchScoreView?.onBattleDataChanged(it) })
        }
    }

    /**
     * Only hides the score view; unlike onUnload it keeps its state and its channel subscriptions,
     * so showing it again needs no reloading.
     */
    override fun dismiss() {
        matchScoreView?.let { MatchViewUtils.invisible(it) }
    }

    /**
     * Reverses onLoad: subscriptions are removed through the score view's own dataChannel, which
     * onLoad set to this component's channel, and the effect listeners are cleared so those views
     * stop calling back into this component.
     */
    override fun onUnload() {
        LinkLog.i("LiveMatchScoreBarComponent", "onUnload MatchScoreBar")
        MatchViewUtils.invisible(matchScoreView)
        matchScoreView?.reset()
        matchScoreView?.let { scoreView -> scoreView.dataChannel?.unsubscribe(scoreView) }
        smokeEffectView?.setSmokeEffectChangeListener(null)
        boostGlovesView?.setBoostGlovesEffectChangeListener(null)
    }

    override fun reset() {
        matchScoreView?.reset()
    }

    /**
     * The order matters: views are looked up first, the score view gets its channel before it
     * subscribes, the effect views are wired next and reset runs last, on a fully wired score
     * view.
     */
    override fun onLoad(widget: MatchBaseWidget) {
        LoadTracer.begin("LiveMatchScoreBarComponent")
        LoadTracer.stage = "onLoad"
        LoadTracer.record("scoreBar onLoad init")
        scoreBarLayout = widget.contentView?.findViewById(R.id.ehy)

        // The tags are set only while the new interaction layout event setting is enabled.
        if (InteractionLayoutNewEventSetting.getValue().isEnabled) {
            scoreBarLayout?.tag = "biz_score_bar"
            widget.contentView?.findViewById<View>(R.id.nik)?.tag = "biz_gameplay_view_p"
        }

        matchScoreView = widget.contentView?.findViewById(R.id.k8b)
        matchScoreView?.let { scoreView ->
            val channel = dataChannel
            LinkLog.i("LiveMatchBasicScoreComponent", "initObservers")
            // The progress view reports first-rank, divider and team score changes, and each
            // callback forwards them to the matching handler on the score view.
            scoreView.scoreProgressView?.setFirstRankPositionUpdateCallback { scoreView.onFirstRankPositionUpdate(it) }
            scoreView.scoreProgressView?.setDividerPositionUpdateCallback { scoreView.onDividerPositionUpdate(it) }
            scoreView.scoreProgressView?.setTeamMatchScoreUpdateCallback { scoreView.onTeamMatchScoreUpdate(it) }
            // Assigned before any subscribe call, because onUnload unsubscribes through this same
            // field.
            scoreView.dataChannel = channel
            // Without a channel nothing is subscribed and setEmojiWhenBattleFinish receives a null
            // state.
            val battleState = if (channel != null) {
                channel.subscribe(BattleTimeLeftChannel::class.java, scoreView) { scoreView.onTimeLeftChanged(channel, it) }
                channel.subscribe(BattleStateChannel::class.java, scoreView) { scoreView.onBattleStateChanged(it) }
                channel.subscribe(GiftDialogVisibilityChannel::class.java, scoreView) { scoreView.onGiftDialogVisibilityChanged(it) }
                channel.subscribe(GiftSelectedChangeEvent::class.java, scoreView) { scoreView.onGiftSelected(it) }
                channel.subscribe(GiftStartSendEvent::class.java, scoreView) { scoreView.onGiftStartSend(it) }
                channel.subscribe(CanPlayRevealAnimationChannel::class.java, scoreView) { scoreView.onCanPlayRevealAnimation(it) }
                channel.subscribe(BattleBonusTaskStateChannel::class.java, scoreView) { scoreView.onBonusTaskStateChanged(it) }
                // Reads the channel's current battle state, so the score view starts from the
                // state already in place instead of waiting for the next change.
                channel.get(BattleStateChannel::class.java) as BattleState?
            } else {
                null
            }
            scoreView.setEmojiWhenBattleFinish(battleState)
        }
        // The effect views are registered with observe and the widget as owner, while the score
        // view uses subscribe keyed on itself; onUnload only unsubscribes the score view.
        smokeEffectView = widget.contentView?.findViewById(R.id.k8f)
        smokeEffectView?.let { smokeView ->
            dataChannel?.let { channel ->
                channel.observe(widget, BattleSmokeDebuffChannel::class.java) { smokeView.onSmokeDebuff(it) }
                channel.observe(widget, BattleStateChannel::class.java) { smokeView.onBattleStateChanged(it) }
            }
        }
        // The listener is attached even when there is no channel, so the smoke view can still
        // report effect changes to this component.
        smokeEffectView?.setSmokeEffectChangeListener(ScoreBarSmokeEffectListener(this))
        boostGlovesView = widget.contentView?.findViewById(R.id.k8e)
        boostGlovesView?.let { glovesView ->
            dataChannel?.let { channel ->
                channel.observe(widget, BattleCriticalStrikeCardEffectChannel::class.java) { glovesView.onCriticalStrikeCardEffect(it) }
                channel.observe(widget, BattleStateChannel::class.java) { glovesView.onBattleStateChanged(it) }
            }
        }
        boostGlovesView?.setBoostGlovesEffectChangeListener(ScoreBarBoostGlovesListener(this))
        // Clears the score view once all wiring is done.
        reset()
    }

    /**
     * Resets the score view before showing it, so nothing from an earlier match stays visible,
     * then repeats the margin rule of initScoreBar.
     */
    override fun onShow(startShowParam: StartShowParam?) {
        LinkLog.i("LiveMatchScoreBarComponent", "show MatchScoreBar basicScoreComponent${matchScoreView.hashCode()}")
        matchScoreView?.reset()
        MatchViewUtils.show(matchScoreView)
        val activedTeamCount = LinkServices.linkUserCenter().getOnlineUsers(true).size
        scoreBarLayout?.let {
            MatchViewUtils.updateMarginStart(if (activedTeamCount == 2 || MatchTypeHelper.needScoreBarMargin()) DimenUtils.dpToPx(16.0f).toInt() else 0, it)
        }
        matchScoreView?.initListenRoute()
        LinkServices.matchService().getBattleContext(false)?.getBattleLiveData()
            ?.observe(widget, Observer<Any?> { matchScoreView?.onBattleDataChanged(it) })
        // The flag comes from the anchor setting on the anchor side and from the audience setting
        // otherwise; when it is off, neither show reporting nor title adjustment runs.
        val showAudienceHost = if (MatchViewUtils.isAnchor(dataChannel)) LiveInteractionNewComponentAnchorSetting.isMatchEnabled() else LiveInteractionNewComponentAudienceSetting.isMatchEnabled()
        if (showAudienceHost) {
            val isAnchor = MatchViewUtils.isAnchor(dataChannel)
            // Only the audience side reports the score bar show event
            if (matchScoreView != null && !isAnchor) {
                val matchType = startShowParam?.matchType
                // When startShowParam is null the battle id falls back to 0 and the match type is
                // passed as null.
                MatchEventLogger.reportShow(startShowParam?.battleId ?: 0L, LinkServices.roomSession().getRoom().getChannelId(), 5, null, matchType)
                MatchEventLogger.reportShowDetail(startShowParam?.battleId ?: 0L, LinkServices.roomSession().getRoom().getChannelId(), false, 5, false, false, matchType)
            }
            // The title is adjusted on the anchor side always, and on the audience side only when
            // the show came from ShowSource.OPEN_MESSAGE_AUDIENCE.
            val needAdjust = startShowParam?.showSource == ShowSource.OPEN_MESSAGE_AUDIENCE
            if (isAnchor || needAdjust) {
                adjustTitleViewTop(this)
            }
        }
    }

    /**
     * Resets before applying the new config, so the score view restarts from a clean state and
     * then takes the fresh high score format.
     */
    override fun onBattleInfo(config: BattleInfoResponse) {
        val highScoreControlCfg = config.fuzzyDisplayConfigV2
        reset()
        applyHighScoreConfig(highScoreControlCfg)
        matchScoreView?.updateHighScoreFormat()
    }

    /**
     * Runs only when drop-off is enabled and supported and the battle state is below PUNISH_START;
     * the margin is then 16dp whatever the user count.
     */
    fun onTeamListUpdated(contextList: List<MatchRoomUser>) {
        if (LiveMatchDropOffSetting.isEnable() && MatchTypeHelper.isDropOffSupported() && LinkServices.matchService().getBattleState(false) < BattleState.PUNISH_START) {
            scoreBarLayout?.let { MatchViewUtils.updateMarginStart(DimenUtils.dpToPx(16.0f).toInt(), it) }
            adjustTitleViewTop(this)
        }
    }

    /**
     * The receive time is stamped before the config is applied, so clientScoreUpdateDelaySum
     * covers applyHighScoreConfig and updateHighScoreFormat.
     */
    fun onArmiesMessage(armies: LinkMicBattleArmiesMessage) {
        this.lastArmiesTime = ServerClock.now()
        applyHighScoreConfig(armies.fuzzyDisplayConfigV2)
        matchScoreView?.updateHighScoreFormat()
        val receiveTime = lastArmiesTime
        val updatedTime = ServerClock.now()
        // Accumulate score latency statistics for score update messages
        if (LiveMatchScoreTrackSetting.enableTrack()) {
            // The helper is created once on first use in a shared holder, so the sums grow across
            // components and messages.
            if (MatchScoreAccuracyHolder.helper == null) {
                MatchScoreAccuracyHolder.helper = MatchScoreAccuracyHelper()
            }
            val helper = MatchScoreAccuracyHolder.helper
            // Only messages whose trigger reason is SCORE_UPDATE are counted.
            if (helper != null && armies.triggerReason == BattleTriggerReason.SCORE_UPDATE.value) {
                val isUpdateByGift: Boolean
                // For a gift-driven update the delay is measured from the gift's sent time,
                // otherwise from scoreUpdateTime; e.g. giftSentTime 1000 and updatedTime 1300 add
                // 300.
                if (armies.giftCount > 0) {
                    isUpdateByGift = true
                    helper.lastGiftSentTime = armies.giftSentTime
                } else {
                    isUpdateByGift = false
                }
                val scoreUpdateTime = armies.scoreUpdateTime
                val createTime = armies.baseMessage.createTime
                helper.scoreUpdateCount++
                helper.scoreUpdateDelaySum += updatedTime - (if (isUpdateByGift) helper.lastGiftSentTime else scoreUpdateTime)
                // Delay from the server's message creation to client receipt; e.g. createTime 900
                // and receiveTime 1000 add 100.
                helper.scoreMessageDelaySum += receiveTime - createTime
                // Delay inside the client between receipt and the end of the update; e.g. 1000 to
                // 1020 adds 20.
                helper.clientScoreUpdateDelaySum += updatedTime - receiveTime
                LinkLog.i(
                    "MatchScoreAccuracyHelper",
                    "updateScoreTimeRecord: isUpdateByGift $isUpdateByGift, scoreUpdateCount ${helper.scoreUpdateCount}, scoreUpdateDelaySum ${helper.scoreUpdateDelaySum}, scoreMesssageDelaySum ${helper.scoreMessageDelaySum},  clientScoreUpdateDelaySum ${helper.clientScoreUpdateDelaySum}"
                )
            }
        }
    }

    /**
     * Fuzzy display is enabled only when the config exists, the hit_high_score_modifications
     * setting is true, normalControlApplied is set and the current user is not in
     * originDisplayToUserList; a missing user is looked up as id 0.
     */
    fun applyHighScoreConfig(highScoreControlCfg: HighScoreControlCfg?) {
        if (!MatchViewUtils.isAnchor(dataChannel)) {
            // 主播不对自己做处理

            matchScoreView?.let { basicScoreComponent ->
                var enable = false
                var threshold = 0L
                if (highScoreControlCfg != null && SettingsManager.getBooleanValue("hit_high_score_modifications", false) && highScoreControlCfg.normalControlApplied) {
                    val userId = UserService.getInstance().user()?.getCurrentUserId() ?: 0L
                    val isCurrentUserOrigin = highScoreControlCfg.originDisplayToUserList?.contains(userId) == true
                    enable = !isCurrentUserOrigin
                }
                // The threshold is taken even when fuzzy display stays off, and falls back to 0
                // when there is no config.
                threshold = highScoreControlCfg?.threshold ?: 0L
                // The scan and its report run only while rankReady is false; once a user qualifies
                // it is set, and the report is not sent again until something clears it.
                if (enable && !basicScoreComponent.rankReady) {
                    val userArmies = LinkServices.matchService().getBattleContext(false)
                    val highScoreUserIdList = ArrayList<Long>()
                    userArmies?.getUserArmies()?.forEach { userArmy ->
                        userArmy.teamUsers?.forEach out@{ user ->
                            val score = user.score ?: 0L
                            val userId = user.userId ?: 0L
                            // A user counts when the score is at least the threshold and the id is
                            // non-zero; e.g. with threshold 10000, score 12000 and id 7 is added,
                            // score 9000 is skipped, and a score exactly 10000 is added.
                            if (score < threshold || userId == 0L) {
                                return@out
                            } else {
                                highScoreUserIdList.add(userId)
                                basicScoreComponent.rankReady = true
                            }
                        }
                    }
                    // The event is reported only when at least one user qualified.
                    if (basicScoreComponent.rankReady) {
                        val battleContext = LinkServices.matchService().getBattleContext(false)
                        val jsonObject: HashMap<String, String> = LinkedHashMap()
                        jsonObject["user_id"] = UserService.getInstance().user().getCurrentUserId().toString()
                        jsonObject["user_type"] = if (MatchLogHelper.isAnchorUser()) "anchor" else "user"
                        jsonObject["channel_id"] = battleContext?.getChannelId().toString()
                        jsonObject["pk_id"] = battleContext?.getBattleId()?.toString() ?: "0"
                        MatchLogHelper.putCommonParams(jsonObject)
                        MatchLogHelper.appendBattleParams(jsonObject)
                        // Takes the sub match type from the common params when it is there,
                        // otherwise derives it from the match type and the online user count.
                        val subMatchType = MatchLogHelper.commonParams["sub_match_type"] as String?
                            ?: MatchType.getSubMatchType(LinkServices.matchService().getMatchType(), LinkServices.linkUserCenter().getOnlineUsers(true).size)
                        // Qualifying ids are joined with commas, e.g. users 7 and 9 give "7,9"
                        // with a count of "2".
                        jsonObject["vague_anchor_id_list"] = highScoreUserIdList.joinToString(",")
                        jsonObject["vague_anchor_cnt"] = highScoreUserIdList.size.toString()
                        if (MatchTypeHelper.shouldReportAnchorList()) {
                            MatchLogHelper.putAnchorList(battleContext?.getAnchorList(), jsonObject)
                        }
                        if (MatchTypeHelper.useAnchorReport()) {
                            MatchLogHelper.reportAnchorEvent("livesdk_match_blood_vague", jsonObject, subMatchType)
                        } else {
                            MatchLogHelper.reportEvent("livesdk_match_blood_vague", jsonObject, subMatchType)
                        }
                    }
                }
                // The format is written even when disabled, so a later config without fuzzy
                // display switches it off; putting it on the channel tells other subscribers.
                val highScoreFormat = HighScoreFormat(enable, threshold)
                basicScoreComponent.teamRankState = highScoreFormat
                basicScoreComponent.dataChannel?.put(BattleHighScoreFormatUpdateChannel::class.java, highScoreFormat)
            }
        }
    }

    companion object {
        @JvmStatic
        fun adjustTitleViewTop(component: MatchScoreBarComponent) {
            LinkLog.i("LiveMatchScoreBarComponent", "adjustTitleViewTop")
            val service = LinkServices.matchService()
            val isMatchStart = service.getBattleState(false) == BattleState.MATCH_START
            val isMatchEnd = LinkServices.matchService().getBattleState(false) == BattleState.MATCH_END
            val activedTeamCount = LinkServices.linkUserCenter().getOnlineUsers(true).size
            val fragment = ViewFragmentFinder.find(component.widget.contentView)
            // When no fragment or no title ability is found, the adjustment is posted as a channel
            // event carrying the online count and whether the match started; otherwise the ability
            // moves the title directly.
            if ((if (fragment != null) TitleAbilityHelper.getTitleAbility(AbilityRegistry.of(fragment, null)) else null) == null) {
                LinkLog.i("LiveMatchScoreBarComponent", "send adjustTitleViewTop, from dataChannel")
                component.dataChannel?.post(BattleAdjustTitleViewTopEvent::class.java, AdjustTitleViewTopParam(activedTeamCount, isMatchStart))
            } else {
                LinkLog.i("LiveMatchScoreBarComponent", "send adjustTitleViewTop, from dataChannel")
                ViewFragmentFinder.find(component.widget.contentView)?.let {
                    TitleAbilityHelper.getTitleAbility(AbilityRegistry.of(it, null))?.adjustTop()
                }
            }
            // Each room user's view is told about the match starting or ending; in any other
            // battle state nothing is sent.
            LinkServices.linkUserCenter().getRoomUsers().forEach { battleRoomContext ->
                if (isMatchStart) {
                    component.widget.findLinkUserView(battleRoomContext.userId)?.onMatchStart(activedTeamCount)
                } else if (isMatchEnd) {
                    component.widget.findLinkUserView(battleRoomContext.userId)?.onMatchEnd()
                }
            }
            // Exactly two online users give a 35dp bottom margin, any other count gives 51dp.
            val isFewPerson = activedTeamCount == 2
            val widget = component.widget
            val constraintSet = ConstraintSet()
            val view = widget.matchContainerView ?: widget.contentView
            val constraintLayout: ConstraintLayout?
            val targetId: Int
            // On the anchor side the inner constraint layout is looked up in matchContainerView,
            // or in contentView when that is null; on the audience side contentView must itself be
            // a ConstraintLayout, otherwise no margin is set.
            if (MatchViewUtils.isAnchor(widget.dataChannel)) {
                if (view == null) {
                    return
                }
                constraintLayout = view.findViewById(R.id.ltz)
                targetId = R.id.j6e
            } else {
                val contentView = widget.contentView
                if (contentView !is ConstraintLayout) {
                    return
                }
                constraintLayout = contentView
                targetId = R.id.j6f
            }
            if (constraintLayout != null) {
                // Cloning copies the current constraints, so applying the set changes only the
                // target's bottom margin.
                constraintSet.clone(constraintLayout)
                constraintSet.setMargin(targetId, ConstraintSet.BOTTOM, DimenUtils.dpToPx(if (isFewPerson) 35.0f else 51.0f).toInt())
                constraintSet.applyTo(constraintLayout)
                LinkLog.d("LiveMatchScoreBarComponent", "adjuest title num = $isFewPerson")
            }
        }
    }

}
