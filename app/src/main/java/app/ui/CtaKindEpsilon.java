/*
 * Stateless CtaMarker kind exposed through one shared INSTANCE field.
 */
package app.ui;

public final class CtaKindEpsilon implements CtaMarker {

    public static final CtaKindEpsilon INSTANCE = new CtaKindEpsilon();

}
