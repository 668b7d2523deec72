/*
 * A three-argument suspend lambda that ignores both of its value arguments and calls an integer
 * callback with the fixed value 0. invoke builds a new instance from the continuation, keeping the
 * same callback, and runs its body at once. The body never suspends and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.mall.feedreach.ecvideoguide.EcVideoGuideAssem$showNoAnchorGuide$1", f = "EcVideoGuideAssem.kt", l = {}, m = "invokeSuspend")
public final class NoAnchorGuideIndex0Action extends SuspendLambda implements ThreeArgCallback {
  public final Function1<Integer, Unit> callback;

  public NoAnchorGuideIndex0Action(final Function1<? super Integer, Unit>
      callback, Continuation<? super NoAnchorGuideIndex0Action>
      continuation) {
    super(3, (Continuation) continuation);
    this.callback = (Function1<Integer, Unit>) callback;
  }

  @Override
  public final Object invoke(final Object first, final Object
      second, final Object obj) {
    final Continuation continuation = (Continuation)obj;
    return new NoAnchorGuideIndex0Action(this.callback, continuation).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(final Object o) {
    TraceSection.begin("EcVideoGuideAssem@5df3.showNoAnchorGuide$1");
    IntrinsicsJvm.getCOROUTINE_SUSPENDED();
    ResultUtils.throwOnFailure(o);
    // Always passes 0, whatever the two ignored arguments held. The sibling lambdas in this
    // package pass 1 and 2 to the same kind of callback.
    this.callback.invoke(BoxingUtils.boxInt(0));
    final Unit instance = Unit.INSTANCE;
    TraceSection.end("EcVideoGuideAssem@5df3.showNoAnchorGuide$1");
    return instance;
  }
}
