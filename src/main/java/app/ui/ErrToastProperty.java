/*
 * Property reference to FavoriteStateUpdater's showErrToast AssemEvent, reused through INSTANCE.
 */
package app.ui;

public final class ErrToastProperty extends PropertyReference {
    public static final ErrToastProperty INSTANCE = new ErrToastProperty();

    public ErrToastProperty() {
        super(FavoriteStateUpdater.class, "showErrToast", "getShowErrToast()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Field read. Other receiver types fail the cast.
        return ((FavoriteStateUpdater) obj).showErrToast;
    }
}
