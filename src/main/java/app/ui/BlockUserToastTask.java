/*
 * Coroutine body that shows a toast on the current page's activity after a block. When
 * FamiliarsVisitorDetailExperiment.isNonZero() is true, the text depends on the captured block
 * type; otherwise one fixed string is used. Either branch walks host, then activity, then
 * findActivity, and a null at any step skips the toast. The body never suspends. It returns Unit
 * only when a toast was shown and null otherwise.
 */
package app.ui;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.relation.usercard.ability.UserCardListAbility$actualBlockUser$2$1",
   f = "UserCardListAbility.kt",
   l = {},
   m = "invokeSuspend"
)
public final class BlockUserToastTask extends SuspendLambda implements Function2 {
   public final int $blockType;

   // Arity 2 matches the Function2 shape of (scope, continuation). blockType is carried into every
   // fresh instance that create builds.
   public BlockUserToastTask(int blockType, Continuation<? super BlockUserToastTask> completion) {
      super(2, (Continuation) completion);
      this.$blockType = blockType;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>)(Continuation)(new BlockUserToastTask(this.$blockType, (Continuation) completion));
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      // Each invoke builds a new instance through create and runs it with Unit, so no state from
      // an earlier run is reused.
      return ((BlockUserToastTask)this.create(value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      IronMan.begin("UserCardListAbility@7b48.actualBlockUser$2$1");
      // The suspended marker is fetched but not used because nothing here suspends. throwOnFailure
      // rethrows if the coroutine resumed with a failure, before any UI work.
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      ResultKt.throwOnFailure(result);
      Unit unit;
      if (FamiliarsVisitorDetailExperiment.isNonZero()) {
         ScenePageHost host = ActivityStack.getCurrentHost();
         if (host != null) {
            Activity activity = host.getActivity();
            if (activity != null) {
               // The host's activity is passed through findActivity again, and a null result here
               // also skips the toast.
               activity = TuxDialogHelper.findActivity(activity);
               if (activity != null) {
                  int blockType = this.$blockType;
                  ToastBuilder6 toast = new ToastBuilder6(activity);
                  int messageRes;
                  // Only block type 4 picks this string; any other value, such as 0 or 3, falls to
                  // the else string.
                  if (blockType == 4) {
                     messageRes = com.ss.android.ugc.tiktok.lite.R.string.l6r;
                  } else {
                     messageRes = com.ss.android.ugc.tiktok.lite.R.string.l6q;
                  }

                  toast.setMessageRes(messageRes);
                  toast.show();
                  unit = Unit.INSTANCE;
               } else {
                  // A null return, here and in the branches below, means no toast was shown.
                  unit = null;
               }
            } else {
               unit = null;
            }
         } else {
            unit = null;
         }
      } else {
         ScenePageHost host = ActivityStack.getCurrentHost();
         if (host != null) {
            Activity activity = host.getActivity();
            if (activity != null) {
               activity = TuxDialogHelper.findActivity(activity);
               if (activity != null) {
                  ToastBuilder6 toast = new ToastBuilder6(activity);
                  toast.setMessageRes(com.ss.android.ugc.tiktok.lite.R.string.d8j);
                  toast.show();
                  unit = Unit.INSTANCE;
               } else {
                  unit = null;
               }
            } else {
               unit = null;
            }
         } else {
            unit = null;
         }
      }

      IronMan.end("UserCardListAbility@7b48.actualBlockUser$2$1");
      return unit;
   }
}
