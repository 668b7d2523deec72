/*
 * A three-argument suspend lambda that ignores both of its value arguments and calls an integer
 * callback with the fixed value 1. invoke builds a new instance from the continuation, keeping the
 * same callback, and runs its body at once. The body never suspends and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.mall.feedreach.ecvideoguide.EcVideoGuideAssem$showNoAnchorGuide$2", f = "EcVideoGuideAssem.kt", l = {}, m = "invokeSuspend")
public final class NoAnchorGuideIndex1Action extends SuspendLambda implements ThreeArgCallback {
  public final Function1<Integer, Unit> callback;

  public NoAnchorGuideIndex1Action(final Function1<? super Integer, Unit>
      callback, Continuation<? super NoAnchorGuideIndex1Action>
      continuation) {
    super(3, (Continuation) continuation);
    this.callback = (Function1<Integer, Unit>) callback;
  }

  @Override
  public final Object invoke(final Object first, final Object
      second, final Object obj) {
    final Continuation continuation = (Continuation)obj;
    return new NoAnchorGuideIndex1Action(this.callback, continuation).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(final Object o) {
    TraceSection.begin("EcVideoGuideAssem@5df3.showNoAnchorGuide$2");
    IntrinsicsJvm.getCOROUTINE_SUSPENDED();
    ResultUtils.throwOnFailure(o);
    // Always passes 1, whatever the two ignored arguments held. The sibling lambdas in this
    // package pass 0 and 2 to the same kind of callback.
    this.callback.invoke(BoxingUtils.boxInt(1));
    final Unit instance = Unit.INSTANCE;
    TraceSection.end("EcVideoGuideAssem@5df3.showNoAnchorGuide$2");
    return instance;
  }
}
