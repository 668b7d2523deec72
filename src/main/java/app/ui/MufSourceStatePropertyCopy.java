/*
 * A singleton property reference for the mufSourceState property of MufListState. get casts its
 * argument to MufListState and returns that field. The owner class, name and getter signature are
 * passed to PropertyReference.
 */
package app.ui;

// Property reference for mufsource state
public final class MufSourceStatePropertyCopy extends PropertyReference {
    public static final MufSourceStatePropertyCopy INSTANCE = new MufSourceStatePropertyCopy();

    public MufSourceStatePropertyCopy() {
        super(MufListState.class, "mufSourceState", "getMufSourceState()Lcom/ss/android/ugc/aweme/relation/fragment/muflist/MufListPageVMState$MufSourceState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        MufListState state = (MufListState) obj;
        return state.mufSourceState;
    }
}
