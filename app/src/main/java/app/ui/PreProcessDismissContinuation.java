/*
 * Coroutine body that closes an optional loading dialog and then runs a callback unless a shared
 * flag is set. The dialog, the flag holder and the callback are captured at construction and
 * copied into each fresh instance made by create. Because the flag lives in a Ref.BooleanRef, any
 * code holding the same ref can set it before this body runs and so stop the callback.
 */
package app.ui;

import com.ss.android.ugc.aweme.services.uikit.CreativeLoadingDialog;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.shortvideo.mediaselector.mediahandler.preprocess.MediaPreProcessManager$processBeforeOnChosenResult$1$2", f = "MediaPreProcessManager.kt", l = {}, m = "invokeSuspend")
public final class PreProcessDismissContinuation extends SuspendLambda implements Function2 {
   // When element is true at run time the callback is skipped, but the dialog is still dismissed.
   public final Ref.BooleanRef holder;
   public final Function0<Unit> callback;
   public final CreativeLoadingDialog dialog;

   public PreProcessDismissContinuation(CreativeLoadingDialog dialog, Ref.BooleanRef holder, Function0<Unit> callback, Continuation<? super PreProcessDismissContinuation> continuation) {
      super(2, continuation);
      this.dialog = dialog;
      this.holder = holder;
      this.callback = callback;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      return (Continuation<Unit>)(new PreProcessDismissContinuation(this.dialog, this.holder, this.callback, (Continuation)continuation));
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      // Runs the body on a fresh copy from create; create does not use the value argument.
      return ((PreProcessDismissContinuation)this.create(value, (Continuation<?>)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object state) {
      TraceSection.begin("MediaPreProcessManager@9e45.processBeforeOnChosenResult$1$2");
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      // Rethrows if the incoming state is a failure result, so a failed resume never reaches the
      // dismiss step.
      ResultKt.throwOnFailure(state);
      CreativeLoadingDialog loadingDialog = this.dialog;
      if (loadingDialog != null) {
         loadingDialog.dismiss();
      }

      if (this.holder.element) {
         Unit unit = Unit.INSTANCE;
         TraceSection.end("MediaPreProcessManager@9e45.processBeforeOnChosenResult$1$2");
         return unit;
      } else {
         this.callback.invoke();
         Unit unit = Unit.INSTANCE;
         TraceSection.end("MediaPreProcessManager@9e45.processBeforeOnChosenResult$1$2");
         return unit;
      }
   }
}
