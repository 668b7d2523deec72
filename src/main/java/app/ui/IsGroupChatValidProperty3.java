/*
 * Property reference that reads the isGroupChatValid field of a GroupChatVmState receiver and
 * returns it boxed, through one static shared instance.
 */
package app.ui;

public final class IsGroupChatValidProperty3 extends PropertyReferenceBase {
    public static final IsGroupChatValidProperty3 INSTANCE_SYNTHETIC = new IsGroupChatValidProperty3();

    public IsGroupChatValidProperty3() {
        super(GroupChatVmState.class, "isGroupChatValid", "isGroupChatValid()Z", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((GroupChatVmState) receiver).isGroupChatValid;
    }
}
