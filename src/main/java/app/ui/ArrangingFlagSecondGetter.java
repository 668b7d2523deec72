/*
 * Reads the isArranging flag of a GroupAssemState through a property reference, casting the
 * argument in get and returning the flag boxed.
 */
package app.ui;

public final class ArrangingFlagSecondGetter extends PropertyReference {
    public static final ArrangingFlagSecondGetter INSTANCE = new ArrangingFlagSecondGetter();

    public ArrangingFlagSecondGetter() {
        super(GroupAssemState.class, "isArranging", "isArranging()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((GroupAssemState) obj).isArranging);
    }
}
