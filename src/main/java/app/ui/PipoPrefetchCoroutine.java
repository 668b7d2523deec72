/*
 * Coroutine body that starts a prefetch for one page. It gets a config from the handler's config
 * provider and stops with an error report if the config is null or its DSL version is too high.
 * Otherwise it finds the rule matching ruleKey and collects the APIs that rule names. A non-empty
 * set goes to a new PipoPrefetchSession bound to this coroutine's scope, and the time since
 * startTime is then reported as the end of process prefetch. An empty set gets an error code
 * instead. create stores the scope value on the new instance before invokeSuspend reads it.
 */
package app.ui;

import android.net.Uri;

import com.ss.android.ugc.aweme.pipo.hybrid.prefetch.PipoPrefetchApi;
import com.ss.android.ugc.aweme.pipo.hybrid.prefetch.PipoPrefetchConfig;
import com.ss.android.ugc.aweme.pipo.hybrid.prefetch.PipoPrefetchRule;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

import sio.SuspendTask;

@CoroutineMetadata(
   c = "com.ss.android.ugc.aweme.pipo.hybrid.prefetch.handler.PipoPrefetchHandler$prefetch$1",
   f = "PipoPrefetchHandler.kt",
   l = {},
   m = "invokeSuspend"
)
public final class PipoPrefetchCoroutine extends SuspendLambdaBase implements Function2 {
   public Object scope;
   public final PipoPrefetchHandler handler;
   public final String key;
   public final String apiUrl;
   public final Uri uri;
   public final JSONObject extra;
   public final String ruleKey;
   public final String source;
   public final long startTime;

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("PipoPrefetchHandler@f84d.prefetch$1");
      ContinuationListener.getCoroutineSuspended();
      ResultUtils.throwOnFailure(result);
      // scope was set by create. It is later handed to the session, so that session's work belongs
      // to this coroutine's scope.
      CoroutineContextHolder coroutineScope = (CoroutineContextHolder)this.scope;

      try {
         PipoPrefetchConfigProvider provider = (PipoPrefetchConfigProvider)this.handler.configProvider.getValue();
         PipoPrefetchConfig config = provider.getPrefetchConfig(this.uri, this.key, this.apiUrl);
         // Each early return closes the trace section itself, because the end call at the bottom
         // would otherwise be skipped.
         if (config == null) {
            this.handler.monitor.onError("prefetch", PrefetchErrorCode.PREFETCH_CONFIG_NULL, this.extra);
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("PipoPrefetchHandler@f84d.prefetch$1");
            return unit;
         }

         // Only DSL versions up to 2 are supported.
         if (config.dslVersion > 2) {
            this.handler.monitor.onError("prefetch", PrefetchErrorCode.PREFETCH_DSL_VERSION_NOT_SUPPORT, this.extra);
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("PipoPrefetchHandler@f84d.prefetch$1");
            return unit;
         }

         Map<String, PipoPrefetchRule> rules = config.rules;
         // A ruleKey that matches no pattern leaves rule null, which leaves apis empty and ends in
         // PREFETCH_NO_PREFETCH_API.
         PipoPrefetchRule rule = (PipoPrefetchRule)UrlPatternMatcher.findByPattern(this.ruleKey, rules);
         // APIs keep the rule's listed order; names missing from prefetchApis are skipped and a
         // name listed twice keeps one entry. For example, names [a, b, a] with only a defined
         // give {a}.
         HashMap<String, PipoPrefetchApi> apis = new LinkedHashMap<>();
         if (rule != null) {
            List<String> prefetchApiNames = rule.prefetchApiNames;
            if (prefetchApiNames != null) {
               for (String apiName : prefetchApiNames) {
                  Map<String, PipoPrefetchApi> prefetchApis = config.prefetchApis;
                  if (prefetchApis != null) {
                     PipoPrefetchApi api = prefetchApis.get(apiName);
                     if (api != null) {
                        apis.put(apiName, api);
                     }
                  }
               }
            }
         }

         if (!apis.isEmpty()) {
            new PipoPrefetchSession(this.uri, coroutineScope, this.handler, this.source, config).runPrefetches(apis);
            // The duration runs from startTime, which the caller supplied; for example, startTime
            // 1000 and now 1250 report 250. It is measured after runPrefetches returns.
            this.handler.monitor.onEnd(BoxingUtils.boxLong(System.currentTimeMillis() - this.startTime), "prefetch", this.extra);
         } else {
            this.handler.monitor.onError("prefetch", PrefetchErrorCode.PREFETCH_NO_PREFETCH_API, this.extra);
         }
      } catch (Throwable error) {
         // Any throwable, including a JSONException from the provider, is reported with null extra
         // rather than this.extra, and the body still returns Unit.
         this.handler.monitor.onException("prefetch", error, null);
      }

      Unit unit = Unit.INSTANCE;
      TraceLogger.end("PipoPrefetchHandler@f84d.prefetch$1");
      return unit;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      return ((SuspendTask)(Object)this.create(value, (CoroutineContinuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   public PipoPrefetchCoroutine(
      PipoPrefetchHandler handler,
      String key,
      String apiUrl,
      Uri uri,
      JSONObject extra,
      String ruleKey,
      String source,
      long startTime,
      CoroutineContinuation<? super PipoPrefetchCoroutine> completion
   ) {
      super(2, (CoroutineContinuation)completion);
      this.handler = handler;
      this.key = key;
      this.apiUrl = apiUrl;
      this.uri = uri;
      this.extra = extra;
      this.ruleKey = ruleKey;
      this.source = source;
      this.startTime = startTime;
   }

   @Override
   public final CoroutineContinuation<Unit> create(Object value, CoroutineContinuation<?> completion) {
      PipoPrefetchCoroutine coroutine = new PipoPrefetchCoroutine(
         this.handler, this.key, this.apiUrl, this.uri, this.extra, this.ruleKey, this.source, this.startTime, (CoroutineContinuation)completion
      );
      coroutine.scope = value;
      return (CoroutineContinuation<Unit>)(CoroutineContinuation)coroutine;
   }
}
