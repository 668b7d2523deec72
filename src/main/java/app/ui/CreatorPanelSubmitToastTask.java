/*
 * Coroutine body that shows a toast tied to the captured view. The text comes from a string
 * resource loaded through the view's context. The body never suspends and always returns Unit.
 * create passes the same view into each new instance.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.im.ai.impl.smartreply.feedbackpanel.creator.CreatorPanelViewModel$onSubmit$1$1$1",
   f = "CreatorPanelViewModel.kt",
   l = {},
   m = "invokeSuspend"
)
public final class CreatorPanelSubmitToastTask extends SuspendLambda implements Function2 {
   public final View $view;

   public CreatorPanelSubmitToastTask(View view, Continuation<? super CreatorPanelSubmitToastTask> completion) {
      super(2, (Continuation) completion);
      this.$view = view;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>)(Continuation)(new CreatorPanelSubmitToastTask(this.$view, (Continuation) completion));
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      return ((CreatorPanelSubmitToastTask)this.create(value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      IronMan.begin("CreatorPanelViewModel@428e.onSubmit$1$1$1");
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      // A failure result is rethrown before the view is touched.
      ResultKt.throwOnFailure(result);
      Context context = this.$view.getContext();
      String message;
      // If the view has no context, message stays null, and the toast below is still built and
      // shown with that null text.
      if (context != null) {
         message = context.getString(com.ss.android.ugc.tiktok.lite.R.string.r5u);
      } else {
         message = null;
      }

      // The toast is built from the view itself, not from an activity, so this path does not need
      // to find one.
      ToastBuilder6 toast = new ToastBuilder6(this.$view);
      toast.setMessage(message);
      toast.show();
      Unit unit = Unit.INSTANCE;
      IronMan.end("CreatorPanelViewModel@428e.onSubmit$1$1$1");
      return unit;
   }
}
