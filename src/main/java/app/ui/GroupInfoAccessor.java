/*
 * Exposes the groupInfo field of a GroupInvitationVMState as a property reference; get casts its
 * argument and returns the field.
 */
package app.ui;

public final class GroupInfoAccessor extends PropertyReference {
    public static final GroupInfoAccessor INSTANCE = new GroupInfoAccessor();

    public GroupInfoAccessor() {
        super(GroupInvitationVMState.class, "groupInfo", "getGroupInfo()Lcom/ss/android/ugc/aweme/invitation/JoinGroupBaseInfo;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((GroupInvitationVMState) obj).groupInfo;
    }
}
