/*
 * Suspendable action that loads the URL of an AnolePlayableComponent through
 * PlayableLifecycle.loadUrl and passes along the preload and fromCache flags. invoke builds a
 * fresh instance through create and runs it with Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendBody;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.component.playablecomponent.AnolePlayableComponentExtKt$parseGeckoAndLoadUrl$1$1", f = "AnolePlayableComponentExt.kt", l = {}, m = "invokeSuspend")
public final class ParseGeckoAndLoadUrlAction extends SuspendLambda implements Function2 {
   public final AnolePlayableComponent geckoRequest;
   public final boolean preload;
   public final boolean fromCache;

   // The continuation comes second here, between the component and the flags, and create keeps
   // that order when it copies them.
   public ParseGeckoAndLoadUrlAction(AnolePlayableComponent geckoRequest, Continuation completion, boolean preload, boolean fromCache) {
      super(2, completion);
      this.geckoRequest = geckoRequest;
      this.preload = preload;
      this.fromCache = fromCache;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      TraceLogger.begin("AnolePlayableComponentExtKt@32dd.parseGeckoAndLoadUrl$1$1");
      CoroutineIntrinsics.getCoroutineSuspended();
      ResultUtils.throwOnFailure(value);
      // Runs only after the failure check on the incoming value, and the body returns Unit once
      // loadUrl returns.
      PlayableLifecycle.loadUrl(this.geckoRequest, this.preload, this.fromCache);
      Unit unit = Unit.INSTANCE;
      TraceLogger.end("AnolePlayableComponentExtKt@32dd.parseGeckoAndLoadUrl$1$1");
      return unit;
   }

   @Override
   public final Object invoke(Object obj, Object obj2) {
      return ((SuspendBody)(Object)this.create(obj, (Continuation<?>)obj2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation)(new ParseGeckoAndLoadUrlAction(this.geckoRequest, completion, this.preload, this.fromCache));
   }
}
