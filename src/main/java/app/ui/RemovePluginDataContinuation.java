/*
 * Two-argument suspend function that writes a plugin map to a PluginService and then launches a
 * follow-up coroutine that runs an on-removed action. create stores invoke's first argument as the
 * coroutine scope. invokeSuspend passes the map to updatePlugins and then, in that scope on
 * MainDispatcherHolder.dispatcher, launches a RemovePluginDataCallbackContinuation that holds
 * onRemoved.
 */
package app.ui;

import com.ss.android.ugc.aweme.plugin.PluginService;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.plugin.PluginService$removePluginData$1",
   f = "PluginService.kt",
   l = {},
   m = "invokeSuspend"
)
public final class RemovePluginDataContinuation extends SuspendLambda implements Function2 {
   // Receives invoke's first argument in create and is cast to CoroutineScope in invokeSuspend, so
   // callers must pass a scope there or the cast fails.
   public Object scope;
   public final PluginService service;
   public final Map<Long, PluginEntry> plugins;
   public final Function0<Unit> onRemoved;

   @Override
   public final Object invokeSuspend(Object $result) {
      TraceLogger.begin("PluginService@95b4.removePluginData$1");
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      ResultKt.throwOnFailure($result);
      CoroutineScope coroutineScope = (CoroutineScope) this.scope;
      this.service.updatePlugins(this.plugins);
      // The dispatcher set is read here but its value is not used further.
      DispatcherGroup dispatchers = DispatcherDefaults.INSTANCE;
      // The launch happens only after updatePlugins returns, so onRemoved is started after the map
      // has been handed to the service.
      CoroutineLauncher.launch$default(coroutineScope, MainDispatcherHolder.dispatcher, null, new RemovePluginDataCallbackContinuation(this.onRemoved, null), 2);
      Unit unit = Unit.INSTANCE;
      TraceLogger.end("PluginService@95b4.removePluginData$1");
      return unit;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      RemovePluginDataContinuation continuation = new RemovePluginDataContinuation(this.service, this.plugins, this.onRemoved, (Continuation) completion);
      continuation.scope = value;
      return (Continuation<Unit>) (Continuation) continuation;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((RemovePluginDataContinuation) this.create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
   }

   public RemovePluginDataContinuation(PluginService service, Map<Long, PluginEntry> plugins, Function0<Unit> onRemoved, Continuation<? super RemovePluginDataContinuation> completion) {
      super(2, (Continuation) completion);
      this.service = service;
      this.plugins = plugins;
      this.onRemoved = onRemoved;
   }
}
