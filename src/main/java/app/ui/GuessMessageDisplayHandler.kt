package app.ui

import com.bytedance.android.livesdk.dataChannel.GameGuessMessageDisplayEvent
import com.bytedance.android.livesdk.dataChannel.GameLiveGuessInfoChangeEvent
import com.bytedance.android.livesdk.game.model.GuessRound
import com.bytedance.android.livesdk.livesetting.game.GameGuessResultNotifyInterval
import com.bytedance.android.livesdk.livesetting.game.GameLiveGuessPinGuideTimeSetting
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.host.IHostAction
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R
import Y.ActionConsumer3
import kotlin.jvm.internal.AFwS175S0000000_1
import java.util.concurrent.TimeUnit

class GuessMessageDisplayHandler(val channel: DataChannel?) {

    val countMap: DeferredValue2<MutableMap<Int, Int>> = LazyFactory2.create(
        AFwS175S0000000_1.`get$arr$`(178)
    )

    var isAnchor: Boolean = false
    var room: Room? = null
    var guessDisposable: Disposable8? = null
    var pinGuideDisposable: Disposable8? = null
    var lastRoundId: String? = null
    var lastNotifyTime: Long = 0L
    var pendingCount = 0

    fun countEvent(eventType: Int) {
        val current = countMap.value[eventType]
        countMap.value[eventType] = (current ?: 0) + 1
    }

    fun handleGuessOperation(old: GuessRound?, new: GuessRound?) {
        val round = new ?: return

        val userId = UserService.getInstance().user().currentUserId
        val shouldStartPinGuide =
            round.operatorId == userId.toString() &&
                round.guessStatus == 0 &&
                lastRoundId != round.roundIdStr &&
                ((round.guessRoundStats?.memberNums) ?: 0L) == 0L

        if (!shouldStartPinGuide) {
            pinGuideDisposable?.dispose()
            pinGuideDisposable = null
        } else {
            val oldRoundId = old?.roundIdStr ?: null
            if (oldRoundId != round.roundIdStr) {
                // The pin guide is scheduled only while its stored show count is below 3
                val canShow = try {
                    val countValue = SettingsHolder5.pinGuideShowCount.get() as String?
                    val count = NumberParsingJvm.parseLongOrNull(countValue ?: "0") ?: 0L

                    val timeValue = SettingsHolder5.pinGuideLastShowTime.get() as String?
                    val timeSec = NumberParsingJvm.parseLongOrNull(timeValue ?: "0") ?: 0L

                    count < 3L && !TimeUtils6.isToday(timeSec)
                } catch (e: Exception) {
                    Logger26.error("GuessMessageDisplay", e)
                    false
                }
                if (canShow) {
                    pinGuideDisposable?.dispose()
                    pinGuideDisposable = Observable4.timer(
                        GameLiveGuessPinGuideTimeSetting.value,
                        TimeUnit.SECONDS
                    ).observeOn(MainScheduler.mainThread())
                        .subscribe(
                            ActionConsumer3(this, 106),
                            PinGuideErrorCallbacks.MaskCallbacks
                        ) as Disposable8
                }
            }
        }

        if (isAnchor && old != null && old.guessStatus == 0) {
            val newStatus = round.guessStatus
            if (newStatus == 1 || newStatus == 2) {
                val memberNums = round.guessRoundStats?.memberNums ?: 0L
                if (memberNums > 0L) {
                    if (lastNotifyTime <= 0L ||
                        System.currentTimeMillis() - lastNotifyTime >= GameGuessResultNotifyInterval.value * 1000
                    ) {
                        lastNotifyTime = System.currentTimeMillis()

                        val formattedCount = GameGuessingUtils.formatCount(memberNums)
                        val points = (round.guessRoundStats?.pointsNum ?: 0L) / 100
                        val formattedPoints = DisplayUtils3.getQuantityStringFormatted(
                            R.plurals.vh,
                            points.toInt(),
                            GameGuessingUtils.formatCount(points)
                        )

                        val message = DisplayUtils3.getQuantityStringFormatted(
                            R.plurals.vg,
                            memberNums.toInt(),
                            formattedCount,
                            formattedPoints
                        )

                        val ch = channel
                        if (ch != null) {
                            ch.post(
                                GameGuessMessageDisplayEvent::class.java,
                                GameGuessMsgDisplayInfo(
                                    message = message,
                                    messageType = GuessMessageType.GUESS_MSG_GUESS_RESULT.ordinal,
                                    durationTime = 10000L
                                )
                            )
                        }
                    }
                }
            }
        }

        if (isAnchor && (old == null || old.guessStatus != round.guessStatus)) {
            val ch = channel
            if (ch != null) {
                val notifyInfo = GameGuessNotifyInfo()
                ch.post(GameLiveGuessInfoChangeEvent::class.java, notifyInfo)
            }
        }

        if (isAnchor || round.operatorId == UserService.getInstance().user().currentUserId.toString()) {
            run {
                Logger26.info(
                    "GuessMessageDisplay",
                    StringBuilderUtils.release(
                        StringBuilderUtils.newBuilder()
                            .append("handleGuessOperationMsg, isAnchor: ")
                            .append(isAnchor)
                            .append(", operatorId: ")
                            .append(round.operatorId)
                            .append(", currentUserId: ")
                            .append(UserService.getInstance().user().currentUserId)
                    )
                )

                // Operations by someone other than the anchor are shown to the anchor as moderator messages
                if (isAnchor && round.anchorId != round.operatorId) {
                    if (old != null && old.guessStatus == round.guessStatus) {
                        if (round.guessStatus != 2) {
                            return
                        }
                        if (old.winOption == round.winOption) {
                            return
                        }
                    }

                    if (round.operatorId != "0" && round.operatorId != "") {
                        val text = when (round.guessStatus) {
                            0 -> {
                                Logger26.info(
                                    "GuessMessageDisplay",
                                    StringBuilderUtils.release(
                                        StringBuilderUtils.newBuilder()
                                            .append("handleModeratorOperationNotifyInfo, isAnchor: ")
                                            .append(isAnchor)
                                            .append(", isAutoPin: ")
                                            .append(round.isAutoPin)
                                    )
                                )
                                if (round.isAutoPin) {
                                    DisplayUtils3.getStringFormatted(
                                        R.string.vg1,
                                        GuessTextFormatter.formatName(round.operatorName)
                                    )
                                } else {
                                    DisplayUtils3.getStringFormatted(
                                        R.string.vg3,
                                        GuessTextFormatter.formatName(round.operatorName)
                                    )
                                }
                            }

                            2 -> {
                                val winOptionId = round.winOption
                                val options = round.guessOptions
                                val winOptionText = options.firstOrNull {
                                    it.optionIdStr == winOptionId
                                }?.let { option ->
                                    option.text?.let { text ->
                                        when (text.type) {
                                            1L -> GuessTextFormatter.resolveKey(text.key)

                                            2L -> text.desc

                                            else -> ""
                                        }
                                    } ?: ""
                                } ?: ""
                                DisplayUtils3.getStringFormatted(
                                    R.string.vg2,
                                    GuessTextFormatter.formatName(round.operatorName),
                                    winOptionText
                                )
                            }

                            20 -> {
                                val resultText = DisplayUtils3.getStringResource(R.string.vgg)
                                DisplayUtils3.getStringFormatted(
                                    R.string.vg2,
                                    GuessTextFormatter.formatName(round.operatorName),
                                    resultText
                                )
                            }

                            1 -> {
                                DisplayUtils3.getStringFormatted(
                                    R.string.vg4,
                                    GuessTextFormatter.formatName(round.operatorName)
                                )
                            }

                            else -> return
                        }
                        if (text != null) {
                            channel?.post(
                                GameGuessMessageDisplayEvent::class.java,
                                GameGuessMsgDisplayInfo(
                                    message = text,
                                    messageType = GuessMessageType.GUESS_MSG_MODERATOR.ordinal,
                                    durationTime = 10000L
                                )
                            )
                            return
                        }
                    }
                } else {
                    if (old != null && old.guessStatus == round.guessStatus) {
                        return
                    }
                    if (round.guessStatus == 0) {
                        Logger26.info(
                            "GuessMessageDisplay",
                            StringBuilderUtils.release(
                                StringBuilderUtils.newBuilder()
                                    .append("handleSelfOperationNotifyInfo, isAnchor: ")
                                    .append(isAnchor)
                                    .append(", isAutoPin: ")
                                    .append(round.isAutoPin)
                            )
                        )
                        if (round.isAutoPin) {
                            if (isAnchor) {
                                channel?.post(
                                    GameGuessMessageDisplayEvent::class.java,
                                    GameGuessMsgDisplayInfo(
                                        message = DisplayUtils3.getStringResource(R.string.vfm),
                                        messageType = GuessMessageType.GUESS_MSG_NORMAL.ordinal,
                                        durationTime = 5000L
                                    )
                                )
                            } else {
                                ToastUtils.show(
                                    5000L,
                                    ServiceLocator26.getService(IHostAction::class.java).topContext,
                                    DisplayUtils3.getStringResource(R.string.vfm)
                                )
                            }
                        } else if (isAnchor) {
                            channel?.post(
                                GameGuessMessageDisplayEvent::class.java,
                                GameGuessMsgDisplayInfo(
                                    message = DisplayUtils3.getStringResource(R.string.vyk),
                                    messageType = GuessMessageType.GUESS_MSG_NORMAL.ordinal,
                                    durationTime = 5000L
                                )
                            )
                        } else {
                            ToastUtils.show(
                                5000L,
                                ServiceLocator26.getService(IHostAction::class.java).topContext,
                                DisplayUtils3.getStringResource(R.string.vyk)
                            )
                        }
                    }
                }
            }
        }
    }

    fun logAudienceRequest(
        source: Int,
        requestCount: Int,
        currentUserId: String?,
        userId: String?
    ) {
        val tipsType = when (source) {
            1 -> "inapp_toast"
            2 -> "outofapp_toast"
            3 -> "capsule"
            else -> ""
        }

        val event = LiveEventFactory
            .createEvent("livesdk_anchor_guessing_audience_request")
            .setRoomId(room?.id)
            .setAnchorId(room?.ownerUserId)
            .putValue(tipsType, "tips_type")
            .setUserId(currentUserId)
            .putValue(userId, "request_nums")
            .putValue(requestCount, "show_rank")
            .setDataChannelLogs(channel)

        event.report()
    }
}
