/*
 * Singleton property reference naming prefixIconRes on CheckableOptionCellModel; get returns the
 * given model's prefix icon resource as an Integer.
 */
package app.ui;

public final class PrefixIconResPropertyRef extends PropertyReference3 {
    public static final PrefixIconResPropertyRef INSTANCE = new PrefixIconResPropertyRef();

    public PrefixIconResPropertyRef() {
        super(CheckableOptionCellModel.class, "prefixIconRes", "getPrefixIconRes()Ljava/lang/Integer;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((CheckableOptionCellModel) obj).getPrefixIconRes();
    }
}
