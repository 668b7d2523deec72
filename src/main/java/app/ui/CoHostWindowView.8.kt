/*
 * Drives one co-host window: initWindow binds it to a link-mic id and data channel, resets view
 * state when the window-layout cache setting is on, and sizes the anchor-info area by co-host mode
 * and role. Buff items kept in per-card-type lists, for this anchor and for a teammate, feed
 * startBuffCountDown, which animates a progress bar to zero over the buff's duration and tags each
 * animator with its card type. showTakeTheStageScoreRankInEqualState puts the take-the-stage badge
 * into its equal-state form, and reportWinStreakShow sends each streak event at most once per
 * match id. The companion helpers read a bit mask that marks which arguments were left at their
 * defaults.
 */
package app.ui

import Y.ItemClickListener
import Y.RankBadgeUpdateListener
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.liveinteract.match.business.event.BattleHighScoreFormatUpdateChannel
import com.bytedance.android.livesdk.IBarrageService
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.dataChannel.UserIsAnchorChannel
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.CoHostWidgetWindowLayoutCacheSetting
import com.bytedance.android.livesdk.livesetting.other.LiveLikeDiggAreaAnchorSetting
import com.bytedance.android.livesdk.livesetting.other.LiveLikeDiggAreaAudienceSetting
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleComboInfo
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R

class CoHostWindowView : ConstraintLayout, CoHostWindowCallback, View.OnClickListener, CoHostItemClickListener {
    var barrageController: BarrageController? = null
    var linkedAnchor: LinkedAnchorInfo? = null
    /**
     * Set back to 0 by initWindow when the window-layout cache setting is on.
     */
    var bindCount = 0
    var isTakeTheStageMuted = false
    var isReusedWindow = false
    var isAnchor = false
    var windowPosition = 0
    var dataChannel: DataChannel? = null
    var room: Room? = null
    /**
     * Cleared by showTakeTheStageScoreRankInEqualState, so code that checks it treats the normal
     * take-the-stage layout as not applied.
     */
    var takeTheStageNormalLayoutApplied = false
    var takeTheStageCompactLayoutApplied = false
    /**
     * Once true, later equal-state calls skip the one-time relayout of lyc until something clears
     * it.
     */
    var takeTheStageFinalCallConfigScore = false
    var cohostContinueLikeAreaOpt = false
    var isFirstBind = true
    /**
     * Set back to StateInit by initWindow when the window-layout cache setting is on.
     */
    var windowState: WindowState = WindowState.StateInit
    var boundLinkMicId: String = ""
    /**
     * startBuffCountDown reads only the first entry of the list for a card type. Card types 1 and
     * 9 share the critical list, 2 uses the smoke list, 3 the extra list, and 4, 7 and 8 have
     * their own lists. An empty list means no countdown starts.
     */
    var smokeBuffList: MutableList<BuffItem> = ArrayList()
    var criticalBuffList: MutableList<BuffItem> = ArrayList()
    var extraBuffList: MutableList<BuffItem> = ArrayList()
    var cardType7BuffList: MutableList<BuffItem> = ArrayList()
    var cardType8BuffList: MutableList<BuffItem> = ArrayList()
    val cardType4BuffList: MutableList<BuffItem> = ArrayList()
    /**
     * The teammate lists mirror the lists above and are used when startBuffCountDown gets
     * isTeamMate = true.
     */
    var teamMateSmokeBuffList: MutableList<BuffItem> = ArrayList()
    var teamMateCriticalBuffList: MutableList<BuffItem> = ArrayList()
    var teamMateExtraBuffList: MutableList<BuffItem> = ArrayList()
    var teamMateCardType7BuffList: MutableList<BuffItem> = ArrayList()
    var teamMateCardType8BuffList: MutableList<BuffItem> = ArrayList()
    val teamMateCardType4BuffList: MutableList<BuffItem> = ArrayList()
    /**
     * Maps each started countdown animator to its card type as text; card type 7, for example, is
     * stored as "7".
     */
    val animatorTags: MutableMap<ObjectAnimator, String> = LinkedHashMap()
    /**
     * Replaced in initWindow by the value from BattleHighScoreFormatUpdateChannel when the channel
     * holds one.
     */
    var highScoreFormatParams = HighScoreFormatParams(false, 0L)
    var matchState: MatchState = MatchState.NONE
    /**
     * -1 means no rank is recorded; the equal-state method resets it to this value.
     */
    var lastTakeTheStageRank = -1
    /**
     * Keys are "streak_show" or "streak_update", and each value is the match id the event was last
     * reported for.
     */
    val streakReportRecords: MutableMap<String, Any> = LinkedHashMap()

    fun reportWinStreakShow(info: BattleComboInfo, isUpdate: Boolean, isOpponent: Boolean) {
        val action: String
        if (isUpdate) {
            action = "update"
        } else {
            action = "show"
        }
        val matchId = ServiceLocator.getService(IInteractService::class.java).getMatchId()
        // For example, isUpdate = false gives action "show" and key "streak_show", so shows and
        // updates are deduplicated separately.
        val key = StringBuilderPool.release(StringBuilderPool.obtain().append("streak_").append(action))
        // Each streak event is reported once per match.
        if (streakReportRecords[key] == matchId) {
            return
        }
        // The match id is stored before the event is sent, so a second call in the same match
        // returns at the check above.
        streakReportRecords[key] = matchId
        val event = LiveEventLog.create("livesdk_pk_win_streak_show")
        event.addParam(action, "report_time")
        WinStreakLogHelper.addComboParams(event, info, isOpponent)
        event.send()
    }

    fun showTakeTheStageScoreRankInEqualState(color: Int, rank: Long, score: Long, showScore: Boolean) {
        val builder = StringBuilderPool.obtain()
        val name = linkedAnchor?.userInfo?.name
        LiveLogger.d("CoHostWindowView", StringBuilderPool.release(builder.append(name).append(" showTakeTheStageScoreRankInEqualState")))
        // Both resets happen on every call, even when the one-time relayout below is skipped.
        takeTheStageNormalLayoutApplied = false
        lastTakeTheStageRank = -1
        val layout = findViewById<ConstraintLayout>(R.id.dk0)
        if (!takeTheStageFinalCallConfigScore) {
            takeTheStageCompactLayoutApplied = false
            takeTheStageFinalCallConfigScore = true
            val builder1 = StringBuilderPool.obtain()
            val name1 = linkedAnchor?.userInfo?.name
            LiveLogger.d("CoHostWindowView",
                StringBuilderPool.release(builder1.append(name1)
                    .append(" showTakeTheStageScoreRankInEqualState takeTheStageFinalCallConfigScore==true")))
            // Copies the current constraints of dk0, moves lyc to an 8dp-margin position, clears
            // two of its connections and writes the set back to the same layout.
            val constraints = LayoutConstraints()
            constraints.clone(layout)
            constraints.connectWithMargin(R.id.lyc, 1, 0, 1, DimenUtils.dp2px(8))
            constraints.clear(R.id.lyc, 3)
            constraints.clear(R.id.lyc, 2)
            constraints.connectWithMargin(R.id.lyc, 4, 0, 4, DimenUtils.dp2px(8))
            constraints.applyTo(layout)
        }
        ViewHelper.show(takeTheStageLayout)
        takeTheStageRankLayout?.background?.setTint(color)
        // With the score shown, a rank is displayed only if rank > 0 and score >= 0. Rank 3 with
        // score -1 shows the no-gift image instead. Without the score only rank > 0 is checked.
        if (showScore) {
            if (rank > 0L && score >= 0L) {
                takeTheStageRankText?.text = RankTextFormatter.format(rank)
                ViewHelper.show(takeTheStageRankText)
                ViewHelper.hide(takeTheStageRankNoGiftImageView)
            } else {
                ViewHelper.hide(takeTheStageRankText)
                ViewHelper.show(takeTheStageRankNoGiftImageView)
            }
            ViewHelper.show(takeTheStageScoreText)
            takeTheStageScoreText?.text = ScoreFormatter.format(score)
        } else {
            if (rank > 0L) {
                takeTheStageRankText?.text = RankTextFormatter.format(rank)
                ViewHelper.show(takeTheStageRankText)
                ViewHelper.hide(takeTheStageRankNoGiftImageView)
            } else {
                ViewHelper.hide(takeTheStageRankText)
                ViewHelper.show(takeTheStageRankNoGiftImageView)
            }
            ViewHelper.hide(takeTheStageScoreText)
        }
        // Afterwards the anchor info is restyled at a width fraction of 0.43, the stored mute
        // state is reapplied, the view background is removed and the smaller score text size is
        // used.
        resetAnchorInfoAndMuteIcon()
        updateAnchorInfoVisibility()
        changeAnchorInfoMaxWidth(0.43f)
        updateTakeTheStageMuteStatus(isTakeTheStageMuted)
        updateClickViewVisibility()
        setBackgroundDrawable(null)
        setScoreTextSize(false)
    }

    fun startBuffCountDown(bar: ProgressBar, view: View?, cardType: Int, isTeamMate: Boolean) {
        LiveLogger.i("TeamMate",
            StringBuilderPool.release(StringBuilderPool.obtain().append("isTeamMate = ").append(isTeamMate).append(" and cardType = ").append(cardType)
                .append(" teamMateSmokeBuffList = ").append(teamMateSmokeBuffList.size).append(" and teamMateCriticalBuffList = ")
                .append(teamMateCriticalBuffList).append(" and size = ").append(teamMateCriticalBuffList.size).append(" and teamMateExtraBuffList = ")
                .append(teamMateExtraBuffList).append(" and size = ").append(teamMateExtraBuffList.size)))
        // Each early return stops the countdown when the list for this card type and side is
        // empty. A card type that matches no check here falls through to the selection below.
        if (!isTeamMate && 2 == cardType && smokeBuffList.size == 0) {
            return
        }
        if (!isTeamMate && (1 == cardType || 9 == cardType) && criticalBuffList.size == 0) {
            return
        }
        if (!isTeamMate && 3 == cardType && extraBuffList.size == 0) {
            return
        }
        if (!isTeamMate && 4 == cardType && cardType4BuffList.size == 0) {
            return
        }
        if (!isTeamMate && 7 == cardType && cardType7BuffList.size == 0) {
            return
        }
        // In the teammate branch, card type 2 checks only the smoke list, and every other type
        // goes through the checks in the else block.
        if (!isTeamMate) {
            if (8 == cardType && cardType8BuffList.size == 0) {
                return
            }
        } else if (2 == cardType) {
            if (teamMateSmokeBuffList.size == 0) {
                return
            }
        } else {
            if ((1 == cardType || 9 == cardType) && teamMateCriticalBuffList.size == 0) {
                return
            }
            if (3 == cardType) {
                if (teamMateExtraBuffList.size == 0) {
                    return
                }
            } else if (4 == cardType) {
                if (teamMateCardType4BuffList.size == 0) {
                    return
                }
            } else if (7 == cardType) {
                if (teamMateCardType7BuffList.size == 0) {
                    return
                }
            } else if (8 == cardType && teamMateCardType8BuffList.size == 0) {
                return
            }
        }
        val item: BuffItem?
        if (matchState == MatchState.MATCH_START) {
            item = when (cardType) {
                1, 9 -> if (!isTeamMate) ListUtils.firstOrNull(criticalBuffList) else ListUtils.firstOrNull(teamMateCriticalBuffList)
                2 -> if (!isTeamMate) {
                    LiveLogger.i("SmokeTest",
                        StringBuilderPool.release(StringBuilderPool.obtain().append("smokeList = ").append(smokeBuffList)
                            .append(" , this = ").append(this).append(", linkId = ").append(getLinkMicId())))
                    ListUtils.firstOrNull(smokeBuffList)
                } else {
                    ListUtils.firstOrNull(teamMateSmokeBuffList)
                }
                3 -> if (!isTeamMate) ListUtils.firstOrNull(extraBuffList) else ListUtils.firstOrNull(teamMateExtraBuffList)
                4 -> if (!isTeamMate) ListUtils.firstOrNull(cardType4BuffList) else ListUtils.firstOrNull(teamMateCardType4BuffList)
                7 -> if (!isTeamMate) ListUtils.firstOrNull(cardType7BuffList) else ListUtils.firstOrNull(teamMateCardType7BuffList)
                8 -> if (!isTeamMate) ListUtils.firstOrNull(cardType8BuffList) else ListUtils.firstOrNull(teamMateCardType8BuffList)
                else -> return
            }
        } else {
            // Outside of a running match only card type 4 counts down.
            if (cardType != 4) {
                return
            }
            item = if (!isTeamMate) ListUtils.firstOrNull(cardType4BuffList) else ListUtils.firstOrNull(teamMateCardType4BuffList)
        }
        // A null head item, which ListUtils.firstOrNull may return, leaves the bar and view
        // unchanged.
        if (item != null) {
            // For critical cards the icon goes into the kys child of view. Type 9 uses the gloves
            // asset. The item icon is passed only when isItemSentToAnchor accepts its itemInfo,
            // and the count passed is the list size plus one.
            if (cardType == 1 || cardType == 9) {
                if (view == null) {
                    return
                }
                val iconView = view.findViewById<ImageView>(R.id.kys) ?: return
                loadBuffIcon(iconView, "tiktok_live_interaction_demand_1",
                    if (cardType == 9) "ttlive_icon_rival_vault_gloves.png" else "ttlive_icon_rival_critical.png",
                    if (isItemSentToAnchor(item.itemInfo)) item.icon else null,
                    (if (!isTeamMate) criticalBuffList else teamMateCriticalBuffList).size + 1)
            }
            // The bar works in tenths of the duration. A duration of 12 gives progress 120, which
            // falls to 0 linearly over 12000 ms.
            val duration = item.duration
            val progress = (10 * duration).toInt()
            val durationMillis = duration * 1000L
            // A negative duration stops here, after any critical icon above has already started
            // loading.
            if (durationMillis < 0L) {
                return
            }
            val builder = StringBuilderPool.obtain().append("start animaton down smokeDuration = ").append(progress)
                .append(" currentId = ")
            val itemInfo = item.itemInfo
            val itemId = itemInfo?.itemId
            val itemIdText = if (itemId != null) itemId.toString() else "null"
            LiveLogger.i("TeamMate", StringBuilderPool.release(builder.append(itemIdText).append(" linkmicId = ").append(getLinkMicId())))
            // Setting the start value first makes the bar appear full before the animator's first
            // frame.
            bar.progress = progress
            val animator = ObjectAnimator.ofInt(bar, "progress", progress, 0)
            animator.setDuration(durationMillis)
            animator.setInterpolator(LinearInterpolator())
            animator.removeAllListeners()
            val stateRef = AnimationStateRef()
            // The listener gets the item, card type, view, bar, animator itself and a fresh
            // AnimationStateRef, so it can act on this countdown when it ends.
            animator.addListener(BuffCountDownListener(this, item, cardType, stateRef, isTeamMate, view, bar, animator))
            LiveViewUtils.startAnimator(animator)
            adjustPocTopMargin()
            // Recorded after the animator is started, keyed by the animator instance.
            animatorTags[animator] = cardType.toString()
            LiveLogger.d("MatchItemWindowClick",
                StringBuilderPool.release(StringBuilderPool.obtain().append("parent is null? ").append(view == null)))
            // When a container view is given, taps on it are routed to ItemClickListener with this
            // item and card type.
            if (view != null) {
                LiveViewUtils.setClickListener(ItemClickListener(item, cardType, this, 0), view)
            }
            return
        }
    }

    fun initWindow(linkMicId: String, channel: DataChannel?, position: Int, isLocalTest: Boolean, isReused: Boolean) {
        LiveLogger.w("CoHostWindowView", StringBuilderPool.release(StringBuilderPool.obtain().append("init, linkMicId = ").append(linkMicId)))
        val enableWindowView = CoHostWidgetWindowLayoutCacheSetting.isEnableWindowView()
        var isAnchorUser = false
        // All of this reset runs only when the window-layout cache setting is on. Otherwise the
        // view keeps its previous visibility, flags and bind state.
        if (enableWindowView) {
            resetTakeStageView()
            resetState()
            ViewHelper.hide(viewContainerClickView)
            ViewHelper.show(viewContainerBg)
            ViewHelper.hide(viewMuteAudienceStatus)
            // isReusedWindow still holds the value stored by the previous initWindow here, because
            // the new isReused value is assigned further down.
            if (!isReusedWindow || !CoHostLayoutReuse.isEnabled()) {
                ViewHelper.show(viewPauseContainer)
            }
            ViewHelper.hide(viewStartAnim)
            ViewHelper.hide(viewScreenShareInfo)
            if (!isReusedWindow || !CoHostLayoutReuse.isEnabled()) {
                LiveViewUtils.setViewVisibility(viewLoading, View.VISIBLE)
            }
            ViewHelper.hide(viewFollowStatus)
            ViewHelper.hide(viewDisplayId)
            isFirstBind = true
            linkedAnchor = null
            bindCount = 0
            windowState = WindowState.StateInit
            isTakeTheStageMuted = false
            // Rebuilds the anchor-info constraints from dk0 at a 0.43 width fraction and a 22dp
            // height, then applies them to viewContainerRoot.
            val constraints = LayoutConstraints()
            constraints.clone(findViewById<ConstraintLayout>(R.id.dk0))
            val id = viewAnchorInfo.id
            val margin = ANCHOR_INFO_MARGIN
            constraints.setMargin(id, 4, margin)
            constraints.setMargin(viewAnchorInfo.id, 7, margin)
            constraints.setPercentWidth(0.43f, viewAnchorInfo.id)
            constraints.setHeight(viewAnchorInfo.id, DimenUtils.dp2px(22))
            constraints.connect(viewAnchorInfo.id, 1, R.id.lti, 2)
            constraints.connect(viewAnchorInfo.id, 2, 0, 2)
            constraints.connect(viewAnchorInfo.id, 4, 0, 4)
            constraints.applyTo(viewContainerRoot)
            ViewHelper.show(viewAnchorInfo)
            LiveViewUtils.setViewAlpha(viewAnchorInfo, 1.0f)
            LiveLogger.i("jordanlee", "viewAnchorInfo.visibility viewAnchorInfo.setVisible alpha to 1 14 ")
        }
        // The view tag and boundLinkMicId both take the new link-mic id, even when the reset above
        // was skipped.
        tag = linkMicId
        boundLinkMicId = linkMicId
        dataChannel = channel
        windowPosition = position
        // Without a channel the room is null, and the barrage controller is then requested for
        // room id 0.
        room = if (channel != null) channel.get(RoomChannel::class.java) as Room? else null
        if (channel != null) {
            // A missing anchor flag leaves isAnchor false.
            val anchor = channel.get(UserIsAnchorChannel::class.java) as Boolean?
            if (anchor != null) {
                isAnchorUser = anchor
            }
        }
        isAnchor = isAnchorUser
        val service = ServiceLocator.getService(IBarrageService::class.java)
        val currentRoom = room
        barrageController = service.getBarrageController(if (currentRoom != null) currentRoom.id else 0L)
        isReusedWindow = isReused
        // The like-area option is read from the anchor setting or the audience setting, depending
        // on the role just resolved.
        cohostContinueLikeAreaOpt = if (isAnchor) LiveLikeDiggAreaAnchorSetting.cohostContinueLikeAreaOpt()
        else LiveLikeDiggAreaAudienceSetting.cohostContinueLikeAreaOpt()
        bindRivalPowerUps()
        CoHostManager.getInstance().getLinkedUsers().size
        // In screen-share mode the width is set by a separate helper. Otherwise anchors get 0.35,
        // and audience gets 0.44 when the mute status view is visible or 0.39 when it is not.
        // Because the reset above hides that view, audience gets 0.39 whenever the cache setting
        // is on.
        if (CoHostManager.getInstance().getCoHostMode() == CoHostMode.COHOST_MODE_SCREEN_SHARE) {
            adjustAnchorInfoWidthInScreenShare("initAnchorInfo")
        } else if (isAnchor) {
            changeAnchorInfoMaxWidth(0.35f)
        } else {
            changeAnchorInfoMaxWidth(if (viewMuteAudienceStatus.visibility == View.VISIBLE) 0.44f else 0.39f)
        }
        setUpLocalTestInfo(isLocalTest)
        // If the channel lacks the high-score format, the previous highScoreFormatParams is kept.
        if (channel != null) {
            val params = channel.get(BattleHighScoreFormatUpdateChannel::class.java) as HighScoreFormatParams?
            if (params != null) {
                highScoreFormatParams = params
            }
        }
    }

    companion object {
        @JvmField
        val ANCHOR_INFO_MARGIN: Int

        // Bits of [mask] mark the arguments left at their defaults.
        @JvmStatic
        fun updateAnchorInfoBottomMargin(view: CoHostWindowView, margin: Int, useDefaultMargin: Boolean, mask: Int) {
            // Bit 1 replaces margin with 0. When bit 2 is clear and useDefaultMargin is true, 8dp
            // wins over both. With mask 1 and useDefaultMargin true the result is 8dp, and with
            // mask 3 it is 0.
            var value = margin
            if ((mask and 1) != 0) {
                value = 0
            }
            if ((mask and 2) == 0 && useDefaultMargin) {
                value = DimenUtils.dp2px(8)
            }
            setConstraintMargin(value, 4, view.viewAnchorInfo)
        }

        // Hides the streak icons, then fades the rank badge in; bit 8 of [mask] drops [callback].
        @JvmStatic
        fun showRankBadge(view: CoHostWindowView, isRefresh: Boolean, isLocal: Boolean, callback: RankBadgeCallback?, mask: Int) {
            var badgeCallback = callback
            if ((mask and 8) != 0) {
                badgeCallback = null
            }
            val rankBadge = view.rankBadge
            // The winning-streak icon is hidden directly and the change is reported to
            // VisibilityChangeNotifier. The losing-streak icon goes through LiveViewUtils instead.
            if (view.winningStreakIcon.visibility == View.VISIBLE) {
                val winningStreakIcon = view.winningStreakIcon
                val visibility = winningStreakIcon.visibility
                winningStreakIcon.visibility = View.GONE
                VisibilityChangeNotifier.notifyChanged(visibility, View.GONE, winningStreakIcon)
            }
            if (view.loseStreakIcon.visibility == View.VISIBLE) {
                LiveViewUtils.applyVisibility(View.GONE, view.loseStreakIcon)
            }
            // Runs from 0 to 1 over 200 ms. The update listener drives the badge with the constant
            // 24, and the end listener gets the refresh and local flags and the possibly dropped
            // callback.
            val animator = ValueAnimator.ofFloat(0.0f, 1.0f)
            animator.addUpdateListener(RankBadgeUpdateListener(animator, rankBadge, 24))
            animator.addListener(RankBadgeAnimatorListener(view, isRefresh, isLocal, rankBadge, badgeCallback))
            animator.setDuration(200L)
            animator.start()
        }

        // Bits of [mask] mark the arguments left at their defaults.
        @JvmStatic
        fun updateTakeTheStageMargin(view: CoHostWindowView, anchor: Int, margin: Int, useDefaultMargin: Boolean, mask: Int) {
            // Bit 2 replaces margin with 0. When bit 4 is clear and useDefaultMargin is true, the
            // margin becomes dp2px(0). The result is set on the given anchor side of
            // takeTheStageLayout.
            var value = margin
            if ((mask and 2) != 0) {
                value = 0
            }
            if ((mask and 4) == 0 && useDefaultMargin) {
                value = DimenUtils.dp2px(0)
            }
            setConstraintMargin(value, anchor, view.takeTheStageLayout)
        }

        /**
         * Loads the named asset from the given bucket into the view with center-crop scaling.
         * BuffIconLoadListener receives the optional item icon and the count.
         */
        @JvmStatic
        fun loadBuffIcon(view: ImageView, bucket: String, fileName: String, icon: IconImage?, count: Int) {
            LiveImageLoader.loadAsset(view, bucket, fileName, ImageView.ScaleType.CENTER_CROP, BuffIconLoadListener(icon, count))
        }
    }
}
