/*
 * Runs a three-argument suspend callback for a PDP fragment. invoke builds a fresh instance, puts
 * the first argument in result and the second in second, and runs the body at once with Unit. The
 * body rethrows a failed resume value and treats result as a parameter map. It notifies the
 * fragment through onActionEvent, then passes the fragment's root view and the map to
 * PipActionHandler.handlePipAction and returns its ActionResult2. Nothing in the body suspends.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.ui.PdpFragment;

import java.util.Map;

import kotlin.Unit;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.ecommerce.base.pdp.ui.PdpFragment$initSubscribe$48",
   f = "PdpFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class InitSubscribeLambda extends SuspendLambda implements ThreeArgCallback {
   public Object result;
   public Object second;
   public final PdpFragment fragment;

   @Override
   public final Object invokeSuspend(Object state) {
      TraceLogger.begin("PdpFragment@4b7a.initSubscribe$48");
      CoroutineSingletons.getCoroutineSuspended();
      ResultUtils.throwOnFailure(state);
      // result holds the first argument given to invoke, and a value that is not a Map fails this
      // cast with a ClassCastException.
      Map params = (Map)this.result;
      this.fragment.onActionEvent();
      ActionResult2 action = PipActionHandler.handlePipAction(this.fragment.requireView(), params);
      TraceLogger.end("PdpFragment@4b7a.initSubscribe$48");
      return action;
   }

   @Override
   public final Object invoke(Object value, Object extra, Object completion) {
      Continuation continuation = (Continuation)completion;
      // A new instance per call keeps separate invocations from sharing the result and second
      // fields.
      InitSubscribeLambda lambda = new InitSubscribeLambda(this.fragment, continuation);
      lambda.result = value;
      lambda.second = extra;
      value = lambda.invokeSuspend(Unit.INSTANCE);
      return value;
   }

   public InitSubscribeLambda(PdpFragment fragment, Continuation<? super InitSubscribeLambda> completion) {
      super(3, (Continuation)completion);
      this.fragment = fragment;
   }
}
