/*
 * Property reference that reads maskShow from a PlayerState6 and returns it boxed as a Boolean.
 * The single shared instance is created eagerly.
 */
package app.ui;

/**
 * Property reference for the mask visibility state (`isMaskShow`).
 */
public final class MaskShowProperty extends PropertyAccessor {
    public static final MaskShowProperty instance = new MaskShowProperty();

    public MaskShowProperty() {
        super(PlayerState6.class, "isMaskShow", "isMaskShow()Z", 0);
    }

    @Override
    public Object get(Object obj) {
        return Boolean.valueOf(((PlayerState6) obj).maskShow);
    }
}
