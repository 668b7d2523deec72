/*
 * Exposes PcsServiceBioModeratorVMState's pageState field as a property accessor through one
 * shared singleton.
 */
package app.ui;

public final class PageStateSecondProperty extends PropertyAccessor {
   public static final PageStateSecondProperty INSTANCE = new PageStateSecondProperty();

   @Override
   public final Object get(Object receiver) {
      // Reads the same pageState field with the same getter signature as PageStateProperty3; other
      // receiver types throw ClassCastException.
      return ((PcsServiceBioModeratorVMState)receiver).pageState;
   }

   public PageStateSecondProperty() {
      super(PcsServiceBioModeratorVMState.class, "pageState",
            "getPageState()Lcom/bytedance/android/livesdk/comp/impl/pcs/business/foundation/serviceplus/moderator/viewmodel/PcsServiceBioModeratorVMState$PageState;",
            0);
   }
}
