/*
 * Stateless CtaMarker kind, used through the shared INSTANCE field.
 */
package app.ui;

public final class CtaKindDelta implements CtaMarker {

    public static final CtaKindDelta INSTANCE = new CtaKindDelta();

}
