/*
 * A singleton property reference that reads authState from a MufListState. It gives
 * PropertyReference the owner class, the property name and the getter signature, so callers can
 * select that part of the state by reference.
 */
package app.ui;

// Property reference for auth state
public final class AuthStateProperty extends PropertyReference {
    public static final AuthStateProperty INSTANCE = new AuthStateProperty();

    public AuthStateProperty() {
        super(MufListState.class, "authState", "getAuthState()Lcom/ss/android/ugc/aweme/relation/fragment/muflist/MufListPageVMState$AuthState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        MufListState state = (MufListState) obj;
        return state.authState;
    }
}
