/*
 * Builds a log message only when invoked, from a btm id and a lifecycle owner; for id 5, invoke
 * returns "detachBTM: 5, " followed by the owner's string form.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class DetachBtmLogLazy extends FunctionBase implements Function0 {
   public final int $btmId;
   public final LifecycleOwner $owner;

   public DetachBtmLogLazy(int btmId, LifecycleOwner owner) {
      super(0);
      this.$btmId = btmId;
      this.$owner = owner;
   }

   @Override
   public final String invoke() {
      return "detachBTM: " + this.$btmId + ", " + this.$owner;
   }
}
