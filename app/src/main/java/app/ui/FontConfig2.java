/*
 * Mutable text-style settings: strings start empty, bold false, letter spacing 1.0 and line
 * spacing 16.0.
 */
package app.ui;

public final class FontConfig2 {
    public String language;
    public boolean bold;
    public String fontFamily;
    public String textAlign;
    public String fontName;
    public String content;
    public float letterSpacing = 1.0F;
    public float lineSpacing = 16.0F;

    public FontConfig2() {
        this(0);
    }

    /**
     * The int is unused; the spacing defaults come from field initializers, which run before this
     * body.
     */
    public FontConfig2(int i) {
        this.language = "";
        this.bold = false;
        this.fontFamily = "";
        this.textAlign = "";
        this.fontName = "";
        this.content = "";
    }
}
