/*
 * Displays commerce billboards for a live room and reports what happens to them, by handling two
 * kinds of incoming messages. Billboard messages are filtered by a parsed born time, converted to
 * ECBillboard and shown through displayBillboard. Older commerce messages pass version, source and
 * per-action born-time checks before going to EffectBillboardDisplayHelper. Show, click, expose
 * and duration events go to BillboardTracker, and reportStep records rejected or odd cases. onBind
 * registers for events, creates the state holder and launches a coroutine; onDestroy either
 * launches a cleanup coroutine on that holder or flushes the pending duration, then unregisters.
 */
package app.ui

import android.content.Context
import com.bytedance.android.live.slot.IFrameSlot
import com.bytedance.android.livesdk.model.message.Billboard
import com.bytedance.android.livesdk.model.message.BillboardInfo
import com.bytedance.android.livesdk.model.message.CampaignBannerDisplay
import com.bytedance.android.livesdk.model.message.OecLiveBillboardMessage
import com.bytedance.android.livesdk.model.message.PopUp
import com.bytedance.android.livesdk.model.message.ext.ECommerceMessage
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.billboard.model.ECBillboard
import com.ss.ugc.live.sdk.message.data.IMessage
import java.util.concurrent.CancellationException

class ECBillboardWidget(context: Context?) :
    BillboardWidgetBase(context, 1) {
    /**
     * Null until onBind creates it; onDestroy launches its cleanup coroutine only when it is
     * non-null.
     */
    var billboardDataStore: BillboardStateHolderUs? = null
    /**
     * Ids are joined with ";" through ListUtils.joinWithLimit; the !! in the selector throws if
     * any element is null, so callers must pass a list without null entries.
     */
    override fun reportBillboardShow(list: List<ECBillboard?>, parentScene: Map<String, Any>?) {
        BillboardTracker.trackShow(
            roomIdString,
            BillboardTracker.liveStatusName(
                widgetType
            ),
            currentUserId,
            ListUtils.joinWithLimit(list, ";") { ecBillboard: ECBillboard? ->
                ecBillboard!!.billboardId
            },
            list.size,
            null,
            null,
            null,
            parentScene
        )
    }

    /**
     * Differs from reportBillboardExpose only in the parameter map type and in passing "2" where
     * expose passes "1"; both go through trackClick.
     */
    override fun reportBillboardClick(list: List<ECBillboard>, parentScene: Map<String, Any>?) {
        BillboardTracker.trackClick(
            list.size,
            roomIdString,
            BillboardTracker.liveStatusName(
                widgetType
            ),
            currentUserId,
            ListUtils.joinWithLimit(list, ";") { ecBillboard: ECBillboard ->
                ecBillboard.billboardId
            },
            "2",
            parentScene
        )
    }

    override fun reportBillboardExpose(
        isHighPriority: Boolean, list: List<ECBillboard>,
        parentScene: Map<String, String>?
    ) {
        BillboardTracker.trackClick(
            list.size,
            roomIdString,
            BillboardTracker.liveStatusName(
                widgetType
            ),
            currentUserId,
            ListUtils.joinWithLimit(list, ";") { ecBillboard: ECBillboard ->
                ecBillboard.billboardId
            },
            "1",
            parentScene
        )
    }

    /**
     * The data store must exist before the launched coroutine runs, so it is created after
     * super.onBind and ahead of the launch.
     */
    override fun onBind(model: IFrameSlot.SlotViewModel?, controller: SlotController?) {
        super.onBind(model, controller)
        EventBusHelper.register(this)
        this.billboardDataStore = BillboardStateHolderUs()
        CoroutineLauncher.launch(
            this.scope,
            null,
            null,
            BillboardBroadcastSlotContinuation(this, null),
            3
        )
    }

    /**
     * Reports how long the previous billboards were on screen, unless the incoming list keeps a
     * matching ui type and the message is not flagged as the same. Example: current front uiType
     * 1, incoming 2, isMessageSame false gives isSameUiType true and returns with no duration;
     * incoming 3 against current 1 gives false and falls through to trackDuration.
     */
    override fun onBillboardsReceived(
        showTime: Long, list: List<ECBillboard?>?, parentScene: Map<String, String>?,
        isMessageSame: Boolean
    ) {
        val front = if (list == null) null else ListUtils.firstOrNull(
            list
        )
        // Null when the list is null, empty or starts with a null entry, which makes isSameUiType
        // null below.
        val uiType = if (front == null) null else front!!.uiType
        val billboardView = viewHolder!!.billboardView
        val currentBillboards = billboardView?.currentBillboards
        if (currentBillboards != null && currentBillboards.isNotEmpty()) {
            val front2 = ListUtils.firstOrNull(
                currentBillboards
            )
            val uiType2 = if (front2 == null) null else front2!!.uiType
            val front3 = ListUtils.firstOrNull(currentBillboards)
            val valueOf = if (front3 == null) null else front3!!.billboardType
            // null when the incoming ui type is none of 1, 2 or 3
            val isSameUiType: Boolean? = when (uiType) {
                3 -> uiType2 == 3
                1, 2 -> uiType2 == 1 || uiType2 == 2
                else -> null
            }
            // Both true and null take this branch; only a false comparison goes straight to the
            // duration report.
            if (isSameUiType != false) {
                if (isSameUiType == null) {
                    val str2 = currentUserId
                    val ids = currentBillboards.map { (it as ECBillboard).billboardId }
                    // Passes -1 as the action type and the joined current ids as the billboard id.
                    reportBillboardEvent(
                        "billboard_type_same",
                        "don't report duration, same billboarduitype",
                        -1,
                        valueOf,
                        str2, "",
                        ListUtils.joinWithLimit(ids) { id -> id.toString() }
                    )
                }
                if (!isMessageSame) {
                    return
                }
            }
        }
        // A showTime of zero or less means there is nothing to flush, so no duration event is
        // sent.
        if (showTime > 0) {
            val str = roomIdString
            val str2 = currentUserId
            // Billboard types are joined with ";", and "unknown" is used when the list is null or
            // the join returns null.
            val str3: String? = if (list != null) {
                ListUtils.joinWithLimit(
                    list.map { (it as ECBillboard).billboardType?.toString() },
                    ";"
                ) ?: "unknown"
            } else {
                "unknown"
            }
            BillboardTracker.trackDuration(
                parentScene,
                str,
                str2,
                str3,
                null,
                null,
                null,
                null,
                if (list == null) 0 else list.size,
                showTime
            )
            // Zeroing showTime after tracking stops the same display period from being reported a
            // second time, for example by the flush in onDestroy.
            val billboardView2 = viewHolder!!.billboardView
            if (billboardView2 != null) {
                billboardView2.showTime = 0L
            }
        }
    }

    override val slotType: Enum<*>?
        get() = SlotType.SLOT_LIVE_EC_BILLBOARD_BROADCAST

    override fun onDestroy() {
        super.onDestroy()
        // When effects are off, the pending duration is flushed instead by calling
        // onBillboardsReceived with the view's current state and isMessageSame true, so the early
        // return there is skipped and a positive showTime reaches trackDuration.
        if (BillboardEffects.isEnabled()) {
            val dataStore = this.billboardDataStore
            // Runs on a new scope created from FastMainDispatchers.defaultPool rather than on
            // this.scope.
            if (dataStore != null) CoroutineLauncher.launch(
                CoroutineScopeFactory.create(
                    FastMainDispatchers.defaultPool
                ), null, null,
                DestroyCancelCoroutine(
                    dataStore,
                    room?.id,
                    null
                ), 3
            )
        } else {
            val billboardView = viewHolder!!.billboardView
            val list = billboardView?.currentBillboards
            val map = billboardView?.currentDaInfo
            onBillboardsReceived(
                billboardView?.showTime ?: 0L,
                list,
                map,
                true
            )
        }
        // Unregistering comes last, after either branch has run.
        EventBusHelper.unregister(this)
    }

    override fun onMessage(iMessage: IMessage?) {
        if (iMessage is OecLiveBillboardMessage) {
            EcContentMessageForwarder.forwardMessage(iMessage)
            // For trigger source 3, one removal event is logged for each operated billboard whose
            // status is 1.
            if (iMessage.triggerSource == 3) {
                val removedBillboards = iMessage.operatedBillboards.filter { it.status == 1 }
                for (billboard: Billboard in removedBillboards) {
                    val daInfo = iMessage.daInfo
                    val roomId = roomIdString
                    val liveStatus = BillboardTracker.liveStatusName(widgetType)
                    val authorId = currentUserId
                    val billboardType = billboard.type.toString()
                    val params = mutableMapOf<String, String?>("EVENT_ORIGIN_FEATURE" to "TEMAI")
                    params["is_live_take_default"] = "0"
                    params["room_id"] = roomId
                    params["live_status"] = liveStatus
                    params["is_update"] = "2"
                    params["author_id"] = authorId
                    params["user_type"] = "author"
                    params["billboard_type"] = billboardType
                    params["is_live_take_default"] = "0"
                    if (daInfo != null) {
                        // Values are stringified and added after the fixed keys, so a daInfo key
                        // with the same name overwrites the fixed value.
                        params.putAll(daInfo.mapValues { it.value.toString() })
                    }
                    EcEventLogger.logEvent("tiktokec_billboard_remove", params)
                }
            }
            val bornTimeMs = iMessage.bornTimeMs
            val lastTime = this.lastBornTime
            // null when the born time is missing, unparsable or not positive
            val isNewer: Boolean? = run {
                if (bornTimeMs != null) {
                    val parsed: Long? = try {
                        CastLongProtector.parseLong(bornTimeMs)
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Throwable) {
                        return@run null
                    }
                    if (parsed != null && parsed > 0L) {
                        return@run parsed > lastTime
                    }
                }
                null
            }
            if (isNewer == false) {
                val reason =
                    "born time is invalid lastborntime:" + this.lastBornTime + ", this borntime:" + iMessage.bornTimeMs
                val messageType = BaseBillboardWidget.Companion.messageTypeName(iMessage.triggerSource)
                val billboardType = iMessage.currentDisplayBillboards?.let { ListUtils.firstOrNull(it) }?.type
                val userId = currentUserId
                val billboardId = iMessage.currentDisplayBillboards?.let { ListUtils.firstOrNull(it) }?.id
                reportBillboardEvent(
                    "new_message_fail",
                    reason,
                    iMessage.actionType,
                    billboardType,
                    userId,
                    messageType,
                    billboardId
                )
                return
            }
            if (isNewer == true) {
                val bornTime = iMessage.bornTimeMs
                // The string is parsed again here; if that yields null, lastBornTime falls back to
                // 0L.
                this.lastBornTime = bornTime?.let { NumberUtils.toLongOrNull(it) } ?: 0L
            }
            val list: List<ECBillboard> = iMessage.currentDisplayBillboards.map { operatedBillboard: Billboard ->
                EcBillboardConverter.toEcBillboard(operatedBillboard)
            }
            // The previous billboards, showTime and daInfo are read from the view before
            // displayBillboard runs, and are handed to BillboardAsyncCallback together with the
            // new list and the message.
            val billboardView = viewHolder!!.billboardView
            val list2 = billboardView?.currentBillboards
            val showTime = billboardView?.showTime ?: 0L
            val billboardView2 = viewHolder!!.billboardView
            val map = billboardView2?.currentDaInfo
            reportBillboardGet(
                BaseBillboardWidget.Companion.messageTypeName(
                    iMessage.triggerSource
                ), list
            )
            this.displayBillboard(
                list,
                0, BillboardAsyncCallback(
                    this, list, iMessage, list2, map, showTime
                ), iMessage.daInfo
            )
            // The pop-up is shown right after the display call, regardless of the callback's
            // outcome.
            val popUp: PopUp? = iMessage.popUp
            if (popUp != null) {
                this.showPopUp(popUp)
            }
        }
        if (iMessage is ECommerceMessage) {
            // Messages of this kind are rejected with a reportStep record unless isNewVersion is
            // set.
            if (!this.isNewVersion) {
                reportStep(
                    "old_message_fail", "billboard version is old, new logic don't handle",
                    null, null, null, null, "", 0, 0, 0,
                    956
                )
                return
            }
            val billboardInfo: BillboardInfo? = iMessage.billboardInfo
            // The message goes on if either billboardInfo or campaignBannerDisplay has sourceFrom
            // 2; it is rejected only when neither does.
            if (billboardInfo == null || billboardInfo.sourceFrom != 2) {
                val campaignBannerDisplay: CampaignBannerDisplay? = iMessage.campaignBannerDisplay
                if (campaignBannerDisplay == null || campaignBannerDisplay.sourceFrom != 2) {
                    reportStep(
                        "old_message_fail", "old msg source not from PC", null, null, null, null,
                        "", 0, 0, 0, 956
                    )
                    return
                }
            }
            // The born time comes only from billboardInfo; when it is missing, unparsable or not
            // positive, the staleness check is skipped entirely.
            val l = billboardInfo?.bornTimeMs?.let { NumberUtils.toLongOrNull(it) }
            if (l != null && l > 0) {
                // Action types 15 and 19 keep separate last times, and the new time must be
                // strictly greater. Example: with lastAnchorTime 500, a born time of 500 is
                // rejected and 501 is accepted and stored.
                if (iMessage.actionType == 15) {
                    if (l <= this.lastAnchorTime) {
                        val str = currentUserId
                        reportOldMessage(
                            4, "old_message_fail",
                            "born time is invalid lastborntime:" + this.lastAnchorTime + ", this borntime:" + l, str
                        )
                        return
                    }
                    this.lastAnchorTime = l
                } else if (iMessage.actionType == 19) {
                    if (l <= this.lastAudienceTime) {
                        val str = currentUserId
                        reportOldMessage(
                            5, "old_message_fail",
                            "born time is invalid lastborntime:" + this.lastAudienceTime + ", this borntime:" + l, str
                        )
                        return
                    }
                    this.lastAudienceTime = l
                }
            }
            // Action 15 passes billboardInfo to handleBillboardInfo and reports a failure when it
            // is null; action 19 applies the campaign banner; every other action type returns
            // without doing anything.
            if (iMessage.actionType == 15) {
                val billboardInfo1 = iMessage.billboardInfo
                if (billboardInfo1 != null) {
                    val str = roomIdString
                    val str5 = currentUserId
                    EffectBillboardDisplayHelper.handleBillboardInfo(
                        context,
                        str,
                        str5,
                        billboardInfo1,
                        "anchor"
                    )
                } else {
                    val str6 = currentUserId
                    reportOldMessage(4, "old_message_fail", "billboardInfo is empty", str6)
                }
            } else {
                if (iMessage.actionType == 19) {
                    // A missing banner or flag counts as not displayed, and "billboard_get" is
                    // reported only when the flag is true.
                    val z =
                        iMessage.campaignBannerDisplay?.campaignBannerIsDisplay ?: false
                    try {
                        if (z) {
                            val str = currentUserId
                            reportOldMessage(5, "billboard_get", "", str)
                        }
                        val str = roomIdString
                        val str7 = currentUserId
                        val campaignBannerDisplay: CampaignBannerDisplay? =
                            iMessage.campaignBannerDisplay
                        // An absent image URL becomes an empty string before it is passed to
                        // applyEffectToLive.
                        val imageUrl = campaignBannerDisplay?.imageUrl ?: ""
                        EffectBillboardDisplayHelper.applyEffectToLive(
                            str,
                            str7,
                            z,
                            imageUrl,
                            BillboardEventCallbackUs(z, this),
                            "old_msg",
                            "anchor",
                            null
                        )
                        return
                    } catch (e: Exception) {
                        val str10 = e.message
                        val str8 = currentUserId
                        reportOldMessage(5, "old_message_fail", str10 ?: "", str8)
                    }
                }
                return
            }
        }
    }

    /**
     * The billboard is dimmed to alpha 0.6 while the script widget is shown and restored to 1 when
     * it hides; nothing happens if the view is absent.
     */
    @EventSubscribe
    fun onShowScriptWidget(event: ECScriptWidgetShowEvent) {
        if (event.isShow) {
            val billboardView = viewHolder!!.billboardView
            if (billboardView != null) {
                ViewUtils.setAlpha(billboardView, 0.6f)
            }
        } else {
            val billboardView = viewHolder!!.billboardView
            if (billboardView != null) {
                ViewUtils.setAlpha(billboardView, 1f)
                return
            }
        }
    }

    /**
     * The widget is offered only when the scene does not hide it and the room's commercePermission
     * is 1. Example: isHidden null with permission 1 yields true, while isHidden true, or a
     * missing commerce struct, yields false.
     */
    override fun prepareToShow(sceneArgs: MutableMap<String?, Any?>, callback: ShowCallback) {
        super.prepareToShow(sceneArgs, callback)
        val isHidden = sceneArgs["param_is_hidden_ec_widget"] as? Boolean
        val hasCommercePermission = room?.commerceStruct?.commercePermission == 1
        callback.onResult(
            !(isHidden == true || !hasCommercePermission)
        )
    }

    companion object {
        @JvmStatic
        fun reportBillboardEvent(
            result: String, reason: String, actionType: Int,
            billboardType: Int?, userId: String, original: String,
            billboardId: String?
        ) {
            // A null billboardId is sent as "" and a null billboardType as 0; the type sits in the
            // eighth argument and the action type in the tenth.
            reportStep(
                result, reason, original, "anchor", null,
                userId, billboardId ?: "", billboardType ?: 0, 0, actionType, 0x110
            )
        }

        @JvmStatic
        fun reportOldMessage(
            actionType: Int,
            result: String,
            reason: String,
            userId: String
        ) {
            // The action type goes into the eighth argument, the one reportBillboardEvent uses for
            // billboard type, and the billboard id is always empty.
            reportStep(
                result, reason, "old_msg", "anchor", null, userId,
                "", actionType, 0, 0, 0x110
            )
        }
    }
}
