package app.ui;

/**
 * Singleton mutable property reference to PageConfig6.isDarkFont, created in a static block.
 */
public final class IsDarkFontProperty extends MutablePropertyReference {
    public static final IsDarkFontProperty INSTANCE;

    static {
        INSTANCE = new IsDarkFontProperty();
    }

    public IsDarkFontProperty() {
        // Owner class, property name and getter signature name isDarkFont; the Z marks it as
        // boolean.
        super(PageConfig6.class, "isDarkFont", "isDarkFont()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Any receiver that is not a PageConfig6 fails here with ClassCastException.
        return ((PageConfig6) obj).isDarkFont;
    }

    @Override
    public final void set(Object obj, Object obj2) {
        ((PageConfig6) obj).isDarkFont = (Boolean) obj2;
    }

}
