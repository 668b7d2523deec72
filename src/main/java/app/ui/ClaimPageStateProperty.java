/*
 * Singleton property accessor for PoiClaimVMState.pageState, a PoiClaimPageState per its getter
 * descriptor; get casts the receiver and returns that field unchanged.
 */
package app.ui;

public final class ClaimPageStateProperty extends _18oh {
    public static final ClaimPageStateProperty INSTANCE = new ClaimPageStateProperty();
    public ClaimPageStateProperty() {
        super(PoiClaimVMState.class, "pageState", "getPageState()Lcom/ss/android/ugc/aweme/poi/claim/vm/PoiClaimPageState;", 0);
    }

    @Override
    public final Object get(Object instance) {
        return ((PoiClaimVMState) instance).pageState;
    }
}
