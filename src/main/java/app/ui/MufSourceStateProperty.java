/*
 * A singleton property reference that reads mufSourceState from a MufListState. It passes the
 * owner class, property name and getter signature to PropertyReference, letting callers select
 * that slice of the state by reference.
 */
package app.ui;

// Property reference for mufsource state
public final class MufSourceStateProperty extends PropertyReference {
    public static final MufSourceStateProperty INSTANCE = new MufSourceStateProperty();

    public MufSourceStateProperty() {
        super(MufListState.class, "mufSourceState", "getMufSourceState()Lcom/ss/android/ugc/aweme/relation/fragment/muflist/MufListPageVMState$MufSourceState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        MufListState state = (MufListState) obj;
        return state.mufSourceState;
    }
}
