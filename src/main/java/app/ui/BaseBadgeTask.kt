/*
 * Drives one tab badge (red dot) from reach configuration. runBadgeTask picks the first diversion
 * entrance and gives up when it has no red-dot config or when a VSA tooltip is showing. Otherwise
 * it builds tracking params and shows the badge through the popup controller, then may start a
 * strong-to-weak coroutine and an app-background observer. bind later hides a showing badge and
 * tears down that job and observer. The red-dot stage chosen in init is stamped onto every badge
 * that show and bind push, and into the tracking params.
 */
package app.ui

import Y.ConsumerDispatch
import com.google.gson.JsonObject
import com.ss.android.ugc.aweme.ecommerce.mall.customdot.bean.BadgeBackgroundClearCfg
import com.ss.android.ugc.aweme.ecommerce.mall.customdot.bean.BadgeRedDotStrongToWeakCfg
import com.ss.android.ugc.aweme.ecommerce.mall.customdot.bean.CountCfg
import com.ss.android.ugc.aweme.ecommerce.mall.customdot.bean.DiversionEntranceRes
import com.ss.android.ugc.aweme.ecommerce.mall.customdot.bean.DiversionEntranceResCfg
import com.ss.android.ugc.aweme.ecommerce.mall.customdot.bean.ReachCfgData
import com.ss.android.ugc.aweme.ecommerce.mall.customdot.bean.ReachCfgDataTransfer
import com.ss.android.ugc.aweme.ecommerce.mall.customdot.state.FetchReachCfgFlag
import java.util.LinkedHashMap
import java.util.concurrent.CancellationException

/**
 * Subclasses may override show. runBadgeTask returns null rather than failing when any link of
 * transfer data, entrance, config or redDot is missing.
 */
abstract class BaseBadgeTask(
    host: CoroutineContextHolder?,
    popupController: CustomDotHost,
    iconZone: IconZone,
    transfer: ReachCfgDataTransfer?,
    badgeEnvironment: BadgeTaskEnvironment
) : AbstractTabTask(host, popupController, iconZone, transfer, null, badgeEnvironment) {
    /**
     * Last badge info passed to show. bind needs it to push a hiding copy, and while it is null
     * bind changes no status.
     */
    var tooltipInfo: BadgeShowListener2? = null
    /**
     * Subscription to app state changes, created by runBadgeTask when background clearing is
     * enabled and disposed and cleared by bind.
     */
    var backgroundObserver: Disposable8? = null
    /**
     * Strong-to-weak coroutine handle. It stays null when the feature is off, when the stage is
     * not REDDOT_STRONG_WILL, or when there is no host scope.
     */
    var redDotStrongJob: CoroutineJob? = null
    lateinit var redDotType: RedDotType3
    /**
     * Stays -1 until show records the wall-clock time in milliseconds.
     */
    var shownTimeMillis: Long = -1

    init {
        val countCfg: CountCfg? = redDotCfg
        val redDotStrongToWeakCfg: BadgeRedDotStrongToWeakCfg? = countCfg?.redDotStrongToWeakCfg
        // Strong-to-weak only applies when its config is enabled and has a strongDuration. A new
        // session starts in the weak stage, otherwise the badge starts strong; for example, enable
        // true, strongDuration set and newSession false give REDDOT_STRONG_WILL.
        this.redDotType = if (redDotStrongToWeakCfg != null && redDotStrongToWeakCfg.enable == true && redDotStrongToWeakCfg.strongDuration != null) {
            if (newSession) RedDotType3.REDDOT_WEAK_WILL else RedDotType3.REDDOT_STRONG_WILL
        } else {
            RedDotType3.REDDOT_DEFAULT
        }
        this.shownTimeMillis = -1
    }

    override fun resolveRedDotType(): RedDotType3 {
        return this.redDotType
    }

    override fun getTabType(): BadgeTabType {
        return BadgeTabType.TAB_BADGE
    }

    /**
     * Acts only while SHOWING, so repeat calls after hiding do nothing. Observer and job cleanup
     * runs even when tooltipInfo is null, but status moves to HIDING only when there is a badge to
     * hide.
     */
    override fun bind(source: SwitchSource) {
        if (status == BadgeStatus.SHOWING) {
            val info = this.tooltipInfo
            if (info != null) {
                setStatus(BadgeStatus.HIDING)
                val controller = this.popupController
                val trackParams = buildTrackParams()
                // The copy carries the switch source and freshly built params, so tracking
                // reflects state at hide time.
                controller.updateBadge(BadgeShowListener2.copyWith(info, this.redDotType, trackParams, source, 828))
            }
            val observer = this.backgroundObserver
            if (observer != null) {
                observer.dispose()
                this.backgroundObserver = null
            }
            val job = this.redDotStrongJob
            if (job != null) {
                // LIZ(null) is called on the job as it stands, and the field is cleared afterwards
                // either way.
                job.LIZ(null)
            }
            this.redDotStrongJob = null
        }
    }

    open fun show(info: BadgeShowListener2) {
        // Status is set before the controller call and the time is recorded at show time; unlike
        // bind, the copy passes a null source.
        setStatus(BadgeStatus.SHOWING)
        this.shownTimeMillis = System.currentTimeMillis()
        val controller = this.popupController
        val trackParams = buildTrackParams()
        controller.updateBadge(BadgeShowListener2.copyWith(info, this.redDotType, trackParams, null, 957))
    }

    override fun buildTrackParams(): Map<String, Any?> {
        val reachCfgData: ReachCfgData? = this.transfer?.reachCfgData
        // Without a red-dot config no params are tracked at all.
        val redDotCfg: CountCfg = this.redDotCfg ?: return emptyMap()
        val iconZone = this.iconZoneEnum
        val userPosition = this.popupController.getUserPosition()
        // Only the first entrance's type is used, and it decides the show_type fallback below.
        val entrance: DiversionEntranceRes? = if (reachCfgData == null) null else DiversionResourceUtils.findFirstEntrance(reachCfgData)
        val type: String = entrance?.type ?: ""
        val redDotTrackType = RedDotTrackType.NORMAL
        val count = redDotCfg.count
        val showType = redDotCfg.showType
        // Show type 2 with a positive count is tracked as a number red dot
        val numberType = if (showType != null && showType == 2 && count != null && count > 0) {
            RedDotNumberType.NUMBER
        } else {
            RedDotNumberType.NORMAL
        }
        // red_dot_number is written whenever count is non-null, even when numberType stays NORMAL.
        // For example, showType 2 with count 0 gives NORMAL but red_dot_number 0.
        val redDotNumber = redDotCfg.count
        val showCount = reachCfgData?.showCount
        val diversionId = reachCfgData?.diversionId
        val mallOutSource = this.popupController.getMallOutSource()
        val daParams = reachCfgData?.daParams
        val daParamsObject: JsonObject? = reachCfgData?.daParamsV2
        val tooltipParams = this.presenter.getTrackParams(BadgeTabType.TAB_TOOLTIP)
        val iconParams = this.presenter.getTrackParams(BadgeTabType.TAB_ICON)
        val newSession = this.newSession
        val redDotType = this.redDotType

        // All values are read up front, so this builder only assembles the map. It runs bare in
        // debug builds and inside a guard in release builds.
        fun buildParams(): Map<String, Any?> {
            // LinkedHashMap keeps insertion order; a later put or putAll of an existing key
            // replaces its value but keeps its first position.
            val map2 = LinkedHashMap<String, Any?>()
            map2.put("position", iconZone.value)
            map2.put("user_position", userPosition.value)
            map2.put("red_dot_type", redDotTrackType.value)
            // Missing reach data is tracked as -1 and an empty diversion id.
            map2.put("show_count", showCount ?: -1)
            map2.put("diversion_id", diversionId ?: "")
            map2.put("red_dot_number_type", numberType.value)
            if (redDotNumber != null) {
                map2.put("red_dot_number", redDotNumber)
            }
            // Tooltip and then icon params are merged after the badge's own keys, so either can
            // overwrite them, and icon params win over tooltip ones on shared keys.
            if (tooltipParams != null) {
                map2.putAll(tooltipParams)
            }
            if (iconParams != null) {
                map2.putAll(iconParams)
            }
            map2.put("bubble_aware_type", redDotType.subStageForDa)
            // daParamsV2 takes precedence, and the legacy daParams map is read only when it is
            // null. If V2 exists but lacks the stage's object, no entrance keys are added at all.
            if (daParamsObject != null) {
                // The key follows the current stage, e.g. a daParamsName of X gives
                // entrance_X_params.
                val paramsKey = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("entrance_").append(redDotType.daParamsName).append("_params"))
                val entranceParams: JsonObject? = daParamsObject.getAsJsonObject(paramsKey)
                if (entranceParams != null) {
                    val showTypeValue = JsonObjectUtils.getString(entranceParams, "show_type")
                    // Without an explicit show_type, base and voucher tooltip entrances track as
                    // bubble and any other as an empty string.
                    map2.put("show_type", showTypeValue
                        ?: if (type == TooltipType.BASE_TOOLTIP.value || type == TooltipType.VOUCHER_TOOLTIP.value) "bubble" else "")
                    val mallExtraInfo = JsonObjectUtils.getString(entranceParams, "mall_extra_info")
                    map2.put("mall_extra_info", mallExtraInfo ?: "")
                    val recDebugInfo = JsonObjectUtils.getString(entranceParams, "rec_debug_info")
                    map2.put("rec_debug_info", recDebugInfo ?: "")
                    val targetPage = JsonObjectUtils.getString(entranceParams, "target_page")
                    map2.put("target_page", targetPage ?: "")
                    val bubbleType = JsonObjectUtils.getString(entranceParams, "bubble_type")
                    // Optional keys are added only when present, unlike the four above, which
                    // default to an empty string.
                    if (bubbleType != null) {
                        map2.put("bubble_type", bubbleType)
                    }
                    val bubbleTextType = JsonObjectUtils.getString(entranceParams, "bubble_text_type")
                    if (bubbleTextType != null) {
                        map2.put("bubble_text_type", bubbleTextType)
                    }
                    val productId = JsonObjectUtils.getString(entranceParams, "product_id")
                    if (productId != null) {
                        map2.put("product_id", productId)
                    }
                    val standardTrack = JsonObjectUtils.getString(entranceParams, "bcm_standard_track")
                    if (standardTrack != null) {
                        // The standard-track string is merged into the map by TrackParamParser
                        // after the other entrance keys.
                        TrackParamParser.mergeStandardTrack(standardTrack, map2)
                    }
                }
            } else if (daParams != null) {
                val showTypeValue = daParams.get("show_type")
                map2.put("show_type", showTypeValue
                    ?: if (type == TooltipType.BASE_TOOLTIP.value || type == TooltipType.VOUCHER_TOOLTIP.value) "bubble" else "")
                val mallExtraInfo = daParams.get("mall_extra_info")
                map2.put("mall_extra_info", mallExtraInfo ?: "")
                val recDebugInfo = daParams.get("rec_debug_info")
                map2.put("rec_debug_info", recDebugInfo ?: "")
                val targetPage = daParams.get("target_page")
                map2.put("target_page", targetPage ?: "")
                val bubbleType = daParams.get("bubble_type")
                if (bubbleType != null) {
                    map2.put("bubble_type", bubbleType)
                }
                val bubbleTextType = daParams.get("bubble_text_type")
                if (bubbleTextType != null) {
                    map2.put("bubble_text_type", bubbleTextType)
                }
                // room_id is read only from the legacy map.
                val roomId = daParams.get("room_id")
                if (roomId != null) {
                    map2.put("room_id", roomId)
                }
                val productId = daParams.get("product_id")
                if (productId != null) {
                    map2.put("product_id", productId)
                }
                val standardTrackObject = daParams.get("bcm_standard_track")
                if (standardTrackObject != null) {
                    // The legacy value is converted with toString before merging.
                    val standardTrack = standardTrackObject.toString()
                    TrackParamParser.mergeStandardTrack(standardTrack, map2)
                }
            }
            // Computed last because resolveBubbleText receives the finished map.
            map2.put("mall_out_source", MallBubbleTracker.resolveBubbleText(mallOutSource, map2, newSession))
            return map2
        }

        // Debug builds let exceptions surface.
        if (AppContextHolder.isDebug()) {
            return buildParams()
        }
        return try {
            buildParams()
        } catch (e: CancellationException) {
            throw e
        } catch (th: Throwable) {
            ErrorReporter22.report(th)
            Result.failure<Map<String, Any?>>(th)
            emptyMap()
        }
    }

    override suspend fun runBadgeTask(): BadgeTabType? {
        val reachCfgData: ReachCfgData? = this.transfer?.reachCfgData
        // Missing transfer data, entrance, entrance config or red-dot config each end the task
        // with null and no status change.
        val findFirstEntrance: DiversionEntranceRes = DiversionResourceUtils.findFirstEntrance(reachCfgData) ?: return null
        val config: DiversionEntranceResCfg = findFirstEntrance.config ?: return null
        val redDot: CountCfg = config.redDot ?: return null

        // A visible VSA tooltip blocks the badge; the pair carries the outcome and the failure
        // reason.
        val pair: Pair<Boolean, String?> = if (this.popupController.isVsaTooltipShowing()) {
            Logger16.log("ShopByteSync BadgeTask===== show badge fail: vsa_tooltip_showing")
            Pair(false, IconFailReason.VSA_TOOLTIP_SHOWING.value)
        } else {
            Pair(true, null)
        }
        val canShow: Boolean = pair.first
        val reason: String? = pair.second

        if (!canShow) {
            val trackMap = mapOf(
                "reason" to (reason ?: ""),
                "diversion_id" to (reachCfgData?.diversionId ?: "")
            )
            // On failure the reach is tracked as not shown with its reason, the controller is
            // asked to refetch with BADGE_RETRY, and status becomes FAILED before returning null.
            MallBubbleTracker.sendShopTabReach(EventType14.HANDLE_RESPONSE, IconEventKey.BADGE_SHOW, false, trackMap)
            this.popupController.setFetchReachCfgFlag(FetchReachCfgFlag(true, RetryType2.BADGE_RETRY, reason, false))
            setStatus(BadgeStatus.FAILED)
            return null
        }

        Logger16.log("ShopByteSync BadgeTask===== badge task show badge")
        // Params are kept in the inherited params field and reused for the badge below.
        this.params = buildTrackParams()
        val showType = redDot.showType
        val textEndTimeS2 = redDot.textEndTimeS

        // Text is shown only on the top tab while its end time is still ahead
        val showText = showType != null && showType == RedDotShowType.TEXT.value && textEndTimeS2 != null &&
            this.popupController.getTabPosition() == TabPosition.TOP_TAB.value &&
            LongValueChecker.isValid(textEndTimeS2) &&
            System.currentTimeMillis() / 1000 < textEndTimeS2
        // A TEXT showType whose gate fails falls to NORMAL, not NUMBER. For example, a
        // textEndTimeS of 1,700,000,000 seconds when now is 1,700,000,500 seconds gives NORMAL.
        val num: RedDotShowType = if (showText) {
            RedDotShowType.TEXT
        } else {
            val showType1 = redDot.showType
            if (showType1 != null && showType1 == RedDotShowType.NUMBER.value) RedDotShowType.NUMBER else RedDotShowType.NORMAL
        }

        val count = redDot.count
        val text2 = redDot.text
        val textEndTimeS = redDot.textEndTimeS
        val trackParams = this.params
        val novaId = this.presenter.getNovaId()
        val novaBuyerType = MallBtmHelper.getNovaDeliveryId(reachCfgData)

        // Built with RedDotType3.DEFAULT; show replaces that with this.redDotType and fresh params
        // when it copies.
        val badgeShowListener2 = BadgeShowListener2(
            true,
            RedDotType3.DEFAULT,
            num, count, text2, textEndTimeS, trackParams,
            SwitchSource.OTHER,
            novaId,
            novaBuyerType
        )
        // Saved before show so a later bind can hide this exact badge.
        this.tooltipInfo = badgeShowListener2
        show(badgeShowListener2)

        // This config comes from the entrance's redDot, while redDotType was fixed in init from
        // the inherited redDotCfg.
        val redDotStrongToWeakCfg: BadgeRedDotStrongToWeakCfg? = redDot.redDotStrongToWeakCfg

        fun startStrongToWeakJob() {
            // The job starts only in the strong stage; with no host scope the field is set to
            // null.
            if (redDotStrongToWeakCfg != null && redDotStrongToWeakCfg.enable == true &&
                redDotStrongToWeakCfg.strongDuration != null && this.redDotType == RedDotType3.REDDOT_STRONG_WILL
            ) {
                val scope = this.host
                this.redDotStrongJob = if (scope != null) {
                    // Launched on the background dispatcher with TryDelayBadgeSubStageCoroutine,
                    // which receives the config and this task.
                    CoroutineLauncher4.launch(scope, CoroutineDispatchers.background, null, TryDelayBadgeSubStageCoroutine(redDotStrongToWeakCfg, this, null), 2)
                } else {
                    null
                }
            }
        }

        if (AppContextHolder.isDebug()) {
            startStrongToWeakJob()
            Result.success(Unit)
        } else {
            // In release builds a failure to start the job is reported and does not stop the
            // observer setup below.
            try {
                startStrongToWeakJob()
                Result.success(Unit)
            } catch (e: CancellationException) {
                throw e
            } catch (th: Throwable) {
                ErrorReporter22.report(th)
                Result.failure<Unit>(th)
            }
        }

        val backgroundClearCfg: BadgeBackgroundClearCfg? = redDot.backgroundClearCfg

        fun observeAppBackground() {
            // Registers only when background clearing is enabled; ConsumerDispatch receives this
            // task and the config for each app state event.
            if (backgroundClearCfg != null && backgroundClearCfg.enable == true) {
                Logger16.log("ShopByteSync BadgeTask===== add app background observer")
                this.backgroundObserver = ActivityTracker.getAppStateObservable()
                    .subscribe(ConsumerDispatch(this, backgroundClearCfg, 9), BadgeTaskErrorConsumer.INSTANCE, BadgeSyncLogRunnable.INSTANCE) as Disposable8
            }
        }

        if (AppContextHolder.isDebug()) {
            observeAppBackground()
            Result.success(Unit)
        } else {
            try {
                observeAppBackground()
                Result.success(Unit)
            } catch (e: CancellationException) {
                throw e
            } catch (th: Throwable) {
                ErrorReporter22.report(th)
                Result.failure<Unit>(th)
            }
        }

        // On success the inherited badgeTabType is returned.
        return this.badgeTabType
    }
}
