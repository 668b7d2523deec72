package Y

import X._02e8

import com.bytedance.android.live.browser.IHybridContainerService
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.topguest.anchor.TopGuestGamePlayAnchorWidget
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.topguest.common.BaseTopGuestGamePlayWidget
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestFeSchemaConfigSetting
import com.ss.android.ugc.aweme.aime.AIMEDetailViewModel
import com.ss.android.ugc.aweme.commercialize.chatagent.botpage.vm.MessageViewModel as CommerceMessageViewModel
import com.ss.android.ugc.aweme.commercialize.chatagent.msg.base.api.CommerceAgentSug
import com.ss.android.ugc.aweme.commercialize.chatagent.msg.base.api.Message as CommerceMessage
import com.ss.android.ugc.aweme.creativedetail.viewmodel.CreativeToolDetailViewModel
import com.ss.android.ugc.aweme.minidrama.common.component.innerfeed.playlist.viewmodel.SeriesPanelSquareViewModel
import com.ss.android.ugc.aweme.model.CollectionDetailModel
import com.ss.android.ugc.aweme.series.innerfeed.viewmodel.SeriesInnerFeedViewModel
import com.ss.android.ugc.aweme.series.seriesdetail.viewmodel.SeriesDetailVideoListViewModel
import com.ss.android.ugc.aweme.tako.autoplay.TakoAutoPlayController
import com.ss.android.ugc.aweme.tako.botpage.bottombox.BottomInputAssem
import com.ss.android.ugc.aweme.tako.botpage.components.action.multiple.TakoMultipleSelectVM
import com.ss.android.ugc.aweme.tako.botpage.vm.MessageViewModel
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoSug
import com.ss.android.ugc.aweme.tako.model.TakoEnterParams
import com.ss.android.ugc.aweme.tako.otherpage.share.api.ShareMessageResponse
import com.ss.android.ugc.aweme.topic.book.detail.vm.BookDetailVM
import com.ss.android.ugc.aweme.topic.movie.detail.vm.MovieDetailVM

import kotlin.jvm.internal.AFwS196S0000000_19
import kotlin.jvm.internal.AFwS248S0000000_19
import kotlin.jvm.internal.AwS109S0400000_19
import kotlin.jvm.internal.AwS127S1100000_19
import kotlin.jvm.internal.AwS32S0010000_19
import kotlin.jvm.internal.AwS378S0200000_19
import kotlin.jvm.internal.AwS546S0100000_19
import kotlin.jvm.internal.AwS581S0100000_19
import kotlin.text.a0

import recording.InteractionMode

import app.ui.AimeDetailList
import app.ui.AimeDetailListResult
import app.ui.AimeDetailResult
import shared.BoxingUtils
import app.ui.CacheEntry15
import shared.CacheSugWriter
import app.ui.CancellableContinuation3
import app.ui.ConversationDispatcher
import app.ui.CountdownForAllUtil
import app.ui.CreativeToolDetailResult
import app.ui.DefaultKeyProvider
import shared.EmptyList2
import shared.EventLoggerProvider
import app.ui.ExperimentConfig12
import shared.GamePlayOpenEvent
import app.ui.HybridOpener
import app.ui.ListCellState
import app.ui.LongUnboxer
import app.ui.MapUtils
import app.ui.MessageConfig2
import app.ui.MessageOperatorHandler
import shared.MessageStatusUpdate
import app.ui.MotaError
import app.ui.MotaSuccess
import shared.MovieDetailWrapper
import app.ui.MviView
import shared.NoWhenBranchException
import app.ui.NullSafeUnboxing
import shared.PauseAction
import app.ui.PlayAction2
import app.ui.PlayCommand
import app.ui.Recompute
import shared.RecordControlHost
import app.ui.ResultWrapper7
import shared.ScheduledTask
import app.ui.SeriesFeedSource
import app.ui.ServiceLocator26
import app.ui.StringParser
import shared.SugFilter
import app.ui.SugSessionChecker
import app.ui.TakoEnvChecker
import shared.TakoLog
import app.ui.TakoMultiConversationExperiment
import app.ui.TakoWsClient
import app.ui.TaskLauncher
import app.ui.TikbotMobReporter
import app.ui.ToastEvent
import app.ui.TopGuestBannerUiState
import app.ui.UserJsonBuilder
import app.ui.VaultBannerViewHolder
import app.ui.VideoPlayer8

import unnamed.BotSessionRecord
import unnamed.BotSessionRecord.MessageAction2
import unnamed.MessageUpdate
import unnamed.TaskOptions

/**
 * Collector shared by many flows; [kind] selects how an emitted value is applied to [target].
 */
class SwitchingCollector2(
    @JvmField var target: Any?,
    @JvmField val kind: Int
) : _02e8<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val result = value as ResultWrapper7<*>
                when (result) {
                    is MotaSuccess -> {
                        val wrapper = result.data as CacheEntry15
                        val model = wrapper.value
                        if (model != null) {
                            val outer = target as BookDetailVM
                            val detail = model.detail
                            if (detail != null) {
                                detail.id = outer.getBookId()
                            }
                            outer.setState(AwS581S0100000_19(model, 39))
                            outer.isCollected = model.isCollected
                        }
                        (target as BookDetailVM).isLoading = false
                    }
                    is MotaError -> {
                        (target as BookDetailVM).setState(AwS581S0100000_19(result, 40))
                        (target as BookDetailVM).isLoading = false
                    }
                    else -> {
                        (target as BookDetailVM).isLoading = false
                    }
                }
            }
            1 -> {
                val url = value as String
                val ctx = (target as VaultBannerViewHolder).itemView.context
                (target as VaultBannerViewHolder).onBannerClick(ctx, url)
            }
            2 -> {
                if (value !is GamePlayOpenEvent) {
                    throw NoWhenBranchException()
                }
                val channelId = CountdownForAllUtil.getChannelId()
                val playId = (target as TopGuestGamePlayAnchorWidget).viewModel
                    ?.getTopGuestRepository()?.metaContent?.playId ?: 0L
                var url = MultiGuestFeSchemaConfigSetting.getValue().topGuestPanel
                url = "$url&channel_id=$channelId"
                if (playId > 0) url = "$url&play_id=$playId"
                HybridOpener.openHybrid(
                    ServiceLocator26.getService(IHybridContainerService::class.java),
                    (target as TopGuestGamePlayAnchorWidget).context,
                    url
                )
            }
            3 -> {
                val state = value as TopGuestBannerUiState
                if (state.status != 0) {
                    val banner = (target as BaseTopGuestGamePlayWidget).getBannerHelper()
                    banner.showBanner(
                        null,
                        UserJsonBuilder.buildUserJson(
                            state.status,
                            CountdownForAllUtil.getUserById(state.userId ?: -1L),
                            state.enabled
                        )
                    )
                }
                if (state.status == 1) {
                    (target as BaseTopGuestGamePlayWidget).getBannerHelper().refreshBanner("top_guest_start")
                }
            }
            4 -> {
                val banner = (target as BaseTopGuestGamePlayWidget).getBannerHelper()
                val repo = (target as BaseTopGuestGamePlayWidget).viewModel?.gamePlayRepository
                if (repo == null) {
                    banner.showBanner(null, UserJsonBuilder.buildUserJson(0, CountdownForAllUtil.getUserById(-1L), false))
                } else {
                    banner.showBanner(
                        null,
                        UserJsonBuilder.buildUserJson(
                            repo.status,
                            CountdownForAllUtil.getUserById(repo.userId ?: -1L),
                            repo.enabled
                        )
                    )
                }
            }
            5 -> {
                val model = value as CollectionDetailModel?
                if (model != null) {
                    val vm = target as SeriesInnerFeedViewModel
                    vm.setState(AwS581S0100000_19(model, 297))
                    val feed = vm.getFeedSource().getOperator() as SeriesFeedSource
                    feed.setPageRange(BoxingUtils.unbox(model.tabRange), BoxingUtils.unbox(model.collectionVideoNum))
                }
            }
            6 -> {
                val startTime = value as Long?
                val host = target as RecordControlHost
                host.resetRecord()
                "observeRecordTime from frame $startTime will observer ${startTime != null}"
                if (startTime != null) {
                    host.getModeController().setMode(InteractionMode.NORMAL)
                    val observer = (target as RecordControlHost).createObserver(
                        startTime,
                        AwS546S0100000_19(target as RecordControlHost, 690)
                    )
                    (target as RecordControlHost).getRecordControlApi().getRecordLiveData().observe(target as RecordControlHost, observer)
                    (target as RecordControlHost).recordObserver = observer
                }
            }
            7 -> {
                emitEnabledObserver(value as Boolean)
            }
            9 -> {
                MessageOperatorHandler.gameplayOption
                TakoLog.log(AFwS196S0000000_19.`get$arr$`(260), true)
                val cont = target as CancellableContinuation3<Any?>
                cont.resumeWith(Result.success(value))
            }
            8 -> {
                MessageOperatorHandler.gameplayOption
                TakoLog.log(AFwS196S0000000_19.`get$arr$`(259), true)
                val cont = target as CancellableContinuation3<Any?>
                cont.resumeWith(Result.success(value))
            }
            10 -> {
                val result = value as ResultWrapper7<*>
                when (result) {
                    is MotaSuccess -> {
                        val model = (result.data as CreativeToolDetailResult).detail
                        if (model != null) {
                            (target as CreativeToolDetailViewModel).setState(AwS581S0100000_19(model, 608))
                        }
                    }
                    is MotaError -> {
                        (target as CreativeToolDetailViewModel).setState(AwS581S0100000_19(result, 609))
                    }
                }
            }
            11 -> {
                val model = value as ShareMessageResponse
                if (StringParser.isNotEmpty(model.dmMsgContent)) {
                    (target as TakoMultipleSelectVM).setState(AwS581S0100000_19(model, 617))
                } else {
                    (target as TakoMultipleSelectVM).setState(AFwS248S0000000_19.`get$arr$`(769))
                }
            }
            12 -> {
                val model = value as CollectionDetailModel?
                if (model != null) {
                    (target as SeriesDetailVideoListViewModel).setState(AwS581S0100000_19(model, 693))
                }
            }
            13 -> {
                val input = value as Boolean
                if (!input) {
                    (target as BottomInputAssem).hideBottomInput()
                }
            }
            14 -> {
                (target as MviView<Any, Any>).onState(value as ListCellState)
            }
            15 -> {
                (target as MviView<Any, Any>).onEvent(value as ToastEvent)
            }
            16 -> {
                val record = value as BotSessionRecord
                val vm = target as MessageViewModel
                vm.dispatchChannelMessages(record)
                MessageOperatorHandler.gameplayOption
                TakoLog.log(AwS546S0100000_19(record, 2243), false)
                when (record.type) {
                    MessageAction2.NEW -> vm.handleNewMessages(record)
                    MessageAction2.UPDATE -> vm.setState(AwS378S0200000_19(record, vm, 164))
                    MessageAction2.DELETE -> vm.markUuidsState(record, true)
                    MessageAction2.FAILED -> {}
                    MessageAction2.PULL_NEW_COMPLETE -> vm.withState(AwS378S0200000_19(record, vm, 161))
                    MessageAction2.GUIDE -> vm.withState(AwS378S0200000_19(record, vm, 171))
                    MessageAction2.SWITCH -> {
                        val hidden = record.messages.firstOrNull { it.isHidden }
                        val empty = record.messages.firstOrNull { !it.isHidden }
                        if (hidden != null && empty != null) {
                            vm.setState(AwS109S0400000_19(hidden, record, empty, vm, 11))
                        }
                    }
                    else -> {}
                }
            }
            17 -> {
                val loading = value as Boolean
                (target as MessageViewModel).setState(AwS32S0010000_19(loading, 20))
            }
            18 -> {
                val update = value as MessageUpdate
                val vm = target as MessageViewModel
                val deferred = ExperimentConfig12.flagDeferred.value as Boolean
                if (!deferred) {
                    vm.handleMessageEvent(update)
                }
                if (update.errorCode != 0 && a0.LJJIIJZLJL(update.statusText, "TIMED_OUT", false)) {
                    val info = update.commonInfo
                    val sessionId = info.takoSessionId
                    val msgId = info.message?.uuid ?: ""
                    val doc = info.entryDoc
                    EventLoggerProvider.getEventReporter().reportEvent(
                        "tikbot_client_response_timeout",
                        MapUtils.mapOfPairs(
                            Pair("enter_from", doc.enterFrom),
                            Pair("enter_method", doc.enterMethod),
                            Pair("process_id", sessionId),
                            Pair("query_message_id", msgId)
                        )
                    )
                }
                vm.setState(AwS378S0200000_19(update, vm, 165))
                if ((ExperimentConfig12.flagDeferred.value as Boolean)) {
                    vm.handleMessageEvent(update)
                }
            }
            19 -> {
                val sug = value as TakoSug
                val vm = target as MessageViewModel
                if (SugFilter.shouldShowSug(sug, vm.hasPendingUpdate)) {
                    if (!TakoMultiConversationExperiment.isMultiConversationEnabled()) {
                        var activeBotId = 1L
                        var empty = ""
                        if (TakoEnvChecker.isBotEnv()) {
                            activeBotId = vm.getState().activeBotItem?.bot?.botId ?: 1L
                            empty = vm.getState().activeBotItem?.processId ?: ""
                            if (!sug.isFirstSug && sug.botId > 0L) {
                                if (sug.botId == 7343161794884042770L && sug.processId.length > 0 && empty.length > 0) {
                                    if (sug.botId != activeBotId || sug.processId != empty) {
                                        return
                                    }
                                } else {
                                    vm.getState()
                                    if (sug.botId != activeBotId) {
                                        return
                                    }
                                }
                            }
                        } else {
                            "acceptSug, sug_actionId: ${sug.actionId}, actionId: ${LongUnboxer.toLongValue(vm.getState().activeActionItem?.id)}"
                            if (!sug.isFirstSug && sug.actionId > 0L) {
                                val state = vm.getState()
                                if (sug.actionId == LongUnboxer.toLongValue(state.activeActionItem?.id)) {
                                    if (sug.processId != (state.activeActionItem?.processId ?: "")) {
                                        return
                                    }
                                    if (sug.processId == (state.pendingActionItem?.processId ?: empty)) {
                                        return
                                    }
                                } else if (LongUnboxer.toLongValue(state.activeActionItem?.id) > 0L) {
                                    return
                                }
                            }
                        }
                    }
                    if (sug.isSuccess) {
                        if (sug.isMiddlePageSug) {
                            if (sug.sugList.isNotEmpty()) {
                                if (sug.isFirstSug) {
                                    val commonParams = vm.enterParams?.commonParams
                                    val enterStartTime = vm.enterParams?.enterStartTime
                                    TikbotMobReporter.reportReceiveFirstRoundSug(enterStartTime, commonParams)
                                }
                                if (sug.isFromNewConversation) {
                                    vm.setState(AwS378S0200000_19(sug, vm, 172))
                                } else {
                                    vm.setState(AwS378S0200000_19(sug, vm, 163))
                                }
                            }
                        } else {
                            if (sug.sugList.isNotEmpty()) {
                                if (!sug.isFirstSug || SugSessionChecker.isSessionValid(sug)) {
                                    val messageId = sug.extra.get("answer_message_uuid") as String?
                                    val validId = if (StringParser.isNotEmpty(messageId)) messageId else null
                                    if (validId != null) {
                                        val repo = vm.conversationRepo
                                        if (repo != null) {
                                            val message = repo.repository.findMessage(validId)
                                            if (message != null) {
                                                val mixFeed = message.getMixFeed()
                                                if (mixFeed == null || mixFeed.cacheSug == null) {
                                                    val convRepo = vm.conversationRepo
                                                    if (convRepo != null) {
                                                        message.getMixFeed()?.cacheSug = sug
                                                        ScheduledTask.pendingQueue
                                                        TaskLauncher.launch(
                                                            TaskOptions.Priority.IMMEDIATE,
                                                            AFwS248S0000000_19.`get$arr$`(931),
                                                            CacheSugWriter(convRepo, message, false, null)
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    vm.setState(AwS378S0200000_19(sug, vm, 163))
                                } else {
                                    vm.setState(AwS378S0200000_19(sug, vm, 163))
                                    val commonParams = vm.enterParams?.commonParams
                                    val enterStartTime = vm.enterParams?.enterStartTime
                                    TikbotMobReporter.reportReceiveFirstRoundSug(enterStartTime, commonParams)
                                }
                            }
                            if (StringParser.isNotEmpty(sug.sugFloatingContent)) {
                                vm.setState(AwS378S0200000_19(sug, vm, 162))
                            }
                        }
                    } else {
                        vm.setState(AwS378S0200000_19(null as TakoSug?, vm, 162))
                        if (sug.isMiddlePageSug) {
                            if (sug.isFromNewConversation) {
                                vm.setState(AwS378S0200000_19(sug, vm, 172))
                            } else {
                                vm.setState(AwS378S0200000_19(sug, vm, 163))
                            }
                        }
                    }
                }
            }
            20 -> {
                val player = value as VideoPlayer8?
                val cls = player?.let { it.javaClass.simpleName }
                "strategy emits target: $cls"
                (target as TakoAutoPlayController).currentItemFlow.value = player
                if (player == null) return
                player.reset()
                var muted = (target as TakoAutoPlayController).visibilityMap.get("shared_mute_key") as Boolean?
                if (muted == null) {
                    muted = (target as TakoAutoPlayController).enabled
                }
                (target as TakoAutoPlayController).visibilityMap.put("shared_mute_key", muted)
                val pl = (target as TakoAutoPlayController).playerSlot.player
                pl?.setMuted(muted)
                player.setCallback(AwS127S1100000_19(target as TakoAutoPlayController, "shared_mute_key", 17))
            }
            21 -> {
                val controller = target as TakoAutoPlayController
                controller.eventChannel.emit(value)
            }
            22 -> {
                val action = value as PlayAction2
                if (action == PauseAction) {
                    (target as TakoAutoPlayController).playerSlot.player?.pause()
                } else {
                    if (action !is PlayCommand) {
                        throw NoWhenBranchException()
                    }
                    val command = action
                    val toPlay = command.target
                    var muted = command.muted
                    toPlay?.reset()
                    muted = ((target as TakoAutoPlayController).visibilityMap.get("shared_mute_key") as Boolean?) ?: muted
                    val ps = (target as TakoAutoPlayController).playerSlot
                    val tgt = command.target
                    if (tgt == null) {
                        ps.player?.pause()
                        ps.player = null
                    } else {
                        val old = ps.player
                        if (old !== tgt) {
                            old?.pause()
                            ps.player = tgt
                            muted?.let { it1 -> tgt.setMuted(it1) }
                        }
                        tgt.play()
                    }
                }
            }
            23 -> {
                ConversationDispatcher.dispatch(AFwS196S0000000_19.`get$arr$`(607), true)
                val cont = target as CancellableContinuation3<Any?>
                cont.resumeWith(Result.success(value))
            }
            24 -> {
                val result = value as ResultWrapper7<*>
                when (result) {
                    is MotaSuccess -> {
                        val model = (result.data as AimeDetailListResult).listModel
                        if (model != null) {
                            val handler = (target as AimeDetailList).mHandler
                            val msg = android.os.Message()
                            msg.obj = model
                            handler.sendMessage(msg)
                        }
                    }
                    is MotaError -> {
                        val msg = android.os.Message()
                        msg.obj = result.error
                        (target as AimeDetailList).mHandler.sendMessage(msg)
                    }
                }
            }
            25 -> {
                val result = value as ResultWrapper7<*>
                when (result) {
                    is MotaSuccess -> {
                        val model = result.data as AimeDetailResult
                        if (model.model == null || model.model!!.aimeInfo == null) {
                            (target as AIMEDetailViewModel).setState(AFwS248S0000000_19.`get$arr$`(948))
                        }
                        val detail = model.model
                        if (detail != null) {
                            (target as AIMEDetailViewModel).setState(AwS581S0100000_19(detail, 947))
                        }
                    }
                    is MotaError -> {
                        (target as AIMEDetailViewModel).setState(AwS581S0100000_19(result, 948))
                    }
                }
            }
            26 -> {
                val outer = target as _02e8<Any?>
                if (value is Recompute) {
                    outer.emit(value)
                }
            }
            27 -> {
                val outer = target as _02e8<Any?>
                if (value is Recompute) {
                    outer.emit(value)
                }
            }
            28 -> {
                val result = value as ResultWrapper7<*>
                when (result) {
                    is MotaSuccess -> {
                        val wrapper = result.data as MovieDetailWrapper
                        val model = wrapper.value
                        if (model != null) {
                            val outer = target as MovieDetailVM
                            if (model.detail != null) {
                                outer.setState(AwS581S0100000_19(model, 1004))
                                outer.isCollected = model.isCollected
                            } else {
                                outer.setState(AFwS248S0000000_19.`get$arr$`(981))
                            }
                        }
                        (target as MovieDetailVM).isLoading = false
                    }
                    is MotaError -> {
                        (target as MovieDetailVM).setState(AwS581S0100000_19(result, 1005))
                        (target as MovieDetailVM).isLoading = false
                    }
                    else -> {
                        (target as MovieDetailVM).isLoading = false
                    }
                }
            }
            29 -> {
                (value as Number).toInt()
                val ignore = TakoWsClient.debugEnabled
                TakoWsClient.handleTakoPageEnter(target as TakoEnterParams)
            }
            30 -> {
                val model = value as CollectionDetailModel?
                if (model != null) {
                    (target as SeriesPanelSquareViewModel).setState(AwS581S0100000_19(model, 1116))
                }
            }
            31 -> {
                val wrapper = value as MessageConfig2
                (target as CommerceMessageViewModel).setState(AwS581S0100000_19(wrapper, 1128))
            }
            32 -> {
                val status = value as MessageStatusUpdate
                val vm = target as CommerceMessageViewModel
                val type = status.message.msgType
                if (type == 3 || type == 2) {
                    val op = status.commonInfo.operation
                    if (op != null && op.getOp() == 1) {
                        for (listener in vm.listeners) {
                            listener.onInserted(status.message)
                        }
                    }
                }
                var isReplyStatus = false
                if (status.message.msgType == 7 || status.message.msgType == 6) {
                    isReplyStatus = true
                } else {
                    isReplyStatus = status.message.getMixFeed()?.status == 2
                }
                if (isReplyStatus) {
                    val op = status.commonInfo.operation
                    if (op == null || op.getOp() != 1) {
                        val op2 = status.commonInfo.operation
                        if (op2 == null || op2.getOp() != 16) {
                            isReplyStatus = false
                        }
                    }
                }
                if (isReplyStatus) {
                    if (!vm.sentUuids.contains(status.message.uuid)) {
                        vm.sentUuids.add(status.message.uuid)
                        for (listener in vm.listeners) {
                            val messageToReport = status.message
                            val bookData = messageToReport.getMixFeed()?.ext
                            val hasDuplicate = if (vm.listSnapshot != null) {
                                var dup = false
                                for (item in EmptyList2) {
                                    if ((item as CommerceMessage).msgId == messageToReport.msgId) {
                                        dup = true
                                        break
                                    }
                                }
                                dup
                            } else {
                                false
                            }
                            val isSelf = messageToReport.sender?.isSelf == true
                            val topAgg = if (!isSelf && messageToReport.genStyle != 0 && vm.listSnapshot != null) {
                                var res: CommerceMessage? = null
                                for (item in EmptyList2) {
                                    if ((item as CommerceMessage).genStyle == 0) {
                                        res = item
                                        break
                                    }
                                }
                                res
                            } else {
                                null
                            }
                            val isSelfAgg = messageToReport.sender?.isSelf == true
                            if (!isSelfAgg && messageToReport.genStyle != 0 && vm.listSnapshot != null) {
                                val filtered = ArrayList<CommerceMessage>()
                                for (item in EmptyList2) {
                                    if ((item as CommerceMessage).genStyle != 0) {
                                        filtered.add(item)
                                    }
                                }
                                val groups = filtered.groupBy { it.genStyle }
                                if (groups.isNotEmpty()) {
                                    groups.size
                                }
                            }
                            listener.onChanged(messageToReport)
                        }
                    }
                } else {
                    if (status.retryCount > 1) {
                        val op = status.commonInfo.operation
                        if (op != null && op.getOp() == 1) {
                            for (listener in vm.listeners) {
                                listener.onReply(status.message, status.retryCount, status.commonInfo.logId)
                            }
                        }
                    }
                }
                vm.setState(AwS378S0200000_19(status, vm, 257))
            }
            33 -> {
                val sug = value as CommerceAgentSug
                val vm = target as CommerceMessageViewModel
                for (listener in vm.listeners) {
                    val logId = sug.commonInfo.logId
                    val messageId = sug.fromMessage?.msgId ?: ""
                    val replyUuid = sug.replyUuid ?: ""
                    listener.onAction(sug.statusCode, messageId, replyUuid, logId)
                }
                "acceptSug, sug_actionId: ${sug.actionId}, actionId: ${NullSafeUnboxing.toLongValue(vm.getState().activeActionItem?.id)}"
                if (sug.isFirstSug || sug.actionId <= 0) {
                    if (sug.isSuccess) {
                        if (sug.sugList.isNotEmpty()) {
                            if (sug.isFirstSug && (!sug.extra.containsKey("bot_first_round_sug")
                                    || sug.extra.get("bot_first_round_sug") != "1")) {
                                vm.setState(AwS581S0100000_19(sug, 1127))
                            } else {
                                StringParser.isNotEmpty(sug.extra.get("answer_message_uuid"))
                                vm.setState(AwS581S0100000_19(sug, 1127))
                            }
                        }
                    }
                }
            }
            34 -> {
                val loading = value as Boolean
                (target as CommerceMessageViewModel).setState(AwS32S0010000_19(loading, 35))
            }
            35 -> {
                val outer = target as _02e8<Any?>
                if (value is Recompute) {
                    outer.emit(value)
                }
            }
            else -> {}
        }
    }

    suspend fun emitEnabledObserver(enabled: Boolean) {
        val controller = target as TakoAutoPlayController
        if (!controller.started) return
        if (enabled) {
            val recompute = Recompute(DefaultKeyProvider)
            controller.eventChannel.emit(recompute)
            "enabledObserver emits: $recompute"
        }
    }
}
