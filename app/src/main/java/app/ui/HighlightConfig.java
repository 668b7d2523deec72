/*
 * Immutable value object pairing a color int with float top and bottom paddings, with field-wise
 * equals and hashCode and a toString that names each field.
 */
package app.ui;

public final class HighlightConfig {
    public final int color;
    public final float topPadding;
    public final float bottomPadding;

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newStringBuilder();
        sb.append("HighlightConfig(color=").append(this.color);
        sb.append(", topPadding=").append(this.topPadding);
        sb.append(", bottomPadding=").append(this.bottomPadding);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }

    public HighlightConfig(int color, float topPadding, float bottomPadding) {
        this.color = color;
        this.topPadding = topPadding;
        this.bottomPadding = bottomPadding;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HighlightConfig)) {
            return false;
        }
        HighlightConfig highlightConfig = (HighlightConfig) obj;
        if (this.color != highlightConfig.color) {
            return false;
        }
        // Paddings are compared with Float.compare, so NaN equals NaN and 0.0f differs from -0.0f,
        // in step with floatToIntBits in hashCode.
        if (Float.compare(this.topPadding, highlightConfig.topPadding) != 0) {
            return false;
        }
        return Float.compare(this.bottomPadding, highlightConfig.bottomPadding) == 0;
    }

    @Override
    public final int hashCode() {
        // The color contributes its raw int; color 1 with both paddings 0.0f hashes to
        // (1*31+0)*31+0 = 961.
        return (((this.color * 31) + Float.floatToIntBits(this.topPadding)) * 31) + Float.floatToIntBits(this.bottomPadding);
    }
}
