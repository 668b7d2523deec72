/*
 * Singleton property reference exposing LayoutStateModel.curProgress.
 */
package app.ui;

public final class CurProgressAccessor extends PropertyReference {
    public static final CurProgressAccessor INSTANCE = new CurProgressAccessor();

    public CurProgressAccessor() {
        super(LayoutStateModel.class, "curProgress", "getCurProgress()I", 0);
    }

    @Override
    public final Object get(Object obj) {
        // curProgress is an int, per the signature ()I, so it is boxed into an Integer for the
        // Object result.
        return Integer.valueOf(((LayoutStateModel) obj).curProgress);
    }
}
