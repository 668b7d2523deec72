/*
 * Runs a live-room billboard slot that listens for billboard-related messages and either updates
 * the displayed billboards or starts banner effects. Binding registers the slot on the event bus,
 * creates a fresh tracker and launches a coroutine in the slot scope; destroying it unregisters
 * the slot and, in effect mode, hands the tracker to a separate destroy coroutine. Each incoming
 * message is forwarded to the live context router, then handled by type. Billboard messages and
 * PC-sourced e-commerce messages both pass a born-time check against per-kind watermarks, so the
 * last accepted time is state shared across calls.
 */
package app.ui

import android.content.Context
import com.bytedance.android.live.scope.LiveFragmentScope
import com.bytedance.android.live.slot.IFrameSlot
import com.bytedance.android.livesdk.model.message.OecLiveBillboardMessage
import com.bytedance.android.livesdk.model.message.ext.ECommerceMessage
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.ss.android.ugc.aweme.ecommercelive.common.biz.sea.ability.ISeaLiveContextAbility
import com.ss.android.ugc.aweme.ecommercelive.common.biz.sea.billboard.model.SeaLiveBillboard
import com.ss.ugc.live.sdk.message.data.IMessage
import java.util.concurrent.CancellationException

class EcBillboardSlot(context: Context) : AbstractBillboardDisplayWidget(context, 1) {

    /**
     * Null until onBind runs and replaced on every bind; onDestroy only launches the destroy
     * coroutine when this is non-null.
     */
    @JvmField
    var tracker: BillboardStateHolder? = null

    override fun getSlotType(): Enum<*> = SlotType.SLOT_LIVE_EC_BILLBOARD_BROADCAST

    /**
     * super.onBind runs first so the slot context is in place, and registering here is what lets
     * onShowScriptWidget receive events until onDestroy unregisters.
     */
    public override fun onBind(viewModel: IFrameSlot.SlotViewModel, slotContext: SlotContext2) {
        super.onBind(viewModel, slotContext)
        EventBusHelper.register(this)
        tracker = BillboardStateHolder()
        CoroutineLauncher6.launch(
            slotScope,
            null,
            null,
            BillboardSlotCreatedCoroutine(this, null)
        )
    }

    public override fun onDestroy() {
        super.onDestroy()
        // In effect mode, the tracker and the room id, which may be null, go to a coroutine on a
        // new scope built from the default pool rather than on slotScope.
        val mode = BillboardEffectHelper2.isEnabled()
        if (mode) {
            tracker?.let { holder ->
                val roomId = room?.id
                CoroutineLauncher6.launch(
                    CoroutineScopeFactory2.create(FastMainDispatchers.defaultPool),
                    null,
                    null,
                    SeaEffectBillboardDestroyCoroutine(holder, roomId, null)
                )
            }
        } else {
            val overlay = overlayHolder.overlay
            overlay.getCurrentBillboards()
            overlay.getCurrentDaInfo()
            overlay.getShowTime()
        }
        EventBusHelper.unregister(this)
    }

    override fun onMessage(msg: IMessage?) {
        super.onMessage(msg)
        // Every non-null message reaches the router when the ability is found, before any
        // staleness check, so messages dropped below are still routed.
        val scope = AbilityScope.of(overlayHolder.overlay, null)
        val host = ScopeChecker.findHost(scope, LiveFragmentScope::class.java)
        val ability = host?.getAbility(ISeaLiveContextAbility::class.java) as? ISeaLiveContextAbility
        if (msg != null && ability != null) {
            ability.getRouter()?.dispatch(msg)
        }

        if (msg is OecLiveBillboardMessage) {
            val message = msg
            // Removal tracking applies only to messages with trigger source 3, and each operated
            // billboard whose status is 1 produces its own report.
            if (message.triggerSource == 3) {
                val allOperated = message.operatedBillboards
                val removed = allOperated.filter { it.status == 1 }
                for (billboard in removed) {
                    val daInfo = message.daInfo
                    val roomIdStr = getRoomIdString()
                    // A container type of 0 maps to before_live, and any other value maps to
                    // during_live.
                    val statusStr = if (containerType == 0) "before_live" else "during_live"
                    val userId = getCurrentUserId()
                    val billboardType = billboard.type.toString()
                    // The daInfo entries are put after the fixed keys, so a daInfo key such as
                    // room_id overwrites the fixed value in the report.
                    val params = buildMap {
                        put("EVENT_ORIGIN_FEATURE", "TEMAI")
                        put("is_live_take_default", "0")
                        put("room_id", roomIdStr)
                        put("live_status", statusStr)
                        put("is_update", "2")
                        put("author_id", userId)
                        put("user_type", "author")
                        put("billboard_type", billboardType)
                        put("is_live_take_default", "0")
                        if (daInfo != null) {
                            for ((key, value) in daInfo) {
                                put(key, value.toString())
                            }
                        }
                    }
                    EventTracker28.report("tiktokec_billboard_remove", params)
                }
            }

            // Messages not newer than the last handled one are dropped
            val bornTimeStr = message.bornTimeMs
            // Unparseable or non-positive born times become null, so the staleness check is
            // skipped for them; CancellationException is rethrown so coroutine cancellation is not
            // swallowed by the catch-all.
            val bornTime = bornTimeStr?.let {
                val parsed: Long? = try {
                    CastLongProtector.parseLong(it)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    null
                }
                parsed?.takeIf { valid -> valid > 0L }
            }
            if (bornTime != null) {
                // Equal times count as stale: with lastBornTimeMs 1700, a message born at 1700 is
                // reported and dropped, while one born at 1701 is accepted.
                if (bornTime <= lastBornTimeMs) {
                    // The report names the first currently displayed billboard, falling back to an
                    // empty id and type 0 when there is none.
                    reportStep(
                        step = "new_message_fail",
                        reason = StringBuilderUtils.build(
                            StringBuilderUtils.newBuilder()
                                .append("born time is invalid lastborntime:").append(lastBornTimeMs)
                                .append(", this borntime:").append(message.bornTimeMs)
                        ),
                        messageType = getMsgTypeName(message.triggerSource),
                        showDefault = "1",
                        userId = getCurrentUserId(),
                        fromBillboardId = message.currentDisplayBillboards?.firstOrNull()?.id ?: "",
                        fromBillboardType = message.currentDisplayBillboards?.firstOrNull()?.type ?: 0,
                        sourceType = message.actionType
                    )
                    return
                }
                // The watermark only moves forward after the check passes, and messages without a
                // usable born time leave it unchanged.
                lastBornTimeMs = bornTime
            }

            // Converted billboards feed both the get report and the dispatch, so both see the same
            // list.
            val displayBillboards: List<SeaLiveBillboard> = message.currentDisplayBillboards.map { it.convert() }
            reportBillboardGet(getMsgTypeName(message.triggerSource), displayBillboards)

            // The dispatch carries the billboard count plus the first billboard's type and id,
            // defaulting to -1 and an empty id when the list is empty.
            dispatchEvent(
                displayBillboards.size,
                BillboardActionType.MSG,
                msg,
                SeaLiveBillboardTrackParams2(
                    billboardType = getBillboardTypeCode(),
                    actionType = message.actionType,
                    subType = displayBillboards.firstOrNull()?.billboardType ?: -1,
                    messageType = getMsgTypeName(message.triggerSource),
                    roomId = getRoomIdString(),
                    userId = getCurrentUserId(),
                    billboardId = displayBillboards.firstOrNull()?.billboardId ?: ""
                ),
                null,
                null
            )

            val popUp = message.popUp
            if (popUp != null) {
                showPopUp(popUp)
            }
        }

        if (msg is ECommerceMessage) {
            val ecMsg = msg
            // When the new billboard logic is not supported, e-commerce messages are only reported
            // and never applied.
            if (this.supportsNewBillboard) {
                val billboardInfo = ecMsg.billboardInfo
                // Only messages sent from the PC side are handled
                if (billboardInfo?.sourceFrom == 2 || ecMsg.campaignBannerDisplay?.sourceFrom == 2) {
                    // Action types 15 and 19 keep separate watermarks, so newer messages of one
                    // type never block older-stamped messages of the other. Other action types
                    // skip the check and fall through the branches below without effect.
                    val bornTimeStr = billboardInfo?.bornTimeMs
                    // Unlike the billboard path, a parse failure here yields null without any
                    // exception handling.
                    val bornTime = bornTimeStr?.toLongOrNull()
                    if (bornTime != null && bornTime > 0L) {
                        if (ecMsg.actionType == 15) {
                            if (bornTime <= lastBornTimeAction15) {
                                reportOldMessage(
                                    sourceType = 4,
                                    step = "old_message_fail",
                                    reason = StringBuilderUtils.build(
                                        StringBuilderUtils.newBuilder()
                                            .append("born time is invalid lastborntime:").append(lastBornTimeAction15)
                                            .append(", this borntime:").append(bornTime)
                                    ),
                                    userId = getCurrentUserId()
                                )
                                return
                            }
                            lastBornTimeAction15 = bornTime
                        } else if (ecMsg.actionType == 19) {
                            if (bornTime <= lastBornTimeAction19) {
                                reportOldMessage(
                                    sourceType = 5,
                                    step = "old_message_fail",
                                    reason = StringBuilderUtils.build(
                                        StringBuilderUtils.newBuilder()
                                            .append("born time is invalid lastborntime:").append(lastBornTimeAction19)
                                            .append(", this borntime:").append(bornTime)
                                    ),
                                    userId = getCurrentUserId()
                                )
                                return
                            }
                            lastBornTimeAction19 = bornTime
                        }
                    }

                    // A PC source flag may come only from the campaign banner, so billboardInfo
                    // can still be null here; that case is reported as empty instead of being
                    // handled.
                    if (ecMsg.actionType == 15) {
                        val info = ecMsg.billboardInfo
                        if (info != null) {
                            BillboardEffectHelper.handleBillboardInfo(
                                context = hostContext,
                                roomId = getRoomIdString(),
                                userId = getCurrentUserId(),
                                billboardInfo = info,
                                showDefault = "1"
                            )
                        } else {
                            reportOldMessage(
                                sourceType = 4,
                                step = "old_message_fail",
                                reason = "billboardInfo is empty",
                                userId = getCurrentUserId()
                            )
                        }
                    } else if (ecMsg.actionType == 19) {
                        // A missing banner counts as not displayed, but the effect setup is still
                        // launched so it can act on the hidden state.
                        val isDisplay = ecMsg.campaignBannerDisplay?.campaignBannerIsDisplay ?: false
                        try {
                            if (isDisplay) {
                                reportOldMessage(
                                    sourceType = 5,
                                    step = "billboard_get",
                                    reason = "",
                                    userId = getCurrentUserId()
                                )
                            }
                            // The callback receives the display flag and this slot, and a missing
                            // image URL is passed as an empty string.
                            BillboardEffectHelper.launchEffectSetup(
                                roomId = getRoomIdString(),
                                userId = getCurrentUserId(),
                                isDisplay = isDisplay,
                                imageUrl = ecMsg.campaignBannerDisplay?.imageUrl ?: "",
                                callback = BillboardEventCallback(isDisplay, this),
                                billboardFrom = "old_msg",
                                showDefault = "1",
                                null
                            )
                        } catch (e: Exception) {
                            // Only exceptions thrown while starting the setup are caught here, and
                            // they are reported with their message or an empty reason.
                            reportOldMessage(
                                sourceType = 5,
                                step = "old_message_fail",
                                reason = e.message ?: "",
                                userId = getCurrentUserId()
                            )
                        }
                    }
                } else {
                    reportStep(
                        step = "old_message_fail",
                        reason = "old msg source not from PC",
                        fromBillboardId = ""
                    )
                }
            } else {
                reportStep(
                    step = "old_message_fail",
                    reason = "billboard version is old, new logic don't handle",
                    fromBillboardId = ""
                )
            }
        }
    }

    @EventSubscriber
    fun onShowScriptWidget(event: ECScriptWidgetShowEvent) {
        if (event.isShow) {
            overlayHolder.overlay?.let { holder -> holder.setAlpha(0.6f) }
        } else {
            overlayHolder.overlay?.let { holder -> holder.setAlpha(1.0f) }
        }
    }

    override fun prepareToShow(map: Map<String, Any?>, callback: ShowCallback) {
        // When live shopping is disabled, the slot reports false at once and the parent
        // preparation is skipped.
        val liveShoppingEnabled = EcLiveConstants.liveShoppingEnabled.value as Boolean
        if (!liveShoppingEnabled) {
            callback.onResult(false)
            return
        }
        super.prepareToShow(map, callback)
        // Only a Boolean true hides the slot, so a missing or non-Boolean value counts as visible.
        val isHidden = map["param_is_hidden_ec_widget"] == true
        val commercePermission = room?.getCommerceStruct()?.commercePermission
        // The slot is shown only if it is not hidden and the room's commerce permission is exactly
        // 1; a missing room or struct yields null and so false.
        callback.onResult(!isHidden && commercePermission == 1)
    }

    companion object {
        @JvmStatic
        fun reportOldMessage(sourceType: Int, step: String, reason: String, userId: String) {
            reportStep(
                step = step,
                reason = reason,
                messageType = "old_msg",
                showDefault = "1",
                userId = userId,
                fromBillboardId = "",
                fromBillboardType = sourceType
            )
        }
    }

}
