/*
 * Runs as a one-shot coroutine body that never suspends. If monitoring is enabled, it fetches the
 * current user's events for the day range given by dayOffset; otherwise it uses an empty list. For
 * each configured level it slices the events, computes score and read figures, and sends them as a
 * JSON event. Only two values carry over between levels: the last reported topX and its minimum
 * score. Those values decide which levels are skipped and whether a diff ratio is added. The boxed
 * result of a debug log call is the final value.
 */
package app.ui;

import android.util.Log;

import com.ss.android.ugc.aweme.feed.consume.FollowingFeedConsumeMonitorConfigModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

/**
 * Reports read statistics of the following feed for each configured top-X level
 * of the given day, then logs which day was reported.
 */
@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.feed.consume.FollowingFeedConsumeMonitorService$initService$1$1$tasks$1$1", f = "FollowingFeedConsumeMonitorService.kt", l = {}, m = "invokeSuspend")
public final class FollowingFeedMonitorTask extends SuspendLambda implements Function2 {

    // The number of days before today; it selects the queried time range and appears in the log
    // line.
    public final int dayOffset;

    public FollowingFeedMonitorTask(int dayOffset, Continuation<? super FollowingFeedMonitorTask> completion) {
        super(2, (Continuation) completion);
        this.dayOffset = dayOffset;
    }

    @Override
    public Continuation<Unit> create(Object scope, Continuation<?> completion) {
        // Builds a fresh task carrying the same dayOffset, so each run starts with its own state.
        return (Continuation<Unit>) (Continuation) new FollowingFeedMonitorTask(dayOffset, (Continuation) completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // Creates a task and runs its body at once; because the body never suspends, the value
        // returned is the final result.
        return ((FollowingFeedMonitorTask) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object resultValue) {
        String tag = "FollowingFeedConsumeMonitorService@d6f6.initService$1$1$tasks$1$1";
        TraceLogger.begin(tag);
        CoroutineIntrinsics.getCoroutineSuspended();
        // Rethrows if the incoming result carries a failure, before any query work starts.
        ResultUtils.throwOnFailure(resultValue);

        Pair<Long, Long> dayRange = ConsumeMonitorHelper.INSTANCE.getDayRange(dayOffset);
        long startTime = dayRange.getFirst();
        long endTime = dayRange.getSecond();
        List<Event4> eventList;
        // With monitoring disabled, the list is empty, so no level is reported and only the log
        // line is written.
        if (!((FollowingFeedConsumeMonitorConfigModel) ConsumeMonitorHelper.config.getValue()).getEnable()) {
            eventList = EmptyList2.INSTANCE;
        } else {
            EventStore eventStore = ConsumeMonitorHelper.getMonitor();
            if (eventStore != null) {
                List<Event4> queryResult = eventStore.queryRange(startTime, endTime, ((AccountService) ServiceLocator14.get()).getCurUserId());
                // The query is scoped to the current user's id, and a null result is treated as an
                // empty list.
                eventList = queryResult != null ? queryResult : EmptyList2.INSTANCE;
            } else {
                eventList = EmptyList2.INSTANCE;
            }
        }

        // -1.0 marks that no level has been reported yet; because diff_ratio needs prevMinScore
        // above 0, the first reported level never gets one.
        double prevMinScore = -1.0;
        int prevTopX = 0;

        // Levels are processed in the order the config returns them, without sorting here.
        for (final Number topLevelItem : ((FollowingFeedConsumeMonitorConfigModel) LazyConfigHolder5.config.getValue()).getTopLevels()) {

            final int topX = topLevelItem.intValue();

            List<Event4> topXList = ListUtils10.takeTop(eventList, topX);

            // prevTopX holds the previous topX, not the previous list size. So after reporting
            // level 50, a level 100 whose list has only 30 items is skipped, because 30 is not
            // above 50.
            if (!topXList.isEmpty() && topXList.size() > prevTopX) {

                double maxScore;
                double minScore;

                // Both scores are read by position, from the first and last items, rather than by
                // scanning the list.
                maxScore = ((Event4) ListUtils10.first(topXList)).score;
                minScore = ((Event4) ListUtils10.last(topXList)).score;

                int count = 0;

                Iterator<Event4> summaryEvent = topXList.iterator();

                while (summaryEvent.hasNext()) {
                    final Event4 next = summaryEvent.next();
                    // Only a readState of exactly 1 counts as read; every other value counts as
                    // unread.
                    boolean b = next.readState == 1;
                    if (b) {
                        count += b ? 1 : 0;
                    }
                }
                int summaryCount = count;
                int summaryAll = topXList.size();

                try {
                    JSONObject extra = new JSONObject();
                    extra.put("top_x", topX);
                    extra.put("max_score", maxScore);
                    extra.put("min_score", minScore);
                    extra.put("read_count", summaryCount);
                    extra.put("total_count", summaryAll);

                    // summaryAll is at least 1 thanks to the isEmpty check, so this float division
                    // is defined; 3 read out of 10 gives 0.3.
                    extra.put("read_ratio", Float.valueOf((float) summaryCount / summaryAll));

                    if (prevMinScore > 0) {
                        // For example, a previous minimum of 0.8 and a current minimum of 0.6 give
                        // (0.8 - 0.6) / 0.8 = 0.25.
                        extra.put("diff_ratio", (prevMinScore - minScore) / prevMinScore);
                    }

                    EventLogger13.trackText2ImageJson("follow_feed_video_consume", extra);
                    Result2.constructor_impl(Unit.INSTANCE);
                } catch (Throwable th) {
                    // A failure while building or tracking the JSON is caught and wrapped here,
                    // and the loop moves on to the next level.
                    Result2.constructor_impl(new ResultFailure(th));
                }

                // Runs even when reporting failed, so the next level is compared against this one
                // either way.
                prevTopX = topX;
                prevMinScore = minScore;
            }
        }

        StringBuilder sb = StringBuilderUtils.newBuilder();
        int day = dayOffset;
        StringBuilder tail = sb.append("monitor data of ").append(day).append(" day before toady, date is [");
        long s = dayRange.getFirst();
        // The date shown is the start of the range, formatted in the default locale.
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(s));
        Integer ret = BoxingUtils.boxInt(Log.d("FollowingFeedConsumeMonitor", StringBuilderUtils.toText(tail.append(date).append(']'))));
        TraceLogger.end(tag);
        return ret;
    }
}
