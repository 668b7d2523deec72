/*
 * Looks up the holder with AssemVmLazyFactory.holderOf and returns the SearchTreeEntry from its
 * scope function. If that function is null, null is returned and no call is made.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class HolderScopeSupplier extends LambdaBase implements Function0 {
   
   public final DeferredValue2 holder;
   
   @Override
   public Object invoke() {
      Function0<SearchTreeEntry> searchTreeEntry = AssemVmLazyFactory.holderOf(holder).scope;
      return (searchTreeEntry != null) ? searchTreeEntry.invoke() : null;
   }

   public HolderScopeSupplier(DeferredValue2 holder) {
      super(0);
      this.holder = holder;
   }
}
