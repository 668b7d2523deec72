/*
 * Singleton property reference naming isEnabled on OptionCellModel; get returns the given model's
 * enabled flag, boxed.
 */
package app.ui;

public final class EnabledPropertyRef extends PropertyReference3 {
    public static final EnabledPropertyRef INSTANCE = new EnabledPropertyRef();

    public EnabledPropertyRef() {
        super(OptionCellModel.class, "isEnabled", "isEnabled()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((OptionCellModel) obj).isEnabled();
    }
}
