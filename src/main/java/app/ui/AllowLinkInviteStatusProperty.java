/*
 * Property reference to ManageGroupState.allowLinkInviteStatus; get casts its argument to that
 * state, so any other type throws ClassCastException, and returns the boolean.
 */
package app.ui;

public final class AllowLinkInviteStatusProperty extends PropertyReference {
    public static final AllowLinkInviteStatusProperty INSTANCE = new AllowLinkInviteStatusProperty();

    @Override public final Object get(Object m) {
        return ((ManageGroupState) m).allowLinkInviteStatus;
    }

    public AllowLinkInviteStatusProperty() {
        super(ManageGroupState.class, "allowLinkInviteStatus", "getAllowLinkInviteStatus()Z", 0);
    }
}
