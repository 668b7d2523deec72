/*
 * Singleton property reference that reads fixedAreaBgHeight from a SearchTop1BgState as a boxed
 * int. Any other argument type fails the cast.
 */
package app.ui;

public final class FixedAreaBgHeightProperty extends StatePropertyReference {
    public static final FixedAreaBgHeightProperty INSTANCE = new FixedAreaBgHeightProperty();

    public FixedAreaBgHeightProperty() {
        super(SearchTop1BgState.class, "fixedAreaBgHeight", "getFixedAreaBgHeight()I", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SearchTop1BgState) obj).fixedAreaBgHeight;
    }
}
