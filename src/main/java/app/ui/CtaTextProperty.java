/*
 * Singleton property reference that casts its argument to CtaButtonState and returns the ctaText
 * string.
 */
package app.ui;

public final class CtaTextProperty extends PropertyReference {
    public static final CtaTextProperty INSTANCE = new CtaTextProperty();

    @Override
    public final Object get(Object obj) {
        return ((CtaButtonState) obj).ctaText;
    }

    public CtaTextProperty() {
        super(CtaButtonState.class, "ctaText", "getCtaText()Ljava/lang/String;", 0);
    }
}
