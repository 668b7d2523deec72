/*
 * Coroutine step that acts on an outcome recorded earlier in the query. It reads an IntHolder
 * result state and ValueBox error fields, the kinds QueryStatusUpdateContinuation fills. Success
 * notifies the listener and reports code 0. Failure notifies the listener with a message and
 * reports code 1 with error details. Any other state makes the manager query again. Both reports
 * carry the order id, the elapsed time since manager.startTime and the query count.
 */
package app.ui;

import com.ss.android.ugc.aweme.api.IAppContextManagerService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.pipo.cashier.common.pay.utils.QueryStatusManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.pipo.cashier.common.pay.utils.QueryStatusManager$doQuery$2$1$3", f = "QueryStatusManager.kt", l = {  }, m = "invokeSuspend")
public final class QueryStatusFailContinuation extends SuspendLambdaBase implements Function2 {
   // Set by create to the value passed in; invokeSuspend never reads it.
   public Object scope;
   public final IntHolder resultState;
   public final int successState;
   public final QueryStatusManager manager;
   public final int failState;
   public final ValueBox<String> errorMessage;
   public final ValueBox<String> errorCode;
   public final ValueBox<String> reportErrorCode;

   public QueryStatusFailContinuation(IntHolder resultState, int successState, QueryStatusManager manager, int failState, ValueBox<String> errorMessage, ValueBox<String> errorCode, ValueBox<String> reportErrorCode, CoroutineContinuation<? super QueryStatusFailContinuation> completion) {
      super(2, (CoroutineContinuation) completion);
      this.resultState = resultState;
      this.successState = successState;
      this.manager = manager;
      this.failState = failState;
      this.errorMessage = errorMessage;
      this.errorCode = errorCode;
      this.reportErrorCode = reportErrorCode;
   }

   @Override
   public final CoroutineContinuation<Unit> create(Object value, CoroutineContinuation<?> completion) {
      // The copy shares the same holder objects, so every run reads the same mutable state.
      QueryStatusFailContinuation continuation = new QueryStatusFailContinuation(this.resultState, this.successState, this.manager, this.failState, this.errorMessage, this.errorCode, this.reportErrorCode, (CoroutineContinuation) completion);
      continuation.scope = value;
      return (CoroutineContinuation<Unit>) (CoroutineContinuation) continuation;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // invoke builds a fresh copy and runs it at once with Unit as the resumed value.
      return ((QueryStatusFailContinuation)this.create(scope, (CoroutineContinuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("QueryStatusManager@726c.doQuery$2$1$3");
      CoroutineMarkers.getSuspended();
      // Rethrows if the incoming result is a failure, before any state is read.
      ResultUtils.throwOnFailure(result);
      int state = this.resultState.element;
      int success = this.successState;
      // Fallback used when metadata or its orderId is null, so the reports never receive a null
      // order id.
      String orderId = "";
      // Success is checked first, so if successState and failState were equal, the success branch
      // would win.
      if (state == success) {
         QueryStatusListener listener = this.manager.listener;
         if (listener != null) {
            listener.onSuccess();
         }

         QueryStatusManager queryManager = this.manager;
         QueryMetadata metadata = queryManager.metadata;
         if (metadata != null) {
            String id = metadata.orderId;
            if (id != null) {
               orderId = id;
            }
         }

         int queryTimes = queryManager.queryTimes;
         // Code 0 means success; elapsed time is now minus startTime, e.g. a start of 1000 and a
         // now of 3500 gives 2500 ms, with no error code or message.
         queryManager.reportQueryResult(0, orderId, System.currentTimeMillis() - this.manager.startTime, queryTimes, null, null);
      } else if (state == this.failState) {
         String message = this.errorMessage.element;
         // errorMessage.element must be non-null here; an empty message counts as missing and is
         // replaced by the app string resource jaf.
         String failMessage = message.length() <= 0 ? null : message;
         if (failMessage == null) {
            // The application context is fetched through IAppContextManagerService only to load
            // the fallback text.
            failMessage = ServiceManager.get().getService(IAppContextManagerService.class).getApplicationContext()
                  .getString(com.ss.android.ugc.tiktok.lite.R.string.jaf);
         }

         QueryStatusListener listener = this.manager.listener;
         if (listener != null) {
            // The listener gets the possibly substituted message, while the report below keeps the
            // raw one.
            listener.onFail(failMessage, this.errorCode.element);
         }

         QueryStatusManager queryManager = this.manager;
         QueryMetadata metadata = queryManager.metadata;
         if (metadata != null) {
            String id = metadata.orderId;
            if (id != null) {
               orderId = id;
            }
         }

         int queryTimes = queryManager.queryTimes;
         // Code 1 means failure, reported with reportErrorCode and the original, possibly empty,
         // errorMessage.
         queryManager.reportQueryResult(1, orderId, System.currentTimeMillis() - this.manager.startTime, queryTimes, this.reportErrorCode.element, this.errorMessage.element);
      } else {
         // Any state that is neither success nor fail, such as pending, asks the manager to query
         // again.
         this.manager.queryAgain();
      }

      Unit unit = Unit.INSTANCE;
      TraceLogger.end("QueryStatusManager@726c.doQuery$2$1$3");
      return unit;
   }
}
