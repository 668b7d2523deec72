/*
 * Loads the recharge packages for the panel under an overall timeout, logs the outcome and merges
 * the response into the view model state. The repository call is wrapped in a timeout and in
 * runCatching, so anything thrown ends up in the final error branch. A returned event, even one
 * flagged as an error, is turned into per-channel maps keyed "google_play" and "tiktok" and copied
 * into new params. The state is then updated, and the load is reported as failed if every channel
 * is empty; otherwise the selection is refreshed. RechargeState2.loaded is shared state set here.
 */
package app.ui

import com.bytedance.android.live.wallet.model.recharge.RecommendStrategyParam
import com.bytedance.android.live.walletclean.presentation.assem.body.viewmodel.RechargePanelBodyViewModel
import com.bytedance.android.livesdk.dataChannel.RoomChannel

suspend fun RechargePanelBodyViewModel.loadItems(
        ab: MeRechargeABRequest,
        i: Int,
        cachePolicy: CacheCapability,
        param: RecommendStrategyParam,
        timeoutSeconds: Long,
    ): Unit {
        TraceLogger.begin("RechargePanelBodyViewModel@d42d.loadItems$1")
        // Without a wallet parameter the trace is closed before the early return.
        val walletParam: WalletParam = run {
            val current = getWalletParam()
            if (current == null) {
                TraceLogger.end("RechargePanelBodyViewModel@d42d.loadItems$1")
                return
            }
            current
        }
        // This same start time is passed to every tracker call, on both success and failure.
        val now = TimeUtils.now()
        val code = ChargeMappings.mapCode(ab.sourceType)
        ReportHub.ensureInitialized()
        // The per-request timeout resolved from code and i goes into the input and is separate
        // from timeoutSeconds, which bounds the whole call below.
        val timeout = RechargeTaskManager.resolveTimeout(code, i)
        val panelInput = PackageInput(
            code = code,
            cachePolicy = cachePolicy,
            anchorId = walletParam.dataChannel?.get(AnchorIdChannel::class.java) ?: 0L,
            partnerId = walletParam.dataChannel?.get(RoomChannel::class.java)?.ownerUserId ?: 0L,
            forceNoCache = false,
            strategyInfo = param,
            enableNoCache = false,
            timeout = timeout
        )
        // timeoutSeconds is converted to milliseconds for the wrapper (5 becomes 5000), and
        // runCatching keeps a throw from propagating so it reaches the exceptionOrNull branch.
        val result = kotlin.runCatching {
            TimeoutHelper.runWithTimeout(timeoutSeconds * 1000L) {
                repository.loadPackages(panelInput)
            }
        }
        if (result.isSuccess) {
            val event = result.getOrThrow()
            // An error-flagged event still counts as a successful result: it is logged as a
            // failure and sets loaded, but its data still goes through the state update below.
            if (event.isError) {
                tracker.logLoadFailed(now, cachePolicy, getWalletParam(), event.errorInfo, event.durations)
                RechargeState2.loaded = true
            } else {
                // On success only a remote response sets the loaded flag; a cached response leaves
                // it unchanged.
                if (event.isRemote) {
                    RechargeState2.loaded = true
                }
                // The elements from packages() are joined for the log, so elements 3 and 0 give
                // "3, 0".
                val childCount = event.data.packages()
                tracker.logLoadSuccess(
                    getWalletParam(),
                    now,
                    childCount.joinToString(", ") { it.toString() },
                    cachePolicy,
                    event.isRemote,
                    event.durations
                )
            }
            val panelData = event.data
            val dataV3 = panelData as? DiamondQueryDataV3
            // This is true only when the data is the V3 type and its v3Response is non-null; it
            // enables the tiktok channel and is also stored in the params.
            val hasV3Extra = if (dataV3 != null) dataV3.v3Response() != null else false
            // LinkedHashMap keeps google_play ahead of tiktok in iteration order.
            val rechargeCategoryMap = java.util.LinkedHashMap<String, Boolean>()
            rechargeCategoryMap["google_play"] = RechargePanelBodyViewModel.isChannelEnabled("google_play", panelData, false)
            rechargeCategoryMap["tiktok"] = RechargePanelBodyViewModel.isChannelEnabled("tiktok", panelData, hasV3Extra)
            val showBadgeMap = java.util.LinkedHashMap<String, Boolean>()
            showBadgeMap["google_play"] = panelData.showBadge("google_play")
            showBadgeMap["tiktok"] = panelData.showBadge("tiktok")
            val lastRechargeCategory = panelData.lastRechargeCategory()
            val showFirstRechargeBadgeMap = java.util.LinkedHashMap<String, Boolean?>()
            showFirstRechargeBadgeMap["google_play"] = panelData.firstRechargeBadge("google_play")
            // Data that is not V3 leaves the tiktok first-recharge badge null rather than false.
            showFirstRechargeBadgeMap["tiktok"] = dataV3?.firstRechargeBadge("tiktok")
            val latestParams = state.params
            val website = panelData.iapExtra()
            val diamondFlag = dataV3?.v3Extra
            val isDiamondOpen = RechargeChecks.isEnabled(panelData.diamondSwitch())
            val payParams = panelData.defaultTab()
            // This is false when the data is not V3 or carries no v3Extra.
            val pipoParams = (dataV3?.v3Extra)?.hasPipoRechargeBefore ?: false

            val finalParams = RechargePanelParams.copyWith(
                latestParams,
                payParams,
                false,
                false,
                null,
                website,
                diamondFlag,
                pipoParams,
                isDiamondOpen,
                rechargeCategoryMap,
                hasV3Extra,
                lastRechargeCategory,
                showFirstRechargeBadgeMap,
                null,
                null,
                showBadgeMap,
                false,
                null,
                45070
            )
            // The state is written before the empty check, so the panel data is stored even when
            // the load is then reported as failed.
            setState { copy(params = finalParams, panelData = panelData) }

            // No package in any channel is reported as a failure
            if (finalParams.packagesByChannel.values.all { it.isEmpty() }) {
                // The failure carries the response's iapExtra, the same value stored in the params
                // as website.
                onLoadFailed(ExtraParams(event.data.iapExtra()))
            } else {
                // Otherwise the selection is recomputed against the new params, with no item given
                // explicitly.
                refreshSelection(finalParams, null, null)
            }
        }
        // Only a thrown failure reaches this branch; it is logged with the same start time and
        // then handed to onLoadFailed.
        result.exceptionOrNull()?.let { error ->
            tracker.logLoadError(now, cachePolicy, getWalletParam(), error)
            onLoadFailed(error)
        }
        TraceLogger.end("RechargePanelBodyViewModel@d42d.loadItems$1")
    }
