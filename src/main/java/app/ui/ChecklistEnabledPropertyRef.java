/*
 * Singleton property reference naming isEnabled on CheckableOptionCellModel; get calls it on the
 * given object and returns the boxed result.
 */
package app.ui;

public final class ChecklistEnabledPropertyRef extends PropertyReference3 {
    public static final ChecklistEnabledPropertyRef INSTANCE = new ChecklistEnabledPropertyRef();

    public ChecklistEnabledPropertyRef() {
        super(CheckableOptionCellModel.class, "isEnabled", "isEnabled()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((CheckableOptionCellModel) obj).isEnabled();
    }
}
