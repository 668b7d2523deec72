/*
 * Stateless CtaMarker kind reached through its shared INSTANCE field.
 */
package app.ui;

public final class CtaKindBeta implements CtaMarker {

    public static final CtaKindBeta INSTANCE = new CtaKindBeta();

}
