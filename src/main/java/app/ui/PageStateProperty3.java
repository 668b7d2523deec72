/*
 * Exposes PcsServiceBioModeratorVMState's pageState field as a property accessor through one
 * shared singleton.
 */
package app.ui;

public final class PageStateProperty3 extends PropertyAccessor {
   public static final PageStateProperty3 INSTANCE = new PageStateProperty3();

   @Override
   public final Object get(Object receiver) {
      // Reads the same field as PageStateSecondProperty; other receiver types throw
      // ClassCastException.
      return ((PcsServiceBioModeratorVMState)receiver).pageState;
   }

   public PageStateProperty3() {
      super(PcsServiceBioModeratorVMState.class, "pageState",
            "getPageState()Lcom/bytedance/android/livesdk/comp/impl/pcs/business/foundation/serviceplus/moderator/viewmodel/PcsServiceBioModeratorVMState$PageState;",
            0);
   }
}
