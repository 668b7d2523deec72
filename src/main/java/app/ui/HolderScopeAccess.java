/*
 * Gets the scope function from the holder returned by AssemVmLazyFactory.holderOf. It returns the
 * SearchTreeEntry it produces, or null if the scope is unset.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class HolderScopeAccess extends LambdaBase implements Function0 {
   
   public final DeferredValue2 holder;
   
   @Override
   public Object invoke() {
      Function0<SearchTreeEntry> scope = AssemVmLazyFactory.holderOf(holder).scope;
      return (scope != null) ? scope.invoke() : null;
   }

   public HolderScopeAccess(DeferredValue2 holder) {
      super(0);
      this.holder = holder;
   }
}
