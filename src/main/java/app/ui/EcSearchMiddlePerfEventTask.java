/*
 * Coroutine body that logs one search-middle performance event. It writes the timing stage, and
 * the search mode when there is one, into the caller's params map, then logs that map under a
 * fixed event name. invoke builds a fresh instance through create and runs it at once, and nothing
 * in the body suspends.
 */
package app.ui;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.middle.EcSearchMiddleFirstScreenPerfMonitor$onEvent$1$1", f = "EcSearchMiddlePrefMonitor.kt", l = {}, m = "invokeSuspend")
public final class EcSearchMiddlePerfEventTask extends SuspendLambda implements Function2 {
   // The caller's map is changed in place, so after this runs it holds current_state and maybe
   // current_page.
   public final Map<String, Object> $params;
   public final IPitayaTimingStage $stage;
   public final SearchMode $searchMode;

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("EcSearchMiddleFirstScreenPerfMonitor@66ad.onEvent$1$1");
      CoroutineSingletons.getCoroutineSuspended();
      // If the resume value carries a failure, it is rethrown here before the map is touched or
      // anything is logged.
      ResultUtils.throwOnFailure(result);
      Map<String, Object> params = this.$params;
      IPitayaTimingStage stage = this.$stage;
      SearchMode searchMode = this.$searchMode;
      params.put("current_state", stage.getValue());
      // With a null searchMode no current_page is written, and any current_page already in the map
      // stays as it was.
      if (searchMode != null) {
         params.put("current_page", searchMode.getValue());
      }

      JsonEventParams.logEvent("rd_tiktokec_search_middle_perf", params);
      Unit unit = Unit.INSTANCE;
      TraceLogger.end("EcSearchMiddleFirstScreenPerfMonitor@66ad.onEvent$1$1");
      return unit;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // Each invoke runs on a new instance from create, so the captured map, stage and mode are
      // shared by every run.
      return ((EcSearchMiddlePerfEventTask)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   public EcSearchMiddlePerfEventTask(Map<String, Object> params, IPitayaTimingStage stage, SearchMode searchMode, Continuation<? super EcSearchMiddlePerfEventTask> completion) {
      super(2, (Continuation)completion);
      this.$params = params;
      this.$stage = stage;
      this.$searchMode = searchMode;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>)(Continuation)new EcSearchMiddlePerfEventTask(this.$params, this.$stage, this.$searchMode, (Continuation)completion);
   }
}
