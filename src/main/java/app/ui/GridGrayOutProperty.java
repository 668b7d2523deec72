/*
 * Singleton property reference that exposes the boolean grayOut field of SlideSlipReloadStates,
 * returned boxed.
 */
package app.ui;

public final class GridGrayOutProperty extends PropertyReference3 {
    public static final GridGrayOutProperty INSTANCE = new GridGrayOutProperty();

    public GridGrayOutProperty() {
        super(SlideSlipReloadStates.class, "grayOut", "getGrayOut()Z", 0);
    }

    @Override
    public final Object get(Object target) {
        return ((SlideSlipReloadStates) target).grayOut;
    }
}
