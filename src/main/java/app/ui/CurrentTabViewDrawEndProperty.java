/*
 * Exposes ProductViewState's isCurrentTabViewDrawEnd field as a read-only Kotlin property
 * reference.
 */
package app.ui;

public final class CurrentTabViewDrawEndProperty extends PropertyReference {
    public static final CurrentTabViewDrawEndProperty INSTANCE = new CurrentTabViewDrawEndProperty();

    public CurrentTabViewDrawEndProperty() {
        super(ProductViewState.class, "isCurrentTabViewDrawEnd", "isCurrentTabViewDrawEnd()Ljava/lang/Boolean;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The field is Boolean, not boolean, so it is returned without boxing and null passes
        // through.
        return ((ProductViewState) obj).isCurrentTabViewDrawEnd;
    }
}
