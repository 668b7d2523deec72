/*
 * Property reference to GroupInvitationVMState.buttonLoading, shared through the INSTANCE
 * singleton; get casts its argument and boxes the flag into a Boolean.
 */
package app.ui;

public final class ButtonLoadingProperty2 extends PropertyReference {
    public static final ButtonLoadingProperty2 INSTANCE = new ButtonLoadingProperty2();

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((GroupInvitationVMState) obj).buttonLoading);
    }

    public ButtonLoadingProperty2() {
        super(GroupInvitationVMState.class, "buttonLoading", "getButtonLoading()Z", 0);
    }
}
