/*
 * Singleton property reference that reads the close field of a GroupInvitationState; its signature
 * string names a getter returning an AssemEvent.
 */
package app.ui;

public final class CloseEventProperty2 extends PropertyReference {
   public static final CloseEventProperty2 INSTANCE = new CloseEventProperty2();

   @Override
   public final Object get(Object receiver) {
      return ((GroupInvitationState)receiver).close;
   }

   public CloseEventProperty2() {
      super(GroupInvitationState.class, "close", "getClose()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }
}
