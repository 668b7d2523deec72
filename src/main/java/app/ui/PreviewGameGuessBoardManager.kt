/*
 * Keeps a preview-card billboard in step with the guess rounds of a live room. updateGuessWidgets
 * sorts each new widget list into one state (IDLE, ONGOING, AWAITING, ALL_RESOLVED or LONG_LIVING)
 * and hands it to a FeedGuessStateHolder through updateState. A just-settled round is instead
 * reported straight to the listener. onStateChanged, the FeedGuessStateListener callback, picks
 * the text for a state and calls showBoard. showBoard rebuilds the whole HostBoard and either
 * creates it through IBillboardService or updates the board created before. boardId, hostBoard,
 * lastStatus and lastTopGuesser carry over between calls, and reset clears them together with the
 * holder's timers.
 */
package app.ui

import Y.CountDownContentRequestCallback
import Y.LiveResponseConsumer
import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.live.billboard.IBillboardService
import com.bytedance.android.livesdk.game.api.GameRevenueRetrofitApi
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.ss.android.ugc.aweme.feed.model.live.GuessRankUserInfo
import com.ss.android.ugc.aweme.feed.model.live.GuessWidget
import com.ss.android.ugc.aweme.feed.model.live.GuessWidgets
import com.ss.android.ugc.tiktok.lite.R
import java.util.Locale
import java.util.concurrent.TimeUnit
import webcast.api.game.RevenueGuessGetSettleDataRequest
import webcast.data.host_board.BoardCell
import webcast.data.host_board.HostBoard
import webcast.data.host_board.ImageStyle
import webcast.data.host_board.Padding

class PreviewGameGuessBoardManager(@JvmField val roomId: Long?) : FeedGuessStateListener {
    /**
     * Created lazily by the first updateGuessWidgets call, with this manager as its argument;
     * reset clears its fields but keeps the object.
     */
    @JvmField
    var stateHolder: FeedGuessStateHolder? = null
    /**
     * Holds the per-second countdown of the ONGOING state. It is disposed before a new countdown
     * starts, in the other states and by reset.
     */
    @JvmField
    var pendingDisposable: Disposable? = null
    /**
     * The last board built by showBoard; onStateChanged reads its first "text" cell as fallback
     * text for tracking.
     */
    @JvmField
    var hostBoard: HostBoard? = null
    /**
     * lastStatus and lastTopGuesser keep the values of the previous onStateChanged call that got
     * past the silent check. They decide whether a tracking event is sent.
     */
    @JvmField
    var lastStatus: FeedGuessState? = null
    @JvmField
    var lastTopGuesser: GuessRankUserInfo? = null

    // "INVALID" means no board has been created yet
    @JvmField
    var boardId: String = "INVALID"

    companion object {
        /**
         * Rebuilds the board from scratch on every call. A title and a divider are always added,
         * then in fixed order an optional text, a round avatar image, a diamond amount and a sub
         * text. Each optional cell is added only when its argument is non-null, so an empty string
         * still adds a cell. While boardId is "INVALID" the board is created and the returned id
         * is kept; later calls copy that id into the new board and update it in place.
         */
        @JvmStatic
        fun showBoard(
            manager: PreviewGameGuessBoardManager,
            contentText: String? = null,
            contentImage: GuessRankUserInfo? = null,
            oneSettledText: String? = null,
            winDiamond: Long? = null
        ) {
            val service = ServiceLocator.get(IBillboardService::class.java)
            val board = HostBoard()
            board.boardId = "game_guess"
            board.bizType = "game"
            board.subBizType = "game_guess"
            // Cells are appended to the board's own list, so the order of the adds below is the
            // display order.
            val cellList = board.cellList

            val titleCell = BoardCell()
            titleCell.type = "title"
            titleCell.text = ResourceHelper4.getStringRes(R.string.vc8)
            titleCell.alignment = 2
            titleCell.id = "guess_title"
            cellList.add(titleCell)

            val dividerCell = BoardCell()
            dividerCell.type = "divider_line"
            dividerCell.alignment = 2
            val dividerPadding = Padding()
            dividerPadding.paddingTop = 8
            dividerCell.padding = dividerPadding
            dividerCell.id = "guess_divider"
            cellList.add(dividerCell)

            if (contentText != null) {
                val contentCell = BoardCell()
                contentCell.type = "text"
                contentCell.text = contentText
                contentCell.alignment = 2
                val contentPadding = Padding()
                contentPadding.paddingTop = 8
                contentCell.padding = contentPadding
                contentCell.id = "guess_content"
                cellList.add(contentCell)
            }
            if (contentImage != null) {
                val imageCell = BoardCell()
                imageCell.type = "image"
                val style = ImageStyle()
                style.round = true
                imageCell.imageStyle = style
                imageCell.alignment = 2
                val model = ImageModel()
                // The avatar URI is the image's only URL, shown round at 28 by 28.
                ImageModelHelper.getUrls(model).add(contentImage.avatarUri)
                model.width = 28
                model.height = 28
                imageCell.image = model
                val imagePadding = Padding()
                imagePadding.paddingTop = 8
                imageCell.padding = imagePadding
                imageCell.id = "guess_image"
                cellList.add(imageCell)
            }
            if (winDiamond != null) {
                val settleCell = BoardCell()
                settleCell.type = "text_trailing_image"
                settleCell.text = winDiamond.toString()
                val settlePadding = Padding()
                settlePadding.paddingTop = 6
                settleCell.padding = settlePadding
                settleCell.alignment = 2
                settleCell.id = "guess_one_settle_text"
                cellList.add(settleCell)
            }
            if (oneSettledText != null) {
                val subCell = BoardCell()
                subCell.type = "text"
                subCell.text = oneSettledText
                val subPadding = Padding()
                subPadding.paddingTop = 6
                subCell.padding = subPadding
                subCell.alignment = 2
                subCell.id = "guess_sub_text"
                cellList.add(subCell)
            }
            // Outer padding of 8 on every side. The cells above set only a top gap: 8 for the
            // divider, text and image, and 6 for the two trailing cells.
            val boardPadding = Padding()
            boardPadding.paddingLeft = 8
            boardPadding.paddingRight = 8
            boardPadding.paddingTop = 8
            boardPadding.paddingBottom = 8
            board.padding = boardPadding

            manager.hostBoard = board
            // A created board carries the fixed id "game_guess"; the id the service returns is
            // kept in boardId and written over the board's id on each later update.
            if (manager.boardId == "INVALID") {
                manager.boardId = service.createBoard(
                    CreateBoardProvider(board), BillboardScene.PREVIEW_CARD, manager.roomId, null
                )
            } else {
                board.boardId = manager.boardId
                service.updateBoard(UpdateBoardProvider(board), BillboardScene.PREVIEW_CARD, manager.roomId)
            }
        }

        /**
         * Returns the display text of the round's winning option. It returns "" when the widget,
         * its round, a winning option id or a matching option is missing. Status 20 short-circuits
         * to a fixed string resource without looking at the options.
         */
        @JvmStatic
        fun getWidgetTitle(guessWidget: GuessWidget?): String {
            var correctedOption: String?
            val guessRound = guessWidget?.guessRound ?: return ""
            if (guessRound.guessStatus == 20) {
                return DisplayUtils3.getStringResource(R.string.vgg)
            }
            // correctedOption is preferred, and winOption is used only when it is null or blank.
            // E.g. correctedOption " " with winOption "2" matches the option whose optionIdStr is
            // "2".
            correctedOption = guessRound.correctedOption
            if (correctedOption.isNullOrBlank()) {
                correctedOption = guessRound.winOption
            }
            if (correctedOption.isNullOrBlank()) {
                return ""
            }
            val winOption = guessRound.guessOptions.firstOrNull { it.optionIdStr == correctedOption }
                ?: return ""
            // The option's own desc wins; otherwise its key is resolved through TextPatternCache,
            // and a null or empty result still yields "".
            val title = if (StringParser.isNotEmpty(winOption.text?.desc)) {
                winOption.text?.desc
            } else {
                TextPatternCache.getInstance().resolve(winOption.text?.key)
            }
            return if (title.isNullOrEmpty()) "" else title
        }
    }

    // ── Tracking ──────────────────────────────────────────────────────────────

    private fun trackBoardEvent(
        contentText: String,
        rankUser: GuessRankUserInfo?
    ) {
        // Round id and anchor id come from the holder's primary widget, not from the arguments.
        // Missing values become "", and a null roomId becomes 0.
        val holder = stateHolder
        val roundId = holder?.primaryWidget?.guessRound?.roundIdStr ?: ""
        // LONG_LIVING is reported as "top_guesser" only when a rank user is passed, otherwise as
        // "result" like ALL_RESOLVED. Any other or null state gives "".
        val guessStatusValue = when (holder?.state) {
            FeedGuessState.ONGOING -> "ongoing"
            FeedGuessState.AWAITING -> "awaiting"
            FeedGuessState.ALL_RESOLVED -> "result"
            FeedGuessState.LONG_LIVING -> if (rankUser != null) "top_guesser" else "result"
            else -> ""
        }
        val event = V3Utils.newEvent("livesdk_audience_guessing_board")
        // addParam takes the value first and the key name second.
        event.addParam(holder?.primaryWidget?.guessRound?.anchorId ?: "", "anchor_id")
        event.addParam(roomId ?: 0L, "room_id")
        event.addParam("video_live", "live_type")
        event.addParam("show", "action_type")
        event.addParam(5, "choose_hashtag_id")
        event.addParam(guessStatusValue, "guess_round_status")
        event.addParam(roundId, "round_id")
        if ("show" != "click") {
            event.addParam(contentText, "select_question")
        }
        event.map()
    }

    // ── FeedGuessStateListener ────────────────────────────────────────────────

    override fun onStateChanged(
        newState: FeedGuessState,
        isSilent: Boolean,
        primaryWidget: GuessWidget?,
        oneSettledWidget: GuessWidget?,
        topGuesser: GuessRankUserInfo?
    ) {
        // Builds the round title in this order: a non-empty desc, then the key resolved through
        // TextPatternCache (an empty key when absent). Only if that resolves to null is the
        // display text's default pattern used, or "" when that is missing too. A resolved empty
        // string is kept as it is.
        val titleText: String = primaryWidget?.guessRound?.title?.desc
            ?.takeIf { it.isNotEmpty() }
            ?: TextPatternCache.getInstance().resolve(
                primaryWidget?.guessRound?.title?.key ?: ""
            ) ?: run {
                val displayText = primaryWidget?.guessRound?.title?.displayText
                displayText?.getDefaultPattern() ?: ""
            }
        // The title goes into a ValueBox so the same box object can be handed to the countdown
        // consumer below.
        val contentTextRef = ValueBox<String>()
        contentTextRef.element = titleText

        // A silent call, such as the one-settled report from updateGuessWidgets, is acted on only
        // for ONE_SETTLED. Any other silent state returns here before lastStatus and
        // lastTopGuesser are stored, so the next call is compared with the older values.
        if (isSilent && newState != FeedGuessState.ONE_SETTLED) {
            Logger26.warn(
                "PreviewGameGuessBoardManager",
                "handleStatusChange. current is one_settled, not update ui"
            )
            return
        }

        when (newState) {
            FeedGuessState.ONGOING -> {
                val stats = primaryWidget?.guessRound?.guessRoundStats
                // With at least 3 members the board shows the member count instead of a countdown.
                // Fewer members, or no stats, fall through to the time-left check.
                if (stats != null && stats.totalMembersNums >= 3L) {
                    pendingDisposable?.dispose()
                    val membersCount = stats.totalMembersNums
                    // Counts up to 1000 print in full. Larger counts are cut, not rounded, to one
                    // decimal of thousands or millions, and a whole result drops its decimal. E.g.
                    // 1000 gives "1000", 1234 gives "1.2K", 2000 gives "2K" and 1999999 gives
                    // "1.9M".
                    val formattedMembers = if (membersCount <= 1000L) {
                        membersCount.toString()
                    } else {
                        val divisor: Double
                        val suffix: String
                        if (membersCount < 1000000L) {
                            divisor = 1000.0
                            suffix = "K"
                        } else {
                            divisor = 1000000.0
                            suffix = "M"
                        }
                        val formatted = Math.floor(membersCount / divisor * 10.0) / 10.0
                        val formattedStr = if (formatted % 1.0 == 0.0) {
                            formatted.toLong().toString()
                        } else {
                            ViewUtils5.format(
                                Locale.US,
                                "%.1f",
                                *arrayOf(formatted)
                            )
                        }
                        formattedStr + suffix
                    }
                    // The plural form is chosen by the raw count converted to Int, while the
                    // formatted string fills the placeholder.
                    val pluralText = DisplayUtils3.getQuantityStringFormatted(
                        R.plurals.vo,
                        membersCount.toInt(),
                        formattedMembers
                    )
                    showBoard(this, contentTextRef.element, oneSettledText = pluralText)
                } else {
                    // endTime is compared in seconds with the current time; a missing endTime
                    // counts as 0, so the round counts as already ended.
                    val endTime = primaryWidget?.guessRound?.endTime ?: 0L
                    val nowSeconds = System.currentTimeMillis() / 1000
                    val remaining = endTime - nowSeconds
                    if (remaining > 0) {
                        // interval emits first at 0 and take(remaining) stops it after that many
                        // ticks: an end time 100 seconds ahead gives 100 ticks. Ticks are produced
                        // on the IO scheduler and delivered on the main thread.
                        // LiveResponseConsumer receives the remaining count, this manager, the
                        // state and the shared ValueBox.
                        pendingDisposable?.dispose()
                        // Ticks once per second until the round's end time
                        pendingDisposable = Observable4.interval(0L, 1L, TimeUnit.SECONDS)
                            .take(remaining)
                            .subscribeOn(IoScheduler2.get())
                            .observeOn(MainScheduler.get())
                            .subscribe(
                                LiveResponseConsumer(remaining, this, newState, contentTextRef, 7),
                                PreviewGuessBoardErrorConsumer.INSTANCE
                            )
                    } else {
                        // The end time has passed, so the title is shown with an empty sub text.
                        // The sub text cell is still added because only null skips it.
                        showBoard(this, contentTextRef.element, oneSettledText = "")
                    }
                }
            }

            FeedGuessState.AWAITING -> {
                pendingDisposable?.dispose()
                val awaitingText = DisplayUtils3.getStringResource(R.string.vgf)
                showBoard(this, contentTextRef.element, oneSettledText = awaitingText)
            }

            FeedGuessState.ALL_RESOLVED -> {
                pendingDisposable?.dispose()
                // The result text is built from the winning option of the widget passed as
                // one-settled, which updateGuessWidgets sets to the last widget of the list.
                val winTitle = getWidgetTitle(oneSettledWidget)
                val allResolvedText = DisplayUtils3.getStringFormatted(R.string.vfl, winTitle)
                showBoard(this, contentTextRef.element, oneSettledText = allResolvedText)
            }

            FeedGuessState.LONG_LIVING -> {
                pendingDisposable?.dispose()
                // The top guesser's avatar is shown only when a top guesser is present with a
                // non-empty avatar URI. Otherwise the board falls back to the same result text as
                // ALL_RESOLVED. The avatar board gets no title text cell.
                if (topGuesser == null || topGuesser.avatarUri.length == 0) {
                    val winTitle = getWidgetTitle(oneSettledWidget)
                    val longLivingText = DisplayUtils3.getStringFormatted(R.string.vfl, winTitle)
                    showBoard(this, contentTextRef.element, oneSettledText = longLivingText)
                } else {
                    showBoard(
                        this,
                        contentImage = topGuesser,
                        oneSettledText = ResourceHelper4.getStringRes(R.string.vyy)
                    )
                }
            }

            FeedGuessState.ONE_SETTLED -> {
                pendingDisposable?.dispose()
                // Nothing is shown here directly. The settle data is requested with the round and
                // room ids as strings, and CountDownContentRequestCallback receives the response
                // on the main thread with this manager, the state and the title. A missing widget,
                // round id or room id skips the request.
                if (primaryWidget != null) {
                    val roundId = primaryWidget.guessRound?.roundIdStr
                    if (roundId != null) {
                        val contentText = contentTextRef.element
                        val roomIdVal = roomId
                        if (roomIdVal != null) {
                            val api = ServiceLocator12.get()
                                .getService(GameRevenueRetrofitApi::class.java)
                            val request = RevenueGuessGetSettleDataRequest().also {
                                it.roundIdStr = roundId
                                it.roomIdStr = roomIdVal.toString()
                            }
                            api.getSettleData(request)
                                .subscribeOn(IoScheduler2.get())
                                .observeOn(MainScheduler.get())
                                .subscribe(
                                    CountDownContentRequestCallback(
                                        this, newState, contentText, 8
                                    ),
                                    PreviewSettleDataConsumer.INSTANCE
                                )
                        }
                    }
                }
            }

            FeedGuessState.IDLE -> {
                pendingDisposable?.dispose()
                val service = ServiceLocator.get(IBillboardService::class.java)
                // Removes the board only if one was created, then resets boardId so a later
                // showBoard creates a new board.
                if (boardId != "INVALID") {
                    service.removeBoard(boardId, BillboardScene.BROADCAST, 0L)
                    boardId = "INVALID"
                }
            }
        }

        val lastStatusVal = lastStatus
        // A show event is tracked when the state changed or a top guesser appeared. It is never
        // tracked for IDLE or ONE_SETTLED, nor right after ONE_SETTLED, and for LONG_LIVING only
        // when a top guesser appeared. E.g. AWAITING to ALL_RESOLVED tracks, and ALL_RESOLVED to
        // LONG_LIVING without a top guesser does not.
        if ((lastStatusVal != newState ||
                (lastTopGuesser == null && topGuesser != null)) &&
            newState != FeedGuessState.IDLE &&
            newState != FeedGuessState.ONE_SETTLED &&
            lastStatusVal != FeedGuessState.ONE_SETTLED &&
            (newState != FeedGuessState.LONG_LIVING || (lastTopGuesser == null && topGuesser != null))
        ) {
            // An empty title falls back to the first text cell of the last built board, else "".
            val contentText = contentTextRef.element?.takeIf { it.isNotEmpty() }
                ?: hostBoard?.cellList?.firstOrNull { it.type == "text" }?.text
                ?: ""
            trackBoardEvent(contentText, topGuesser)
        }

        // Stored after every call that passed the silent check, IDLE and ONE_SETTLED included.
        lastStatus = newState
        lastTopGuesser = topGuesser
    }

    /**
     * Turns a fresh widget list into a single state; previousWidgets is used only to spot a round
     * that has just settled. The checks run in priority order and the first match returns: empty
     * list, any ongoing widget, any stop-betting widget, then all resolved or long living.
     */
    fun updateGuessWidgets(
        currentWidgets: GuessWidgets,
        previousWidgets: GuessWidgets?
    ) {
        if (stateHolder == null) {
            stateHolder = FeedGuessStateHolder(this)
        }
        val holder = stateHolder ?: return

        val widgetList = currentWidgets.guessWidgets
        val previousWidgetList = previousWidgets?.guessWidgets
        // A null or empty list moves to IDLE and skips all timer handling.
        if (widgetList.isNullOrEmpty()) {
            holder.updateState(
                newState = FeedGuessState.IDLE,
                primaryWidget = null,
                oneSettledWidget = null,
                topGuesser = null
            )
            return
        }

        // Each round that has bet stats is remembered in the holder across calls; only remembered
        // rounds can be reported as one-settled below.
        for (widget in widgetList) {
            val hasBetStats = widget.betStats.isNotEmpty()
            val roundId = widget.guessRound?.roundIdStr
            if (hasBetStats && !roundId.isNullOrEmpty()) {
                holder.settledRoundIds.add(roundId)
            }
        }

        // Runs only when there is a previous list to compare and oneSettled is false. In this file
        // only reset clears that flag again.
        if (widgetList.isNotEmpty() &&
            !previousWidgetList.isNullOrEmpty() &&
            !holder.oneSettled
        ) {
            // A widget counts as just settled when its round id is remembered and the previous
            // list has a widget with the same round id whose status was not 3. Its own status must
            // now be 3. E.g. a remembered round with status 1 before and 3 now is picked, while a
            // round first seen with status 3 is not.
            val settledWidget = widgetList.firstOrNull { widget ->
                val roundId = widget.guessRound?.roundIdStr
                val prevWidget = previousWidgetList.firstOrNull { p ->
                    p.guessRound?.roundIdStr == roundId
                }
                (roundId != null && roundId.isNotEmpty() && holder.settledRoundIds.contains(roundId)) &&
                    prevWidget != null &&
                    prevWidget.guessRound?.guessStatus != 3 &&
                    widget.guessRound?.guessStatus == 3
            }
            if (settledWidget != null) {
                holder.oneSettled = true
                // The listener is called directly with isSilent true, without updateState, so
                // holder.state is not changed here. onStateChanged still acts on it because the
                // state is ONE_SETTLED.
                holder.listener?.onStateChanged(
                    FeedGuessState.ONE_SETTLED, true, settledWidget, null, null
                )
                // Cancels any old resolve countdown and starts a 29 second one ticking every
                // second, driven by a FeedCountdownStopState on the holder.
                holder.resolveTimer?.cancel()
                holder.resolveTimer = CountdownTimer(
                    29000L, 1000L, FeedCountdownStopState(holder)
                ).also { it.start() }
            }
        }

        val statuses = widgetList.map { widget ->
            val gameStatus = widget.guessRound?.guessStatus
            // A win option that fails to parse becomes 0 and a missing one stays null; both count
            // as no win option.
            val winOption: Long? = try {
                widget.guessRound?.winOption?.let { CastLongProtector.parseLong(it) }
            } catch (_: Exception) {
                0L
            }
            val hasWinOption = winOption != null && winOption > 0
            // Status 0 is ongoing. Statuses 1 and 2 are resolved only with a positive win option
            // and stop-betting otherwise, while 3 and 20 are always resolved. Anything else, null
            // included, is OTHER. E.g. status 2 with "5" is RESOLVED, and status 2 with "0" is
            // STOPBETTING.
            when (gameStatus) {
                0 -> FeedGuessWidgetStatus(widget, GuessWidgetPhase.ONGOING)
                1, 2 -> if (hasWinOption) {
                    FeedGuessWidgetStatus(widget, GuessWidgetPhase.RESOLVED)
                } else {
                    FeedGuessWidgetStatus(widget, GuessWidgetPhase.STOPBETTING)
                }
                3, 20 -> FeedGuessWidgetStatus(widget, GuessWidgetPhase.RESOLVED)
                else -> FeedGuessWidgetStatus(widget, GuessWidgetPhase.OTHER)
            }
        }

        // Determine the representative status out of the list
        val activeStatus = statuses.firstOrNull { it.phase == GuessWidgetPhase.ONGOING }
        // The first ongoing widget decides the state, and the long-living and settle countdowns
        // are cancelled so neither fires while a round is ongoing.
        if (activeStatus != null) {
            holder.updateState(
                newState = FeedGuessState.ONGOING,
                primaryWidget = activeStatus.widget,
                oneSettledWidget = null,
                topGuesser = null
            )
            holder.longLivingTimer?.cancel()
            holder.settleTimer?.cancel()
            return
        }

        // With no ongoing widget, the first stop-betting widget gives AWAITING and the same two
        // countdowns are cancelled.
        val stopBettingStatus = statuses.firstOrNull { it.phase == GuessWidgetPhase.STOPBETTING }
        if (stopBettingStatus != null) {
            holder.updateState(
                newState = FeedGuessState.AWAITING,
                primaryWidget = stopBettingStatus.widget,
                oneSettledWidget = null,
                topGuesser = null
            )
            holder.longLivingTimer?.cancel()
            holder.settleTimer?.cancel()
            return
        }

        val currentState = holder.state
        // Here every widget is RESOLVED or OTHER. This method never moves into LONG_LIVING itself;
        // it only keeps that state once the holder is in it.
        if (currentState != FeedGuessState.LONG_LIVING) {
            // No widget is ongoing or stop-betting at this point, so this picks the first widget,
            // while the last widget is passed as the one-settled widget.
            val nonActiveStatus = statuses.firstOrNull {
                it.phase != GuessWidgetPhase.ONGOING && it.phase != GuessWidgetPhase.STOPBETTING
            }
            val lastWidget = ListUtils17.last(widgetList)
            holder.updateState(
                newState = FeedGuessState.ALL_RESOLVED,
                primaryWidget = nonActiveStatus?.widget,
                oneSettledWidget = lastWidget,
                topGuesser = null
            )
            // The 300000 ms settle countdown starts only when entering ALL_RESOLVED, so repeated
            // resolved lists do not restart it. It is given the current user rank list.
            if (currentState != FeedGuessState.ALL_RESOLVED) {
                holder.settleTimer?.cancel()
                holder.settleTimer = CountdownTimer(
                    300000L, 1000L, FeedLongLivingState(currentWidgets.userRank, holder)
                ).also { it.start() }
            }
        } else {
            val nonActiveStatus = statuses.firstOrNull {
                it.phase != GuessWidgetPhase.ONGOING && it.phase != GuessWidgetPhase.STOPBETTING
            }
            val lastWidget = ListUtils17.last(widgetList)
            // The last entry of userRank is passed as the top guesser.
            val topGuesser = ListUtils17.last(currentWidgets.userRank)
            holder.updateState(
                newState = FeedGuessState.LONG_LIVING,
                primaryWidget = nonActiveStatus?.widget,
                oneSettledWidget = lastWidget,
                topGuesser = topGuesser
            )
        }
    }

    /**
     * Returns the manager to its first state: the next showBoard creates a new board, and the
     * pending countdown and all three holder timers stop. The holder also forgets its state,
     * widgets, rank user and remembered rounds, so a one-settled round can be detected again.
     */
    fun reset() {
        boardId = "INVALID"
        pendingDisposable?.dispose()
        stateHolder?.let { holder ->
            holder.resolveTimer?.cancel()
            holder.settleTimer?.cancel()
            holder.longLivingTimer?.cancel()
            holder.resolveTimer = null
            holder.settleTimer = null
            holder.longLivingTimer = null
            holder.state = FeedGuessState.IDLE
            holder.oneSettled = false
            holder.primaryWidget = null
            holder.settledRoundIds.clear()
            holder.secondaryWidget = null
            holder.rankUser = null
        }
        hostBoard = null
        lastStatus = null
        lastTopGuesser = null
    }
}
