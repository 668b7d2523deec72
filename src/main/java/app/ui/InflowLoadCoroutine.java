/*
 * Runs one suspend body that sends the inflow e-commerce search request for a
 * SearchResultStreamList and hands the reply back to that stream. create builds a fresh copy bound
 * to the same stream, and invoke runs create and then invokeSuspend. invokeSuspend does all the
 * work in one pass with no suspension point: it reads the stream's query fields, picks an
 * enter-from value, fires a send event and calls the API synchronously. It then either posts the
 * reply as a Message toward the stream's uiHandler or records a failure, and both outcomes end
 * with a result event that carries the elapsed time.
 */
package app.ui;

import app.lambdas.MessageDispatchRunnable;

import android.os.Message;

import com.ss.android.ugc.aweme.ecommerce.search.detail.productscard.api.EcomSearchInflowApi;
import com.ss.android.ugc.aweme.ecommerce.search.detail.productscard.api.EcomSearchMixFeedList;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.search.ISearchService;

import coroutines.InvokableContinuation;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.ecommerce.search.detail.productscard.model.EcomSearchInflowModel$loadInflow$1", f = "EcomSearchInflowModel.kt", l = {}, m = "invokeSuspend")
public final class InflowLoadCoroutine extends SuspendLambdaBase implements Function2<CoroutineContextHolder, ContinuationRef<? super Unit>, Object> {
    // Holds the value passed to create. invokeSuspend never reads it.
    public Object coroutineData;
    // Source of every request field and target of the reply. It is shared with each copy that
    // create makes.
    public final SearchResultStreamList stream;

    public InflowLoadCoroutine(SearchResultStreamList searchResultStreamList, ContinuationRef<? super InflowLoadCoroutine> continuation) {
        super(2, (ContinuationRef) continuation);
        this.stream = searchResultStreamList;
    }

    @Override
    public final ContinuationRef<Unit> create(Object obj, ContinuationRef<?> continuation) {
        // Each call gets its own instance bound to the same stream, so per-call data never lands
        // on a shared object.
        InflowLoadCoroutine inflowLoadCoroutine = new InflowLoadCoroutine(this.stream, (ContinuationRef) continuation);
        inflowLoadCoroutine.coroutineData = obj;
        return (ContinuationRef<Unit>) (ContinuationRef) inflowLoadCoroutine;
    }

    @Override
    public final Object invoke(CoroutineContextHolder coroutineContextHolder, ContinuationRef<? super Unit> continuation) {
        // Runs the fresh instance's body with Unit as the resume value. This instance only acts as
        // a factory here.
        return ((InvokableContinuation) (Object) create(coroutineContextHolder, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            // The trace section opened here is closed just before the normal return at the end of
            // the body.
            TraceLogger.begin("EcomSearchInflowModel@7329.loadInflow$1");
            CoroutineIntrinsics.getCoroutineSuspended();
            ResultUtils.throwOnFailure(obj);
            SearchResultStreamList searchResultStreamList = this.stream;
            String sessionId = searchResultStreamList.sessionId;
            String keyword = searchResultStreamList.keyword;
            int cursorIndex = searchResultStreamList.cursorIndex;
            String innerSearchId = searchResultStreamList.innerSearchId;
            String backtrace = searchResultStreamList.backtrace;
            String searchSource = searchResultStreamList.searchSource;
            String str = "";
            // A null search source is sent as an empty string, unlike the other stream fields,
            // which are passed as they are.
            if (searchSource == null) {
                searchSource = "";
            }
            ExecutorDispatcher3 dispatcher = ActionUtils.dispatcher;
            String actionType = ActionUtils.getActionType("goods_view_action");
            // The action type is fixed to goods_view_action. The boxed user-action count is turned
            // into the action value by ActionUtils.
            String actionValue = ActionUtils.getActionValue(BoxingUtils.boxInt(EcomUserActions.getUserActions()));
            String searchContextParam = ServiceManager.get().getService(ISearchService.class).getSearchContextParam();
            // With the lazy flag on, a non-empty String under enter_from in extraParams takes
            // priority over the stream's own enterFrom. A missing map or key, or a non-String
            // value, reaches the emptiness check as null. Example: extraParams holding enter_from
            // = "feed" sends "feed". With the flag off, stream.enterFrom is always used.
            if (((Boolean) FlagHolder.lazyFlag.getValue()).booleanValue()) {
                Map<String, Object> map = this.stream.extraParams;
                Object enterFrom2;
                if (StringUtils10.isNotEmpty((map == null || (enterFrom2 = map.get("enter_from")) == null) ? null : enterFrom2 instanceof String ? (String) enterFrom2 : null)) {
                    Map<String, Object> map2 = this.stream.extraParams;
                    Object enterFrom;
                    if (map2 != null) {
                        enterFrom = map2.get("enter_from");
                    } else {
                        enterFrom = null;
                    }
                    if (enterFrom instanceof String) {
                        String enterFromValue = (String) enterFrom;
                        if (enterFromValue != null) {
                            str = enterFromValue;
                        }
                    }
                } else {
                    str = this.stream.enterFrom;
                }
            } else {
                str = this.stream.enterFrom;
            }
            EcSearchInflowRequestParam ecSearchInflowRequestParam2 = new EcSearchInflowRequestParam(innerSearchId, cursorIndex, sessionId, keyword, backtrace, searchSource, actionType, actionValue, searchContextParam, str);
            // Start time for api_duration. It is taken after the parameters are built, so the
            // duration covers the send event, the blocking request and, on success, preparing and
            // posting the message.
            long currentTimeMillis = System.currentTimeMillis();
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("request_type", 0);
            jSONObject.put("api_path", "/aweme/v1/search/inflow_ecom/");
            EventTracker28.trackEvent("rd_ec_request_send", jSONObject);
            Object result;
            // Any Throwable from the request, checked or not, is captured as a ResultFailure
            // instead of escaping. A failed call therefore takes the same reporting path as a null
            // reply.
            try {
                result = EcomSearchInflowApi.requestInflow(ecSearchInflowRequestParam2);
                Result2.constructor_impl(result);
            } catch (Throwable th) {
                result = new ResultFailure(th);
                Result2.constructor_impl(result);
            }
            // A failure result and a null reply both become null here and go to the failure
            // branch.
            EcomSearchMixFeedList ecomSearchMixFeedList = (EcomSearchMixFeedList) (!Result2.isFailure_impl(result) ? result : null);
            if (ecomSearchMixFeedList != null) {
                // obtainMessage(0) takes a Message with what set to 0 and aimed at mHandler. Its
                // obj carries the reply list.
                Message message = this.stream.mHandler.obtainMessage(0);
                message.obj = ecomSearchMixFeedList;
                // When the gate is on, an empty page's cursorIndex is removed from requestedPages,
                // the same step the failure branch takes.
                if (ecomSearchMixFeedList.mItems.isEmpty() && ExperimentGate.isEnabled()) {
                    SearchResultStreamList searchResultStreamList2 = this.stream;
                    searchResultStreamList2.requestedPages.remove(BoxingUtils.boxInt(searchResultStreamList2.cursorIndex));
                }
                SearchResultStreamList searchResultStreamList3 = this.stream;
                // The message is not sent from this thread. It is wrapped with the stream and the
                // value 90 in a MessageDispatchRunnable and posted through uiHandler.
                HandlerHelper.post(searchResultStreamList3.uiHandler, new MessageDispatchRunnable(searchResultStreamList3, message, 90));
                JSONObject jSONObject2 = new JSONObject();
                jSONObject2.put("request_type", 0);
                // Example: a request timed from 1000 ms and finished at 1250 ms reports 250.
                jSONObject2.put("api_duration", System.currentTimeMillis() - currentTimeMillis);
                jSONObject2.put("is_success", true);
                jSONObject2.put("api_path", "/aweme/v1/search/inflow_ecom/");
                EventTracker28.trackEvent("rd_ec_request_result", jSONObject2);
            } else {
                // A failed or null reply also removes the current cursorIndex from requestedPages
                // when the gate is on, but it posts no message, so the stream gets nothing back
                // from this path.
                if (ExperimentGate.isEnabled()) {
                    SearchResultStreamList searchResultStreamList4 = this.stream;
                    searchResultStreamList4.requestedPages.remove(BoxingUtils.boxInt(searchResultStreamList4.cursorIndex));
                }
                JSONObject jSONObject3 = new JSONObject();
                jSONObject3.put("request_type", 0);
                jSONObject3.put("api_duration", System.currentTimeMillis() - currentTimeMillis);
                jSONObject3.put("is_success", false);
                jSONObject3.put("api_path", "/aweme/v1/search/inflow_ecom/");
                EventTracker28.trackEvent("rd_ec_request_result", jSONObject3);
            }
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("EcomSearchInflowModel@7329.loadInflow$1");
            return unit;
        } catch (Throwable throwable) {
            // Failures outside the request call, such as from the search service lookup or
            // building the event JSON, propagate to the caller. Only the request call itself is
            // caught above.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (e.g. from JSONObject.put) without wrapping them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
