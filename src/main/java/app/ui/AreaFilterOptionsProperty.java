/*
 * Reference to the same areaFilterOptions list of ListState10; get casts the receiver to
 * ListState10 and returns the field as it is.
 */
package app.ui;

public final class AreaFilterOptionsProperty extends PropertyReference {
    public static final AreaFilterOptionsProperty INSTANCE = new AreaFilterOptionsProperty();

    public AreaFilterOptionsProperty() {
        super(ListState10.class, "areaFilterOptions", "getAreaFilterOptions()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(final Object o) {
        return ((ListState10)o).areaFilterOptions;
    }
}
