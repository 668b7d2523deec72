/*
 * Singleton property reference that reads mafSourceState from a ListState7 receiver; the field
 * name and JVM getter signature are handed to PropertyReference.
 */
package app.ui;

public final class MafSourceStateProperty extends PropertyReference {
    public static final MafSourceStateProperty INSTANCE = new MafSourceStateProperty();

    @Override
    public final Object get(Object receiver) {
        // Any receiver that is not a ListState7 makes this cast throw ClassCastException.
        return ((ListState7) receiver).mafSourceState;
    }

    public MafSourceStateProperty() {
        super(
                ListState7.class,
                "mafSourceState",
                "getMafSourceState()Lcom/ss/android/ugc/aweme/relation/usercard/config/UserCardState;",
                0);
    }
}
