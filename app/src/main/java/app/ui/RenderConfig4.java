package app.ui;

/**
 * Mutable text-rendering settings with a padding box. The constructor sets strings empty except
 * locale, zeros colors, weights, styles and spacing, and sets scale 1.0, base font size 16.0 and
 * maxLines 0.
 */
public final class RenderConfig4 {
    /**
     * Final reference, so each instance gets one padding box at construction, and it can only be
     * changed through its own fields.
     */
    public final RenderMetrics2 padding;
    public String direction;
    public String fontFamily;
    public String fontStyle;
    public String language;
    public String content;
    public String alt;
    public String locale;
    public String textAlign;
    public String verticalAlign;
    public String fontName;
    public int textColor;
    public float letterSpacing;
    public int fontWeight;
    public int underlineStyle;
    public int strikeStyle;
    public float lineSpacing;
    public float scale;
    public float baseFontSize;
    public int maxLines;

    public RenderConfig4() {
        this(0);
    }

    public RenderConfig4(int i) {
        this.padding = new RenderMetrics2();
        this.textColor = 0;
        this.fontWeight = 0;
        this.underlineStyle = 0;
        this.strikeStyle = 0;
        this.letterSpacing = 0.0f;
        this.lineSpacing = 0.0f;
        this.direction = "";
        this.fontFamily = "";
        this.fontStyle = "";
        // Locale is the only string given a non-empty default.
        this.locale = "zh_CN";
        this.language = "";
        this.content = "";
        this.alt = "";
        this.textAlign = "";
        this.verticalAlign = "";
        this.fontName = "";
        this.scale = 1.0f;
        this.baseFontSize = 16.0f;
        this.maxLines = 0;
    }
}
