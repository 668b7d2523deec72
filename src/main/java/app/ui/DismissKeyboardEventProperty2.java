/*
 * Singleton property reference that reads dismissKeyboardEvent from a GroupInvitationVMState; get
 * casts its argument and returns the event object as is.
 */
package app.ui;

public final class DismissKeyboardEventProperty2 extends PropertyReference {
    public static final DismissKeyboardEventProperty2 INSTANCE = new DismissKeyboardEventProperty2();

    @Override
    public final Object get(Object obj) {
        return ((GroupInvitationVMState) obj).dismissKeyboardEvent;
    }

    public DismissKeyboardEventProperty2() {
        super(GroupInvitationVMState.class, "dismissKeyboardEvent", "getDismissKeyboardEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
