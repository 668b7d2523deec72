/*
 * After task info loads, picks at most one education bubble to show on the home feed and asks for
 * a tab switch for it. The invoke callback stores the day-end timestamp in FeedBubbleManager and
 * requires a current activity on the HOME tab. It then walks the TASK touch points in
 * PriorityComparator order, checking each against its per-day and lifetime show counts from
 * LiveStrategyFeedKeys.feedBubbleShowRecord and against tab state from Hox and FeedBubbleManager.
 * The first touch point that passes its count limits and its type-specific tab checks ends the
 * scan. Every other outcome is only logged or silently skipped.
 */
package app.ui

import Y.PriorityComparator
import android.app.Activity
import com.bytedance.android.livesdk.api.revenue.strategy.touchpoint.model.FeedBubbleEntryData
import com.bytedance.android.livesdk.guide.model.TaskInfoResponse
import com.bytedance.hox.Hox
import com.ss.android.ugc.aweme.base.activity.TopTabAbility
import com.ss.android.ugc.aweme.scope.MainActivityScope

/**
 * Single-argument callback (arity 1 is passed to LambdaBase) that always returns Unit. Its only
 * effects are logging, writing FeedBubbleManager.endOfDayTs and posting at most one
 * TabSwitchEvent2.
 */
class BubbleDisplayChecker : LambdaBase(1), (Any?) -> Any {
    override operator fun invoke(p1: Any?): Any {
        // A null argument is accepted, but a non-null value of another type throws
        // ClassCastException here.
        val res = p1 as TaskInfoResponse.Data?
        if (res?.userTaskInfo?.taskInfos?.isEmpty() != true) {
            val taskUtilExtra = res?.taskUtilExtra
            if (taskUtilExtra != null) {
                // The shared field is written before the positivity check, so a zero or negative
                // value from the server still replaces the stored one.
                FeedBubbleManager.endOfDayTs = taskUtilExtra.endOfDayTs
                Logger26.info("RevenueStrategyAppInit", "load task success")
                val endOfDay = FeedBubbleManager.endOfDayTs
                // A zero or negative end-of-day is treated as having no day window, so no bubble
                // is considered.
                if (endOfDay > 0L) {
                    // A missing activity, an unresolvable host activity or a non-HOME tab all end
                    // the callback. Only the non-HOME case logs a reason.
                    val activity: Activity? = ActivityProvider2.currentActivity()
                    if (activity != null) {
                        val resolvedActivity = TuxDialogHelper.resolveHostActivity(activity)
                        if (resolvedActivity != null) {
                            if (Hox.from(resolvedActivity).isCurrentTab("HOME")) {
                                // Called before reading TouchPointRegistry, the same order
                                // RechargeBannerView's constructor uses before its registry
                                // lookup.
                                MonitorHolder3.instance.ensureInitialized()
                                @Suppress("UNCHECKED_CAST")
                                val allBubbles = ListUtils17.sortedWith(
                                    PriorityComparator(4),
                                    TouchPointRegistry.getAll(BubbleSource.TASK)
                                ) as List<BannerInfo8<*, *>>
                                // The label lets the tab checks inside the when skip to the next
                                // bubble with continue, or end the whole scan with break.
                                loop2@ for (bannerInfo8 in allBubbles) {
                                    Logger26.info(
                                        "RevenueStrategyAppInit",
                                        StringBuilderUtils.build(
                                            StringBuilderUtils.newBuilder()
                                                .append("checking ")
                                                .append(bannerInfo8.type)
                                        )
                                    )
                                    // Touch points without a FeedBubbleEntryData payload are
                                    // skipped without a log line.
                                    val feedBubbleEntryData = bannerInfo8.payload as FeedBubbleEntryData?
                                    if (feedBubbleEntryData != null) {
                                        // show records are keyed by type, point id and the end of the current day
                                        val recordKey = StringBuilderUtils.build(
                                            StringBuilderUtils.newBuilder()
                                                .append(bannerInfo8.type)
                                                .append('_')
                                                .append(bannerInfo8.pointId)
                                                .append('_')
                                                .append(endOfDay)
                                        )
                                        // The stored record is read as a map from record key to
                                        // show count. A missing record gives 0 for both counts.
                                        @Suppress("UNCHECKED_CAST")
                                        val showRecord = LiveStrategyFeedKeys.feedBubbleShowRecord.get() as Map<String, Int>?
                                        val displayTimesToday = showRecord?.get(recordKey) ?: 0
                                        // The lifetime count sums every record whose key contains
                                        // both the pointId and the type as substrings
                                        // (case-sensitive), across all days. For example, records
                                        // "A_7_500"=2 and "A_7_600"=1 give a total of 3.
                                        val displayTimesTotal = if (showRecord != null) {
                                            val matchedRecords = LinkedHashMap<String, Int>()
                                            for (entry in showRecord.entries) {
                                                if (entry.key.contains(bannerInfo8.pointId, false) && entry.key.contains(bannerInfo8.type, false)) {
                                                    matchedRecords[entry.key] = entry.value
                                                }
                                            }
                                            var total = 0
                                            for (entry in matchedRecords.entries) {
                                                // Values are summed through Number, so any numeric
                                                // type stored in the map is accepted.
                                                total += (entry.value as Number).toInt()
                                            }
                                            total
                                        } else {
                                            0
                                        }
                                        Logger26.info(
                                            "RevenueStrategyAppInit",
                                            StringBuilderUtils.build(
                                                StringBuilderUtils.newBuilder()
                                                    .append("[display time per day:")
                                                    .append(displayTimesToday)
                                                    .append(' ')
                                                    .append(feedBubbleEntryData.maxDisplayTimePerDay)
                                                    .append("], [display times total:")
                                                    .append(displayTimesTotal)
                                                    .append(' ')
                                                    .append(feedBubbleEntryData.maxDisplayTime)
                                                    .append(']')
                                            )
                                        )

                                        // Both limits are strict upper bounds. With
                                        // maxDisplayTimePerDay 1 and one show today, the bubble is
                                        // blocked. A limit of 0 always blocks. A blocked bubble
                                        // falls through to the "max display time limit" log and
                                        // the scan continues.
                                        if (displayTimesToday < feedBubbleEntryData.maxDisplayTimePerDay && displayTimesTotal < feedBubbleEntryData.maxDisplayTime) {
                                            // Only the inbox and follow education types can be
                                            // chosen. Any other type reaches else and is skipped
                                            // without a log.
                                            val bubbleType: String? = when (bannerInfo8.type) {
                                                TouchPointType.INBOX_EDUCATION_BUBBLE.type -> {
                                                    // An inbox bubble is not shown while the
                                                    // coin-rewards bubble flag in FeedBubbleManager is
                                                    // set.
                                                    if (FeedBubbleManager.coinRewardsBubbleShown) {
                                                        Logger26.info(
                                                            "RevenueStrategyAppInit",
                                                            StringBuilderUtils.build(
                                                                StringBuilderUtils.newBuilder()
                                                                    .append("cannot show ")
                                                                    .append(bannerInfo8.type)
                                                                    .append(" due to coin get rewards bubble shown")
                                                            )
                                                        )
                                                        continue@loop2
                                                    }
                                                    // The inbox bubble requires that Hox finds a
                                                    // NOTIFICATION tab on the host activity.
                                                    if (Hox.from(resolvedActivity).findTab("NOTIFICATION") == null) {
                                                        Logger26.info(
                                                            "RevenueStrategyAppInit",
                                                            StringBuilderUtils.build(
                                                                StringBuilderUtils.newBuilder()
                                                                    .append("cannot show ")
                                                                    .append(bannerInfo8.type)
                                                                    .append(" due to NOTIFICATION tab not show")
                                                            )
                                                        )
                                                        continue@loop2
                                                    }
                                                    // The bubble is blocked when queryTabState returns
                                                    // true for NOTIFICATION, which the log reports as
                                                    // that tab being selected.
                                                    if (FeedBubbleManager.queryTabState(resolvedActivity, "NOTIFICATION")) {
                                                        Logger26.info(
                                                            "RevenueStrategyAppInit",
                                                            StringBuilderUtils.build(
                                                                StringBuilderUtils.newBuilder()
                                                                    .append("cannot show ")
                                                                    .append(bannerInfo8.type)
                                                                    .append(" due to NOTIFICATION tab selected")
                                                            )
                                                        )
                                                        continue@loop2
                                                    }
                                                    bannerInfo8.type
                                                }

                                                TouchPointType.FOLLOW_EDUCATION_BUBBLE.type -> {
                                                    // The host is resolved again from the already
                                                    // resolved activity to reach its MainActivityScope
                                                    // and from there the top tab ability.
                                                    val hostActivity = TuxDialogHelper.resolveHostActivity(resolvedActivity)
                                                    val mainActivityScope: MainActivityScope? =
                                                        if (hostActivity != null) MainActivityScopes.fromActivity(hostActivity) else null
                                                    val topTabAbility: TopTabAbility? =
                                                        if (mainActivityScope != null) TopTabFinder.find(mainActivityScope) else null
                                                    // The first component of the visible ratio must be
                                                    // at least 0.3. For example, 0.25 blocks the bubble
                                                    // and 0.3 lets it through. A missing scope or tab
                                                    // ability also blocks.
                                                    if (topTabAbility == null || !((topTabAbility.getVisibleRatio().first as Number).toFloat() >= 0.3)) {
                                                        Logger26.info(
                                                            "RevenueStrategyAppInit",
                                                            StringBuilderUtils.build(
                                                                StringBuilderUtils.newBuilder()
                                                                    .append("cannot show ")
                                                                    .append(bannerInfo8.type)
                                                                    .append(" due to Following tab not visible")
                                                            )
                                                        )
                                                        continue@loop2
                                                    }
                                                    // As with the inbox case, a true result for
                                                    // "Following" is logged as that tab being selected
                                                    // and blocks the bubble.
                                                    if (FeedBubbleManager.queryTabState(resolvedActivity, "Following")) {
                                                        Logger26.info(
                                                            "RevenueStrategyAppInit",
                                                            StringBuilderUtils.build(
                                                                StringBuilderUtils.newBuilder()
                                                                    .append("cannot show ")
                                                                    .append(bannerInfo8.type)
                                                                    .append(" due to Following tab selected")
                                                            )
                                                        )
                                                        continue@loop2
                                                    }
                                                    bannerInfo8.type
                                                }

                                                else -> continue@loop2
                                            }
                                            // bubbleType holds the type of the bubble that passed
                                            // every check, because both when branches yield
                                            // bannerInfo8.type.
                                            if (bubbleType != null) {
                                                Logger26.info(
                                                    "RevenueStrategyAppInit",
                                                    StringBuilderUtils.build(
                                                        StringBuilderUtils.newBuilder()
                                                            .append("can show bubble ")
                                                            .append(bubbleType)
                                                    )
                                                )
                                                // The follow bubble posts a FOLLOW tab switch and
                                                // stops the scan immediately.
                                                if (bubbleType == TouchPointType.FOLLOW_EDUCATION_BUBBLE.type) {
                                                    EventBus2.post(TabSwitchEvent2(TabType10.FOLLOW))
                                                    break@loop2
                                                }
                                                // The inbox bubble posts an INBOX tab switch and
                                                // then stops at the break below, so each call posts
                                                // at most one event.
                                                if (bubbleType == TouchPointType.INBOX_EDUCATION_BUBBLE.type) {
                                                    EventBus2.post(TabSwitchEvent2(TabType10.INBOX))
                                                }
                                            }
                                            // Any bubble that gets this far ends the scan, so
                                            // lower-priority touch points are never checked once
                                            // one qualifies.
                                            break@loop2
                                        }
                                        // Reached only when one of the two count limits failed.
                                        // The loop then moves on to the next touch point.
                                        Logger26.info(
                                            "RevenueStrategyAppInit",
                                            StringBuilderUtils.build(
                                                StringBuilderUtils.newBuilder()
                                                    .append("cannot show ")
                                                    .append(bannerInfo8.type)
                                                    .append(" due to max display time limit")
                                            )
                                        )
                                    }
                                }
                            } else {
                                // Logged when the resolved activity's current tab is not HOME.
                                Logger26.info("RevenueStrategyAppInit", "cannot show bubble, not in main tab")
                            }
                        }
                    }
                }
            }
        }

        return Unit
    }
}
