/*
 * Builds a log message only when invoked, saying that no ability is registered for the given
 * lifecycle owner, using the owner's string form.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class EmptyAbilityLogLazy extends FunctionBase implements Function0 {
   public final LifecycleOwner $owner;

   public EmptyAbilityLogLazy(LifecycleOwner owner) {
      super(0);
      this.$owner = owner;
   }

   @Override
   public final String invoke() {
      return "Ability is Empty for " + this.$owner + ", have you add @AbilityDefine for it?";
   }
}
