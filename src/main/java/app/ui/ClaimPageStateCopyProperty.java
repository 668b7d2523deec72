/*
 * Singleton accessor reading PoiClaimVMState.pageState, registered with the same owner, name and
 * descriptor as ClaimPageStateProperty, so both return the identical field value.
 */
package app.ui;

public final class ClaimPageStateCopyProperty extends _18oh {
    public static final ClaimPageStateCopyProperty INSTANCE = new ClaimPageStateCopyProperty();
    public ClaimPageStateCopyProperty() {
        super(PoiClaimVMState.class, "pageState", "getPageState()Lcom/ss/android/ugc/aweme/poi/claim/vm/PoiClaimPageState;", 0);
    }

    @Override
    public final Object get(Object instance) {
        return ((PoiClaimVMState) instance).pageState;
    }
}
