/*
 * Property reference that reads the int indicatorIndex field of a VideoAdjustState passed to get.
 */
package app.ui;

public final class IndicatorIndexProperty extends PropertyReference {
    public static final IndicatorIndexProperty INSTANCE = new IndicatorIndexProperty();

    public IndicatorIndexProperty() {
        super(VideoAdjustState.class, "indicatorIndex", "getIndicatorIndex()I", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((VideoAdjustState) obj).indicatorIndex;
    }
}
