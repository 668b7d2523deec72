/*
 * Reacts to balance messages pushed over the websocket channel. Each payload is parsed from UTF-8
 * JSON into WSBalancePayload. Depending on the payload, the handler either starts a network sync
 * through WalletCenter.syncBalance or applies a newer versioned balance directly and posts a
 * LoadOptions2 event. Receipts of unparseable payloads and of live-balance entries are reported to
 * the wallet monitor with channel metadata and latency. notifyBalanceUpdated runs after every
 * message, whichever path was taken.
 */
package app.ui

import com.bytedance.android.live.wallet.IWalletService
import com.bytedance.android.live.wallet.model.websocket.WSBalancePayload
import com.bytedance.common.wschannel.model.WsChannelMsg

object CoinsUpdateWsHandler : WsMessageListener {
    private const val TAG = "LiveWalletCoinsUpdateWS"

    /**
     * The flag is volatile so that reads and writes from different threads see the latest value.
     * Nothing in this object sets it.
     */
    @Volatile
    @JvmField
    var isRegistered = false


    override fun onMessage(msg: WsChannelMsg) {
        Logger.info(TAG, " ${msg.msgId}  ${String(msg.getPayload(), Charsets.UTF_8)}")
        // A parse failure yields null. That falls through to a plain API refresh below instead of
        // throwing out of onMessage.
        val wsBalancePayload: WSBalancePayload? = try {
            OutreachGsonHolder.gson.fromJson(String(msg.getPayload(), Charsets.UTF_8), WSBalancePayload::class.java)
        } catch (e: Exception) {
            null
        }
        if (wsBalancePayload != null) {
            // The balance is captured before any update and serves as preDiamonds for every entry
            // below, even when several entries are applied.
            val currentBalance = ServiceLocator26.getService(IWalletService::class.java).walletCenter().currentBalance()
            JsEventDispatcher.dispatchEvent("live_js_wallet_refresh_balance", null, System.currentTimeMillis(), false)
            if (wsBalancePayload.forceSync) {
                requestBalanceRefresh(currentBalance, false, true)
                Logger.info(TAG, "Treatment: force sync")
            } else {
                // Each entry with another account type starts its own exchange-type refresh, so
                // several such entries issue several sync requests.
                wsBalancePayload.wsBalanceInfo.forEach { info ->
                    if (info.accountType == AccountType.LIVE_BALANCE.type) {
                        reportReceive(msg, info.scores, info.version)
                        // Only entries that isNewerVersion accepts are applied. Other live-balance
                        // entries are reported but cause neither an update nor a refresh.
                        if (ServiceLocator26.getService(IWalletService::class.java).walletCenter().balanceVersionChecker().isNewerVersion(info.version)) {
                            ServiceLocator26.getService(IWalletService::class.java).walletCenter().updateBalance(info.accountType, info.scores, info.version)
                            Logger.info(TAG, "preDiamonds: $currentBalance, newDiamonds ${info.scores}")
                            Logger.info(
                                TAG,
                                "balance after updated: ${ServiceLocator26.getService(IWalletService::class.java).walletCenter().currentBalance()}}"
                            )
                            updateBalanceDirectly(currentBalance, info.scores, false, true)
                            Logger.info(TAG, "Treatment: balance coin direct update")
                        }
                    } else {
                        requestBalanceRefresh(currentBalance, true, true)
                        Logger.info(TAG, "Treatment: exchange fetch")
                    }
                }
            }
        } else {
            val currentBalance = ServiceLocator26.getService(IWalletService::class.java).walletCenter().currentBalance()
            Logger.info(TAG, "Control: balance coin, call API to update")
            reportReceive(msg, null, null)
            requestBalanceRefresh(currentBalance, false, false)
        }
        ServiceLocator26.getService(IWalletService::class.java).walletCenter().notifyBalanceUpdated()
    }

    @JvmStatic
    fun updateBalanceDirectly(preDiamonds: Long, newDiamonds: Long, isExchange: Boolean, isUpdate: Boolean) {
        // For example, preDiamonds 100 and newDiamonds 150 post 50. With isUpdate true, the event
        // is posted even when the offset is zero or negative. The Long difference is narrowed with
        // toInt().
        val offset = newDiamonds - preDiamonds
        if (offset > 0 || isUpdate) {
            EventBus10.get().post(
                LoadOptions2(
                diamondCount = (offset).toInt(),
                isExchange = isExchange,
                update = true,
                isWS = isUpdate,
                newDiamondCount = newDiamonds,
                24
            )
            )
        }
    }

    @JvmStatic
    fun reportReceive(msg: WsChannelMsg, newDiamonds: Long?, version: Long?) {
        val currentBalance = ServiceLocator26.getService(IWalletService::class.java).walletCenter().currentBalance()
        // The balance is read when the report is made, and onMessage calls this before
        // updateBalance. The comparison is therefore between the pre-update balance and the pushed
        // score, and it is only logged when newDiamonds is non-null.
        val balanceUpdated = newDiamonds == null || currentBalance != newDiamonds

        // A missing or non-numeric header gives 0, which leaves out the latency fields.
        val completionTime = msg.msgHeaders.firstOrNull { it.key == "completion_ws_create_time" }?.value?.toLongOrNull() ?: 0L

        val logMap = hashMapOf<String, Any?>(
            "ws_msg_id" to msg.msgId,
            "ws_log_id" to msg.logId,
            "log_info" to msg.logInfo,
            "state" to msg.state.name,
            "seq_id" to msg.seqId,
            "service" to msg.service,
            "method" to msg.method,
            "channel_id" to msg.channelId,
            "frontier_url" to FrontierUrlProvider.instance.getFrontierUrl()
        )

        if (completionTime > 0) {
            // Latency is server-clock now minus the header time. For example, a header created
            // 1000 ms earlier gives 1000.
            val duration = ServerClock.now() - completionTime
            logMap["completion_ws_create_time"] = completionTime
            logMap["completion_ws_latency"] = duration
        }
        newDiamonds?.let {
            logMap["is_balance_changed"] = if (balanceUpdated) "1" else "0"
        }
        version?.let {
            logMap["balance_version"] = version.toString()
        }

        ServiceLocator26.getService(IWalletService::class.java).getWalletMonitorService()
            .report(
                ReportScope2.BOTH,
                "livesdk_wallet_coins_update_ws_receive",
                JsonUtils.toJson(logMap),
                null,
                null,
                null,
                "wallet"
            )
    }

    @JvmStatic
    fun requestBalanceRefresh(
        preDiamonds: Long,
        isExchange: Boolean,
        isUpdate: Boolean
    ) {
        // DiamondChargeCallback receives the pre-refresh balance and both flags for use when the
        // sync completes.
        ServiceLocator26.getService(IWalletService::class.java).walletCenter()
            .syncBalance(
                PrimaryTokenSource.GLOBAL,
                ChargeEventType.WALLET_WS_MSG,
                DiamondChargeCallback(preDiamonds, isExchange, isUpdate)
            )
    }
}
