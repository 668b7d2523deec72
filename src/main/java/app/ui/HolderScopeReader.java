/*
 * Invokes the holder's scope function, looked up through AssemVmLazyFactory.holderOf, and returns
 * its SearchTreeEntry. A missing scope function yields null.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class HolderScopeReader extends LambdaBase implements Function0 {
   
   public final DeferredValue2 holder;
   
   @Override
   public Object invoke() {
      Function0<SearchTreeEntry> scope = AssemVmLazyFactory.holderOf(holder).scope;
      return scope != null ? scope.invoke() : null;
   }

   public HolderScopeReader(DeferredValue2 holder) {
      super(0);
      this.holder = holder;
   }
}
