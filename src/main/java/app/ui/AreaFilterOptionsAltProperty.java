/*
 * Property reference to the areaFilterOptions list of ListState10; the shared INSTANCE passes
 * owner class, name and getter signature up, and get reads the field.
 */
package app.ui;

public final class AreaFilterOptionsAltProperty extends PropertyReference {
    public static final AreaFilterOptionsAltProperty INSTANCE = new AreaFilterOptionsAltProperty();

    public AreaFilterOptionsAltProperty() {
        super(ListState10.class, "areaFilterOptions", "getAreaFilterOptions()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(final Object o) {
        return ((ListState10)o).areaFilterOptions;
    }
}
