/*
 * Shows a downloaded icon badge for a set duration and then hides it, reporting each early
 * failure. show() checks the config and image URL, downloads the bitmap, and refuses when another
 * surface blocks the shop tab. It then builds tracking params, pushes a BadgeHideListener state to
 * popupController, and suspends in order on showWaiter, the duration delay, an optional
 * inbox-tooltip wait and hideWaiter. iconState holds the state that was sent, and bind reuses it
 * to push a HIDDEN state when the tab switches during display.
 */
package app.ui

import android.graphics.Bitmap
import com.ss.android.ugc.aweme.ecommerce.mall.customdot.bean.ReachCfgDataTransfer
import com.ss.android.ugc.aweme.ecommerce.mall.customdot.state.FetchReachCfgFlag
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.delay

class IconTask2(
    host: TaskHost,
    popupController: PopupController,
    position: BadgePosition,
    transfer: ReachCfgDataTransfer?,
    tabType: BadgeTabType,
    presenter: BadgeTaskListener,
) : AbstractTabTask(host, popupController, position, transfer, tabType, presenter) {

    /**
     * Each waiter holds the continuation of a pending awaitUiCallback in show() or
     * checkInboxTooltip, and is null otherwise.
     */
    private var showWaiter: CancellableContinuation<Unit>? = null

    private var hideWaiter: CancellableContinuation<Unit>? = null

    private var delayWaiter: CancellableContinuation<Unit>? = null

    /**
     * Set in show() just before the status becomes SHOWING and never cleared, so bind and the hide
     * step both reuse it.
     */
    private var iconState: BadgeHideListener? = null

    override fun getTabType(): BadgeTabType {
        return BadgeTabType.TAB_ICON
    }

    override fun bind(switchSource: SwitchSource) {
        // Acts only while the status is SHOWING and a state exists; the status becomes HIDING
        // before the HIDDEN state is pushed, so a second bind call does nothing.
        if (isShowing()) {
            iconState?.let {
                updateStatus(TabStatus.HIDING)
                popupController.updateIcon(
                    BadgeHideListener.withStatus(
                        listener = it,
                        animState = IconAnimState.HIDDEN,
                        switchSource = switchSource
                    )
                )
            }
        }
    }

    override suspend fun show(): BadgeTabType? {
        val reachCfgData = transfer?.reachCfgData
        val res = reachCfgData.firstEntrance()
        // A missing config returns null with no tracking event and no status change, unlike the
        // failures below.
        val config = res?.config ?: return null
        val iconUrl = config.iconUrl
        // A null or blank URL is reported and marks the task FAILED, but posts no retry flag,
        // unlike the download and visibility failures.
        if (iconUrl.isNullOrBlank()) {
            DaTracker.sendShopTabReach(
                eventType = EventType.HANDLE_RESPONSE,
                eventKey = IconEventKey.ICON_SHOW,
                isSuccess = false,
                eventPayload = mapOf(
                    "reason" to TooltipHideReason.IMAGE_URL_EMPTY.value,
                    "diversion_id" to (reachCfgData?.diversionId ?: "")
                )
            )
            updateStatus(TabStatus.FAILED)
            return null
        }

        val iconImage: Bitmap? = try {
            Logger.log("ShopByteSync IconTask===== image download start")
            // Falls back to 50 by 32 pixels when the controller reports no dimensions.
            val width = popupController.iconDimensions()?.width ?: 50.pixel.value
            val height = popupController.iconDimensions()?.height ?: 32.pixel.value
            ImageDownloader.download(config.iconUrl ?: "", width, height, BadgeTabType.TAB_ICON.value, null)
        } catch (e: Throwable) {
            Logger.log("ShopByteSync IconTask===== image download fail ${e.message}")
            null
        }

        Logger.log("ShopByteSync IconTask===== image download complete")
        if (iconImage == null) {
            Logger.log("ShopByteSync IconTask===== image download fail")
            val reason = TooltipHideReason.IMAGE_DOWNLOAD_FAIL.value
            DaTracker.sendShopTabReach(
                eventType = EventType.HANDLE_RESPONSE,
                eventKey = IconEventKey.ICON_SHOW,
                isSuccess = false,
                eventPayload = mapOf(
                    "reason" to reason,
                    "diversion_id" to (reachCfgData?.diversionId ?: "")
                )
            )
            // Asks for the config to be fetched again with ICON_RETRY and the same reason.
            popupController.postFetchFlag(
                FetchReachCfgFlag(
                    isShowing = true,
                    retryType = RetryType.ICON_RETRY,
                    reason = reason,
                    abByPass = false,
                )
            )
            updateStatus(TabStatus.FAILED)
            return null
        }

        Logger.log("ShopByteSync IconTask===== try show icon")
        // The checks run in order and the first match wins: if the shop tab is hidden and the
        // profile is also showing, the reason is SHOP_TAB_NOT_SHOWING.
        val (isSuccess, reason) = when {
            !popupController.isShopTabShowing() -> {
                Logger.log("ShopByteSync TooltipTask===== show icon fail: shop_tab_not_showing")
                false to TooltipHideReason.SHOP_TAB_NOT_SHOWING.value
            }
            popupController.isFypProfileShowing() -> {
                Logger.log("ShopByteSync TooltipTask===== show icon fail: fyp_profile_showing")
                false to TooltipHideReason.FYP_PROFILE_SHOWING.value
            }
            popupController.isFypCommentShowing() -> {
                Logger.log("ShopByteSync TooltipTask===== show icon fail: fyp_comment_showing")
                false to TooltipHideReason.FYP_COMMENT_SHOWING.value
            }
            popupController.isVsaTooltipShowing() -> {
                Logger.log("ShopByteSync TooltipTask===== show icon fail: vsa_tooltip_showing")
                false to TooltipHideReason.VSA_TOOLTIP_SHOWING.value
            }
            else -> true to null
        }

        if (!isSuccess) {
            DaTracker.sendShopTabReach(
                eventType = EventType.HANDLE_RESPONSE,
                eventKey = IconEventKey.ICON_SHOW,
                isSuccess = false,
                eventPayload = mapOf(
                    "reason" to (reason ?: ""),
                    "diversion_id" to (reachCfgData?.diversionId ?: "")
                )
            )
            popupController.postFetchFlag(
                FetchReachCfgFlag(
                    isShowing = true,
                    retryType = RetryType.ICON_RETRY,
                    reason = reason,
                    abByPass = false,
                )
            )
            updateStatus(TabStatus.FAILED)
            return null
        }

        Logger.log("ShopByteSync IconTask===== icon task show icon with anim")
        val diversionId = reachCfgData?.diversionId
        val currentSource = popupController.currentSource()
        val daParams = reachCfgData?.daParams
        // Both branches build the same map; only the else branch is wrapped in
        // byRunningCatchingIgnoreCancel, where a failure yields an empty map.
        val trackParams: Map<String, Any> = if (ExperimentUtils.isNewDaEnabled()) {
            LinkedHashMap<String, Any>().apply {
                put("icon_zone", position.value)
                put("diversion_id", diversionId ?: "")
                // Without daParams the map holds only icon_zone and diversion_id; keys missing
                // inside daParams become empty strings.
                if (daParams != null) {
                    put("effect_name", daParams["effect_name"] ?: "")
                    put("icon_type", daParams["icon_type"] ?: "")
                    put("mall_extra_info", daParams["mall_extra_info"] ?: "")
                    put("rec_debug_info", daParams["rec_debug_info"] ?: "")
                    // mall_out_source is the DotArgsBuilder.build result for the current source
                    // and effect_name, or an empty string when that returns null.
                    put(
                        "mall_out_source", DotArgsBuilder.build(
                            sourceText = currentSource,
                            effectName = daParams["effect_name"]?.toString(),
                            show2bPreview = false,
                            npcStyle = null,
                            taskType = null,
                            outSource = OutSourceType.NONE.value,
                            zone = null,
                            iconType = null
                        ) ?: ""
                    )
                }
            }
        } else {
            byRunningCatchingIgnoreCancel {
                LinkedHashMap<String, Any>().apply {
                    put("icon_zone", position.value)
                    put("diversion_id", diversionId ?: "")
                    if (daParams != null) {
                        put("effect_name", daParams["effect_name"] ?: "")
                        put("icon_type", daParams["icon_type"] ?: "")
                        put("mall_extra_info", daParams["mall_extra_info"] ?: "")
                        put("rec_debug_info", daParams["rec_debug_info"] ?: "")
                        put(
                            "mall_out_source", DotArgsBuilder.build(
                                sourceText = currentSource,
                                effectName = daParams["effect_name"]?.toString(),
                                show2bPreview = false,
                                npcStyle = null,
                                taskType = null,
                                outSource = OutSourceType.NONE.value,
                                zone = null,
                                iconType = null
                            ) ?: ""
                        )
                    }
                }
            }.getOrElse { emptyMap() }
        }
        // Published through paramsMap for callers that read this task's tracking params.
        params = trackParams

        val state = BadgeHideListener(
            iconImage,
            IconAnimState.SHOW_ANIMATION_RUNNING,
            trackParams,
            SwitchSource.OTHER,
            reloadFlag = presenter.getBadgeCount(),
            novaDeliveryId = MallBtmHelper.getNovaDeliveryId(reachCfgData)
        )
        // iconState and the SHOWING status are set before the icon is pushed, so bind can hide it
        // from the moment the UI receives it.
        iconState = state
        // updateStatus(SHOWING) also calls presenter.showBadge with the ICON tracker.
        updateStatus(TabStatus.SHOWING)
        popupController.updateIcon(state)
        popupController.onTaskShown(transfer, BadgeTabType.TAB_ICON)

        Logger.log("ShopByteSync IconTask===== suspend with ui callback")
        // Waits, with a 10_000 ms limit, for the UI to resume showWaiter; the display timer starts
        // only afterwards.
        awaitUiCallback(::showWaiter, 10_000L)

        // duration is in seconds and defaults to 3: a value of 3 gives 3000 ms, and 5 gives 5000
        // ms.
        val delayMillis = (config.duration ?: 3) * 1000L
        Logger.log("ShopByteSync IconTask===== icon task icon delay $delayMillis")
        delay(delayMillis)

        // With an inbox tooltip present, the icon first waits on delayWaiter and then stays for
        // another full delay, e.g. 3000 ms, then that wait, then 3000 ms more.
        if (checkInboxTooltip()) {
            Logger.log("ShopByteSync IconTask===== icon task icon delay with inbox tooltip show $delayMillis")
            delay(delayMillis)
        }

        Logger.log("ShopByteSync IconTask===== icon task hide icon with anim")
        val source = SwitchSource.OTHER
        val badgeState = iconState
        badgeState?.let {
            popupController.updateIcon(
                BadgeHideListener.withStatus(
                    listener = it,
                    animState = IconAnimState.HIDE_ANIMATION_RUNNING,
                    switchSource = source
                )
            )
        }
        // The return value is the constructor's tabType rather than getTabType(), and comes only
        // after the hideWaiter wait finishes.
        awaitUiCallback(::hideWaiter, 10_000L)
        Logger.log("ShopByteSync IconTask===== icon task icon hide")
        return tabType
    }

    /**
     * Returns true only when popupController reports an inbox tooltip, after waiting on
     * delayWaiter with a 10_000 ms limit; otherwise returns false at once.
     */
    private suspend fun checkInboxTooltip(): Boolean {
        return when {
            popupController.hasInboxTooltip() -> {
                awaitUiCallback(::delayWaiter, 10_000L)
                true
            }
            else -> false
        }
    }
}
