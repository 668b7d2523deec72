/*
 * Coroutine body that logs one "tikbot_entrance_show" analytics event for the bottom-bar entrance.
 * It copies fields from the captured TakoEntranceData into a ParamsBuilder, adds the last feed
 * group id from the current search session, and hands the params to EventTracker43.trackEventAll.
 * All of this runs inside a TraceLogger begin/end pair. It never suspends and returns Unit.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.tako.otherpage.searchdetailfeed.bottombar.viewmodel.DetailTakoBottomEntranceViewModel$bindData$1$2", f = "DetailTakoBottomEntranceViewModel.kt", l = {}, m = "invokeSuspend")
public final class EntranceShowLogger extends SuspendLambda implements Function2 {
    // Entrance snapshot captured at creation; every run of this block reads it and nothing here
    // writes it.
    public final TakoEntranceData $entranceState;

    public EntranceShowLogger(TakoEntranceData entranceState, kotlin.coroutines.Continuation<? super EntranceShowLogger> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.$entranceState = entranceState;
    }

    // Each launch gets a fresh instance carrying the same entrance state; the first argument is
    // ignored.
    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new EntranceShowLogger(this.$entranceState, (kotlin.coroutines.Continuation) continuation);
    }

    // Builds a new instance from the continuation and runs it at once with Unit as the incoming
    // result.
    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((EntranceShowLogger) (Object) this.create(p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("DetailTakoBottomEntranceViewModel@9e34.bindData$1$2");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the coroutine was resumed with a failure, so no event is logged in that
        // case.
        ResultKt.throwOnFailure(result);

        final TakoEntranceData takoEntranceData = this.$entranceState;
        final ParamsBuilder paramsBuilder = new ParamsBuilder();

        // These eight keys are always written through putSanitized, whatever their values, and
        // entrance_type is fixed to "inflow_bottom_bar".
        paramsBuilder.putSanitized("enter_from", takoEntranceData.enterFrom);
        paramsBuilder.putSanitized("entrance_type", "inflow_bottom_bar");
        paramsBuilder.putSanitized("group_id", takoEntranceData.groupId);
        paramsBuilder.putSanitized("aweme_type", takoEntranceData.awemeType);
        paramsBuilder.putSanitized("search_id", takoEntranceData.searchId);
        paramsBuilder.putSanitized("words_content", takoEntranceData.takoWordsContent);
        paramsBuilder.putSanitized("words_source", takoEntranceData.takoWordsSource);
        // Read from the current search context when the block runs, not from the captured state,
        // so it reflects whatever session is active at that moment.
        paramsBuilder.putSanitized("last_feed_group_id", ((SessionInfo4)SearchContextAbilityKt.getCurrent().getSessionHolder().getSessionInfo()).lastFeedGroupId);

        // The five optional ids below are added only when non-null, so a null id leaves no key at
        // all rather than an empty one.
        String str = takoEntranceData.takoWordId;
        if (str != null) {
            paramsBuilder.putString("word_id", str);
        }

        str = takoEntranceData.takoWordImprId;
        if (str != null) {
            paramsBuilder.putString("impr_id", str);
        }

        str = takoEntranceData.recallInfo;
        if (str != null) {
            paramsBuilder.putString("recall_info", str);
        }

        str = takoEntranceData.searchIntent;
        if (str != null) {
            paramsBuilder.putString("search_intent", str);
        }

        str = takoEntranceData.takoIntent;
        if (str != null) {
            paramsBuilder.putString("tako_intent", str);
        }

        EventTracker43.trackEventAll("tikbot_entrance_show", paramsBuilder.params);

        var ret = Unit.INSTANCE;

        // Uses the same label as begin so the two trace calls pair up.
        TraceLogger.end("DetailTakoBottomEntranceViewModel@9e34.bindData$1$2");
        return ret;
    }
}
