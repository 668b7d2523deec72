/*
 * Wraps a no-argument callback as a two-argument suspend lambda that, when run, calls the callback
 * once and returns Unit. invoke builds a fresh instance through create, carrying over the same
 * callback, and then runs invokeSuspend on it. The body never suspends and is framed by matching
 * trace begin and end markers.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.external.ui.EditServiceImpl$startEditorProChangeBanMusic$3", f = "EditServiceImpl.kt", l = {}, m = "invokeSuspend")
public final class EditorProChangeBanMusicCallback extends SuspendLambda implements Function2 {
  // Supplied at construction and passed unchanged to every instance that create makes.
  public final Function0<Unit> $callback;

  public EditorProChangeBanMusicCallback(Function0<Unit> callback, Continuation<? super EditorProChangeBanMusicCallback> continuation) {
    super(2, (Continuation)continuation);
    this.$callback = callback;
  }

  @Override
  public final Continuation<Unit> create(Object value, Continuation<?> completion) {
    return (Continuation)(new EditorProChangeBanMusicCallback(this.$callback, (Continuation)completion));
  }

  @Override
  public final Object invoke(Object value, Object completion) {
    return ((EditorProChangeBanMusicCallback)this.create(value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    TraceLogger.begin("EditServiceImpl@7fc6.startEditorProChangeBanMusic$3");
    IntrinsicsKt.getCOROUTINE_SUSPENDED();
    // Rethrows if the resumed result holds a failure, so the callback runs only after a successful
    // resume.
    ResultKt.throwOnFailure(result);
    this.$callback.invoke();
    Unit unit = Unit.INSTANCE;
    TraceLogger.end("EditServiceImpl@7fc6.startEditorProChangeBanMusic$3");
    return unit;
  }
}
