/*
 * Property reference that reads the isGroupChatValid field of a GroupChatVmState receiver and
 * returns it boxed, through one static shared instance.
 */
package app.ui;

public final class IsGroupChatValidProperty5 extends PropertyReferenceBase {
    public static final IsGroupChatValidProperty5 INSTANCE_SYNTHETIC = new IsGroupChatValidProperty5();

    public IsGroupChatValidProperty5() {
        super(GroupChatVmState.class, "isGroupChatValid", "isGroupChatValid()Z", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((GroupChatVmState) receiver).isGroupChatValid;
    }
}
