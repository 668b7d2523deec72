/*
 * Coroutine body run after a voice effect fetch fails: it shows the captured exception as a TTS
 * error on the presenter's speaker panel, if one is present. create copies the captured presenter
 * and exception into a fresh instance for each completion, and invoke runs that instance's body.
 * The whole body is bracketed by trace begin and end markers with the same label.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
   c = "com.ss.android.ugc.gamora.editor.sticker.read.unlocktts.UnlockReadTextVoiceComponent$realFetchVoiceEffect$1$2",
   f = "UnlockReadTextVoiceComponent.kt",
   l = {},
   m = "invokeSuspend"
)
public final class RealFetchVoiceEffectFailure extends SuspendLambda implements Function2 {
   public final ReadTextSpeakerPresenter $component;
   public final RuntimeException $exception;

   public RealFetchVoiceEffectFailure(ReadTextSpeakerPresenter component, RuntimeException exception, Continuation<? super RealFetchVoiceEffectFailure> completion) {
      super(2, (Continuation)completion);
      this.$component = component;
      this.$exception = exception;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation)(new RealFetchVoiceEffectFailure(this.$component, this.$exception, (Continuation)completion));
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((RealFetchVoiceEffectFailure)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("UnlockReadTextVoiceComponent@2e46.realFetchVoiceEffect$1$2");
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      // Rethrows if the incoming result carries a failure, before any panel work.
      ResultUtils.throwOnFailure(result);
      TextReadingView panel = this.$component.getSpeakerPanel();
      Unit unit;
      if(panel != null) {
         panel.showTtsError(new ExceptionResult(this.$exception));
         unit = Unit.INSTANCE;
      } else {
         // Without a panel nothing is shown and the body returns null instead of Unit.
         unit = null;
      }

      TraceLogger.end("UnlockReadTextVoiceComponent@2e46.realFetchVoiceEffect$1$2");
      return unit;
   }
}
