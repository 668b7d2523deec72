/*
 * Shows an error toast on the topmost page host's activity, using the captured message or, when
 * that message is empty, the R.string.h9f text. The message is the only field. create copies it
 * into a fresh instance per run, and invoke runs that instance's invokeSuspend with Unit.
 * invokeSuspend looks up the host through ActivityStack2 and returns Unit without a toast when
 * there is no host or no activity. Otherwise it shows the chosen text through ToastBuilder6.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.Continuation;
import android.app.Activity;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.im.streak.impl.pet.triggers.StreakPetInvitationTrigger$showErrorToast$1",
   f = "StreakPetInvitationTrigger.kt",
   l = {},
   m = "invokeSuspend"
)
public final class StreakPetErrorToastTask extends SuspendLambda implements Function2 {
   public final String message;

   public StreakPetErrorToastTask(String message, Continuation<? super StreakPetErrorToastTask> completion) {
      super(2, (Continuation)completion);
      this.message = message;
   }

   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>)(Continuation)(new StreakPetErrorToastTask(this.message, (Continuation)completion));
   }

   public final Object invoke(Object scope, Object completion) {
      return ((StreakPetErrorToastTask)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   public final Object invokeSuspend(Object $result) {
      TraceLogger.begin("StreakPetInvitationTrigger@b0cc.showErrorToast$1");
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      ResultKt.throwOnFailure($result);
      ScenePageHost host = ActivityStack2.getTopHost();
      Activity activity = null;
      if(host != null) {
         activity = host.getActivity();
      }

      if(!(activity instanceof Activity) || activity == null) {
         Unit unit = Unit.INSTANCE;
         TraceLogger.end("StreakPetInvitationTrigger@b0cc.showErrorToast$1");
         return unit;
      }

      // Fall back to the generic error text when no message was given.
      String text = this.message;
      // length() is called on message, so it must not be null. For example, "" turns into the h9f
      // string, while "Try again" is shown unchanged.
      if(text.length() == 0) {
         text = activity.getString(R.string.h9f);
      }

      ToastBuilder6 toast = new ToastBuilder6(activity);
      toast.setText(text);
      toast.show();
      Unit unit = Unit.INSTANCE;
      TraceLogger.end("StreakPetInvitationTrigger@b0cc.showErrorToast$1");
      return unit;
   }
}
