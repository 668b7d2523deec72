/*
 * Reads the checkersPair field of a GroupInvitationVMState through a property reference; get casts
 * its argument, so any other type throws ClassCastException.
 */
package app.ui;

public final class CheckersPairGetter extends PropertyReference {
    public static final CheckersPairGetter INSTANCE = new CheckersPairGetter();

    public CheckersPairGetter() {
        super(GroupInvitationVMState.class, "checkersPair", "getCheckersPair()Lcom/ss/android/ugc/aweme/invitation/newdesign/vm/AccessCriteriaCheckersResPair;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((GroupInvitationVMState) obj).checkersPair;
    }
}
