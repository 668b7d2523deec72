/*
 * Stateless CtaMarker kind exposed as one shared INSTANCE field.
 */
package app.ui;

public final class CtaKindNone implements CtaMarker {

    public static final CtaKindNone INSTANCE = new CtaKindNone();

}
