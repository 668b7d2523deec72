/*
 * Handles one finished fetch for a DataCenter inside a coroutine. create copies the callbacks and
 * stores the incoming value as pair. invokeSuspend then unpacks the pair, cancels the data
 * center's scope job and routes the outcome. On success, onSuccess runs first and the
 * DataCenterCache listeners follow with a null error. On failure, onError runs first and those
 * listeners follow with a null payload. In both cases the key is removed from the pending
 * requests.
 */
package app.ui;

import com.google.gson.n;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import sio.ContinuationBase;

@CoroutineMetadata(
   c = "com.bytedance.android.livesdk.comp.impl.pcs.infra.datacenter.DataCenter$observeFetchApi$1$1",
   f = "DataCenter.kt",
   l = {},
   m = "invokeSuspend"
)
public final class DataCenterFetchContinuation extends SuspendLambda implements Function2 {
   public final DataCenter dataCenter;
   public final Function1<Throwable, Unit> onError;
   public final Function1<n, Unit> onSuccess;
   // Only create sets this field. It must hold a Pair whose second element is a Result2, or the
   // casts in invokeSuspend fail.
   public Object pair;
   public final String key;

   public DataCenterFetchContinuation(DataCenter dataCenter, String key, Continuation continuation, Function1 onError, Function1 onSuccess) {
      super(2, continuation);
      this.dataCenter = dataCenter;
      this.onError = onError;
      this.onSuccess = onSuccess;
      this.key = key;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      DataCenter center = dataCenter;
      Function1<Throwable, Unit> errorCallback = onError;
      Function1<n, Unit> successCallback = onSuccess;
      DataCenterFetchContinuation action = new DataCenterFetchContinuation(center, key, continuation, errorCallback, successCallback);
      action.pair = value;
      return (Continuation)action;
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      return ((ContinuationBase)this.create(value, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceSection.begin("DataCenter@f176.observeFetchApi$1$1");
      CoroutineSingletons.getCoroutineSuspended();
      ResultUtils.throwOnFailure(result);
      Pair fetched = (Pair)pair;
      // If the scope's context has a Job, it is cancelled before any callback runs.
      Job2 job = dataCenter.scope.getCoroutineContext().get(Job2.Key);
      if(job != null) {
         CoroutineContextHolder.cancelJob(job);
      }

      Object value = ((Result2)fetched.getSecond()).unbox_impl();
      n json = (n)(Result2.isFailure_impl(value) ? null : value);

      if(!Result2.isFailure_impl(value) && json != null) {
         onSuccess.invoke(json);
         DataCenterCache.instance.notifyCallbacks(dataCenter, json, (Throwable)null);
      } else {
         Throwable error = Result2.exceptionOrNull_impl(value);
         if(error == null) {
            // A success that carries a null payload has no exception, so a new Exception with no
            // message is reported instead.
            error = new Exception();
         }

         onError.invoke(error);
         DataCenterCache.instance.notifyCallbacks(dataCenter, (n)null, error);
      }

      // This removal runs after either branch, so the key leaves the pending set whatever the
      // outcome.
      DataCenterCache.instance.getPendingRequests().remove(key);
      Unit unit = Unit.INSTANCE;
      TraceSection.end("DataCenter@f176.observeFetchApi$1$1");
      return unit;
   }
}
