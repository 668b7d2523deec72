/*
 * Exposes the isArranging flag of a GroupAssemState through a property reference; get casts its
 * argument and boxes the boolean it reads.
 */
package app.ui;

public final class ArrangingFlagGetter extends PropertyReference {
    public static final ArrangingFlagGetter INSTANCE = new ArrangingFlagGetter();

    public ArrangingFlagGetter() {
        super(GroupAssemState.class, "isArranging", "isArranging()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((GroupAssemState) obj).isArranging);
    }
}
