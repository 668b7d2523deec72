/*
 * Reads groupInfo from a GroupInvitationVMState through a property reference, with get casting its
 * argument before returning the field.
 */
package app.ui;

public final class GroupInfoGetter extends PropertyReference {
    public static final GroupInfoGetter INSTANCE = new GroupInfoGetter();

    public GroupInfoGetter() {
        super(GroupInvitationVMState.class, "groupInfo", "getGroupInfo()Lcom/ss/android/ugc/aweme/invitation/JoinGroupBaseInfo;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((GroupInvitationVMState) obj).groupInfo;
    }
}
