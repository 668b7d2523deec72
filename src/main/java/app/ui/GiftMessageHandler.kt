package app.ui

import android.os.SystemClock

import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.game.model.AccessRecallMessage
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager
import com.bytedance.android.livesdk.gift.event.LiveGiftSuspensionEvent
import com.bytedance.android.livesdk.livesetting.gift.GiftHighTrafficDropMessageAnchorSetting
import com.bytedance.android.livesdk.livesetting.gift.GiftHighTrafficDropMessageSetting
import com.bytedance.android.livesdk.livesetting.gift.GiftHighTrafficDropMessageViewerSetting
import com.bytedance.android.livesdk.livesetting.gift.GiftMsgBufferControlOptSetting
import com.bytedance.android.livesdk.livesetting.gift.GiftReceiveFlowFluencyOptSetting
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftBufferControllerOptSetting
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftClientForceInsertMigrateSettings
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftFixTrayLogSetting
import com.bytedance.android.livesdk.livesetting.publicscreen.BadgeCacheOptimizeEnableSetting
import com.bytedance.android.livesdk.model.message.AssetMessage
import com.bytedance.android.livesdk.model.message.EffectPreloadingMessage
import com.bytedance.android.livesdk.model.message.GiftGlobalMessage
import com.bytedance.android.livesdk.model.message.GiftMessage
import com.bytedance.android.livesdk.model.message.LinkMicBattleMessage
import com.bytedance.android.livesdk.model.message.LiveTrayMessage
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.GiftSuspension
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.bytedance.common.utility.Logger
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.ugc.live.sdk.message.data.IMessage
import com.ss.ugc.live.sdk.message.interfaces.IMessageManager
import com.ss.ugc.live.sdk.message.interfaces.OnMessageListener

import kotlin.jvm.internal.AFwS205S0000000_26
import kotlin.jvm.internal.AwS385S0200000_26
import kotlin.jvm.internal.AwS553S0100000_26

class GiftMessageHandler : OnMessageListener {

    @JvmField
    var room: Room? = null

    @JvmField
    var isActive: Boolean = false

    @JvmField
    var forceDirect: Boolean = false

    @JvmField
    var isAnchor: Boolean = false

    @JvmField
    var eventListener: GiftEventListener? = null

    @JvmField
    var dataChannel: DataChannel? = null

    @JvmField
    val disposable = DisposableBag()

    @JvmField
    val buffer = GiftMessageBuffer()

    fun release() {
        if (!disposable.isDisposed) {
            disposable.dispose()
        }
        dataChannel?.let {
            val mgr = it.cd0(MessageManagerKey::class.java) as IMessageManager?
            if (mgr != null) {
                mgr.removeMessageListener(this)
            }
        }
        val smallQ = buffer.smallGiftQueue
        smallQ.queue().clear()
        val bigQ = buffer.bigGiftQueue
        bigQ.queue().clear()
        buffer.handler.removeCallbacks(buffer.flushRunnable)
        buffer.isAnchor = false
        val r = room
        val rid = if (r == null) 0L else r.getId()
        BadgeUtils2.clearRoomCache(rid)
    }

    fun onEvent(event: AnalyticsEvent3) {
        if (event.type == 3) {
            isActive = true
            return
        }
        if (event.type != 4) return
        isActive = false
    }

    override fun onMessage(message: IMessage) {
        val listener = eventListener ?: return

        if (message is GiftMessage) {
            if (isAnchor && (message as BaseMessage2).isHistoryMessage) {
                if (LiveGiftFixTrayLogSetting.enabled()) {
                    GiftEventTracker.track(
                        GiftMessage4(message),
                        DropReason2.ANCHOR_IS_HISTORY_MESSAGE,
                        EffectDownloadStage.ENQUEUE
                    )
                }
                return
            }
            val msg = message as GiftMessage
            if (BadgeCacheOptimizeEnableSetting.isEnabled()) {
                val roomCh = dataChannel?.cd0(RoomChannel::class.java) as Room?
                var rid = 0L
                if (roomCh != null) {
                    rid = roomCh.getId()
                }
                val fromUser = msg.fromUser
                if (fromUser != null) {
                    BadgeUtils2.cacheUser(rid, fromUser)
                }
                val toUser = msg.toUser
                if (toUser != null) {
                    BadgeUtils2.cacheUser(rid, toUser)
                }
                BadgeUtils2.cacheGift(msg)
            }
            val trayInfo = msg.mTrayInfo
            if (trayInfo != null) {
                val dynImg = trayInfo.mDynamicImg
                if (dynImg != null) {
                    ImageLoader12.preloadImage(dynImg)
                }
            }
            val highTrafficOpen =
                if (GiftHighTrafficDropMessageSetting.enabled) {
                    true
                } else if (isAnchor && GiftHighTrafficDropMessageAnchorSetting.enabled) {
                    true
                } else {
                    !isAnchor && GiftHighTrafficDropMessageViewerSetting.enabled
                }
            if (!highTrafficOpen) {
                listener.onGift(msg, !forceDirect && isActive)
                return
            }
            if (msg.directDispatch) {
                listener.onGift(msg, !forceDirect && isActive)
                return
            }
            val anchor = isAnchor
            val runnable = AwS385S0200000_26(listener, this, 91)
            val buffer = buffer
            if (GiftMsgBufferControlOptSetting.enableMsgSkip && msg.repeatEnd == 1) {
                return
            }
            buffer.isAnchor = anchor
            val fluencyEnabled = GiftReceiveFlowFluencyOptSetting.enabled
            if (fluencyEnabled) {
                val hostContext =
                    ServiceLocator26.getService(IHostAppContext::class.java)
                if (hostContext.isOffline()) {
                    val sb = StringBuilderUtils.newBuilder()
                        .append("receive Gift -> ")
                        .append(UserNameFormatter.format(msg.fromUser))
                        .append(" / ")
                    val gift = msg.mGift
                    val giftId: Any? = gift?.id
                    val text = StringBuilderUtils.build(
                        sb.append(giftId)
                            .append(" / ")
                            .append(msg.comboCount)
                    )
                    Logger.i("Haha", text)
                }
            } else {
                val sb2 = StringBuilderUtils.newBuilder()
                    .append("receive Gift -> ")
                    .append(UserNameFormatter.format(msg.fromUser))
                    .append(" / ")
                val gift2 = msg.mGift
                val giftId2: Any? = gift2?.id
                val text2 = StringBuilderUtils.build(
                    sb2.append(giftId2)
                        .append(" / ")
                        .append(msg.comboCount)
                )
                Logger.i("Haha", text2)
            }
            SystemClock.elapsedRealtimeNanos()
            val gift3 = msg.mGift
            val useSmall = if (gift3 != null && gift3.type == 1) true else {
                if (!anchor) {
                    val g2 = msg.mGift
                    if (g2 != null && g2.type == 4) {
                        LiveGiftBufferControllerOptSetting.isEnabled()
                    } else false
                } else false
            }
            if (useSmall) {
                val qZ = buffer.smallGiftQueue
                try {
                    if (msg.mGift != null) {
                        qZ.queue().offer(msg)
                    }
                } catch (t: Throwable) {
                    ErrorReporter22.report(t)
                }
            } else {
                val qZ = buffer.bigGiftQueue
                try {
                    if (msg.mGift != null) {
                        qZ.queue().offer(msg)
                    }
                } catch (t: Throwable) {
                    ErrorReporter22.report(t)
                }
            }
            SystemClock.elapsedRealtimeNanos()
            if (GiftReceiveFlowFluencyOptSetting.enabled) {
                ServiceLocator26.getService(IHostAppContext::class.java).isOffline()
            }

            val limitInt = GiftMessageBuffer.getConfig(anchor).maxQueueLength
            val degradeFactor =
                if (GiftDowngradeManager.INSTANCE.checkDowngrade("live_gift_overload_downgrade_lower_message_buffer_enable")) {
                    0.8f
                } else {
                    1.0f
                }
            val maxLen = (limitInt * degradeFactor).toInt()
            val curLen = buffer.smallGiftQueue.queueSize() + buffer.bigGiftQueue.queueSize()
            if (maxLen > 0 && curLen > maxLen) {
                val rawPct = GiftMessageBuffer.getConfig(anchor).clearPercentage.toFloat()
                val targetRatio = run {
                    val v = rawPct / 100.0f
                    if (v > 1.0f) 1.0f else v
                }
                val smallQ = buffer.smallGiftQueue.queueSize().toFloat()
                val all = curLen.toFloat()
                val ratio = smallQ / all

                var smallRemoved = 0
                var bigRemovedTotal = 0
                var stickerRemoved = 0

                if (ratio > targetRatio) {
                    smallRemoved = (targetRatio * all).toInt()
                    buffer.smallGiftQueue.takeMessages(smallRemoved)
                } else {
                    smallRemoved = buffer.smallGiftQueue.queueSize()
                    buffer.smallGiftQueue.queue().clear()
                    val remainNeed = ((targetRatio - ratio) * all).toInt()
                    val giftsRemoved = buffer.bigGiftQueue.takeMessages(remainNeed)
                    // count stickers among removed gifts
                    var stickerCount = 0
                    run {
                        val asList = ArrayList<Any?>()
                        for (x in (giftsRemoved as HashSet<GiftMessage>)) {
                            val m = x as GiftMessage?
                            if (m != null) {
                                val mg = m.mGift
                                if (mg != null && mg.type == 4) {
                                    asList.add(x)
                                }
                            }
                        }
                        stickerCount = asList.size
                    }
                    stickerRemoved = stickerCount
                    bigRemovedTotal = giftsRemoved.size - stickerRemoved
                }
                val event = LiveEventFactory.createEvent("gift_drop_msg")
                event.putValue(smallRemoved, "small_gift_count")
                event.putValue(bigRemovedTotal, "big_gift_count")
                event.putValue(stickerRemoved, "sticker_gift_count")
                event.putValue(buffer.smallGiftQueue.queueSize(), "small_buffer_size")
                event.putValue(buffer.bigGiftQueue.queueSize(), "big_buffer_size")
                event.startEvent()
                event.eventLogger()
            }
            if (!buffer.delayEnabled) {
                val sender = msg.fromUser
                val senderId = sender?.id ?: 0L
                val myId = UserService.getInstance().user().getCurrentUserId()
                val mine = (senderId == myId)
                if (!mine) {
                    if (GiftReceiveFlowFluencyOptSetting.enabled) {
                        ServiceLocator26.getService(IHostAppContext::class.java).isOffline()
                    }
                    buffer.pending = true
                    buffer.listener = runnable
                    return
                }
            }
            if (!buffer.pending) {
                if (GiftReceiveFlowFluencyOptSetting.enabled) {
                    ServiceLocator26.getService(IHostAppContext::class.java).isOffline()
                }
                buffer.delayEnabled = true
                buffer.schedule(runnable)
                return
            }
            if (GiftReceiveFlowFluencyOptSetting.enabled) {
                ServiceLocator26.getService(IHostAppContext::class.java).isOffline()
            }
            return
        }

        if (message is LiveTrayMessage) {
            val m = message as LiveTrayMessage
            if (isAnchor && (message as BaseMessage2).isHistoryMessage) {
                return
            }
            listener.onLiveTray(m)
            return
        }
        if (message is GiftGlobalMessage) {
            val gg = message as GiftGlobalMessage
            listener.onGlobalGift(gg)
            return
        }
        if (message is AssetMessage) {
            val am = message as AssetMessage
            if (isAnchor && (message as BaseMessage2).isHistoryMessage) {
                return
            }
            Logger26.log("AssetMessage", "receiveAssetMessage")
            listener.onAsset(am)
            return
        }
        if (message is AccessRecallMessage) {
            val recall = message as AccessRecallMessage
            val ch = dataChannel
            val scene = recall.scene
            val ok = StringUtils7.isEqual(scene, "GIFT")
            if (ok) {
                var prevStatus: Int? = null
                if (ch != null) {
                    val current = ch.cd0(GiftSuspensionHolder::class.java) as GiftSuspension?
                    if (current != null) {
                        prevStatus = current.status
                    }
                }
                val newSuspension = GiftSuspension()
                val incoming = recall.status
                newSuspension.status = incoming
                newSuspension.endTime = recall.endTime
                when (incoming) {
                    0 -> {
                        ch?.SS0(GiftSuspensionHolder::class.java, newSuspension)
                        GiftBanChecker.reset()
                        if (prevStatus != null && (prevStatus == 1 || prevStatus == 2 || prevStatus == 3) && ch != null) {
                            ch.nU(LiveGiftSuspensionEvent::class.java, false)
                        }
                        return
                    }
                    1 -> {
                        if (prevStatus != null) {
                            if (prevStatus == 2 || prevStatus == 3) return
                        }
                        val now = TimeUtils5.nowMillis()
                        val delta = newSuspension.endTime - (now / 1000L)
                        if (delta > 0L) {
                            ch?.SS0(GiftSuspensionHolder::class.java, newSuspension)
                            GiftBanChecker.reset()
                            if ((prevStatus == null || prevStatus == 0) && ch != null) {
                                ch.nU(LiveGiftSuspensionEvent::class.java, true)
                            }
                            val tt = GiftSuspensionTimer(delta * 1000L, newSuspension, ch)
                            GiftBanChecker.timer = tt
                            tt.start()
                        }
                        return
                    }
                    2 -> {
                        if (prevStatus != null && prevStatus == 3) return
                        ch?.SS0(GiftSuspensionHolder::class.java, newSuspension)
                        GiftBanChecker.reset()
                        if ((prevStatus == null || prevStatus == 0) && ch != null) {
                            ch.nU(LiveGiftSuspensionEvent::class.java, true)
                        }
                        return
                    }
                    3 -> {
                        ch?.SS0(GiftSuspensionHolder::class.java, newSuspension)
                        GiftBanChecker.reset()
                        if ((prevStatus == null || prevStatus == 0) && ch != null) {
                            ch.nU(LiveGiftSuspensionEvent::class.java, true)
                        }
                        return
                    }
                    else -> return
                }
            }
            return
        }
        if (message is EffectPreloadingMessage) {
            val pre = message as EffectPreloadingMessage
            val effectIds = pre.effectId
            val missing = ArrayList<Any?>()
            // build missing list
            effectIds.forEach { v ->
                val id = (v as Number).toLong()
                val asset = GiftAssetCache.findAsset(id)
                if (asset == null) missing.add(v)
            }
            if (!missing.isEmpty()) {
                AssetsPreloader.pendingTask = EffectArchiveLoader.loadArchives(
                    ArrayList(missing),
                    AwS553S0100000_26(pre, 655),
                    AFwS205S0000000_26.`get$arr$`(179)
                )
                return
            }
            pre.effectId.forEach { v ->
                val id = (v as Number).toLong()
                val asset = GiftAssetCache.findAsset(id)
                AssetsPreloader.preloadAssets(asset)
            }
            return
        }
        if (message is LinkMicBattleMessage) {
            val battle = message as LinkMicBattleMessage
            if (battle.action != 4) return
            val info = battle.battleSetting
            val meta = info?.giftModeMeta
            if (meta != null) {
                val gid = meta.giftId
                if (gid > 0L && !isAnchor) {
                    val migrate = LiveGiftClientForceInsertMigrateSettings.enablePreRequestFromMatchGiftOnly()
                    if (migrate && GiftConfig3.isPreRequestEnabled()) {
                        val repo = GiftManager.inst().getGiftRepository()
                        val rid = room?.getId() ?: 0L
                        GiftListRequester.requestGiftList(repo, 102, rid, false, null, 56)
                    }
                }
            }
            return
        }
        return
    }
}
