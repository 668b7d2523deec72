/*
 * Toasts a captured text on a captured fragment, skipping the toast when the fragment is null. The
 * fragment and text are set once in the constructor. create copies both into a new instance for
 * each run, and invoke runs that copy's invokeSuspend with Unit. The body only shows a toast
 * through ToastBuilder6.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.story.userpanel.ui.mention.MentionAfterPublishListContentAssem$mentionButtonClickCallback$1$1",
   f = "MentionAfterPublishListContentAssem.kt",
   l = {},
   m = "invokeSuspend"
)
public final class MentionFragmentOpenTask extends SuspendLambda implements Function2 {
   public final Fragment fragment;
   public final String text;

   public MentionFragmentOpenTask(Fragment fragment, String text, Continuation<? super MentionFragmentOpenTask> completion) {
      super(2, (Continuation)completion);
      this.fragment = fragment;
      this.text = text;
   }

   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>)(Continuation)(new MentionFragmentOpenTask(this.fragment, this.text, (Continuation)completion));
   }

   public final Object invoke(Object scope, Object completion) {
      // create ignores the scope argument, so the scope passed to invoke never reaches the body.
      return ((MentionFragmentOpenTask)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   public final Object invokeSuspend(Object $result) {
      TraceLogger.begin("MentionAfterPublishListContentAssem@9f01.mentionButtonClickCallback$1$1");
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      ResultKt.throwOnFailure($result);
      Fragment fragment = this.fragment;
      // Only the fragment is checked; a null text is passed on to setText as is.
      if(fragment != null) {
         String text = this.text;
         ToastBuilder6 toast = new ToastBuilder6(fragment);
         toast.setText(text);
         toast.show();
      }

      Unit unit = Unit.INSTANCE;
      TraceLogger.end("MentionAfterPublishListContentAssem@9f01.mentionButtonClickCallback$1$1");
      return unit;
   }
}
