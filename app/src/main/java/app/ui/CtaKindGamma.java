/*
 * Stateless CtaMarker kind, used through its single shared INSTANCE.
 */
package app.ui;

public final class CtaKindGamma implements CtaMarker {

    public static final CtaKindGamma INSTANCE = new CtaKindGamma();

}
