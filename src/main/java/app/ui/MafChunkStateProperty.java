/*
 * A singleton property reference that reads mafChunkState from a MufListState. It hands
 * PropertyReference the owner class, the property name and the getter signature, so that state
 * slice can be observed by reference.
 */
package app.ui;

// Property reference for maf chunk state
public final class MafChunkStateProperty extends PropertyReference {
    public static final MafChunkStateProperty INSTANCE = new MafChunkStateProperty();

    public MafChunkStateProperty() {
        super(MufListState.class, "mafChunkState", "getMafChunkState()Lcom/ss/android/ugc/aweme/relation/fragment/muflist/MufListPageVMState$MafChunkState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        MufListState state = (MufListState) obj;
        return state.mafChunkState;
    }
}
