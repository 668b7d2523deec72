/*
 * Immutable value object for a highlight theme: a background color, integer bottom and top
 * paddings, a bold flag and a useNewConfig flag. All five fields are stored as given and take part
 * in equals and hashCode. toString lists them in declaration order.
 */
package app.ui;

public final class HighlightThemeConfig {
    public final int bgColor;
    public final int bottomPadding;
    public final int topPadding;
    public final boolean bold;
    public final boolean useNewConfig;

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newStringBuilder();
        sb.append("HighlightThemeConfig(bgColor=").append(this.bgColor);
        sb.append(", bottomPadding=").append(this.bottomPadding);
        sb.append(", topPadding=").append(this.topPadding);
        sb.append(", bold=").append(this.bold);
        sb.append(", useNewConfig=").append(this.useNewConfig);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }

    /**
     * The parameter order is bottomPadding then topPadding, the reverse of HighlightConfig; both
     * are int, so swapped arguments still compile.
     */
    public HighlightThemeConfig(int bgColor, int bottomPadding, int topPadding, boolean bold, boolean useNewConfig) {
        this.bgColor = bgColor;
        this.bottomPadding = bottomPadding;
        this.topPadding = topPadding;
        this.bold = bold;
        this.useNewConfig = useNewConfig;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HighlightThemeConfig)) {
            return false;
        }
        HighlightThemeConfig highlightThemeConfig = (HighlightThemeConfig) obj;
        if (this.bgColor != highlightThemeConfig.bgColor) {
            return false;
        }
        if (this.bottomPadding != highlightThemeConfig.bottomPadding) {
            return false;
        }
        if (this.topPadding != highlightThemeConfig.topPadding) {
            return false;
        }
        if (this.bold != highlightThemeConfig.bold) {
            return false;
        }
        return this.useNewConfig == highlightThemeConfig.useNewConfig;
    }

    @Override
    public final int hashCode() {
        // Booleans contribute 1 or 0; with bgColor 0, both paddings 0, bold true and useNewConfig
        // false, i is 1 and the hash is 1*31+0 = 31.
        int i = (((((this.bgColor * 31) + this.bottomPadding) * 31) + this.topPadding) * 31) + (this.bold ? 1 : 0);
        return (i * 31) + (this.useNewConfig ? 1 : 0);
    }
}
