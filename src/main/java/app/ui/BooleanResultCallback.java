/*
 * Turns load callbacks into a Boolean passed to an optional Function1. Failure reports false right
 * away. Success acts only when ExperimentManager.isEnabled() returns true: it then launches a
 * BooleanResultSuspendAction carrying the callback on ExperimentManager's lazy scope.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanResultCallback implements DfLoadCallback {
   public final Function1<Boolean, Unit> callback;

   public BooleanResultCallback(Function1<? super Boolean, Unit> callback) {
      super();
      this.callback = (Function1<Boolean, Unit>)callback;
   }

   public final void onFailure(int errorCode, String errorMessage, boolean flag) {
      Function1<Boolean, Unit> callback = this.callback;
      if (callback != null) {
         callback.invoke(Boolean.FALSE);
      }
   }

   public final void onSuccess(String key, boolean flag) {
      ExperimentManager.INSTANCE.getClass();
      // When this returns false, a success never reaches the callback.
      if (ExperimentManager.isEnabled()) {
         Function1<Boolean, Unit> callback = this.callback;
         CoroutineLauncher.launch$default(
            (CoroutineScope)ExperimentManager.scopeLazy.getValue(),
            null,
            null,
            new BooleanResultSuspendAction(callback, null),
            3
         );
      }
   }
}
