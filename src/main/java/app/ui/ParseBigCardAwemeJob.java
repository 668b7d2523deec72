/*
 * Coroutine body that parses the card-insert status JSON carried on a feed item into a list
 * response. It reads the status string from the item's card insert info and converts it with the
 * Gson helper. It logs success or failure under one tag and returns either the parsed object or
 * null. invoke runs a fresh copy created for the given completion.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.cardinsert.CardInsertInfo;
import com.ss.android.ugc.aweme.relation.model.MaFListResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.relation.feed.TTBigCardFYPInsertManager$parseBigCardAweme$2", f = "TTBigCardFYPInsertManager.kt", l = {}, m = "invokeSuspend")
public final class ParseBigCardAwemeJob extends SuspendLambda implements Function2 {
    
    public final Aweme aweme;

    @Override
    public final Object invokeSuspend(Object result) {
        PerfMonitor.begin("TTBigCardFYPInsertManager@d115.parseBigCardAweme$2");
        CoroutineIntrinsics.getSuspendedMarker();
        ResultUtils.throwOnFailure(result);
        
        // Stays null unless parsing completes, so any exception inside the try yields a null
        // return.
        MaFListResponse response = null;
        try {
            String jsonString;
            CardInsertInfo cardInsertInfo = this.aweme.getCardInsertInfo();
            if (cardInsertInfo != null) {
                jsonString = cardInsertInfo.getCardInsertStatus();
            } else {
                // When the card insert info is missing, the JSON string stays null and is passed
                // to the helper as is.
                jsonString = null;
            }

            MaFListResponse parsed = (MaFListResponse) GsonHelper2.fromJsonString(jsonString, MaFListResponse.class);
            Monitor.getLogger().log("fcp_insert_manager", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("parse big card response success: ").append(parsed)));
            response = parsed;
        } catch (Exception e) {
            Monitor.getLogger().log("fcp_insert_manager", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("parse big card response fail: ").append(e.getMessage())));
        }

        // Placed after the try/catch, so the timing bracket closes on both success and failure.
        PerfMonitor.end("TTBigCardFYPInsertManager@d115.parseBigCardAweme$2");
        return response;
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((ParseBigCardAwemeJob) (Object) this.create(receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation)(new ParseBigCardAwemeJob(this.aweme, (Continuation) completion));
    }

    public ParseBigCardAwemeJob(Aweme aweme, Continuation<? super ParseBigCardAwemeJob> completion) {
        super(2, (Continuation) completion);
        this.aweme = aweme;
    }
}
