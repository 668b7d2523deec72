/*
 * Provides a property reference to the groupInfo field of a GroupInvitationVMState; get casts the
 * argument and returns the field.
 */
package app.ui;

public final class GroupInfoReader extends PropertyReference {
    public static final GroupInfoReader INSTANCE = new GroupInfoReader();

    public GroupInfoReader() {
        super(GroupInvitationVMState.class, "groupInfo", "getGroupInfo()Lcom/ss/android/ugc/aweme/invitation/JoinGroupBaseInfo;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((GroupInvitationVMState) obj).groupInfo;
    }
}
