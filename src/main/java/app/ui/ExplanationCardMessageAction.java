/*
 * A two-argument suspend lambda that captures a widget and an incoming message, then asks the
 * widget to request a pop card for that message. invoke goes through create, so each call runs on
 * a new copy holding the same widget and message. The body finishes without suspending and returns
 * Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.ext.ECommerceMessage;
import com.ss.ugc.live.sdk.message.data.IMessage;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommercelive.common.infra.popcard.AbsECLiveExplanationCardWidget$onMessage$3", f = "AbsECLiveExplanationCardWidget.kt", l = {}, m = "invokeSuspend")
public final class ExplanationCardMessageAction extends SuspendLambda implements Function2 {
  public final IMessage rawMessage;

  public final ExplanationCardWidget widget;

  public ExplanationCardMessageAction(final ExplanationCardWidget widget, final
      IMessage rawMessage, Continuation<? super
      ExplanationCardMessageAction> continuation) {
    super(2, (Continuation) continuation);
    this.widget = widget;
    this.rawMessage = rawMessage;
  }

  @Override
  public final Continuation<Unit> create(final Object value, final
      Continuation<?> continuation) {
    return (Continuation<Unit>) (Continuation) new ExplanationCardMessageAction(this.widget,
        this.rawMessage, (Continuation<? super ExplanationCardMessageAction>)continuation);
  }

  @Override
  public final Object invoke(final Object scope, final Object
      continuation) {
    // create copies both captured fields into a new instance, so a run never depends on state left
    // by an earlier run.
    return ((ExplanationCardMessageAction) (Object) this.<Unit>create(scope,
        (Continuation<?>)continuation)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(final Object o) {
    TraceSection.begin("AbsECLiveExplanationCardWidget@7dc4.onMessage$3");
    IntrinsicsJvm.getCOROUTINE_SUSPENDED();
    ResultUtils.throwOnFailure(o);
    final ExplanationCardWidget widget = this.widget;
    // The message must be an ECommerceMessage; any other IMessage type makes this cast throw
    // ClassCastException before the widget is touched.
    final ECommerceMessage rawMessage = (ECommerceMessage)this.rawMessage;
    // The card type is read from the cast message and boxed, because this argument is passed as an
    // object rather than a primitive int.
    ExplanationCardWidget.requestPopCard$default(widget, false, rawMessage, false, BoxingUtils.boxInt(rawMessage.cardType), 4);
    final Unit instance = Unit.INSTANCE;
    TraceSection.end("AbsECLiveExplanationCardWidget@7dc4.onMessage$3");
    return instance;
  }
}
