package app.ui;

/**
 * Reflective reference to MultiGuestTheme.dividerType. Reads box the int as Integer, and writes
 * accept any Number truncated to int.
 */
public final class DividerTypeProperty extends PropertyAccessorReference {
    public static final DividerTypeProperty instance = new DividerTypeProperty();

    public DividerTypeProperty() {
        super(MultiGuestTheme.class, "dividerType", "getDividerType()I", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return Integer.valueOf(((MultiGuestTheme)receiver).dividerType);
    }

    @Override
    public final void set(Object receiver, Object value) {
        ((MultiGuestTheme)receiver).dividerType = ((Number)value).intValue();
    }
}
