package app.ui

import Y.ARunnableS111S0100000_26
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import com.bytedance.android.live.actionhandler.IActionHandlerService
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.browser.IHybridContainerService
import com.bytedance.android.live.browser.IHybridStorageService
import com.bytedance.android.live.gift.GiftService
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.wallet.IWalletService
import com.bytedance.android.live.wallet.model.BalanceStructExtra
import com.bytedance.android.livesdk.api.revenue.strategy.channel.CloseCampaignPanelEvent
import com.bytedance.android.livesdk.api.revenue.strategy.channel.ILiveIncentiveReferralService
import com.bytedance.android.livesdk.firstrecharge.RechargePanelInputParams
import com.bytedance.android.livesdk.guide.model.TaskInfo
import com.bytedance.android.livesdk.impl.revenue.strategy.base.TaskManager
import com.bytedance.android.livesdk.impl.revenue.strategy.base.TaskManagerV2
import com.bytedance.android.livesdk.impl.revenue.strategy.panel.rechargeconsumption.panels.ConsumptionTaskPanel
import com.bytedance.android.livesdk.impl.revenue.strategy.panel.rechargeconsumption.panels.RechargeTaskPanel
import com.bytedance.android.livesdk.impl.revenue.strategy.settings.LiveRechargePanelFallBackSetting
import com.bytedance.android.livesdk.livesetting.revenuestrategy.BackpackRetentionPopupSetting
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdk.wallet.Diamond
import com.bytedance.android.livesdkapi.host.user.IHostPad
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.mt.protector.impl.UriProtector
import com.google.gson.Gson
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS211S0000000_30
import kotlin.jvm.internal.AFwS267S0000000_30
import kotlin.jvm.internal.AwS272S0300000_26
import kotlin.jvm.internal.AwS276S0300000_30
import kotlin.jvm.internal.AwS420S0200000_26
import kotlin.jvm.internal.AwS553S0100000_26
import kotlin.jvm.internal.AwS592S0100000_30
import webcast.data.BagItem

object RechargeRouter : RechargeLauncher {

    override fun launchRecharge(
        needCoins: Int,
        context: Context?,
        chargeReason: String?,
        giftEnterFrom: String?,
        notificationType: String?,
        fromQuickGift: Boolean
    ) {
        if (isNoTaskActive()) {
            RechargeFailureReporter.reportRechargeFailure(PendantEvent.NO_RECHARGE_TASK, chargeReason, fromQuickGift, giftEnterFrom, notificationType)
            showLiveRechargeFallback(context, needCoins, chargeReason, giftEnterFrom, notificationType)
            showToast(R.string.uql)
            return
        }

        val finalChargeReason = chargeReason ?: defaultEntryFrom()
        val finalGiftEnterFrom = giftEnterFrom
            ?: GiftService.giftEnterFrom

        if (FirstRechargeState.isFirstRechargeActive()) {
            // Landscape and pad open the H5 first-recharge page
            if (isLandscape() || ServiceProvider.getService(IHostPad::class.java).isPad()) {
                showFirstRechargeH5(
                    needCoins, context, finalChargeReason,
                    giftEnterFrom, notificationType, fromQuickGift
                )
                return
            } else {
                // Otherwise the native first-recharge dialog is shown
                showFirstRechargeCampaignDialog(
                    RechargeLaunchAction(
                        needCoins, context, finalChargeReason,
                        giftEnterFrom, notificationType, fromQuickGift
                    )
                )
                return
            }
        }

        val inputParams = buildRechargePanelParams(
            needCoins,
            finalChargeReason,
            finalGiftEnterFrom,
            notificationType,
            fromQuickGift
        )

        if (FirstRechargeState.isFirstCharge() || FirstRechargeState.tryToggleCashRechargeIfEmpty() || TaskManager.isTaskDone(105)) {
            showRechargePanel(context, inputParams)
        } else if (TaskManager.isTaskDone(CASH_CONSUMPTION_TASK_ID)) {
            showConsumptionPanel(context, inputParams)
        } else {
            TaskExecutor.execute(AFwS211S0000000_30.`get$arr$`(49))
        }
    }

    suspend fun rechargeAndShowDialog(
        context: Context?,
        rechargeNum: Int,
        chargeReason: String?,
        fromQuickGift: Boolean,
        needCoins: Int,
        giftEnterFrom: String?,
        notificationType: String?,
        onFailure: () -> Unit,
        onSuccess: () -> Unit,
        onReportStrategy: (Boolean) -> Unit
    ) {
        val rechargeParams = buildRechargePanelParams(
            needCoins,
            chargeReason,
            giftEnterFrom,
            notificationType,
            fromQuickGift
        )
        val handler = ReportHub.getStrategyService() ?: return
        handler.release()

        val sku = FirstRechargeManager.fetchDiamond(rechargeNum) ?: return

        val room = currentRoom()
        launchRechargeRequest(
            context,
            sku,
            room?.let { IdUtils.toIdString(it.id) },
            buildRequestParams(rechargeParams, sku),
            rechargeParams,
            AwS592S0100000_30(onFailure, 53),
            PriceGapReportAction(
                onSuccess,
                rechargeNum,
                sku
            ),
            OrderSubmitCallback4(
                onReportStrategy,
                34
            ),
            false, null
        )
    }

    // ─── Route handling ───────────────────────────────────────────────────────

    /**
     * Handle /detail_page/first_recharge_page, first_recharge_consumption_page,
     * and common_recharge_page.
     */
    fun handleRechargeRoute(context: Context?, request: RouteRequest): Boolean {
        val giftEnterFrom = request.uri?.let {
            UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                it,
                "gift_enter_from"
            )
        } ?: ""
        when (request.uri?.path) {
            "/detail_page/first_recharge_page",
            "/detail_page/first_recharge_consumption_page",
            "/detail_page/common_recharge_page" -> {
                launchRecharge(0, context, null, giftEnterFrom, null, false)
                return true
            }
        }
        return false
    }

    @JvmStatic
    fun handleOpenSharePanel(request: RouteRequest): Boolean {
        return when (request.uri?.path) {
            "/open_share_panel" -> {
                pluggableSpi(ILiveIncentiveReferralService::class.java)?.isReferralValid(request)
                    ?: false
            }

            else -> false
        }
    }

    @JvmStatic
    fun handleActionScheme(context: Context?, schema: String?): Boolean {
        return runCatching {
            ServiceProvider.getService(IActionHandlerService::class.java)
        }.getOrNull()?.handle(context, schema) ?: false
    }

    // ─── Public helpers ───────────────────────────────────────────────────────

    @JvmStatic
    fun showFirstRechargeCampaignDialog(onDismissAction: () -> Unit) {
        val event = ShowFirstRechargeDialogEvent(1)
        val params = GiftPanelState2(null as User?)
        params.campaignSource = "campaign_recharge"
        params.requestKey = SystemClock.uptimeMillis()
        params.onDismissListener = ARunnableS111S0100000_26(onDismissAction, 69)
        GiftService.setFirstRechargePendingOpenDialogEvent(params)
        EventBus10.instance().post(event)
    }

    @JvmStatic
    fun handleHeartMeTaskUri(context: Context?, uri: Uri?): Boolean {
        if (uri == null) return false
        val taskRecord = TaskManager.getTaskById(14)
        if (isNotTrue(taskRecord?.isActive())) return false

        val enterFrom = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
            uri,
            "enter_from"
        )
        val isHeartMeEntrance = enterFrom == "gift_guide_heartme_task_show_popup" ||
            enterFrom == "heartme_banner_entrance" ||
            taskRecord?.status() == TaskStatus10.TASK_IN_PROGRESS

        if (!isHeartMeEntrance) return false

        val actionService = ServiceProvider.getService(IActionHandlerService::class.java)
        val finalUri = (taskRecord?.data as TaskInfo?)
            ?.extra?.entrance?.schemaUrl
            ?.let { UriProtector.parse(it) }
            ?.buildUpon()?.appendQueryParameter("enter_from", enterFrom)
            ?.build()

        return actionService.handle(context, finalUri)
    }

    @JvmStatic
    fun openWatchTaskH5(context: Context?, adTaskType: Int, positionTag: String?) {
        val taskData = TaskManagerV2.cachedData ?: return
        val schemaUrl = taskData.widgetInfo?.schemaUrl ?: return
        val currentTaskId = TaskRewardStrategy.currentTask()?.taskId ?: "0"
        val currentTask = TaskRewardStrategy.currentTask()
        val watchedDuration: Long =
            if (currentTask == null) 0L
            else if (currentTask.status().beforeStatus(TaskStatus10.TASK_COMPLETED))
                (currentTask.data as TaskInfo).taskCompletedNum
            else
                (currentTask.data as TaskInfo).taskCompleteTargetNum

        val durationMap = GsonProtectorUtils.toJson(Gson(), WatchDurationTracker2.snapshotDurations())
        val urlBuilder = UrlBuilder8(schemaUrl)
        urlBuilder.addStringParam("enter_from_merge", EnterParams4.enterFromMerge())
        urlBuilder.addStringParam("task_id", currentTaskId)
        urlBuilder.addLongParam(watchedDuration, "task_watch_live_duration")
        urlBuilder.addIntParam(if (!WatchLiveStatusTracker.isWatching) 1 else 0, "current_live_status")
        urlBuilder.addLongParam(WatchLiveStatusTracker.getWatchLiveDuration(), "watch_live_duration")
        urlBuilder.addLongParam(Clock.timeDiff, "time_diff")
        urlBuilder.addStringParam("entrance_position", positionTag)
        urlBuilder.addStringParam("task_watch_live_duration_map", durationMap)
        if (adTaskType != -1) {
            urlBuilder.addIntParam(adTaskType, "scroll_task_type")
        }
        val finalSchemaUrl = urlBuilder.build()
        if (!finalSchemaUrl.isNullOrEmpty()) {
            ServiceProvider.getService(IHybridContainerService::class.java)
                .createSparkContext(context, finalSchemaUrl, AFwS267S0000000_30.`get$arr$`(42))
        }
    }

    @JvmStatic
    fun openUgCoinIncentiveTask() {
        ServiceProvider.getService(IWalletService::class.java)
            .walletCenter()
            .openExchangePage(PrimaryTokenSource.LIVE_DETAIL, ExchangeType.UG_COIN_INCENTIVE_TASK, ChargeEventType.UG_COIN_INCENTIVE_TASK, false)
    }

    @JvmStatic
    fun showBackpackRetentionPopup(giftId: Long, context: Context?): Boolean {
        if (context == null) return false
        if (!BackpackRetentionPopupSetting.INSTANCE.isEnable) return false

        val userId = UserService.getInstance().user().currentUserId
        val shown = ServiceProvider.getService(IHybridStorageService::class.java)
            .getValue(context, "cancel_show_backpack_retention_pop_up_$userId", null) as Int?

        val maxShowCount = 3
        if (shown != null && shown >= maxShowCount) return false

        // Skip if already has coins
        val coins = CommonCacheHolder.service().walletCenter().getDiamondCount()
        if (coins > 0L) return false

        val totalCoins = CommonCacheHolder.service().walletCenter().getBalanceStruct().exchangeInfo?.coins
        if (totalCoins != null && totalCoins > 0L) return false

        val extraCoins = CommonCacheHolder.service().walletCenter().getWalletStruct().balanceStructExtra?.coins
        if (extraCoins != null && extraCoins > 0L) return false

        @Suppress("UNCHECKED_CAST")
        val backpackItems = DataChannelGlobal.getData(BackpackDataKey::class.java) as List<BagItem>?
            ?: return false
        val availableItems = backpackItems.filter { it.available }
        if (availableItems.isEmpty()) return false

        val hasGiftInbackpack = availableItems.any { it.itemId == giftId }
        val builder = UriProtector.parse(
            "aweme://roma_redirect/?spark_page=first_consumption_backpack_gift_reminder"
        ).buildUpon()
        if (hasGiftInbackpack) {
            builder.appendQueryParameter("gift_id", giftId.toString())
        }
        val popupUri = builder.build()

        ServiceProvider.getService(IActionHandlerService::class.java).handle(context, popupUri)
        return true
    }

    // ─── Panels and pages ─────────────────────────────────────────────────────

    @JvmStatic
    fun showRechargePanel(context: Context?, inputParams: RechargePanelInputParams) {
        if (isNoTaskActive()) {
            RechargeFailureReporter.reportRechargeFailure(
                PendantEvent.NO_RECHARGE_TASK,
                inputParams.chargeReason,
                inputParams.isFromQuickGift,
                inputParams.giftEnterFrom,
                inputParams.notificationType
            )
            showToast(R.string.uql)
            val reason = inputParams.chargeReason
            showLiveRechargeFallback(context, inputParams.needCoins, reason, inputParams.giftEnterFrom, inputParams.notificationType)
            return
        }
        if (TaskManager.isTaskDone(CASH_CONSUMPTION_TASK_ID)) {
            showConsumptionPanel(context, inputParams)
            return
        }
        val finalInput: RechargePanelInputParams =
            if (inputParams.exchangeParams == null) {
                val reason = inputParams.chargeReason
                val quickGift = inputParams.isFromQuickGift
                buildRechargePanelParams(
                    inputParams.needCoins, reason,
                    inputParams.giftEnterFrom, inputParams.notificationType, quickGift
                )
            } else inputParams
        if (context == null) return
        val activity = findHostActivity(context) ?: return
        val fragmentManager = activity.supportFragmentManager ?: return

        val args = Bundle()
        args.putBundleParam("KEY_INPUT_PARAMS", finalInput)

        if (!isLandscape() &&
            !ServiceProvider.getService(IHostPad::class.java).isPad()) {
            runOnMainThread(AwS420S0200000_26(args, fragmentManager, 51))
        } else {
            runOnMainThread(AwS420S0200000_26(args, fragmentManager, 50))
        }
    }

    @JvmStatic
    fun showConsumptionPanel(
        context: Context?,
        consumptionParams: RechargePanelInputParams
    ) {
        if (!TaskManager.isTaskDone(CASH_CONSUMPTION_TASK_ID)) {
            RechargeFailureReporter.reportRechargeFailure(
                PendantEvent.NO_CASH_CONSUMPTION_TASK,
                consumptionParams.chargeReason,
                consumptionParams.isFromQuickGift,
                consumptionParams.giftEnterFrom,
                consumptionParams.notificationType
            )
            showToast(R.string.uql)
            return
        }

        if (context == null) return
        val activity = findHostActivity(context) ?: return
        val fragmentManager = activity.supportFragmentManager ?: return

        val args = Bundle()
        args.putBundleParam("KEY_INPUT_PARAMS", consumptionParams)
        EventBus10.instance().post(CloseCampaignPanelEvent())

        val nextTask = TaskManager.getNextTask()
        val panelTag = if (nextTask != null) {
            val hasTaskInProgress = nextTask.subTasks
                .filter { (it.data as TaskInfo).taskType == 100 }
                .any { it.status().beforeOrEqualsStatus(TaskStatus10.TASK_IN_PROGRESS) }
            if (hasTaskInProgress) RechargeTaskPanel::class.java
            else ConsumptionTaskPanel::class.java
        } else ConsumptionTaskPanel::class.java

        if (panelTag == ConsumptionTaskPanel::class.java &&
            consumptionParams.isBalancePage()
        ) {
            RechargeFailureReporter.reportRechargeFailure(
                PendantEvent.CANNOT_SHOW_CONSUMPTION_PANEL_FROM_BALANCE,
                consumptionParams.chargeReason,
                consumptionParams.isFromQuickGift,
                consumptionParams.giftEnterFrom,
                consumptionParams.notificationType
            )
            showToast(R.string.uql)
            return
        }

        val showPanel = AwS272S0300000_26(fragmentManager, panelTag, args, 23)
        runOnMainThread(AwS553S0100000_26(showPanel, 295))
    }

    @JvmStatic
    fun showFirstRechargeH5(
        needCoins: Int,
        context: Context?,
        chargeReason: String?,
        giftEnterFrom: String?,
        notificationType: String?,
        isFromQuickGift: Boolean
    ) {
        if (context == null) return
        val activity = findActivity(context) ?: return

        var campaignSchemaUrl: String = (if (isNewTaskFlow()) {
            val firstRechargeTask = TaskManager.getTaskById(103)
            (firstRechargeTask?.data as TaskInfo?)?.extra?.entrance?.schemaUrl
        } else {
            FirstRechargeManager.firstRechargeData?.campaignSchemaUrl
        }) ?: ""

        val campaignDiamond: Diamond? =
            if (isNewTaskFlow()) {
                val firstRechargeTask = TaskManager.getTaskById(103)
                (firstRechargeTask?.data as TaskInfo?)?.extra?.firstRecharge?.defaultDiamond
            } else {
                FirstRechargeManager.firstRechargeData?.firstRechargeCampaignV1?.defaultDiamond
            }

        // Validate we have enough data to show first-recharge
        val firstRechargeActive = FirstRechargeState.isFirstRechargeActive()
        if (!firstRechargeActive) {
            if (campaignDiamond == null) {
                RechargeFailureReporter.reportRechargeFailure(
                    PendantEvent.NO_FROZEN_COINS_TASK,
                    chargeReason, isFromQuickGift, giftEnterFrom, notificationType
                )
                showToast(R.string.uql)
                return
            }
            val diamondPrice = campaignDiamond.price
            if (diamondPrice == null || diamondPrice.isEmpty() ||
                campaignDiamond.count == 0 ||
                campaignDiamond.givingCount == 0 ||
                campaignDiamond.diamondId == 0L
            ) {
                RechargeFailureReporter.reportRechargeFailure(
                    PendantEvent.NO_FROZEN_COINS_TASK,
                    chargeReason, isFromQuickGift, giftEnterFrom, notificationType
                )
                showToast(R.string.uql)
                return
            }
        }

        // If first recharge already active, validate it hasn't expired
        if (FirstRechargeState.isFirstRechargeActive()) {
            val expirationTime = FirstRechargeState.getFirstRechargeExpirationTime()
            if (expirationTime <= 0L || expirationTime <= TimeUtils5.currentTime() / 1000 + 1L) {
                RechargeFailureReporter.reportRechargeFailure(
                    PendantEvent.NO_FROZEN_COINS_TASK,
                    chargeReason, isFromQuickGift, giftEnterFrom, notificationType
                )
                showToast(R.string.uql)
                return
            }
        }

        // Build the H5 URL with recharge parameters
        if (campaignSchemaUrl.isNotEmpty()) {
            try {
                val builder = UriProtector.parse(campaignSchemaUrl).buildUpon()
                builder.appendQueryParameter("gift_enter_from", giftEnterFrom)
                builder.appendQueryParameter("notification_type", notificationType)
                builder.appendQueryParameter("price", campaignDiamond?.price)
                builder.appendQueryParameter("diamond_count", campaignDiamond?.count?.toString())
                builder.appendQueryParameter("charge_reason", chargeReason)
                builder.appendQueryParameter("recall", "0")
                builder.appendQueryParameter("pay_method", "google_pay")
                builder.appendQueryParameter("title_ab", "0")
                builder.appendQueryParameter("request_id", EnterParams4.requestId())
                builder.appendQueryParameter(
                    "is_anchor",
                    if (UserService.getInstance().user().currentUserId.toString() ==
                        GiftSendTracker2.anchorId()
                    ) "1" else "0"
                )
                builder.appendQueryParameter("lack_diamond_count", needCoins.toString())
                builder.appendQueryParameter("enter_from_quick_rose", "0")
                builder.appendQueryParameter("giving_count", campaignDiamond?.givingCount?.toString())
                val liveScene = ServiceProvider.getService(IInteractService::class.java).getLiveScene()
                builder.appendQueryParameter("live_scene", liveScene ?: "")
                builder.appendQueryParameter("unify_first_recharge", "1")
                if (ServiceProvider.getService(IHostPad::class.java).isPad()) {
                    builder.appendQueryParameter("landscape_width", "375.0")
                }
                appendWalletQueryParams(builder)
                builder.appendQueryParameter("first_recharge_backpack_gift_switch", "2")
                builder.appendQueryParameter(
                    "campaign_type",
                    FirstRechargeManager.getTaskType().toString()
                )
                campaignSchemaUrl = builder.build().toString()
            } catch (e: Exception) {
                Logger26.logError("TaskActionsHandler", e.toString())
            }

            val container = ServiceProvider.getService(IHybridContainerService::class.java)
            lastContainerId = container
                ?.createSparkContext(activity, campaignSchemaUrl, null)
                ?.containerId

            try {
                val event = LiveEventLogger.newEvent("gift_first_recharge_open_h5")
                event.channelGlobal()
                event.putValue(if (isFromQuickGift) 1 else 0, "from_quick_gift")
                event.putValue(chargeReason ?: "", "charge_reason")
                event.putValue("0", "recall")
                event.putValue(needCoins, "need_coins")
                event.putValue(giftEnterFrom ?: "", "gift_enter_from")
                event.putValue(ReportLogger2.isFirstRecharge(), "is_first_recharge")
                event.putValue(notificationType ?: "", "notification_type")
                event.reportEvent()
            } catch (e: Exception) {
                Logger26.logError("TaskActionsHandler", e.toString())
            }
        } else {
            RechargeFailureReporter.reportRechargeFailure(
                PendantEvent.NO_FROZEN_COINS_TASK,
                chargeReason, isFromQuickGift, giftEnterFrom, notificationType
            )
            showToast(R.string.uql)
        }
    }

    @JvmStatic
    fun showLiveRechargeFallback(
        context: Context?,
        needCoins: Int,
        chargeReason: String?,
        giftEnterFrom: String?,
        notificationType: String?
    ) {
        if (!LiveRechargePanelFallBackSetting.INSTANCE.isEnable) return

        if (context == null) return
        val activity = findHostActivity(context) ?: return
        val args = Bundle()
        putBundleString("key_charge_reason", chargeReason, args)
        args.putLong("key_bundle_need_coins", needCoins.toLong())
        putBundleString("key_bundle_gift_from", giftEnterFrom, args)
        putBundleString("key_bundle_notification_type", notificationType, args)
        val callback = NoOpRechargeCallback()
        val showFallback = AwS276S0300000_30(activity, callback, args, 5)
        runOnMainThread(AwS553S0100000_26(showFallback, 295))
    }

    @JvmStatic
    fun appendWalletQueryParams(builder: Uri.Builder) {
        val walletCenter = CommonCacheHolder.service().walletCenter() ?: return
        if (walletCenter.getWalletStruct().balanceStructExtra == null) return

        val walletStruct = walletCenter.getWalletStruct()
        val isPeriodicPayout = walletStruct != null && walletStruct.isPeriodicPayout
        builder.appendQueryParameter("is_periodic_payout", if (isPeriodicPayout) "1" else "0")

        if (walletCenter.getWalletStruct().balanceStructExtra.coins > 0L) {
            val newWallet = CommonCacheHolder.service().walletCenter()
            if (newWallet != null) {
                val balanceInfo = newWallet.getWalletStruct().balanceStructExtra
                if (balanceInfo != null) {
                    appendCurrencyParams(balanceInfo, builder)
                }
                val revenue = newWallet.getWalletStruct().revenue
                if (revenue != null) {
                    builder.appendQueryParameter(
                        "balance",
                        newWallet.formatBalance(-2, true)
                    )
                    builder.appendQueryParameter(
                        "exchange_type_for_first",
                        if (revenue.isRevenue) "2" else "1"
                    )
                }
                builder.appendQueryParameter("way", "1")
                val isFirstEnterFlag = FeatureFlags141.hasEnteredFirstRecharge.get() == true
                val firstEnterVal = if (isFirstEnterFlag) "0" else FIRST_ENTER_VALUE
                builder.appendQueryParameter("is_first_enter", firstEnterVal)
            }
            FeatureFlags141.hasEnteredFirstRecharge.set(true)
        } else {
            val currentExchangeInfo = walletCenter.getBalanceStruct()?.exchangeInfo
            if (currentExchangeInfo != null && currentExchangeInfo.coins > 0L) {
                val newWallet = CommonCacheHolder.service().walletCenter()
                if (newWallet != null) {
                    val exchangeInfo = newWallet.getBalanceStruct()?.exchangeInfo
                    if (exchangeInfo != null) {
                        appendCurrencyParams(exchangeInfo, builder)
                    }
                    val userBalance = newWallet.getBalanceStruct()?.userBalance
                    if (userBalance != null) {
                        builder.appendQueryParameter("balance", newWallet.formatBalance(-1, true))
                    }
                    builder.appendQueryParameter("way", "0")
                    builder.appendQueryParameter("exchange_type_for_first", "3")
                    val isFirstEnterFlag = FeatureFlags141.hasEnteredFirstRecharge.get() == true
                    val firstEnterVal = if (isFirstEnterFlag) "0" else FIRST_ENTER_VALUE
                    builder.appendQueryParameter("is_first_enter", firstEnterVal)
                }
                FeatureFlags141.hasEnteredFirstRecharge.set(true)
            }
        }
    }

    @JvmStatic
    fun appendCurrencyParams(wallet: BalanceStructExtra, builder: Uri.Builder) {
        builder.appendQueryParameter("currency_code", wallet.currencyInfo?.code ?: "")
        builder.appendQueryParameter("symbol", wallet.currencyInfo?.symbol ?: "")
        builder.appendQueryParameter("keep_dot", (wallet.currencyInfo?.keepDot ?: 0).toString())
        builder.appendQueryParameter("max_coins", wallet.coins.toString())
        builder.appendQueryParameter("base_package_id", (wallet.basePackage?.id ?: 0L).toString())
        builder.appendQueryParameter("base_package_price", (wallet.basePackage?.price ?: 0L).toString())
        builder.appendQueryParameter("real_dot", (wallet.basePackage?.realDot ?: 0).toString())
        builder.appendQueryParameter(
            "local_price_real_dot",
            (wallet.basePackage?.localDot ?: 0).toString()
        )
        builder.appendQueryParameter(
            "local_keep_dot",
            (wallet.localCurrencyInfo?.keepDot ?: 0).toString()
        )
        builder.appendQueryParameter(
            "local_price",
            (wallet.basePackage?.localPrice ?: 0L).toString()
        )
    }

    @JvmStatic
    fun isNoTaskActive(): Boolean {
        return !FirstRechargeState.isFirstCharge() &&
            !FirstRechargeState.isFirstRechargeActive() &&
            !TaskManager.isReady() &&
            !TaskManager.isTaskDone(CASH_CONSUMPTION_TASK_ID)
    }

    // ─── Constants ────────────────────────────────────────────────────────────

    private const val CASH_CONSUMPTION_TASK_ID = 106
    private const val FIRST_ENTER_VALUE = "1"

    // ─── Mutable state ────────────────────────────────────────────────────────

    @JvmField
    var lastContainerId: String? = null
}
