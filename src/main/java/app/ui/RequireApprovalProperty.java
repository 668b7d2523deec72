/*
 * Singleton property reference that reads the boolean requireApproval field from a
 * ManageGroupState receiver.
 */
package app.ui;

public final class RequireApprovalProperty extends PropertyReference {
   public static final RequireApprovalProperty INSTANCE = new RequireApprovalProperty();

   @Override
   public final Object get(Object receiver) {
      return ((ManageGroupState)receiver).requireApproval;
   }

   public RequireApprovalProperty() {
      super(ManageGroupState.class, "requireApproval", "getRequireApproval()Z", 0);
   }
}
