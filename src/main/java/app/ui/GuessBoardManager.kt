/*
 * Drives a guessing-game billboard for a live room from successive snapshots of guess widgets.
 * onDataChanged sorts each round into a status and picks one overall GuessState. It pushes that
 * state into a GuessStateHolder, created lazily with this class as its listener. onStateChanged
 * turns a state into board text, a countdown or a settle-data request. showBoard adds the board
 * once and afterwards updates it by the id it got back. lastStatus and lastTopUser limit the
 * "show" analytics events to one per state change, and reset returns every field and holder timer
 * to the idle starting point.
 */
package app.ui

import Y.ActionConsumer3
import Y.CountDownContentRequestCallback
import Y.LiveResponseConsumer

import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.live.billboard.IBillboardService
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.game.api.GameRevenueRetrofitApi
import com.bytedance.android.livesdk.game.model.GuessRankUserInfo
import com.bytedance.android.livesdk.game.model.GuessWidget
import com.bytedance.android.livesdk.game.model.GuessWidgets
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.ss.android.ugc.tiktok.lite.R

import java.util.Locale
import java.util.concurrent.TimeUnit

import X._0shS
import X._0sld
import X._0spi
import X._0srB

import webcast.api.game.RevenueGuessGetSettleDataRequest
import webcast.data.host_board.BoardCell
import webcast.data.host_board.HostBoard
import webcast.data.host_board.ImageStyle
import webcast.data.host_board.Padding

/**
 * isAnchor picks the broadcast or audience board scene and which of the two analytics events may
 * be sent. It also decides whether a freshly settled round is looked for.
 */
class GuessBoardManager(val isAnchor: Boolean) : GuessStateListener {
    var channel: DataChannel? = null
    /**
     * Holds the running countdown subscription. Every state branch disposes it before starting
     * another countdown or showing static text, so at most one countdown is tied to this manager.
     */
    var countdownDisposable: _0shS? = null
    /**
     * Created on the first non-null snapshot in onDataChanged and reused after that; reset clears
     * its fields but keeps the instance.
     */
    var stateMachine: GuessStateHolder? = null
    var anchorDisposable: EventSubscription? = null
    var audienceDisposable: EventSubscription? = null
    var board: HostBoard? = null
    /**
     * "INVALID" marks that no board is on screen. showBoard adds a board while this is set and
     * updates by id otherwise; IDLE and reset put the marker back.
     */
    var currentBoardId: String = "INVALID"
    /**
     * While true, every call except an ONGOING one is dropped in onStateChanged. ONGOING,
     * setChannel and reset clear it.
     */
    var suppressUpdates: Boolean = false
    /**
     * lastStatus and lastTopUser hold what the previous accepted onStateChanged call saw. They are
     * used only to decide when to send a "show" event.
     */
    var lastStatus: GuessState? = null
    var lastTopUser: GuessRankUserInfo? = null
    var lastSettleTime: Long = 0L

    // ====== GuessStateListener ======

    override fun onStateChanged(
        state: GuessState,
        isSettled: Boolean,
        primaryWidget: GuessWidget?,
        secondaryWidget: GuessWidget?,
        rankUser: GuessRankUserInfo?,
    ) {
        // Cleared before the check so a round in progress always gets through.
        if (state == GuessState.ONGOING) suppressUpdates = false
        if (suppressUpdates) return

        // The title falls back in order: the round title's desc, then the text cached for its key,
        // then the display text's default pattern, then an empty string.
        val title: String = primaryWidget?.guessRound?.title?.desc.orEmpty().ifEmpty {
            TextPatternCache.getInstance().getText(primaryWidget?.guessRound?.title?.key.orEmpty())
                ?: primaryWidget?.guessRound?.title?.displayText?.defaultPattern.orEmpty()
        }

        // A call flagged as settled is accepted only for ONE_SETTLED. Returning here also leaves
        // lastStatus and lastTopUser untouched, so no event is counted for the dropped call.
        if (isSettled && state != GuessState.ONE_SETTLED) {
            Logger.w("GameGuessBoardManager", "handleStatusChange. current is one_settled, not update ui")
            return
        }

        when (state) {
            GuessState.ONGOING -> {
                val endTime = primaryWidget?.guessRound?.endTime ?: 0L
                val serverTime = primaryWidget?.guessRound?.serverTime ?: 0L
                val totalUsers = primaryWidget?.guessRound?.guessRoundStats?.totalMembersNums
                // With at least 3 participants the sub text is the participant count. With fewer,
                // or no stats, it falls to the countdown path: e.g. 2 users with endTime 100 and
                // serverTime 40 gives a 60-tick countdown.
                if (primaryWidget != null && totalUsers != null && totalUsers >= 3L) {
                    countdownDisposable?.dispose()
                    // Compact count: up to 1000 as is, then one decimal with a K or M suffix
                    val totalUsersDesc = if (totalUsers <= 1000L) {
                        totalUsers.toString()
                    } else {
                        val unit = if (totalUsers < 1000000L) Pair(1000.0, "K") else Pair(1E06, "M")
                        // Worked: 1234 gives floor(12.34)/10 = 1.2, shown "1.2K". 2000 gives 2.0,
                        // a whole number, shown "2K". 999999 gives floor(9999.99)/10 = 999.9,
                        // shown "999.9K". 1500000 gives "1.5M".
                        val scaled = Math.floor(totalUsers / unit.first * 10.0) / 10.0
                        (if (scaled % 1.0 == 0.0) scaled.toLong().toString()
                        else String.format(Locale.US, "%.1f", scaled)) + unit.second
                    }
                    // The plural form is chosen from the raw count, while the compact string fills
                    // the placeholder.
                    val desc = ResUtil.getQuantityString(
                        R.plurals.vo,
                        totalUsers.toInt(),
                        totalUsersDesc,
                    )
                    showBoard(title = title, subText = desc)
                } else {
                    // The difference of the round's end and server times; a missing time counts as
                    // 0.
                    val secondsRemaining = endTime - serverTime
                    if (secondsRemaining > 0L) {
                        countdownDisposable?.dispose()
                        // The one-second interval stream is bounded by secondsRemaining and handed
                        // to LiveResponseConsumer with this manager, the state and the title. The
                        // result is kept so the next state change can dispose it.
                        countdownDisposable = _0sld.LJJJJIZL(
                            0L, 1L, TimeUnit.SECONDS,
                        )
                            .LJLI(secondsRemaining)
                            .LJJZZI(_0spi.LIZ())
                            .LJJJLIIL(_0srB.LIZIZ())
                            .LJJLJ(
                                LiveResponseConsumer(secondsRemaining, this, state, title, 5),
                                GuessBoardErrorConsumer.INSTANCE,
                            ) as _0shS
                    } else {
                        // With no time left, the title is shown with an empty sub text instead of
                        // a countdown.
                        showBoard(title = title, subText = "")
                    }
                }
            }

            GuessState.AWAITING -> {
                countdownDisposable?.dispose()
                val s = ResUtil.getStringResource(R.string.vgf)
                showBoard(title = title, subText = s)
            }

            GuessState.ALL_RESOLVED -> {
                countdownDisposable?.dispose()
                // The winner text is read from the secondary widget, not the primary one.
                val winnerName = describeWinner(secondaryWidget)
                val s = ResUtil.getStringFormatted(
                    R.string.vfl,
                    winnerName,
                )
                showBoard(title = title, subText = s)
            }

            GuessState.LONG_LIVING -> {
                countdownDisposable?.dispose()
                // With a ranked user that has an avatar, the board shows the avatar image and a
                // fixed text but no title cell. Otherwise it falls back to the same winner text as
                // ALL_RESOLVED.
                if (rankUser != null && rankUser.avatarUri.isNotEmpty()) {
                    showBoard(
                        sub = rankUser,
                        subText = LiveResources.getStringRes(R.string.vyy),
                    )
                } else {
                    val winnerName = describeWinner(secondaryWidget)
                    val s = ResUtil.getStringFormatted(
                        R.string.vfl,
                        winnerName,
                    )
                    showBoard(title = title, subText = s)
                }
            }

            GuessState.ONE_SETTLED -> {
                countdownDisposable?.dispose()
                // The board is not redrawn here. The settle-data response goes to
                // CountDownContentRequestCallback along with this manager, the state and the
                // title. Nothing is requested without a round id and a room id that has text.
                val roundId = primaryWidget?.guessRound?.roundIdStr
                if (primaryWidget != null && roundId != null) {
                    // The room id in string form, taken from the channel id.
                    val roomId = channel?.let { ChannelUtils.getChannelId(it) }.toString()
                    if (ChannelUtils.hasText(roomId)) {
                        val service = ServiceLocator12.getInstance().createApi(GameRevenueRetrofitApi::class.java)
                        val request = RevenueGuessGetSettleDataRequest()
                        request.roundIdStr = roundId
                        request.roomIdStr = roomId
                        service.getSettleData(request)
                            .LJJIJ(_0spi.LIZ())
                            .LJIL(_0srB.LIZIZ())
                            .LJJIIJZLJL(
                                CountDownContentRequestCallback(this, state, title, 6),
                                SettleDataConsumer.INSTANCE,
                            )
                    }
                }
            }

            GuessState.IDLE -> {
                countdownDisposable?.dispose()
                val bm = ServiceLocator26.getService(IBillboardService::class.java)
                // The board is removed only when one was added, then the marker is restored so the
                // next showBoard adds a fresh board.
                if (currentBoardId != "INVALID") {
                    bm.removeBoard(
                        currentBoardId,
                        BillboardScene.BROADCAST,
                        0L,
                    )
                    currentBoardId = "INVALID"
                }
            }
        }

        val previousState = lastStatus
        // True only when a top user appears where the previous call had none, not when one top
        // user replaces another.
        val topUserChanged = lastTopUser == null && rankUser != null
        lastStatus = state
        lastTopUser = rankUser

        // Example: ONGOING followed by ONGOING sends nothing, while ONGOING followed by AWAITING
        // sends one "show" event. IDLE, ONE_SETTLED and any state right after ONE_SETTLED never
        // send one.
        if (previousState != state || topUserChanged) {
            if (state != GuessState.IDLE && state != GuessState.ONE_SETTLED && previousState != GuessState.ONE_SETTLED) {
                val action = "show"
                val topAction = ""
                if (isAnchor) {
                    // The anchor never logs LONG_LIVING. The audience logs it on entry, or when a
                    // top user first appears.
                    if (state != GuessState.LONG_LIVING) {
                        sendAnchorEvent(action, topAction, title)
                    }
                } else if (state != GuessState.LONG_LIVING || topUserChanged) {
                    sendAudienceEvent(action, topAction, title, rankUser)
                }
            }
        }

        if (primaryWidget != null) {
            val rid = primaryWidget.guessRound?.roundIdStr
            if (rid != null) {
                ChannelUtils.hasText(rid)
            }
        }
    }

    fun onDataChanged(current: GuessWidgets?, previous: GuessWidgets?) {
        // A null snapshot is ignored entirely, so holder state and board stay as they were.
        if (current == null) {
            Logger.i("GameGuessBoardManager", "onDataChanged. current is null")
            return
        }
        // The holder gets this manager as its listener; the settled notice below calls that
        // listener directly.
        val holder = this.stateMachine ?: GuessStateHolder(isAnchor, this).also {
            this.stateMachine = it
        }
        val widgets = current.guessWidgets
        val prev = previous?.guessWidgets
        if (widgets != null && widgets.isNotEmpty()) {
            // Remember the rounds that have bets
            for (widget in widgets) {
                // Rounds with non-empty bet stats are collected in seenUsers. Only these rounds
                // can trigger the settled notice below.
                val betStats = widget.betStats
                val betEmpty = betStats.isEmpty()
                val roundId = widget.guessRound?.roundIdStr
                if (!betEmpty && roundId != null && roundId.isNotEmpty()) {
                    holder.seenUsers.add(roundId)
                }
            }

            // This check runs for the audience only, only while the holder is not yet settled, and
            // only when a previous snapshot exists to compare against.
            if (widgets.isNotEmpty() && prev != null && prev.isNotEmpty()
                && !holder.isAnchor && !holder.settled
            ) {
                // A round with bets that has just turned settled since the previous snapshot
                val settled = widgets.firstOrNull { widget ->
                    val rid = widget.guessRound?.roundIdStr
                    // Rounds are matched across snapshots by roundIdStr. A round absent from the
                    // previous snapshot cannot count as just settled.
                    val prevWidget = prev.firstOrNull { it.guessRound?.roundIdStr == rid }
                    prevWidget != null && prevWidget.guessRound?.guessStatus != 3 &&
                        widget.guessRound?.guessStatus == 3 && !rid.isNullOrEmpty() && holder.seenUsers.contains(rid)
                }
                if (settled != null) {
                    holder.settled = true
                    // The listener is called directly with isSettled true, bypassing updateState.
                    // holder.state is unchanged by this call, and the status mapping below still
                    // runs in the same call.
                    holder.listener?.onStateChanged(
                        GuessState.ONE_SETTLED,
                        true,
                        settled,
                        null,
                        null,
                    )
                    holder.resolveTimer?.cancel()
                    // A 29-second timer ticking each second replaces any earlier one; its ticks go
                    // to CountdownStopState with the holder.
                    val timer = CountdownTimer(
                        duration = 29000L,
                        interval = 1000L,
                        onTick = CountdownStopState(holder),
                    )
                    timer.start()
                    holder.resolveTimer = timer
                }
            }

            val previousState = holder.state
            val widgetStatuses = widgets.map { widget ->
                val roundStatus = widget?.guessRound?.guessStatus
                var wonAmount: Long? = null
                val winOption = widget?.guessRound?.winOption
                if (winOption != null) {
                    try {
                        // An unparsable winOption counts as 0, meaning no win. A null winOption
                        // leaves wonAmount null, which also means no win.
                        wonAmount = CastLongProtector.parseLong(winOption)
                    } catch (e: Exception) {
                        wonAmount = 0L
                    }
                }
                val hasWins = wonAmount != null && wonAmount > 0L
                // Example: status 2 with winOption "7" is RESOLVED, while status 2 with "0" or
                // "abc" is STOPBETTING. Status 3 or 20 is RESOLVED regardless, and any other
                // status is OTHER.
                when {
                    roundStatus == 0 -> LiveGameGuessWidgetStatus(widget, GuessRoundState.ONGOING)
                    (roundStatus == 1 || roundStatus == 2) && !hasWins -> LiveGameGuessWidgetStatus(widget, GuessRoundState.STOPBETTING)
                    (roundStatus == 1 || roundStatus == 2) && hasWins || roundStatus == 3 || roundStatus == 20 ->
                        LiveGameGuessWidgetStatus(widget, GuessRoundState.RESOLVED)
                    else -> LiveGameGuessWidgetStatus(widget, GuessRoundState.OTHER)
                }
            }

            // Precedence: any ONGOING round wins over any STOPBETTING round, which wins over the
            // resolved path. The first match in snapshot order is used.
            val ongoing = widgetStatuses.firstOrNull { it.state == GuessRoundState.ONGOING }
            if (ongoing != null) {
                holder.updateState(GuessState.ONGOING, ongoing.widget, null, null)
                // An active round cancels both post-result timers.
                holder.longLivingTimer?.cancel()
                holder.settleTimer?.cancel()
            } else {
                val stopped = widgetStatuses.firstOrNull { it.state == GuessRoundState.STOPBETTING }
                if (stopped != null) {
                    holder.updateState(GuessState.AWAITING, stopped.widget, null, null)
                    holder.longLivingTimer?.cancel()
                    holder.settleTimer?.cancel()
                } else if (previousState == GuessState.LONG_LIVING) {
                    val nonActiveTwo = widgetStatuses.firstOrNull { it.state != GuessRoundState.ONGOING && it.state != GuessRoundState.STOPBETTING }
                    holder.updateState(
                        GuessState.LONG_LIVING,
                        nonActiveTwo?.widget,
                        widgets.lastOrNull(),
                        if (holder.isAnchor) null else current.userRank.lastOrNull(),
                    )
                } else {
                    val nonActive = widgetStatuses.firstOrNull { it.state != GuessRoundState.ONGOING && it.state != GuessRoundState.STOPBETTING }
                    holder.updateState(
                        GuessState.ALL_RESOLVED,
                        nonActive?.widget,
                        widgets.lastOrNull(),
                        null,
                    )
                    // The 5-minute timer (300000 ms) starts only on entering ALL_RESOLVED, so
                    // repeated resolved snapshots do not restart it. It is given the snapshot's
                    // user ranking.
                    if (previousState != GuessState.ALL_RESOLVED) {
                        val topUsers = current.userRank
                        holder.settleTimer?.cancel()
                        val timer = CountdownTimer(
                            duration = 300000L,
                            interval = 1000L,
                            onTick = LongLivingState(holder, topUsers),
                        )
                        timer.start()
                        holder.settleTimer = timer
                    }
                }
            }
        } else {
            // A null or empty widget list moves the holder to IDLE.
            holder.updateState(GuessState.IDLE, null, null, null)
        }
    }

    /**
     * Cells are always added in this order: fixed header, divider, title, avatar, numeric text,
     * sub text, and a null argument skips its cell. The header has type "title", so the first
     * "text" cell the event senders read back is the title if given, else the sub text.
     */
    fun showBoard(
        title: String? = null,
        sub: GuessRankUserInfo? = null,
        subText: String? = null,
        oneSettleText: Long? = null,
    ) {
        val scene = if (isAnchor) BillboardScene.BROADCAST else BillboardScene.AUDIENCE
        // The room id is 0 when no channel is set.
        val roomId = channel?.let { ChannelUtils.getChannelId(it) } ?: 0L
        val bm = ServiceLocator26.getService(IBillboardService::class.java)
        val config = HostBoard()
        config.boardId = "game_guess"
        config.bizType = "game"
        config.subBizType = "game_guess"
        val cells = config.cellList
        val header = BoardCell()
        header.type = "title"
        header.text = LiveResources.getStringRes(R.string.vc8)
        header.alignment = 2
        header.id = "guess_title"
        cells.add(header)
        val divider = BoardCell()
        divider.type = "divider_line"
        divider.alignment = 2
        val dividerPadding = Padding()
        dividerPadding.paddingTop = 8
        divider.padding = dividerPadding
        divider.id = "guess_divider"
        cells.add(divider)
        if (title != null) {
            val contentCell = BoardCell()
            contentCell.type = "text"
            contentCell.text = title
            contentCell.alignment = 2
            val contentPadding = Padding()
            contentPadding.paddingTop = 8
            contentCell.padding = contentPadding
            contentCell.id = "guess_content"
            cells.add(contentCell)
        }
        if (sub != null) {
            val imageCell = BoardCell()
            imageCell.type = "image"
            val imageStyle = ImageStyle()
            imageStyle.round = true
            imageCell.imageStyle = imageStyle
            imageCell.alignment = 2
            val imageModel = ImageModel()
            // The avatar URI is added to the model's URL list and drawn 28 by 28 with the round
            // style.
            ImageUrlHelper.getUrlList(imageModel).add(sub.avatarUri)
            imageModel.width = 28
            imageModel.height = 28
            imageCell.image = imageModel
            val imagePadding = Padding()
            imagePadding.paddingTop = 8
            imageCell.padding = imagePadding
            imageCell.id = "guess_image"
            cells.add(imageCell)
        }
        if (oneSettleText != null) {
            val textImageCell = BoardCell()
            textImageCell.type = "text_trailing_image"
            textImageCell.text = oneSettleText.toString()
            val textImagePadding = Padding()
            textImagePadding.paddingTop = 6
            textImageCell.padding = textImagePadding
            textImageCell.alignment = 2
            textImageCell.id = "guess_one_settle_text"
            cells.add(textImageCell)
        }
        if (subText != null) {
            val subCell = BoardCell()
            subCell.type = "text"
            subCell.text = subText
            val subPadding = Padding()
            subPadding.paddingTop = 6
            subCell.padding = subPadding
            subCell.alignment = 2
            subCell.id = "guess_sub_text"
            cells.add(subCell)
        }
        val boardPadding = Padding()
        boardPadding.paddingLeft = 8
        boardPadding.paddingRight = 8
        boardPadding.paddingTop = 8
        boardPadding.paddingBottom = 8
        config.padding = boardPadding
        // Kept so the event senders can read the shown text back.
        board = config
        if (currentBoardId == "INVALID")  {
            // The board id returned on add is stored and reused for every later update.
            currentBoardId = bm.addBoard(BoardSourceOne(config), scene, roomId, null)
            // Both event subscriptions are bound to the channel's lifecycle owner, and any earlier
            // ones are disposed first, so repeated adds never leave duplicate subscribers. With no
            // channel, none are made.
            channel?.lifecycleOwner?.let { owner ->
                if (anchorDisposable != null) {
                    anchorDisposable!!.dispose()
                }
                anchorDisposable = EventBus10.getInstance()
                    .observe(owner, AnchorGuessEvent::class.java)
                    .subscribe(ActionConsumer3(this, 110))
            }
            channel?.lifecycleOwner?.let { owner ->
                if (audienceDisposable != null) {
                    audienceDisposable!!.dispose()
                }
                audienceDisposable = EventBus10.getInstance()
                    .observe(owner, BoardEntry::class.java)
                    .subscribe(ActionConsumer3(this, 109))
            }
        } else {
            // Updates carry the stored id, overwriting the fixed "game_guess" id set above.
            config.boardId = currentBoardId
            bm.updateBoard(
                BoardSourceTwo(config),
                scene,
                roomId,
            )
        }
    }

    fun sendAnchorEvent(actionType: String, buttonName: String = "", selectedText: String = "") {
        if (!isAnchor) return
        // An empty selectedText falls back to the first text cell of the last built board, or to
        // an empty string.
        val text = selectedText.ifEmpty {
            board?.cellList?.firstOrNull { it.type == "text" }?.text.orEmpty()
        }
        // The status comes from the holder's state, not from lastStatus. Every settled or result
        // state is reported as "result".
        val state = stateMachine
        val round = state?.primaryWidget?.guessRound
        val rid = round?.roundIdStr.orEmpty()
        val status = state?.state
        val statusValue = when (status) {
            GuessState.ONGOING -> "ongoing"
            GuessState.AWAITING -> "awaiting"
            GuessState.ALL_RESOLVED, GuessState.ONE_SETTLED, GuessState.LONG_LIVING -> "result"
            else -> ""
        }
        val builder = LiveEventFactory.createEvent("livesdk_anchor_guessing_board")
        builder.putValue(UserService.getInstance().user().getCurrentUserId(), "anchor_id")
        builder.putValue(channel?.let { ChannelUtils.getChannelId(it) } ?: 0L, "room_id")
        builder.putValue("screen_share", "live_type")
        builder.putValue(actionType, "action_type")
        builder.putValue(5, "choose_hashtag_id")
        builder.putValue(statusValue, "guess_round_status")
        builder.putValue(rid, "round_id")
        // select_question is omitted for clicks, and button_name is added only when non-empty.
        if (actionType != "click") {
            builder.putValue(text, "select_question")
        }
        if (buttonName.isNotEmpty()) {
            builder.putValue(buttonName, "button_name")
        }
        builder.send()
    }

    fun sendAudienceEvent(
        actionType: String,
        buttonName: String = "",
        selectedText: String = "",
        rankUser: GuessRankUserInfo? = null,
    ) {
        // Viewer counterpart of sendAnchorEvent. The anchor id and live type come from the room
        // channel and may be null.
        if (isAnchor) return
        val text = selectedText.ifEmpty {
            board?.cellList?.firstOrNull { it.type == "text" }?.text.orEmpty()
        }
        val state = stateMachine
        val round = state?.primaryWidget?.guessRound
        val rid = round?.roundIdStr.orEmpty()
        val gameState = state?.state
        val statusValue = when (gameState) {
            GuessState.ONGOING -> "ongoing"
            GuessState.AWAITING -> "awaiting"
            GuessState.ALL_RESOLVED -> "result"
            // LONG_LIVING reports "top_guesser" only when a rank user is passed. Unlike the anchor
            // event, ONE_SETTLED maps to an empty status here.
            GuessState.LONG_LIVING -> if (rankUser != null) "top_guesser" else "result"
            else -> ""
        }
        val builder = LiveEventFactory.createEvent("livesdk_audience_guessing_board")
        builder.putValue(
            channel?.get(RoomChannel::class.java)?.owner?.id,
            "anchor_id",
        )
        builder.putValue(channel?.let { ChannelUtils.getChannelId(it) } ?: 0L, "room_id")
        builder.putValue(
            channel?.get(RoomChannel::class.java)?.streamType?.logStreamingType,
            "live_type",
        )
        builder.putValue(actionType, "action_type")
        builder.putValue(5, "choose_hashtag_id")
        builder.putValue(statusValue, "guess_round_status")
        builder.putValue(rid, "round_id")
        if (actionType != "click") {
            builder.putValue(text, "select_question")
        }
        if (buttonName.isNotEmpty()) {
            builder.putValue(buttonName, "button_name")
        }
        builder.send()
    }

    // ====== Companion ======

    companion object {
        /**
         * Returns the winning option's display text, or an empty string when the widget, round,
         * option id or matching option is missing.
         */
        fun describeWinner(widget: GuessWidget?): String {
            if (widget == null) return ""
            val round = widget.guessRound
            if (round == null) return ""
            // Status 20 returns a fixed string right away, without looking at the options.
            if (round.guessStatus == 20) {
                return ResUtil.getStringResource(R.string.vgg)
            }
            // A blank correctedOption falls back to winOption. E.g. correctedOption "" with
            // winOption "42" selects the option whose optionIdStr is "42".
            var correctedOption = round.correctedOption
            if (correctedOption.isBlank()) {
                correctedOption = round.winOption
            }
            if (correctedOption == null || correctedOption.isBlank()) {
                return ""
            }
            val guessOptions = round.guessOptions
            val matchedOption = guessOptions.firstOrNull { it.optionIdStr == correctedOption }
                ?: return ""
            // The option's desc is used when non-empty; otherwise its text key is looked up in the
            // pattern cache.
            val desc = matchedOption.text?.desc
            if (StringHelper.isNotEmpty(desc) && desc != null) {
                return desc
            }
            val s1 = matchedOption.text?.key
            val resolved = TextPatternCache.getInstance().getText(s1)
            return resolved ?: ""
        }
    }

    // ====== Helper ======

    fun setChannel(channel: DataChannel?) {
        // Clearing suppressUpdates lets the next state change render on the new channel.
        this.channel = channel
        this.suppressUpdates = false
    }

    fun reset() {
        // This only forgets the board id, without removing the board, so the next showBoard adds a
        // new one.
        this.currentBoardId = "INVALID"
        this.suppressUpdates = false
        if (anchorDisposable != null) {
            anchorDisposable!!.dispose()
        }
        if (audienceDisposable != null) {
            audienceDisposable!!.dispose()
        }
        if (countdownDisposable != null) {
            countdownDisposable!!.dispose()
        }
        // The holder instance is kept, but its timers are cancelled and nulled. Its state returns
        // to IDLE and not settled, with no seen rounds, rank user or widgets.
        if (stateMachine != null) {
            this.stateMachine?.resolveTimer?.cancel()
            this.stateMachine?.settleTimer?.cancel()
            this.stateMachine?.longLivingTimer?.cancel()
            this.stateMachine?.settleTimer = null
            this.stateMachine?.longLivingTimer = null
            this.stateMachine?.resolveTimer = null
            this.stateMachine?.state = GuessState.IDLE
            this.stateMachine?.settled = false
            this.stateMachine?.seenUsers?.clear()
            this.stateMachine?.rankUser = null
            this.stateMachine?.primaryWidget = null
            this.stateMachine?.secondaryWidget = null
        }
        this.board = null
        this.lastSettleTime = 0L
        // Clearing these makes the next state change count as new, so its "show" event is sent
        // again.
        this.lastStatus = null
        this.lastTopUser = null
    }
}
