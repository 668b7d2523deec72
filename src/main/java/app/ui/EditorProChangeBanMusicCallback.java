package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that only runs the given callback. It gives a caller a point at which to run that
 * callback.
 */
@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.external.ui.EditServiceImpl$startEditorProChangeBanMusic$3", f = "EditServiceImpl.kt", l = {}, m = "invokeSuspend")
public final class EditorProChangeBanMusicCallback extends _0mlP implements Function2 {
  public final Function0<Unit> $callback;

  public EditorProChangeBanMusicCallback(Function0<Unit> callback, _03KS<? super EditorProChangeBanMusicCallback> continuation) {
    super(2, (_03KS)continuation);
    this.$callback = callback;
  }

  @Override
  public final _03KS<Unit> create(Object value, _03KS<?> completion) {
    // Rebinds the same callback to the new completion.
    return (_03KS)(new EditorProChangeBanMusicCallback(this.$callback, (_03KS)completion));
  }

  @Override
  public final Object invoke(Object value, Object completion) {
    return ((EditorProChangeBanMusicCallback)this.create(value, (_03KS)completion)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    TraceLogger.begin("EditServiceImpl@7fc6.startEditorProChangeBanMusic$3");
    _07td.LJFF();
    // A failed result is rethrown here, so the callback never runs for it.
    ResultUtils.throwOnFailure(result);
    this.$callback.invoke();
    Unit unit = Unit.INSTANCE;
    TraceLogger.end("EditServiceImpl@7fc6.startEditorProChangeBanMusic$3");
    return unit;
  }
}
