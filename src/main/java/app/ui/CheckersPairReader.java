/*
 * Exposes the checkersPair field of a GroupInvitationVMState as a property reference; get returns
 * the field as stored after casting its argument.
 */
package app.ui;

public final class CheckersPairReader extends PropertyReference {
    public static final CheckersPairReader INSTANCE = new CheckersPairReader();

    public CheckersPairReader() {
        super(GroupInvitationVMState.class, "checkersPair", "getCheckersPair()Lcom/ss/android/ugc/aweme/invitation/newdesign/vm/AccessCriteriaCheckersResPair;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((GroupInvitationVMState) obj).checkersPair;
    }
}
