/*
 * A singleton PropertyAccessor that reads the dishes list of a DataState, registered with the
 * owner class, name and getter signature.
 */
package app.ui;

public final class PoiDishesProperty extends PropertyAccessor {
    public static final PoiDishesProperty INSTANCE = new PoiDishesProperty();

    public PoiDishesProperty() {
        super(DataState.class, "dishes", "getDishes()Ljava/util/ArrayList;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((DataState) obj).dishes;
    }
}
