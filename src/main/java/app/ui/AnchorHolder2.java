/*
 * Holds a singleton instance and one shared TextSanitizer2, both created when the class loads.
 */
package app.ui;

public final class AnchorHolder2 {
    public static final AnchorHolder2 INSTANCE = new AnchorHolder2();

    public static final TextSanitizer2 textSanitizer = new TextSanitizer2();
}
