/*
 * Singleton property reference that reads the int joinRequestSize field from a ManageGroupState
 * receiver.
 */
package app.ui;

public final class JoinRequestSizeProperty extends PropertyReference {
   public static final JoinRequestSizeProperty INSTANCE = new JoinRequestSizeProperty();

   @Override
   public final Object get(Object receiver) {
      return ((ManageGroupState)receiver).joinRequestSize;
   }

   public JoinRequestSizeProperty() {
      super(ManageGroupState.class, "joinRequestSize", "getJoinRequestSize()I", 0);
   }
}
