/*
 * Singleton property reference naming iconRes on OptionCellModel; get returns the given model's
 * Integer icon resource.
 */
package app.ui;

public final class IconResPropertyRef extends PropertyReference3 {
    public static final IconResPropertyRef INSTANCE = new IconResPropertyRef();

    public IconResPropertyRef() {
        super(OptionCellModel.class, "iconRes", "getIconRes()Ljava/lang/Integer;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((OptionCellModel) obj).getIconRes();
    }
}
