/*
 * Sends the search queries gathered in SearchBubbleReporter.sessionModel to the shop icon service
 * as a GENERAL_SEARCH reach request, then clears that session. The queries are joined into
 * array-like text and stored under after_search_query_list in a JSONObject. That object is
 * serialized and wrapped in ShopTabReachReqExtraBodyParams for bindShopIcon. create makes a fresh
 * instance for the given completion, and invoke runs it at once with Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.mall.MallServiceManager;
import com.ss.android.ugc.aweme.ecommerce.mall.service.IShopIconService;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.a0;

import org.json.JSONException;
import org.json.JSONObject;

@CoroutineDebugMeta(c = "com.ss.android.ugc.aweme.search.ecommerce.bubble.EcSearchQueryCollector$triggerBubble$1", f = "EcSearchQueryCollector.kt", l = {}, m = "invokeSuspend")
public final class EcSearchBubbleContinuation extends SuspendLambda implements Function2<CoroutineScope2, Continuation<? super Unit>, Object> {

    public EcSearchBubbleContinuation(Continuation<? super EcSearchBubbleContinuation> c) {
        super(2, (Continuation) c);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new EcSearchBubbleContinuation((Continuation<? super EcSearchBubbleContinuation>) completion);
    }

    @Override
    public final Object invoke(CoroutineScope2 scope, Continuation<? super Unit> completion) {
        return ((EcSearchBubbleContinuation) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            TraceLogger.begin("EcSearchQueryCollector@7b02.triggerBubble$1");
            CoroutineSingletons.getCoroutineSuspended();
            ResultUtils.checkResult(result);

            IShopIconService shopIconService = MallServiceManager.getInstance().getShopIconService();
            if (shopIconService != null) {
                CustomDotType customDotType = CustomDotType.GENERAL_SEARCH;
                JSONObject params = new JSONObject();
                // This reads shared static state that the method sets to null before it returns.
                SessionSearchModel sessionModel = SearchBubbleReporter.sessionModel;
                String queryList = "[";
                // With no session or no query list, only the brackets remain and the trim below is skipped.
                if (sessionModel != null) {
                    List<String> queries = sessionModel.searchQueries;
                    if (queries != null) {
                        for (String query : queries) {
                            // Each query is preceded by a comma and wrapped in double quotes. For
                            // the queries a and b, queryList grows from [ to [,"a" to [,"a","b",
                            // and bracketed becomes [,"a","b"].
                            String withComma = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(queryList).append(','));
                            queryList = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(withComma).append('"').append(query).append('"'));
                        }
                    }
                }
                // Drops the separator that was added before the first query.
                String bracketed = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(queryList).append(']'));
                // queryList.length() > 1 holds only when at least one query was appended. With no
                // queries, the stored value is the two characters [].
                params.put("after_search_query_list",
                        (queryList.length() > 1 ? a0.LJJJJLI(1, 2, bracketed) : bracketed).toString());
                String paramsString = ViewUtils5.serialize(params);
                shopIconService.bindShopIcon(customDotType, new ShopTabReachReqExtraBodyParams(paramsString, null, null, null, 14), null);
            }

            // The session is cleared even when the service is null, so the collected queries are
            // used up whether or not a request was sent.
            SearchBubbleReporter.sessionModel = null;
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("EcSearchQueryCollector@7b02.triggerBubble$1");
            return unit;
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
