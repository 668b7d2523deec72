/*
 * A two-argument suspend lambda that forwards a karaoke queue-list message to the helper's view
 * model, wrapped as a KaraokeQueueListMessageAction. Each invoke builds a new copy through create
 * with the same helper and message. It runs the body once without suspending and returns Unit.
 */
package app.ui;

import com.bytedance.android.live.effect.karaoke.viewmodels.KaraokeViewModel;
import com.bytedance.android.livesdk.model.message.KaraokeQueueListMessage;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.android.live.effect.karaoke.KaraokeMessageHelper$processQueueListMessage$1", f = "KaraokeMessageHelper.kt", l = {}, m = "invokeSuspend")
public final class KaraokeQueueListAction extends SuspendLambda implements Function2 {
  public final KaraokeInitializer helper;
  public final KaraokeQueueListMessage message;

  public KaraokeQueueListAction(final KaraokeInitializer helper, final
      KaraokeQueueListMessage message, Continuation<? super
      KaraokeQueueListAction> continuation) {
    super(2, (Continuation) continuation);
    this.helper = helper;
    this.message = message;
  }

  @Override
  public final Continuation<Unit> create(final Object value, final
      Continuation<?> continuation) {
    return (Continuation<Unit>) (Continuation) new KaraokeQueueListAction(this.helper,
        this.message, (Continuation<? super KaraokeQueueListAction>) continuation);
  }

  @Override
  public final Object invoke(final Object scope, final Object
      continuation) {
    return ((KaraokeQueueListAction) (Object) this.<Unit>create(scope,
        (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(final Object o) {
    TraceSection.begin("KaraokeMessageHelper@2a72.processQueueListMessage$1");
    IntrinsicsJvm.getCOROUTINE_SUSPENDED();
    ResultUtils.throwOnFailure(o);
    // The view model is read from the helper when the body runs, not when the lambda is built. A
    // model set or cleared in between is the one used.
    final KaraokeViewModel viewModel = this.helper.viewModel;
    // With no view model the message is dropped without notice, and the body still returns Unit.
    if (viewModel != null) {
      viewModel.sendAction(new KaraokeQueueListMessageAction(this.message));
    }
    final Unit instance = Unit.INSTANCE;
    TraceSection.end("KaraokeMessageHelper@2a72.processQueueListMessage$1");
    return instance;
  }
}
