/*
 * Property reference to PoiSearchState.defaultClicked, shared as one instance. get reads the field
 * straight from the given state and throws ClassCastException for any other object.
 */
package app.ui;

public final class DefaultClickedProperty extends PropertyReference1Impl {
    public static final DefaultClickedProperty DEFAULT_CLICKED = new DefaultClickedProperty();

    public DefaultClickedProperty() {
        super(PoiSearchState.class, "defaultClicked", "getDefaultClicked()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(final Object o) {
        return ((PoiSearchState)o).defaultClicked;
    }
}
