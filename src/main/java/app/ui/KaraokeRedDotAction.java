/*
 * A two-argument suspend lambda that takes a red-dot message and hands only its cumulative host
 * sing request count to the helper's view model. The count is wrapped in a HostSingCountMessage.
 * invoke runs the body on a new copy built by create; it never suspends and returns Unit.
 */
package app.ui;

import com.bytedance.android.live.effect.karaoke.viewmodels.KaraokeViewModel;
import com.bytedance.android.livesdk.model.message.KaraokeRedDotMessage;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.android.live.effect.karaoke.KaraokeMessageHelper$processRedDotMessage$1", f = "KaraokeMessageHelper.kt", l = {}, m = "invokeSuspend")
public final class KaraokeRedDotAction extends SuspendLambda implements Function2 {
  public final KaraokeInitializer helper;
  public final KaraokeRedDotMessage message;

  public KaraokeRedDotAction(final KaraokeInitializer helper, final
      KaraokeRedDotMessage message, Continuation<? super
      KaraokeRedDotAction> continuation) {
    super(2, (Continuation) continuation);
    this.helper = helper;
    this.message = message;
  }

  @Override
  public final Continuation<Unit> create(final Object value, final
      Continuation<?> continuation) {
    return (Continuation<Unit>) (Continuation) new KaraokeRedDotAction(this.helper,
        this.message, (Continuation<? super KaraokeRedDotAction>) continuation);
  }

  @Override
  public final Object invoke(final Object scope, final Object
      continuation) {
    return ((KaraokeRedDotAction) (Object) this.<Unit>create(scope,
        (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(final Object o) {
    TraceSection.begin("KaraokeMessageHelper@2a72.processRedDotMessage$1");
    IntrinsicsJvm.getCOROUTINE_SUSPENDED();
    ResultUtils.throwOnFailure(o);
    // Looked up when the body runs; if the helper holds no view model at that point, nothing is
    // sent and the count is lost.
    final KaraokeViewModel viewModel = this.helper.viewModel;
    if (viewModel != null) {
      // Only the cumulative count is passed on and the rest of the message stays behind. For
      // example, a count of 7 becomes HostSingCountMessage(7).
      viewModel.sendAction(new HostSingCountMessage(this.message.hostSingReqCumulativeCount));
    }
    final Unit instance = Unit.INSTANCE;
    TraceSection.end("KaraokeMessageHelper@2a72.processRedDotMessage$1");
    return instance;
  }
}
