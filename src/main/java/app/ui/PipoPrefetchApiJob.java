/*
 * Coroutine body that runs one prefetch API. invokeSuspend calls the handler's runPrefetchApi with
 * the stored key, URI, API URL, source name, API and the config's version, then invokes the
 * optional onComplete callback. Any throwable from either step goes to the handler's monitor as an
 * exception under process prefetch_api instead of propagating. The job therefore finishes with
 * Unit either way. invoke makes a fresh copy through create and runs it at once.
 */
package app.ui;

import android.net.Uri;

import com.ss.android.ugc.aweme.pipo.hybrid.prefetch.PipoPrefetchApi;
import com.ss.android.ugc.aweme.pipo.hybrid.prefetch.PipoPrefetchConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import sio.SuspendTask;

@CoroutineMetadata(
   c = "com.ss.android.ugc.aweme.pipo.hybrid.prefetch.handler.PipoPrefetchHandler$initPrefetchTaskDispatcher$1$runPrefetch$job$1",
   f = "PipoPrefetchHandler.kt",
   l = {},
   m = "invokeSuspend"
)
public final class PipoPrefetchApiJob extends SuspendLambdaBase implements Function2 {
   public final PipoPrefetchHandler handler;
   public final String key;
   public final Uri uri;
   public final String apiUrl;
   public final String sourceName;
   public final PipoPrefetchApi api;
   public final PipoPrefetchConfig config;
   public final Function0<Unit> onComplete;

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("PipoPrefetchHandler@f84d.initPrefetchTaskDispatcher$1$runPrefetch$job$1");
      ContinuationListener.getCoroutineSuspended();
      ResultUtils.throwOnFailure(result);

      try {
         this.handler.runPrefetchApi(this.key, this.uri, this.apiUrl, this.sourceName, this.api, this.config.version);
         // onComplete runs only when runPrefetchApi returns normally, so a failing API never
         // triggers it.
         Function0<Unit> callback = this.onComplete;
         if (callback != null) {
            callback.invoke();
         }
      } catch (Throwable error) {
         // The exception is reported with null extra, and the trace section below still ends
         // because the catch absorbs the throwable.
         this.handler.monitor.onException("prefetch_api", error, null);
      }

      Unit unit = Unit.INSTANCE;
      TraceLogger.end("PipoPrefetchHandler@f84d.initPrefetchTaskDispatcher$1$runPrefetch$job$1");
      return unit;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      return ((SuspendTask)(Object)this.create(value, (CoroutineContinuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   public PipoPrefetchApiJob(
      PipoPrefetchHandler handler,
      String key,
      Uri uri,
      String apiUrl,
      String sourceName,
      PipoPrefetchApi api,
      PipoPrefetchConfig config,
      Function0<Unit> onComplete,
      CoroutineContinuation<? super PipoPrefetchApiJob> completion
   ) {
      super(2, (CoroutineContinuation)completion);
      this.handler = handler;
      this.key = key;
      this.uri = uri;
      this.apiUrl = apiUrl;
      this.sourceName = sourceName;
      this.api = api;
      this.config = config;
      this.onComplete = onComplete;
   }

   @Override
   public final CoroutineContinuation<Unit> create(Object value, CoroutineContinuation<?> completion) {
      // create copies every captured value into a new job bound to the given continuation; the
      // value argument is ignored here.
      return (CoroutineContinuation<Unit>)(CoroutineContinuation)(new PipoPrefetchApiJob(
         this.handler, this.key, this.uri, this.apiUrl, this.sourceName, this.api, this.config, this.onComplete, (CoroutineContinuation)completion
      ));
   }
}
