/*
 * Wraps an InputPanelLayout as a CtaMarker value whose identity is the integer from
 * ctaType.getType(), which hashCode, equals and toString all rely on.
 */
package app.ui;

// CTA button kind; equality is by the button type.
public final class CtaButton implements CtaMarker {

    public final InputPanelLayout ctaType;

    @Override
    public final boolean equals(java.lang.Object other) {
        if (!(other instanceof CtaButton)) {
            return false;
        }
        // Two buttons whose ctaType.getType() both return 3 are equal even when they hold
        // different InputPanelLayout objects; a null ctaType throws here.
        return hashCode() == ((CtaButton) other).hashCode();
    }

    @Override
    public final int hashCode() {
        return ctaType.getType();
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("CTAButton(ctaButtonType=").append(ctaType).append(')'));
    }

    public CtaButton(InputPanelLayout ctaType) {
        super();
        this.ctaType = ctaType;
    }

}
