/*
 * Stateless CtaMarker kind, used through its single shared INSTANCE field.
 */
package app.ui;

public final class CtaKindAlpha implements CtaMarker {

    public static final CtaKindAlpha INSTANCE = new CtaKindAlpha();

}
