/*
 * Runs one of fourteen small callbacks chosen by an integer kind, casting a single stored target
 * to the type that kind expects. Most kinds make one call: they notify a listener, refresh
 * exchange state, clear an update flag, complete a sink, persist push opt-in popup limits, dismiss
 * a popup, close a survey adapter or compose bitmaps. Kind 6 is the large branch. It takes the
 * inbox entrance response held by MultiViewModel, caches and preloads its cells, and picks the
 * newest commerce-related notice to build or clear a shop ActivityPod. It then resets the view
 * model's fetch flags and schedules two delayed follow-ups. A kind outside 0 to 13 does nothing.
 */
package app.ui

import android.graphics.drawable.Drawable
import com.bytedance.android.live.wallet.viewmodel.exchange.base.ExchangeFirstStageVM
import com.bytedance.android.livesdk.i18n.I18nUpdateManager
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.ecommerce.service.IECommerceService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.inbox.widget.multi.ActivityPod
import com.ss.android.ugc.aweme.inbox.widget.multi.MultiViewModel
import com.ss.android.ugc.aweme.notice.repo.list.bean.MusNotice
import com.ss.android.ugc.aweme.notification.perf.FollowerPreCacheManager
import com.ss.android.ugc.aweme.unifiedauth.push.tracking.PushOptInPopupEventManager
import com.ss.android.ugc.tiktok.lite.R
import java.util.Locale
import kotlin.jvm.internal.AwS557S0100000_30

/**
 * The target is typed Any and stays mutable, so only the kind decides the cast. A mismatched
 * target, or a null target for any kind except 0 and 1, throws when run executes rather than at
 * construction.
 */
class ActionRunnable3(
    @JvmField
    var target: Any?,
    @JvmField
    val kind: Int
): ActionTask  {
    /**
     * Stores the state machine as the target with the given kind, so any kind that casts to
     * CommentTranslationStateMachine receives it.
     */
    constructor(
        host: CommentTranslationHost?,
        stateMachine: CommentTranslationStateMachine?,
        kind: Int
    ) : this(stateMachine, kind)

    /**
     * Dispatches on kind. Each branch re-reads this.target at call time, so a target replaced
     * after construction is the one acted on.
     */
    override fun run() {
        when (kind) {
            0 -> {
                // This nullable cast means a null target skips onSuccess without failing. Kinds 0
                // and 1 behave the same way.
                val target = this.target as RequestListener6?
                target?.onSuccess()
            }
            1 -> {
                val target = this.target as RequestListener6?
                target?.onSuccess()
            }
            2 -> {
                val target = this.target as ExchangeFirstStageVM
                target.exchangeState.refresh()
            }
            3 -> {
                // Kinds 3 and 4 both only reset isUpdating to false on the manager.
                val target = this.target as I18nUpdateManager
                target.isUpdating = false
            }
            4 -> {
                val target = this.target as I18nUpdateManager
                target.isUpdating = false
            }
            5 -> {
                val target = this.target as CompletionSink
                target.onComplete()
            }
            6 -> {
                val l0 = this.target as MultiViewModel
                // Builds the message with safe calls, so a missing response or missing lists log
                // as null instead of throwing.
                Logger2.info(
                    "MultiViewModel",
                    StringBuilderUtils.newStringBuilder()
                        .append("onComplete get inbox entrance response = ")
                        .append(l0.entranceResponse?.entranceCells?.size)
                        .append(", ")
                        .append(l0.entranceResponse?.additionalNotices?.size)
                        .let(StringBuilderUtils::toStringAndRelease)
                )

                val entranceResponse = l0.entranceResponse

                // When the response is null, all caching and shop-entrance work is skipped. The
                // flag resets after this block still run.
                entranceResponse?.let { response ->
                    NoticeEventReporter.report(response)
                    InboxDataCache.saveEntranceCells(response.entranceCells)
                    InboxDataCache.saveLatestNoticeTime(response.latestNoticeTime)
                    // Records the unread time of the first cell marked isActivity. If there is no
                    // such cell or the list is null, 0 is recorded.
                    FeatureGate25.recordUnreadTime(
                        response
                            .entranceCells
                            ?.firstOrNull { it.isActivity }
                            ?.latestUnreadNoticeTime
                            ?: 0L,
                        "entrance/list"
                    )
                    MultiNoticePreloadManager
                        .preloadNotices(
                            MultiNoticePreloadManager.sharedInstance,
                            response
                                .entranceCells
                        )
                    FollowerPreCacheManager.preCache(response.entranceCells)
                    // Hands the cells to the view model only after they have been cached,
                    // preloaded and pre-cached above.
                    l0.updateEntranceCells(response
                        .entranceCells)
                    val isLogin = ServiceManager.get()
                        .getService(IAccountService::class.java)
                        .userService()
                        .isLogin
                    // Defaults to false when there is no current user or no mall tab info, so the
                    // shop entrance path needs both a login and an explicit display flag.
                    val mallTabDisplay = AccountServiceProxy.userService()
                        ?.curUser
                        ?.mallTabUserInfo
                        ?.isMallTabDisplay
                        ?: false
                    // When this check fails, only FlagEvent2(false) is posted, and only if the
                    // inbox experiment is enabled.
                    if (isLogin && mallTabDisplay) {
                        val inboxService = ServiceManager.get()
                            .getService(IECommerceService::class.java)
                            .inboxService()
                        // While the commerce inbox service is loading, the additional notices are
                        // dropped. That makes entranceCrew null, so it plays no part in the
                        // comparisons below.
                        var list = l0.entranceResponse?.additionalNotices
                        if (inboxService.isLoading()) {
                            list = null
                        }
                        val helper = l0.shopEntranceHelper
                        val combineResponse = l0.noticeCombineResponse
                        // Each of these three notices is the first item of the first group in its
                        // section of the combined response, or null when any level is missing.
                        val largeGuysNotice: MusNotice? = combineResponse
                            ?.data
                            ?.shopNotice
                            ?.let { ListUtils10.firstOrNull(it) }
                            ?.items
                            ?.let { ListUtils10.firstOrNull(it) }
                        val discoveryGuysNotice: MusNotice? = combineResponse
                            ?.data
                            ?.shopCreator
                            ?.let { ListUtils10.firstOrNull(it) }
                            ?.items
                            ?.let { ListUtils10.firstOrNull(it) }
                        val latestNotice: MusNotice? = combineResponse
                            ?.data
                            ?.creatorNotification
                            ?.let { ListUtils10.firstOrNull(it) }
                            ?.items
                            ?.let { ListUtils10.firstOrNull(it) }
                        // Takes the first item of the additional notice group whose group is 210.
                        val entranceCrew: MusNotice? = list
                            ?.find { item -> item.group == 210 }
                            ?.items
                            ?.let { ListUtils10.firstOrNull(it) }
                        // Latest of the creator notices and the shop creator notices
                        val creatorSideNotice: MusNotice? =
                            if ((latestNotice?.createTime ?: -1L) >
                                (discoveryGuysNotice?.createTime ?: -1L)
                            ) latestNotice else discoveryGuysNotice
                        // Latest of the shop notices and the group 210 notices
                        val commerceSideNotice: MusNotice? =
                            if ((entranceCrew?.createTime ?: -1L) >
                                (largeGuysNotice?.createTime ?: -1L)
                            ) entranceCrew else largeGuysNotice
                        // Picks the overall newest notice. A missing notice counts as -1, so any
                        // present notice beats it. On a tie the creator side wins because the test
                        // is strict. For example, commerce 100 against creator 100 gives
                        // creatorSideNotice.
                        val listEcommerce: MusNotice? =
                            if ((commerceSideNotice?.createTime ?: -1L) >
                                (creatorSideNotice?.createTime ?: -1L)
                            ) commerceSideNotice else creatorSideNotice
                        // With no notice at all, the pod falls back to the cached shop pod when
                        // the service says to show the entrance. That cached value may itself be
                        // null.
                        val shopPod: ActivityPod? = if (listEcommerce == null) {
                            if (inboxService.shouldShowEntrance()) {
                                val cachedPod = l0.cachedShopPod.value as ActivityPod?
                                LogConfig.level
                                Logger2.info(
                                    "MultiViewModel",
                                    "onComplete init shop entrance by show inbox entrance"
                                )
                                cachedPod
                            } else {
                                null
                            }
                        } else {
                            // Type is "tiktok shops" only when the newer of the shop and
                            // shop-creator notices is strictly newer than the group 210 notice. A
                            // tie or a missing shop notice gives "e_commerce".
                            val shopSideNotice: MusNotice? =
                                if ((largeGuysNotice?.createTime ?: -1L) >
                                    (discoveryGuysNotice?.createTime ?: -1L)
                                ) largeGuysNotice else discoveryGuysNotice
                            var type = if ((shopSideNotice?.createTime
                                    ?: -1L) > (entranceCrew?.createTime
                                    ?: -1L)
                            )
                                "tiktok shops"
                            else
                                "e_commerce"
                            // createTime is in seconds and is scaled to milliseconds for the
                            // formatters. For example, 1234 becomes 1234000.
                            val timeMillis = listEcommerce.createTime * 1000L
                            val locale = Locale.getDefault()
                            var titleResId = ""
                            // A zero creation time yields an empty description rather than a
                            // formatted date.
                            val desc = if (timeMillis == 0L) {
                                ""
                            } else {
                                val currentTime = System.currentTimeMillis()
                                // Order matters: a future time takes the default format first, and
                                // today and yesterday are checked before this week and this year.
                                // A time from this morning therefore gets the today format, not
                                // the week format.
                                when {
                                    currentTime < timeMillis -> TimeFormatter4.defaultFormatter()
                                        .format(
                                            timeMillis,
                                            locale
                                        )

                                    TimeUtils4.isToday(timeMillis) -> DateFormatCache.todayFormatter.value
                                        .format(
                                            timeMillis,
                                            locale
                                        )

                                    TimeUtils4.isYesterday(timeMillis) -> DateFormatCache.yesterdayFormatter.value
                                        .format(
                                            timeMillis,
                                            locale
                                        )

                                    TimeFormatter4.isThisWeek(timeMillis) -> DateFormatCache.weekFormatter.value
                                        .format(
                                            timeMillis,
                                            locale
                                        )

                                    TimeFormatter4.isThisYear(timeMillis) -> DateFormatCache.yearFormatter.value
                                        .format(
                                            timeMillis,
                                            locale
                                        )

                                    else -> TimeFormatter4.defaultFormatter()
                                        .format(
                                            timeMillis,
                                            locale
                                        )
                                }
                            }
                            // The group 210 unread count is forced to 0 while the inbox service is
                            // loading, matching how the group 210 notice was dropped earlier.
                            var count210 = NoticeCountUtils.unreadCount(210)
                            if (ServiceManager.get()
                                    .getService(
                                        IECommerceService::class
                                            .java
                                    )
                                    .inboxService()
                                    .isLoading()
                            ) {
                                count210 = 0
                            }
                            val count214 = NoticeCountUtils.unreadCount(214)
                            val commerceTabRedpoint = helper.redPoint()
                            // The creator side's own title wins when it is strictly newer than the
                            // commerce side. Otherwise, if both unread counts are positive, the
                            // title is the R.string.hpf format filled with the two counts and the
                            // type becomes "mixed". For example, counts 2 and 3 are passed in that
                            // order. In all other cases the newest notice supplies the title.
                            if ((creatorSideNotice?.createTime
                                    ?: -1L) > (commerceSideNotice?.createTime
                                    ?: -1L)
                            ) {
                                titleResId = creatorSideNotice
                                    ?.let { ShopEntranceHelper.noticeTitle(it) }
                                    .orEmpty()
                            } else if (count210 > 0 && count214 > 0) {
                                val format: String? = AppContextHolder7.getContext()
                                    .getString(
                                        R.string.hpf
                                    )
                                type = "mixed"
                                // A null format string falls back to an empty title through
                                // orEmpty.
                                titleResId = format
                                    ?.let {
                                        ViewUtils2.formatString(
                                            it,
                                            *arrayOf<Any>(count210, count214)
                                        )
                                    }
                                    .orEmpty()
                            } else {
                                titleResId = ShopEntranceHelper.noticeTitle(listEcommerce)
                            }
                            // A new StateHolder2 is created here, and its icon value is cast to a
                            // non-null Drawable, so a null icon throws.
                            val iconEcommerce = StateHolder2().icon.value as Drawable
                            // sortTimeSeconds keeps the notice time in seconds, unlike the
                            // millisecond value used for the description.
                            ActivityPod(
                                InboxActivityType.SHOP,
                                listOf(helper.avatarUrl.value),
                                null,
                                titleResId,
                                commerceTabRedpoint,
                                desc,
                                avatarTestGroup = type,
                                icon = iconEcommerce,
                                sortTimeSeconds = listEcommerce.createTime
                            )
                        }
                        // A built or cached pod is stored on the view model and persisted through
                        // InboxDataCache. A null pod leaves the existing l0.shopPod in place.
                        if (shopPod != null) {
                            l0.shopPod = shopPod
                            InboxDataCache.saveActivityPod(shopPod)
                            LogConfig.level
                            Logger2.info(
                                "MultiViewModel",
                                "onComplete init shop entrance"
                            )
                        }
                        // Checked after the assignment above, so a pod just built can be cleared
                        // at once when the service asks to hide the entrance.
                        if (l0.shopPod != null && inboxService.shouldHideEntrance()) {
                            // 调用一个清楚缓存方法
                            l0.shopPod = null
                            // A failure to erase the SHOP entry from Keva is logged and swallowed,
                            // so FlagEvent2(true) is still posted afterwards.
                            runCatching {
                                InboxDataCache.getKeva().erase(InboxActivityType.SHOP.name)
                            }.exceptionOrNull()?.let {
                                LogConfig.level
                                Logger2.error(
                                    "InboxDataCache",
                                    "clearActivityCacheData error",
                                    it
                                )
                            }
                            EventBus3.post(FlagEvent2(true))
                        } else if (InboxExperiment.isEnabled()) {
                            // FlagEvent2(false) is posted only under the inbox experiment. Without
                            // the experiment, no event is posted on this path.
                            EventBus3.post(FlagEvent2(false))
                        }
                    } else if (InboxExperiment.isEnabled()) {
                        EventBus3.post(FlagEvent2(false))
                    }
                    // The server time is only updated when a response exists.
                    l0.serverTime = response.serverTime
                }
                // Everything from here on runs whether or not a response was present.
                l0.entranceFetching = false
                ErrorCodeUtils.runOnMain(
                    AwS557S0100000_30(l0, 18)
                )
                l0.updateLoadingState(false)

                // Schedules two continuations on the view model, kinds 0 and 1, each after a 600
                // ms delay.
                Task6.delay(600L).continueWith(
                    ProfileContinuation(l0, 0)
                )
                Task6.delay(600L).continueWith(
                    ProfileContinuation(l0, 1)
                )
                // The fetch flags are cleared last, after loading state and the delayed tasks are
                // set up.
                l0.fetching = false
                l0.fetchPending = false
            }
            7 -> {
                val l0 = this.target as PushOptInPopupEventManager
                // The timestamp under last_reported_ts is written only while this setting is off,
                // and the setting reads as false when absent.
                if (!SettingsManager
                        .getInstance()
                        .getBooleanValue(
                            "push_guide_intelligent_data_report_open",
                            false
                        )
                ) {
                    PopupTracer.log("[Push]")
                    (PopupLazyHolder.keva.value as Keva)
                        .storeLong(
                            "last_reported_ts",
                            System.currentTimeMillis()
                        )
                }
                // Applies the current popup limit flag, read as a Number, to the popup record
                // before the record is saved.
                l0
                    .popupRecord()
                    .updateLimit((PushOptInFlag.popupLimit.value as Number).toInt())

                PopupTracer.log("[Push]")
                // The snapshot is taken after updateLimit, so the saved record includes the new
                // limit.
                PopupRecordUtils.save(l0.popupRecord().snapshot())
            }
            8 -> {
                // Same steps as kind 7, except that PopupTracer.log is called only once, just
                // before saving.
                val l0 = this.target as PushOptInPopupEventManager
                if (!SettingsManager
                        .getInstance()
                        .getBooleanValue(
                            "push_guide_intelligent_data_report_open",
                            false
                        )
                ) {
                    (PopupLazyHolder.keva.value as Keva)
                        .storeLong(
                            "last_reported_ts",
                            System.currentTimeMillis()
                        )
                }

                l0
                    .popupRecord()
                    .updateLimit((PushOptInFlag.popupLimit.value as Number).toInt())

                PopupTracer.log("[Push]")
                PopupRecordUtils.save(l0.popupRecord().snapshot())
            }
            9 -> {
                val target = this.target as PopupController4
                // Reports the choice as next_time before dismissing, then releases the dialog
                // through DialogHelper2.
                target.reportChoice(false, "next_time")
                val l0 = this.target as PopupController4
                l0.dismiss()
                DialogHelper2.release(l0)
            }
            10 -> {
                val target = this.target as CommentTranslationStateMachine
                target
            }
            11 -> {
                val target = this.target as SurveyPromptView2
                // The adapter may be null, in which case nothing is marked closed.
                val v = target.optionAdapter
                v?.closed = true
            }
            12 -> {
                val target = this.target as BitmapComposer
                // Kinds 12 and 13 differ only in the mode passed to compose: overall or separate.
                target.compose("overall")
            }
            13 -> {
                val target = this.target as BitmapComposer
                target.compose("separate")
            }
        }
    }
}
